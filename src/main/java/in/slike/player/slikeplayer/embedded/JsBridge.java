/*
 * Exposes methods that page JavaScript can call on a WebView and forwards each one to a
 * SlikeWebView.EmbeddedJsListener. Only videoEndedFn passes its message through; the others drop
 * it.
 */
package in.slike.player.slikeplayer.embedded;

import android.webkit.JavascriptInterface;

public class JsBridge {

  private SlikeWebView.EmbeddedJsListener callback;

  public JsBridge(SlikeWebView.EmbeddedJsListener cb) {
    callback = cb;
  }

  /**
   * WebView runs these methods on a background thread, so listener code that touches views must
   * post to the UI thread.
   */
  @JavascriptInterface
  public void iframeload(String msg) {

    callback.onIframeLoad();
  }

  @JavascriptInterface
  public void iframeerror(String msg) {

    callback.onIframeError();
  }

  @JavascriptInterface
  public void pageload(String msg) {

    callback.onPageLoad();
  }

  @JavascriptInterface
  public void pageready(String msg) {

    callback.onPageReady();
  }

  @JavascriptInterface
  public void videoFirstQuartileFn(String msg) {

    callback.onFirstQuartile();
  }

  @JavascriptInterface
  public void videoMidQuartileFn(String msg) {

    callback.onMidQuartile();
  }

  @JavascriptInterface
  public void videoStartFn(String msg) {

    callback.onVideoStart();
  }

  @JavascriptInterface
  public void videoEndedFn(String msg) {

    // The message is forwarded unchanged; EmbeddedPlayerView reacts to "end" and "replay".
    callback.onVideoEnded(msg);
  }

  @JavascriptInterface
  public void videoThirdQuartileFn(String msg) {

    callback.onThirdQuartile();
  }
}
