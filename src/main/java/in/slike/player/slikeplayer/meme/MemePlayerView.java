/*
 * Shows a meme image loaded through Volley as a player view, with a countdown of
 * config.playerTimeOut milliseconds that starts once the image has loaded. attachView must run
 * before playVideo, because the load callbacks hide the progress bar it supplies. playVideo must
 * run before sendAnalyticsEvent, which reads the stored config. While the timer runs, a countdown
 * event goes out once per elapsed second; at the end a timer-ended event is dispatched and the
 * listener is told of state 5. Pausing cancels the timer but keeps the remaining time, and
 * resuming restarts from it.
 */
package in.slike.player.slikeplayer.meme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceStreamType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.HashMap;

public class MemePlayerView extends NetworkImageView implements ControllablePlayer {
    /**
     * Shared event map reused for every dispatch; keys set by one call stay for later calls unless
     * overwritten.
     */
    private HashMap<String, Object> eventParams = new HashMap<>();
    private FrameLayout container;
    private PlayerCallbacks listener;
    private ProgressBar progressBar;
    private boolean paused;
    private SlikeConfig config;
    /**
     * Timer for the current countdown; null when none is running.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds left in the countdown: set to the full timeout by playVideo, updated on each
     * tick and zeroed on finish, so that resuming continues where pausing stopped.
     */
    private long remainingMs = 0;
    /**
     * Last second number dispatched, used to avoid sending a countdown event twice for the same
     * second.
     */
    private int countdownSeconds = 0;

    public MemePlayerView(Context context) {
        super(context);
    }

    /**
     * Clears the reference even if cancel throws, so startTimer always begins with no timer held.
     */
    private void cancelTimer() {
        try {
            if (timer != null)
                timer.cancel();
            timer = null;
        } catch (Exception e) {
            timer = null;
        }
    }

    private void putEventParam(String key, Object value) {
        if (eventParams == null)
            eventParams = new HashMap<>();

        eventParams.put(key, value);
    }

