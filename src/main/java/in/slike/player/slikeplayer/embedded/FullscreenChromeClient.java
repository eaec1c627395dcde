/*
 * Moves a WebView's HTML5 video into and out of fullscreen by swapping views inside a supplied
 * root layout. When the WebView calls onShowCustomView with a FrameLayout, the client hides the
 * normal content, attaches that frame to rootView and notifies the FullscreenListener.
 * onHideCustomView reverses those steps and clears the stored container and callback. Leaving
 * fullscreen can come from consumeBackPress, from video completion through the MediaPlayer
 * listeners, or from the WebView itself, and the isFullscreen flag makes exit a no-op outside
 * fullscreen.
 */
package in.slike.player.slikeplayer.embedded;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class FullscreenChromeClient extends WebChromeClient implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private View videoFrame;
    private View contentView;
    private View loadingProgressView;
    private SlikeWebView webView;
    private CustomViewCallback customViewCallback;
    private ViewGroup rootView;
    private FrameLayout fullscreenContainer;
    private boolean isFullscreen;
    private int originalOrientation = -1;
    private FullscreenListener fullscreenListener;

    /**
     * This constructor leaves every view null, while onShowCustomView dereferences contentView,
     * videoFrame and rootView, so only the six-argument constructor prepares the client for
     * fullscreen.
     */
    public FullscreenChromeClient() {
    }

    /**
     * Meant for the host's back handler: true means the press was used to leave fullscreen, false
     * means the caller should handle it.
     */
    public boolean consumeBackPress() {
        if (isFullscreen) {
            onHideCustomView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Changes the frame's existing layout params, so the frame must already have params from a
     * parent; a redraw and a new layout pass follow.
     */
    void setLayoutSize(FrameLayout layout, int width, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = height;
        params.width = width;
        layout.setLayoutParams(params);
        layout.invalidate();
        layout.requestLayout();
    }

    public boolean isVideoFullscreen() {
        return isFullscreen;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    /**
     * The supplied view is made visible while a video loads and hidden again in onPrepared;
     * without one the platform default is used.
     */
    public View getVideoLoadingProgressView() {
        if (this.loadingProgressView != null) {
            this.loadingProgressView.setVisibility(View.VISIBLE);
            return this.loadingProgressView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * Hides the root, detaches the fullscreen frame and restores the content view before clearing
     * state and telling the listener.
     */
    public void onHideCustomView() {
        if (this.isFullscreen) {
            this.rootView.setVisibility(View.INVISIBLE);
            this.rootView.removeView(this.fullscreenContainer);
            this.contentView.setVisibility(View.VISIBLE);
            this.setLayoutSize((FrameLayout) this.videoFrame, ViewGroup.LayoutParams.MATCH_PARENT, this.originalOrientation);
            // onCustomViewHidden is not called when no callback was stored or when its class name
            // contains ".chromium.".
            if (this.customViewCallback != null && !this.customViewCallback.getClass().getName().contains(".chromium.")) {
                this.customViewCallback.onCustomViewHidden();
            }

            this.isFullscreen = false;
            this.fullscreenContainer = null;
            this.customViewCallback = null;
            if (this.fullscreenListener != null) {
                this.fullscreenListener.onFullscreenChanged(false);
            }

        }
    }

    public void onPrepared(MediaPlayer mp) {
        if (this.loadingProgressView != null) {
            this.loadingProgressView.setVisibility(View.GONE);
        }

    }

    public void onCompletion(MediaPlayer mp) {
        this.onHideCustomView();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call
     * onCompletion, which leaves fullscreen.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * requestedOrientation is ignored; both overloads share one path.
     */
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        this.onShowCustomView(view, callback);
    }

    /**
     * Only a FrameLayout is handled; any other view leaves the state unchanged and the callback
     * unstored.
     */
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            View focusedChild = frameLayout.getFocusedChild();
            this.isFullscreen = true;
            this.fullscreenContainer = frameLayout;
            this.customViewCallback = callback;
            this.contentView.setVisibility(View.INVISIBLE);
            this.setLayoutSize((FrameLayout) this.videoFrame, ViewGroup.LayoutParams.MATCH_PARENT, -1);
            this.rootView.addView(this.fullscreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.rootView.setVisibility(View.VISIBLE);
            // A native VideoView reports its end through this class's listeners, while a
            // SurfaceView falls back to a script hook in the page.
            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else if (this.webView != null && this.webView.getSettings().getJavaScriptEnabled()
                    && focusedChild instanceof SurfaceView) {
                // The script adds an 'ended' listener to the page's first video element that calls
                // notifyVideoEnd on the page object _VideoEnabledWebView. A var declaration
                // without a value keeps an existing global, so _ytrp_html5_video_last survives
                // repeated runs and the same element gets no second listener.
                String js = "javascript:";
                js += "var _ytrp_html5_video_last;";
                js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
                js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
                {
                    js += "_ytrp_html5_video_last = _ytrp_html5_video;";
                    js += "function _ytrp_html5_video_ended() {";
                    {
                        js += "_VideoEnabledWebView.notifyVideoEnd();";
                    }
                    js += "}";
                    js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
                }
                js += "}";
                this.webView.loadUrl(js);
            }

            if (this.fullscreenListener != null) {
                this.fullscreenListener.onFullscreenChanged(true);
            }

        }
    }

    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    public FullscreenChromeClient(View videoFrame, View contentView, ViewGroup rootView,
                                  View loadingProgressView, SlikeWebView webView, int originalOrientation) {
        this.contentView = contentView;
        this.rootView = rootView;
        this.videoFrame = videoFrame;
        this.loadingProgressView = loadingProgressView;
        this.webView = webView;
        this.originalOrientation = originalOrientation;
        isFullscreen = false;
    }
}
