/*
 * Hosts a YouTube Android Player API player inside a support fragment and exposes it through the
 * ControllablePlayer interface, turning YouTube callbacks into Slike events on EventHub. playVideo
 * stores the SlikeConfig; when the view is created, init adds a YouTubePlayerSupportFragment as a
 * child and initializes it with the API key. onInitializationSuccess then cues the configured
 * media id or stream URL and attaches the state, playback and fullscreen listeners. Every event
 * goes through sendEvents, which fills one shared HashMap with config, state, position, volume and
 * view-area data before dispatch. A one-second Timer, started on load or play and stopped on
 * pause, end, stop or teardown, reports playing progress and a one-off played-threshold event.
 */
package in.slike.player.yt;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.Action2;
import in.slike.player.core.interfaces.BooleanCheck;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.interfaces.Marker;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceStreamType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the YouTube initialization, fullscreen and playback listener interfaces itself, so
 * this one instance receives those callbacks once registered in init and onInitializationSuccess;
 * the player state-change callbacks go to the separate mPlayerStateChangeListener field instead.
 */
public class SlikeYTFragment extends Fragment implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, ControllablePlayer, YouTubePlayer.PlaybackEventListener {

    /**
     * Before Gingerbread only fixed portrait is available; from Gingerbread on, sensor portrait
     * lets the screen follow the device between upright and upside-down portrait.
     */
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    /**
     * Request code passed with the error dialog shown for user-recoverable initialization
     * failures.
     */
    private final int RECOVERY_DIALOG_REQUEST = 1;
    private SlikeConfig slikeConfig;
    /**
     * Null until the first non-restored onInitializationSuccess and again after handleOnDestroy;
     * every use in this class checks it first.
     */
    private YouTubePlayer YPlayer;
    private View view;
    private Timer timer;
    private LinearLayout baseLayout;
    private boolean isFullscreen = false;
    /**
     * Playback position in milliseconds captured when the played-threshold event fires;
     * timerHandler compares the live position against it, and sendEvents reports it as current_pos
     * for that event. It starts at 0.
     */
    private long nCurrentTime = 0;
    /**
     * Last state reported by the playback callbacks; an SL_ENDED value makes the next
     * onVideoStarted or onPlaying report a replay.
     */
    private SlikePlayerState lastPlayerStatus;
    private boolean isFullScreen = false; //fullscreen logic
    /**
     * One map reused for every dispatched event: keys are overwritten on each sendEvents call,
     * never cleared, so a key set by an earlier event stays until replaced.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * videoLoadTime is the wall-clock start of player initialization, and timeToLaodVideo is the
     * measured milliseconds until it succeeded; sendEvents reports the latter as the loaded
     * position.
     */
    private long videoLoadTime = 0, timeToLaodVideo = 0;
    /**
     * videoPlayedCounter counts timer ticks on which the position moved; timerInretval is the tick
     * period in milliseconds and also divides the played threshold.
     */
    private int videoPlayedCounter = 0, timerInretval = 1000;
    /**
     * Set by the first onLoaded and never cleared, so the loaded event and autoplay happen once
     * per fragment instance.
     */
    private boolean isLoaded = false;
    /**
     * Non-null from init until teardown; both initialization callbacks treat null as a sign that
     * the fragment has been torn down.
     */
    private YouTubePlayerSupportFragment youTubePlayerSupportFragment = null;
    int controlFlags;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Requires the inflated view to sit in a FrameLayout, since its layout params are cast to
     * FrameLayout.LayoutParams; any other parent throws ClassCastException. Outside fullscreen,
     * the base layout lays children side by side in landscape and stacks them in portrait.
     */
    private void doLayout() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

