package in.slike.player.slikeplayer.dailymotion;

// Stand-in for the Dailymotion web player: the Dailymotion player service can't be had here. It is a
// plain WebView that keeps the player state from the events the page reports through the
// "dmpBridge" JavaScript interface ("event" plus a query-style data string) and passes each event on
// to the listener. loadVideo loads a local page for the media, so no host is reached.

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class SlikeDMWebView extends WebView {

    public interface WebEventListener {
        void onEvent(String event, HashMap<String, String> data);
    }

    private WebEventListener eventListener;
    private double duration;
    private double position;
    private double bufferedTime;
    /**
     * 1 is full volume until the page reports a change.
     */
    private float volume = 1f;
    private boolean videoEnded;
    private boolean videoPaused = true;
    private boolean fullscreenButton;
    private String quality = "0";
    private String videoId;

    public SlikeDMWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public SlikeDMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The page reports events under this name. JavascriptInterface calls arrive on a WebView
        // background thread, which is why Bridge posts to the main looper.
        addJavascriptInterface(new Bridge(), "dmpBridge");
    }

    public void setEventListener(WebEventListener listener) {
        this.eventListener = listener;
    }

    public void loadVideo(String videoIdOrUrl, Map<String, Object> params) {
        // Resets only the ended, paused and position state. Duration, buffered time, volume and
        // quality carry over from the previous video.
        videoId = videoIdOrUrl;
        videoEnded = false;
        videoPaused = true;
        position = 0;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Keys and values are URL-encoded and joined with '&' in map iteration order, so
            // {autoplay=true, mute=1} gives autoplay=true&mute=1.
            query.append(query.length() == 0 ? "" : "&").append(Uri.encode(e.getKey())).append('=')
                    .append(Uri.encode(String.valueOf(e.getValue())));
        }
        // The values are HTML-encoded because they sit inside attribute quotes.
        String html = "<html><body style=\"margin:0\"><div id=\"player\" data-video=\""
                + android.text.TextUtils.htmlEncode(videoIdOrUrl) + "\" data-params=\""
                + android.text.TextUtils.htmlEncode(query.toString()) + "\"></div>"
                + "<script>if(window.dmpBridge){dmpBridge.onEvent('apiready','');}</script></body></html>";
        // A null base URL loads the page as about:blank.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Applies one reported event to the kept state, then hands it to the listener. */
    void handleEvent(String event, HashMap<String, String> data) {
        switch (event) {
            case "timeupdate":
            case "ad_timeupdate":
                // A missing or unparsable number keeps the previous value.
                position = parse(data.get("time"), position);
                break;
            case "progress":
                bufferedTime = parse(data.get("time"), bufferedTime);
                break;
            case "durationchange":
                duration = parse(data.get("duration"), duration);
                break;
            case "volumechange":
                volume = (float) parse(data.get("volume"), volume);
                break;
            case "play":
            case "playing":
                videoPaused = false;
                videoEnded = false;
                break;
            case "pause":
                videoPaused = true;
                break;
            case "video_end":
            case "end":
                videoEnded = true;
                videoPaused = true;
                break;
            case "qualitychange":
                // quality only changes when the event carries one.
                if (data.get("quality") != null) quality = data.get("quality");
                break;
            default:
                break;
        }
        // Every event reaches the listener, including ones that match no case above.
        if (eventListener != null) {
            eventListener.onEvent(event, data);
        }
    }

    private static double parse(String value, double fallback) {
        if (value == null) return fallback;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void setFullscreenButton(boolean fullscreen) {
        this.fullscreenButton = fullscreen;
    }

    /** Duration in seconds. */
    public double getDuration() {
        return duration;
    }

    /** Position in milliseconds. */
    public long getPosition() {
        // Seconds to milliseconds, truncated: 12.3456 s gives 12345.
        return (long) (position * 1000);
    }

    public double getBufferedTime() {
        return bufferedTime;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isVideoEnded() {
        return videoEnded;
    }

    public boolean getVideoPaused() {
        return videoPaused;
    }

    public String getQuality() {
        return quality;
    }

    /** Moves the kept position to the given time in seconds and reports "seeked". */
    public void seek(double seconds) {
        // "seeked" matches no case, so handleEvent only passes it to the listener.
        position = seconds;
        HashMap<String, String> data = new HashMap<>();
        data.put("time", String.valueOf(seconds));
        handleEvent("seeked", data);
    }

    private class Bridge {
        @JavascriptInterface
        public void onEvent(String event, String query) {
            final HashMap<String, String> data = new HashMap<>();
            if (query != null && !query.isEmpty()) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    // eq > 0 drops pairs that have no '=' or an empty key. The value is everything
                    // after the first '='. For example, "time=12.5&x" gives {time=12.5}.
                    if (eq > 0) data.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
                }
            }
            // Keeps state changes and listener calls on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> handleEvent(event, data));
        }
    }
}
