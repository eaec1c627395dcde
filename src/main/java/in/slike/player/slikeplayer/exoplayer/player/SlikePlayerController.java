/*
 * Drives one ExoPlayerManager playback session for a host screen. playVideo loads the config first
 * when streaming info is missing, then resolves streams and the resume point, prepares the engine,
 * starts a one-second progress timer and reports each step as analytics. Engine callbacks (state
 * changes, errors, track and size changes) and EventHub events from controls and the ad layer feed
 * back into the same methods. The shared analyticsData map carries the current state and the
 * payload of every dispatched event. Views must be bound with bindViews before playback, and the
 * host must call handleOnPause, handleOnResume and handleOnDestroy in step with its activity; for
 * live events the timer also polls a status URL that drives a countdown, a halted view or a retry.
 */
package in.slike.player.slikeplayer.exoplayer.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.Timeline;

import in.slike.player.ads.admanager.SlikeAdsManager;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.enums.SlikeAdPriority;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikeFullscreenAutoRotationMode;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.v3.live.LiveStatus;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeAdsQueue;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PrefsHelper;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.slikeplayer.cue.CueRepository;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.slikeplayer.h.b.PlayerEventHandler;
import in.slike.player.slikeplayer.i.GestureHandler;
import in.slike.player.slikeplayer.loader.ConfigLoader;
import in.slike.player.slikeplayer.listeners.ResponseCallback;
import in.slike.player.slikeplayer.helpers.OrientationHelper;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves four roles: the host-facing ControllablePlayer, the engine's
 * PlayerEventHandler, the click listener on the player view and an EventHub Observer. Commands
 * from the host, callbacks from the engine and events from controls and ads all write into the
 * same fields, so values such as adPlaying and analyticsData's "current_state" must stay
 * consistent across every path.
 */
@SuppressLint("RestrictedApi")
public class SlikePlayerController implements ControllablePlayer, PlayerEventHandler, View.OnClickListener, Observer {

    /**
     * Renderer type codes compared with ExoPlayerManager.getRendererType in findTrackIndex; the
     * shown code passes only trackTypeVideo, to locate the video renderer for quality menus.
     */
    private final int trackTypeAudio = 1;
    private final int trackTypeVideo = 2;
    private final int trackTypeDefault = 0;
    private Activity activity;
    private Context context;
    private SlikeConfig config;
    private ViewGroup adContainer;
    private FrameLayout popupContainer;
    private ViewGroup controlContainer;
    private FrameLayout coachMarkView;
    private int playCount = 0;
    private ExoPlayerManager playbackEngine;
    /**
     * Height the player view returns to when leaving fullscreen. bindViews seeds it from the
     * layout params, which may hold the MATCH_PARENT or WRAP_CONTENT constants, and the first
     * global layout replaces it with the measured pixel height.
     */
    private int fullscreenHeight = -1;
    private ControlDataReceiver controlView;
    private boolean adsReady;
    /**
     * True from an AD SL_ADREQUESTED event until SL_CONTENT_RESUME; while it is set, pause and
     * resume handling leave the engine alone and the coach mark is not shown.
     */
    private boolean adPlaying = false;
    /**
     * Seconds counted by the progress timer while the engine plays; playVideo resets it, and it is
     * compared with config.videoPlayed to fire SK_VIDEOPLAYED.
     */
    private int playedSeconds = 0;
    /**
     * Guards the one-time SL_START event in update; togglePlayback clears it on replay so a
     * finished video reports a new start.
     */
    private boolean startReported = false;
    /**
     * Set when loading begins (after the source is prepared, and again on replay); the first READY
     * turns the gap into startLatency and zeroes this mark, and startLatency is reported as the
     * payload's loadedPosition.
     */
    private long startTimeMillis = 0;
    private long startLatency = 0;
    private AspectRatioFrameLayout aspectRatioLayout;
    /**
     * Position in ms handed to the engine when a new source is prepared; filled from the resume
     * cache and from the engine on pause, buffering or error, and persisted by saveResumePosition.
     */
    private long resumePosition = 0;
    private Streams streams = new Streams();
    private Timer progressTimer = null;
    /**
     * Set only when the resume cache held an entry for this media; onPlayerCreated uses it in the
     * autoplay decision.
     */
    private boolean resumeFound;
    private OrientationHelper orientationListener = null;
    private Handler handler = new Handler();
    private ControllablePlayer controlsListener = null;
    private PlayerCallbacks stateCallback = null;
    private GestureHandler gestureHandler = null;
    private HashMap<String, Object> analyticsData = new HashMap<>();
    private CueRepository cueRepository = null;
    /**
     * Time the last ad finished, starting at construction time; the progress timer compares the ms
     * elapsed since then with config.adInterval before asking for a midroll.
     */
    private long lastAdTimeMillis = System.currentTimeMillis();
    private SurfaceView surfaceView = null;
    private View overlayView = null;

    private View playerView = null;
    /**
     * Last volume requested through setVolume; restoreVolume puts it back when the engine is found
     * muted, for example after an SL_SHARE event set the player volume to 0 without touching this
     * field.
     */
    private float savedVolume = 1.0f;

    private boolean playbackAllowed = true;
    /**
     * Turns live-status polling and status-based error recovery on; playVideo copies it from
     * PlayerConfig.isBgAllowed.
     */
    private boolean liveStatusEnabled = false;
    /**
     * Set while a status request is outstanding so that timer ticks and error handling do not
     * start a second request; both response callbacks clear it.
     */
    private AtomicBoolean statusRequestInFlight = new AtomicBoolean();
    private View liveCountdownView;
    private View countTimerLayout;
    private TextView hourText;
    private TextView minutesText;
    private TextView secondsText;
    private TextView liveHaltStatusText;
    private CountDownTimer countdownTimer;
    /**
     * Only ever assigned true, so after the first countdown a new one starts only when the
     * reported event time differs from lastCountdownEnd.
     */
    private boolean countdownShown = false;

    /**
     * Latest evttime from the status response; lastCountdownEnd below holds the event time the
     * running countdown was started for.
     */
    private long liveEndTime = 0;
    private long lastCountdownEnd = 0;
    //seek position
    private long pendingSeek = -1;
    /**
     * Counts one-second timer ticks; live polling fires when it is a multiple of pollIntervalSec,
     * and status handling resets it to realign the next poll.
     */
    private int tickCounter = 0;

    /**
     * Seconds between status polls, where 0 means no polling; pollElapsed adds the interval at
     * each poll and gates how often a status is pushed to the parent.
     */
    private int pollIntervalSec = 0;
    private int pollElapsed = 0;

    /**
     * Ms from load start to the first timeline callback, reported as the payload's
     * bufferedDuration; timelineReceived keeps it to the first callback until handleOnDestroy
     * resets both.
     */
    private long timelineLatency;
    private boolean timelineReceived = false;

