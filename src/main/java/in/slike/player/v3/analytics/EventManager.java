/*
 * Turns ExoPlayer analytics and text-output callbacks into the SDK's PlayerState lifecycle. It
 * keeps one mutable Status snapshot that the state callbacks refresh before forwarding it to
 * registered PlayerListener objects and to AnalyticsTracker2. A one-thread scheduler fires every
 * second and posts a tick to the main looper. While the player reports MEDIA_PROGRESS, the tick
 * re-reports progress and polls a backup cue source. When pollInterval is set, it also fetches a
 * live event status over the network, and the reply changes the polling interval or releases the
 * player. attachPlayer hooks the callbacks into a player, an optional lifecycle owner pauses and
 * resumes the background tracking, and errors, volume, size and cue changes reach listeners
 * through main-thread posts.
 */
package in.slike.player.v3.analytics;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.webkit.URLUtil;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import in.slike.player.v3.PlayerApi;
import in.slike.player.v3.R;
import in.slike.player.v3.cues.CueType;
import in.slike.player.v3.cues.CueManager;
import in.slike.player.v3.live.LiveStatus;
import in.slike.player.v3core.Config;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.PlayerCallbackDispatcher;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.configs.AdPlaybackConfig;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.mdos.ItemRecord;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.internal.encoding.MapEncoder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import static in.slike.player.v3core.enums.PlayerState.*;

/**
 * Observes the host lifecycle only when the constructor was given a LifecycleOwner.
 */
public class EventManager implements LifecycleEventObserver {

    /**
     * Created once by initListeners and registered on the ExoPlayer instance by attachPlayer; its
     * state, seek, volume, size and discontinuity callbacks drive updateStatus.
     */
    private AnalyticsListener playerListener = null;
    /**
     * Receives subtitle cues from the ExoPlayer text output and forwards them through
     * dispatchCues.
     */
    private com.google.android.exoplayer2.text.TextOutput cueListener = null;
    /**
     * Period of the scheduler that drives tick(); one tick counts as one second when poll
     * intervals are added to elapsedSeconds.
     */
    private final static int TICK_INTERVAL = 1000;//in ms
    /**
     * tickCounter wraps to 0 once it passes this value, so the modulo test in tick() works on a
     * bounded counter.
     */
    private final static int POLL_COUNTER_MOD_GUARD = 10000;
    /**
     * Background looper thread created by setBackgroundTracking(true) and quit when tracking
     * stops.
     */
    private HandlerThread handlerThread = null;
    /**
     * handler runs on handlerThread; uiHandler is the main-looper handler that tick posts go
     * through and that stopScheduler clears.
     */
    private Handler handler, uiHandler;
    private PlayerApi player;
    /**
     * Single snapshot shared by every notification; listeners receive this same object reference,
     * so its fields keep changing after each update.
     */
    private Status status = new Status();
    /**
     * Window index seen at the previous position discontinuity; -1 means none yet, so the first
     * discontinuity at any non-negative window counts as a change of item.
     */
    private int lastWindowIndex = -1;
    /**
     * Copy-on-write, so the notification loops can iterate while listeners are added or removed
     * from other calls.
     */
    private CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One tick executor per EventManager; startScheduler only creates it when none exists, and
     * stopScheduler shuts it down.
     */
    private ScheduledExecutorService scheduler;
    private LifecycleOwner lifecycleOwner = null;
    /**
     * Rebuilt on each MEDIAREQUEST when cues are enabled; the previous instance is released first.
     */
    private CueManager cueManager = null;
    /**
     * Latches MEDIAREQUEST once it has been dispatched; until then dispatchStatus drops buffering
     * updates.
     */
    private PlayerState lastRequestState = null;
    /**
     * Set to the id of the item started after a discontinuity and cleared when an item completes.
     */
    private String mediaId = null;
    /**
     * Last value returned by computePercent, starting at -1 so the first computed percentage
     * always differs from it.
     */
    private long lastPercent = -1;
    /**
     * Counts ticks toward the next poll; handleLiveStatusResponse resets it for some statuses so
     * the next poll is a full interval away.
     */
    private int tickCounter = 0;
    /**
     * Sum of the poll intervals that have fired, that is, seconds of polling so far;
     * handleLiveStatusResponse uses it to space out status messages.
     */
    private int elapsedSeconds = 0;
    private int pollInterval = 0;//0 means no polling, >0 means poll every X seconds
    /**
     * True between sending a live-status request and its response or error callback, so
     * fetchLiveStatus never queues a second request in the meantime.
     */
    private AtomicBoolean pollInFlight = new AtomicBoolean(false);
    /**
     * Receives every state that reaches notifyStatusListener or notifyErrorStatus.
     */
    private AnalyticsTracker2 analyticsTracker;
    /**
     * Default-constructed and not replaced in this class; its auto-play flag decides whether
     * playback pauses after an automatic move to the next item, and its all-errors flag decides
     * whether playback errors trigger a live-status fetch.
     */
    private AdPlaybackConfig policyOptions = new AdPlaybackConfig();

