/*
 * Runs playback inside an Android foreground service that owns one PlaybackController and a media
 * notification. Callers use the static playMedia, which starts the service if needed and waits for
 * the engine's init to report back. It then prefetches streams and hands the configs, view and
 * listener to the engine. Readiness is tracked through the static instance, the engineReady flag
 * and a single pendingCallback slot, which onPlayerReady fires when init reports its status.
 * shutdown and onDestroy release the notifier, the engine and the artwork loader.
 */
package in.slike.player.v3;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.TimingLogger;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;

import in.slike.player.v3.h.PlaybackController;
import in.slike.player.v3.h.PosterLoader;
import in.slike.player.v3.h.PlayerNotifier;
import in.slike.player.v3.h.SessionTracker;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamListener;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.AdPlaybackConfig;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.ArrayList;

public final class SlikePlayer3 extends Service {
    /**
     * Optional profiler; each timing split is skipped while it is null.
     */
    private static TimingLogger timingLogger;
    private PlaybackController playerEngine = null;
    /**
     * Set by onPlayerReady on status 200 and cleared in onDestroy. It is volatile, so a write is
     * seen by reads from any thread.
     */
    private volatile boolean engineReady = false;
    private final IBinder binder = new LocalBinder();
    private PlayerListener listener = null;
    private PosterLoader artworkLoader = null;
    private PlayerNotifier notifier;
    private AdPlaybackConfig configUrlBuilder = null;
    /**
     * The live service, set in initPlayer and cleared by shutdown; the static accessors return
     * null while it is unset.
     */
    private static SlikePlayer3 instance;
    /**
     * Holds at most one waiting callback. Storing a new one replaces the earlier one, which then
     * never runs.
     */
    private static ReadyCallback pendingCallback;

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    // Runs the callback right away when the engine is ready, otherwise keeps it until initialization reports back.
    private static void dispatchOrStore(ReadyCallback callback) {

        // A null callback also takes this branch, which clears any stored callback.
        if (instance == null || instance.getPlayerEngine() == null || !instance.engineReady || callback == null) {
            pendingCallback = callback;
        } else {
            callback.onReady(true);
            pendingCallback = null;
        }
    }

    /**
     * Stops the service through the context, and also calls stopSelf and onDestroy on the live
     * instance directly. The null checks in onDestroy make any later call skip the parts already
     * released.
     */
    public static void shutdown(Context context) {
        if (context == null) {
            return;
        }

        context.stopService(new Intent(context, SlikePlayer3.class));

        if (instance != null) {
            instance.stopSelf();
            instance.onDestroy();
        }
        instance = null;
    }