        if (isFullScreen) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fullscreen forces portrait and sets bit 4 in controlFlags, the value read from the
            // player's getFullscreenControlFlags().
            getActivity().setRequestedOrientation(PORTRAIT_ORIENTATION);
            controlFlags |= 4;
        } else {
            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                baseLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                baseLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }
    }


    public SlikeYTFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.slike_yt_fragment_view, container, false);
        baseLayout = view.findViewById(R.id.baseLayout);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Marking the state as ended means a later start is reported as a replay. The ticks stop
        // with the view; a new view's player starts them again once it loads or plays.
        lastPlayerStatus = SlikePlayerState.SL_ENDED;
        stopTimer();
        // Re-initializes with a null listener instead of this fragment; clearing the field then
        // makes both initialization callbacks return at once if one still arrives.
        if (youTubePlayerSupportFragment != null) {
            youTubePlayerSupportFragment.initialize(PlayerSettings.getYtApiKey(), null);
            youTubePlayerSupportFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here because it needs the inflated view to install the key listener.
        init();
    }

    private void init() {
        // Without an API key no player is created. The error event is dispatched only if playVideo
        // already stored a config, since sendEvents drops events while slikeConfig is null.
        if (TextUtils.isEmpty(PlayerSettings.getYtApiKey())) {
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception("YT key is missing"), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            return;
        }
        // The child fragment goes into the youtube_fragment container of this fragment's layout;
        // commit is asynchronous, and initialize is called right away with this fragment as
        // listener.
        youTubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.youtube_fragment, youTubePlayerSupportFragment)
                .commit();
        // Start of the load-time measurement that onInitializationSuccess completes.
        videoLoadTime = System.currentTimeMillis();
        youTubePlayerSupportFragment.initialize(PlayerSettings.getYtApiKey(), this);
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEOREQUEST, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);

        // Back key leaves fullscreen, otherwise pops the back stack
        View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isFullscreen) {
                    if (YPlayer != null)
                        YPlayer.setFullscreen(false);
                } else {

                    // With a null name, popBackStack pops only the top back-stack entry; flag 1 is
                    // POP_BACK_STACK_INCLUSIVE.
                    if (getFragmentManager() != null)
                        getFragmentManager().popBackStack(null, 1);
                }
                // Every back press is consumed, including when the fragment manager is null and
                // nothing is popped.
                return true;
            }
            return false;
        };
        view.setOnKeyListener(onKeyListener);
    }

    /**
     * Recreates the shared map if it was ever nulled, so every caller can write without a check.
     */
    private void putHashMap(String key, Object val) {
        if (hashMap == null)
            hashMap = new HashMap<>();
        hashMap.put(key, val);
    }

    /**
     * Dispatches SL_YT_INTERNAL_ERROR with whatever the shared map still holds from the last
     * sendEvents call, wrapped in the same dispatch_to_Parent true/false toggle. It runs when no
     * config is set or when the stream URL lookup throws.
     */
    private void sendEventToParent() {
        putHashMap("dispatch_to_Parent", true);
        EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_YT_INTERNAL_ERROR, hashMap, "");
        putHashMap("dispatch_to_Parent", false);
    }

    /**
     * Drops the event when no config is stored or when no app context has been set, for example
     * through handleOnCreate. In the second case the config's streamingInfo has already been
     * switched to the YouTube source and player type.
     */
    private void sendEvents(SlikeEventType eventType, SlikePlayerState stateType, Exception e, ControllablePlayer player, SlikeAnalyticsType slikeAnalyticsType, boolean isPlaying) {
        if (slikeConfig == null)
            return;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.paused = isPlaying;
        videoInfo.loadedPosition = timeToLaodVideo;
        String isHA = slikeConfig.isSkipAds ? "false" : "true";

        videoInfo.volume = getVolume();
        videoInfo.adInfo = null;
        slikeConfig.streamingInfo.setStreamSourceType(VideoSourceType.VIDEO_SOURCE_YT);
        slikeConfig.streamingInfo.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_YT;
        slikeConfig.streamingInfo.src = VideoSourceStreamType.VIDEO_SOURCE_SLIKE;
        Context context = PlayerConfig.getInstance2().getAppContext();
        if (context == null)
            return;
        // Before layout, or without a view, width and height are 0, so a zero pixel area is passed
        // to getAreaPercent.
        int height = view != null ? view.getHeight() : 0;
        int width = view != null ? view.getWidth() : 0;
        String pixle_area = SlikeUtils.getAreaPercent(context, height * width);
        putHashMap("config", slikeConfig);
        putHashMap("evt", stateType);
        putHashMap("player", this);
        putHashMap("playererror", e != null ? e.getMessage() : null);
        putHashMap("ps", videoInfo);
        putHashMap("satype", slikeAnalyticsType);
        putHashMap("ha", isHA);
        putHashMap("pa", pixle_area);
        // A failure while reading player times is printed and skipped. The event still goes out,
        // with the keys set before the failure and the previous event's values for the rest.
        try {
            putHashMap("total_duration", getDuration());
            // The played-threshold event carries the position captured in timerHandler rather than
            // a fresh read.
            if (stateType == SlikePlayerState.SK_VIDEOPLAYED) {
                putHashMap("current_pos", nCurrentTime);
            } else {
                putHashMap("current_pos", getPosition());
            }
            putHashMap("buffered_pos", getBufferedPosition());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        putHashMap("currentbitrate", SlikeUtils.getCurrentBitrate());

        //check for dispatching the event
        putHashMap("dispatch_to_Parent", true);
        EventHub.dispatch(eventType, stateType, hashMap, "");
        putHashMap("dispatch_to_Parent", false);

        // forSlikeAnalytics is never put here, but it is removed after each dispatch, so whatever
        // value it holds then is not sent with the next event.
        hashMap.remove("forSlikeAnalytics");
    }

    /**
     * Does nothing while a timer exists, so the repeated calls from onLoaded, onPlaying and replay
     * never stack a second timer.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // The task runs on the Timer's own thread and hands each tick to the main thread, so
            // timerHandler and the sendEvents calls it makes run on the UI thread like every other
            // event; a tick still queued when stopTimer ran is dropped. The first run is
            // immediate, then one per timerInretval milliseconds.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (timer != null)
                            timerHandler();
                    });
                }
            }, 0, timerInretval);
        }
    }

    /**
     * A cancelled Timer can't be scheduled again, so the field is nulled and startTimer creates a
     * fresh one next time.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * While the player plays, each tick sends SL_PLAYING, and each tick where the position differs
     * from nCurrentTime advances videoPlayedCounter. SK_VIDEOPLAYED fires once, when the counter
     * equals slikeConfig.videoPlayed divided by timerInretval using integer division. With 30000
     * and 1000 ms ticks that is 30, reached on the 31st moving tick because the check runs before
     * the increment. A threshold under 1000 divides to 0, which the nonzero check excludes, so no
     * event is sent.
     */
    private void timerHandler() {

        if (slikeConfig == null)
            return;

        if (YPlayer != null && YPlayer.isPlaying()) {
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            if (YPlayer.getCurrentTimeMillis() != nCurrentTime) {
                if (slikeConfig != null) {
                    if (videoPlayedCounter != 0 && videoPlayedCounter == (slikeConfig.videoPlayed / timerInretval)) {
                        nCurrentTime = YPlayer.getCurrentTimeMillis();
                        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SK_VIDEOPLAYED, null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                    }
                }
                videoPlayedCounter++;
            }
        }
    }

    @Override
    public void onFullscreen(boolean b) {
        // This is the only place isFullscreen is set; isFullScreen() and the back key handler read
        // it. The isFullScreen field, which is read by doLayout, is never set.
        isFullscreen = b;
        if (isFullscreen) {
            // System bars are hidden before SL_FSENTER is sent and restored before SL_FSEXIT.
            fullScreenCall();
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_FSENTER, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        } else {
            normalScreenCall();
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_FSEXIT, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Ignored after teardown has nulled the child fragment.
        if (youTubePlayerSupportFragment == null)
            return;

        // A recoverable result needs an attached activity to show its dialog. Otherwise, including
        // a recoverable error while detached, SL_ERROR is sent with the result's text.
        if (result.isUserRecoverableError() && getActivity() != null) {
            result.getErrorDialog(getActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format("There was an error initializing the YouTubePlayer (%1$s)", result.toString());
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception(errorMessage), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
    }


    /**
     * On a restored player, the stored YPlayer is kept and nothing is cued; in both cases the
     * three listeners are attached again whenever a player is held.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (DebugFlags.debugMode)
            Log.d("slike-player", "onInitializationSuccess wasRestored ::   " + wasRestored);

        if (youTubePlayerSupportFragment == null)
            return;

        if (!wasRestored) {
            YPlayer = player;
            controlFlags = YPlayer.getFullscreenControlFlags();
            // Measured once: for example, initialize requested at 1000 ms and success at 1450 ms
            // gives 450, after which videoLoadTime is zeroed. isPlaying with no player resets the
            // value to 0, which allows a new measurement.
            if (timeToLaodVideo == 0) {
                timeToLaodVideo = (int) (System.currentTimeMillis() - videoLoadTime);
                videoLoadTime = 0;
            }
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            // cueVideo loads without playing; playback starts in onLoaded when isAutoPlay is set.
            // A non-empty media id takes precedence over the YouTube stream URL.
            if (slikeConfig != null) {
                if (!TextUtils.isEmpty(slikeConfig.mediaId)) {
                    if (YPlayer != null)
                        YPlayer.cueVideo(slikeConfig.mediaId);
                } else {
                    String videoUrl = null;
                    // An empty URL sends only the error event; if the lookup throws, the error
                    // event is followed by the internal-error event to the parent.
                    try {
                        videoUrl = slikeConfig.streamingInfo.getStreamsURL(VideoSourceType.VIDEO_SOURCE_YT).strURL;
                        if (!TextUtils.isEmpty(videoUrl)) {
                            if (YPlayer != null)
                                YPlayer.cueVideo(videoUrl);
                        } else {
                            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception("Media not found"), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
                        }
                    } catch (Exception e) {
                        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception("Media not found"), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
                        sendEventToParent();
                    }
                }
            } else {
                // Without a config nothing is cued, and only the internal-error event is sent,
                // since sendEvents needs a config.
                sendEventToParent();
            }
        }

        if (YPlayer != null) {
            YPlayer.setPlayerStateChangeListener(mPlayerStateChangeListener);
            YPlayer.setPlaybackEventListener(this);
            YPlayer.setOnFullscreenListener(this);
        }
    }

    /**
     * Maps the load, start and end of a video to Slike events; the ad and error callbacks only log
     * in debug mode.
     */
    YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onAdStarted() {
            if (DebugFlags.debugMode)
                Log.d("slike-player", "onAdStarted");
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
            if (DebugFlags.debugMode)
                Log.d("slike-player", "onError :: " + reason.name());
        }

        @Override
        public void onLoaded(String videoId) {
            if (!isLoaded) {
                isLoaded = true;
                startTimer();
                sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
                if (YPlayer != null) {
                    if (slikeConfig != null && slikeConfig.isAutoPlay)
                        YPlayer.play();
                }
            }
            if (DebugFlags.debugMode)
                Log.d("slike-player", "onLoaded :: " + videoId);
            // Later loads restart ticks stopped by a pause or an end without repeating the loaded
            // event; while the timer runs, this call has no effect.
            startTimer();
        }

        @Override
        public void onLoading() {
            if (DebugFlags.debugMode)
                Log.d("slike-player", "onLoading :: ");
        }

        @Override
        public void onVideoEnded() {
            // Both events are sent for each end. The status set between them makes the next start
            // report a replay, and ticks stop until then.
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ENDED, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            lastPlayerStatus = SlikePlayerState.SL_ENDED;
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ALLCOMPLETED, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            if (DebugFlags.debugMode)
                Log.d("slike-player", "onVideoEnded :: ");
            stopTimer();
        }

        @Override
        public void onVideoStarted() {
            // Whichever of onVideoStarted and onPlaying runs first after an end reports the replay
            // and moves lastPlayerStatus off SL_ENDED, so the other does not repeat it.
            if (lastPlayerStatus == SlikePlayerState.SL_ENDED) {
                sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_REPLAY, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
                startTimer();
            }
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_START, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            lastPlayerStatus = SlikePlayerState.SL_START;
        }
    };


    @Override
    public void onStopped() {
        // Ticks stop without any event being sent.
        stopTimer();
    }

    @Override
    public void onBuffering(boolean b) {
    }

    @Override
    public void onSeekTo(int i) {
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_SEEKED, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        lastPlayerStatus = SlikePlayerState.SL_SEEKED;
    }

    @Override
    public void onPlaying() {

        // After an end, this callback reports both replay and start itself; otherwise it sends a
        // plain SL_PLAY, as when resuming from a pause.
        if (lastPlayerStatus == SlikePlayerState.SL_ENDED) {
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_REPLAY, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            startTimer();
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_START, null, SlikeYTFragment.this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        } else {
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
        lastPlayerStatus = SlikePlayerState.SL_PLAY;
        // Inside the replay branch the timer already exists, so this call matters only on the
        // plain play path.
        startTimer();
    }

    @Override
    public void onPaused() {
        // Stopping ticks here halts SL_PLAYING events and freezes the moving-tick count toward the
        // played threshold.
        lastPlayerStatus = SlikePlayerState.SL_PAUSE;
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DebugFlags.debugMode)
            Log.d("slike-player", "onResume :: ");
        // Resuming the fragment plays whenever a player exists and isn't playing, whether or not
        // it was playing before the pause.
        handleOnResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DebugFlags.debugMode)
            Log.d("slike-player", "onPause :: ");
    }


    @Override
    public void handleOnPause() {
        if (YPlayer != null && isPlaying())
            YPlayer.pause();
    }


    /**
     * SL_EXIT goes first, while the player still exists, so its duration and position are
     * included; the player is then paused, released and nulled. An IllegalStateException from any
     * step skips the steps after it and is only logged in debug mode.
     */
    @Override
    public void handleOnDestroy(boolean b) {

        try {
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_EXIT, null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
            stopTimer();
            handleOnPause();
            if (YPlayer != null) {
                YPlayer.release();
                YPlayer = null;
            }
            if (youTubePlayerSupportFragment != null) {
                youTubePlayerSupportFragment.initialize(PlayerSettings.getYtApiKey(), null);
                youTubePlayerSupportFragment = null;
            }
        } catch (IllegalStateException e) {
            if (DebugFlags.debugMode)
                Log.d("slike-player", "handleOnDestroy YT");
        }
    }

    /**
     * SL_PLAY is sent on every call, before the checks, even when no player exists or it is
     * already playing.
     */
    public void play(boolean b) {
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        if (YPlayer != null && !isPlaying())
            YPlayer.play();
    }

    /**
     * SL_PAUSE is sent on every call, before the checks, even when nothing is playing.
     */
    public void pause(boolean b) {
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        if (YPlayer != null && isPlaying())
            YPlayer.pause();
    }

    /**
     * Starts ticks, then seeks to 0 and plays; without a player nothing happens. A replay event
     * follows only through the callbacks when the status is SL_ENDED.
     */
    public void replay(boolean b) {
        if (YPlayer != null) {
            startTimer();
            YPlayer.seekToMillis(0);
            YPlayer.play();
        }
    }

    public void next(boolean before) {

    }

    public void previous(boolean before) {

    }

    public void playVideo(ArrayList<SlikeConfig> configs) {
    }

    /**
     * Only stores the config, and a null config keeps the previous one. It must be called before
     * initialization succeeds for anything to be cued, and before any event for sendEvents to
     * dispatch it.
     */
    @Override
    public void playVideo(SlikeConfig config) {
        if (config != null)
            slikeConfig = config;
    }

    @Override
    public SlikePlayerType getPlayerType() {
        return SlikePlayerType.VIDEO_PLAYER_TYPE_YT;
    }

    @Override
    public void setResizeMode(int resizeMode) {

    }

    @Override
    public boolean isFullScreen() {
        return isFullscreen;
    }

    @Override
    public boolean isAdInProgress() {
        return false;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        // Without a player the load timer restarts and a playing event is still reported
        try {
            if (YPlayer != null) {
                return YPlayer.isPlaying();
            } else {
                timeToLaodVideo = 0;
                videoLoadTime = System.currentTimeMillis();
                sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            }
        } catch (IllegalStateException e) {

        }
        return false;
    }

    @Override
    public void seekTo(long nTime, boolean reqFocus) {
        if (YPlayer != null)
            YPlayer.seekToMillis((int) nTime);
    }

    @Override
    public long getDuration() {
        try {
            if (YPlayer != null) {
                return YPlayer.getDurationMillis();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public long getPosition() {
        try {
            if (YPlayer != null) {
                return YPlayer.getCurrentTimeMillis();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }

    public float getDeviceVolume() {
        return 0;
    }

    /**
     * Returns the music stream volume as a whole percent of its maximum: 7 of 15 gives 700 / 15 =
     * 46 by integer division, returned as 46.0. A maximum of 0 throws ArithmeticException, which
     * the catch turns into 0, the same as having no activity.
     */
    @Override
    public float getVolume() {

        if (getActivity() == null) {
            return 0;
        }
        AudioManager audioManager;
        try {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                return (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @Override
    public int getPlaybackState() {
        return 0;
    }

    @Override
    public void setControl(ControlDataReceiver i) {
    }

    public ControlDataReceiver getControl() {
        return null;
    }

    @Override
    public void setPlaybackSpeed(float v) {
    }

    @Override
    public void setVolume(float v) {
    }

    @Override
    public void setDeviceVolume(float i) {
    }

    @Override
    public void handleOnResume(Context context) {
        if (YPlayer != null && !isPlaying())
            YPlayer.play();
    }

    /**
     * sendEvents drops every event while PlayerConfig has no app context; this method is where
     * this class sets one.
     */
    public void handleOnCreate(Context context) {
        PlayerConfig.getInstance2().setAppContext(context);
    }

    @Override
    public boolean handleKeyboard(KeyEvent event, double v) {
        return true;
    }

    public void addFullscreenCallback(BooleanCheck booleanCheck) {
    }

    public void addInternalCallback(Action2 action2) {
    }

    @Override
    public void reloadPlayer() {
    }

    public void setSlikeCastListener(Marker marker, String seed) {
    }

    @Override
    public void showMediaControl(boolean b) {
    }

    @Override
    public void showFullscreen(boolean b, boolean b1) {
    }

    public boolean isProgressShowing() {
        return false;
    }

    public boolean hasParent() {
        return false;
    }

    @Override
    public void setParent(ViewGroup parent) {
    }

    public void showHideControls() {
    }

    public void setMiniControllerContainer(ViewGroup container, FrameLayout frameLayout) {
    }

    public void enterPIP(boolean b) {
    }

    public void showBitrateChooser(boolean b) {
    }

    public boolean hasBitratesAvailable() {
        return false;
    }

    public void showCaptionChooser() {
    }

    public boolean hasCaptionsAvailable() {
        return false;
    }

    public void updateCustomBitrate(int i) {

    }

    public int getCurrentPlaylistPosition() {
        return 0;
    }

    public void setCurrentPlaylistPosition(int i) {

    }

    public SlikeConfig getCurrentPlaylistData(int i) {
        return null;
    }

    public void switchBitrate(int i) {

    }


    /**
     * Only API levels above Honeycomb change anything; Honeycomb and older return with the bars
     * untouched. From KitKat on, immersive sticky keeps the status and navigation bars hidden, and
     * a swipe shows them only briefly.
     */
    public void fullScreenCall() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getActivity().getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getActivity().getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Reverses fullScreenCall over the same API ranges; SYSTEM_UI_FLAG_VISIBLE is 0, which clears
     * every flag set there, including immersive sticky.
     */
    public void normalScreenCall() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getActivity().getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getActivity().getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