    /**
     * Main-thread handler fed one message per progress tick while playing; each message re-sends
     * SL_PLAYING analytics if the engine still plays, giving a once-per-second heartbeat.
     * handleOnDestroy clears and nulls it, which stops the heartbeat.
     */
    private Handler uiHandler= new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if(isPlaying())
                sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING,
                        null, SlikePlayerController.this, SlikeAnalyticsType.S_A_T_MEDIA,false);
        }
    };

    public long totalBufferTime = 0;
    public int speedFactor=1;

    private int trackId = -1;

    /**
     * Keeps the application context for long-lived work, creates the engine and registers with
     * EventHub at once, so events reach update even before bindViews or playVideo; handleOnDestroy
     * holds the matching unregister.
     */
    public SlikePlayerController(Activity activity) {
        context = activity.getApplicationContext();
        this.activity = activity;
        playbackEngine = new ExoPlayerManager();
        EventHub.addObserver(this);


    }


    /**
     * Builds the orientation listener; the boolean argument has no effect. Each reported
     * orientation is handled 400 ms later on the controller's handler: value 2 enters fullscreen
     * and 1 exits it, and a value matching the current mode does nothing, so repeated sensor
     * reports are harmless.
     */
    private void initOrientationListener(boolean ignoredWhy) {
        orientationListener = new OrientationHelper(context) {
            private void handleOrientation(int orientation) {
                if (orientation == 2) {
                    if (isFullScreen())
                        return;

                    enterFullscreen(orientation, false);
                } else if (orientation == 1) {
                    if (!isFullScreen())
                        return;

                    exitFullscreen(orientation, false);
                }
            }

            @Override
            public void applyOrientation(final int orientation) {
                getHandler().postDelayed(() -> handleOrientation(orientation), 400l);
            }
        };
    }

    /**
     * Decides whether the poster may be changed. With a state callback it is true only when
     * playback has ended or the device is offline with under 100 ms buffered ahead; without one
     * only the offline test applies. Example: buffered 5,050 ms at position 5,000 ms leaves 50 ms,
     * so with no network it counts as offline.
     */
    private boolean canNotifyCallback() {
        boolean isEnded = SlikePlayerState.SL_ENDED.equals(analyticsData != null ? analyticsData.get("current_state") : null);
        long bufferedLength = (getEngine().getBufferedPosition()) - getEngine().getCurrentPosition();
        boolean isOffLine = !SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext()) && bufferedLength < 100;
        return stateCallback != null ? (stateCallback != null && (isEnded || isOffLine)) : isOffLine;
    }

    /**
     * Undoes enterFullscreenLayout. In DEFAULT rotation mode it forces sensor portrait only when
     * system auto-rotate is off, leaving the sensor in charge otherwise; other modes always force
     * it. The view then returns to full width and the fullscreenHeight height.
     */
    private void restoreFullscreenLayout() {
        if (config.autorotationMode.equals(SlikeFullscreenAutoRotationMode.DEFAULT)) {
            if (!SlikeUtils.isAutoRotateEnabled(context))
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        params.height = fullscreenHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(params);
        playerView.invalidate();
        playerView.requestLayout();
    }

    /**
     * Only a muted engine is restored, so a volume that was lowered but not muted is kept.
     */
    private void restoreVolume() {
        if (getVolume() == 0.0f)
            setVolume(savedVolume);
    }

    /**
     * Result handler for fetchConfig: a streaming config re-enters playVideo, which now finds
     * streamingInfo and proceeds; any other result is reported as SL_ERROR. vmapad is not used.
     */
    private void onConfigLoaded(boolean streamConfig, SlikeConfig conf, String vmapad) {
        if (streamConfig && conf != null && conf.streamingInfo != null) {
            playVideo(conf);
        } else {
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
        }
    }

    /**
     * Hides the mark and persists the seen flag, resumes through togglePlayback (which plays
     * because showCoachMark paused it) and re-enables orientation tracking. Hiding must come
     * first, because setOrientationListenerEnabled ignores calls while the mark is visible.
     */
    private void onCoachMarkClicked(View c) {
        coachMarkView.setVisibility(View.GONE);
        PrefsHelper.putBoolean(context, "key_pref_how_to_screen", true);
        togglePlayback();
        setOrientationListenerEnabled(true);
    }

    /**
     * Runs 500 ms after the engine reports creation. It initialises the track selection helper for
     * the video renderer with no popup container, resets quality with -1, then repeats any seek
     * recorded by seekToPosition. Failures are only printed in debug mode.
     */
    private void applyStartPosition() {
        try {
            if (getEngine() != null && getEngine().getTrackSelector() != null && getEngine().getTrackSelectionHelper() != null) {
                getEngine().getTrackSelectionHelper().show(activity, config,
                        getEngine().getTrackSelector().getCurrentMappedTrackInfo(),
                        findTrackIndex(trackTypeVideo), null);
                selectQuality(-1);
            }

            if (pendingSeek != -1) {
                getEngine().seekTo(pendingSeek);
            }

        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }
    }

    private void bindClickListener(View targetView) {
        targetView.setOnClickListener(this);
    }

    /**
     * Mirror of restoreFullscreenLayout for entering: the coach mark is offered only when the
     * orientation is being forced, and the view then fills both dimensions.
     */
    private void enterFullscreenLayout() {
        if (config.autorotationMode.equals(SlikeFullscreenAutoRotationMode.DEFAULT)) {
            if (!SlikeUtils.isAutoRotateEnabled(context)) {
                showCoachMark();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else {
            showCoachMark();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        playerView.setLayoutParams(SlikeUtils.createLayoutParams(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.invalidate();
        playerView.requestLayout();
    }

    /**
     * Loads the stream info asynchronously and hands the result to onConfigLoaded.
     */
    private void fetchConfig(SlikeConfig slkConfig) {
        new ConfigLoader().loadStream(context, null, slkConfig, (streamConfig, conf, vmapad) ->
                onConfigLoaded(streamConfig, conf, vmapad));
    }

    /**
     * Shows the mark at most once per install, tracked by the "key_pref_how_to_screen" preference,
     * which is written as soon as the mark appears, and not over an ad. While it is visible,
     * playback is paused, the engine is marked secondary-pending, SL_PAUSE is reported and
     * orientation changes are blocked until the mark is clicked.
     */
    private void showCoachMark() {
        if (coachMarkView == null || !config.enableCoachMark)
            return;

        boolean howToSeen = PrefsHelper.getBoolean(context, "key_pref_how_to_screen");
        if (!howToSeen && !adPlaying) {
            setOrientationListenerEnabled(false);
            coachMarkView.setVisibility(View.VISIBLE);
            PrefsHelper.putBoolean(context, "key_pref_how_to_screen", true);
            pausePlayback(true);
            getEngine().setSecondaryPending(true);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            coachMarkView.setOnClickListener(v -> onCoachMarkClicked(v));
        } else {
            coachMarkView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads evtstatus and evttime from the status JSON; a missing evttime becomes 0, and malformed
     * JSON yields null, which checkLiveStatus treats as no update.
     */
    private LiveStatus parseLiveStatus(String json) {
        try {
            JSONObject root = new JSONObject(json);
            int liveStatus = root.optInt("evtstatus", 1); // 1 = Live
            long liveTime = root.optLong("evttime", 0);
            return new LiveStatus(liveStatus, liveTime);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Play/pause toggle used by the control SL_PLAY event and the coach mark. Pausing also sets
     * the engine's secondary-pending flag, which setGestureEnabled, handleOnPause and
     * onPlayerCreated check before acting; playing clears it.
     */
    private void togglePlayback() {
        if (getEngine() == null)
            return;
        if (getEngine().isPlaying()) {
            pausePlayback(true);
            getEngine().setSecondaryPending(true);
            setGestureEnabled(false);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        } else {
            // Pressing play after the end is a replay: latency timing restarts, the engine seeks
            // to 0 and startReported is cleared so the next SL_PLAYING produces a fresh SL_START.
            if (analyticsData != null && SlikePlayerState.SL_ENDED.equals(analyticsData.get("current_state"))) {
                startLatency = 0;
                startTimeMillis = System.currentTimeMillis();
                getEngine().seekTo(0);
                getEngine().setInBackground(true);
                startReported = false;
                sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_REPLAY,
                        null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            }

            // Live streams move to the engine's default position before play instead of continuing
            // from where they were paused.
            if (getEngine().isLiveStream()) {
                getEngine().seekToDefault();
            }
            startPlayback(true);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            getEngine().setSecondaryPending(false);
            setGestureEnabled(true);
        }
    }

    /**
     * Picks the stream set for config.preferredVideoType and clamps a negative timecode to 0;
     * returns false if anything throws. startPlaybackSession ignores the result and continues with
     * whatever streams now holds.
     */
    private boolean loadStreamUrl() {
        try {
            streams = config.streamingInfo.getStreamsURL(config.preferredVideoType);
            SlikeUtils.logUrl(streams.strURL);
            if (streams != null) {
                if (config.timecode < 0) {
                    config.timecode = 0;
                }
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Single writer for analyticsData; the map is recreated if it is null, so every event shares
     * the latest values.
     */
    private void putAnalytics(String app, Object player) {
        if (analyticsData == null)
            analyticsData = new HashMap<>();
        analyticsData.put(app, player);
    }

    /**
     * Fatal path when no state callback exists: the engine is released and SL_ERROR carries the
     * numeric code as the exception message, for example "11".
     */
    private void reportError(int errorCode) {
        getEngine().release();
        sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR,
                new Exception(Integer.toString(errorCode)), this, SlikeAnalyticsType.S_A_T_MEDIA, false);
    }

    /**
     * Persists the resume point only when it lies strictly between 10 s after the start and 10 s
     * before the end; otherwise the cache entry is removed. Example: a 600,000 ms duration allows
     * 10,001 to 589,999 ms, so 15,000 is saved while 595,000 clears the entry. Media without
     * resume support always clears it.
     */
    private void saveResumePosition() {
        if (config == null)
            return;

        if (PlayerConfig.getInstance2().getAppContext() == null)
            return;

        try {
            if (config.resumeSupported) {
                if (resumePosition > 10 * 1000 && resumePosition < (config.streamingInfo.lDuration - (10 * 1000))) {
                    //then save the position
                    AnalyticsManager.getInstance().putTime(PlayerConfig.getInstance2().getAppContext(),
                            config.mediaId, resumePosition);
                } else {
                    AnalyticsManager.getInstance().removeCache(PlayerConfig.getInstance2().getAppContext(),
                            config.mediaId);
                }
            } else {
                AnalyticsManager.getInstance().removeCache(PlayerConfig.getInstance2().getAppContext(),
                        config.mediaId);
            }
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

    }

    /**
     * Records the target in pendingSeek so applyStartPosition can repeat it on a rebuilt player,
     * then seeks and reports SL_SEEKING. -1, the value getLongValue returns for a bad parameter,
     * is ignored.
     */
    private void seekToPosition(long position) {
        if (getEngine() != null && position != -1) {
            pendingSeek = position;
            getEngine().seekTo(position);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_SEEKING,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
        }
    }

    /**
     * Builds the analytics payload for one event: a VideoInfo with the paused flag, start and
     * timeline latencies, selected quality and volume, plus the ad status, on-screen area,
     * positions and bitrate, all written into analyticsData and sent through dispatchEvent. The
     * first call caches trackId from the engine bitrate until a track selection replaces it, and a
     * zero duration in streamingInfo is filled from the engine. Without an app context nothing is
     * sent.
     */
    private void sendAnalyticsEvent(SlikeEventType slikeEventType, SlikePlayerState slikePlayerState,
                                    Exception exception, ControllablePlayer controllablePlayer, SlikeAnalyticsType slikeAnalyticsType, boolean isPaused) {
        VideoInfo streamData = new VideoInfo();
        streamData.paused = isPaused;
        streamData.loadedPosition = startLatency;
        streamData.bufferedDuration = timelineLatency;

        if (getEngine().getTrackSelectionHelper() != null) {
            streamData.language = getEngine().getTrackSelectionHelper().getSelectedQuality();
        }
        String analyticsForAd = getEngine() != null ? computeAdStatus((int) getEngine().getCurrentPosition(), false) :
                computeAdStatus(0, false);

        if (getEngine() != null) {
            streamData.volume = getEngine().getVolumePercent();
        }

        streamData.adInfo = null;
        if (trackId == -1) {
            trackId = getEngine().getBitrate();
        }
        Context appContext = PlayerConfig.getInstance2().getAppContext();
        if (appContext == null)
            return;

        String viewSize = SlikeUtils.getAreaPercent(appContext, playerView != null ? playerView.getHeight() * playerView.getWidth() : 0);
        if (slikePlayerState == SlikePlayerState.SL_READY && getEngine() != null && getEngine().getStreams() != null) {
            putAnalytics("hasDVR", getEngine().getStreams().hasDVR());
        }
        if (config != null && config.streamingInfo != null && config.streamingInfo.lDuration == 0 && getEngine() != null && getEngine().getDuration() > 0) {
            config.streamingInfo.lDuration = getEngine().getDuration();
        }
        putAnalytics("config", config);
        putAnalytics("evt", slikePlayerState);
        putAnalytics("player", controllablePlayer);
        putAnalytics("playererror", exception != null ? exception.getMessage() : null);
        putAnalytics("trackid", trackId);
        putAnalytics("bandwidth", getEngine().getNetworkType());
        putAnalytics("ps", streamData);
        putAnalytics("satype", slikeAnalyticsType);
        putAnalytics("ha", analyticsForAd);
        putAnalytics("pa", viewSize);
        putAnalytics("total_duration", getEngine().getDuration());
        putAnalytics("current_pos", getEngine().getCurrentPosition());
        putAnalytics("buffered_pos", getEngine().getBufferedPosition());
        putAnalytics("currentbitrate", SlikeUtils.getCurrentBitrate());
        // After dispatch the per-event "evt" key and the one-shot "forSlikeAnalytics" flag are
        // removed, while keys such as "current_state" stay for later events.
        dispatchEvent(slikeEventType, slikePlayerState, analyticsData, "", true);
        analyticsData.remove("forSlikeAnalytics");
        analyticsData.remove("evt");


    }

    /**
     * Captures the view's measured height after its first layout and then unregisters, so later
     * layout passes, including fullscreen ones, do not overwrite it.
     */
    private void setupLayoutListener() {
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fullscreenHeight = playerView.getHeight();
            }
        });
    }

    /**
     * Pushes a live status to the parent as SL_LIVE_STATES, with the message set on the LiveStatus
     * and the status wrapped as the payload's meta under "status_info".
     */
    private void sendLiveStatus(LiveStatus liveStatus, String message) {
        liveStatus.setText(message);
        VideoInfo streamData = new VideoInfo();
        streamData.meta = liveStatus;
        putAnalytics("status_info", streamData);
        dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_LIVE_STATES,
                analyticsData, "", true);

        if (DebugFlags.debugMode)
            Log.d("slike-live", "Callback to parent : " + liveStatus.getIndex());
    }

    /**
     * Switches the countdown overlay to a text-only state for an event that has stopped; does
     * nothing when no countdown view was bound.
     */
    private void showLiveHalted() {
        if (liveCountdownView == null)
            return;
        liveCountdownView.setVisibility(View.VISIBLE);
        countTimerLayout.setVisibility(View.GONE);
        liveHaltStatusText.setVisibility(View.VISIBLE);
        liveHaltStatusText.setText(SlikePlayer.getSlikeStrings().getEventPausedText());
    }

    /**
     * Stops the tick timer and clears the field, which is what lets startProgressTimer create a
     * new one; the field is cleared even if cancelling throws.
     */
    private void cancelProgressTimer() {
        try {
            if (progressTimer == null)
                return;

            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        } catch (Exception ex) {
            progressTimer = null;
        }
    }

    /**
     * Flips fullscreen based on isFullScreen, with dispatchToParent set.
     */
    private void toggleFullscreen() {
        if (getEngine() != null) {
            if (isFullScreen()) exitFullscreen(-1, true);
            else enterFullscreen(-1, true);
        }
    }

    /**
     * True when midrolls are on and not skipped and an unfinished ad queue exists at the current
     * position. With no engine it returns true whenever midrolls are on.
     */
    private boolean hasPendingMidroll() {
        SlikeConfig config = this.config;
        if (config != null && config.isMidrollEnabled == SlikeAdPriority.ON && !config.isSkipAds) {
            if (getEngine() != null) {
                SlikeAdsQueue midIfAny = SlikeAdsManager.getInstance().getAdsAtPosition(this.config.streamingInfo.arrAds,
                        getEngine().getCurrentPosition(), true);
                if (midIfAny == null) return false;
                if (midIfAny.isDone) return false;
            }
            return true;
        }
        return false;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void enterFullscreen(int orientationFlag, boolean dispatchToParent) {
        if (activity == null || context == null || playerView == null || config == null)
            return;

        if (!config.fullscreenOverride) getHandler().post(() -> enterFullscreenLayout());

        if (getEngine() != null) {
            getEngine().setStopped(true);
        }
        sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_FSENTER, null,
                this, SlikeAnalyticsType.S_A_T_MEDIA, dispatchToParent);
    }

    /**
     * Disables and drops the listener, so the next enable request builds a new one.
     */
    private void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
        }

        orientationListener = null;
    }

    /**
     * Hiding the countdown does not reset countdownShown.
     */
    private void setCountdownVisible(boolean v) {
        if (v) {
            if (liveCountdownView != null) liveCountdownView.setVisibility(View.VISIBLE);
            countdownShown = true;
        } else {
            if (liveCountdownView != null) liveCountdownView.setVisibility(View.GONE);
        }
    }

    /**
     * Enables or disables touch gestures when the config allows them. Enabling is skipped while
     * the engine is not playing or is marked secondary-pending; the GestureHandler is created
     * once, with the live flag at that moment, and reused afterwards.
     */
    private void setGestureEnabled(boolean value) {
        try {
            if (!(config == null || config.streamingInfo == null || !config.isGestureEnable)) {
                if (value) {

                    if (getEngine() != null && (getEngine().isSecondaryPending() || !getEngine().isPlaying()))
                        return;

                    if (gestureHandler == null)
                        gestureHandler = new GestureHandler(activity, context, overlayView, surfaceView, config.streamingInfo.isLive, this);
                    gestureHandler.initViews();
                } else {
                    if (gestureHandler != null)
                        gestureHandler.stopGesture();
                }
            }
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

    }

    /**
     * Starts the one-second timer unless one already runs. The TimerTask runs on the timer's own
     * thread, so there it only counts ticks and checks readiness, and posts the real work,
     * runTick, to the controller's handler; nothing is posted until the engine reports ready.
     */
    private void startProgressTimer() {
        if (progressTimer != null) return;
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {

            // One tick of periodic work: keeps the orientation listener in step with system
            // auto-rotate in AUTO_ROTATE mode, asks for a due midroll, sends the heartbeat
            // message, counts played seconds, and triggers cue backup polling and live status
            // polling.
            private void runTick() {

                if (config.autorotationMode.equals(SlikeFullscreenAutoRotationMode.AUTO_ROTATE)) {
                    if (SlikeUtils.isAutoRotateEnabled(context)) {
                        setOrientationListenerEnabled(true);
                    } else {
                        setOrientationListenerEnabled(false);
                    }
                }

                if (getEngine() != null && getEngine().isPlaying()) {

                    if (config != null && config.arrMidRoll != null && config.arrMidRoll.length > 0) {
                        if (config.isMidrollEnabled == SlikeAdPriority.ON) {
                            if (hasPendingMidroll()) {
                                // A midroll is requested only once more than config.adInterval ms
                                // have passed since the last ad finished; the surface is hidden
                                // and the state callback receives code 6 with the current
                                // position.
                                if (((double) (System.currentTimeMillis() - lastAdTimeMillis)) > config.adInterval) {
                                    surfaceView.setVisibility(View.GONE);

                                    if (stateCallback != null) {
                                        stateCallback.onPlayerStateChanged(6,
                                                adPlaying, getEngine().isInBackground(), getPosition());
                                    }
                                }

                            }
                        }
                    }
                    if(uiHandler != null)
                        uiHandler.obtainMessage(1).sendToTarget();
                    // SK_VIDEOPLAYED fires when the count, checked before it is incremented,
                    // equals config.videoPlayed / 1000. Example: 30,000 fires on the 31st playing
                    // tick, when playedSeconds is 30; a value under 1,000 gives 0, which the outer
                    // check excludes, so it does not fire.
                    if (playedSeconds != 0) {
                        if (playedSeconds == (config.videoPlayed / 1000)) {
                            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SK_VIDEOPLAYED, null,
                                    SlikePlayerController.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        }
                    }

                    playedSeconds++;
                }

                // When the cue repository is idle for an intl stream with backup polling on, each
                // tick requests the cue payload from the stream and event URLs and tells the
                // engine that backup polling is active.
                if (cueRepository != null && cueRepository.isIdle() && config.streamingInfo.intl && config.enableCueBackupPoll) {
                    cueRepository.fetchCuePayload(streams.strURL, config.streamingInfo.evtUrl);
                    playbackEngine.setBackupPolling(true);
                }

                // Live-status polling
                if (liveStatusEnabled && pollIntervalSec != 0) {

                    // Polls every pollIntervalSec ticks. Example: an interval of 10 polls at ticks
                    // 10, 20 and 30, adding 10 to pollElapsed each time; handlers that reset
                    // tickCounter restart this count.
                    if ((tickCounter % pollIntervalSec) == 0) {
                        pollElapsed = pollElapsed + pollIntervalSec;
                        checkLiveStatus();
                    }
                }
            }

            @Override
            public void run() {
                tickCounter++;//on every second
                if (getEngine() == null)
                    return;

                if (!getEngine().isPlayerReady()) return;
                getHandler().post(() -> runTick());
            }
        }, 0L, 1000L);
    }

    /**
     * Ignored while the coach mark is visible. Otherwise the listener is created on demand and
     * enabled only when the request is true and the device can detect orientation; every other
     * case disables it.
     */
    private void setOrientationListenerEnabled(boolean b) {
        if (coachMarkView != null && coachMarkView.getVisibility() == View.VISIBLE)
            return;

        if (orientationListener == null) {
            initOrientationListener(b);
        }

        if (orientationListener != null) {
            if (orientationListener.canDetectOrientation() && b) {

                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    /**
     * Replaces any running countdown with one that writes hours, minutes and seconds each second
     * and, on finish, hides the digits and shows the event start text. Does nothing without a
     * bound countdown view.
     */
    private void startCountdown(long millisUntilFinished) {
        cancelCountdown();
        if (liveCountdownView == null)
            return;
        countdownTimer = new CountDownTimer(millisUntilFinished, 1000L) {

            @Override
            public void onFinish() {
                countTimerLayout.setVisibility(View.GONE);
                liveHaltStatusText.setText(SlikePlayer.getSlikeStrings().getEventStartText());
                liveHaltStatusText.setVisibility(View.VISIBLE);
                countdownTimer = null;
                cancelCountdown();
            }

            @Override
            public void onTick(long n2) {
                // Each field shows the remainder within its unit. Example: 3,725,000 ms gives 1
                // hour, 62 minus 60 = 2 minutes and 3,725 minus 3,720 = 5 seconds, shown as 01,
                // 02, 05.
                hourText.setText(String.format("%02d", TimeUnit.MILLISECONDS.toHours(n2)));
                minutesText.setText(String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(n2) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(n2))));
                secondsText.setText(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(n2) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(n2))));
            }

        }.start();
    }

    /**
     * Counterpart of enterFullscreen: posts the layout restore unless fullscreenOverride is set,
     * clears the engine's stopped flag and reports SL_FSEXIT.
     */
    private void exitFullscreen(int orientationFlag, boolean dispatchToParent) {
        if (activity == null || context == null || playerView == null || config == null)
            return;

        if (!config.fullscreenOverride) getHandler().post(() -> restoreFullscreenLayout());
        if (getEngine() != null) {
            getEngine().setStopped(false);
        }

        sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_FSEXIT, null, this,
                SlikeAnalyticsType.S_A_T_MEDIA, dispatchToParent);
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Returns "-2" when streaming info holds an ad queue with units at this position and ads are
     * being skipped, otherwise "1"; sendAnalyticsEvent stores the result under "ha".
     */
    private String computeAdStatus(int currentPos, boolean playNext) {
        String AdStatus = "-2";
        if (config != null && config.streamingInfo != null) {
            SlikeAdsQueue ads = config.streamingInfo.getAdsAtPosition(currentPos, playNext);
            if (ads != null && ads.arrAdsUnit != null && (!ads.arrAdsUnit.get(0).strVastURL.isEmpty() ? config.isSkipAds : config.isSkipAds))
                return AdStatus;
        }
        AdStatus = "1";
        return AdStatus;
    }

    /**
     * Wraps an EventHub dispatch with the "dispatch_to_Parent" flag, so listeners reading
     * analyticsData during the dispatch see the requested value; it goes back to false afterwards.
     */
    private void dispatchEvent(SlikeEventType slikeEventType, SlikePlayerState slikePlayerState, HashMap<String, Object> hashMap, String string, boolean b) {
        putAnalytics("dispatch_to_Parent", b);
        EventHub.dispatch(slikeEventType, slikePlayerState, hashMap, string);
        putAnalytics("dispatch_to_Parent", false);
    }

    private ExoPlayerManager getEngine() {
        return playbackEngine;
    }

    /**
     * Chooses the live status URL: the explicit hurl from streaming info, or else the stream URL
     * with ".m3u8" replaced by ".json", so ".../index.m3u8" becomes ".../index.json". An empty
     * result makes checkLiveStatus send no request.
     */
    private String getStatusUrl() {
        if (config != null && config.streamingInfo != null && !TextUtils.isEmpty(config.streamingInfo.hurl))
            return config.streamingInfo.hurl;

        if (streams != null && !TextUtils.isEmpty(streams.strURL)) {
            return streams.strURL.replace(".m3u8", ".json");
        }

        return "";
    }

    /**
     * The ratio is width times the pixel ratio over height: 1920 by 1080 with pixel ratio 1.0
     * gives about 1.778. A zero dimension falls back to 1 so nothing is divided by zero.
     */
    private void updateAspectRatio(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (getEngine() != null && aspectRatioLayout != null) {
            float aspectRatio = height == 0 || width == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            aspectRatioLayout.setAspectRatio(aspectRatio);
        }
    }

    /**
     * Recreates the handler after handleOnDestroy nulled it; new Handler() binds to the calling
     * thread's looper, so the first caller must run on a thread that has one.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Seek parameters must be a boxed Long; any other type, or null, which fails on unboxing,
     * yields -1, which seekToPosition ignores.
     */
    private long getLongValue(Object millis) {
        try {

            return (Long) millis;
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                Log.d("slike-player", "getLongValue : " + ex.getMessage());
            return -1;
        }
    }

    /**
     * Returns the index of the first renderer that has track groups and whose engine renderer type
     * matches; without a selector, mapping or match it returns 0.
     */
    private int findTrackIndex(int trackType) {

        ExoPlayerManager engine = this.playbackEngine;
        com.google.android.exoplayer2.trackselection.MappingTrackSelector trackSelector = engine.getTrackSelector();


        if (trackSelector == null) return 0;
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return 0;
        int trackIndex = 0;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getTrackGroups(i).length == 0)
                continue;

            if (engine.getRendererType(i) == trackType) {
                trackIndex = i;
                break;
            }
        }

        return trackIndex;
    }

    /**
     * Whole minutes from the synced clock to the event time, rounded down; past, unset or failing
     * times give 0. Example: 150,000 ms ahead is 150 s and 2 minutes; 50,000 ms gives 0, so
     * checkLiveStatus starts no countdown.
     */
    private long minutesUntilStart(long eventTime) {
        if (eventTime <= 0)
            return 0;

        try {
            long diff = eventTime - AnalyticsManager.getInstance()
                    .getSyncedTime(PlayerConfig.getInstance2()
                            .getAppContext());
            if (diff > 0) {
                long seconds = diff / 1000;
                long minutes = seconds / 60;
                if (DebugFlags.debugMode)
                    Log.d("slike-live", "diff : " + diff + " ,seconds : " + seconds + " , minutes: " + minutes);
                return minutes;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Loads the cached resume point for this media when resume is supported, setting resumeFound;
     * otherwise deletes any cache entry. It must run before the source is prepared, because
     * startPlaybackSession passes resumePosition to the engine.
     */
    private void loadResumeState() {
        if (config == null)
            return;

        if (PlayerConfig.getInstance2().getAppContext() == null)
            return;

        try {
            if (config.resumeSupported) {
                Pair pair = AnalyticsManager.getInstance().getCachedPair(PlayerConfig.getInstance2().getAppContext(),
                        config.mediaId);
                if (pair != null) {
                    resumeFound = true;
                    resumePosition = (Long) pair.first;
                }

            } else {
                AnalyticsManager.getInstance().removeCache(PlayerConfig.getInstance2().getAppContext(),
                        config.mediaId);
            }

        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

    }

    /**
     * Requests the live status once per call. It is skipped without network, for non-intl streams,
     * when polling is off, when no status URL exists or while another request is pending. The
     * response sets the polling interval and drives the countdown, the halted view or a retry; an
     * exception while starting the request falls back to retryPlayback.
     */
    private void checkLiveStatus() {
        try {

            if (!SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext()))
                return;

            if (!config.streamingInfo.intl || !liveStatusEnabled)
                return; //dont check any status

            String url = getStatusUrl();
            if (TextUtils.isEmpty(url) || url.equals(""))
                return;


            if (statusRequestInFlight.get())
                return;

            statusRequestInFlight.set(true);

            new ConfigLoader().requestData(PlayerConfig.getInstance2().getAppContext(),
                    url, new ResponseCallback() {
                        @Override
                        public void onError(String err) {
                            if (DebugFlags.debugMode) Log.d("slike-live",
                                    "getStreamStatus : onErrorResponse : " + err);

                            statusRequestInFlight.set(false);

                            // A failed request is reported to the parent as status 2 with an error
                            // message; pollIntervalSec is left unchanged, so polling goes on.
                            LiveStatus no = new LiveStatus(2, 0L);
                            sendLiveStatus(no, "Unexpected error");
                        }

                        @Override
                        public void onResponse(String data) {

                            if (DebugFlags.debugMode)
                                Log.d("slike-live", "getStreamStatus : onResponse" + data);

                            statusRequestInFlight.set(false);


                            if (!TextUtils.isEmpty(data)) {
                                LiveStatus liveStatus = parseLiveStatus(data);

                                if (liveStatus != null) {
                                    liveEndTime = liveStatus.getTime();

                                    // Status -1: polling continues every getBitrates()[0] seconds
                                    // from a fresh tick count, and a countdown starts when none
                                    // was shown for this event time and at least one whole minute
                                    // remains.
                                    if (liveStatus.getIndex() == -1) {

                                        pollIntervalSec = PlayerConfig.getInstance2().getBitrates()[0];
                                        tickCounter = 0;

                                        if (!countdownShown || lastCountdownEnd != liveEndTime) {
                                            //start counter
                                            long tminutes = minutesUntilStart(liveEndTime) * 60L * 1000L;
                                            if (tminutes >= 60_000) {
                                                lastCountdownEnd = liveEndTime;
                                                startCountdown(tminutes);
                                                setCountdownVisible(true);
                                            }
                                        }

                                        // The parent is told only when pollElapsed is non-zero and
                                        // a multiple of getBitrates()[3]. Example: with 30 at that
                                        // index, a pollElapsed of 30 or 60 sends, 45 does not.
                                        if (!(pollElapsed == 0 ||
                                                pollElapsed % PlayerConfig.getInstance2().getBitrates()[3] != 0)) {
                                            sendLiveStatus(liveStatus, SlikePlayer.getSlikeStrings().getEventStartText());
                                        }
                                    } else if (liveStatus.getIndex() == 0) {

                                        // Status 0: polling stops, the halted text is shown and
                                        // the parent receives the ended message.
                                        pollIntervalSec = 0;
                                        showLiveHalted();
                                        sendLiveStatus(liveStatus, SlikePlayer.getSlikeStrings().getLiveEventEnded());

                                    } else if (liveStatus.getIndex() == 1) {

                                        // Status 1: polling stops, the source is prepared again
                                        // and the countdown is removed.
                                        pollIntervalSec = 0;
                                        retryPlayback();
                                        setCountdownVisible(false);
                                        cancelCountdown();
                                        if (DebugFlags.debugMode)
                                            Log.d("slike-live", "Event status running found. Retry the player to play video.");
                                    } else if (liveStatus.getIndex() == 2) {

                                        // Status 2: the same pollElapsed gate switches the
                                        // interval to getBitrates()[2] and informs the parent; an
                                        // interval still below that value is then set to
                                        // getBitrates()[1].
                                        tickCounter = 0;
                                        if (!(pollElapsed % PlayerConfig.getInstance2().getBitrates()[3] != 0 || pollElapsed == 0)) {
                                            pollIntervalSec = PlayerConfig.getInstance2().getBitrates()[2];
                                            sendLiveStatus(liveStatus, SlikePlayer.getSlikeStrings().getLiveEventNotStarted());
                                        }

                                        if (pollIntervalSec < PlayerConfig.getInstance2().getBitrates()[2]) {
                                            pollIntervalSec = PlayerConfig.getInstance2().getBitrates()[1];
                                        }
                                    }

                                }
                            }

                        }
                    });

        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();

            retryPlayback();
        }
    }

    /**
     * Pauses the engine, lets the screen turn off, disables gestures, reports an internal SL_PAUSE
     * and then sends SL_VIDEO_STOPPED to the parent; the secondary-pending flag is left for
     * togglePlayback to manage.
     */
    public void pausePlayback(boolean skipAudioFocus) {
        if (activity != null)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getEngine() != null) {
            getEngine().pause();
            setGestureEnabled(false);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE,
                    null, SlikePlayerController.this, SlikeAnalyticsType.S_A_T_INTERNAL, false);

            // Dispatch INTERNAL EXOplayer & controller's video stop event on parent caller.
            dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEO_STOPPED,
                    analyticsData, "", true);
        }
    }

    /**
     * Keeps the screen on, plays, enables gestures and reports an internal SL_PLAYING followed by
     * SL_VIDEO_STARTED to the parent; live streams then move to the default position.
     */
    public void startPlayback(boolean programmatically) {
        if (activity != null)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getEngine() != null) {
            getEngine().play();
            setGestureEnabled(true);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING,
                    null, this, SlikeAnalyticsType.S_A_T_INTERNAL, false);

            // Dispatch INTERNAL EXOplayer & controller's video start event on parent caller.
            dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEO_STARTED,
                    analyticsData, "", true);
        }

        if (getEngine().isLiveStream()) {
            getEngine().seekToDefault();
        }
    }

    @Override
    public void onTimelineUpdated(Timeline timeline, Object manifest) {
        // time from load start to the first timeline callback
        if (!timelineReceived) {
            timelineLatency = System.currentTimeMillis() - startTimeMillis;
            timelineReceived = true;
        }
    }

    @Override
    public void onFirstFrameShown(){
        if (DebugFlags.debugMode)
            Log.d("slike-live", "onRenderedFirstFrame");

        // The first rendered frame means the stream is showing, so any pending countdown is hidden
        // and cancelled.
        if (liveCountdownView != null && liveCountdownView.getVisibility() == View.VISIBLE) {
            liveCountdownView.setVisibility(View.GONE);
            cancelCountdown();
        }
    }

    /**
     * Prepares the current streams again from resumePosition and reattaches the surface; without
     * network it only shows a short toast. Used by live status recovery, error retries and
     * reloadPlayer.
     */
    public void retryPlayback() {
        if (!SlikeUtils.isNetworkConnected(context)) {
            Toast.makeText(context, SlikePlayer.getSlikeStrings().getInternetUnavailable(), Toast.LENGTH_SHORT).show();
            return;
        }

        if (playbackEngine != null) {
            getEngine().prepareNewSource(context, streams, config.mediaId, surfaceView, resumePosition, this);
            getEngine().setSurface(surfaceView);
        }
    }

    /**
     * Maps engine states 4, 3, 2 and 1 to SL_ENDED, SL_READY, SL_BUFFERING and SL_IDLE, stores
     * each under "current_state" and forwards the raw number to the state callback.
     */
    @Override
    public void onPlaybackStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 4:
                SlikePlayerState slikePlayerState = SlikePlayerState.SL_ENDED;
                // A repeated end report is dropped, so completion analytics and callbacks run once
                // until the state changes.
                if (slikePlayerState.equals(analyticsData.get("current_state")))
                    return;

                setGestureEnabled(false);
                pendingSeek = -1;
                putAnalytics("current_state", slikePlayerState);
                sendAnalyticsEvent(SlikeEventType.MEDIA, slikePlayerState,
                        null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                // SL_ALLCOMPLETED goes out here only when ads are skipped or the engine is in
                // background; otherwise update sends it when SL_CONTENT_RESUME arrives after the
                // end.
                if (config.isSkipAds || getEngine().isInBackground()) {
                    sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ALLCOMPLETED,
                            null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                }

                if (getEngine() != null && getEngine().getTrackSelectionHelper() != null)
                    getEngine().getTrackSelectionHelper().hide();

                if (stateCallback != null)
                    stateCallback.onPlayerStateChanged(4,
                            adPlaying, getEngine().isInBackground(), getPosition());

                return;
            case 3:
                // Start latency is measured once, from startTimeMillis to the first READY, and the
                // mark is zeroed so later READY states do not measure again.
                if (startLatency == 0) {
                    startLatency = (int) (System.currentTimeMillis() - startTimeMillis);
                    startTimeMillis = 0;
                }

                setGestureEnabled(true);
                SlikePlayerState state = SlikePlayerState.SL_READY;
                putAnalytics("current_state", state);
                // SL_READY is sent only until SL_START has been reported, so rebuffering after the
                // start does not repeat it.
                if (!startReported) {
                    sendAnalyticsEvent(SlikeEventType.MEDIA, state,
                            null, this, SlikeAnalyticsType.S_A_T_INTERNAL, false);
                }

                if (stateCallback != null)
                    stateCallback.onPlayerStateChanged(3,
                            adPlaying, getEngine().isInBackground(), getPosition());

                // The click listener is attached 500 ms after READY, and the NEXT/PREVIOUS handler
                // in update removes it, so SL_PARENTCLICKED is reported only once a video is
                // ready.
                View fv = playerView;
                getHandler().postDelayed(() -> bindClickListener(fv), 500);

                return;
            case 2:
                setGestureEnabled(false);
                SlikePlayerState buffering = SlikePlayerState.SL_BUFFERING;
                putAnalytics("current_state", buffering);
                sendAnalyticsEvent(SlikeEventType.MEDIA, buffering,
                        null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);

                // Without persistent resume, the position at each buffering start is kept in
                // memory for later rebuilds.
                if (!config.resumeSupported && controlsListener != null)
                    resumePosition = getPosition();

                if (stateCallback != null)
                    stateCallback.onPlayerStateChanged(2,
                            adPlaying, getEngine().isInBackground(), getPosition());

                return;
            case 1:
                putAnalytics("current_state", SlikePlayerState.SL_IDLE);

                if (stateCallback != null)
                    stateCallback.onPlayerStateChanged(1,
                            adPlaying, getEngine().isInBackground(), getPosition());
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoadingStateChanged(boolean playWhenReady) {
    }

    @Override
    public void onPositionJumped() {

    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @Override
    public long getBufferedPosition() {
        if (getEngine() != null) {
            return getEngine().getBufferedPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (getEngine() != null) {
            return getEngine().getDuration();
        }
        return 0;
    }

    @Override
    public float getPlaybackSpeed() {
        if (getEngine() != null) {
            return getEngine().getPlaybackSpeedValue();
        }
        return 0;
    }

    @Override
    public int getPlaybackState() {
        if (getEngine() != null) {
            return getEngine().getPlaybackState();
        }
        // With no engine it reports 1, the value onPlaybackStateChanged treats as idle.
        return 1;
    }

    @Override
    public SlikePlayerType getPlayerType() {
        return null;
    }

    @Override
    public long getPosition() {
        if (getEngine() != null) {
            return getEngine().getCurrentPosition();
        }
        return 0;
    }

    @Override
    public float getVolume() {
        return getEngine() != null ? getEngine().getPlayerVolume() : 0.0f;
    }

    /**
     * Returns false when the back press was consumed (closing a visible popup first, else leaving
     * fullscreen) and true to let the host handle it; other keys return true.
     */
    @Override
    public boolean handleKeyboard(KeyEvent keyEvent, double keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupContainer != null && popupContainer.getVisibility() == View.VISIBLE) {
                popupContainer.setVisibility(View.GONE);
                return false;
            } else if (this.isFullScreen()) {
                SlikePlayerController.this.exitFullscreen(-1, false);
                return false;
            }
        }
        return true;
    }

    /**
     * Tears down in order: exit analytics unless sharing, timer, engine, heartbeat handler and
     * orientation listener, then SL_ONDESTROY while the map and engine are still usable, EventHub
     * unregistration, and finally the handler, context, activity, cue repository and live polling
     * state. With activity and context nulled the instance cannot be reused.
     */
    @Override
    public void handleOnDestroy(boolean isSharing) {
        if (!isSharing)
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_EXIT,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);

        cancelProgressTimer();
        if (getEngine() != null) {
            getEngine().release();
            putAnalytics("current_state", SlikePlayerState.SL_NOTINIT);
        }
        if(uiHandler != null){
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        disableOrientationListener();
        resumePosition = 0;
        // The "forSlikeAnalytics" flag is set false for the next event only; sendAnalyticsEvent
        // removes it after dispatch.
        analyticsData.put("forSlikeAnalytics", false);
        sendAnalyticsEvent(SlikeEventType.ACTIVITY, SlikePlayerState.SL_ONDESTROY,
                null, null, SlikeAnalyticsType.S_A_T_INTERNAL, false);
        EventHub.removeObserver(this);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (context != null)
            context = null;
        if (activity != null)
            activity = null;
        if (cueRepository != null)
            cueRepository.release();
        cueRepository = null;
        pollIntervalSec = 0;
        timelineReceived = false;
        timelineLatency = 0;
    }

    /**
     * Pauses unless the engine is marked secondary-pending, the video has ended or an ad runs;
     * captures the position before the engine is released, reports SL_ONPAUSE and stops the timer.
     */
    @Override
    public void handleOnPause() {
        if (getEngine() != null && !getEngine().isSecondaryPending()
                && ((analyticsData == null || !analyticsData.containsKey("current_state")
                || !SlikePlayerState.SL_ENDED.equals(analyticsData.get("current_state")))
                && !adPlaying))
            getEngine().pause();

        this.resumePosition = this.getPosition();
        this.analyticsData.put("forSlikeAnalytics", false);
        sendAnalyticsEvent(SlikeEventType.ACTIVITY, SlikePlayerState.SL_ONPAUSE,
                null, null, SlikeAnalyticsType.S_A_T_INTERNAL, false);
        this.cancelProgressTimer();

        // Unfinished content is released, unless an ad is playing, and marked SL_NOTINIT, which
        // handleOnResume and onPlayerCreated read to rebuild and autostart; the resume point is
        // persisted last so it uses the captured position.
        if (!SlikePlayerState.SL_ENDED.equals(analyticsData.get("current_state"))) {
            if (getEngine() != null && !adPlaying)
                getEngine().release();
            putAnalytics("current_state", SlikePlayerState.SL_NOTINIT);
        }

        saveResumePosition();
    }

    /**
     * Refreshes the app context, restores a muted volume after 50 ms and rebuilds the source when
     * a state was recorded, content has not ended and no ad runs. It then reports SL_ONRESUME,
     * restarts the timer and shows the poster if canNotifyCallback allows.
     */
    @Override
    public void handleOnResume(Context context) {
        PlayerConfig.getInstance2().setAppContext(context);

        if (getEngine() == null || config == null || config.streamingInfo == null)
            return;

        getHandler().postDelayed(() -> restoreVolume(), 50);

        if (this.analyticsData.get("current_state") != null && !SlikePlayerState.SL_ENDED.equals(analyticsData.get("current_state")) && !adPlaying) {

            if (this.config.streamingInfo.isClipped) {
                getEngine().load(this.context, streams, this.config.mediaId, this, config.clipStart,
                        config.clipEnd, config.streamingInfo.isClipped, this);
            } else {
                getEngine().prepareNewSource(this.context, streams, this.config.mediaId, this.surfaceView, this.resumePosition, this);
            }
        }
        if (this.getEngine() != null && !this.getEngine().isSecondaryPending()) {
            if (this.analyticsData != null) {
                SlikePlayerState.SL_ENDED.equals(this.analyticsData.get("current_state"));
            }
        }

        this.analyticsData.put("forSlikeAnalytics", false);
        sendAnalyticsEvent(SlikeEventType.ACTIVITY, SlikePlayerState.SL_ONRESUME,
                null, null, SlikeAnalyticsType.S_A_T_INTERNAL, true);
        startProgressTimer();

        if (stateCallback != null && canNotifyCallback())
            stateCallback.setPosterVisibility(View.VISIBLE);
    }

    @Override
    public boolean isAdInProgress() {
        return adPlaying;
    }

    @Override
    public boolean isFullScreen() {
        if (getEngine() != null) {
            return getEngine().isPaused();
        }
        return false;
    }

    @Override
    public boolean isLive() {
        return getEngine() != null && getEngine().isLiveStream();
    }


    @Override
    public boolean isPlaying() {
        if (getEngine() != null) {
            return getEngine().isPlaying();
        }
        return false;
    }

    /**
     * Classifies a playback error: only HTTP 404 errors or a stuck HLS playlist on a live stream
     * count as recoverable, and local streams are treated as offline. The error code is 11 without
     * network and 5 otherwise.
     */
    @Override
    public void onPlaybackError(ExoPlaybackException error) {
        if (getEngine().getTrackSelectionHelper() == null) return;
        boolean isHttpError = error.getCause() instanceof HttpDataSource.HttpDataSourceException;
        boolean isFatal = true;
        // Operator precedence groups this as an HTTP error whose message holds "Response code:
        // 404", or else a stuck playlist exception.
        boolean isPlaylistStuck = isHttpError && error.getMessage() != null && error.getMessage().contains("Response code: 404")
                || error.getCause() instanceof HlsPlaylistTracker.PlaylistStuckException;
        boolean isNetworkAvailable = SlikeUtils.isNetworkConnected(context);
        if (streams.isLocal()) isNetworkAvailable = false;
        // a missing or stuck live playlist is retried instead of reported
        if (config.streamingInfo.isLive && isPlaylistStuck) isFatal = false;
        int error_code = !isNetworkAvailable ? 11 : 5;
        putAnalytics("error_code", error_code);

        // Recoverable with network: in live-status mode the loader is shown and the status URL
        // decides what happens next; otherwise the engine is released and playback retried after
        // one second on the main thread.
        if (!isFatal && isNetworkAvailable) {

            if (liveStatusEnabled) {
                if (DebugFlags.debugMode)
                    Log.e("slike-live", "onPlayerError : getStreamStatus");
                if (this.stateCallback != null)
                    this.stateCallback.setLoaderVisibility(View.VISIBLE);

                checkLiveStatus();
            } else {
                if (DebugFlags.debugMode)
                    Log.e("slike-live", "onPlayerError : retry");

                getEngine().release();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryPlayback();
                    }
                }, 1000);
            }
        } else {

            // Unrecoverable: the host's callback receives the code after the position is saved for
            // a later retry; without a callback reportError releases the engine and sends
            // SL_ERROR.
            if (stateCallback != null) {
                resumePosition = getPosition();
                stateCallback.onError(error_code);
            } else {
                reportError(error_code);
            }


        }
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the player view count: the overlay is hidden and SL_PARENTCLICKED is sent
        // with "parent_clickd_state" true unless the engine is marked secondary-pending.
        if (view == playerView) {

            if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                overlayView.setVisibility(View.GONE);
            }
            boolean isPlaying = !getEngine().isSecondaryPending();
            putAnalytics("parent_clickd_state", isPlaying);
            analyticsData.put("forSlikeAnalytics", false);
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PARENTCLICKED,
                    null, null, SlikeAnalyticsType.S_A_T_INTERNAL, false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // AUTO_ROTATE mode returns without touching layout. Otherwise a change to portrait sets
        // the height to fill the parent when isFullScreen reports true, or to fullscreenHeight.
        if (config.autorotationMode.equals(SlikeFullscreenAutoRotationMode.AUTO_ROTATE))
            return;

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = playerView.getLayoutParams();

            if (isFullScreen())
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            else
                params.height = fullscreenHeight;

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);

            playerView.invalidate();
            playerView.requestLayout();

        }

        if (DebugFlags.debugMode)
            Log.d("slike-player", "" + newConfig.orientation);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        // Only the first size report sets the aspect ratio, because videoAspect leaves its -1
        // starting value afterwards.
        if (videoAspect != -1.0f) return;
        videoAspect = pixelWidthHeightRatio;

        if (DebugFlags.debugMode)
            Log.d("slike-player", "" + pixelWidthHeightRatio);

        updateAspectRatio(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    private float videoAspect = -1.0f;

    @Override
    public void onTrackSelectionChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

        // Reads the helper's saved selection under "rid", "tgroup" and "so" and applies it through
        // updateTrackSelection, which refreshes trackId for analytics.
        HashMap out = getEngine().getTrackSelectionHelper().saveState();
        updateTrackSelection(((Integer) out.get("rid")), ((TrackGroupArray) out.get("tgroup")),
                ((DefaultTrackSelector.SelectionOverride) out.get("so")));
    }

    public void selectQuality(int position) {
        getEngine().getTrackSelectionHelper().selectQuality(position);
    }

    /**
     * Entry point for a new video. Without streaming info it loads the config first and returns
     * here through onConfigLoaded. Otherwise the config is stored, live-status polling follows
     * PlayerConfig, engine flags follow the live and intl settings, a CueRepository is created
     * only for a non-empty media id, ads are skipped when no ad container was bound, request
     * analytics are sent and the playback session starts.
     */
    @Override
    public void playVideo(SlikeConfig slikeConfig) {
        if (slikeConfig == null) return;
        if (slikeConfig.streamingInfo == null) {
            fetchConfig(slikeConfig);
            return;
        }

        this.config = slikeConfig;
        this.liveStatusEnabled = PlayerConfig.getInstance2().isBgAllowed();
        if (playbackEngine != null) {
            playbackEngine.setLocked(config.streamingInfo.isLive);
            playbackEngine.setRetryLimitEnabled(liveStatusEnabled);
        }
        if (playbackEngine != null && config.streamingInfo != null) {
            playbackEngine.setFailOnStuckPlaylist(config.streamingInfo.intl);
        }
        if (!TextUtils.isEmpty(config.mediaId)) {
            this.cueRepository = new CueRepository(this.config);
        } else if (DebugFlags.debugMode) {
            Log.e("SlikeExoPlayer", "slikeConfig.mediaId empty, CueRepository not initialized");
        }
        if (adContainer == null) {
            config.isSkipAds = true;
        }

        sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEOREQUEST,
                null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
        if (!config.isSkipAds) {
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ADREQUESTED,
                    null, this, SlikeAnalyticsType.S_A_T_INTERNAL, false);
        }
        playedSeconds = 0;
        startPlaybackSession();

    }

    @Override
    public void reloadPlayer() {
        if (getEngine() != null)
            retryPlayback();
    }

    @Override
    public void seekTo(long milliseconds, boolean scrolling) {

        // The scrolling flag is ignored; every call seeks at once.
        seekToPosition(milliseconds);
    }

    /**
     * Replaces any previous control view; the receiver must also be a View and controlContainer
     * must already be bound. The current config is pushed to it, so calling after playVideo gives
     * it real data.
     */
    @Override
    public void setControl(ControlDataReceiver controlDataReceiver) {

        if (controlContainer != null)
            controlContainer.removeAllViews();

        controlView = controlDataReceiver;
        View view = (View) controlDataReceiver;
        controlContainer.addView(view);
        controlView.setControlData(config);
    }

    @Override
    public void setDeviceVolume(float volume) {

        // Negative volumes are ignored; unlike setVolume this leaves savedVolume unchanged.
        if (volume < 0)
            return;

        getEngine().setVolume(volume);
    }

    @Override
    public void setParent(ViewGroup viewGroup) {

    }

    @Override
    public void setPlaybackSpeed(float speed) {

        if (getEngine() != null) {
            getEngine().setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setResizeMode(int resizeMode) {

    }

    @Override
    public void setVolume(float volume) {

        // The volume is remembered even without an engine, so restoreVolume can reapply it after a
        // mute.
        if (getEngine() != null) {
            getEngine().setPlayerVolume(volume);
        }

        savedVolume = volume;
    }

    @Override
    public void showFullscreen(boolean dofullscreen, boolean dispatchToParent) {

        if (dofullscreen) enterFullscreen(-1, dispatchToParent);
        else exitFullscreen(-1, dispatchToParent);
    }

    @Override
    public void showMediaControl(boolean show) {
        // Control visibility is announced without the analytics map and with the parent flag off.
        if (show)
            dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_CONTROLSHOW,
                    null, "", false);
        else
            dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_CONTROLHIDDEN,
                    null, "", false);
    }

    /**
     * Routes events from controls, ads and media to the handlers below; events are matched by type
     * and state, and only the first matching branch runs.
     */
    @Override
    public void update(Observable observable, Object response) {

        PlayerEvent playerEvent = (PlayerEvent) response;


        if (playerEvent == null) return;
        // The first MEDIA SL_PLAYING after a start or replay becomes a single SL_START.
        if (!startReported && (playerEvent.getType() == SlikeEventType.MEDIA && playerEvent.getState() == SlikePlayerState.SL_PLAYING)) {
            startReported = true;
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_START,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
        }

        if (playerEvent.getType() == SlikeEventType.CONTROL && playerEvent.getState() == SlikePlayerState.SL_PLAY) {
            togglePlayback();
        } else if (playerEvent.getType() == SlikeEventType.CONTROL && playerEvent.getState() == SlikePlayerState.SL_FULLSCREEN) {
            // Only an explicit "external_click" of false toggles fullscreen; a missing key or true
            // leaves it to the host.
            if (playerEvent.getParams() != null && playerEvent.getParams().containsKey("external_click") && !(boolean) playerEvent.getParams().get("external_click")) {
                toggleFullscreen();
            }
        } else if (playerEvent.getType() == SlikeEventType.CONTROL && playerEvent.getState() == SlikePlayerState.SL_SEEKED) {
            if (playerEvent.getParams() != null) {
                // Seeking to exactly the duration first resumes play, then seeks; the -1 from a
                // bad parameter is ignored by seekToPosition.
                if (getLongValue(playerEvent.getParams().get("seek_progress")) == getEngine().getDuration()) {
                    getEngine().play();
                }
                seekToPosition(getLongValue(playerEvent.getParams().get("seek_progress")));
            }
        } else if (playerEvent.getType() == SlikeEventType.AD && playerEvent.getState() == SlikePlayerState.SL_CONTENT_RESUME) {
            // An ad finished: the parent is told, the time is recorded for midroll spacing, ad
            // views are cleared and the video surface reappears.
            dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_CONTENT_RESUME_PARENT,
                    analyticsData, "", true);
            lastAdTimeMillis = System.currentTimeMillis();
            adPlaying = false;
            if (adContainer != null) adContainer.removeAllViews();
            if (surfaceView != null) surfaceView.setVisibility(View.VISIBLE);
            // If content had already ended, the callback gets 5 and SL_ALLCOMPLETED is sent.
            // Otherwise a ready engine is released and marked SL_NOTINIT when PlayerConfig reports
            // foreground, or played when it does not, and an engine that is not ready is only
            // marked SL_NOTINIT.
            if (analyticsData != null && SlikePlayerState.SL_ENDED.equals(analyticsData.get("current_state"))) {
                if (stateCallback != null) {
                    stateCallback.onPlayerStateChanged(5, adPlaying, getEngine().isInBackground(), getPosition());
                    sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ALLCOMPLETED,
                            null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                }
            } else if (getEngine() != null) {
                if (getEngine().isPlayerReady()) {
                    if (PlayerConfig.getInstance2().isForeground()) {
                        if (getEngine() != null) {
                            getEngine().release();
                            putAnalytics("current_state", SlikePlayerState.SL_NOTINIT);
                        }
                    } else {
                        getEngine().play();
                    }
                } else {
                    putAnalytics("current_state", SlikePlayerState.SL_NOTINIT);
                }

            }
        } else if (playerEvent.getType() == SlikeEventType.AD && playerEvent.getState() == SlikePlayerState.SL_CONTENT_PAUSE) {
            if (getEngine() != null) {
                getEngine().pause();
            }
        } else if (playerEvent.getType() == SlikeEventType.CONTROL && playerEvent.getState() == SlikePlayerState.SL_QUALITYCHANGE) {

            // A "custom_bitrate" value of true sends the override list to the parent as
            // QUALITYLIST; anything else shows the built-in quality popup.
            if (playerEvent.getParams() != null && playerEvent.getParams().containsKey("custom_bitrate") && (boolean) playerEvent.getParams().get("custom_bitrate")) {
                updateQualityList(true);
            } else {
                updateQualityList(false);
            }
        } else if (playerEvent.getType() == SlikeEventType.MEDIA && playerEvent.getState() == SlikePlayerState.SL_ERROR) {

            if (stateCallback != null && playerEvent.getParams() != null) {
                if (controlsListener != null)
                    resumePosition = getPosition();
                stateCallback.onError((Integer) playerEvent.getParams().get("error_code"));
            }
        } else if (playerEvent.getType() == SlikeEventType.CONTROL && playerEvent.getState() == SlikePlayerState.SL_SHARE) {
            // Mutes the player only; savedVolume keeps the old level, so restoreVolume in
            // handleOnResume brings it back.
            if (getEngine() != null) getEngine().setPlayerVolume(0);
        } else if (playerEvent.getType() == SlikeEventType.AD && playerEvent.getState() == SlikePlayerState.SL_ADREQUESTED) {
            // Marks an ad as playing and sets the loader from "loader_init_visibility", hidden
            // when that key is absent or false.
            adPlaying = true;
            boolean value = playerEvent != null && playerEvent.getParams() != null && playerEvent.getParams().containsKey("loader_init_visibility") && (boolean) playerEvent.getParams().get("loader_init_visibility");
            if (stateCallback != null) {
                stateCallback.setLoaderVisibility(!value ? View.GONE : View.VISIBLE);
            }
        } else if (playerEvent.getType() == SlikeEventType.AD && playerEvent.getState() == SlikePlayerState.SL_ADPROGRESS) {
            if (playerEvent != null && playerEvent.getParams() != null &&
                    playerEvent.getParams().containsKey("current_pos")
                    && stateCallback != null && (int) playerEvent.getParams().get("current_pos") > 0) {
                stateCallback.setLoaderVisibility(View.GONE);
            }
        } else if (playerEvent.getType() == SlikeEventType.CONTROL && (playerEvent.getState() == SlikePlayerState.SL_NEXT ||
                playerEvent.getState() == SlikePlayerState.SL_PREVIOUS)) {

            // Switching videos resets the init status and detaches the click listener until the
            // next READY binds it again.
            if (stateCallback != null)
                stateCallback.setInitStatus(1);
            if (playerView != null) {
                playerView.setOnClickListener(null);
            }

        } else if (playerEvent.getType() == SlikeEventType.AD && (playerEvent.getState() == SlikePlayerState.SL_LOADERVISIBILITY)) {
            // Acts only when "loader_visibility" is present and false: the ad container is shown
            // and the loader hidden.
            if (!(playerEvent == null || playerEvent.getParams() == null
                    || !playerEvent.getParams().containsKey("loader_visibility")
                    || (boolean) playerEvent.getParams().get("loader_visibility")
            )) {
                if (adContainer != null)
                    adContainer.setVisibility(View.VISIBLE);

                if (stateCallback != null)
                    stateCallback.setLoaderVisibility(View.GONE);
            }

        } else if (playerEvent.getType() == SlikeEventType.MEDIA && playerEvent.getState() == SlikePlayerState.SL_DIALOGDISSMISS) {

            // Controls are shown again after a dialog closes only while the engine is marked
            // secondary-pending.
            if (getEngine() != null && getEngine().isSecondaryPending()) {
                dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_CONTROLSHOW,
                        null, "", false);
            }
        } else if (playerEvent.getType() == SlikeEventType.CONTROL &&
                playerEvent.getState() == SlikePlayerState.SL_GET_NEXT_PLAYLIST_DATA) {
            if (stateCallback != null) {
                stateCallback.getNextVideoData();
            }
        } else if (playerEvent.getType() == SlikeEventType.CONTROL &&
                playerEvent.getState() == SlikePlayerState.SL_DVR_SWITCH) {
            getEngine().switchToSecondary();
        } else if (playerEvent.getType() == SlikeEventType.CONTROL &&
                playerEvent.getState() == SlikePlayerState.SL_LIVE_SWITCH) {
            getEngine().switchToPrimary();
        }
    }

    public void updateTrackSelection(int rendererId, TrackGroupArray tracks, DefaultTrackSelector.SelectionOverride override) {

        // Applies the selection and keeps the resulting id as trackId for analytics.
        trackId = getEngine().selectTrack(rendererId, tracks, override);
        if (DebugFlags.debugMode)
            Log.d(">>> ", "updateTrackSelection: trackID " + trackId);
    }

    /**
     * Needs a ready engine and mapped track info, otherwise does nothing. With overrideQual the
     * overrides for the video renderer are sent to the parent; otherwise the helper shows its
     * popup in popupContainer and SL_QUALITYLIST is reported.
     */
    public void updateQualityList(boolean overrideQual) {

        if (!getEngine().isPlayerReady()) return;
        if (!(getEngine().getTrackSelectionHelper() == null || getEngine().getTrackSelector() == null || getEngine().getTrackSelector().getCurrentMappedTrackInfo() == null)) {
            if (overrideQual) {

                HashMap<Integer, DefaultTrackSelector.SelectionOverride> ol =
                        getEngine().getTrackSelectionHelper().getOverrides(getEngine().getTrackSelector().getCurrentMappedTrackInfo(),
                                findTrackIndex(trackTypeVideo));

                VideoInfo streamData = new VideoInfo();
                streamData.trackOverrides = ol;
                putAnalytics("status_info", streamData);
                dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.QUALITYLIST,
                        analyticsData, "", true);
            } else {
                getEngine().getTrackSelectionHelper().show(activity, config,
                        getEngine().getTrackSelector().getCurrentMappedTrackInfo(),
                        findTrackIndex(trackTypeVideo), popupContainer);

                sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_QUALITYLIST, null,
                        null, SlikeAnalyticsType.S_A_T_INTERNAL, true);
            }

        }

    }

    /**
     * Supplies every view the controller uses and must run before playback. The player view that
     * is resized and clicked is the controllable player itself when an aspect layout is given,
     * otherwise the surface's parent. The countdown children are looked up once here, and the
     * first layout pass replaces the starting fullscreenHeight with the measured height.
     */
    public void bindViews(ControllablePlayer controllablePlayer, PlayerCallbacks playerCallbacks,
                          SurfaceView videoView, FrameLayout controlContainer, FrameLayout adContainer,
                          View overlayView, FrameLayout popupContainer, FrameLayout coachContainer,
                          View liveCountdownView,
                          AspectRatioFrameLayout aspectRatioLayout) {

        this.controlsListener = controllablePlayer;
        videoView.setVisibility(View.VISIBLE);

        this.stateCallback = playerCallbacks;
        if (aspectRatioLayout != null)
            this.playerView = ((View) controllablePlayer);
        else
            this.playerView = ((View) videoView.getParent());

        this.fullscreenHeight = playerView.getLayoutParams().height;
        this.surfaceView = videoView;
        this.controlContainer = controlContainer;
        this.adContainer = adContainer;
        this.overlayView = overlayView;
        this.popupContainer = popupContainer;
        this.coachMarkView = coachContainer;
        this.aspectRatioLayout = aspectRatioLayout;
        this.liveCountdownView = liveCountdownView;

        if (liveCountdownView != null) {
            countTimerLayout = liveCountdownView.findViewById(R.id.layoutCountTimer);
            hourText = liveCountdownView.findViewById(R.id.tvTimerHour);
            minutesText = liveCountdownView.findViewById(R.id.tvTimerMinutes);
            secondsText = liveCountdownView.findViewById(R.id.tvTimerSecond);
            liveHaltStatusText = liveCountdownView.findViewById(R.id.tvLiveHaltStatus);
        }

        setupLayoutListener();
    }

    /**
     * Lets the host set the restore height while entering fullscreen itself; the engine is marked
     * stopped and SL_FSENTER goes straight to EventHub without the analytics map.
     */
    public void setFullscreenHeight(int value) {
        fullscreenHeight = value;
        getEngine().setStopped(true);
        EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_FSENTER, null, "");
    }

    /**
     * Feeds the autoplay decision in onPlayerCreated: while ads are not ready, content may start
     * on its own.
     */
    public void setAdsReady(boolean adsReady) {
        this.adsReady = adsReady;
    }

    @Override
    public void onSubtitlesChanged(List<com.google.android.exoplayer2.text.Cue> cueGroup) {
        // Empty cue lists are ignored; others go to the cue repository when one exists.
        if (cueGroup.isEmpty())
            return;
        if (cueRepository != null)
            cueRepository.onSubtitleCues(cueGroup);
    }

    @Override
    public void onPlayerCreated() {

        if (getEngine() == null) return;
        // Playing needs one of ispr, skipped ads, ads not ready or state SL_NOTINIT, and also
        // autoplay or an uncached positive resume position, with the engine not secondary-pending
        // and PlayerConfig not reporting foreground.
        boolean startPlayback = (config.ispr || config.isSkipAds || !adsReady || SlikePlayerState.SL_NOTINIT.equals(analyticsData.get("current_state")))
                && ((config.isAutoPlay || (!resumeFound && resumePosition > 0)) && !getEngine().isSecondaryPending() && !PlayerConfig.getInstance2().isForeground());

        if (DebugFlags.debugMode) Log.d("slike-player", "onPlayerCreated b: " + startPlayback);
        if (startPlayback) {
            getEngine().play();
        } else {

            // Otherwise the engine pauses, and when PlayerConfig reports foreground it is released
            // and setup stops before the surface is attached. In the other cases the surface is
            // attached, the start position is applied after 500 ms and the poster hidden when
            // canNotifyCallback allows.
            getEngine().pause();
            if (PlayerConfig.getInstance2().isForeground())
                if (getEngine() != null) {
                    getEngine().release();
                    return;
                }
        }
        getEngine().setSurface(surfaceView);
        getHandler().postDelayed(() -> applyStartPosition(), 500);
        if (stateCallback != null && canNotifyCallback())
            stateCallback.setPosterVisibility(View.GONE);
    }

    /**
     * Order matters: the resume state and streams are loaded before the source is prepared with
     * resumePosition, the timer starts before loading so polling can begin, and startTimeMillis is
     * taken after preparing, which is where both latency measurements start. Clipped media loads
     * with its clip bounds, other media as a new source. Exceptions are only printed in debug
     * mode.
     */
    public void startPlaybackSession() {
        try {

            loadResumeState();
            loadStreamUrl();

            if (SlikeUtils.isAutoRotateEnabled(context) && config.autorotationMode.equals(SlikeFullscreenAutoRotationMode.AUTO_ROTATE))
                setOrientationListenerEnabled(true);

            startProgressTimer();

            if (this.config.streamingInfo.isClipped) {
                getEngine().load(this.context, streams, this.config.mediaId, this, config.clipStart, config.clipEnd, config.streamingInfo.isClipped, this);
            } else {
                getEngine().prepareNewSource(this.context, streams, this.config.mediaId, this.surfaceView, this.resumePosition, this);
            }
            sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED,
                    null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);


            startTimeMillis = System.currentTimeMillis();

        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();

        }
    }
}
