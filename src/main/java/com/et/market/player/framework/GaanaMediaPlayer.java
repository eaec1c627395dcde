package com.et.market.player.framework;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.et.market.ETMarketApplication;

import java.io.IOException;

/**
 * 
 * Singleton MediaPlayer that forwards its callbacks to the registered
 * player callbacks listeners
 */
public class GaanaMediaPlayer extends MediaPlayer {

	/**
	 * The shared instance. It is null until the first getInstance call and again after release.
	 */
	private static GaanaMediaPlayer mGaanaMediaPlayer = null;
	public boolean isPausedByCall = false;


	OnInfoListener onInfoListener = new OnInfoListener() {
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			for (PlayerCallbacksListener listener : PlayerCommandsManager
					.getPlayerCallbacksListeners().values()) {
				if (listener != null) {
					listener.onInfo(mp, what, extra);
				}
			}
			return false;
		}
	};

	OnErrorListener onErrorListner = new OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			for (PlayerCallbacksListener listener : PlayerCommandsManager
					.getPlayerCallbacksListeners().values()) {
				if (listener != null) {
					listener.onError(mp, what, extra);
				}
			}
			// Returning false leaves the error unhandled, so MediaPlayer then also calls the
			// completion listener. Each registered listener therefore gets onError followed by
			// onCompletion.
			return false;
		}
	};

	OnCompletionListener onCompletionListner = new OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			for (PlayerCallbacksListener listener : PlayerCommandsManager
					.getPlayerCallbacksListeners().values()) {
				if (listener != null) {
					listener.onCompletion(mp);
				}
			}

		}
	};

	OnBufferingUpdateListener onBufferingUpdateListener = new OnBufferingUpdateListener() {

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			for (PlayerCallbacksListener listener : PlayerCommandsManager
					.getPlayerCallbacksListeners().values()) {
				if (listener != null) {
					listener.onBufferingUpdate(mp, percent);
				}
			}

		}
	};

	private String mCurrentUrl = null;

	private boolean isPausedManually = false;

	private boolean isLoadingSong = false;
	private ETMarketApplication _myAppContext;

	private GaanaMediaPlayer() {
		this.setAudioStreamType(AudioManager.STREAM_MUSIC);

	}

	public static GaanaMediaPlayer getInstance() {
		if (mGaanaMediaPlayer == null) {
			mGaanaMediaPlayer = new GaanaMediaPlayer();
		}

		return mGaanaMediaPlayer;
	}

	/**
	 * A released player cannot play again, so the singleton is dropped and getInstance creates a
	 * new one.
	 */
	@Override
	public void release() {
		super.release();
		// Only the current singleton is dropped, so releasing an older instance leaves a newer one
		// in place.
		if (mGaanaMediaPlayer == this) {
			mGaanaMediaPlayer = null;
		}
	}

	public boolean isLoadingSong() {
		return isLoadingSong;
	}

	public boolean isPausedManually() {
		return isPausedManually;
	}

	/**
	 * MediaPlayer throws in error or released states. Here those states report false, so callers
	 * can query any instance without a try block.
	 */
	public boolean isPlaying() {
		try {
			return super.isPlaying();
		} catch (Exception e) {
			return false;
		}
	}

	OnPreparedListener onPreparedListner = new OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			setIsLoadingSong(false);

			// Playback always starts before the manual-pause flag is checked. For example, a track
			// that finishes preparing after the user paused starts, is paused at once, and still
			// notifies its listeners.
			start();

			// Restores full volume, which the service lowers to 0.1 while ducking for transient
			// audio-focus loss.
			setVolume(1, 1);
			if (isPausedManually()) {
				pause();
			}

			for (PlayerCallbacksListener listener : PlayerCommandsManager
					.getPlayerCallbacksListeners().values()) {
				if (listener != null) {
					listener.onPrepared(mp);
				}
			}

		}
	};

	/**
	 * Loads a file path or URL and starts an asynchronous prepare; playback begins later in
	 * onPreparedListner. Listeners are detached first and reattached only after the new data
	 * source is set, so no callbacks reach the registered listeners while the player is stopped
	 * and reset. An IOException from setDataSource goes to the caller.
	 */
	public void playMusic(Context context, String fullFilePathOrUrl)
			throws IOException {

		this.setOnCompletionListener(null);
		this.setOnPreparedListener(null);
		this.setOnErrorListener(null);
		this.setOnInfoListener(null);
		this.setOnBufferingUpdateListener(null);

		mCurrentUrl = fullFilePathOrUrl;

		try {
			// Only a player that is both not stopped and playing is stopped. After this, reset
			// puts any state back to idle so setDataSource is legal.
			if (!PlayerStatus.getCurrentState(context).isStopped()
					&& this.isPlaying())
				this.stop();

			// reset before setting the new data source
			this.reset();

			_myAppContext = (ETMarketApplication) context.getApplicationContext();

			this.setDataSource(context, Uri.parse(mCurrentUrl));

			this.setOnErrorListener(onErrorListner);
			this.setOnInfoListener(onInfoListener);
			this.setOnPreparedListener(onPreparedListner);
			this.setOnCompletionListener(onCompletionListner);
			this.setOnBufferingUpdateListener(onBufferingUpdateListener);

			this.prepareAsync();
		} catch (IllegalStateException e) {

			// report it as error -1000, letting the music
			// service know about it so that it can
			// reset itself
			if (onErrorListner != null) {
				// The IllegalStateException is passed on as error -1000 through the same fan-out
				// as real errors. The service's callback listener stops music on that code.
				onErrorListner.onError(this, -1000, 0);
			}

		}

	}

	public void setIsLoadingSong(boolean isLoadingSong) {
		this.isLoadingSong = isLoadingSong;
	}

	public void setIsPausedManually(boolean isPausedManually) {
		this.isPausedManually = isPausedManually;
	}

}
