/*
 * Moves a web page's full-screen video frame into a separate layout and back again. When the page
 * enters fullscreen, onShowCustomView hides nonVideoLayout, stretches playerContainer to fill its
 * parent and adds the page's frame to videoLayout. onHideCustomView reverses those steps and
 * restores the saved height. Both methods keep inFullscreen, fullscreenContainer and
 * fullscreenCallback in step, and tell the optional FullscreenListener after each switch.
 * Fullscreen ends on the back key, when a VideoView completes, or when the page's ended event
 * reaches onHideCustomView through the WebView's _VideoEnabledWebView bridge.
 */
package in.slike.player.slikeplayer.rumble;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class FullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private View nonVideoLayout;
    private ViewGroup videoLayout;
    private FrameLayout fullscreenContainer;
    private CustomViewCallback fullscreenCallback;
    private View playerContainer;
    private boolean inFullscreen;
    private SlikeRumbleWebView webView;
    private View loadingView;
    /**
     * Height that playerContainer gets back when fullscreen ends. It is passed straight into
     * layout params, so -1 there means MATCH_PARENT.
     */
    private int originalHeight = -1;
    private FullscreenListener fullscreenListener;

    /**
     * Leaves every layout field null, and both onShowCustomView and onHideCustomView dereference
     * those fields, so only the six-argument constructor gives a working client.
     */
    public FullscreenChromeClient() {

    }


    /**
     * Lets the host use the back key to leave fullscreen. It returns true once fullscreen has been
     * exited, and false when not in fullscreen so the caller can handle the key itself.
     */
    public boolean handleBackPressed() {
        if (inFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }


    /**
     * Sizes follow LayoutParams conventions, so -1 means MATCH_PARENT. The layout must already
     * have params. requestLayout applies the new size on the next layout pass.
     */
    void setLayoutSize(FrameLayout frameLayout, int width, int height) {
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.invalidate();
        frameLayout.requestLayout();
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;

    }

    public interface FullscreenListener {
        void onFullscreenToggled(boolean enabled);
    }

    /**
     * Reuses the host's loading view and makes it visible. onPrepared hides it again once a
     * VideoView's media is ready.
     */
    @Override // android.webkit.WebChromeClient
    public View getVideoLoadingProgressView() {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return this.loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        onHideCustomView();
    }

    /**
     * Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion, which
     * exits fullscreen.
     */
    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        if (this.inFullscreen) {
            this.videoLayout.setVisibility(View.INVISIBLE);
            // Detaches the frame the page handed over, so the same frame can be attached again by
            // a later onShowCustomView.
            this.videoLayout.removeView(this.fullscreenContainer);
            this.nonVideoLayout.setVisibility(View.VISIBLE);
            setLayoutSize((FrameLayout) this.playerContainer, -1, this.originalHeight);
            CustomViewCallback customViewCallback = this.fullscreenCallback;
            // The callback is notified only when its class name lacks ".chromium."; for such
            // callbacks the WebView is not told that the custom view was hidden.
            if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
                this.fullscreenCallback.onCustomViewHidden();
            }
            // Clearing this flag turns any later call into a no-op until fullscreen is entered
            // again, for example onCompletion arriving after a back press.
            this.inFullscreen = false;
            this.fullscreenContainer = null;
            this.fullscreenCallback = null;
            FullscreenListener fullscreenListener = this.fullscreenListener;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenToggled(false);
            }

        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // A view that is not a FrameLayout is ignored, so no fullscreen state is recorded and the
        // listener is not called.
        if (!(view instanceof FrameLayout)) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) view;
        // Read before the frame is reparented; the focused child decides which way the end of
        // playback is detected.
        View focusedChild = frameLayout.getFocusedChild();
        this.inFullscreen = true;
        this.fullscreenContainer = frameLayout;
        this.fullscreenCallback = customViewCallback;
        this.nonVideoLayout.setVisibility(View.INVISIBLE);
        // Setting both sizes to -1 makes playerContainer fill its parent; onHideCustomView
        // restores width -1 and originalHeight.
        setLayoutSize((FrameLayout) this.playerContainer, -1, -1);
        this.videoLayout.addView(this.fullscreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.videoLayout.setVisibility(View.VISIBLE);
        // A native VideoView gets this class as its prepared, completion and error listener, so
        // readiness hides the loading view and completion or an error exits fullscreen.
        if (focusedChild instanceof VideoView) {
            VideoView videoView = (VideoView) focusedChild;
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
        } else if (this.webView != null && this.webView.getSettings().getJavaScriptEnabled() && (focusedChild instanceof SurfaceView)) {
            // Hook the HTML5 video's "ended" event so the page reports the end through the JS bridge
            String js = "javascript:";
            js += "var _ytrp_html5_video_last;";
            js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
            // The _last check keeps the ended listener from being added twice when fullscreen is
            // entered again with the same video element.
            js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
            js += "_ytrp_html5_video_last = _ytrp_html5_video;";
            js += "function _ytrp_html5_video_ended() {";
            js += "_VideoEnabledWebView.notifyVideoEnd();";
            js += "}";
            js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
            js += "}";
            // A javascript: URL runs the script in the current page, and
            // SlikeRumbleWebView.loadUrl also makes sure the _VideoEnabledWebView bridge is
            // registered.
            this.webView.loadUrl(js);
        }
        FullscreenListener fullscreenListener = this.fullscreenListener;

        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggled(true);
        }

    }

    public FullscreenChromeClient(View playerContainer, View nonVideoLayout, ViewGroup videoLayout, View loadingView, SlikeRumbleWebView rumbleWebView, int originalHeight) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.playerContainer = playerContainer;
        this.loadingView = loadingView;
        this.webView = rumbleWebView;
        this.originalHeight = originalHeight;
        this.inFullscreen = false;
    }

    @Override
    public void onShowCustomView(View view, int i, CustomViewCallback customViewCallback) {
        onShowCustomView(view, customViewCallback);
    }


}
