/*
 * Extends WebView with the JavaScript bridges and analytics reporting used by the embedded player.
 * Each overridden load method first registers VideoEndBridge as _VideoEnabledWebView, at most once
 * per instance. setWebChromeClient turns JavaScript on and keeps any FullscreenChromeClient, so
 * the bridge can close fullscreen when the page's video ends. reportEvent collects playback,
 * layout and ad details into the shared eventData map and dispatches them through EventHub.
 */
package in.slike.player.slikeplayer.rumble;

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
import in.slike.player.core.playermdo.AdInfo;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.HashMap;
import java.util.Map;

public class SlikeRumbleWebView extends WebView {

    /**
     * Shared across calls: keys written by one report stay in the map afterwards. The exceptions
     * are forSlikeAnalytics and adstatusinfo, which reportEvent removes after each dispatch.
     */
    private HashMap<String, Object> eventData = new HashMap();
    /**
     * One object is reused for every AD event, and reportEvent resets its fields each time before
     * sending it.
     */
    private AdInfo analyticsInfo = new AdInfo();
    private boolean jsInterfaceAdded = false;

    public interface PlayerEventListener {
        void onPlayerEvent(String event, Object payload);
    }


    /**
     * The flag keeps the bridge from being registered again on every load.
     */
    private void ensureJsInterface() {
        if (!jsInterfaceAdded) {
            addJavascriptInterface(new VideoEndBridge(), "_VideoEnabledWebView");
            jsInterfaceAdded = true;
        }
    }
    public SlikeRumbleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the page-event bridge under the name JsHandler. It must be called before the page loads
     * for that page to see it.
     */
    @JavascriptInterface
    public void addEmbeddedJSInterface(PlayerEventListener playerEventListener) {
        addJavascriptInterface(new PlayerEventBridge(playerEventListener), "JsHandler");
    }


    public class VideoEndBridge {
        @JavascriptInterface
        public void notifyVideoEnd() {

            if (DebugFlags.debugMode)
                Log.d("___", "GOT IT");

            // Interface methods run on a JavaScript thread, so hiding the fullscreen view is
            // posted to the main looper, where view changes must run.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // Null when setWebChromeClient was never given a FullscreenChromeClient; the
                    // end notice is then dropped.
                    if (fullscreenClient != null)
                        fullscreenClient.onHideCustomView();
                }
            });
        }
    }

    private FullscreenChromeClient fullscreenClient;

    public void putData(String key, Object value) {
        if (this.eventData == null) {
            this.eventData = new HashMap();
        }
        this.eventData.put(key, value);
    }

    /**
     * Nothing is dispatched when slikeConfig is null or when no app context has been stored. In
     * the second case the streaming info is still overwritten. isAnalytics is sent as
     * "forSlikeAnalytics".
     */
    public void reportEvent(SlikeEventType slikeEventType, SlikePlayerState slikePlayerState, Exception exc, ControllablePlayer controllablePlayer, SlikeAnalyticsType slikeAnalyticsType, boolean isAnalytics, SlikeConfig slikeConfig) {
        if (slikeConfig == null) {
            return;
        }
        // These three writes change the caller's streamingInfo in place on every call, even when
        // nothing is dispatched afterwards.
        slikeConfig.streamingInfo.setStreamSourceType(VideoSourceType.VIDEO_SOURCE_RUMBLE);
        slikeConfig.streamingInfo.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_RUMBLE;
        slikeConfig.streamingInfo.src = VideoSourceStreamType.VIDEO_SOURCE_SLIKE;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.paused = !controllablePlayer.isPlaying();
        // ha carries the inverse of isSkipAds: a config that skips ads sends "false".
        String adsAllowed = slikeConfig.isSkipAds ? "false" : "true";
        videoInfo.volume = controllablePlayer.getVolume();
        videoInfo.adInfo = null;
        Context appContext = PlayerConfig.getInstance2().getAppContext();
        if (appContext != null) {
            // The area passed is the view's pixel count; for example, a 1080 by 608 view passes
            // 656640.
            String strAreaPercent = SlikeUtils.getAreaPercent(appContext, getHeight() * getWidth());
            if (slikeEventType.equals(SlikeEventType.AD)) {
                // Only AD events refresh the shared AdInfo with the player position and the new
                // state, then overwrite its remaining fields with fixed values before adding it as
                // adstatusinfo.
                this.analyticsInfo.update("", controllablePlayer.getPosition(), "", 0L, 0L, 0, 0, slikePlayerState);
                AdInfo adInfo = this.analyticsInfo;
                adInfo.skipped = false;
                adInfo.endedAt = 0L;
                adInfo.startedAt = 0L;
                adInfo.adPosition = 0L;
                adInfo.adDuration = 0L;
                adInfo.advertiser = "1";
                adInfo.viewCount = 0;
                adInfo.completed = false;
                adInfo.errorMessage = "100";
                putData("adstatusinfo", adInfo);
            }
            putData("config", slikeConfig);
            putData("evt", slikePlayerState);
            putData("player", controllablePlayer);
            putData("playererror", exc != null ? exc.getMessage() : null);
            putData("ps", videoInfo);
            putData("satype", slikeAnalyticsType);
            putData("ha", adsAllowed);
            putData("pa", strAreaPercent);
            putData("total_duration", Long.valueOf(controllablePlayer.getDuration()));
            putData("current_pos", Long.valueOf(controllablePlayer.getPosition()));
            putData("buffered_pos", Long.valueOf(controllablePlayer.getBufferedPosition()));
            putData("currentbitrate", SlikeUtils.getSampleRate());
            putData("forSlikeAnalytics", isAnalytics);
            EventHub.dispatch(slikeEventType, slikePlayerState, this.eventData, "");

            // Removing these keys keeps one event's analytics flag and ad status from being sent
            // along with the next dispatch through the shared map.
            this.eventData.remove("forSlikeAnalytics");

            this.eventData.remove("adstatusinfo");
        }
    }


    @Override
    public void loadData(String data, String mimeType, String encoding) {
        ensureJsInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        ensureJsInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }


    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // JavaScript is switched on whenever a chrome client is set; FullscreenChromeClient checks
        // this before injecting its ended-event script.
        getSettings().setJavaScriptEnabled(true);
        if (webChromeClient instanceof FullscreenChromeClient)
            fullscreenClient = (FullscreenChromeClient) webChromeClient;
        super.setWebChromeClient(webChromeClient);

    }

    @Override
    public void loadUrl(String url) {
        ensureJsInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        ensureJsInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }
}
