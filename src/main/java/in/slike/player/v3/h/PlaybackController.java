/*
 * Wraps a SimpleExoPlayer behind PlayerApi, turning an array of MediaConfig items into one
 * ConcatenatingMediaSource and driving playback mostly through tasks posted to a main-looper
 * Handler. startPlayback registers the listener, resets event state and rebuilds the item list
 * through updateConfigs, then posts initAndPrepare; that creates the player on the main looper
 * (initAsync, initPlayer) and, when asked, runs preparePlayer to prepare the source, apply a
 * pending resume position, bind the surface and set play-when-ready. An AnalyticsListener sends
 * player errors to shouldRetry, which either re-prepares, drops the current item's HLS stream and
 * re-prepares, or leaves the error to the event manager. release tears down the player, the
 * handler thread, the event manager and cached sources.
 */
package in.slike.player.v3.h;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.TimingLogger;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import in.slike.player.v3.PlayerApi;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.i.SurfaceUtils;
import in.slike.player.v3.network.EndpointConfig;
import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.ResultCallback;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.AdPlaybackConfig;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.ErrorHandlingModes;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackController implements PlayerApi {

    /**
     * Bound to the main looper in updateHandlers(true) during construction; updateHandlers(false)
     * never clears it, so tasks posted after release still run.
     */
    private Handler mainHandler;

    /**
     * Runs on playbackThread's looper; updateHandlers(false) drops its pending messages and clears
     * it before the thread quits.
     */
    private Handler workerHandler;

    private final String logTag = "core-player";

    /**
     * Start offset in ms per config id, read by preparePlayer only when exactly one config is
     * loaded; a missing entry or 0 means no seek.
     */
    private HashMap<String, Integer> startIndexes = new HashMap<>();

    /**
     * When true, preparePlayer wraps the source in a ClippingMediaSource using clipStartMs and
     * clipEndMs, multiplied by 1000 into microseconds (5,000 ms becomes 5,000,000 us).
     */
    private boolean clipEnabled = false;
    private int startWindowIndex = 0;
    private int lastWindowIndex = 0;
    private int bufferSize = 20;
    private AdPlaybackConfig settings;
    private boolean cacheEnabled = true;

    private long clipEndMs = 0, clipStartMs = 0;
    /**
     * Cleared by pause and pauseSilently, set by resumeSilently; preparePlayer starts playback
     * only if this, the auto-play setting and !isReleasing all hold.
     */
    private boolean autoPlay = true;

    //local handlers
    private SimpleExoPlayer player = null;
    private PlayerView playerView = null;
    /**
     * Holds only configs whose source resolved, appended in step with mediaSource by addConfig;
     * the current config is found by matching the tag of the source at the current window against
     * these ids.
     */
    private CopyOnWriteArrayList<MediaConfig> mediaConfigs = new CopyOnWriteArrayList<>();
    private SourceHolder sourceHolder;
    /**
     * clearConfigs replaces this with a new instance instead of emptying it, so a player already
     * prepared with the old one keeps playing it until preparePlayer prepares again.
     */
    private ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
    private HandlerThread playbackThread = null;
    private AudioManager audioManager = null;
    private EventManager eventManager = null;
    private AnalyticsListener playerListener = null;
    private PlayerListener eventListener;

    private SessionTracker tracker = null;

    private TimingLogger timingLogger = null;

    /**
     * Callers in this class get 200 when a player exists after initialisation and 404 when
     * creation produced none.
     */
    public interface PrepareCallback {
        void onResult(int resultCode);
    }

    /**
     * True when more than one config was given; failed sources then become dummy sources, errors
     * from dummy streams skip to the next window, and loadCurrent returns at once.
     */
    private boolean multiConfigMode = false;

    private PlayerStats stats;

    /**
     * Reused by onTimelineChanged so each timeline update fills the same Window instead of
     * allocating one.
     */
    private Timeline.Window positionTracker = new Timeline.Window();

    /**
     * While true, pause, pauseSilently and resumeSilently return early and preparePlayer does not
     * start playback.
     */
    private boolean isReleasing = false;

    /**
     * Window index and position in ms, applied once by preparePlayer and then cleared; set by
     * onPlayerError, by the keepPosition path of updateConfigs, or by startPlayback when none is
     * pending.
     */
    private Pair<Integer, Long> resumePosition = null;
    /**
     * Shared by every instance; init installs it as the process-wide default CookieHandler, and
     * the policy accepts only cookies from the server that was contacted.
     */
    private static CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Cleared by startPlayback before the prepare task is posted and set by onPlayerReady whether
     * or not the player was created.
     */
    private AtomicBoolean prepared = new AtomicBoolean();

    /**
     * A null context falls back to the application context, so init always gets a context for the
     * HTTP client and later the audio service.
     */
    public PlaybackController(Context context) {
        stats = new PlayerStats();
        init(context == null ? SlikeUtils.getAppContext() : context);
    }

    private Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Seeks within the current window, on the main thread.
     */
    public void seekToPositionAsync(final long time) {
        if (player != null)
            getMainHandler().post(() -> seekToPosition(time));
    }

    public Status getStatus() {
        return eventManager == null ? null : eventManager.getStatus();
    }

    /**
     * Posts skipForward, which seeks to the window's default position; for a live window that is
     * the live edge.
     */
    public void jumpToLive() {
        if (player != null)
            getMainHandler().post(this::skipForward);
    }

    /**
     * Uses a source EndpointConfig already holds for the id, else loads one. On a load error,
     * multiConfigMode substitutes a dummy source so every config still gets a window; otherwise
     * the error is reported and null returned, so addConfig drops the config. A result with
     * neither a source nor an error also yields null.
     */
    private MediaSource resolveMediaSource(MediaConfig config) {
        MediaSource source = EndpointConfig.findMediaSource(config.getId());
        if (source == null) {

            Pair<MediaSource, SAException> result = EndpointConfig.loadMediaSource(null, config, cacheEnabled);
            if (result.first != null) {
                source = result.first;
            } else if (result.second != null) {
                if (multiConfigMode) {
                    source = EndpointConfig.createDummySource(config).first;
                } else {
                    eventManager.onMediaError(config, result.second);
                    source = null;
                }
            }
        }

        return source;
    }

    public MediaConfig getConfigAt(int index) {
        if (player != null) {
            // With children present, the tag of the child at index is the config id, so index must
            // be below the child count; an empty concatenation falls back to the tag of the
            // concatenation itself.
            String id = mediaSource.getSize() > 0 ? (String) mediaSource.getMediaSource(index).getTag() : (String) mediaSource.getTag();
            return findConfigById(id);
        }
        return null;
    }


    /**
     * Set the surface on which the player will render video
     *
     * @param playerView {@link PlayerView}
     */
    public void setPlayerView(PlayerView playerView) {
        // The field is set before setSurface so setSurface sees the same host and keeps this view,
        // including its aspectRatioLayout.
        this.playerView = playerView;

        if (playerView != null) {
            setSurface(playerView.host);
            updateAspectRatio();
        }
    }

    public SessionTracker getTracker() {
        return tracker;
    }

    @Override
    public MediaConfig getCurrentConfig() {

        return getCurrentConfigOrDefault();
    }

    /**
     * A host different from the current view's is wrapped in a new PlayerView, which replaces the
     * previous view and its aspectRatioLayout. With a player, TextureView, SurfaceView and Surface
     * hosts are bound by type and a null host clears the surface; a host of any other type gets
     * the scaling mode but no surface.
     */
    public void setSurface(Object object) {

        if (playerView == null || playerView.host != object)
            playerView = new PlayerView(object, null);

        if (isPlayerReady()) {
            if (playerView.host != null) {
                if (playerView.host instanceof TextureView)
                    player.setVideoTextureView((TextureView) playerView.host);
                else if (playerView.host instanceof SurfaceView)
                    player.setVideoSurfaceView((SurfaceView) playerView.host);
                else if (playerView.host instanceof Surface)
                    player.setVideoSurface((Surface) playerView.host);

                // scale to fit
                player.setVideoScalingMode(1);
            } else {
                player.clearVideoSurface();
            }
        }
    }

    @Override
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void playOrPause() {
        // Toggles play-when-ready on the calling thread, with no post to the main handler.
        if (player != null)
            player.setPlayWhenReady(!player.getPlayWhenReady());
    }


    @Override
    public void loadCurrent(ResultCallback resultCallback) {

        // With several items the current one is already part of the prepared concatenation, so the
        // callback fires at once with nulls.
        if (multiConfigMode) {
            if (resultCallback != null)
                resultCallback.onResult(null, null);

            return;
        }

        // prepareAndPlay invokes the inner callback synchronously, which passes nulls on to
        // resultCallback.
        prepareAndPlay(getCurrentConfig(), this.playerView, new Pair<>(0, 1l), this.eventListener, (d1, d2) -> {
            if (resultCallback != null)
                resultCallback.onResult(null, null);
        });
    }

    /**
     * Only resultCallback is used; it is called at once with nulls and every other argument is
     * ignored.
     */
    private void prepareAndPlay(MediaConfig config, PlayerView playerView, Pair<Integer, Long> resumePosition, PlayerListener playerListener, ResultCallback resultCallback) {

        if (resultCallback != null)
            resultCallback.onResult(null, null);

    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public long getPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public PlayerState getState() {
        // ExoPlayer states are 1 idle, 2 buffering, 3 ready, 4 ended. Buffering maps to
        // MEDIA_BUFFERING, ready with play-when-ready to MEDIA_PROGRESS because that branch is
        // checked first, ready and paused to MEDIA_PAUSE, and idle, ended or no player to null.
        if (player == null) {
            return null;
        } else if (player.getPlaybackState() == 2) {
            return PlayerState.MEDIA_BUFFERING;
        } else if (player.getPlaybackState() == 3 && player.getPlaybackState() != 1 && player.getPlayWhenReady()) {
            return PlayerState.MEDIA_PROGRESS;
        } else if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            return PlayerState.MEDIA_PLAY;
        } else if (player.getPlaybackState() == 3 && !player.getPlayWhenReady()) {
            return PlayerState.MEDIA_PAUSE;
        } else {
            return null;
        }
    }

    @Override
    public int getVolume() {
        if (player != null) {
            // Player volume is 0.0 to 1.0, scaled to a percentage and truncated: 0.755 gives 75.
            return (int) (player.getVolume() * 100);
        }
        return 0;
    }

    /**
     * Initialises the basic components
     *
     * @param context {@link Context}
     */
    private void init(Context context) {
        this.settings = new AdPlaybackConfig(); //setup defaults
        this.tracker = new SessionTracker();

        EndpointConfig.initHttpClient(context);

        updateHandlers(true);

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        initListener();

        if (eventManager == null)
            eventManager = new EventManager(this);

    }

    /**
     * Returns false only when one config is loaded and the single new config has the same id
     * (case-insensitive), which tells startPlayback not to re-prepare. With keepPosition on and a
     * current item, the list is rebuilt and the old item's position minus 100 ms is kept at its
     * index in the new array: at 30,000 ms with its id third in configs, resumePosition becomes
     * (2, 29,900). If the id is not in the new array no resume position is set. player is non-null
     * on that path because getCurrentConfigOrDefault returns null without one.
     */
    public boolean updateConfigs(MediaConfig[] configs) {

        if (mediaConfigs.size() == 1 && configs.length == 1 && isSameConfig(mediaConfigs.get(0), configs[0]))
            return false;

        boolean reset = true;
        multiConfigMode = configs.length > 1;

        if (DebugFlags.getInstance().getCoreConfigs().keepPosition) {
            MediaConfig config = getCurrentConfigOrDefault();
            if (config != null) {
                long expectedPosition = player.getCurrentPosition() - 100; //100ms out of sync
                int index = indexOfConfig(config.getId());
                clearConfigs();
                addConfigs(configs);
                reset = false;

                int i = 0;
                for (MediaConfig cfg : configs) {
                    if (cfg.getId().equalsIgnoreCase(config.getId())) {
                        this.resumePosition = Pair.create(i, expectedPosition);
                        break;
                    }
                    i++;
                }

            }
        }

        if (reset) {
            clearConfigs();
            addConfigs(configs);

        }
        return true;
    }

    private boolean isSameConfig(MediaConfig config1, MediaConfig config2) {
        // Ids are compared case-insensitively here and in every other id lookup in this class.
        return config1.getId().equalsIgnoreCase(config2.getId());
    }

    public void setEventListener(PlayerListener listener) {
        if (eventManager != null)
            eventManager.removeListener(listener);
    }

    public void stop() {
        // destroy reports user exit and the exit state right away, while the actual release is
        // posted to the main thread.
        destroy();
    }

    /**
     * releasePlayer runs first so listeners are detached and the player stopped before it is
     * released. Nulling player makes isPlayerReady false, so the next initAsync creates a fresh
     * player and source holder; mainHandler survives while the worker thread is stopped.
     */
    public void release() {
        releasePlayer();

        if (player != null) {
            player.clearVideoSurface();
            player.release();
        }

        player = null;
        audioManager = null;
        sourceHolder = null;
        playerView = null;

        updateHandlers(false);

        if (eventManager != null)
            eventManager.release();

        EndpointConfig.clearMediaSources();
    }

    private void applyTrackParams() {

        // 3 and 1 match Android's AudioAttributes CONTENT_TYPE_MOVIE and CONTENT_TYPE_SPEECH, and
        // usage 1 is USAGE_MEDIA; a Stream flagged audio-only switches the item to speech. Needs a
        // non-null player, which preparePlayer guarantees.
        int type = 3;
        if (mediaConfigs != null) {
            MediaConfig config = null;
            if (player.getCurrentWindowIndex() < mediaSource.getSize()) {
                String id = (String) mediaSource.getMediaSource(player.getCurrentWindowIndex()).getTag();
                config = findConfigById(id);
            }

            if (config != null) {
                Stream stream = DebugFlags.getInstance().getStreamById(config.getId());
                if (stream != null && stream.getAudioOnly() == 1)
                    type = 1;
            }
        }

        AudioAttributes params = new AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(type)
                .build();

        // The true argument lets the player manage audio focus for these attributes.
        player.setAudioAttributes(params, true);

    }

    private void updateAspectRatio() {
        if (playerView != null && playerView.aspectRatioLayout != null && player != null && player.getVideoFormat() != null) {
            try {
                // Ratio is width over height as a float: 1280x720 gives about 1.778. Any exception
                // from the layout is swallowed.
                playerView.aspectRatioLayout.setAspectRatio((float) (player.getVideoFormat().width) / (player.getVideoFormat().height));
            } catch (Exception e) {
            }
        }

    }

    /**
     * Returns true only when clearHlsStream dropped the current HLS stream and re-prepared, which
     * makes onPlayerError report the error. Offline in SAFE_NETWORK mode re-prepares and returns
     * false. Source errors from live-window, playlist-stuck, playlist-reset, 404, "unexpected end"
     * or IllegalStateException causes re-prepare the same sources and return false. HTTP errors
     * while offline, other source causes, and renderer or unexpected errors take the HLS-drop
     * path. A source error with no cause, or any other type, returns false with no action.
     */
    private boolean shouldRetry(ExoPlaybackException error) {
        if (settings.isRetryDisabled())
            return false;

        boolean isOnline = SlikeUtils.isConnected2();
        if (!isOnline && DebugFlags.getInstance().getCoreConfigs().getErrorHandlingMode() == ErrorHandlingModes.SAFE_NETWORK) {
            preparePlayer(null);
            return false;
        }

        // errors marked for retry drop the HLS stream of the current item
        boolean retry = false;
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                if (error.getCause() != null) {

                    if (error.getCause() instanceof BehindLiveWindowException) {
                        preparePlayer(null);
                    } else if (error.getCause() instanceof HlsPlaylistTracker.PlaylistStuckException) {
                        preparePlayer(null);
                    } else if (error.getCause() instanceof HlsPlaylistTracker.PlaylistResetException) {
                        preparePlayer(null);
                    } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && !isOnline) {
                        retry = true;
                    } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && error.getMessage() != null && error.getMessage().contains("unexpected end")) {
                        preparePlayer(null);
                    } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && error.getMessage() != null && error.getMessage().contains("Response code: 404")) {
                        preparePlayer(null);
                    } else if (error.getCause() instanceof IllegalStateException) {
                        preparePlayer(null);
                    } else if (error.getCause() instanceof SampleQueueMappingException) {
                        // Turning off the cache only affects sources loaded later by
                        // resolveMediaSource; after clearing EndpointConfig's cached sources, the
                        // mediaSource already built is re-prepared as is.
                        cacheEnabled = false;
                        EndpointConfig.clearMediaSources();
                        preparePlayer(null);
                    } else {
                        retry = true;
                    }
                }
                break;

            case ExoPlaybackException.TYPE_RENDERER:
            case ExoPlaybackException.TYPE_UNEXPECTED:
                retry = true;
                break;
        }
        return retry ? clearHlsStream() : false;
    }

    @SuppressLint("RestrictedApi")
    private boolean clearHlsStream() {
        MediaConfig config = getCurrentConfigOrDefault();
        if (config != null) {
            Stream stream = DebugFlags.getInstance().getStreamById(config.getId());
            if (stream != null) {
                if (stream.hasHS())
                    stream.removeHs();

                preparePlayer(null);
                return true;
            }
        }

        return false;
    }

    @Override
    public void completeMedia(ResultCallback callback) {
        // The config is read on the calling thread before the post, so the callback gets the item
        // that was current at call time even if the window changes meanwhile.
        MediaConfig config = getCurrentConfigOrDefault();
        getMainHandler().post(() -> {
            if (config != null)
                AnalyticsManager.getInstance().removeCache(SlikeUtils.getAppContext(), config.getId());
            if (callback != null)
                callback.onResult(config, null);
        });
    }

    public boolean isPlayerReady() {
        return player != null;
    }

    private void destroy() {

        if (eventManager != null)
            eventManager.onUserExit();

        if (eventManager != null)
            eventManager.onPlayerState(PlayerState.MEDIA_PLAYER_EXIT);

        // Both notifications are sent synchronously before the release is queued, so listeners
        // hear of the exit while the player still exists.
        getMainHandler().post(() -> {
            release();
        });

    }

    /**
     * Needs a non-null player and eventManager; initPlayer calls it right after creation and
     * releasePlayer only under a null check.
     */
    private void attachListeners(boolean shouldAttach) {
        eventManager.attachPlayer(player, shouldAttach);
        if (shouldAttach) {
            player.addAnalyticsListener(playerListener);
        } else {
            player.removeAnalyticsListener(playerListener);
        }
    }

    private boolean handleDummyStream(String id) {
        // Messages containing this marker come from dummy sources. The error is reported as a 404
        // for the current item, then after 100 ms the next window is played, or playback is paused
        // if none follows. Returning true makes onPlayerError skip its usual handling.
        if (id != null && id.contains("abcxyzlmn001")) {
            if(eventManager != null)
                eventManager.onMediaError(getCurrentConfigOrDefault(), new SAException("Unable to play", 404));
            if (hasNextWindow())
                getMainHandler().postDelayed(this::playNext, 100);
             else
                pause();
            return true;
        }

        return false;
    }

    private void initListener() {

        // Built once and kept across releases, so every player this instance creates gets the same
        // listener object.
        if (playerListener == null) {
            playerListener = new AnalyticsListener() {

                @Override
                public void onBandwidthEstimate(EventTime eventTime, int periodIndex, long totalLoadTimeMs, long totalBytesLoaded) {
                    AnalyticsListener.super.onBandwidthEstimate(eventTime, periodIndex, totalLoadTimeMs, totalBytesLoaded);
                }

                @Override
                public void onSeekProcessed(EventTime eventTime) {
                    AnalyticsListener.super.onSeekProcessed(eventTime);
                }

                @Override
                public void onPositionDiscontinuity(EventTime eventTime, int state) {
                    if (playerView == null)
                        return;

                    if(playerView.host == null)
                        return;
                    if (playerView.host instanceof Surface) {
                        SurfaceUtils.setActiveSurface((Surface) playerView.host);
                    } else if (playerView.host instanceof SurfaceView) {
                        SurfaceUtils.setActiveSurface(((SurfaceView) playerView.host).getHolder().getSurface());
                    } else if (playerView.host instanceof TextureView) {
                        SurfaceUtils.setActiveSurface(new Surface(((TextureView) playerView.host).getSurfaceTexture()));
                    }
                }

                @Override
                public void onTimelineChanged(EventTime eventTime, int state) {
                    // With replay enabled and playback running, falling more than 14,000 ms behind
                    // the window's default position jumps to it: a default of 60,000 ms with
                    // position 45,000 gives a 15,000 ms gap and jumps. Timing splits are dumped
                    // only on reason 0.
                    if (settings.isReplayEnabled() && isPlaying()) {
                        player.getCurrentTimeline().getWindow(player.getCurrentWindowIndex(), positionTracker);
                        if (positionTracker.getDefaultPositionMs() - player.getCurrentPosition() > 14000) {
                            jumpToLive();
                        }
                    }

                    if (timingLogger != null) {
                        if (state == 0) {
                            timingLogger.addSplit("firstscreen appear DONE");
                            timingLogger.dumpToLog();
                        }
                    }
                }

                @Override
                public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
                    if(multiConfigMode && error != null && error.getMessage() != null && handleDummyStream(error.getMessage())) {
                        return;
                    }

                    // Saved before shouldRetry because any re-prepare it triggers seeks back to
                    // this window and position. player is used directly since the listener is
                    // attached only while a player exists.
                    resumePosition = Pair.create(player.getCurrentWindowIndex(), player.getCurrentPosition());
                    if (shouldRetry(error) && eventManager != null) {
                        eventManager.onPlaybackError(getCurrentConfig(), error);
                    } else if (settings.isRetryDisabled()) {
                        eventManager.fetchLiveStatus();
                    }
                }

                @Override
                public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    updateAspectRatio();
                }

            };
        }

    }

    /**
     * Checks if the player has a next window
     *
     * @return True if there is a next window, false otherwise
     */
    public boolean hasNextWindow() {
        // False when no player exists; otherwise ExoPlayer's hasNext, which follows the player's
        // repeat and shuffle modes.
        return player != null ? player.hasNext() : false;
    }

    private void initAndPrepare(final boolean shouldPrepare) {

        if (timingLogger != null)
            timingLogger.addSplit("initPlayer START");

        // Initialisation always uses the application context, not the one given to the
        // constructor.
        initAsync(SlikeUtils.getAppContext(), (result) -> onPlayerReady(shouldPrepare, result));
    }

    public void initAsync(Context context, PrepareCallback callback) {
        // An existing player reports 200 synchronously; without a callback the post still runs but
        // initPlayer finds both the audio manager and player already set.
        if (isPlayerReady() && callback != null) {
            callback.onResult(200);
            return;
        }

        // The player is created on the main thread, and EndpointConfig.createPlayer gets the main
        // looper.
        getMainHandler().post(() -> initPlayer(context, callback));
    }

    /**
     * The audio manager and the player are each created once. A negative initial volume leaves the
     * system volume alone; otherwise it is applied to STREAM_MUSIC with flags 0, so no volume UI
     * is shown. The new player gets the tracker and listeners before the callback fires.
     */
    private void initPlayer(Context context, PrepareCallback callback) {

        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int val = settings.getInitialVolume();

            if (val >= 0)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, val, 0);
        }

        if (player == null) {
            Pair<SimpleExoPlayer, SourceHolder> result = EndpointConfig.createPlayer(context, mainHandler.getLooper());
            this.player = result.first;
            this.sourceHolder = result.second;

            tracker.attachPlaylist(PlaybackController.this);
            attachListeners(true);
        }

        if (callback != null)
            callback.onResult(player != null ? 200 : 404);

    }

    /**
     * Prepares only when initialisation returned 200 and a prepare was requested; prepared is set
     * true in every case, including a failed initialisation.
     */
    private void onPlayerReady(boolean shouldPrepare, int result) {

        if (timingLogger != null)
            timingLogger.addSplit("initPlayer DONE");

        if (result == 200) {
            if (shouldPrepare) {

                if (timingLogger != null)
                    timingLogger.addSplit("preparePlayer START");

                preparePlayer(SlikeUtils.getAppContext());

                if (timingLogger != null)
                    timingLogger.addSplit("preparePlayer DONE");
            }
        }

        prepared.set(true);
    }

    /**
     * Order matters: the listener is registered first so it hears the reset, and a previous item
     * with progress gets a user-exit report unless it already completed, ended or exited, or
     * keepPosition is on. updateConfigs then decides whether to prepare; a resume position it set
     * takes precedence over the argument. The player work itself is posted to the main thread.
     */
    public void startPlayback(MediaConfig[] configs, PlayerView playerView,
                              Pair<Integer, Long> resumePosition,
                              PlayerListener listener) {

        registerListener(listener);
        //softreset previous one.

        Status status = eventManager != null ? eventManager.getStatus() : null;
        if (player != null && player.getCurrentPosition() > 0 && status != null && status.currentState != null) {
            if (status.currentState != PlayerState.MEDIA_COMPLETED && status.currentState != PlayerState.MEDIA_ENDED && !DebugFlags.getInstance().getCoreConfigs().keepPosition && status.currentState != PlayerState.MEDIA_USER_EXIT)
                eventManager.onUserExit();
        }
        eventManager.reset();

        final boolean shouldStart = updateConfigs(configs);

        if (resumePosition != null && this.resumePosition == null)
            this.resumePosition = resumePosition;

        this.playerView = playerView;

        prepared.compareAndSet(true, false);

        getMainHandler().post(() -> {
            initAndPrepare(shouldStart);
        });
    }

    /**
     * The config is stored only when its source resolved, keeping mediaConfigs in step with the
     * concatenation's children.
     */
    public void addConfig(MediaConfig config) {

        MediaSource source = resolveMediaSource(config);
        if (source != null) {
            this.mediaConfigs.add(config);
            mediaSource.addMediaSource(source);
        }
    }

    public MediaConfig getCurrentConfigOrDefault() {

        if (player != null) {
            // A window index at or beyond the child count, or an empty concatenation, falls back
            // to the tag of the concatenation itself; an unknown id yields null.
            String id = mediaSource.getSize() > 0 && player.getCurrentWindowIndex() < mediaSource.getSize() ? (String) mediaSource.getMediaSource(player.getCurrentWindowIndex()).getTag() : (String) mediaSource.getTag();

            return findConfigById(id);
        }
        return null;
    }

    /**
     * Seeks synchronously on the calling thread, unlike the Async variants.
     */
    public void seekToWindowPosition(int index, long positionMs) {

        if (player != null)
            player.seekTo(index, positionMs);

    }

    public void seekToWindowAsync(int index) {
        if (player != null && this.getMainHandler() != null)
            this.getMainHandler().post(() -> seekToWindow(index));
    }


    /**
     * Clamps an index past the end to the last window: 5 with 3 windows becomes 2. An empty
     * timeline gives -1 and no seek. A successful seek also turns autoPlay on and posts a resume.
     */
    private void seekToWindow(final int index) {
        int windowIndex = index;
        if (player == null)
            return;
        if (windowIndex >= player.getCurrentTimeline().getWindowCount())
            windowIndex = player.getCurrentTimeline().getWindowCount() - 1;

        if (windowIndex >= 0) {
            player.seekTo(windowIndex, 0);
            resumeSilently();
        }
    }

    public void seekNextAsync() {
        // Takes two main-thread hops: seekNextWindow reads the current index, then posts
        // seekToWindow with index plus one, which clamps it to the last window.
        if (player != null)
            this.getMainHandler().post(this::seekNextWindow);
    }

    public void pauseSilently() {

        // Like pause, this clears autoPlay, but the posted task checks player for null again when
        // it runs.
        if (this.isReleasing)
            return;

        autoPlay = false;

        if (player != null)
            getMainHandler().post(this::pauseWithoutFlag);
    }

    /**
     * Resumes playback and turns auto play back on
     */
    public void resumeSilently() {
        if (this.isReleasing)
            return;

        autoPlay = true;
        if (player != null)
            getMainHandler().post(this::resumePlayback);
    }

    public void restartAsync() {
        if (player != null)
            getMainHandler().post(this::restartPlayback);
    }

    public void rewindBy() {
        // Clamped at 0: skipMs of 10,000 at position 4,000 seeks to 0. Runs on the calling thread,
        // and only when the skip is positive and the current window is seekable.
        int rewindTime = DebugFlags.getInstance().getCoreConfigs().getSkipMs();
        if (player != null && player.isCurrentWindowSeekable() && rewindTime > 0) {
            long pos = Math.max(player.getCurrentPosition() - rewindTime, 0);
            player.seekTo(pos);
        }
    }

    /**
     * Linear case-insensitive search; with duplicate ids the first match wins.
     */
    private MediaConfig findConfigById(String id) {
        if (id == null)
            return null;

        int size = mediaConfigs.size();
        for (int i = 0; i < size; i++) {
            MediaConfig config = mediaConfigs.get(i);
            if (config.getId().equalsIgnoreCase(id))
                return config;
        }

        return null;
    }

    /**
     * Same matching as findConfigById, returning -1 for a null or unknown id.
     */
    private int indexOfConfig(String id) {
        if (id == null)
            return -1;

        int size = mediaConfigs.size();
        for (int i = 0; i < size; i++) {
            MediaConfig config = mediaConfigs.get(i);
            if (config.getId().equalsIgnoreCase(id))
                return i;
        }

        return -1;
    }

    public void addConfigs(MediaConfig[] configs) {

        // Null entries are skipped; each remaining config is kept only if its source resolves.
        for (MediaConfig config : configs) {
            if (config != null)
                addConfig(config);
        }
    }

    public void clearConfigs() {
        mediaConfigs.clear();
        mediaSource = new ConcatenatingMediaSource();
    }

    @Override
    public void pause() {
        if (this.isReleasing)
            return;

        autoPlay = false;
        //reset this
        if (player != null) {
            getMainHandler().post(this::pausePlayback);
        }
    }

    /**
     * The index is read before prepare, which re-prepares the current concatenation so the player
     * can leave an error state, then seeks to the next window at 0.
     */
    private void playNext() {
        int index = player.getCurrentWindowIndex();

        player.prepare(mediaSource);
        seekToWindowPosition(index + 1, 0);
    }

    private void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    private void resumePlayback() {
        // A NullPointerException during resume is swallowed, leaving playback paused.
        try {
            if (player != null)
                player.setPlayWhenReady(true);//resume
        } catch (NullPointerException e) {
        }
    }

    private void pauseWithoutFlag() {
        if (player != null)
            player.setPlayWhenReady(false);//pause
    }

    /**
     * resumeSilently posts the resume as a further main-thread task, so playback restarts after
     * onReplay has been reported.
     */
    private void restartPlayback() {
        player.seekTo(0);
        resumeSilently();

        if (eventManager != null)
            eventManager.onReplay();
    }


    private void seekNextWindow() {
        seekToWindowAsync(player.getCurrentWindowIndex() + 1);  //move to next
    }

    private void seekToPosition(long time) {
        player.seekTo(player.getCurrentWindowIndex(), time);
    }

    private void skipForward() {
        player.seekToDefaultPosition();
    }

    /**
     * Returns 400 without a player, 404 with no configs or no child sources, 500 on any exception,
     * 200 on success. Playback is held off while the source is prepared, the resume position or
     * single-item start offset applied and the surface bound; only then is play-when-ready set.
     * The unclipped path resets both position and state; a pending resumePosition is consumed even
     * when no seek is made, unless an ad is playing.
     */
    private int preparePlayer(Context context) {
        try {
            if (mediaConfigs == null || player == null)
                return 400;

            int size = mediaConfigs.size();

            if (size == 0)
                return 404;

            if (mediaSource.getSize() == 0)
                return 404;


            player.setPlayWhenReady(false);

            if (!clipEnabled)
                player.prepare(mediaSource, true, true);
            else
                player.prepare(new ClippingMediaSource(mediaSource, clipStartMs * 1000, clipEndMs * 1000));

            if (!player.isPlayingAd()) {
                if (resumePosition != null) {
                    player.seekTo(resumePosition.first, resumePosition.second);
                    resumePosition = null;
                }

                if (size == 1) {
                    Integer position = startIndexes.get(mediaConfigs.get(0).getId());
                    if (position != null && position != 0) {
                        // The seek uses the startWindowIndex field with the stored offset in ms.
                        player.seekTo(startWindowIndex, position);
                    }
                }
            }

            if (playerView != null)
                setPlayerView(playerView);
            else
                setSurface(null);

            player.setPlayWhenReady(settings.isAutoPlayEnabled() && autoPlay && !isReleasing);

            applyTrackParams();
        } catch (Exception e) {
            return 500;
        }
        return 200;
    }

    /**
     * Unlike getState, buffering with play-when-ready counts as playing here.
     */
    public boolean isPlaying() {
        if (player == null)
            return false;

        // not ended (4) and not idle (1)
        return player.getPlaybackState() != 4 && player.getPlaybackState() != 1 && player.getPlayWhenReady();
    }

    public boolean registerListener(PlayerListener listener) {
        if (eventManager != null)
            return eventManager.addListener(listener, "");
        return false;
    }

    /**
     * Clears the item list first, then detaches listeners, unbinds every surface kind and stops
     * the player; the player object stays allocated and can be prepared again.
     */
    public void releasePlayer() {
        clearConfigs();
        if (player != null) {
            attachListeners(false);
            player.clearVideoSurface();
            player.setVideoSurface(null);
            player.setVideoTextureView((TextureView) null);
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    /**
     * Starting is idempotent: the main handler and the worker thread are created only if absent.
     * Stopping quits the thread with quitSafely on API 18 and above, and with quit below, ignoring
     * any exception from it.
     */
    private void updateHandlers(boolean start) {
        if (start) {
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());

            if (playbackThread == null) {

                playbackThread = new HandlerThread(PlaybackController.class.getSimpleName());

                playbackThread.start();

                workerHandler = new Handler(playbackThread.getLooper());
            }
        } else {

            if (workerHandler != null) {
                workerHandler.removeCallbacksAndMessages(null);
                workerHandler = null;
            }

            if (playbackThread != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    playbackThread.quitSafely();
                } else {
                    try {
                        playbackThread.quit();
                    } catch (Exception e) {}
                }
                playbackThread = null;
            }

        }

    }

    // ---- Controls the app calls. ----

    public boolean isCurrentMedia(String id) {
        // False when there is no player or no current config; the id comparison ignores case.
        MediaConfig config = getCurrentConfigOrDefault();
        return config != null && config.getId().equalsIgnoreCase(id);
    }

    /**
     * Does nothing when the event manager has not been created.
     */
    public void removeListener(PlayerListener listener) {
        if (eventManager != null)
            eventManager.removeListener(listener);
    }
}
