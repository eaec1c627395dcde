package in.slike.player.slikeplayer.embedded;

// Stand-in for the Facebook embedded video player: the Facebook video service can't be had here. It
// is the embedded web view with the player's options kept as flags; loadVideo loads a local page
// naming the video (no host is reached) and reports loading to the listener, and pause/resume keep
// the playing state.

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FacebookPlayer extends SlikeWebView {

    public interface FacebookPlayerListener {
        void onReady();

        void onLoadingFinished();

        void onLoadingStarted();

        void onError();

        void onPaused();
    }

    private boolean autoPlay;
    private boolean showCaptions;
    private boolean showText;
    private boolean playing;
    private FacebookPlayerListener listener;
    private Activity activity;

    public FacebookPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setShowCaptions(boolean showCaptions) {
        this.showCaptions = showCaptions;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    /**
     * Keeps the listener even when the call fails, replacing any earlier one. An empty id or href
     * reports onError, loads nothing and leaves playing unchanged.
     */
    public void loadVideo(String appId, String videoIdOrHref, FacebookPlayerListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(videoIdOrHref)) {
            if (listener != null) listener.onError();
            return;
        }
        if (listener != null) listener.onLoadingStarted();
        // Both strings are HTML-escaped because each lands inside a double-quoted attribute. The
        // three flags print as "true" or "false".
        String html = "<html><body style=\"margin:0\"><div class=\"fb-video\" data-app-id=\""
                + TextUtils.htmlEncode(appId) + "\" data-href=\"" + TextUtils.htmlEncode(videoIdOrHref)
                + "\" data-autoplay=\"" + autoPlay + "\" data-show-captions=\"" + showCaptions
                + "\" data-show-text=\"" + showText + "\"></div></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Takes autoPlay as it is at load time. A later setAutoPlay has no effect until the next
        // loadVideo.
        playing = autoPlay;
        // Both callbacks fire right after the load is queued, in this order, not when the page has
        // rendered.
        if (listener != null) {
            listener.onLoadingFinished();
            listener.onReady();
        }
    }

    /** Keeps the activity and sets the player's height (px); a height of 0 or less keeps the layout's. */
    public void attachActivity(Activity activity, int height) {
        this.activity = activity;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && height > 0) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * Only the flag changes. Nothing is sent to the loaded page.
     */
    public void resumeVideo() {
        playing = true;
    }

    public void pauseVideo() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