    /**
     * The timeout event carries its value in the selectedTrack field of a VideoInfo.
     */
    private void dispatchTimeout(int value) {
        VideoInfo e = new VideoInfo();
        e.selectedTrack = value;
        putEventParam("status_info", e);

        dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_MEME_TIMER_ENDED, eventParams, "", true);
    }

    /**
     * Requests the image through the shared Volley image loader. On success it shows the bitmap,
     * starts the countdown unless paused or less than a second remains, and reports the image as
     * loaded; on failure it reports an error. Both paths hide the progress bar.
     */
    private void loadGif(String url, NetworkImageView mPlayer) {
        if (mPlayer != null) {
            ImageLoader loader = NetworkManager.getInstance(mPlayer.getContext()).getImageLoader();
            loader.get(url, new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception(error.getMessage()), MemePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, true);

                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    progressBar.setVisibility(View.GONE);
                    // Volley may call back first with no bitmap yet; only a real bitmap counts as
                    // loaded.
                    if (response.getBitmap() != null) {
                        mPlayer.setImageBitmap(response.getBitmap());

                        // Less than 1000 ms left skips the timer.
                        if (remainingMs != 0 && remainingMs >= 1000 && !paused) {
                            startTimer();
                        }

                        sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED, null, MemePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, true);

                    }

                }
            });
            // Also hands the URL to the view's own image loading.
            mPlayer.setImageUrl(url, loader);
        }
    }

    /**
     * Counts down from remainingMs rather than the full timeout, so that after a resume the
     * elapsed seconds computed in onTick still count from the original start.
     */
    private void startTimer() {
        cancelTimer();

        timer = new CountDownTimer(remainingMs, 1000) {
            @Override
            public void onFinish() {
                // Sent with value 1; then the listener gets state 5, and the counters are reset so
                // that a later resume does not restart the timer.
                dispatchTimeout(1);

                if (listener != null)
                    listener.onPlayerStateChanged(5, false, false, getPosition());

                cancelTimer();
                countdownSeconds = 0;
                remainingMs = 0;
            }

            @Override
            public void onTick(long timeLeft) {
                remainingMs = timeLeft;
                // The elapsed second is (playerTimeOut - timeLeft) / 1000 + 1; with a 5000 ms
                // timeout, ticks at 4990 and 3990 ms left give 1 and 2. A tick within the same
                // second gives the same number and is skipped, so each second is sent once.
                if (countdownSeconds == (int) ((config.playerTimeOut - timeLeft) / 1000) + 1)
                    return;

                countdownSeconds = (int) ((config.playerTimeOut - timeLeft) / 1000) + 1;

                dispatchCountdown(countdownSeconds);
            }
        }.start();
    }

    private void dispatchCountdown(int sec) {
        VideoInfo e = new VideoInfo();
        // The second number travels in the rotation field of a VideoInfo.
        e.rotation = sec;
        putEventParam("status_info", e);
        dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYER_COUNTDOWN, eventParams, "", true);
    }

    /**
     * The dispatch_to_Parent flag is set for this dispatch only and reset to false afterwards,
     * because the map is shared with later events.
     */
    private void dispatchEvent(SlikeEventType event, SlikePlayerState value, HashMap<String, Object> params, String error, boolean forAppToKnow) {
        putEventParam("dispatch_to_Parent", forAppToKnow);
        EventHub.dispatch(event, value, params, error);
        putEventParam("dispatch_to_Parent", false);
    }


    @Override
    public SlikePlayerType getPlayerType() {
        return SlikePlayerType.VIDEO_PLAYER_TYPE_MEME;
    }

    @Override
    public void showFullscreen(boolean visible, boolean isForced) {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void setParent(ViewGroup parent) {

    }

    @Override
    public void handleOnPause() {
        // Pausing keeps remainingMs so that handleOnResume can restart the rest of the countdown.
        paused = true;
        cancelTimer();
    }

    @Override
    public void handleOnResume(Context context) {
        // The app context is stored here because sendAnalyticsEvent returns without dispatching
        // when it is missing.
        PlayerConfig.getInstance2().setAppContext(context);

        // Restarts only after a pause that left time; a finished countdown has remainingMs 0 and
        // stays stopped.
        if (paused) {
            if (remainingMs != 0)
                startTimer();
            paused = false;
        }
    }

    @Override
    public boolean handleKeyboard(KeyEvent keyEvent, double currentTime) {
        // Reports every key as handled.
        return true;
    }

    @Override
    public void handleOnDestroy(boolean isFinishing) {
        // Needs the config from playVideo, because sendAnalyticsEvent reads it.
        sendAnalyticsEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_EXIT, null, MemePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, false);
        cancelTimer();
    }

    @Override
    public void playVideo(SlikeConfig config) {
        if (config == null)
            return;

        this.config = config;
        // Each play restarts the countdown from the full timeout.
        this.remainingMs = config.playerTimeOut;

        StreamingInfo info = config.streamingInfo;
        // Takes the URL of the meme entry in the streams map, so the map must hold one.
        String url = info.streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_MEME).strURL;
        loadGif(url, this);
    }

    /**
     * Empties the container first so that only this view is shown, then keeps the progress bar and
     * listener that the load callbacks and the timer use.
     */
    public void attachView(ProgressBar progressBar, FrameLayout container, PlayerCallbacks listener) {
        this.container = container;
        try { // remove any previous player view
            this.container.removeAllViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.listener = listener;
        this.progressBar = progressBar;
        container.setVisibility(View.VISIBLE);
        container.addView(this);
    }

    @Override
    public void reloadPlayer() {
        // Replays with the stored config; before any play the config is null and nothing happens.
        playVideo(config);
    }

    @Override
    public void setControl(ControlDataReceiver control) {

    }

    @Override
    public void setVolume(float value) {

    }

    @Override
    public float getVolume() {
        return 0;
    }


    @Override
    public int getPlaybackState() {
        return 0;
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    public ControlDataReceiver getControl() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void seekTo(long ms, boolean isTrack) {

    }

    @Override
    public boolean isAdInProgress() {
        return false;
    }

    public void setCurrentPlaylistPosition(int position) {

    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public long getPosition() {
        // Always 0, so timer-finish and analytics events report position 0.
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    public int getCurrentPlaylistPosition() {
        return 0;
    }

    @Override
    public void setDeviceVolume(float volumeValue) {

    }

    public float getDeviceVolume() {
        return 0;
    }

    @Override
    public void showMediaControl(boolean show) {

    }

    @Override
    public void setResizeMode(int resizeMode) {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void setPlaybackSpeed(float speed) {

    }

    @Override
    public float getPlaybackSpeed() {
        return 0.0f;
    }

    /**
     * Marks the stream as a meme source, then fills the shared event map with the config, event,
     * player, error message, view area percent and fixed position values, and dispatches it. When
     * no app context is set, it returns after updating the stream info but before dispatching.
     */
    public void sendAnalyticsEvent(SlikeEventType eventType, SlikePlayerState eventValue, Exception error, ControllablePlayer player, SlikeAnalyticsType type, boolean fromUserInteraction) {
        config.streamingInfo.setStreamSourceType(VideoSourceType.VIDEO_SOURCE_MEME);
        StreamingInfo info = config.streamingInfo;
        info.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_MEME;
        info.src = VideoSourceStreamType.VIDEO_SOURCE_SLIKE;
        VideoInfo eInfo = new VideoInfo();
        // The paused field carries the fromUserInteraction flag.
        eInfo.paused = fromUserInteraction;
        String isAdInPlaying = "true";
        // The "ha" value is "true" unless the config skips ads.
        if (config.isSkipAds)
            isAdInPlaying = "false";
        eInfo.volume = getVolume();
        eInfo.adInfo = null;

        Context context = PlayerConfig.getInstance2().getAppContext();
        if (null == context)
            return;

        // The area passed is this view's height times its width, in pixels.
        String percentArea = SlikeUtils.getAreaPercent(context, getHeight() * getWidth());
        putEventParam("config", config);
        putEventParam("evt", eventValue);
        putEventParam("player", player);
        putEventParam("playererror", error != null ? error.getMessage() : null);
        putEventParam("ps", eInfo);
        putEventParam("satype", type);
        putEventParam("ha", isAdInPlaying);
        putEventParam("pa", percentArea);
        putEventParam("total_duration", getDuration());
        putEventParam("current_pos", getPosition());
        putEventParam("buffered_pos", getBufferedPosition());
        putEventParam("currentbitrate", SlikeUtils.getSampleRate());
        EventHub.dispatch(eventType, eventValue, eventParams, "");
        eventParams.remove("forSlikeAnalytics");

    }

}
