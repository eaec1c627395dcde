/*
 * Plays a VIDEO_SOURCE_RUMBLE stream inside a SlikeRumbleWebView, reports its lifecycle to Slike
 * analytics and fills the ControllablePlayer contract. The host must call bindViews first. That
 * call records the start time, finds the child views, and wires the WebView to a
 * FullscreenChromeClient, a page-event listener and a WebViewClient. playVideo then builds the
 * player page URL from the configured stream and loads it. The first progress callback reports
 * SL_LOADED, and the page events play, pause and videoEnd are mapped to analytics states through
 * SlikeRumbleWebView.reportEvent. Most playback queries and controls return fixed values.
 */
package in.slike.player.slikeplayer.rumble;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

/***
 * Hosts the Rumble web player in a WebView and reports its events to analytics.
 ***/
public class RumblePlayerView extends FrameLayout implements ControllablePlayer {

    private View hostView = null;
    private final String logTag = "slike-embedded";
    View nonVideoLayout;
    ViewGroup videoLayout;
    private ProgressBar progressBar;
    /**
     * Height from the host's layout params at bindViews time, handed to the chrome client as the
     * height to restore after fullscreen. It may be a negative LayoutParams constant such as -1.
     */
    private int hostHeight = -1;
    /**
     * Kept as strings so getStatusInfo can concatenate them. loadTimestamp stays empty until the
     * first progress callback.
     */
    private String startTimestamp = "";
    private String loadTimestamp = "";
    private SlikeRumbleWebView webView;
    private FullscreenChromeClient fullscreenClient;
    private SlikeConfig config = null;
    /**
     * Set on the first progress callback and never reset, so SL_LOADED is reported once per view,
     * even across reloadWebView.
     */
    private boolean loadReported = false;
    private VideoInfo playInfo = null;
    private PlayerCallbacks playerCallback = null;
    /**
     * Prefix of the player page; playVideo appends the apikey and videoid parameters to it.
     */
    private String apiBaseUrl = "https://player.example/v2/rumble.html?";

