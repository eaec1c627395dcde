/*
 * Embeds a Dailymotion web player in a FrameLayout and drives it through the ControllablePlayer
 * interface. playVideo loads a media id or a stream URL into the SlikeDMWebView and installs a
 * listener that turns the web player's string events into SlikeEventType and SlikePlayerState
 * pairs. sendEvent packs each pair with the config, position, duration and buffer figures into one
 * shared map and dispatches it through EventHub. The view also observes EventHub, so ad progress
 * and ad content-resume events can hide the loader or restart playback. setup supplies the
 * activity, host view and controller that fullscreen toggling and the "start" event use, and
 * sendEvent writes into slikeConfig whenever an app context is set, so playVideo or setSlikeConfig
 * must come before any event.
 */
package in.slike.player.slikeplayer.dailymotion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceStreamType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.AdInfo;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * The constructor registers the view with EventHub, and update then receives the PlayerEvents it
 * dispatches. Most query methods return fixed values; only position, duration, seeking and
 * fullscreen reach the web view.
 */
public class DailymotionPlayerView extends FrameLayout implements ControllablePlayer, Observer {
    /**
     * Height in pixels that the host view gets back when fullscreen ends; set only by setup.
     */
    private int normalHeight;
    /**
     * Changed only through setFullScreenInternal, which keeps the web player's fullscreen button
     * in step with it.
     */
    private boolean fullScreen;
    private PlayerCallbacks controller;
    private Activity activity;
    /**
     * One map is reused by every sendEvent call, so a key written for one event stays for later
     * events unless it is removed after dispatch. The web listener also writes "current_state"
     * here, and that value rides along with every later event.
     */
    private HashMap<String, Object> eventData = new HashMap<>();
    private SlikeConfig slikeConfig;
    /**
     * The host player view given to setup. Its width and height feed the visible-area figure in
     * sendEvent, and its layout params are replaced on fullscreen changes.
     */
    private View videoView;
    /**
     * A single AdInfo that is overwritten by every AD event, not a new record per ad.
     */
    private AdInfo analyticsInfo;
    private SlikeDMWebView webView;
    private ProgressBar progressBar;
    /**
     * Emptied when an ad hands control back to content in update.
     */
    private FrameLayout container;

    public DailymotionPlayerView(Context context) {
        this(context, null);
    }

    public DailymotionPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before bindViews, because bindViews finds the web view and
     * spinner among the inflated children. The EventHub registration made here is undone only in
     * handleOnDestroy.
     */
    public DailymotionPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        controller = null;
        fullScreen = false;
        activity = null;
        slikeConfig = null;
        analyticsInfo = new AdInfo();

