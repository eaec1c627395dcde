/*
 * A FrameLayout that inflates the player layout, keeps its subviews, and hands playback to a
 * ControllablePlayer built by PlayerFactory. Most control calls are forwarded to that player, and
 * getters return 0, false or null while it is missing. playVideo either creates the player at once
 * when the config already has streaming info, or goes through two loads: loadSettingConfig, then
 * onSettingConfigLoaded, then loadPlayerConfig, then onPlayerConfigLoaded. State callbacks and
 * onError drive ads, playlist advance, the loader, the poster and the error view. The host must
 * call handleOnResume, handleOnPause and handleOnDestroy, which register and unregister the
 * network receivers.
 */
package in.slike.player.slikeplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.toolbox.NetworkImageView;

import in.slike.player.ads.admanager.SlikeAdsManager;
import in.slike.player.core.analytics.SlikeAnalytics;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.core.utils.SlikeNetworkChangeReceiver;
import in.slike.player.ga.AnalyticsReporter;
import in.slike.player.slikeplayer.loader.ConfigLoader;
import in.slike.player.slikeplayer.error.SlikeErrorActivity;
import in.slike.player.slikeplayer.error.SlikeErrorView;
import in.slike.player.slikeplayer.exoplayer.player.AspectRatioFrameLayout;
import in.slike.player.slikeplayer.exoplayer.player.SlikePlayerController;
import in.slike.player.slikeplayer.factory.PlayerFactory;
import in.slike.player.slikeplayer.helpers.SlikeStrings;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Hosts the player views and acts as both the public ControllablePlayer facade and the
 * PlayerCallbacks target that the created player reports back to.
 */
