/*
 * Wraps the YouTube Android player in a FrameLayout and exposes it through the ControllablePlayer
 * interface, reporting what it does as MEDIA events on EventHub. The host first calls playVideo to
 * store the SlikeConfig. Attaching the view to a window then posts initYT, which starts
 * asynchronous initialization. onInitializationSuccess registers this class and
 * playbackEventListener as listeners and loads the configured YouTube stream. Playback callbacks,
 * state callbacks and a once-per-second timer that runs while playing all funnel into sendEvents,
 * which fills one shared map and dispatches it. Fullscreen is either handed to a BooleanCheck
 * callback or done by forcing the activity orientation.
 */
package in.slike.player.yt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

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
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SlikeYTView extends FrameLayout implements YouTubePlayer.OnFullscreenListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener, ControllablePlayer {
    /**
     * Always this same view; it is passed as the "player" entry of every event so listeners can
     * call back into it.
     */
    private final ControllablePlayer slikePlayer;
    private YouTubePlayerView youTubePlayerView = null;
    private YouTubePlayer youTubePlayer = null;
    /**
     * mAutoRotation only selects which fullscreen control flags are set in
     * onInitializationSuccess; isPlayerReady is cleared in onVideoEnded and gates onStopped.
     */
    private boolean mAutoRotation = true, isPlayerReady;
    private final String TAG = getClass().getName();
    private Timer timer = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Action2 playerEventInternal = null;
    private VideoInfo playerStatus = new VideoInfo();
    /**
     * timestamp is set on the first buffering callback and reset to 0 by replay; startTimeMillis
     * is stamped in initYT and again on initialization success.
     */
    private long timestamp = 0, startTimeMillis;
    private BooleanCheck playerFullscreenEvent = null;
    private ViewGroup viewParent = null;
    private final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * One map reused for every dispatch: each sendEvents call overwrites the same keys rather than
     * building a new map.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private SlikeConfig slikeConfig;
    /**
     * Remembers the last ended or seeked state so that onPlaying can tell a replay after SL_ENDED
     * from an ordinary play.
     */
    private SlikePlayerState lastPlayerStatus;

    /**
     * Translates YouTube playback callbacks into Slike player states; it is attached only once
     * initialization succeeds.
     */
    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onPlaying() {
            // The first onPlaying after an SL_ENDED reports SL_REPLAY and moves the state to
            // SL_PLAYING, so the replay is reported once; later plays report SL_PLAY.
            if (lastPlayerStatus == SlikePlayerState.SL_ENDED) {
                lastPlayerStatus = SlikePlayerState.SL_PLAYING;
                sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_REPLAY, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
            } else
                sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }

        @Override
        public void onPaused() {

            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }

        @Override
        public void onStopped() {
            // While isPlayerReady is true, stop callbacks are ignored; otherwise the state becomes
            // SL_ENDED, which the next onPlaying turns into a replay.
            if (isPlayerReady) return;
            lastPlayerStatus = SlikePlayerState.SL_ENDED;
            sendEvents(SlikeEventType.MEDIA, lastPlayerStatus, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }

        @Override
        public void onBuffering(boolean b) {
            // Only the first buffering since start or replay is stamped; later buffering events
            // keep the earlier time.
            if (timestamp == 0) timestamp = System.currentTimeMillis();
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_BUFFERING, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }

        @Override
        public void onSeekTo(int i) {
            lastPlayerStatus = SlikePlayerState.SL_SEEKED;
            sendEvents(SlikeEventType.MEDIA, lastPlayerStatus, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
    };
    /**
     * Height, in pixels, restored by portraitUIChange; the width goes back to MATCH_PARENT.
     */
    private int nVideoHeight = 350;
    private boolean isFullscreen = false;


    public SlikeYTView(final Context context) {
        this(context, null);
    }

    public SlikeYTView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlikeYTView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The inflated layout must contain R.id.youtube_player_view, which initYT looks up.
        LayoutInflater.from(context).inflate(R.layout.slike_yt_player_view, this);
        slikePlayer = this;

    }

    private Activity myActivity = null;

    /**
     * Resolves the hosting Activity from the context once and caches it for later calls.
     */
    private Activity getActivity() {
        if (myActivity != null) return myActivity;
        myActivity = PlayerSettings.getActivity(getContext());
        return myActivity;
    }

    /**
     * When the sensor angle lies strictly within 10 degrees of 90 or 270, orientation is unlocked
     * to FULL_SENSOR. For example, 85 gives 80 < 85 < 100, so it matches, while 80 fails the
     * strict test.
     */
    OrientationEventListener orientationListener = new OrientationEventListener(getActivity()) {

        @Override
        public void onOrientationChanged(int orientation) {
            if (isNearAngle(orientation, 90, 10) ||
                    isNearAngle(orientation, 270, 10)) {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }

        private boolean isNearAngle(int orientation, int targetAngle, int tolerance) {
            return ((orientation > targetAngle - tolerance)
                    && (orientation < targetAngle + tolerance));
        }

    };

    /**
     * Sends SL_FSENTER first, then sizes this view to the full display width and height and moves
     * focus to the player view.
     */
    private void landscapeUIChange() {
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_FSENTER, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        Display display = getActivity().getWindowManager()
                .getDefaultDisplay();

        int nHeight = display.getHeight();

        ViewGroup.LayoutParams params = SlikeUtils.createLayoutParams(this, display.getWidth(), nHeight);
        this.setLayoutParams(params);
        this.requestLayout();

        youTubePlayerView.requestFocus();
        isFullscreen = true;
    }

    /**
     * Restores the inline size and only then reports SL_FSEXIT.
     */
    private void portraitUIChange() {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = nVideoHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.setLayoutParams(params);
        this.requestLayout();
        isFullscreen = false;
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_FSEXIT, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
    }

    private void putHashMap(String key, Object value) {
        if (hashMap == null) hashMap = new HashMap<>();
        hashMap.put(key, value);
    }

    /**
     * Builds a VideoInfo carrying the volume and the sameplayer flag (stored in its paused field),
     * then dispatches the shared map with config, state, error message, position, duration and
     * screen area. slikeConfig must already be set by playVideo, because isSkipAds is read
     * unconditionally.
     */
    private void sendEvents(final SlikeEventType evtType, SlikePlayerState evt, Exception error, ControllablePlayer player, SlikeAnalyticsType satype, boolean sameplayer) {
        VideoInfo ps = new VideoInfo();
        ps.paused = sameplayer;
        // "ha" is the inverse of isSkipAds: skipping ads gives "false".
        String ha = slikeConfig.isSkipAds ? "false" : "true";

        ps.volume = getVolume();
        ps.adInfo = null;

        Context context = PlayerConfig.getInstance2().getAppContext();
        // No event leaves until an app context is registered through handleOnCreate or
        // handleOnResume; before that the call only builds the VideoInfo.
        if (context != null) {
            // The area passed in is the view's pixel count, height times width; a view that is not
            // laid out yet gives 0.
            String pa = SlikeUtils.getAreaPercent(context, getHeight() * getWidth());
            putHashMap("config", slikeConfig);
            putHashMap("evt", evt);
            putHashMap("player", player);
            putHashMap("playererror", error != null ? error.getMessage() : null);
            putHashMap("ps", ps);
            putHashMap("satype", satype);
            putHashMap("ha", ha);
            putHashMap("pa", pa);
            putHashMap("total_duration", getDuration());
            putHashMap("current_pos", getPosition());
            putHashMap("buffered_pos", getBufferedPosition());
            putHashMap("currentbitrate", SlikeUtils.getCurrentBitrate());

            // The map is handed over by reference, so listeners see the same object the next call
            // will overwrite.
            EventHub.dispatch(evtType, evt, hashMap, "");
            hashMap.remove("forSlikeAnalytics");
        }
    }

    /**
     * Only one timer can run at a time. It fires every 1000 ms on a background timer thread and
     * hands each tick to the main thread.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            final Handler tickHandler = new Handler(Looper.getMainLooper());
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    tickHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            timerHandler();
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Nulling the timer lets a later startTimer create a fresh one, because a cancelled Timer
     * cannot be rescheduled.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the main thread each second. It reports SL_PLAYING only while a player exists and is
     * playing, and skips the tick when the current position equals the duration.
     */
    private void timerHandler() {
        if (youTubePlayer == null) return;
        if (!isPlaying()) return;

        int currentPos = youTubePlayer.getCurrentTimeMillis();
        long endPos = getDuration();

        if (endPos == currentPos) return;

        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
    }

    @Override
    public boolean handleKeyboard(final KeyEvent event, final double scale) {
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();

        //If the player is maximized then minimize it as it's part of list View
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isFullScreen()) {
            showFullscreen(false, true);
            return false;
        }
        return true;
    }

    @Override
    public void setResizeMode(final int resizeMode) {

    }

    public void enterPIP(final boolean keepPlaying) {

    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

    }

    /**
     * Registers the application context that sendEvents needs before it can dispatch anything.
     */
    public void handleOnCreate(Context context) {
        PlayerConfig.getInstance2().setAppContext(context);
    }

    @Override
    public void handleOnPause() {
        // Pauses only a player that is currently playing; isPlaying itself swallows
        // IllegalStateException.
        if (youTubePlayer != null && isPlaying()) {
            youTubePlayer.pause();
        }
    }

    @Override
    public void setPlaybackSpeed(float v) {

    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }

    public ControlDataReceiver getControl() {
        return null;
    }

    public boolean hasBitratesAvailable() {
        return false;
    }

    public boolean hasCaptionsAvailable() {
        return false;
    }

    public void showBitrateChooser(boolean b) {

    }

    public void showCaptionChooser() {

    }

    public boolean isProgressShowing() {
        return false;
    }

    public void playVideo(ArrayList<SlikeConfig> playerContent) {

    }

    public void updateCustomBitrate(int bit) {

    }

    /**
     * The action runs at the end of onInitializationSuccess, after the video load has been
     * requested.
     */
    public void addInternalCallback(Action2 event) {
        playerEventInternal = event;
    }

    /**
     * Once set, showFullscreen forwards both arguments here and no longer changes the orientation
     * itself.
     */
    public void addFullscreenCallback(BooleanCheck event) {
        playerFullscreenEvent = event;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    public void setSlikeCastListener(Marker yourPlayerClass, String ads) {

    }

    public SlikeConfig getCurrentPlaylistData(int pos) {
        return null;
    }

    @Override
    public void showMediaControl(boolean b) {

    }


    @Override
    public boolean isAdInProgress() {
        return false;
    }

    @Override
    public void reloadPlayer() {

    }

    /**
     * Initialization is asynchronous, and its result arrives in onInitializationSuccess or
     * onInitializationFailure. The orientation listener is disabled and SL_VIDEOREQUEST is sent
     * right away, which reads slikeConfig.
     */
    public void initYT() {
        youTubePlayerView = (YouTubePlayerView) this.findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(PlayerSettings.getYtApiKey(), this);

        if (orientationListener != null) orientationListener.disable();
        startTimeMillis = System.currentTimeMillis();
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEOREQUEST, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    public void previous(boolean b) {

    }

    public void next(boolean b) {

    }

    public int getCurrentPlaylistPosition() {
        return 0;
    }

    public void setCurrentPlaylistPosition(int pos) {

    }

    @Override
    public void setParent(ViewGroup parent) {
        viewParent = parent;
    }

    public boolean hasParent() {
        return viewParent != null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (youTubePlayer == null) return;
        if (slikeConfig == null) return;
        if (!slikeConfig.isFullscreenControl) return;
    }

    @Override
    public boolean isFullScreen() {
        return isFullscreen;
    }

    /**
     * Does nothing until the player exists. With a fullscreen callback it only forwards; otherwise
     * it locks the activity to landscape for true and to portrait for false.
     */
    @Override
    public void showFullscreen(boolean b, boolean true0false1) {
        if (youTubePlayer == null) return;
        if (playerFullscreenEvent != null) {
            playerFullscreenEvent.check(b, true0false1);
            return;
        }
        if (b) getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public float getDeviceVolume() {
        return 0;
    }

    @Override
    public float getVolume() {
        // Scales the music stream volume with integer arithmetic, e.g. 9 * 100 / 15 = 60.
        AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / 15;
    }

    @Override
    public void setVolume(float value) {

    }

    @Override
    public void setDeviceVolume(float value) {
    }

    public void setMiniControllerContainer(ViewGroup controlerContainer, FrameLayout bucastButtonContainer) {

    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Consumes only the first BACK key-down, and only when fullscreen control is enabled and
        // the view is in fullscreen. It leaves fullscreen through the YouTube player, which then
        // calls onFullscreen(false).
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                //If the player is maximized then minimize it as it's part of list View
                if (slikeConfig != null && slikeConfig.isFullscreenControl && isFullScreen()) {
                    youTubePlayer.setFullscreen(false);
                    return true;
                }
            }
        }

        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFocusableInTouchMode(true);
        // initYT is posted instead of called directly, so it runs after the attach pass has
        // finished.
        requestFocus();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initYT();
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orientationListener != null) orientationListener.disable();
    }

    @Override
    public void handleOnDestroy(final boolean forceKill) {
        try {
            stopTimer();
            handleOnPause();
            // After this, the view must not be attached again, because onAttachedToWindow posts
            // through mainHandler.
            mainHandler = null;
            if (youTubePlayer != null) {
                sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_EXIT, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
                youTubePlayer.release();
            }
        }catch (IllegalStateException istate){

        }

        youTubePlayer = null;
    }

    @Override
    public void handleOnResume(Context ctx) {
        // Re-registers the context, then resumes a player that is not playing.
        PlayerConfig.getInstance2().setAppContext(ctx);
        if (youTubePlayer != null && !isPlaying()) {
            youTubePlayer.play();
        }
    }

    @Override
    public SlikePlayerType getPlayerType() {
        return SlikePlayerType.VIDEO_PLAYER_TYPE_YT;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(getActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            String error = youTubeInitializationResult.toString();
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception(error), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        stopTimer();
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception(errorReason.toString()), slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        if (youTubePlayer != null) youTubePlayer.play();
    }

    @Override
    public void onFullscreen(boolean b) {
        // Keeps isFullScreen in step with fullscreen changes made by the YouTube player itself.
        isFullscreen = b;
    }

    @Override
    public void onLoading() {
    }

    @SuppressLint("NewApi")
    @Override
    public void onLoaded(String s) {
        // Ticking starts as soon as a video loads; timerHandler stays silent until it is playing.
        // This reads slikeConfig and youTubePlayer before the null check below.
        startTimer();
        if(!slikeConfig.isFullscreenControl) youTubePlayer.setShowFullscreenButton(false);

        if (youTubePlayer != null && slikeConfig.isAutoPlay) {
            youTubePlayer.play();
        }
    }

    @Override
    public void onAdStarted() {
        stopTimer();
    }

    @Override
    public void onVideoStarted() {
        // Restarts the ticks that onAdStarted stopped, then reports SL_START.
        startTimer();
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_START, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
    }

    @Override
    public void onVideoEnded() {
        isPlayerReady = false;
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_ENDED, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer realPlayer, boolean wasRestored) {
        youTubePlayer = realPlayer;
        youTubePlayer.setPlayerStateChangeListener(this);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);
        youTubePlayer.setOnFullscreenListener(this);
        startTimeMillis = System.currentTimeMillis();

        // fullscreen control flags
        if (mAutoRotation) {
            youTubePlayer.setFullscreenControlFlags(5);
        } else {
            youTubePlayer.setFullscreenControlFlags(1);
        }

        // A restored player keeps its own video; a fresh one loads the YouTube stream URL from the
        // config, which must contain a VIDEO_SOURCE_YT entry.
        if (!wasRestored && slikeConfig != null) {
            youTubePlayer.loadVideo(slikeConfig.streamingInfo.getStreamsURL(VideoSourceType.VIDEO_SOURCE_YT).strURL);
        }
        if (playerEventInternal != null) playerEventInternal.execute();
    }

    @Override
    public long getPosition() {
        // Position and duration are 0 before initialization and after destroy.
        return youTubePlayer != null ? youTubePlayer.getCurrentTimeMillis() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return youTubePlayer != null ? youTubePlayer.getDurationMillis() : 0;
    }

    @Override
    public void seekTo(long timems, boolean isFromTimerUpdate) {
        // The int cast keeps only the low 32 bits, so values above Integer.MAX_VALUE milliseconds
        // wrap.
        if (youTubePlayer != null) youTubePlayer.seekToMillis((int) timems);
    }

    @Override
    public void setControl(ControlDataReceiver controlDataReceiver) {

    }

    @Override
    public int getPlaybackState() {
        return 0;
    }

    public void replay(boolean sendEvent) {
        // Clears the buffering stamp, restarts ticking, and rewinds before playing; then it
        // reports SL_REPLAY.
        if (youTubePlayer != null) {
            timestamp = 0;
            startTimer();
            youTubePlayer.seekToMillis(0);
            youTubePlayer.play();
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_REPLAY, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
    }

    public void pause(boolean sendEvent) {
        // The pause event is sent before the player is checked, so it goes out even when nothing
        // is playing.
        if (sendEvent) {
            sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        }
        if (youTubePlayer != null && isPlaying()) {
            youTubePlayer.pause();
        }
    }

    public void play(boolean sendEvent) {
        if (sendEvent) sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
        if (youTubePlayer != null && !isPlaying()) youTubePlayer.play();
    }

    public void showHideControls() {

    }

    @Override
    public void playVideo(SlikeConfig playerContent) {
        if (playerContent != null) {
            this.slikeConfig = playerContent;
        }
        sendEvents(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED, null, slikePlayer, SlikeAnalyticsType.S_A_T_MEDIA, true);
    }

    @Override
    public boolean isPlaying() {
        boolean isVideoPlaying = false;
        try {
            if (youTubePlayer != null) isVideoPlaying = youTubePlayer.isPlaying();
        } catch (IllegalStateException e) {
        }
        return isVideoPlaying;
    }

    public void switchBitrate(int index) {

    }
}