    /**
     * Reports a media error detected elsewhere; delivery to analytics and listeners happens later
     * on the main thread through postError.
     */
    public void onMediaError(MediaConfig mediaConfig, SAException e) {
        postError(mediaConfig, e);
    }

    /**
     * Lets the owning player push a state explicitly; it goes through the same refresh and
     * dispatch as the ExoPlayer callbacks and restarts the scheduler if it had stopped.
     */
    public void onPlayerState(PlayerState nextState) {
        updateStatus(nextState);
    }

    public void removeListener(PlayerListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

    /**
     * Starts a fresh Status for a new session and sets lastWindowIndex back to -1, so the next
     * discontinuity is treated as a new item; lastRequestState and the polling counters keep their
     * values.
     */
    public void reset() {
        lastWindowIndex = -1;
        this.status = new Status();
    }

    /**
     * Ties background tracking to the host lifecycle: it pauses while the host is paused, restarts
     * on resume, and on destroy stops and unregisters this observer. It is registered only when
     * the constructor got a non-null owner, so lifecycleOwner is set whenever this runs.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            setBackgroundTracking(false);
        } else if (event == Lifecycle.Event.ON_RESUME) {
            setBackgroundTracking(true);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            setBackgroundTracking(false);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Categories passed to dispatchCallback.
     */
    private enum ParentCallbackType {
        CUE_POINT, LIVE_STATUS, OTHER
    }

    /**
     * Receives raw cue lists from ExoPlayer's text output. Listeners get the list wrapped as a
     * single element, later on the main thread. The cue manager gets it synchronously on the
     * calling thread. Null or empty lists reach neither.
     */
    private void dispatchCues(final List cues) {
        if (cues != null && cues.size() > 0) {
            postCues(Collections.singletonList(cues));
            if (cueManager != null) cueManager.onSubtitles(cues);
        }
    }

    // Currently takes no action for any callback type.
    private void dispatchCallback(Object data, ParentCallbackType type) {
        if (type == ParentCallbackType.CUE_POINT)
            if (data instanceof com.google.android.exoplayer2.text.Cue)
                return;
        if (type == ParentCallbackType.LIVE_STATUS)
            if (data instanceof LiveStatus)
                return;
    }

    /**
     * Starts the one-second tick only if no executor exists, so the call at the top of every
     * updateStatus is a no-op while ticking. The initial delay is 0, so the first tick fires
     * immediately, and each tick only posts work to the main looper.
     */
    private void startScheduler() {
        if (scheduler == null) {
            if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper());
            scheduler = Executors.newScheduledThreadPool(1);
            EventManager dispatcher = this;
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    dispatcher.scheduledTick();
                }
            }, 0, TICK_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels the executor with shutdownNow and drops any tick already posted to the main looper
     * but not yet run. Setting the field to null lets startScheduler build a new executor later.
     */
    private void stopScheduler() {
        if (scheduler != null) {
            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
            }
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Runs on the executor thread and hands the real work to the main looper, so tick() itself
     * runs on the main thread.
     */
    private void scheduledTick() {
        if (player == null) return;
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        });
    }

    /**
     * Main-thread tick. It stops the scheduler as soon as the player is paused or in any state
     * other than MEDIA_PROGRESS, so ticking only lasts while progress is being reported, and the
     * next updateStatus call starts it again. With no listeners it returns without polling or
     * stopping anything.
     */
    private void tick() {
        if (player == null) return;
        if (listeners.isEmpty()) return;
        if (player.getState() == MEDIA_PAUSE) {
            stopScheduler();
            return;
        }
        // Example: with pollInterval 5, polls fire on ticks 5, 10 and 15, and each adds 5 to
        // elapsedSeconds. When the counter passes 10000 it becomes 0, which is a multiple of any
        // interval, so a poll also fires on that tick.
        if (++tickCounter > POLL_COUNTER_MOD_GUARD) tickCounter = 0;
        if (pollInterval != 0 && tickCounter % pollInterval == 0) {
            elapsedSeconds += pollInterval;
            fetchLiveStatus();
        }
        if (player == null) return;
        // Polling happens before this check, so a live-status fetch is still attempted on the tick
        // that finds the player out of progress.
        PlayerState state = player.getState();
        if (state != MEDIA_PROGRESS) {
            stopScheduler();
            return;
        }
        // Re-reports progress every tick; updateStatus dispatches MEDIA_PROGRESS even when the
        // state has not changed, which feeds periodic progress to analytics and listeners.
        updateStatus(MEDIA_PROGRESS);
        // Runs after updateStatus, so the cue lookup uses the id just refreshed into status.
        pollCueBackup(status.id);
    }

    /**
     * Runs on the main thread from postCues; null entries in the listener list are skipped.
     */
    private void notifyCues(final List cues) {
        if (listeners.isEmpty()) return;
        for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = listeners.get(i);
            if (listener != null) listener.onCues(cues);
        }
    }

    /**
     * Analytics records MEDIA_ERROR and the scheduler stops before any listener is told, and both
     * happen even when there are no listeners.
     */
    private void notifyError(MediaConfig mediaConfig, SAException e) {
        notifyErrorStatus(mediaConfig, MEDIA_ERROR, e);
        if (listeners.isEmpty()) return;
        for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = listeners.get(i);
            if (listener != null) listener.onError(e);
        }
    }

    /**
     * Central refresh. It makes sure the tick runs and re-reads duration, position, volume and
     * percentage from the player. On MEDIAREQUEST it loads stream details and rebuilds the cue
     * manager. It then resolves the new state, sends it to analytics and notifies listeners. A
     * null argument means the player's own state is used.
     */
    private void updateStatus(final PlayerState inputState) {
        startScheduler();
        long now = System.currentTimeMillis();
        final MediaConfig mediaConfig = player.getCurrentConfig();
        if (status == null) return;
        if (player != null) {
            long duration = player.getDuration();
            // Duration is kept only when positive, so a player that does not yet know it (zero or
            // negative) does not wipe a value already loaded from the stream.
            if (duration > 0 && duration != status.duration) {
                status.duration = duration;
            }
            status.position = player.getPosition();
            status.volume = player.getVolume();
            // Computed after position and duration are refreshed, since computePercent reads both
            // from status.
            status.playedPerc = computePercent();
        }
        // A new request sets status.id from the current config. When the stream is registered,
        // duration, id and the audio flag are then overridden with the stream's values.
        if (inputState == MEDIAREQUEST) {
            if (player == null) return;
            if (mediaConfig == null) return;
            status.id = mediaConfig.getId();
            Stream stream = DebugFlags.getInstance().getStreamById(mediaConfig.getId());
            if (stream != null) {
                status.duration = stream.getDuration();
                status.id = stream.getId();
                status.isAudio = stream.getAudioOnly();
                Config config = DebugFlags.getInstance().getConfig();
                // A cue manager is created only when a config exists and cues are enabled.
                if (config != null && config.isEnableCue()) {
                // Releasing first keeps a single cue manager alive across items.
                if (cueManager != null) cueManager.release();
                // The cue manager reports through this listener. Status, size, volume, error,
                // policy, ready and intent calls go to PlayerCallbackDispatcher, while ItemRecord
                // cues go to dispatchCallback as cue points.
                cueManager = new CueManager(CueType.CUEPOINT, status.id, new PlayerListener() {
                    @Override
                    public void onStatus(PlayerState state, Status status) {
                        PlayerCallbackDispatcher.notifyStatus(this, state, status);
                    }

                    @Override
                    public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
                        PlayerCallbackDispatcher.notifyVideoSizeChanged(this, width, height, rotationDegrees, pixelWidthHeightRatio);
                    }

                    @Override
                    public void onVolumeChanged(float volume) {
                        PlayerCallbackDispatcher.notifyVolumeChanged(this, volume);
                    }

                    @Override
                    public void onError(SAException ex) {
                        PlayerCallbackDispatcher.notifyError(this, ex);
                    }

                    @Override
                    public PolicyConfig onPolicyConfig(MediaConfig config) {
                        return PlayerCallbackDispatcher.getPolicyConfig(this, config);
                    }

                    @Override
                    public void onPlayerReady(boolean isVisible) {
                        PlayerCallbackDispatcher.notifyPlayerReady(this, isVisible);
                    }

                    @Override
                    public PendingIntent onPendingIntent(MediaConfig config) {
                        return PlayerCallbackDispatcher.getPendingIntent(this, config);
                    }

                    @Override
                    public void onCues(Object cues) {
                        if (cues instanceof ItemRecord)
                            dispatchCallback(cues, ParentCallbackType.CUE_POINT);
                    }
                });
                }
            }
        }
        // oldState is captured before the new state is written, so the change test below can
        // compare the two.
        PlayerState oldState = null;
        if (status != null && status.currentState != null) oldState = status.currentState;
        if (inputState != null) {
            status.currentState = inputState;
        } else {
            // Without an explicit state, the player's own state is used; a null from the player
            // leaves the previous state in place.
            if (player != null) {
                PlayerState state = player.getState();
                if (inputState != null) {
                    state = inputState;
                }
                if (state != null) {
                    status.currentState = state;
                    // Entering play records the stream's load time, cast from long to int, in
                    // status.mediaDataLoadTime.
                    if (state == MEDIA_PLAY) {
                        Stream stream = DebugFlags.getInstance().getStreamById(status.id);
                        if (stream != null) {
                            int dls = (int) stream.getLoadTime();
                            status.mediaDataLoadTime = dls;
                        }
                    }
                }
            }
        }
        PlayerState newState = status.currentState;
        // Analytics receives every state change plus every buffering or progress update, even
        // repeated ones; with the one-second tick this gives about one MEDIA_PROGRESS record per
        // second while playing.
        if (oldState != newState || newState == MEDIA_BUFFERING || newState == MEDIA_PROGRESS) {
            dispatchStatus(mediaConfig);
        }
        // Updates made while status.id is empty can still reach analytics through dispatchStatus
        // above, but no listener hears about them.
        if (listeners.isEmpty()) return;
        if (status.currentState == null) return;
        if (TextUtils.isEmpty(status.id)) return;
        for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = listeners.get(i);
            if (listener != null) listener.onStatus(status.currentState, status);
        }
    }

    /**
     * Each call creates a new main-looper Handler, and delivery is asynchronous, so listeners get
     * the cues after this method has returned.
     */
    private void postCues(final List<Object> cues) {
        new Handler(Looper.getMainLooper()).post(() -> notifyCues(cues));
    }

    private void notifyVolumeChanged(final float volume) {
        if (listeners.isEmpty()) return;
        for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = listeners.get(i);
            if (listener != null) listener.onVolumeChanged(volume);
        }
    }

    /**
     * Defers the volume notification to the main thread; the listener callback runs after this
     * call has returned.
     */
    public void onVolumeChanged2(final float volume) {
        new Handler(Looper.getMainLooper()).post(() -> notifyVolumeChanged(volume));
    }

    /**
     * Width and height are stored into status immediately on the calling thread, while listeners
     * are notified later on the main thread.
     */
    public void onVideoSizeChanged2(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        status.width = width;
        status.height = height;
        new Handler(Looper.getMainLooper()).post(()
                -> notifyVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
    }

    /**
     * Runs on the main thread from onVideoSizeChanged2; null entries in the listener list are
     * skipped.
     */
    private void notifyVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
        if (this.listeners.isEmpty()) return;
        for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = listeners.get(i);
            if (listener != null)
                listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    /**
     * addIfAbsent returns false for a listener already registered, so duplicates are not stored,
     * and removeAll drops any null entry. The id argument plays no part.
     */
    public boolean addListener(PlayerListener listener, String id) {
        if (listener == null) return false;
        boolean added = this.listeners.addIfAbsent(listener);
        this.listeners.removeAll(Collections.singleton(null));
        return added;
    }

    /**
     * Returns the live object rather than a copy, so callers see later updates in it.
     */
    public Status getStatus() {
        return this.status;
    }

    /**
     * Seeking states never reach analytics; every other non-null state goes to the tracker
     * together with the shared status.
     */
    private void notifyStatusListener(final MediaConfig mediaConfig, final PlayerState state) {
        Status status = this.status;
        if (status == null) return;
        if (state == null) return;
        if (state == MEDIA_SEEKING) return;
        if (analyticsTracker != null) analyticsTracker.track(mediaConfig, state, status);
    }

    /**
     * Unlike notifyStatusListener, this does not filter MEDIA_SEEKING and it also stops the tick,
     * so progress reporting ends once an error is recorded.
     */
    private void notifyErrorStatus(final MediaConfig mediaConfig, final PlayerState state, SAException error) {
        Status status = this.status;
        if (status == null) return;
        if (state == null) return;
        if (analyticsTracker != null) analyticsTracker.track(mediaConfig, state, status);
        stopScheduler();
    }

    private void postError(MediaConfig mediaConfig, SAException e) {
        new Handler(Looper.getMainLooper()).post(() -> notifyError(mediaConfig, e));
    }

    /**
     * Buffering is ignored until a MEDIAREQUEST has been dispatched at least once. Example:
     * BUFFERING arriving first is dropped; after MEDIAREQUEST, a later BUFFERING is tracked.
     */
    private void dispatchStatus(MediaConfig mediaConfig) {
        PlayerState currentState = status.currentState;
        if (currentState == null) return;
        if (currentState == MEDIAREQUEST) {
            lastRequestState = currentState;
        }
        if (lastRequestState == null && currentState == MEDIA_BUFFERING) return;
        notifyStatusListener(mediaConfig, currentState);
    }

    /**
     * Builds a manager with no lifecycle owner, so only explicit calls stop its background
     * tracking.
     */
    public EventManager(PlayerApi player) {
        this(player, null);

    }

    /**
     * Registers for lifecycle events first, then starts tracking, which creates the handler thread
     * and the tick scheduler before any player is attached. DebugFlags must already hold a Config
     * here, since whether its GA id is empty decides the flag passed to AnalyticsTracker2.
     */
    public EventManager(PlayerApi player, LifecycleOwner lifecycleOwner) {
        this.player = player;
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().addObserver(this);
        }
        setBackgroundTracking(true);
        initListeners();
        if (this.analyticsTracker == null) {
            this.analyticsTracker = new AnalyticsTracker2(!TextUtils.isEmpty(DebugFlags.getInstance().getConfig().getGaID()));
        }
    }

    /**
     * Each listener is created at most once, so repeated attach and detach calls reuse the same
     * instances and the remove calls match what was added.
     */
    private void initListeners() {
        if (this.cueListener == null) {
            this.cueListener = cues -> dispatchCues(cues);

        }

        if (this.playerListener == null) {
            this.playerListener = new AnalyticsListener() {
                @Override
                public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                    // State 3 together with playWhenReady is reported as MEDIA_PLAY.
                    if (playbackState == 3 && playbackState != 1 && playWhenReady) {
                        updateStatus(MEDIA_PLAY);
                    }

                    // State 4 is handled as the end of playback. Only the end of the whole queue
                    // reports completion here; moves between items are handled in
                    // onPositionDiscontinuity.
                    if (playbackState == 4) {
                        Player playerInstance = (Player) player.getPlayer();
                        // Completion is reported only when getNextWindowIndex() returns -1 and the status is not
                        // already MEDIA_ENDED, so a repeated end callback does not complete twice.
                        boolean isFinalQueueEnd = playerInstance.getNextWindowIndex() == -1;
                        boolean updated = status != null && status.currentState != MEDIA_ENDED;
                        if (isFinalQueueEnd && updated) {
                            //Insert a MEDIA_COMPLETED callback here
                            updateStatus(MEDIA_COMPLETED);
                            // MEDIA_ENDED and, if getNextWindowIndex() still returns -1, MEDIA_ALLCOMPLETED follow
                            // from the completeMedia callback, so the order is COMPLETED, ENDED,
                            // ALLCOMPLETED.
                            player.completeMedia((o, e) -> onQueueEnded(playerInstance, o, e));
                            mediaId = null;
                            return;
                        }
                    }
                    // Any state other than 4, including a state 3 that just produced MEDIA_PLAY,
                    // is then refreshed from the player's own state. A state-4 callback that is
                    // not the final end produces no update at all.
                    if (playbackState != 4) {
                        updateStatus(null);
                    }

                }

                // Parameter and suppression changes carry no state of their own; they only re-read
                // the player's state.
                @Override
                public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
                    updateStatus(null);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int value) {
                    updateStatus(null);
                }

                // Seek start and seek processed bracket a seek as MEDIA_SEEKING then MEDIA_SEEKED;
                // notifyStatusListener keeps MEDIA_SEEKING out of analytics.
                @Override
                public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
                    updateStatus(MEDIA_SEEKING);
                }

                // Refreshes status before storing the size; onVideoSizeChanged2 then stores it
                // again and posts the listener notification.
                @Override
                public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    updateStatus(null);
                    status.width = width;
                    status.height = height;
                    onVideoSizeChanged2(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                }

                @Override
                public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
                    updateStatus(MEDIA_SEEKED);
                }

                // Reason 0 is treated as an automatic move to the next item and reason 1 as a
                // user-driven jump. Both count only when the window index differs from the last
                // one seen, so a seek within the same item just refreshes status. An automatic
                // move reports MEDIA_COMPLETED for the old item, and MEDIA_ENDED follows from the
                // completeMedia callback. Unless auto-play is off, the new item then gets
                // MEDIAREQUEST, MEDIA_LOADED and MEDIA_START in that order.
                @Override
                public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
                    if (reason == 0
                            || reason == 1) {
                        if (lastWindowIndex != eventTime.windowIndex) {
                            boolean movedNext = reason == 0;
                            if (movedNext) {
                                //insert a MEDIA_COMPLETED callback here
                                updateStatus(MEDIA_COMPLETED);
                                player.completeMedia((o, e) -> onEnded(o, e));
                                mediaId = null;
                                // With auto-play disabled, playback pauses on the new item and no
                                // request sequence is emitted for it. The index is recorded so the
                                // same transition is not handled again.
                                if (!policyOptions.isAutoPlayEnabled()) {
                                    player.pause();
                                    lastWindowIndex = eventTime.windowIndex;
                                    return;
                                }
                            }
                            else {
                                updateStatus(MEDIA_USER_EXIT);
                            }
                            // MEDIAREQUEST comes first because it copies the current config's id
                            // into status.id, which MEDIA_LOADED, MEDIA_START and mediaId then
                            // carry.
                            updateStatus(MEDIAREQUEST);
                            updateStatus(MEDIA_LOADED);
                            updateStatus(MEDIA_START);
                            mediaId = status.id;
                        }
                    }
                    updateStatus(null);
                    // Recorded after every discontinuity, including seeks inside one item, so the
                    // next comparison is against the latest window.
                    lastWindowIndex = eventTime.windowIndex;
                }

                // Completion callback for an automatic move between items; it reports only
                // MEDIA_ENDED.
                private void onEnded(Object o, SAException e) {
                    updateStatus(MEDIA_ENDED);
                }

                // Completion callback for the end of the queue. It re-reads getNextWindowIndex()
                // when the callback runs, and MEDIA_ALLCOMPLETED follows MEDIA_ENDED only if that
                // still returns -1.
                private void onQueueEnded(Player playerInstance, Object o, SAException e) {
                    updateStatus(MEDIA_ENDED);
                    boolean isFinalQueueEnd = playerInstance.getNextWindowIndex() == -1;
                    if (isFinalQueueEnd) {
                        updateStatus(MEDIA_ALLCOMPLETED);
                    }
                }

                // Refreshes status, including the volume read back from the player, and then posts
                // the new volume to listeners on the main thread.
                @Override
                public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
                    updateStatus(null);
                    onVolumeChanged2(volume);
                }

                // This and the remaining callbacks either have empty bodies or call the
                // interface's default; none of them changes status or reaches listeners.
                @Override
                public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, String throughputEstimate, long exoplayerTimeUs) {

                }

                @Override
                public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
                    AnalyticsListener.super.onDrmKeysLoaded(eventTime);
                }

                @Override
                public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int totalDroppedFrames, long totalBufferedDurationMs, long totalBufferingTimeMs) {

                }

                @Override
                public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.audio.AudioAttributes audioFormat) {

                }

                @Override
                public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
                    AnalyticsListener.super.onDrmKeysRestored(eventTime);
                }

                @Override
                public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {

                }

                @Override
                public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
                    AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
                }

                @Override
                public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object surface, long renderTimeMs) {

                }

                @Override
                public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {

                }

                @Override
                public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {

                }

                @Override
                public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

                }

                @Override
                public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

                }

                @Override
                public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
                    AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
                }

                @Override
                public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
                    AnalyticsListener.super.onDrmKeysRemoved(eventTime);
                }

                @Override
                public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
                    AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
                }

                @Override
                public void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {

                }

                @Override
                public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

                }

                @Override
                public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {

                }

                @Override
                public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {

                }

                @Override
                public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {

                }

                @Override
                public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int trackType, int audioSessionId) {

                }

                @Override
                public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {

                }

                @Override
                public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int state, long totalBytesLoaded) {

                }

                public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {

                }

                @Override
                public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {

                }

                @Override
                public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

                }

                @Override
                public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
                    AnalyticsListener.super.onDrmSessionReleased(eventTime);
                }

                @Override
                public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int droppedFrames) {

                }

                @Override
                public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {

                }

                @Override
                public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {

                }

                @Override
                public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalBytesReceived, long totalTransferTimeMs, long sessionBytesReceived) {

                }

                @Override
                public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {

                }
            };

        }
    }

    /**
     * Attaching first detaches the same listeners, so calling it twice does not register them
     * twice. Detaching also stops the tick scheduler and quits the background thread, and the
     * attach path then starts both again. A null player is ignored.
     */
    public void attachPlayer(final SimpleExoPlayer mPlayer, boolean flagAttach) {
        if (mPlayer == null) return;
        if (flagAttach) {
            attachPlayer(mPlayer, false);
            mPlayer.addTextOutput(this.cueListener);
            mPlayer.addAnalyticsListener(this.playerListener);
            setBackgroundTracking(true);
        } else {
            mPlayer.removeTextOutput(this.cueListener);
            mPlayer.removeAnalyticsListener(this.playerListener);
            setBackgroundTracking(false);

        }
    }

    /**
     * Clears listeners, stops the tick, drops the cue manager and returns the polling counters to
     * their initial values. The ExoPlayer listeners, the lifecycle registration and status keep
     * their values.
     */
    public void release() {
        this.listeners.clear();
        stopScheduler();
        if (cueManager != null) {
            cueManager.release();
        }
        cueManager = null;
        pollInterval = 0;
        tickCounter = 0;
        elapsedSeconds = 0;
    }

    /**
     * true creates the background HandlerThread once and restarts the tick scheduler; false stops
     * the scheduler, clears pending handler work and quits the thread. quitSafely, available from
     * API 18, lets messages that are already due run first, and older versions fall back to quit.
     */
    private void setBackgroundTracking(boolean start) {
        if (start) {
            if (this.handlerThread == null) {
                this.handlerThread = new HandlerThread(this.getClass().getSimpleName());
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper());
            }
            // Stopping before starting forces a fresh executor even when one is running, so the
            // first tick fires at once.
            stopScheduler();
            startScheduler();
        } else {
            stopScheduler();
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
            if (this.handlerThread != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    this.handlerThread.quitSafely();
                } else {
                    try {
                        this.handlerThread.quit();
                    } catch (Exception e) {

                    }
                }
                this.handlerThread = null;
            }
        }
    }

    /**
     * Called from tick when the poll interval comes due, and from onPlaybackError when the policy
     * asks for it. A request goes out only with network, a config that has event-status handling
     * on, a known status.id, a valid URL and a live stream.
     */
    public void fetchLiveStatus() {
        try {
            if (!SlikeUtils.isNetworkConnected(SlikeUtils.getAppContext())) return;
            Config config = DebugFlags.getInstance().getConfig();
            if (config == null) return;
            if (TextUtils.isEmpty(status.id)) return;
            if (!config.isEnableEvtStatHandling()) return;
            String url = resolveLiveUrl(status.id);
            if (TextUtils.isEmpty(url)) return;
            if (!URLUtil.isValidUrl(url)) return;
            Stream stream = DebugFlags.getInstance().getStreamById(status.id);
            if (stream == null) return;
            if (stream.getIsLive() == 0) return;
            // The tag comes from the URL, so cancelAll affects only queued requests for this same
            // endpoint.
            String tag = MapEncoder.hash(url);
            // A request still in flight is left to finish; earlier requests with the same URL tag
            // are cancelled only when none is outstanding.
            if (pollInFlight.get()) return;
            NetworkManager.getInstance(SlikeUtils.getAppContext()).cancelAll(tag);
            pollInFlight.set(true);
            // Both callbacks clear pollInFlight, which is what lets the next poll go out.
            final Request request = NetworkManager
                    .getInstance()
                    .createStringRequest(
                        url,
                        (response) -> handleLiveStatusResponse(config, response),
                        (error) -> onLiveStatusError(error)
                    );
            request.setTag(tag);
            NetworkManager.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            // Any exception while building or queueing the request releases the player.
            releasePlayer();
        }
    }

    /**
     * Prefers the stream's own hurl. Otherwise the playing video URL is reused with every .m3u8
     * replaced by .json, so a/master.m3u8 becomes a/master.json. An empty string means no URL,
     * which fetchLiveStatus treats as nothing to poll.
     */
    private String resolveLiveUrl(String id) {
        if (TextUtils.isEmpty(id)) return "";
        Stream stream = DebugFlags.getInstance().getStreamById(id);
        if (stream == null) return "";
        String liveUrl = stream.getHurl();
        if (!TextUtils.isEmpty(liveUrl)) return liveUrl;
        if (!TextUtils.isEmpty(currentVideoUrl())) {
            return currentVideoUrl().replace(".m3u8", ".json");
        }
        return "";
    }

    /**
     * Integer percentage of position over duration, truncated. Example: position 45000 and
     * duration 180000 give 4500000 / 180000 = 25. A duration of zero or less returns 0. Both
     * branches return the same value, and lastPercent only records it.
     */
    private int computePercent() {
        try {
            if (status == null) return 0;
            if (status.duration <= 0) return 0;
            long percent = status.position * 100 / status.duration;
            if (lastPercent != percent) {
                lastPercent = percent;
                return (int) percent;
            }
            return (int) lastPercent;
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Any failure along the chain, such as a missing config, stream or video, yields an empty
     * string instead of an exception.
     */
    private String currentVideoUrl() {
        try {
            MediaConfig config = player.getCurrentConfig();
            Stream stream = DebugFlags.getInstance().getStreamById(config.getId());
            return stream.getVideo(config).getURL();
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * Called on every progress tick. It asks the cue manager to load from the video URL and the
     * stream's event URL only when the manager is ready, backup polling is enabled in config and
     * the stream reports isIntl.
     */
    private void pollCueBackup(String id) {
        if (!TextUtils.isEmpty(id)) {
            Config config = DebugFlags.getInstance().getConfig();
            if (config == null) return;
            Stream stream = DebugFlags.getInstance().getStreamById(id);
            boolean valid = stream != null && stream.isIntl();
            if (cueManager != null && cueManager.isReady() && config.isEnableCueBackupPoll() && valid) {
                cueManager.load(currentVideoUrl(), stream.getEvtUrl());
            }
        }
    }

    /**
     * Missing fields fall back to evtstatus 1 and evttime 0; malformed JSON gives null, which
     * handleLiveStatusResponse ignores.
     */
    private LiveStatus parseLiveStatus(String response) {
        try {
            JSONObject evtStatus = new JSONObject(response);
            LiveStatus status = new LiveStatus(evtStatus.optInt("evtstatus",
                    1), evtStatus.optLong("evttime", 0));
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies the server's event status to polling. Array slot [0] is the interval while not
     * started. Slot [2] becomes the paused interval on message ticks, and slot [1] is used when
     * the paused interval is below [2]. Slot [3] spaces status messages in elapsed polling
     * seconds: with [3] = 60, messages can go out only when elapsedSeconds is 60, 120 and so on.
     */
    private void handleLiveStatusResponse(Config config, String response) {
        pollInFlight.set(false);
        if (TextUtils.isEmpty(response)) return;
        LiveStatus liveStatus = parseLiveStatus(response);
        if (liveStatus == null) return;
        //Branching logic based on evtStatus
        //Poll intervals come from hIntervArray of Config
        if (liveStatus.getIndex() == -1) {
            // Not started: the counter is reset, so the next poll comes a full [0] ticks later.
            pollInterval = config.gethIntervArray()[0];
            tickCounter = 0;
            if (elapsedSeconds != 0 && elapsedSeconds % config.gethIntervArray()[3] == 0) {
                liveStatus.setText("Event not started");
                dispatchCallback(liveStatus, ParentCallbackType.LIVE_STATUS);
            }
        } else if (liveStatus.getIndex() == 0) {
            // Ended: pollInterval 0 stops polling in tick.
            pollInterval = 0;
            liveStatus.setText("Event ended");
            dispatchCallback(liveStatus, ParentCallbackType.LIVE_STATUS);
        } else if (liveStatus.getIndex() == 2) {
            // Paused. Example with [1] = 10 and [2] = 30, starting from 0: the interval first
            // becomes 10. At a message tick it is set to 30, and it stays there because 30 is not
            // below 30.
            tickCounter = 0;
            if (elapsedSeconds % config.gethIntervArray()[3] == 0 && elapsedSeconds != 0) {
                pollInterval = config.gethIntervArray()[2];
                liveStatus.setText("Event paused");
                dispatchCallback(liveStatus, ParentCallbackType.LIVE_STATUS);
            }
            if (pollInterval < config.gethIntervArray()[2]) {
                pollInterval = config.gethIntervArray()[1];
            }
        } else if (liveStatus.getIndex() == 1) {
            // This status stops polling and releases the player.
            pollInterval = 0;
            releasePlayer();
        }
    }

    /**
     * Clears the in-flight flag so a later tick may poll again. The error is wrapped as
     * LiveStatus(2, 0) with its own text, and the polling interval is left unchanged.
     */
    private void onLiveStatusError(VolleyError e) {
        pollInFlight.set(false);
        LiveStatus liveStatus = new LiveStatus(2, 0);
        liveStatus.setText("Unexpected error");
        dispatchCallback(liveStatus, ParentCallbackType.LIVE_STATUS);
    }

    /**
     * Used when the live status calls for it and when a live-status request cannot be built.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Without network, every playback error is reported with the no-internet message and code 409.
     * Otherwise status.id takes the failing config's id and the error type picks the message. Any
     * type not listed uses the source message, and the type itself becomes the SAException code.
     */
    public void onPlaybackError(MediaConfig config, ExoPlaybackException error) {
        if (!SlikeUtils.isNetworkConnected(SlikeUtils.getAppContext())) {
            postError(config, new SAException(SlikeUtils.getStringResource(R.string.slk_no_internet), 409));
        } else {
            if (status != null)
                status.id = config.getId();
            if (error.type == ExoPlaybackException.TYPE_SOURCE)
                postError(config, new SAException(SlikeUtils.getAppContext().getString(R.string.exo_src_error), error.type));
            else if (error.type == ExoPlaybackException.TYPE_REMOTE)
                postError(config, new SAException(SlikeUtils.getAppContext().getString(R.string.exo_remote_error), error.type));
            else if (error.type == ExoPlaybackException.TYPE_RENDERER)
                postError(config, new SAException(SlikeUtils.getAppContext().getString(R.string.exo_renderer_error), error.type));
            else
                postError(config, new SAException(SlikeUtils.getAppContext().getString(R.string.exo_src_error), error.type));
            // Runs after status.id was set above, so the live-status lookup uses the failing
            // item's id.
            if (policyOptions.isAllErrorsHandling())
                fetchLiveStatus();
        }
    }

    /**
     * Counted before the update, so the MEDIA_REPLAY record already carries the new replayCount.
     */
    public void onReplay() {
        if (status != null) {
            status.replayCount++;
        }
        updateStatus(MEDIA_REPLAY);
    }

    /**
     * Reports the user leaving the current item through the same refresh and dispatch as other
     * states.
     */
    public void onUserExit() {
        updateStatus(MEDIA_USER_EXIT);
    }


}