    /**
     * Returns false without starting anything when the service is running and instance is set.
     * From Android O on, it uses startForegroundService, which requires the service to call
     * startForeground soon; setupNotification does that.
     */
    private static boolean startPlayerService(Context context) {
        boolean isStarted = SlikeUtils.isServiceRunning(context, SlikePlayer3.class);

        if (isStarted && instance != null)
            return false;

        Intent intent = new Intent(context, SlikePlayer3.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

        return true;
    }

    private void setupNotification() {
        artworkLoader = new PosterLoader();

        int resId = R.string.playback_channel_name;
        // The notifier and the first startForeground use the same id 902, so the notifier's posts
        // update that same foreground notification.
        int notificationId = 902;
        notifier = PlayerNotifier.createWithChannel(getApplicationContext(), "PLAYBACK_CHANNEL_ID",
                resId, resId, notificationId, new PlayerNotifier.DescriptionAdapter() {
                    @Override
                    public PendingIntent getContentIntent(Player player) {

                        if (playerEngine == null)
                            return null;

                        if (listener != null)
                            return listener.onPendingIntent(playerEngine.getCurrentConfigOrDefault());
                        else
                            return null;
                    }

                    @Override
                    public Bitmap getLargeIcon(Player player, PlayerNotifier.PosterCallback callback) {

                        if (playerEngine == null)
                            return null;

                        MediaConfig config = playerEngine.getCurrentConfigOrDefault();

                        return artworkLoader.loadPoster(notifier, config, callback);
                    }

                    @Override
                    public String getContentTitle(Player player) {

                        if (playerEngine == null)
                            return null;

                        // A fresh AdPlaybackConfig is built per call to derive the title, and
                        // likewise the description, from the current config.
                        AdPlaybackConfig configUrlBuilder = new AdPlaybackConfig();

                        return configUrlBuilder.getTitle(playerEngine.getCurrentConfigOrDefault());
                    }

                    @Override
                    public String getContentText(Player player) {

                        if (playerEngine == null)
                            return null;

                        AdPlaybackConfig configUrlBuilder = new AdPlaybackConfig();

                        return configUrlBuilder.getDescription(playerEngine.getCurrentConfigOrDefault());
                    }

                }, new PlayerNotifier.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Each posted notification promotes the service to the foreground again
                        // with that notification.
                        startForeground(notificationId, notification);
                    }

                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {

                        // While isAllErrorsHandling is true, the service keeps running after a
                        // cancel; otherwise only a dismissal by the user stops it.
                        if (configUrlBuilder.isAllErrorsHandling()) {
                            return;
                        }

                        if (dismissedByUser) {
                            stopSelf();
                        }
                    }
                });

        notifier.setOngoing(true);

        // An empty-titled notification posted right away, before the engine is ready, so that
        // startForeground is called promptly after startForegroundService.
        Notification notification = new NotificationCompat.Builder(this,
                "PLAYBACK_CHANNEL_ID")
                .setContentTitle("")
                .build();