    private void setupWebView() {
        // The client takes hostView, progressBar and hostHeight now, so bindViews must set all
        // three before calling this method.
        fullscreenClient = new FullscreenChromeClient(hostView, nonVideoLayout, videoLayout, progressBar, webView, hostHeight) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Checks the WebView's own progress rather than newProgress; the bar is hidden
                // once loading reaches 100.
                if (webView.getProgress() == 100)
                    progressBar.setVisibility(View.GONE);

                if (!loadReported) {
                    loadTimestamp = "" + SlikeUtils.getCurrentTime();
                    loadReported = true;
                    webView.reportEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED, null, RumblePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, true, config);
                }
            }
        };

        fullscreenClient.setFullscreenListener(new FullscreenChromeClient.FullscreenListener() {
            @Override
            public void onFullscreenToggled(boolean enabled) {
                if (DebugFlags.debugMode)
                    Log.d(logTag, "toggledFullscreen :: " + enabled);
            }
        });

        // Registered before playVideo loads any page, because a JavaScript interface only becomes
        // visible to pages loaded after it is added.
        webView.addEmbeddedJSInterface(new SlikeRumbleWebView.PlayerEventListener() {
            @Override
            public void onPlayerEvent(String eventType, Object eventData) {
                if (DebugFlags.debugMode)
                    Log.d("slike-player", "Rumble playerEvent : " + eventType + " : " + eventData);

                // Event names match case-insensitively. loadVideo, fullscreen and any name not
                // listed report nothing.
                if (!eventType.equalsIgnoreCase("loadVideo")) {
                    if (eventType.equalsIgnoreCase("play"))
                        webView.reportEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAY, null, RumblePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, true, config);
                    else if (eventType.equalsIgnoreCase("pause"))
                        webView.reportEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PAUSE, null, RumblePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, true, config);
                    else if (eventType.equalsIgnoreCase("fullscreen")) {
                    } else if (eventType.equalsIgnoreCase("videoEnd")) {
                        webView.reportEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_ALLCOMPLETED, null, RumblePlayerView.this, SlikeAnalyticsType.S_A_T_MEDIA, true, config);
                    }
                }
            }
        });

        // SlikeRumbleWebView.setWebChromeClient also enables JavaScript and keeps this client, so
        // its video-end bridge can exit fullscreen.
        webView.setWebChromeClient(fullscreenClient);
        webView.setWebViewClient(new RumbleWebViewClient());


    }

    /**
     * Shows the progress bar again. onProgressChanged hides it once the reload reaches 100 but
     * does not report SL_LOADED a second time.
     */
    private void reloadWebView() {
        progressBar.setVisibility(VISIBLE);

        webView.reload();
    }

    public RumblePlayerView(Context context) {
        this(context, null);
    }

    public RumblePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RumblePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.slike_rumble_view, this);
    }

    /**
     * Must run before playVideo, key handling or reloads, because it is the only place webView and
     * fullscreenClient are set.
     */
    public void bindViews(ProgressBar pb, View parentView, PlayerCallbacks playerCallbacks) {
        startTimestamp = "" + SlikeUtils.getCurrentTime();
        progressBar = pb;
        hostView = parentView;

        this.playerCallback = playerCallbacks;

        // parentView must already have layout params, for example by having been added to its
        // parent.
        hostHeight = parentView.getLayoutParams().height;

        webView = findViewById(R.id.webView);
        nonVideoLayout = findViewById(R.id.nonVideoLayout);
        videoLayout = findViewById(R.id.videoLayout);

        setupWebView();

    }

    /**
     * Example: before the first progress callback this returns "&urts=<start time>&uopts=", with
     * an empty load time.
     */
    public String getStatusInfo() {
        return "&urts=" + startTimestamp + "&uopts=" + loadTimestamp;
    }

    @Override
    public void playVideo(SlikeConfig config) {

        String videoUrl = "";
        // A null config or null streamingInfo loads nothing and keeps the previously stored
        // config.
        if (config != null && config.streamingInfo != null) {
            try {
                this.config = config;
                // A source of "key.id" becomes the base URL followed by "apikey=key&videoid=id".
                // Anything after a second dot is dropped, and a source with no dot is loaded as it
                // is.
                videoUrl = config.streamingInfo.getStreamsURL(VideoSourceType.VIDEO_SOURCE_RUMBLE).strURL;

                // Embedded source is "<apikey>.<videoid>"
                if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains(".")) {
                    String videlData[] = videoUrl.split("\\.");
                    videoUrl = apiBaseUrl + "apikey=" + videlData[0] + "&videoid=" + videlData[1];
                }
            } catch (Exception e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            }
            webView.loadUrl(videoUrl);
        }


    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void setParent(ViewGroup viewGroup) {

    }


    @Override
    public void handleOnResume(Context input) {
        // Stores the app context that reportEvent needs; before this has run, events are built but
        // not dispatched.
        PlayerConfig.getInstance2().setAppContext(input.getApplicationContext());
        if (webView != null)
            webView.onResume();

    }


    @Override
    public int getPlaybackState() {
        return 0;
    }

    @Override
    public boolean isAdInProgress() {
        return false;
    }

    @Override
    public void handleOnPause() {
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void handleOnDestroy(boolean b) {

    }

    @Override
    public boolean handleKeyboard(KeyEvent keyEvent, double volume) {
        // Back first leaves fullscreen, then steps back in WebView history. The method returns
        // false only after navigating back, and true when fullscreen was exited or there was no
        // history.
        if (!fullscreenClient.handleBackPressed() && webView.canGoBack()) {
            webView.goBack();
            return false;
        }

        return true;
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @Override
    public void setControl(ControlDataReceiver control) {

    }

    public ControlDataReceiver getControl() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void showFullscreen(boolean enableOrVisible, boolean type) {

    }


    @Override
    public void reloadPlayer() {
        // Posts to the main looper so callers on other threads can trigger a reload, since WebView
        // calls belong on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> reloadWebView());

    }

    @Override
    public void showMediaControl(boolean visible) {

    }


    public void setCurrentPlaylistPosition(int playIndex) {

    }

    public int getCurrentPlaylistPosition() {
        return 0;
    }

    @Override
    public SlikePlayerType getPlayerType() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void seekTo(long l, boolean isDrag) {

    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public void setDeviceVolume(float volume) {

    }

    public float getDeviceVolume() {
        return 0;
    }

    /**
     * reportEvent reads this for ps.paused, so events reported with this view always carry paused
     * true. The zero-returning getters likewise send 0 for volume, duration and positions.
     */
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void setPlaybackSpeed(float speed) {

    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }

    @Override
    public void setResizeMode(int mode) {

    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    /**
     * Keeps every navigation inside this WebView. The page-started, page-finished and resource
     * callbacks only defer to the base class.
     */
    private class RumbleWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (DebugFlags.debugMode)
                Log.d(logTag, "onReceivedError :: " + error.toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // view.loadUrl goes through SlikeRumbleWebView.loadUrl, which registers the video-end
            // bridge before the new page. Returning true stops the WebView from also loading the
            // URL itself.
            view.loadUrl(url);
            return true;
        }
    }
}