public class SlikePlayer extends FrameLayout implements ControllablePlayer, PlayerCallbacks {
	private View rootView = null;
	private SurfaceView surfaceView = null;
	private FrameLayout controlContainer = null;
	private FrameLayout adsContainer = null;
	private FrameLayout errorViewContainer = null;
	private FrameLayout bitrateBucketContainer = null;
	private FrameLayout playBtnContainer = null;
	/**
	 * Concrete player from PlayerFactory.selectPlayer; null until playVideo or
	 * onPlayerConfigLoaded creates one, and replaced on each new playVideo.
	 */
	private ControllablePlayer player = null;
	private ControlDataReceiver control = null;
	private SlikeErrorView errorView = null;
	/**
	 * Registered in registerReceivers on resume and unregistered in unregisterReceivers on pause
	 * and destroy.
	 */
	private SlikeNetworkChangeReceiver networkReceiver = new SlikeNetworkChangeReceiver();
	/**
	 * Shared map reused for every status event; putStatusInfo overwrites single keys, so keys
	 * written for an earlier event are still present when later events are dispatched.
	 */
	private HashMap<String, Object> eventParams = new HashMap<>();
	/**
	 * Stays -1 until pauseAndSaveState runs with no player yet; it is then passed to selectPlayer
	 * as the starting height.
	 */
	private int savedHeight = -1;
	private ArrayList<SlikeConfig> playlist = null;
	/**
	 * Either +1 or -1, set by setCurrentPlaylistPosition from the direction of the last move;
	 * region-blocked items are skipped in this same direction.
	 */
	private int playlistStep;
	private int playlistPosition = 0;
	/**
	 * Last state from onPlayerStateChanged; checkBufferingError reads it 200 ms later to see
	 * whether buffering is still going on.
	 */
	private int playbackStatus = 1;
	private boolean isReady = false;
	private static SlikeStrings slikeStrings;
	private SlikeConfig currentConfig;
	/**
	 * -1 at start, 0 once playVideo runs, 1 after settings load or playlist advance; the player
	 * may set other values through setInitStatus, and reloadByInitStatus branches on 0, 1 and 2 to
	 * 4.
	 */
	private int initStatus = -1;
	/**
	 * Time of the last accepted play-button click, used for a one-second debounce.
	 */
	private long lastClickTime = 0;
	/**
	 * -1 means no pending seek; only positive positions are stored.
	 */
	private long pendingSeekPosition = -1;
	/**
	 * -1 means no pending volume; once set it is applied to every player created later, because it
	 * is never reset.
	 */
	private float pendingVolume = -1f;
	/**
	 * Last availability reported by the local broadcast; starts true so only a change away from it
	 * is forwarded.
	 */
	private boolean networkAvailable = true;
	// Forwards changes of the network availability to the player config
	private BroadcastReceiver networkAvailableReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra defaults to false, so such an intent counts as network unavailable.
			boolean isAvailable = intent.getBooleanExtra("isNetworkAvailable", false);
			// Repeated broadcasts with the same value are dropped, so the shared config is only
			// written on a real change.
			if (isAvailable == networkAvailable) {
				return;
			}
			networkAvailable = isAvailable;
			PlayerConfig.getInstance2().setNetworkAvailable(networkAvailable);
		}
	};
	private View gestureViewLayout;
	private FrameLayout videoContainer;
	private ProgressBar progressBar;
	private FrameLayout gestureHintContainer;
	private NetworkImageView posterView;
	private ImageView playButton;
	/**
	 * 0 means no override, so callers fall back to bg_image_default.
	 */
	private static int defaultPosterRes;
	private View countDownLayout;
	private boolean resumed;
	/**
	 * Captured from the old player just before it is destroyed and passed to selectPlayer, so the
	 * new player can restore fullscreen.
	 */
	private boolean wasFullScreen;
	private AspectRatioFrameLayout aspectRatioContainer;
	/**
	 * Built lazily by initMediaIdAliases; maps alias ids to the media ids used for playback.
	 */
	private HashMap<String, String> mediaIdAliases;

	public SlikePlayer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlikePlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Passing this as the root attaches the layout's children to this view; initViews must run
		// afterwards because it looks those children up in rootView.
		rootView = LayoutInflater.from(context).inflate(R.layout.slike_player_view, this);
		initViews();
	}

	/**
	 * Initializes the SDK with the API key and an optional YouTube key.
	 *
	 * @param context          app context
	 * @param apiKey           API key of the player
	 * @param ytApplicationKey YouTube key, ignored if empty
	 */
	public static void initialize(Context context, String apiKey, String ytApplicationKey) {
		// Stores the context as given; initWithApiKey then replaces it with the application
		// context.
		PlayerConfig.getInstance2().setAppContext(context);
		if (!TextUtils.isEmpty(ytApplicationKey)) {
			PlayerSettings.setYtApiKey(ytApplicationKey);
		}
		// Debug mode comes from the global DebugFlags value rather than from a parameter.
		initWithApiKey(context, apiKey, DebugFlags.debugMode);
	}

	public static void initWithApiKey(Context context, String apiKey, boolean isDebug) {
		PlayerConfig.getInstance2().setAppContext(context.getApplicationContext());
		if (!TextUtils.isEmpty(apiKey)) {
			// The cache is cleared only when the key differs from the stored one, so calling again
			// with the same key keeps cached data.
			if (!apiKey.equals(PlayerSettings.getApiKey())) {
				PlayerConfig.getInstance2().clearCacheAsync(true);
			}
			PlayerSettings.setApiKey(apiKey);
		} else {
			// An empty key only shows a toast; config loading and debug setup below still run.
			Toast.makeText(context, "Please pass the valid API Key", Toast.LENGTH_LONG).show();
		}
		getSettingConfigOnInit();
		DebugFlags.getInstance().initLegacy(apiKey, false, isDebug, null);
	}

	private static void getSettingConfigOnInit() {
		// Ads queue and active URL are cleared first, so nothing from an earlier init is used
		// while the new config is loading.
		PlayerConfig.getInstance2().setAdsQueue(null);
		PlayerConfig.getInstance2().setActiveUrl(null);

		new ConfigLoader().loadConfig((status, config, message) -> {
			// On failure or an empty message the active URL stays null, and playVideo then calls
			// loadSettingConfig with a null URL.
			if (!status || TextUtils.isEmpty(message)) {
				return;
			}

			// The message is stored as the active URL before the 404 check below.
			PlayerConfig.getInstance2().setActiveUrl(message);

			if (message.equalsIgnoreCase("{\"error\":\"404\"}")) {
				Log.d("", "Missing api key");
				return;
			}

			// The analytics and ads singletons are touched only when their classes are on the
			// classpath, so both modules stay optional dependencies.
			if (SlikeUtils.isClassAvailable("in.slike.player.core.analytics.SlikeAnalytics")) {
				SlikeAnalytics.getInstance();
			} else {
				Log.d("slike-player", "Please add slike-analytics dependency in build.gradle");
			}

			if (SlikeUtils.isClassAvailable("in.slike.player.ads.admanager.SlikeAdsManager")) {
				// Called with no config, no container and position 0.
				SlikeAdsManager.getInstance().showAd(null, null, 0);
			} else {
				Log.d("slike-player", "Please add slike-ads dependency in build.gradle");
			}
		});
	}

	public static SlikeStrings getSlikeStrings() {
		// Built lazily on first use; setSlikeStrings can replace it for every instance, since the
		// field is static.
		if (slikeStrings == null) {
			slikeStrings = new SlikeStrings();
		}
		return slikeStrings;
	}

	/**
	 * Make the player full screen or normal screen based on the param
	 *
	 * @param isFullScreen           set true for making it full screen else false
	 * @param isControlDependentView If true then it dependent on the control visibilty of player as well if false then not.
	 */
	@MainThread
	@Override
	public void showFullscreen(boolean isFullScreen, boolean isControlDependentView) {
		if (player != null) {
			player.showFullscreen(isFullScreen, isControlDependentView);
		}
	}

	/**
	 * Check if it is on full screen mode or not
	 *
	 * @return returns the bool value of full screen mode for player
	 */
	@MainThread
	@Override
	public boolean isFullScreen() {
		return player != null && player.isFullScreen();
	}

	/**
	 * Get the velue of device volume.
	 *
	 * @return device volume
	 */
	@MainThread
	public float getDeviceVolume() {
		// Always returns 0 whatever the device state.
		return 0;
	}

	/**
	 * Currently has no effect.
	 *
	 * @param volume volume of device
	 */
	@MainThread
	@Override
	public void setDeviceVolume(float volume) {
	}

	/**
	 * @param configuration the new configuration
	 */
	@MainThread
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		if (player != null) {
			player.onConfigurationChanged(configuration);
		}
	}

	/**
	 * @param mediaId the media id of the video
	 * @return the aliased media id, or the given one if there is no alias
	 */
	private String resolveMediaId(String mediaId) {
		// The alias map is built on first lookup.
		if (mediaIdAliases == null) {
			initMediaIdAliases();
		}

		// A linear scan over the keys; the result is the same as a direct map lookup. For example,
		// a key present in the table returns its mapped id, and any other id comes back unchanged.
		for (String alias : mediaIdAliases.keySet()) {
			final String aliasMeadiaId = mediaIdAliases.get(alias);
			if (alias.equals(mediaId)) {
				return aliasMeadiaId;
			}
		}

		return mediaId;
	}

	@MainThread
	@Override
	public void setVolume(float volume) {
		// With no player yet the volume is kept and applied as soon as playVideo or
		// onPlayerConfigLoaded creates one.
		if (player != null) {
			player.setVolume(volume);
		} else {
			pendingVolume = volume;
		}
	}

	@MainThread
	@Override
	public void setLoaderVisibility(int state) {
		if (progressBar != null) {
			// The visibility value goes into the shared eventParams and is dispatched before the
			// bar changes, and only when the bar exists.
			putStatusInfo("loader_visibility", state);
			EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADERVISIBILITY, eventParams, "");
			progressBar.setVisibility(state);
		}
	}

	/**
	 * Method to provide image loader for slike loader
	 *
	 * @param context Context of app
	 * @param url     String url to show the poster image of the player
	 */
	@MainThread
	@Override
	public void loadPoster(Context context, String url) {
		// A null config does not block the poster; only a config that disallows the placeholder
		// does.
		if (currentConfig != null && !currentConfig.isAllowSlikePlaceHolder) {
			return;
		}

		if (posterView != null) {
			com.android.volley.toolbox.ImageLoader imageLoader = NetworkManager.getInstance(context).getImageLoader();
			int defaultRes = R.drawable.bg_image_default;
			if (defaultPosterRes != 0) {
				defaultRes = defaultPosterRes;
			}
			// defaultRes is used as both the loading and the error image; the NetworkImageView is
			// then bound to the same URL and loader.
			imageLoader.get(url, com.android.volley.toolbox.ImageLoader.getImageListener(posterView, (defaultRes), (defaultRes)));
			posterView.setImageUrl(url, imageLoader);

		}
	}

	@MainThread
	@Override
	public void setInitialPlayVisible(boolean visible) {
		// The flag is inverted here: true hides the initial play container and false shows it; the
		// loader is hidden in both cases.
		playBtnContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
		this.setLoaderVisibility(View.GONE);
	}

	@MainThread
	@Override
	public void setInitStatus(int value) {
		this.initStatus = value;
	}

	@MainThread
	@Override
	public void onPlayerStateChanged(int state, boolean startedPlayback, boolean isAdActive, long pos) {

		// Stored before the switch so the delayed checkBufferingError sees the newest state.
		playbackStatus = state;
		switch (state) {
			case 4: // ended
				// When ads can't or shouldn't run (skip flag, ad already active, offline, or
				// ispr), playback moves on only if auto-play-next is on; otherwise ads are
				// requested with position -1 and the poster is shown for every source except DM.
				if (currentConfig.isSkipAds || isAdActive || !SlikeUtils.isNetworkConnected(getContext()) || currentConfig.ispr) {
					if (currentConfig.isAutoPlayNext) {
						playNextInPlaylist();
					}
				} else {
					new PlayerFactory().showAds(currentConfig, adsContainer, surfaceView, -1);
					if (!currentConfig.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DM)) {
						setPosterVisibility(View.VISIBLE);
					}
				}
				break;
			case 5: // ads ended
				// With auto-play-next the next item starts at once; otherwise controls and the
				// poster come back.
				if (currentConfig.isAutoPlayNext) {
					playNextInPlaylist();
				} else {
					showControls();
				}
				break;
			case 6: // playing
				// Ads are requested at the current position, narrowed to int, under the same four
				// conditions as the ended case but inverted.
				if (!currentConfig.isSkipAds && !isAdActive && SlikeUtils.isNetworkConnected(getContext()) && !currentConfig.ispr) {
					new PlayerFactory().showAds(currentConfig, adsContainer, surfaceView, (int) pos);
				}
				break;
			case 2: // buffering
				// Offline and with at most 300 ms buffered ahead (for example position 10000 and
				// buffered 10250, since 10250 <= 10300) the error check is delayed 200 ms; player
				// must be set here because it is dereferenced.
				if (!SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext()) && player.getBufferedPosition() <= player.getPosition() + 300L) {
					new Handler().postDelayed(this::checkBufferingError, 200);
				} else {
					showHideErrorView(View.GONE);
					// The loader stays hidden while the initial play button shows, so the two
					// never overlap.
					if (playBtnContainer != null && playBtnContainer.getVisibility() == View.VISIBLE) {
						setLoaderVisibility(View.GONE);
					} else {
						if (!startedPlayback) {
							setLoaderVisibility(View.VISIBLE);
						}
					}
				}

				break;
			case 3: // ready
				// Loader and poster are hidden only before playback has started; later ready
				// states leave them alone.
				if (!startedPlayback) {
					this.setLoaderVisibility(View.GONE);
					this.setPosterVisibility(View.GONE);
				}
				showHideErrorView(View.GONE);
				break;
		}
	}

	/**
	 * Check if ad is in progress or not
	 *
	 * @return true if ad is in progress else false
	 */
	@Override
	public boolean isAdInProgress() {
		if (player != null) {
			return player.isAdInProgress();
		}
		return false;
	}

	/**
	 * Check if error code is legible for retry or cancel
	 *
	 * @param errorCode code which tells about the type of error in player
	 * @return true if can retry else false
	 */
	public boolean isErrorCode(int errorCode) {
		// Codes 51 to 54 get the retry variant of the error message; onError passes this result to
		// setRetryMessage.
		switch (errorCode) {
			case 51:
			case 52:
			case 53:
			case 54:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Checks if the video player is live or not
	 *
	 * @return if player is playing live content true otherwise false
	 */
	@MainThread
	@Override
	public boolean isLive() {
		return player != null && player.isLive();
	}

	/**
	 * Checks if player is playing or not
	 *
	 * @return True if playing is in progress otherwise false
	 */
	@MainThread
	@Override
	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	/**
	 * Get the buffered time in player
	 *
	 * @return buffered time of player
	 */
	@MainThread
	@Override
	public long getBufferedPosition() {
		return player != null ? player.getBufferedPosition() : 0;
	}

	/**
	 * @return get control data related to analytics
	 */
	public ControlDataReceiver getControl() {
		return control;
	}

	@MainThread
	public int getCurrentPlaylistPosition() {
		return playlistPosition;
	}

	/**
	 * Get the total duration of player
	 *
	 * @return Duration of player
	 */
	@MainThread
	@Override
	public long getDuration() {
		return player != null ? player.getDuration() : 0;
	}

	/**
	 * Get next video data if added
	 */
	@MainThread
	@Override
	public void getNextVideoData() {
		// A next item exists only when the position is between 0 and size-2; for example size 3
		// and position 1 give next position 2.
		if (this.playlist != null && getCurrentPlaylistPosition() >= 0 && getCurrentPlaylistPosition() < this.playlist.size() - 1) {
			int nextPosition = getCurrentPlaylistPosition() + 1;
			SlikeConfig config = this.playlist.get(nextPosition);
			final StreamingInfo streamingInfo = config.streamingInfo;
			if (streamingInfo != null) {
				// When the next item is region-blocked, the one after it is sent without a region
				// check and the current position is left unchanged.
				if (isCountryAllowed(streamingInfo.gca, streamingInfo.gcb)) {
					dispatchSetNextPlaylistData(config);
				} else if (nextPosition + 1 < this.playlist.size()) {
					dispatchSetNextPlaylistData(playlist.get(nextPosition + 1));
				}
			} else {
				// Items without streaming info are loaded asynchronously, and the result is
				// handled by onNextVideoDataLoaded with the captured index.
				new ConfigLoader().loadStream(PlayerConfig.getInstance2().getAppContext(), PlayerConfig.getInstance2().getActiveUrl(), config, (status, loadedConfig, message) -> onNextVideoDataLoaded(nextPosition, status, loadedConfig, message));
			}
		}
	}

	@MainThread
	@Override
	public boolean getPlayWhenReady() {
		return player != null && player.getPlayWhenReady();
	}

	@MainThread
	@Override
	public float getPlaybackSpeed() {
		return player != null ? player.getPlaybackSpeed() : 0;
	}

	@MainThread
	@Override
	public int getPlaybackState() {
		return player != null ? player.getPlaybackState() : 0;
	}

	@MainThread
	@Override
	public SlikePlayerType getPlayerType() {
		return player != null ? player.getPlayerType() : null;
	}

	/**
	 * Get current playing hte time of video
	 *
	 * @return Duration of player
	 */
	@MainThread
	@Override
	public long getPosition() {
		return player != null ? player.getPosition() : 0;
	}

	/**
	 * Get player volume
	 *
	 * @return Volume of the player
	 */
	@MainThread
	@Override
	public float getVolume() {
		return player != null ? player.getVolume() : 0;
	}

	/**
	 * Handle the key event for fast forward, rewind, volume increase and decrease and other keys
	 *
	 * @param event
	 * @param volume
	 * @return true if key has been handlaed otherwise false
	 */
	@MainThread
	@Override
	public boolean handleKeyboard(KeyEvent event, double volume) {
		// With no player the key is reported as handled, so the host does not process it either.
		return player == null || player.handleKeyboard(event, volume);
	}

	/**
	 * Handle onDestroy of activity
	 */
	@MainThread
	@Override
	public void handleOnDestroy(boolean isTerminate) {
		// Leaves fullscreen before the player is destroyed, so the host is not left in fullscreen.
		if (isFullScreen()) {
			showFullscreen(false, false);
		}
		if (player != null) {
			// The player is destroyed before the receivers are unregistered; the playlist is then
			// dropped and the position reset, and resetting to 0 also sets playlistStep to -1.
			player.handleOnDestroy(isTerminate);
		}
		unregisterReceivers();
		playlist = null;
		setCurrentPlaylistPosition(0);
		EventHub.reset();
		NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).release();
	}

	/**
	 * Handle onPause of activity
	 */
	@MainThread
	@Override
	public void handleOnPause() {
		// The shared flag is set true while paused; playVideo returns without starting anything
		// whenever it reads true.
		PlayerConfig.getInstance2().setForeground(true);

		if (DebugFlags.debugMode) {
			Log.d("slike-player", "handleOnPause STATUS_PLAYER_INIT :: " + initStatus);
		}
		if (player != null) {
			player.handleOnPause();
		}
		unregisterReceivers();
	}

	/**
	 * Handle onResume of activity
	 */
	@MainThread
	@Override
	public void handleOnResume(Context context) {
		// Cleared on resume so that playVideo can proceed; receivers are registered here to pair
		// with unregisterReceivers on pause.
		PlayerConfig.getInstance2().setForeground(false);
		registerReceivers();
		if (DebugFlags.debugMode) {
			Log.d("slike-player", "handleOnResume STATUS_PLAYER_INIT :: " + initStatus);
		}

		if (player != null) {
			player.handleOnResume(context);
		} else if (DebugFlags.debugMode) {
			Log.d("slike-player", "iSlikePlayer null");
		}
		if (SlikeUtils.isClassAvailable("in.slike.player.core.analytics.SlikeAnalytics")) {
			SlikeAnalytics.getInstance();
		} else {
			Log.d("slike-player", "Please add dependency of slike-analytics ");
		}
		resumed = true;
	}

	/**
	 * Set debug logs enable/disable
	 */
	public static void setDebugLogging(boolean enableDebugLogging) {
		// The flag is passed to setCachingEnabled on the shared config.
		PlayerConfig.getInstance2().setCachingEnabled(enableDebugLogging);
	}

	/**
	 * Register the network change receiver.
	 */
	@MainThread
	private void registerReceivers() {
		// The global receiver listens to system connectivity changes, and the local one to the
		// availability action handled by networkAvailableReceiver; both are added again on every
		// resume.
		getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		IntentFilter intentFilter = new IntentFilter("in.slike.player.network.NetworkAvailable");
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(networkAvailableReceiver, intentFilter);

	}

	@MainThread
	@Override
	public void seekTo(long position, boolean customPadding) {
		if (player != null) {
			player.seekTo(position, customPadding);
		} else if (position > 0) {
			pendingSeekPosition = position;
		}
	}

	@MainThread
	@Override
	public void setControl(ControlDataReceiver control) {
		this.control = control;
	}

	public void setCurrentPlaylistPosition(int currentPlaylistPosition) {
		// Moving forward sets step +1; staying still or moving back sets -1. For example 2 to 3
		// gives +1, and 3 to 3 gives -1.
		if (this.playlistPosition - currentPlaylistPosition < 0) {
			this.playlistStep = 1;
		} else {
			this.playlistStep = -1;
		}
		this.playlistPosition = currentPlaylistPosition;
	}

	@MainThread
	@Override
	public void setParent(ViewGroup viewGroup) {
		if (player != null) {
			player.setParent(viewGroup);
		}
	}

	@MainThread
	@Override
	public void setPlaybackSpeed(float playbackSpeed) {
		if (player != null) {
			player.setPlaybackSpeed(playbackSpeed);
		}
	}

	@MainThread
	@Override
	public void setPosterVisibility(int visibility) {
		// During an ad the poster is always hidden, even if VISIBLE was asked for.
		if (isAdInProgress()) {
			posterView.setVisibility(View.GONE);
			return;
		}
		// Asking for the state the poster already has does nothing, so a fade is not restarted.
		if (posterView == null || posterView.getVisibility() == visibility) {
			return;
		}
		if (visibility == View.VISIBLE) {
			posterView.setVisibility(visibility);
		} else {
			// Hiding fades out over 200 ms instead of switching at once.
			fadeOutImage(posterView);
		}
	}

	@MainThread
	@Override
	public void setResizeMode(int resizeMode) {
		if (player != null) {
			player.setResizeMode(resizeMode);
		}
	}

	@MainThread
	@Override
	public void reloadPlayer() {
		if (player != null) {
			player.reloadPlayer();
		}
	}

	/**
	 * Shows or hides the media controls of the current player.
	 *
	 * @param status true to show the controls
	 */
	@MainThread
	@Override
	public void showMediaControl(boolean status) {
		if (player != null) {
			player.showMediaControl(status);
		}
	}

	/**
	 * Returns true when the device country code is unknown (empty). Otherwise the code must be in
	 * the comma-separated allow list, if that list is non-empty, and must not be in the block
	 * list. For example allow "IN,US" with code "US" is allowed and with "GB" is not. Entries
	 * match exactly, so " US" with a space does not match "US".
	 */
	private boolean isCountryAllowed(String allowCountry, String blockCountry) {
		// Check for country
		if (SlikeUtils.getCountryCode().length() > 0) {
			String[] allowCountryList = null;
			String[] blockCountryList = null;
			if (allowCountry.length() > 0) {
				allowCountryList = allowCountry.split(",");
			}

			if (blockCountry.length() > 0) {
				blockCountryList = blockCountry.split(",");
			}

			return (allowCountryList == null || allowCountryList.length <= 0 || Arrays.asList(allowCountryList).contains(SlikeUtils.getCountryCode())) && (blockCountryList == null || blockCountryList.length <= 0 || !Arrays.asList(blockCountryList).contains(SlikeUtils.getCountryCode()));
		}
		return true;
	}

	// Handles the stream data loaded for the next playlist item
	private void onNextVideoDataLoaded(int nextPosition, boolean status, SlikeConfig config, String data) {
		if (DebugFlags.debugMode) {
			Log.d("slike-player", "loadStreamData data recived in getNextVideoData()");
		}
		if (data == null) {
			return;
		}

		// Any data containing "error" is reported as the generic code 51 before the invalid-key
		// test below.
		if (data.contains("error")) {
			onError(51);
			return;
		}

		if (!status && "invalid_api_key".equalsIgnoreCase(data)) {
			onError(54);
			return;
		}

		if (playlist != null) {
			final StreamingInfo streamingInfo1 = config.streamingInfo;
			if (isCountryAllowed(streamingInfo1.gca, streamingInfo1.gcb)) {
				// The loaded config replaces the placeholder entry, so a later getNextVideoData or
				// playVideo for this index uses the streaming info directly.
				playlist.remove(nextPosition);
				playlist.add(nextPosition, config);

				dispatchSetNextPlaylistData(config);
			} else {
				// The current position moves to the blocked index, and getNextVideoData then looks
				// at the item after it.
				setCurrentPlaylistPosition(nextPosition);
				getNextVideoData();
			}
		}
	}

	// Handles the loaded setting config and continues with loading the player config
	private void onSettingConfigLoaded(boolean isPriSecData, SlikeConfig config, boolean status, SlikeConfig settings, String url) {
		if (DebugFlags.debugMode) {
			Log.d("slike-player", "getSettingConfig() status :: " + status);
		}

		if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("{\"error\":\"404\"}")) {
			if (DebugFlags.debugMode) {
				Log.d("slike-player", "Missing api key");
			}
			onError(54);
			return;
		}

		if (status && settings != null) {
			if (!isPriSecData) {
				this.currentConfig = settings;
				this.initStatus = 1;
				PlayerConfig.getInstance2().setActiveUrl(url);
				sendGaStart(config.gaId);
				// If streams of the preferred type are already present, the stream request is
				// skipped and the settings go straight to onPlayerConfigLoaded.
				if (settings.streamingInfo != null && this.currentConfig.preferredVideoType != null && settings.streamingInfo.getStreamsURL(this.currentConfig.preferredVideoType) != null) {
					if (DebugFlags.debugMode) {
						Log.d("slike-player", "directly pass the config to players where decision happens :: " + status);
					}
					onPlayerConfigLoaded(false, true, settings, url);
				} else {
					//else directly pass the config to players where decision happens
					if (DebugFlags.debugMode) {
						Log.d("slike-player", " else directly pass the config to players where decision happens :: " + status);
					}
					loadPlayerConfig(url, settings, false);
				}
			}
		} else {
			if (DebugFlags.debugMode) {
				Log.d("slike-player", "getSettingConfig() result :: " + status);
			}
			// A package-name mismatch opens the error activity instead of the in-view error.
			if (!status && "package_name_not_matched".equalsIgnoreCase(url)) {
				openErrorActivity();
			} else {
				onError(51);
			}
		}
	}

	// Handles the loaded player config and creates the player
	private void onPlayerConfigLoaded(boolean isLivePlay, boolean status, SlikeConfig config, String data) {
		if (status && config != null && !isLivePlay) {
			// This also writes the config into the playlist, and may start another playlist item
			// when the region is blocked.
			if (applyConfigAndCheckRegion(config)) {
				Activity fragmentActivity = PlayerSettings.getActivity(getContext());

				if (fragmentActivity == null) {
					onError(51);
					return;
				}

				PlayerFactory playerFactory = new PlayerFactory();
				player = playerFactory.selectPlayer(config, fragmentActivity, this, this, surfaceView, controlContainer, adsContainer, gestureViewLayout,
						videoContainer, posterView, progressBar, control, bitrateBucketContainer, savedHeight, wasFullScreen,
						gestureHintContainer, countDownLayout, aspectRatioContainer);

				if (player == null) {
					onError(51);
					return;
				}

				if (pendingVolume != -1f) {
					player.setVolume(pendingVolume);
				}
				if (pendingSeekPosition != -1) {
					// A seek saved before any player existed is applied with padding, then cleared
					// so it is not repeated.
					player.seekTo(pendingSeekPosition, true);
					pendingSeekPosition = -1;
				}
				if (player == null) {
					onError(51);
				}
			}
		} else {
			if (!status && "invalid_api_key".equalsIgnoreCase(data)) {
				onError(54);
			} else {
				onError(51);
			}
		}
	}

	@MainThread
	@Override
	public void onError(int errorCode) {
		// Media controls are hidden before the null check, so this happens even when no error view
		// exists.
		showMediaControl(false);
		if (errorView == null) {
			return;
		}
		// -99998 clears the buffering data on the error view and hides it.
		if (errorCode == -99998) {
			errorView.setEventData(-1L, 1);
			showHideErrorView(View.GONE);
			return;
		}

		// 11: no network
		if (errorCode == 11) {
			setLoaderVisibility(View.GONE);
			showHideErrorView(View.VISIBLE);
		}

		if (errorCode == 11) {
			gestureViewLayout.setVisibility(View.GONE);
			String url = "";
			loadPoster(getContext(), url);
			if ((bitrateBucketContainer != null) && bitrateBucketContainer.getVisibility() == View.VISIBLE) {
				bitrateBucketContainer.setVisibility(GONE);
			}
			setPosterVisibility(View.VISIBLE);
			errorView.setRetryMessage(getErrorMessage(errorCode), isErrorCode(errorCode));
			errorView.setRetryListener(this::onRetryClicked);
		} else if (errorCode != -99999) {
			if (currentConfig != null && currentConfig.streamingInfo != null) {
				Streams currentPlayingStream = currentConfig.streamingInfo.getCurrentStream();
				if (currentPlayingStream != null) {
					if (!currentPlayingStream.isPrimary()) {
						currentConfig.streamingInfo.getCurrentStream().removeSecondry();
						Toast.makeText(getContext(), R.string.dvr_has_error, Toast.LENGTH_SHORT).show();
						if (player != null) {
							player.reloadPlayer();
						}
						return;
					}

					if (currentPlayingStream.hasHS()) {
						currentPlayingStream.hs = "";
						if (player != null) {
							player.reloadPlayer();
						}
						return;
					}
				}
			}
			// Only codes 51 to 54 show the error view; other codes, for example 5, leave the
			// screen unchanged here.
			if (isErrorCode(errorCode)) {
				setLoaderVisibility(View.GONE);
				showHideErrorView(View.VISIBLE);
				errorView.setRetryMessage(getErrorMessage(errorCode), isErrorCode(errorCode));
				errorView.setRetryListener(this::onRetryClicked);
			}
		} else {
			// -99999 is handled only for SlikePlayerController: with a speed factor other than 1
			// the view shows the buffer time and factor, otherwise the player is reloaded
			// silently.
			if (player != null && player instanceof SlikePlayerController) {
				SlikePlayerController playerController = (SlikePlayerController) this.player;
				if (playerController.speedFactor != 1) {
					showHideErrorView(View.VISIBLE);
					setLoaderVisibility(View.GONE);
					errorView.setEventData(playerController.totalBufferTime, playerController.speedFactor);
				} else {
					showHideErrorView(View.GONE);
					playerController.reloadPlayer();
					setLoaderVisibility(View.GONE);
				}
			}

		}
	}

	@MainThread
	private void showHideErrorView(int status) {
		if (errorViewContainer != null && errorViewContainer.getVisibility() != status) {
			if (isAdInProgress()) {
				if (DebugFlags.debugMode) {
					Log.d("slike-player", "showHideErrorView, adsContainer visible : " + isAdInProgress());
				}
			} else {
				errorViewContainer.setVisibility(status);
				VideoInfo startedVideoInfo = new VideoInfo();
				startedVideoInfo.trackCount = status;
				putStatusInfo("status_info", startedVideoInfo);
				dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_GENERIC_ERROR, eventParams, "", true);
			}
		}
	}

	/**
	 * Get the status for the error code for which condition player is not starting
	 */
	@MainThread
	private String getErrorMessage(int errorCode) {
		switch (errorCode) {
			case 51:
				return SlikePlayer.getSlikeStrings().getGenericError();
			case 54:
				return SlikePlayer.getSlikeStrings().getInvalidApi();
			case 11:
				if (DebugFlags.debugMode) {
					Log.d("slike-ads", "Network Error");
				}
				return SlikePlayer.getSlikeStrings().getNetworkUnavailable();
			case 53:
				if (currentConfig != null) {
					return currentConfig.errorMsg;
				}
				return SlikePlayer.getSlikeStrings().getVideoNotSupported();
			case 52:
				return SlikePlayer.getSlikeStrings().getVideoNotSupported();
			case 5:
				return SlikePlayer.getSlikeStrings().getGenericError();
			default:
				return "Unknown Error";
		}
	}

	/**
	 * The parent-dispatch flag is true only while this event is sent and is reset right after, so
	 * later dispatches that share eventParams don't carry it.
	 */
	private void dispatchEvent(SlikeEventType type, SlikePlayerState state, HashMap<String, Object> params, String payload, boolean isDispatch) {
		putStatusInfo("dispatch_to_Parent", isDispatch);
		EventHub.dispatch(type, state, params, payload);
		putStatusInfo("dispatch_to_Parent", false);
	}

	/**
	 * Advances one item forward; at the last item or with no playlist, it shows controls and
	 * reports the playlist as ended with track 0.
	 */
	private void playNextInPlaylist() {
		if (this.playlist == null || getCurrentPlaylistPosition() < 0 || getCurrentPlaylistPosition() >= this.playlist.size() - 1) {
			showControls();
			notifyPlaylistEnded(0);
		} else {
			showMediaControl(false);
			setInitStatus(1);
			setCurrentPlaylistPosition(getCurrentPlaylistPosition() + 1);
			playVideo(this.playlist.get(getCurrentPlaylistPosition()));
		}
	}

	/**
	 * Writes the loaded config into the playlist at the current position and returns whether its
	 * region is allowed. With no streaming info it returns false without any error. Exceptions are
	 * swallowed, and the value computed so far is returned.
	 */
	private boolean applyConfigAndCheckRegion(SlikeConfig config) {
		boolean isCountryAllowed = false;
		try {
			if (this.playlist != null) {

				this.playlist.remove(getCurrentPlaylistPosition());
				this.playlist.add(getCurrentPlaylistPosition(), config);

			}
			if (config.streamingInfo == null) {
				return false;
			}
			isCountryAllowed = isCountryAllowed(config.streamingInfo.gca, config.streamingInfo.gcb);

			if (!isCountryAllowed) {
				if (this.playlist != null && playlist.size() > 1) {
					// The new position is stored even when it is out of range; for example
					// position 2 with step +1 in a list of 3 becomes 3, and nothing is played.
					int newPosition = this.getCurrentPlaylistPosition() + playlistStep;
					setCurrentPlaylistPosition(newPosition);
					if (newPosition >= 0 && newPosition < playlist.size()) {
						if (DebugFlags.debugMode) {
							Log.d("slike-player", "value CUrrent position " + newPosition + " :: " + playlist.size());
						}
						playVideo(getPlaylistItem(newPosition));
					}

				} else {
					// With one item or no playlist, code 53 shows the config's own message, and an
					// empty message gives 52.
					onError(TextUtils.isEmpty(config.errorMsg) ? 52 : 53);
				}
			}
		} catch (Exception e) {
			if (DebugFlags.debugMode) {
				e.printStackTrace();
			}
		}
		return isCountryAllowed;
	}

	private void notifyPlaylistEnded(int selectedTrack) {
		VideoInfo startedVideoInfo = new VideoInfo();
		startedVideoInfo.selectedTrack = selectedTrack;
		putStatusInfo("status_info", startedVideoInfo);
		this.dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYLIST_ENDED, eventParams, "", true);
	}

	/**
	 * Fills a fixed alias table once; several alias keys share the same target id.
	 */
	private void initMediaIdAliases() {
		if (mediaIdAliases == null) {
			mediaIdAliases = new HashMap<>();
			mediaIdAliases.put("times-now", "1x13qpaggu");
			mediaIdAliases.put("timesnow", "1x13qpaggu");
			mediaIdAliases.put("tnow1", "1x13qpaggu");
			mediaIdAliases.put("tnow2", "1x13qpaggu");
			mediaIdAliases.put("timesnow-bt-hd", "1x13qpaggu");
			mediaIdAliases.put("et-now", "1x13qpcggu");
			mediaIdAliases.put("etnow", "1x13qpcggu");
			mediaIdAliases.put("economicstimes", "1x13qpcggu");
			mediaIdAliases.put("zoom-tv", "1x13qpdggu");
			mediaIdAliases.put("zoomtv", "1x13qpdggu");
			mediaIdAliases.put("mb-now", "1x13qpjggu");
			mediaIdAliases.put("mirrornow", "1x13qpjggu");
			mediaIdAliases.put("mirror-now", "1x13qpjggu");
			mediaIdAliases.put("magicbricks-now", "1x13qpjggu");
			mediaIdAliases.put("et-now-audio", "1x13w1wggu");
			mediaIdAliases.put("times-now-audio", "1x13w1fggu");
		}
	}

	private void putStatusInfo(String key, Object value) {
		// Recreated if it was ever cleared, so put never hits null.
		if (eventParams == null) {
			eventParams = new HashMap<>();
		}

		eventParams.put(key, value);
	}

	/**
	 * Sending the init event to GA
	 */
	private void sendGaStart(String gaId) {
		// The tracker is started only when the GA module is present and an id is given.
		if (SlikeUtils.isClassAvailable("in.slike.player.ga.SlikeGAManager") && !TextUtils.isEmpty(gaId)) {
			AnalyticsReporter.getInstance().initTracker(PlayerConfig.getInstance2().getAppContext(), gaId);
		}
	}

	/**
	 * Unregister the network change receiver.
	 */
	private void unregisterReceivers() {
		try {
			// Each unregister has its own try, because Android throws when a receiver is not
			// registered, as after a pause followed by destroy.
			getContext().unregisterReceiver(networkReceiver);
		} catch (Exception e) {
			if (DebugFlags.debugMode) {
				e.printStackTrace();
			}
		}

		try {
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkAvailableReceiver);
		} catch (Exception e) {
			if (DebugFlags.debugMode) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * If player already initialized then just calling player check api otherwise perform the player config and player check api
	 */
	private void reloadByInitStatus() {
		if (initStatus == 0) {
			playVideo(currentConfig);
		} else if (initStatus == 1) {
			String url = PlayerConfig.getInstance2().getActiveUrl();
			if (currentConfig != null) {
				loadPlayerConfig(url, currentConfig, false);
			}
		} else if (initStatus == 2 || initStatus == 3 || initStatus == 4) {
			if (player != null) {
				player.reloadPlayer();
			}
		}
	}

	private void onRetryClicked(View view) {
		// When offline, only a toast is shown and the error view stays visible.
		if (!SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext())) {
			Toast.makeText(PlayerConfig.getInstance2().getAppContext(), SlikePlayer.getSlikeStrings().getInternetUnavailable(), Toast.LENGTH_SHORT).show();
		} else {
			reloadByInitStatus();
			showHideErrorView(View.GONE);
		}
	}

	private void checkBufferingError() {
		// If the state is still buffering after the delay, the loader is hidden and code 11 is
		// raised, but only for non-local streams.
		if (playbackStatus == 2) {
			setLoaderVisibility(View.GONE);
			if (currentConfig.streamingInfo != null && currentConfig.streamingInfo.getCurrentStream() != null && !currentConfig.streamingInfo.getCurrentStream().isLocal()) {
				this.onError(11);
			}
		}
	}

	/**
	 * Open the error activity or fragment
	 */
	private void openErrorActivity() {
		Intent intent = new Intent(getContext(), SlikeErrorActivity.class);
		// NO_HISTORY keeps the error screen off the back stack; CLEAR_TOP reuses an existing
		// instance of it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		getContext().startActivity(intent);
	}

	/**
	 * Play button click listener
	 */
	@SuppressWarnings("deprecation")
	private void setupPlayButtonClick() {
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks within 1000 ms of the last accepted one are ignored and don't move the
				// timer; for example, accepted at 5000, then 5800 is ignored and 6100 is accepted.
				if (System.currentTimeMillis() - lastClickTime <= 1000) {
					return;
				}
				lastClickTime = System.currentTimeMillis();
				boolean isNetworkOn = SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext());

				if (currentConfig.streamingInfo != null) {
					Streams streams = currentConfig.streamingInfo.getStream(VideoSourceType.VIDEO_SOURCE_MP4);
					// A local MP4 stream counts as online, so offline files can still play.
					if (streams != null && streams.isLocal()) {
						isNetworkOn = true;
					}
				}
				if (!isNetworkOn) {
					Toast.makeText(getContext(), SlikePlayer.getSlikeStrings().getNetworkUnavailable(), Toast.LENGTH_SHORT).show();
					return;
				}
				setLoaderVisibility(View.VISIBLE);
				playBtnContainer.setVisibility(View.GONE);

				// Skipping ads, or ispr, resumes content at once through an AD event.
				if (currentConfig.isSkipAds || currentConfig.ispr) {
					EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
				} else {
					// A preroll is shown only when the ads module is present and the settings
					// allow it for this media id and resume flag.
					if (SlikeUtils.isClassAvailable("in.slike.player.ads.admanager.SlikeAdsManager") && PlayerSettings.shouldPlayPreroll(currentConfig.mediaId, currentConfig.preroll_resume)) {
						SlikeAdsManager.getInstance().showAd(currentConfig, adsContainer, 0);
					} else {
						EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
					}
				}
			}
		});

	}

	/**
	 * Called player ready and start listening the event from player
	 */
	private void initViews() {
		progressBar = rootView.findViewById(R.id.progress_bar_player);
		videoContainer = rootView.findViewById(R.id.video_container);
		aspectRatioContainer = rootView.findViewById(R.id.aspect_ratio_cont);
		aspectRatioContainer.setResizeMode(0);
		surfaceView = rootView.findViewById(R.id.surface_view);
		gestureViewLayout = rootView.findViewById(R.id.gestureViewLayout);
		gestureViewLayout.setVisibility(GONE);
		controlContainer = rootView.findViewById(R.id.control_container);
		adsContainer = rootView.findViewById(R.id.ads_container);
		posterView = rootView.findViewById(R.id.img_video_poster);
		errorViewContainer = rootView.findViewById(R.id.error_view_container);
		errorView = new SlikeErrorView(getContext());
		errorViewContainer.addView(errorView);
		errorViewContainer.setVisibility(GONE);
		gestureHintContainer = rootView.findViewById(R.id.imgHowToUseGesture);
		playBtnContainer = rootView.findViewById(R.id.containerPlayBtnInitial);
		playButton = rootView.findViewById(R.id.imgPlayBtnInitial);
		bitrateBucketContainer = rootView.findViewById(R.id.bitrate_bucket_container);
		countDownLayout = rootView.findViewById(R.id.layoutCountDown);
		resumed = false;
		PlayerConfig.getInstance2().setForeground(false);

		setupPlayButtonClick();
		// No player exists yet, so isAdInProgress is false and the poster can be shown.
		this.setPosterVisibility(View.VISIBLE);
	}

	//FOr fading out the poster view
	private void fadeOutImage(final ImageView image) {
		// The fade goes from opaque to transparent; GONE is set only when the animation ends.
		Animation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(200);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				image.setVisibility(GONE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		image.startAnimation(fadeOut);
	}

	private void showControls() {
		// Only the built-in controller gets poster, loader and control-show handling; other player
		// types skip it.
		if (!(player instanceof SlikePlayerController)) {
			return;
		}
		setPosterVisibility(View.VISIBLE);
		setLoaderVisibility(View.GONE);
		EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_CONTROLSHOW, null, "");
	}

	private void dispatchSetNextPlaylistData(SlikeConfig config) {
		// A new map is used for each call, so the config is not left behind in the shared
		// eventParams.
		HashMap<String, Object> initConfig = new HashMap<>();
		initConfig.put("config", config);
		initConfig.put("satype", SlikeAnalyticsType.S_A_T_INTERNAL);
		EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_SET_NEXT_PLAYLIST_DATA, initConfig, "");
	}

	/**
	 * Picks a source type in a fixed priority order and returns null for an empty map or when no
	 * known type is present. DASH is considered only above API 21, so on older devices it falls
	 * through. For example a map with MP4 and HLS gives HLS.
	 */
	public static VideoSourceType pickBestSourceType(HashMap<VideoSourceType, Streams> streamsMap) {
		if (streamsMap.isEmpty()) {
			return null;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_YT)) {
			return VideoSourceType.VIDEO_SOURCE_YT;
		}
		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_SHLS)) {
			return VideoSourceType.VIDEO_SOURCE_SHLS;
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_DASH)) {
				return VideoSourceType.VIDEO_SOURCE_DASH;
			}
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_FHLS)) {
			return VideoSourceType.VIDEO_SOURCE_FHLS;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_HLS)) {
			return VideoSourceType.VIDEO_SOURCE_HLS;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_WEBM)) {
			return VideoSourceType.VIDEO_SOURCE_WEBM;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_GIF)) {
			return VideoSourceType.VIDEO_SOURCE_GIF;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_MEME)) {
			return VideoSourceType.VIDEO_SOURCE_MEME;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_MP4)) {
			return VideoSourceType.VIDEO_SOURCE_MP4;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_MP3)) {
			return VideoSourceType.VIDEO_SOURCE_MP3;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_DM)) {
			return VideoSourceType.VIDEO_SOURCE_DM;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_RUMBLE)) {
			return VideoSourceType.VIDEO_SOURCE_RUMBLE;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_VEBLER)) {
			return VideoSourceType.VIDEO_SOURCE_VEBLER;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_VIUCLIP)) {
			return VideoSourceType.VIDEO_SOURCE_VIUCLIP;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_FB)) {
			return VideoSourceType.VIDEO_SOURCE_FB;
		}

		if (streamsMap.containsKey(VideoSourceType.VIDEO_SOURCE_3GP)) {
			return VideoSourceType.VIDEO_SOURCE_3GP;
		}

		return null;
	}

	private void loadSettingConfig(SlikeConfig config, String activeUrl, boolean isPriSecData) {
		// The flags are captured in the lambda, because the callback runs later with only the
		// loader's results.
		new ConfigLoader().loadSettings(PlayerConfig.getInstance2().getAppContext(), config, activeUrl, (status, settings, url) -> onSettingConfigLoaded(isPriSecData, config, status, settings, url));

	}

	private void loadPlayerConfig(String activeUrl, SlikeConfig config, boolean isPriSecData) {
		new ConfigLoader().loadStream(getContext(), activeUrl, config, (status, settings, url) -> onPlayerConfigLoaded(isPriSecData, status, settings, url));
	}

	/**
	 * Use for playing the video with or without playlist
	 *
	 * @param config required
	 */
	@Override
	public void playVideo(SlikeConfig config) {
		initStatus = 0;
		int defaultRes = R.drawable.bg_image_default;
		if (defaultPosterRes != 0) {
			defaultRes = defaultPosterRes;
		}
		if (posterView != null) {
			posterView.setDefaultImageResId(defaultRes);
		}
		if (config == null) {
			onError(51);
			return;
		}
		// The old player is destroyed before the new config is stored, so its fullscreen state and
		// height are captured first.
		pauseAndSaveState();
		if (DebugFlags.debugMode) {
			Log.d("slike-player", "playVideo called");
		}
		this.currentConfig = config;

		initMediaIdAliases();

		if ((currentConfig != null) && (currentConfig.mediaId != null)) {
			if (mediaIdAliases.containsKey(currentConfig.mediaId)) {
				currentConfig.mediaId = resolveMediaId(currentConfig.mediaId);
			}
		}

		if (PlayerConfig.getInstance2().isForeground()) {
			if (DebugFlags.debugMode) {
				Log.d("slike-player", "playVideo:isActivityBackground true so return");
			}
			return;
		}
		boolean isNetworkOn = SlikeUtils.isNetworkConnected(getContext());
		if (currentConfig.streamingInfo != null) {
			Streams streams = currentConfig.streamingInfo.getStream(VideoSourceType.VIDEO_SOURCE_MP4);
			if (streams != null && streams.isLocal()) {
				isNetworkOn = true;
			}
		}
		if (!isNetworkOn) {
			playBtnContainer.setVisibility(GONE);
			onError(11);
			return;
		}

		if (SlikeUtils.isClassAvailable("in.slike.player.ga.SlikeGAManager")) {
			AnalyticsReporter.getInstance();
		}

		if (SlikeUtils.isClassAvailable("in.slike.player.core.analytics.SlikeAnalytics")) {
			SlikeAnalytics.getInstance();
		}

		if (currentConfig.streamingInfo != null) {
			if (isCountryAllowed(currentConfig.streamingInfo.gca, currentConfig.streamingInfo.gcb)) {
				// Only an existing but empty playlist gets this config as its first item.
				if (playlist != null && playlist.isEmpty()) {
					playlist.add(0, config);
				}

				Activity fragmentActivity = PlayerSettings.getActivity(getContext());
				if (fragmentActivity == null) {
					onError(51);
					return;
				}
				sendGaStart(config.gaId);
				PlayerFactory playerFactory = new PlayerFactory();
				player = playerFactory.selectPlayer(currentConfig, fragmentActivity, this,
						this, surfaceView, controlContainer, adsContainer, gestureViewLayout, videoContainer,
						posterView, progressBar, control, bitrateBucketContainer, savedHeight, wasFullScreen, gestureHintContainer, countDownLayout, aspectRatioContainer);
				if (player == null) {
					onError(51);
					return;
				}
				if (pendingVolume != -1f) {
					player.setVolume(pendingVolume);
				}
			} else {
				// A blocked item moves one step in the last direction; an out-of-range or missing
				// playlist ends here with nothing played.
				int newPosition = this.getCurrentPlaylistPosition() + playlistStep;
				setCurrentPlaylistPosition(newPosition);
				if (playlist != null && newPosition >= 0 && newPosition < playlist.size()) {
					if (DebugFlags.debugMode) {
						Log.d("slike-player", "value CUrrent position " + newPosition + " :: " + playlist.size());
					}
					playVideo(getPlaylistItem(newPosition));
				}
			}
			return;
		}
		if (currentConfig != null) {
			showHideErrorView(View.GONE);
			if (PlayerConfig.getInstance2().getAppContext() != null) {
				if (!TextUtils.isEmpty(PlayerConfig.getInstance2().getActiveUrl())) {
					loadSettingConfig(currentConfig, PlayerConfig.getInstance2().getActiveUrl(), false);
				} else {
					loadSettingConfig(currentConfig, null, false);
				}
			} else {
				onError(51);
			}
		} else {
			onError(51);
		}
	}

	/**
	 * Clamps the index into range; for example -1 gives 0, and size gives size-1.
	 */
	public SlikeConfig getPlaylistItem(int newPosition) {
		if (newPosition < 0) {
			newPosition = 0;
		} else if (newPosition >= this.playlist.size()) {
			newPosition = this.playlist.size() - 1;
		}

		return this.playlist.get(newPosition);
	}

	/**
	 * Releases the current player and saves its state, or the view height if there is no player yet
	 */
	private void pauseAndSaveState() {
		try {
			{
				if (player != null) {
					setLoaderVisibility(View.VISIBLE);
					setPosterVisibility(View.VISIBLE);
					wasFullScreen = isFullScreen();
					player.handleOnDestroy(true);
				} else {
					// Kept only while no player exists; it is handed to selectPlayer as the
					// starting height.
					savedHeight = getLayoutParams().height;
				}
			}

		} catch (Exception e) {
			if (DebugFlags.debugMode) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Static, so the strings apply to every player instance, including ones already created.
	 */
	public static void setSlikeStrings(SlikeStrings slikeStrings) {
		SlikePlayer.slikeStrings = slikeStrings;
	}

	/**
	 * 0 restores the built-in default; the resource is used by playVideo and loadPoster.
	 */
	public static void setDefaultPoster(int drawable) {
		defaultPosterRes = drawable;
	}
}