        startForeground(902, notification);
    }

    /**
     * Returns null before the service exists, and after removeListener or setEventListener(null).
     */
    public static PlayerListener getListener() {
        if (instance == null)
            return null;
        return instance.listener;
    }

    public static PlaybackController currentPlayerEngine() {
        if (instance != null)
            return instance.getPlayerEngine();
        else
            return null;
    }

    public static SlikePlayer3 getInstance() {
        return instance;
    }

    /**
     * Publishes instance before the engine exists, so static callers can see a running service
     * whose engine is not yet ready. Readiness arrives later through onPlayerReady.
     */
    private void initPlayer() {

        instance = this;
        configUrlBuilder = new AdPlaybackConfig();
        playerEngine = new PlaybackController(SlikeUtils.getAppContext());

        setupNotification();

        playerEngine.initAsync(SlikeUtils.getAppContext(), (status) -> onPlayerReady(status));
    }

    /**
     * Only status 200 counts as ready and hands the player to the notifier; any other status
     * reports false and stops the service. Without a stored callback, the notifier still gets the
     * player and the status is reported to no one.
     */
    private void onPlayerReady(int status) {
        if (status == 200 && playerEngine != null && notifier != null) {
            engineReady = true;
            notifier.setPlayer(playerEngine.getPlayer());
        }
        if (pendingCallback != null) {
            if (status == 200) {
                pendingCallback.onReady(true);
            } else {
                pendingCallback.onReady(false);
                // A failed init also stops the service.
                stopSelf();
            }
            // Cleared after one delivery, so each stored callback runs at most once.
            pendingCallback = null;
        }
    }

    /**
     * Returns whether an engine exists, and starts playback only then; setupVideoAfterInit turns a
     * false result into error 408.
     */
    private boolean loadMedia(MediaConfig[] configs, PlayerView playerView, Pair<Integer, Long> playback, PlayerListener callback) {
        if (playerEngine != null)
            playerEngine.startPlayback(configs, playerView, playback, callback);

        return (playerEngine != null);
    }

    private static void setupVideo(PlayerView playerView, MediaConfig[] configs, Pair<Integer, Long> playback, PlayerListener callback) {

        if (timingLogger != null)
            timingLogger.addSplit("setupVideo START");

        // Streams are prefetched first, and only a null exception continues to the engine. An
        // exception with no callback is dropped.
        DebugFlags.getInstance().prefetchMedia(configs, new StreamListener() {
            @Override
            public void onStreamList(ArrayList<Stream> streams, SAException exception) {
                if (exception == null) {

                    if (timingLogger != null)
                        timingLogger.addSplit("setupVideo END");

                    setupVideoWhenReady(playerView, configs, playback, callback);
                } else if (callback != null) {
                    callback.onError(exception);

                    if (timingLogger != null)
                        timingLogger.addSplit("setupVideo ERROR");
                }
            }
        });
    }

    public static void playMedia(PlayerView playerView, MediaConfig[] configs, Pair<Integer, Long> playback, PlayerListener callback) {

        Context context = SlikeUtils.getAppContext();
        boolean isRunning = SlikeUtils.isServiceRunning(context, SlikePlayer3.class);

        // The fast path needs both a running service, as the system reports it, and a live
        // instance; otherwise the service is started and this request waits in the pending slot.
        if (isRunning && instance != null) {

            if (timingLogger != null)
                timingLogger.addSplit("warmupPlayer DONE");

            setupVideo(playerView, configs, playback, callback);
        } else {
            startPlayerService(context);

            // If an instance with a ready engine already exists, this runs at once instead of being
            // stored.
            dispatchOrStore((isReady) -> {

                if (timingLogger != null)
                    timingLogger.addSplit("warmupPlayer DONE");

                if (isReady)
                    setupVideo(playerView, configs, playback, callback);
                else if (callback != null)
                    callback.onError(new SAException("Player is not initialized.", 408));
            });
        }
    }

    /**
     * Assumes instance is set. It reports ready and stores the listener, passes the media session
     * token to the notifier, and sizes the view from the engine's last status. It then registers
     * the listener and finally loads the configs.
     */
    private static void setupVideoAfterInit(PlayerView playerView, MediaConfig[] configs,
                                            Pair<Integer, Long> playback, PlayerListener callback) {
        if (timingLogger != null)
            timingLogger.addSplit("setupVideoAfterInt START");

        if (callback != null) {
            callback.onPlayerReady(true);
            instance.listener = callback;
        }

        AdPlaybackConfig configUrlBuilder = new AdPlaybackConfig();
        // The token goes to the notifier only when a session is active and the tracker already
        // holds a media session.
        if (configUrlBuilder.isSessionActive()) {
            if (instance != null && currentPlayerEngine() != null && currentPlayerEngine().getTracker() != null) {
                SessionTracker sessionTracker = currentPlayerEngine().getTracker();
                if (sessionTracker.getMediaSession() != null)
                    instance.notifier.setMediaSessionToken(sessionTracker.getMediaSession().getSessionToken());
            }
        }

        if (playerView != null && playerView.aspectRatioLayout != null) {
            Status status = currentPlayerEngine().getStatus();
            if (status != null) {
                // The ratio is width over height; for example, 1920 by 1080 gives about 1.78. A
                // zero or negative side leaves the layout unchanged.
                if (status.width > 0 && status.height > 0) {
                    playerView.aspectRatioLayout.setAspectRatio((float) status.width / (float) status.height);
                }
            }
        }

        // With a null callback, this clears the service's listener and registers null with the
        // engine.
        instance.setEventListener(callback);

        // A null or empty config list reports code 403 and loads nothing.
        if (configs == null || configs.length == 0) {
            if (callback != null) {
                callback.onError(new SAException("Empty media descriptions list", 403));
            }
        } else {
            boolean isReady = instance.loadMedia(configs, playerView, playback, callback);

            if (!isReady && callback != null) {
                callback.onError(new SAException("Player is not initialized.", 408));
            }
        }

        if (timingLogger != null) {
            timingLogger.addSplit("setupVideoAfterInt DONE");
            timingLogger.dumpToLog();
        }
    }

    private static void setupVideoWhenReady(PlayerView playerView, MediaConfig[] configs,
                                            Pair<Integer, Long> playback, PlayerListener callback) {
        if (timingLogger != null) {
            timingLogger.addSplit("setupVideoInt START");
        }
        // Waits when the engine is missing or not ready. With no instance at all, it fails at once
        // with code 408.
        if (currentPlayerEngine() == null || !instance.engineReady) {
            if (instance == null) {
                if (callback != null)
                    callback.onError(new SAException("Player is not initialized.", 408));
                return;
            }

            // The callback is stored first. The engine is rebuilt only if it is gone, while an
            // engine that exists but is not ready keeps its running init.
            dispatchOrStore((isReady) -> {
                if (timingLogger != null) {
                    timingLogger.addSplit("setupVideoInt END");
                }

                if (isReady)
                    setupVideoAfterInit(playerView, configs, playback, callback);
                else if (callback != null) {

                    if (timingLogger != null) {
                        timingLogger.addSplit("setupVideoInt ERROR");
                    }

                    callback.onError(new SAException("Player is not initialized.", 408));
                }
            });

            if (currentPlayerEngine() == null)
                instance.initPlayer();
        } else {
            setupVideoAfterInit(playerView, configs, playback, callback);
        }
    }


    /**
     * Asks the engine to move to the next item; nothing happens without an engine.
     */
    public void playNext() {
        if (playerEngine != null)
            playerEngine.seekNextAsync();
    }

    /**
     * Clears the service's listener field, and passes the given listener to the engine's
     * setEventListener.
     */
    public void removeListener(PlayerListener listener) {
        this.listener = null;
        if (playerEngine != null)
            playerEngine.setEventListener(listener);
    }

    /**
     * Keeps the listener locally in every case, and returns the engine's registerListener result,
     * or false when there is no engine.
     */
    public boolean setEventListener(PlayerListener listener) {
        this.listener = listener;

        if (playerEngine != null)
            return playerEngine.registerListener(listener);
        else
            return false;
    }

    @Deprecated
    public PlaybackController getPlayerEngine() {
        return playerEngine;
    }

    public MediaConfig getCurrentConfig() {
        if (playerEngine != null)
            return playerEngine.getCurrentConfigOrDefault();
        else
            return null;
    }

    public PlayerNotifier getNotifier() {
        return notifier;
    }


    /**
     * An empty binder returned by onBind; it exposes no methods of its own.
     */
    public class LocalBinder extends Binder {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed, so
        // onCreate runs initPlayer again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        // Detaches the player from the notifier before stopping the engine, and clears engineReady
        // so that waiting calls treat the service as not ready.
        super.onDestroy();

        if (notifier != null) {
            notifier.setPlayer(null);
            notifier = null;
        }

        engineReady = false;
        if (playerEngine != null) {
            playerEngine.stop();
            playerEngine = null;
        }

        if (artworkLoader != null) {
            artworkLoader.clear();
            artworkLoader = null;
        }
    }

    /**
     * Compares ids ignoring case, and returns false when there is no engine or no current config.
     */
    public boolean isCurrentMedia(String videoId) {
        if (playerEngine != null) {
            MediaConfig config = playerEngine.getCurrentConfigOrDefault();

            if (config != null) {
                return videoId.equalsIgnoreCase(config.getId());
            }
        }

        return false;
    }

    public boolean isPlaying() {
        if (playerEngine != null)
            return playerEngine.isPlaying();
        return false;
    }

    /**
     * Delegates to the engine's silent pause; play below does the same with the silent resume, and
     * both do nothing without an engine.
     */
    public void pause() {
        if(playerEngine != null) {
            playerEngine.pauseSilently();
        }
    }

    public void play() {
        if(playerEngine != null) {
            playerEngine.resumeSilently();
        }
    }
}
