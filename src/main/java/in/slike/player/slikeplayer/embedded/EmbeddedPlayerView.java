/*
 * Plays a video inside a SlikeWebView by loading a hosted player page that wraps the stream URL,
 * and turns the page's script callbacks into Slike analytics events. The host must call
 * initialize() first: it looks up the inflated views, records the start time and then wires the
 * chrome client, the web view client and the JavaScript listener in setupWebView(). playVideo()
 * builds the page URL and loads it, after which page events arrive through the listener and drive
 * the progress bar, the poster callback and the SL_* analytics states. The startTime and loadTime
 * strings are shared by the load, start and replay paths and are read through getStatusInfo().
 * Most ControllablePlayer members return fixed defaults because playback runs inside the page.
 */
package in.slike.player.slikeplayer.embedded;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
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

import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EmbeddedPlayerView extends FrameLayout implements ControllablePlayer {
  private final String TAG = "slike-embedded";
  private SlikeWebView webView;
  private FullscreenChromeClient chromeClient;
  View nonVideoLayout;
  ViewGroup videoLayout;
  private ProgressBar progressBar;
  private View parentView = null;
  /**
   * Height from the parent container's layout params, captured in initialize() and handed to
   * FullscreenChromeClient; -1 until then.
   */
  private int originalHeight = -1;
  /**
   * Timing strings reported by getStatusInfo(); startTime is set in initialize(), loadTime on the
   * first progress callback, and both become "0" after reset().
   */
  private String startTime = "";
  private String loadTime = "";
  private SlikeConfig config = null;
  /**
   * Set on the first progress callback so SL_LOADED goes out once; reset() leaves it alone, so a
   * replay does not send SL_LOADED again.
   */
  private boolean loaded = false;
  private VideoInfo mediaInfo = null;
  private PlayerCallbacks playerListener = null;

  public EmbeddedPlayerView(Context context) {
    this(context, null);
  }

  public EmbeddedPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmbeddedPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.slike_embedded_view, this);
  }

  @Override
  public void setParent(ViewGroup layout) {

  }

  @Override
  public SlikePlayerType getPlayerType() {
    return null;
  }

  public ControlDataReceiver getControl() {
    return null;
  }

  @Override
  public void setControl(ControlDataReceiver control) {

  }



  public float getDeviceVolume() {
    return 0;
  }

  @Override
  public void setDeviceVolume(float volume) {

  }

  @Override
  public float getVolume() {
    return 0;
  }

  @Override
  public void setVolume(float volume) {

  }

  @Override
  public void setResizeMode(int strechMode) {

  }

  @Override
  public float getPlaybackSpeed() {
    return 0;
  }

  @Override
  public void setPlaybackSpeed(float speed) {

  }

  @Override
  public int getPlaybackState() {
    return 0;
  }

  @Override
  public boolean isLive() {
    return false;
  }

  @Override
  public boolean isAdInProgress() {
    return false;
  }

  @Override
  public void seekTo(long position, boolean play) {

  }

  @Override
  public void playVideo(SlikeConfig config) {
    // Stays empty if anything fails before it is assigned, for example a null stream entry, and
    // the page is then loaded with an empty url parameter.
    String finalUrl = "";
    if (config != null && config.streamingInfo != null) {
      try {
        // SL_VIDEOREQUEST is sent before the URL is built, so it goes out even when the build
        // fails; webView must already be set by initialize().
        webView.dispatchAnalyticsEvent(
            SlikeEventType.MEDIA,
            SlikePlayerState.SL_VIDEOREQUEST,
            null,
            this,
            SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
            true,
            config);
        String videoUrl =
            config
                .streamingInfo
                .getStreamsURL(VideoSourceType.VIDEO_SOURCE_EMBEDDED)
                .strURL;
        try {
          String posterUrl = config.streamingInfo.strThumb_160;

          // Only the stream URL with "&enablejsapi=1" is encoded as a whole, so that flag travels
          // inside the page's url parameter, while imgurl is a separate parameter of the page. For
          // example, "v?id=7" becomes "v%3Fid%3D7%26enablejsapi%3D1". A null poster yields an
          // empty imgurl.
          finalUrl =
              URLEncoder.encode(videoUrl + "&enablejsapi=1", "UTF-8")
                  + "&imgurl="
                  + URLEncoder.encode(posterUrl != null ? posterUrl: "", "UTF-8");
        } catch (Exception e) {
          // Fall back to the unencoded stream URL
          finalUrl = videoUrl;
          // Rethrowing skips the config assignment below, but finalUrl keeps the raw URL and the
          // load after the outer catch still runs.
          throw e;
        }

        this.config = config;

      } catch (UnsupportedEncodingException e) {
        if (DebugFlags.debugMode) e.printStackTrace();
      } catch (Exception e) {
        if (DebugFlags.debugMode) e.printStackTrace();
      }

      // Runs outside the try, so the page is always requested once config and streamingInfo are
      // non-null, whatever happened above.
      webView.loadUrl("https://videoplayer.example/v2/veblr.html?url=" + finalUrl);

    }
  }

  @Override
  public void reloadPlayer() {
    // Posted to the main looper because WebView calls must happen on the UI thread; this lets
    // callers reload from any thread.
    new Handler(Looper.getMainLooper()).post(() -> {
      reloadVideo();
    });
  }

  @Override
  public boolean getPlayWhenReady() {
    return false;
  }

  @Override
  public boolean isPlaying() {
    return false;
  }

  @Override
  public void showMediaControl(boolean show) {

  }

  @Override
  public void showFullscreen(boolean full, boolean notifyListener) {

  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  @Override
  public boolean handleKeyboard(KeyEvent event, double deltaVolume) {
    // Steps back in the web history only while the page is not in video fullscreen. It reports
    // SL_EXIT and returns false in that case; otherwise it returns true without touching the page.
    if (!chromeClient.isVideoFullscreen() && webView.canGoBack()) {
      webView.goBack();
      webView.dispatchAnalyticsEvent(
          SlikeEventType.MEDIA,
          SlikePlayerState.SL_EXIT,
          null,
          this,
          SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
          true,
          config);

      return false;
    }
    return true;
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
  public long getBufferedPosition() {
    return 0;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {

  }

  @Override
  public void handleOnResume(Context context) {
    // Stores the context passed in, not its application context, before resuming the web view.
    PlayerConfig.getInstance2().setAppContext(context);
    if (webView != null) webView.onResume();
  }

  @Override
  public void handleOnPause() {
    if (webView != null) webView.onPause();
  }

  @Override
  public void handleOnDestroy(boolean disconnectCast) {

  }

  public int getCurrentPlaylistPosition() {
    return 0;
  }

  public void setCurrentPlaylistPosition(int index) {

  }

  private void setupWebView() {

    // The chrome client captures parentView, the layouts, progressBar, webView and originalHeight
    // at construction, so initialize() must assign them before calling this method.
    chromeClient =
        new FullscreenChromeClient(
            parentView,
            nonVideoLayout,
            videoLayout,
            progressBar,
            webView,
            originalHeight) {
          @Override
          public void onProgressChanged(WebView view, int progress) {
            // Reads the web view's own progress rather than the progress argument and hides the
            // bar once it reaches 100.
            if (webView.getProgress() == 100) progressBar.setVisibility(GONE);

            // Sends SL_LOADED on the first progress callback of any value, not when loading
            // completes.
            if (!loaded) {
              loadTime = (SlikeUtils.getCurrentTime() + "");
              loaded = true;
              webView.dispatchAnalyticsEvent(
                  SlikeEventType.MEDIA,
                  SlikePlayerState.SL_LOADED,
                  null,
                  EmbeddedPlayerView.this,
                  SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
                  true,
                  config);
            }
          }
        };

    chromeClient.setFullscreenListener(
        new FullscreenChromeClient.FullscreenListener() {
          @Override
          public void onFullscreenChanged(boolean fullscreen) {
            if (DebugFlags.debugMode) Log.d(TAG, "toggledFullscreen :: " + fullscreen);
          }
        });

    // JavaScript callbacks arrive off the UI thread. onIframeLoad, onVideoStart and the replay
    // branch post their view work to the UI thread, while the quartile and end events are
    // dispatched directly.
    webView.addEmbeddedJSInterface(
        new SlikeWebView.EmbeddedJsListener() {
          @Override
          public void onPageReady() {}

          @Override
          public void onIframeLoad() {
            new Handler(Looper.getMainLooper())
                .post(
                    () -> {
                      notifyCallbacks();
                    });
          }

          private void notifyCallbacks() {
            if (playerListener != null) {
              // Once the iframe reports it has loaded, the listener hides the poster (8 is View.GONE).
              playerListener.setPosterVisibility(View.GONE);
            }
          }

          @Override
          public void onPageLoad() {
          }

          @Override
          public void onFirstQuartile() {
            webView.dispatchAnalyticsEvent(
                SlikeEventType.MEDIA,
                SlikePlayerState.SL_Q1,
                null,
                EmbeddedPlayerView.this,
                SlikeAnalyticsType.S_A_T_INTERNAL,
                true,
                config);
          }

          @Override
          public void onIframeError() {
            if (DebugFlags.debugMode) Log.d(TAG, "iframeerror :: ");
          }

          @Override
          public void onVideoStart() {
            // Hides the spinner and stores the timing string under "msg" before SL_START is
            // dispatched.
            webView.post(
                new Runnable() {
                  @Override
                  public void run() {
                    progressBar.setVisibility(GONE);
                    webView.putParam("msg", getStatusInfo());
                    webView.dispatchAnalyticsEvent(
                        SlikeEventType.MEDIA,
                        SlikePlayerState.SL_START,
                        null,
                        EmbeddedPlayerView.this,
                        SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
                        true,
                        config);
                  }
                });
          }

          @Override
          public void onMidQuartile() {
            webView.dispatchAnalyticsEvent(
                SlikeEventType.MEDIA,
                SlikePlayerState.SL_Q2,
                null,
                EmbeddedPlayerView.this,
                SlikeAnalyticsType.S_A_T_INTERNAL,
                true,
                config);
          }

          @Override
          public void onThirdQuartile() {
            webView.dispatchAnalyticsEvent(
                SlikeEventType.MEDIA,
                SlikePlayerState.SL_Q3,
                null,
                EmbeddedPlayerView.this,
                SlikeAnalyticsType.S_A_T_INTERNAL,
                true,
                config);
          }

          @Override
          public void onVideoEnded(String videoId) {
            // The page signals the end of playback with "end" and a restart with "replay"; any
            // other value is ignored.
            if (videoId.equals("end")) {
              // Post an ended event and send ALLCOMPLETED internally
              webView.dispatchAnalyticsEvent(
                  SlikeEventType.MEDIA,
                  SlikePlayerState.SL_ENDED,
                  null,
                  EmbeddedPlayerView.this,
                  SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
                  true,
                  config);
              webView.dispatchAnalyticsEvent(
                  SlikeEventType.MEDIA,
                  SlikePlayerState.SL_ALLCOMPLETED,
                  null,
                  EmbeddedPlayerView.this,
                  SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
                  true,
                  config);
            } else if (videoId.equals("replay")) {
              webView.post(
                  new Runnable() {
                    @Override
                    public void run() {
                      // The replay path shows the spinner, reloads the page and clears the timing
                      // strings, so getStatusInfo() then reports "0" for both until initialize()
                      // runs again.
                      progressBar.setVisibility(VISIBLE);
                      webView.reload();
                      reset();
                      webView.dispatchAnalyticsEvent(
                          SlikeEventType.MEDIA,
                          SlikePlayerState.SL_REPLAY,
                          null,
                          EmbeddedPlayerView.this,
                          SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
                          true,
                          config);
                    }
                  });
            }
          }
        });

    webView.setWebChromeClient(chromeClient);

    webView.setWebViewClient(new EmbeddedWebViewClient());
  }

  private class EmbeddedWebViewClient extends WebViewClient {

    @Override
    public void onLoadResource(WebView view, String url) {
      super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Every navigation is loaded in this same web view and reported as handled, so links never
      // open outside the player.
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      if (DebugFlags.debugMode) Log.d(TAG, "onReceivedError :: " + error.toString());
    }
  }

  private void reloadVideo() {
    progressBar.setVisibility(VISIBLE);
    webView.reload();
  }

  public String getStatusInfo() {
    // Formats the timings as a query fragment; with startTime "1000" and loadTime "1500" it
    // returns "&urts=1000&uopts=1500".
    return "&urts=" + startTime + "&uopts=" + loadTime;
  }

  public void initialize(
      ProgressBar pBar,
      View videoPlayerParentContainerView,
      PlayerCallbacks listener) {
    startTime = (SlikeUtils.getCurrentTime() + "");
    progressBar = pBar;
    parentView = videoPlayerParentContainerView;
    playerListener = listener;
    // Reads the container's layout params, so the container must already have them when
    // initialize() is called.
    originalHeight = videoPlayerParentContainerView.getLayoutParams().height;

    webView = (SlikeWebView) findViewById(R.id.webView);
    nonVideoLayout = findViewById(R.id.nonVideoLayout);
    videoLayout = (ViewGroup) findViewById(R.id.videoLayout);

    // Must come last, because setupWebView() passes the fields assigned above to the chrome
    // client.
    setupWebView();
  }

  /**
   * Clears the timings and media info only; config, loaded and the web view state are kept.
   */
  public void reset() {
    startTime = "0";
    loadTime = "0";
    mediaInfo = null;
  }
}
