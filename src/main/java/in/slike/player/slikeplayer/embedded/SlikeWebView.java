/*
 * A WebView that embeds a web video player, registers a JavaScript bridge under
 * "_VideoEnabledWebView" once before any content loads, and packs player state into a shared
 * parameter map sent through EventHub. Setting a chrome client turns JavaScript on and keeps a
 * FullscreenChromeClient reference, which the bridge's notifyVideoEnd uses to hide the custom view
 * on the main thread. The map jsParams is reused across dispatches, so each call overwrites its
 * keys rather than starting from empty.
 */
package in.slike.player.slikeplayer.embedded;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceStreamType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.HashMap;
import java.util.Map;

public class SlikeWebView extends WebView {

    /**
     * Entries persist between dispatches; a key not rewritten keeps its earlier value.
     */
    private HashMap<String, Object> jsParams = new HashMap<String, Object>();
    private FullscreenChromeClient chromeClient;
    /**
     * All four load overrides call ensureVideoInterface, and this flag keeps the bridge from being
     * registered more than once.
     */
    private boolean interfaceAdded = false;

    public SlikeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs before every load because objects added with addJavascriptInterface are exposed only to
     * pages loaded after they are added.
     */
    private void ensureVideoInterface() {
        if (!interfaceAdded) {
            addJavascriptInterface(new VideoEnabledJsBridge(), "_VideoEnabledWebView");
            interfaceAdded = true;
        }
    }

    @JavascriptInterface
    public void addEmbeddedJSInterface(EmbeddedJsListener jsListener) {
        // Each call registers a new JsBridge under the same "JsHandler" name, replacing the
        // previous one.
        addJavascriptInterface(new JsBridge(jsListener), "JsHandler");
    }

    public void putParam(String key, Object value) {
        if (jsParams == null)
            jsParams = new HashMap<>();

        jsParams.put(key, value);
    }

    /**
     * Returns without effect when config is null, but activePlayer must not be null because
     * getVolume is read before the context check. If the app context is null, config.streamingInfo
     * is still changed but nothing is dispatched.
     */
    public void dispatchAnalyticsEvent(SlikeEventType evt, SlikePlayerState playerState, Exception error, ControllablePlayer activePlayer, SlikeAnalyticsType saType, boolean paused, SlikeConfig config) {

        if (config == null) {
            return;
        }

        config.streamingInfo.setStreamSourceType(VideoSourceType.VIDEO_SOURCE_VEBLER);
        config.streamingInfo.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_VEBLR;
        config.streamingInfo.src = VideoSourceStreamType.VIDEO_SOURCE_SLIKE;

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.paused = paused;

        String playerArea = "";
        // The flag is the inverse of isSkipAds, so a skipped-ads config sends "false".
        String isheadAds = config.isSkipAds ? "false" : "true";

        videoInfo.volume = activePlayer.getVolume();
        videoInfo.adInfo = null;

        Context appContext = PlayerConfig.getInstance2().getAppContext();

        if (appContext != null) {
            // The area passed is width times height in pixels; for example, a 1080 by 608 view
            // gives 656640.
            playerArea = SlikeUtils.getAreaPercent(appContext, getHeight() * getWidth());

            putParam("config", config);
            putParam("evt", playerState);
            putParam("player", activePlayer);
            putParam("playererror", error != null ? error.getMessage() : null);
            putParam("ps", videoInfo);
            putParam("satype", saType);
            putParam("ha", isheadAds);
            putParam("pa", playerArea);
            putParam("total_duration", activePlayer.getDuration());
            putParam("current_pos", activePlayer.getPosition());
            putParam("buffered_pos", activePlayer.getBufferedPosition());
            putParam("currentbitrate", SlikeUtils.getSampleRate());
            // The flag is true only while EventHub.dispatch runs. It is reset to false afterwards
            // so the shared map does not carry it into later uses.
            putParam("dispatch_to_Parent", true);

            EventHub.dispatch(evt, playerState, jsParams, "");

            putParam("dispatch_to_Parent", false);
            jsParams.remove("forSlikeAnalytics");
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        ensureVideoInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        ensureVideoInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        ensureVideoInterface();
        super.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is enabled for any client. A client that is not a FullscreenChromeClient
        // leaves any earlier chromeClient reference in place.
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof FullscreenChromeClient)
            chromeClient = (FullscreenChromeClient) client;
        super.setWebChromeClient(client);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        ensureVideoInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Declared as an inner class so it can read the enclosing view's chromeClient.
     */
    public class VideoEnabledJsBridge {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void notifyVideoEnd() {
            if (DebugFlags.debugMode)
                Log.d("___", "GOT IT");
            // JavaScript interface calls arrive on a WebView background thread, so the view change
            // is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (chromeClient != null) {
                        chromeClient.onHideCustomView();
                    }
                }
            });
        }
    }

    /**
     * Callbacks for iframe and page loading, video start, quartile progress and end; onVideoEnded
     * passes a message string.
     */
    public interface EmbeddedJsListener {
        void onIframeLoad();

        void onIframeError();

        void onPageLoad();

        void onPageReady();

        void onFirstQuartile();

        void onMidQuartile();

        void onVideoStart();

        void onThirdQuartile();

        void onVideoEnded(String message);
    }
}
