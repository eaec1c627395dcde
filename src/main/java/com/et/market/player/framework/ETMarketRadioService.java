package com.et.market.player.framework;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.DummyActivity;
import com.et.market.constants.Constants;
import com.et.market.managers.GoogleAnalyticsManager;
import com.ixbevan.services.Util;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Foreground music service that drives the shared GaanaMediaPlayer from player commands sent as
 * intent extras, and tracks audio focus, pause reasons, the wifi lock and the notification.
 */
public class ETMarketRadioService
		extends
		Service {

	Timer timer;
	TimerTask timer_task;
	/**
	 * Static flag that stays set across service instances; PLAY, PAUSE, RESUME and
	 * UPDATE_NOTIFICATION set it, while STOP, REMOVE_NOTIFICATION and onDestroy clear it.
	 */
	public static boolean IS_RUNING = false;

	/**
	 * Audio focus changes go through PlayerCommandsManager rather than straight to the player, so
	 * they follow the same pause-reason bookkeeping as user commands.
	 */
	private final AudioManager.OnAudioFocusChangeListener _audioFocusChangeListener =
			new AudioManager.OnAudioFocusChangeListener() {

				public void onAudioFocusChange(int focusChange) {
					switch (focusChange) {
						case AudioManager.AUDIOFOCUS_LOSS:
							// Lost focus for an unbounded time, pause as if
							// the user had tapped the media button
							if (PlayerStatus.getCurrentState(
									ETMarketRadioService.this)
									.isPlaying()
									|| PlayerStatus
											.getCurrentState(
													ETMarketRadioService.this)
											.isLoading()) {
								// Permanent loss is recorded as MEDIA_BUTTON_TAP, not
								// AUDIO_FOCUS_LOSS, so regaining focus will not resume on its own;
								// only a later resume for that reason clears it.
								PlayerCommandsManager.pause(ETMarketRadioService.this,
										PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
							}
							break;

						case AudioManager.AUDIOFOCUS_GAIN:
							// Volume is restored before resuming, because a duck that came before
							// a transient loss would otherwise leave playback at 0.1.
							if (PlayerStatus.getCurrentState(
									ETMarketRadioService.this)
									.isPaused()) {
								// If paused remember to reset volume
								// to max
								setVolume(
										_currentMediaPlayer,
										1.0f, 1.0f);

								// Resuming with AUDIO_FOCUS_LOSS clears only the slot set by a
								// transient loss, so a pause the user asked for still holds.
								PlayerCommandsManager.resume(ETMarketRadioService.this,
										PlayerConstants.PauseReasons.AUDIO_FOCUS_LOSS);
							} else if (PlayerStatus
									.getCurrentState(
											ETMarketRadioService.this)
									.isPlaying()) {
								setVolume(_currentMediaPlayer, 1.0f, 1.0f);
							}

							break;

						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
							// Lost focus for a short time, but we have
							// to stop
							// playback. We don't release the media player
							// because playback
							// is likely to resume
							if (PlayerStatus.getCurrentState(
									ETMarketRadioService.this)
									.isPlaying()
									|| PlayerStatus
											.getCurrentState(
													ETMarketRadioService.this)
											.isLoading()) {
								// Transient loss uses AUDIO_FOCUS_LOSS, which is the reason the
								// AUDIOFOCUS_GAIN branch resumes with.
								PlayerCommandsManager.pause(ETMarketRadioService.this,
										PlayerConstants.PauseReasons.AUDIO_FOCUS_LOSS);
							}
							break;

						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
							// Lost focus for a short time, but it's ok to
							// keep playing
							// at an attenuated level
							if (PlayerStatus.getCurrentState(
									ETMarketRadioService.this)
									.isPlaying()) {
								// Ducking lowers volume to 10% on both channels; the player is not
								// paused, and AUDIOFOCUS_GAIN restores 1.0.
								setVolume(_currentMediaPlayer, 0.1f, 0.1f);
							}
							break;
					}
				}
			};

	public class GaanaMusicServiceBinder
			extends Binder {

		public ETMarketRadioService getService() {
			return ETMarketRadioService.this;
		}
	}

	private NotificationHelper _myNotificationHelper;

	/** Keeps the wifi radio awake while streaming */
	private WifiManager.WifiLock _myWifiLock;

	/**
	 * Creates the player lazily, because stopMusic sets the static reference back to null.
	 */
	public static GaanaMediaPlayer getCurrentMediaPlayer() {

		if (_currentMediaPlayer == null) {
			_currentMediaPlayer = getNewMediaPlayer();
		}
		return _currentMediaPlayer;
	}

	/**
	 * getInstance returns the process-wide singleton, so a "new" player is the same object each
	 * time once it exists.
	 */
	public static GaanaMediaPlayer getNewMediaPlayer() {

		GaanaMediaPlayer _myMediaPlayer = GaanaMediaPlayer.getInstance();
		_myMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		return _myMediaPlayer;
	}

	/**
	 * On refusal the service stops itself completely, so callers must not go on to play when this
	 * returns false.
	 */
	private boolean grabAudioFocus() {

		AudioManager am =
				(AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int res =
				am.requestAudioFocus(
						_audioFocusChangeListener,
						AudioManager.STREAM_MUSIC,
						AudioManager.AUDIOFOCUS_GAIN);

		if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
			// the audio focus request was refused
			PlayerCommandsListener _displayListener =
					PlayerCommandsManager
							.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");
			if (_displayListener != null) {
				_displayListener
						.displayErrorToast(
								"Unable to play music due to an ongoing call or another app blocking the audio output",
								Toast.LENGTH_LONG);
			}

			// stops the current player's thread and the background
			// service
			stopMusic(true);
			return false;
		}

		// successfully granted audio focus
		am.registerMediaButtonEventReceiver(new ComponentName(this,
				MediaButtonIntentReceiver.class));
		return true;
	}

	/**
	 * Any successful focus grab clears every pause reason, including a manual pause, before
	 * playback starts or resumes.
	 */
	private void grabAudioFocusAndResume() {
		// attempt gaining audio focus
		if (grabAudioFocus()) {
			// switching player to resumed state
			// not paused or stopped
			// all pause reasons have been removed and true is
			// returned by grabAudioFocus
			for (int i = 0; i < _pausedFor.length; i++) {
				_pausedFor[i] = false;
			}

			// if resumed from paused state
			if (PlayerStatus.getCurrentState(this).isPaused()) {

				// track is already loaded and ready
				if (!_currentMediaPlayer.isLoadingSong()) {

					try {
						// start() can throw when the player is in an invalid state; the state is
						// still set to PLAYING.
						_currentMediaPlayer.start();
					} catch (IllegalStateException e) {
					}
					PlayerStatus.updateState(this,
							PlayerStatus.PlayerStates.PLAYING);
				}

				// track is still being loaded in the opaque stagefright
				// buffer, or not even loaded yet
				else {
					PlayerStatus.updateState(this,
							PlayerStatus.PlayerStates.LOADING);
				}

				// set pause status to false
				_currentMediaPlayer.setIsPausedManually(false);

				// Releasing before acquiring keeps the lock from being held twice.
				try {
					// re-get the wifi lock if needed
					if (_myWifiLock.isHeld())
						_myWifiLock.release();

					_myWifiLock.acquire();

				} catch (Exception e) {
					// can't acquire wifilock, media plays anyway
				}

				// sets the notification and lock screen as done by
				// notification helper class
				setNotificationAndLockScreen();

				// check if the player activity is active
				PlayerCommandsListener _displayListener =
						PlayerCommandsManager
								.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

				// if the player activity is active then show play pause
				// button according to status
				if (_displayListener != null) {
					_displayListener.onPlayerResume();
				}

			}
			// else play the new track that is being prepared
			else {

				// When not paused, the player is fully reloaded from the application's media URI.
				playMusic();
			}
		}
	}

	/**
	 * Null intents arrive when the system restarts a sticky service; those, and intents without a
	 * command, are ignored.
	 */
	private void handleIntent(Intent aIntent) {
		if (aIntent == null || aIntent.getExtras() == null)
			return;

		// ignore intents that carry no player command
		if (!aIntent.getExtras().containsKey(
				"EXTRA_PLAYER_COMMAND"))
			return;

		// initialize the service if not already
		setup();

		// check what command is requested
		int nowPlayingCommandArg =
				aIntent.getIntExtra(
						"EXTRA_PLAYER_COMMAND_ARG",
						-1);
		PlayerCommandsListener _displayListener =
				PlayerCommandsManager
						.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

		PlayerConstants.PlayerCommands playerCommand =

		PlayerConstants.PlayerCommands.fromInt(aIntent.getIntExtra(
				"EXTRA_PLAYER_COMMAND",
				PlayerConstants.PlayerCommands.NONE.toInt()));

		switch (playerCommand) {
			// LOADING is set before focus is requested, so grabAudioFocusAndResume sees the player
			// as not paused and goes to playMusic.
			case PLAY:
				PlayerStatus.updateState(this,
						PlayerStatus.PlayerStates.LOADING);

				IS_RUNING = true;

				grabAudioFocusAndResume();
				break;

			case PAUSE:

				IS_RUNING = true;
				pauseMusic(PlayerConstants.PauseReasons
						.fromInt(nowPlayingCommandArg));
				break;

			case PLAY_PAUSE:

				if (PlayerStatus.getCurrentState(this).isPlaying()
						|| PlayerStatus.getCurrentState(this).isLoading())
					pauseMusic(PlayerConstants.PauseReasons
							.fromInt(nowPlayingCommandArg));
				else
					resumeMusic(PlayerConstants.PauseReasons
							.fromInt(nowPlayingCommandArg));

				break;

			case RESUME:
				IS_RUNING = true;
				resumeMusic(PlayerConstants.PauseReasons
						.fromInt(nowPlayingCommandArg));
				break;

			case STOP:

				// stop the current player's thread and the app
				stopMusic(true);

				IS_RUNING = false;
				break;

			// The dialog is shown first; stopMusic(false) then stops without sending onPlayerStop
			// to the activity.
			case HANDLE_ERROR:
				String _errMsg =
						aIntent
								.getStringExtra("EXTRA_ERROR_MSG");

				Constants.ErrorType _errType =
						(Constants.ErrorType) aIntent
								.getSerializableExtra("EXTRA_ERROR_TYPE");

				if (_displayListener != null) {
					_displayListener.displayErrorDialog(_errMsg, _errType);
				}

				// stop the current player's thread and the bg service
				stopMusic(false);

				break;

			case UPDATE_NOTIFICATION:
				IS_RUNING = true;
				setNotificationAndLockScreen();
				break;

			case REMOVE_NOTIFICATION:
				IS_RUNING = false;
				removeNotification();
				break;
			default:
				break;
		}

	}

	/**
	 * Removes the notification
	 */
	private void handleTrackIsNull() {
		removeNotification();
	}

	/**
	 * Check Internet Connection and remove the notification or show an
	 * appropriate error message
	 */
	private void handleTrackNotAvailableOffline() {
		PlayerCommandsListener _displayListener =
				PlayerCommandsManager
						.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

		// With no connection the service stops only if an activity listener exists to show the
		// toast; otherwise nothing happens.
		if (!Util.hasInternetAccess(this)) {
			if (_displayListener != null) {

				_displayListener.displayErrorToast(getResources().getString(R.string.error_msg_no_connection),
						Toast.LENGTH_LONG);

				stopMusic(true);
			}
		} else {
			removeNotification();
		}
	}

	/**
	 * Handle Song Not Available Playable
	 */
	private void handleTrackNotPlayable() {

		// if alert not already shown then show
		if (!_isSongUnavailableAlertAlreadyShown) {
			PlayerCommandsListener _displayListener =
					PlayerCommandsManager
							.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

			if (_displayListener != null)
				_displayListener
						.displayErrorToast(
								"Song is not available for your device/location, moving to next available song in queue..",
								Toast.LENGTH_LONG);

			_isSongUnavailableAlertAlreadyShown = true;
		}

		removeNotification();
	}

	/**
	 * Calling getCurrentMediaPlayer here can create the singleton as a side effect.
	 */
	public static boolean is_current_media_playing() {

		try {
			return getCurrentMediaPlayer().isPlaying();
		} catch (Exception e) {
		}

		return false;

	}

	@Override
	public IBinder onBind(Intent intent) {
		return _myBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		_myNotificationHelper = new NotificationHelper(this);
		_myWifiLock =
				((WifiManager) getSystemService(Context.WIFI_SERVICE))
						.createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");

		// set the mediaplayer up if not already
		setup();

		// Manage unplugging audio during playback.
		// Pause MediaController if audio becomes noisy (unplugged).
		// Don't resume automatically
		setupReceiver(_audioBecomingNoisyReceiver,
				AudioManager.ACTION_AUDIO_BECOMING_NOISY);

		setupReceiver(_bluetoothDisconnectedReceiver,
				BluetoothDevice.ACTION_ACL_DISCONNECTED);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		safeUnregisterReceiver(_audioBecomingNoisyReceiver);
		safeUnregisterReceiver(_bluetoothDisconnectedReceiver);

		// if service is being destroyed, all callbacks are
		// automatically assumed to be useless
		PlayerCommandsManager
				.removePlayerCallbacksListener("LISTENER_KEY_MUSIC_SERVICE");

		if (_currentMediaPlayer != null) {
			// Releases the singleton and clears the static reference, so the next setup or
			// getCurrentMediaPlayer creates the player again.
			_currentMediaPlayer.release();
			_currentMediaPlayer = null;
		}
		IS_RUNING = false;
	}

	@Override
	public int onStartCommand(Intent aIntent, int flags, int startId) {

		handleIntent(aIntent);

		// restart the service if it gets killed
		return START_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {

		// When the task is swiped away, a dummy activity is started in a new task.
		Intent k = new Intent(this, DummyActivity.class);
		k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(k);

	}

	public void removeNotification() {

		stopForeground(true);
	}

	public void setNotificationAndLockScreen() {
		_myNotificationHelper.buildNotification();

		// The static player may be null after a stop, so it is recreated before its pause flags
		// are read.
		if (_currentMediaPlayer == null)
			_currentMediaPlayer = getNewMediaPlayer();

		// Moves the notification to its idle look only when paused; when playing or loading, the
		// notification from buildNotification is left as is.
		if (PlayerStatus.getCurrentState(this).isPaused()
				|| _currentMediaPlayer.isPausedByCall
				|| _currentMediaPlayer.isPausedManually()) {
			goToIdleState();
		} else {
			return;
		}
	}

	public void goToIdleState() {
		_myNotificationHelper.goToIdleState(true);

	}

	private void playMediaFromUri() {

		// listener of the player activity, null if it isn't active
		PlayerCommandsListener _displayListener =
				PlayerCommandsManager
						.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

		ETMarketApplication myApp = (ETMarketApplication) getApplicationContext();

		String mediaUri = myApp.getMediaUri();

		// An empty or missing URI reports an error and leaves the state as LOADING.
		if (mediaUri == null || mediaUri.length() == 0) {
			if (_displayListener != null) {
				_displayListener.displayErrorDialog("Unable to play", Constants.ErrorType.OTHER);
			}
			return;
		}
		try {

			if (_currentMediaPlayer == null) {
				if (_displayListener != null) {
					_displayListener.displayErrorDialog("Unable to play", Constants.ErrorType.OTHER);
				}
				return;
			}

			// keep the CPU awake while the media plays (which is async)
			_currentMediaPlayer.setWakeMode(getApplicationContext(),
					PowerManager.PARTIAL_WAKE_LOCK);

			_currentMediaPlayer.playMusic(this, mediaUri);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();

			if (_displayListener != null) {
				_displayListener.displayErrorDialog("Unable to play", Constants.ErrorType.OTHER);
			}
		} catch (IOException e) {
			// IOException is only logged, so the UI gets no error dialog in that case.
			e.printStackTrace();

		} catch (SecurityException e) {
			e.printStackTrace();

			if (_displayListener != null) {
				_displayListener.displayErrorDialog(
						"Unable to play",
						Constants.ErrorType.OTHER);
			}
		} catch (Exception e) {
			e.printStackTrace();

			if (_displayListener != null) {
				_displayListener.displayErrorDialog("Unable to play", Constants.ErrorType.OTHER);
			}
		}

	}

	/**
	 * Order matters: the flags and LOADING state are set before the notification is built, so it
	 * shows the loading style; then the actual load starts.
	 */
	private void playMusic() {

		try {

			// stops the media player if it is still playing
			if (!PlayerStatus.getCurrentState(this).isStopped() && _currentMediaPlayer.isPlaying())
				_currentMediaPlayer.stop();

		} catch (IllegalStateException e) {
		}

		// set relevant attributes
		_currentMediaPlayer.setIsPausedManually(false);
		// Keeps the loading flag set until onPrepared clears it; grabAudioFocusAndResume reads it
		// to decide between start and LOADING.
		_currentMediaPlayer.setIsLoadingSong(true);

		PlayerStatus.updateState(this, PlayerStatus.PlayerStates.LOADING);

		// Show some notification
		setNotificationAndLockScreen();

		try {
			if (_myWifiLock.isHeld())
				_myWifiLock.release();

			// re-get the wifi lock
			_myWifiLock.acquire();

		} catch (Exception e) {
			// can't acquire wifilock, media plays anyway
		}

		// to update total time and change to pause btn
		PlayerCommandsListener _displayListener =
				PlayerCommandsManager
						.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");
		if (_displayListener != null) {
			_displayListener.onPlayerPlay();
		}

		playMediaFromUri();
	}

	/**
	 * Each reason marks its own slot (1-based toInt minus 1) in _pausedFor; with two slots,
	 * reasons 1 and 2 map to 0 and 1.
	 */
	private void pauseMusic(PlayerConstants.PauseReasons pauseReason) {

		if (pauseReason == PlayerConstants.PauseReasons.INVALID) {
			return;
		}

		// Any reason whose toInt is above 2 would go past the end of the array.
		_pausedFor[pauseReason.toInt() - 1] = true;

		try {
			_currentMediaPlayer.pause();
		} catch (IllegalStateException e) {
		}

		_currentMediaPlayer.setIsPausedManually(true);

		// set notification style to paused
		// remove wifi lock
		// service will remain in foreground else the status wont show
		// otherwise
		PlayerStatus.updateState(this, PlayerStatus.PlayerStates.PAUSED);

		try {
			if (_myWifiLock.isHeld())
				_myWifiLock.release();

		} catch (Exception e) {
			// Can't remove the wifi lock, status is pretty
			// much cosmetic here
		}

		// On Honeycomb and later the paused notification stays up; on older versions it is
		// removed.
		if (Util.hasHoneycomb()) {
			setNotificationAndLockScreen();
		} else {
			removeNotification();
		}

		// display status in the player activity UI
		PlayerCommandsListener _displayListener =
				PlayerCommandsManager
						.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

		if (_displayListener != null) {
			_displayListener.onPlayerPause();
		}

	}

	/**
	 * Clears only this reason's slot; playback resumes only once every slot is false, e.g. paused
	 * by focus and by the user needs both to be cleared.
	 */
	private void resumeMusic(PlayerConstants.PauseReasons resumeReason) {

		// invalid pause reason
		if (resumeReason == PlayerConstants.PauseReasons.INVALID) {
			return;
		}

		_pausedFor[resumeReason.toInt() - 1] = false;

		// check if resumption possible from all requesters
		for (int i = 0; i < _pausedFor.length; i++) {
			if (_pausedFor[i] == true) {
				return;
			}
		}

		grabAudioFocusAndResume();
	}

	// unregisters the receiver, ignoring it if it wasn't registered
	private void safeUnregisterReceiver(BroadcastReceiver receiver) {
		if (receiver == null) {
			return;
		}

		try {
			unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			// receiver was not registered
		}
	}

	/**
	 * central wrapper method for setting media player volume
	 */
	private void setVolume(MediaPlayer mp, float left, float right) {
		try {

			mp.setVolume(left, right);
		} catch (IllegalStateException e) {
		}
	}

	private void setup() {

		// get the current gaana media player instance
		// if it doesn't exist, create one to be used later
		if (_currentMediaPlayer == null) {
			_currentMediaPlayer = getNewMediaPlayer();
		}
		// the service's own player callbacks, removed under this key on stop and destroy
		PlayerCommandsManager.addPlayerCallbacksListener("LISTENER_KEY_MUSIC_SERVICE", _playerCallbacksListener);
	}

	// (re)registers the receiver for the given action
	private void setupReceiver(final BroadcastReceiver receiver,
			final String action) {


		// Unregistering first stops the same receiver being registered twice when called again.
		safeUnregisterReceiver(receiver);
		registerReceiver(receiver, new IntentFilter(action));
	}

	// remove status bar notification
	// stop music service
	private void stopMusic(boolean removeTheNotification) {

		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		am.abandonAudioFocus(_audioFocusChangeListener);
		try {


			if (_currentMediaPlayer != null && _currentMediaPlayer.isPlaying()) {
				_currentMediaPlayer.stop();
			}

		} catch (IllegalStateException e) {
		}

		if (_currentMediaPlayer != null) {
			_currentMediaPlayer.setIsLoadingSong(false);

			// as stopping is like fake-pausing and we need
			// it to set it to false again
			_currentMediaPlayer.setIsPausedManually(true);
			_currentMediaPlayer = null;
		}

		PlayerStatus.updateState(this, PlayerStatus.PlayerStates.STOPPED);

		removeNotification();

		try {
			if (_myWifiLock.isHeld())
				_myWifiLock.release();

		} catch (Exception e) {
			// can't remove the wifilock, not a big issue, just a
			// fallback
		}

		PlayerCommandsListener _displayListener =
				PlayerCommandsManager
						.getPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

		// The activity's stop callback is skipped for error stops, where HANDLE_ERROR has already
		// shown a dialog.
		if (_displayListener != null && removeTheNotification) {
			_displayListener.onPlayerStop();
		}

		// call the music service's ondestroy
		PlayerCommandsManager
				.removePlayerCallbacksListener("LISTENER_KEY_MUSIC_SERVICE");
		this.stopSelf();


	}

	// Broadcast receivers

	private final IBinder _myBinder = new GaanaMusicServiceBinder();

	/**
	 * Headphone unplug is treated like a media-button pause, so focus regain will not resume it.
	 */
	private BroadcastReceiver _audioBecomingNoisyReceiver =
			new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {

					// If unpluged then do as if it was paused
					// manually
					if (PlayerStatus.getCurrentState(context).isPlaying() || PlayerStatus.getCurrentState(context).isLoading()) {
						PlayerCommandsManager.pause(ETMarketRadioService.this,
								PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
					}
				}
			};

	private BroadcastReceiver _bluetoothDisconnectedReceiver =
			new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {

					// If bluetooth device is disconnected, pause the
					// player
					if (PlayerStatus.getCurrentState(context).isPlaying() || PlayerStatus.getCurrentState(context).isLoading()) {
						PlayerCommandsManager.pause(ETMarketRadioService.this,
								PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
					}
				}
			};
	private static GaanaMediaPlayer _currentMediaPlayer;
	private boolean _isPlayingOnline = true;
	private boolean _isSongUnavailableAlertAlreadyShown;
	private String mediaURI;
	/**
	 * One slot per pause reason; playback resumes only when every slot is false.
	 */
	private final boolean _pausedFor[] = { false, false };

	private PlayerCallbacksListener _playerCallbacksListener =
			new PlayerCallbacksListener() {

				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
				}

				@Override
				public void onCompletion(MediaPlayer mp) {
				}

				/**
				 * Stops the music if the player reports error -1000
				 */
				@Override
				public void onError(MediaPlayer mp, int what, int extra) {
					// When error -1000, the player would have gone into error
					// state
					// internally anyway, so we will exit the player entirely
					if (what == -1000) {
						// -1000 is the code GaanaMediaPlayer.playMusic reports for an
						// IllegalStateException while setting up.
						stopMusic(false);
					}
				}

				@Override
				public void onInfo(MediaPlayer mp, int what, int extra) {
				}

				/**
				 * Gets called when song is played
				 */
				public void onPrepared(MediaPlayer mp) {

					// updated to playing in case it was only
					// buffering in the background
					PlayerStatus.updateState(ETMarketRadioService.this,
							PlayerStatus.PlayerStates.PLAYING);

					if (_isPlayingOnline)
						GoogleAnalyticsManager
								.getInstance()
								.setGoogleAnalyticsEvent(
										"Player Events",
										"Track Played Online");
					else
						GoogleAnalyticsManager
								.getInstance()
								.setGoogleAnalyticsEvent(
										"Player Events",
										"Track Played Offline");

				}

			};

}