        inflate(context, R.layout.slike_dm_view, this);
        EventHub.addObserver(this);
        bindViews();

    }


    private void putEventData(String key, Object value) {
        // Recreates the map if it was cleared, so callers can always write into it.
        if (eventData == null)
            eventData = new HashMap<>();
        eventData.put(key, value);
    }


    public boolean isPlaying() {
        return false;
    }

    @Override
    public void seekTo(long position, boolean isSkip) {
        // Positions arrive in milliseconds and the web player takes seconds: 90500 ms becomes
        // 90.5. isSkip plays no part.
        webView.seek(position / 1000.0);
    }

    @Override
    public SlikePlayerType getPlayerType() {
        return null;
    }

    /**
     * Builds and dispatches one event. fromUser is stored as the paused flag of a fresh VideoInfo,
     * and vPlayer, the error message and the analytics type go into the shared map beside the
     * state.
     */
    private void sendEvent(SlikeEventType eventType, SlikePlayerState state, Exception e, ControllablePlayer vPlayer, SlikeAnalyticsType analyticsType, boolean fromUser) {
        VideoInfo vInfo = new VideoInfo();
        vInfo.paused = fromUser;

        /*Adds additional ad data*/
        if (eventType.equals(SlikeEventType.AD)) {
            // For AD events the ad record is reset to fixed values, with only the position and
            // state taken from the call. vPlayer is dereferenced here, so AD events need a
            // non-null player.
            analyticsInfo.update("", vPlayer.getPosition(), "", 0, 0, 0, 0, state);
            analyticsInfo.skipped = false;
            analyticsInfo.endedAt = 0;
            analyticsInfo.startedAt = 0;
            analyticsInfo.adPosition = 0;
            analyticsInfo.adDuration = 0;
            analyticsInfo.advertiser = "1";
            analyticsInfo.viewCount = 0;
            analyticsInfo.completed = false;
            analyticsInfo.errorMessage = "100";

            putEventData("adstatusinfo", analyticsInfo);

        }

        // Nothing is dispatched while no app context is set; handleOnResume stores one before it
        // reports the resume.
        Context mContext = PlayerConfig.getInstance2().getAppContext();

        if (mContext != null) {
            int factor = 0, scrWidth = 0;
            if (videoView != null) {
                // The area handed to getAreaPercent is width times height, so 1080 by 608 gives
                // 656640 pixels. Before setup both stay 0 and the area is 0.
                factor = videoView.getHeight();
                scrWidth = videoView.getWidth();
            }

            String paIn_Percentage = SlikeUtils.getAreaPercent(mContext, (scrWidth * factor));
            // Every event stamps the shared config as a Dailymotion source, whatever it held
            // before.
            slikeConfig.streamingInfo.setStreamSourceType(VideoSourceType.VIDEO_SOURCE_DM);
            slikeConfig.streamingInfo.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_DM;
            slikeConfig.streamingInfo.src = VideoSourceStreamType.VIDEO_SOURCE_SLIKE;

            putEventData("config", slikeConfig);
            putEventData("evt", state);
            putEventData("player", vPlayer);
            putEventData("playererror", e != null ? e.getMessage() : null);
            putEventData("ps", vInfo);
            putEventData("satype", analyticsType);
            putEventData("pa", paIn_Percentage);

            // The web player's duration is scaled by 1000 to match the millisecond positions, so
            // 125.4 becomes 125400. The buffered time is only truncated, not scaled.
            putEventData("total_duration", new Double(webView.getDuration() * 1000.0).longValue());
            putEventData("current_pos", webView.getPosition());
            putEventData("buffered_pos", new Double(webView.getBufferedTime()).longValue());
            putEventData("currentbitrate", SlikeUtils.getCurrentBitrate());
            putEventData("currentbitrate", SlikeUtils.getCurrentBitrate());

            // The flag is true only while EventHub.dispatch runs and is set back to false
            // afterwards, so a later read of the shared map sees false.
            putEventData("dispatch_to_Parent", true);
            EventHub.dispatch(eventType, state, eventData, "");

            /*remove custom value after the event is dispatched*/
            putEventData("dispatch_to_Parent", false);
            // Removing the ad record means a later MEDIA event does not carry the last AD event's
            // data.
            eventData.remove("forSlikeAnalytics");
            eventData.remove("evt");
            eventData.remove("adstatusinfo");
            vInfo.loadedPosition = 0;

        }
    }


    @Override
    public void setParent(ViewGroup parent) {

    }

    /**
     * view is cast to View, so the player passed in must also be a View. Fullscreen changes and
     * the area figure act on it, not on this view.
     */
    public void setup(final Activity activity, final ControllablePlayer view, PlayerCallbacks controller, FrameLayout container, int height) {
        normalHeight = height;
        this.controller = controller;
        this.activity = activity;
        videoView = ((View) view);
        this.container = container;
    }


    @Override
    public void reloadPlayer() {

    }


    public void showMediaControl(boolean show) {

    }


    /**
     * The spinner starts visible and stays until the web player reports "start".
     */
    public void bindViews() {
        webView = findViewById(R.id.dm_player_web_view);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public void showFullscreen(boolean enterFS, boolean fullscreenButtonVisible) {

    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public int getPlaybackState() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isLive() {
        return false;
    }


    public boolean handleKeyboard(KeyEvent event, double playerTotalDuration) {
        return true;
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {

    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    public void setResizeMode(int resizeMode) {

    }

    public long getDuration() {
        // Truncates the web player's value directly, without the x1000 scaling used for
        // total_duration in sendEvent, so 125.4 gives 125.
        return (long) webView.getDuration();
    }

    @Override
    public long getPosition() {
        // Passed through unchanged; sendEvent reports the same value as current_pos.
        return webView.getPosition();
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    public int getCurrentPlaylistPosition() {
        return 0;
    }

    public void setCurrentPlaylistPosition(int position) {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleFullScreen() {
        // The flag is flipped first, so the branch below reads the new state. Entering fullscreen
        // locks to sensor landscape and fills the parent; leaving it locks to sensor portrait and
        // restores normalHeight. If anything throws, for example before setup, the error is only
        // printed in debug mode and the flag and button stay flipped.
        setFullScreenInternal(!fullScreen);
        try {
            if (fullScreen) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                videoView.setLayoutParams(SlikeUtils.createLayoutParams(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_FSENTER, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                videoView.setLayoutParams(SlikeUtils.createLayoutParams(videoView, ViewGroup.LayoutParams.MATCH_PARENT, normalHeight));
                sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_FSEXIT, null, this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            }
        } catch (Exception exception) {
            if (DebugFlags.debugMode)
                exception.printStackTrace();
        }
    }

    private void setFullScreenInternal(boolean isFullscreen) {
        // The field and the web player's button are always set together, so they cannot disagree.
        fullScreen = isFullscreen;
        webView.setFullscreenButton(isFullscreen);
    }

    @Override
    public void setControl(ControlDataReceiver control) {
    }

    public ControlDataReceiver getControl() {
        return null;
    }

    public boolean isAdInProgress() {
        return false;
    }

    public float getDeviceVolume() {
        return 0;
    }

    @Override
    public void setDeviceVolume(float volume) {

    }

    /**
     * vPlayer is null here, which sendEvent accepts only because this is not an AD event. The view
     * then stops observing EventHub, so the events of the player that follows it never reach it.
     */
    public void handleOnDestroy(boolean onDestroyMain) {
        sendEvent(SlikeEventType.ACTIVITY, SlikePlayerState.SL_ONDESTROY, null, null, SlikeAnalyticsType.S_A_T_INTERNAL, false);
        EventHub.removeObserver(this);
    }

    /**
     * The web view is paused before the pause is reported.
     */
    public void handleOnPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
            sendEvent(SlikeEventType.ACTIVITY, SlikePlayerState.SL_ONPAUSE, null, null, SlikeAnalyticsType.S_A_T_INTERNAL, false);
        }
    }


    public void handleOnResume(Context context) {
        // The context is stored first so sendEvent's context check passes for this resume event.
        // The resume is reported before the web view itself resumes, the reverse of the pause
        // order.
        PlayerConfig.getInstance2().setAppContext(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            sendEvent(SlikeEventType.ACTIVITY, SlikePlayerState.SL_ONRESUME, null, null, SlikeAnalyticsType.S_A_T_INTERNAL, false);
            webView.onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Sends SL_EXIT inside a try, since sendEvent dereferences slikeConfig and can run
            // before playVideo ever stored it.
            sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_EXIT, null, this, SlikeAnalyticsType.S_A_T_MEDIA, false);
        } catch (Exception e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }
    }

    @Override
    public void playVideo(final SlikeConfig config) {
        slikeConfig = config;
        String mediaIdOrUrl = "";
        HashMap<String, Object> parameter = new HashMap<>();
        if (!TextUtils.isEmpty(config.mediaId)) {
            mediaIdOrUrl = config.mediaId;
            webView.loadVideo(mediaIdOrUrl, parameter);
        } else {
            try {
                mediaIdOrUrl = config.streamingInfo.getStreamsURL(VideoSourceType.VIDEO_SOURCE_DM).strURL;
                if (!TextUtils.isEmpty(mediaIdOrUrl)) {
                    webView.loadVideo(mediaIdOrUrl, parameter);
                } else {
                    sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception("Media not found"), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
                }
            } catch (Exception e) {
                sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ERROR, new Exception("Media not found"), this, SlikeAnalyticsType.S_A_T_MEDIA, true);
            }
        }
        webView.setEventListener(new SlikeDMWebView.WebEventListener() {
            @Override
            public void onEvent(String event, HashMap<String, String> data) {
                // Only some web events become player states: apiready gives SL_VIDEOREQUEST,
                // loadedmetadata SL_START, start SL_LOADED, play SL_PLAY, pause SL_PAUSE, progress
                // SL_PLAYING, seeked SL_SEEKING and video_end SL_ENDED. The other cases only log
                // in debug mode.
                switch (event) {
                    case "video_start":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (video_start: ");
                        }
                        break;
                    case "apiready":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", "apiready");
                        }
                        // Storing the state in the shared map makes it travel with later events;
                        // update looks for SL_ENDED under this key in incoming event params.
                        putEventData("current_state", SlikePlayerState.SL_VIDEOREQUEST);
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEOREQUEST, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        break;
                    case "start":
                        // controller is used here without a null check, so setup must run before
                        // the web player reports "start".
                        controller.setLoaderVisibility(GONE);
                        putEventData("current_state", SlikePlayerState.SL_LOADED);
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        progressBar.setVisibility(GONE);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", "start");
                        }
                        break;
                    case "progress":
                        // Each progress report is dispatched as SL_PLAYING, so listeners get it
                        // once per report, not once per playback start.
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (progress bufferedTime: " + webView.getBufferedTime() + ")");
                        }
                        break;
                    case "fullscreen_toggle_requested":
                        // The web player's own fullscreen button drives toggleFullScreen, which
                        // changes the orientation and layout and sends SL_FSENTER or SL_FSEXIT.
                        toggleFullScreen();
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO EVENT_FULLSCREEN_TOGGLE_REQUESTED: " + webView.getVolume() + ")");
                        }
                        break;
                    case "volumechange":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO volume: " + webView.getVolume() + ")");
                        }
                        break;
                    case "play":
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO PLAY: " + webView.isVideoEnded() + ")");
                        }
                        break;
                    case "pause":
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO pause: " + webView.getVideoPaused() + ")");
                        }
                        break;
                    case "ad_pause":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO ended: " + webView.isVideoEnded() + ")");
                        }
                        break;
                    case "video_end":
                        // The end is reported in a fixed order: the controller is told first, with
                        // the view INVISIBLE and the current position, then SL_ENDED is sent, then
                        // SL_ALLCOMPLETED.
                        putEventData("current_state", SlikePlayerState.SL_ENDED);
                        if (controller != null) {
                            controller.onPlayerStateChanged(View.INVISIBLE, false, false, getPosition());
                        }
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ENDED, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO ended: " + webView.isVideoEnded() + ")");
                        }
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ALLCOMPLETED, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        break;
                    case "end":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (Media ended: " + webView.isVideoEnded() + ")");
                        }
                        break;
                    case "durationchange":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (duration: " + webView.getDuration() + ")");
                        }
                        break;
                    case "playing":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (playing: ");
                        }
                        break;
                    case "timeupdate":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + "  (VIDEO timeupdate: ");
                        }
                        break;
                    case "seeked":
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_SEEKING, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + "  (seeked: ");
                        }
                        break;
                    case "seeking":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + "  (seeking: ");
                        }
                        break;
                    case "ad_play":
                        // The ad cases go through the AD branch of sendEvent, which resets the
                        // shared AdInfo and attaches it as adstatusinfo. This view is passed as
                        // the player, so the ad position comes from the web view.
                        sendEvent(SlikeEventType.AD, SlikePlayerState.SL_ADREQUESTED, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_AD, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + "  (ad_play: ");
                        }
                        break;
                    case "ad_start":
                        sendEvent(SlikeEventType.AD, SlikePlayerState.SL_ADSTART, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_AD, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (ad_start: ");
                        }
                        break;
                    case "ad_end":
                        sendEvent(SlikeEventType.AD, SlikePlayerState.SL_COMPLETED, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_AD, false);
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (AD ended: ");
                        }
                        break;
                    case "ad_timeupdate":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + "  (AD timeupdate:: ");
                        }
                        break;
                    case "qualitychange":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", event + " (VIDEO quality: " + webView.getQuality() + ")");
                        }
                        // The quality string must be numeric: "720" becomes 720, while any
                        // non-numeric text throws NumberFormatException out of the listener.
                        SlikeUtils.setVideoQuality(Integer.parseInt(webView.getQuality()));
                        break;
                    case "loadedmetadata":
                        if (DebugFlags.debugMode) {
                            Log.d("slike-player", "loadedmetadata");
                        }
                        putEventData("current_state", SlikePlayerState.SL_START);
                        sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_START, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
                        break;
                }
            }
        });
    }


    public void setSlikeConfig(SlikeConfig slikeConfig) {
        // Lets sendEvent work before playVideo has been called; playVideo replaces this value.
        this.slikeConfig = slikeConfig;
    }

    @Override
    public void update(Observable observable, Object obj) {
        // Incoming objects are cast straight to PlayerEvent. A null event or an event without
        // params is ignored.
        PlayerEvent eventData = (PlayerEvent) obj;
        if (eventData == null) return;
        HashMap<String, Object> event = eventData.getParams();
        if (event == null) return;

        if (eventData.getType() == SlikeEventType.AD && eventData.getState() == SlikePlayerState.SL_ADPROGRESS) {
            if (event != null) {
                // The loader is hidden once the ad position is above 0. The cast needs current_pos
                // to hold an Integer; any other boxed type throws ClassCastException.
                if (event.containsKey("current_pos") && controller != null && (int) event.get("current_pos") > 0) {
                    controller.setLoaderVisibility(GONE);
                }
            }

        } else if (eventData.getType() == SlikeEventType.AD && eventData.getState() == SlikePlayerState.SL_CONTENT_RESUME) {
            if (slikeConfig != null) {
                // When an ad gives control back to content, the parent is told first, then
                // leftover views are removed and playback is restarted if needed.
                sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_CONTENT_RESUME_PARENT, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_INTERNAL, false);
            }

            //clear the container if it exists
            if (container != null) {
                container.removeAllViews();
            }
            /*Check if there is need to add player.*/
            if (slikeConfig != null && !webView.isVideoEnded()) {
                // Playback is restarted with the stored config unless the web player reports its
                // video as ended, and the poster is then hidden.
                playVideo(slikeConfig);
                if (controller != null) {
                    controller.setPosterVisibility(GONE);
                }
            }

            // If the resumed event's params record SL_ENDED, playback is treated as finished and
            // SL_ALLCOMPLETED is sent again for this player.
            if (SlikePlayerState.SL_ENDED.equals(event.get("current_state")) && controller != null && slikeConfig != null) {
                sendEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ALLCOMPLETED, null, DailymotionPlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, false);
            }
        }
    }
}
