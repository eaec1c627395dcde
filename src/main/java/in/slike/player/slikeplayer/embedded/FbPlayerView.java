/*
 * Plays a video from a public video service inside a FacebookPlayer web view, with a progress bar
 * and a fullscreen swap. initialize() finds the player and fullscreen container, stores the
 * activity, container and height, and then installs FbWebViewClient and FbChromeClient.
 * playVideo() loads the video by media id, or else by stream URL, and attaches the activity.
 * FbChromeClient moves the page's custom fullscreen view into the container and back, switches
 * orientation and resizes the outer container. FacebookPlayerListener callbacks only show or hide
 * the progress bar, and most ControllablePlayer members return fixed defaults.
 */
package in.slike.player.slikeplayer.embedded;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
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
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.utils.SlikeUtils;

public class FbPlayerView extends FrameLayout
    implements ControllablePlayer, FacebookPlayer.FacebookPlayerListener {

  private final String TAG = "slike-fb";

  private FacebookPlayer facebookPlayer;
  private FbWebViewClient webViewClient;
  private FbChromeClient chromeClient;
  private ProgressBar progressBar;

  /**
   * Holds the page's fullscreen view. customView and customViewCallback are non-null only between
   * a show and a hide.
   */
  private FrameLayout fullscreenContainer;
  private WebChromeClient.CustomViewCallback customViewCallback;
  private View customView;
  private View container;
  private boolean fullscreen = false;
  private Activity activity = null;
  /**
   * Container height restored when leaving fullscreen and passed to attachActivity(); it comes
   * from initialize().
   */
  private int layoutHeight;
  private boolean loaded = false;
  private boolean ready = true;
  private SlikeConfig config = null;

  public FbPlayerView(Context context) {
    this(context, null);
  }

  public FbPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FbPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.slike_fb_view, this);
  }

  private void setupPlayer() {
    // Autoplay, captions and text are turned off before the clients are installed, so the video
    // waits for the user to start it.
    facebookPlayer.setAutoPlay(false);
    facebookPlayer.setShowCaptions(false);
    facebookPlayer.setShowText(false);

    webViewClient = new FbWebViewClient();
    facebookPlayer.setWebViewClient(webViewClient);

    chromeClient = new FbChromeClient();
    facebookPlayer.setWebChromeClient(chromeClient);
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
  public boolean isPlaying() {
    // False before initialize() has found the player.
    return facebookPlayer != null && facebookPlayer.isPlaying();
  }

  @Override
  public void onReady() {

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
    // Config is stored even when nothing is loaded, so later analytics events carry it.
    this.config = config;
    // Without initialize() facebookPlayer is null and the call does nothing.
    if (facebookPlayer != null && config != null) {
      String appId = "YOUR_FACEBOOK_APP_ID";
      // A non-empty config.fbAppId replaces the default app id.
      if (!TextUtils.isEmpty(config.fbAppId)) {
        appId = config.fbAppId;
      }

      // A media id takes priority; the stream URL is only consulted when the id is empty.
      if (!TextUtils.isEmpty(config.mediaId)) {
        facebookPlayer.loadVideo(appId, config.mediaId, this);
      } else {
        try {
          String href = config.streamingInfo.getStreamsURL(VideoSourceType.VIDEO_SOURCE_FB).strURL;
          // A bare id such as "123" is turned into a full videos URL on the service; a value that
          // already starts with "http" is used as is.
          if (!href.startsWith("http")) href = "https://www.facebook.com/facebook/videos/" + href;
          if (!TextUtils.isEmpty(href)) {
            facebookPlayer.loadVideo(appId, href, this);
          } else {
            facebookPlayer.dispatchAnalyticsEvent(SlikeEventType.MEDIA,
                SlikePlayerState.SL_ERROR,
                new Exception("Media not found"),
                FbPlayerView.this,
                SlikeAnalyticsType.S_A_T_MEDIA,
                true,
                config);
          }
        } catch (Exception e) {
          // A missing stream entry or a null URL throws inside the try and ends in the same
          // SL_ERROR event as the empty-URL branch.
          facebookPlayer.dispatchAnalyticsEvent(SlikeEventType.MEDIA,
              SlikePlayerState.SL_ERROR,
              new Exception("Media not found"),
              FbPlayerView.this,
              SlikeAnalyticsType.S_A_T_MEDIA,
              true,
              config);
        }
      }

      // Runs after either load branch, including the error ones, using the activity and height
      // from initialize().
      facebookPlayer.attachActivity(activity, layoutHeight);
    }
  }

  @Override
  public void reloadPlayer() {
    // Posted to the main looper so the web view is reloaded on the UI thread.
    new Handler(Looper.getMainLooper()).post(() -> {
      reloadVideo();
    });
  }

  @Override
  public boolean getPlayWhenReady() {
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
    // Steps back in the page history and clears loaded, returning false; it returns true when
    // there is no history.
    if (facebookPlayer.canGoBack()) {
      facebookPlayer.goBack();
      loaded = false;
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
    // Stores the application context, not the one passed in, before resuming the page and the
    // video.
    PlayerConfig.getInstance2().setAppContext(context.getApplicationContext());
    if (facebookPlayer != null) {
      facebookPlayer.onResume();
      facebookPlayer.resumeVideo();
    }
  }

  @Override
  public void handleOnPause() {
    if (facebookPlayer != null) {
      facebookPlayer.onPause();
      facebookPlayer.pauseVideo();
    }
  }

  @Override
  public void handleOnDestroy(boolean disconnectCast) {
    // Reports SL_ENDED and then steps the page back; initialize() must have run or facebookPlayer
    // is null here.
    facebookPlayer.dispatchAnalyticsEvent(SlikeEventType.MEDIA,
        SlikePlayerState.SL_ENDED,
        null,
        FbPlayerView.this,
        SlikeAnalyticsType.S_A_T_MEDIA,
        true,
        config);
    facebookPlayer.goBack();
  }

  public int getCurrentPlaylistPosition() {
    return 0;
  }

  public void setCurrentPlaylistPosition(int index) {

  }

  private void reloadVideo() {
    progressBar.setVisibility(VISIBLE);
    facebookPlayer.reload();
  }

  @Override
  public void onLoadingFinished() {
    // The listener callbacks below only drive the progress bar, except onPaused, which also pauses
    // the video.
    progressBar.setVisibility(GONE);
  }

  @Override
  public void onLoadingStarted() {
    progressBar.setVisibility(VISIBLE);
  }

  @Override
  public void onError() {
    progressBar.setVisibility(GONE);
  }

  @Override
  public void onPaused() {
    progressBar.setVisibility(GONE);
    facebookPlayer.pauseVideo();
  }

  class FbWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Every finished page load hides the spinner and sends SL_LOADED, including loads after
      // going back.
      progressBar.setVisibility(GONE);
      facebookPlayer.dispatchAnalyticsEvent(SlikeEventType.MEDIA,
          SlikePlayerState.SL_LOADED,
          null,
          FbPlayerView.this,
          SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
          true,
          config);
    }
  }

  class FbChromeClient extends WebChromeClient {
    @Override
    public View getVideoLoadingProgressView() {
      // Lets the web view show the host's progress bar while video is buffering.
      return progressBar;
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
      // Delegates to the two-argument form so both entry points share one fullscreen path.
      onShowCustomView(view, callback);
    }

    /** {@inheritDoc}.  */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);

      // A second show request while one view is already displayed is dismissed at once, so only
      // one custom view is ever in the container.
      if (customView != null) {
        callback.onCustomViewHidden();
        return;
      }

      customView = view;
      facebookPlayer.setVisibility(GONE);
      fullscreenContainer.setVisibility(View.VISIBLE);
      fullscreenContainer.addView(customView);
      customViewCallback = callback;

      // Fullscreen locks landscape and stretches the outer container to match its parent in both
      // directions; the hide path reverses both.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      container.setLayoutParams(
          SlikeUtils.createLayoutParams(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      facebookPlayer.dispatchAnalyticsEvent(SlikeEventType.MEDIA,
          SlikePlayerState.SL_FSENTER,
          null,
          FbPlayerView.this,
          SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
          true,
          config);
    }

    /** {@inheritDoc}. */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onHideCustomView() {
      super.onHideCustomView();

      // Nothing was shown, so there is no view to remove or callback to notify.
      if (customView == null) {
        // We were not in fullscreen
        return;
      }

      // Show the player again and hide the custom view.
      facebookPlayer.setVisibility(View.VISIBLE);
      fullscreenContainer.setVisibility(View.GONE);
      customView.setVisibility(View.GONE);

      // Remove the custom view from its container.
      fullscreenContainer.removeView(customView);
      // Tells the page its fullscreen view is gone after the view has been removed from the
      // container.
      customViewCallback.onCustomViewHidden();

      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
      // Restores the height given to initialize() rather than a value measured before fullscreen.
      container.setLayoutParams(SlikeUtils.createLayoutParams(container, ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));

      facebookPlayer.dispatchAnalyticsEvent(SlikeEventType.MEDIA,
          SlikePlayerState.SL_FSEXIT,
          null,
          FbPlayerView.this,
          SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED,
          true,
          config);
      // Cleared last so the next onShowCustomView is accepted.
      customView = null;
    }
  }

  public void initialize(Activity act, ProgressBar progress, View cont, PlayerCallbacks listener,
      int height) {
    // Both views come from the layout inflated in the constructor; the other arguments are only
    // stored, and the listener is not kept.
    facebookPlayer = (FacebookPlayer) findViewById(R.id.fbVideoPlayer);
    fullscreenContainer = (FrameLayout) findViewById(R.id.customViewContainer);
    progressBar = progress;
    container = cont;
    activity = act;
    layoutHeight = height;
    setupPlayer();
  }
}
