/*
 * Renders a home card with two actions: start or stop a live audio stream, and open a live TV
 * video screen. Binding sets the two-line labels and stores the audio URL and the video id as tags
 * on the two containers, and onClick reads them back. Starting audio registers this view with
 * PlayerCommandsManager under a fixed key, puts the URI on the application object and starts the
 * radio service. The player's play, pause, stop and resume callbacks then switch the audio icon
 * between pause and headphone.
 */
package com.et.market.views.itemviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.VideoViewActivity;
import com.et.market.constants.Constants;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.player.framework.ETMarketRadioService;
import com.et.market.player.framework.GaanaMediaPlayer;
import com.et.market.player.framework.PlayerCallbacksListener;
import com.et.market.player.framework.PlayerCommandsListener;
import com.et.market.player.framework.PlayerCommandsManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.CustomDialogView;

public class HomeAudioVideoItemView extends BaseItemViewNew implements
		PlayerCommandsListener {
	private int mLayoutId = R.layout.view_home_audio_video_layout;
	private ThisViewHolder mViewHolder;
	protected ETMarketApplication mAppState;

	public HomeAudioVideoItemView(Context context) {
		super(context);
	}

	public HomeAudioVideoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(
				mLayoutId, parent);
		
		View view = customViewHolder.itemView;
		ThisViewHolder holder = new ThisViewHolder(view);
		// The holder is kept under its own tag id so onGetViewCalled can recover it from a
		// recycled view.
		customViewHolder.itemView.setTag(R.id.view_home_audio_video_item, holder);
		return customViewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent,
			Object object, Boolean useCachedData) {
		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}
		// Reassigned each bind, so the player callbacks update the icon of whichever view was
		// bound last.
		mViewHolder = (ThisViewHolder) convertView
				.getTag(R.id.view_home_audio_video_item);
		BusinessObjectNew bObject = (BusinessObjectNew) object;
		super.getPopulatedView(convertView, parent, bObject);
		
		convertView.setTag(bObject);
		setData(bObject);
		
		return convertView;
	}

	private void setData(BusinessObjectNew bObject) {
		if (bObject != null && bObject instanceof HomeNewsItemList) {

			HomeNewsItemList newsItem = (HomeNewsItemList) bObject;
			String play = getResources().getString(R.string.PLAY);
			// Bolds the first four characters of the PLAY string; setSpan needs that string to be
			// at least four characters long.
			SpannableString s = new SpannableString(play);
			s.setSpan(new StyleSpan(Typeface.BOLD), 0, 4,
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

			mViewHolder.audioText.setText(s);
			// Appending after setText gives a two-line label with the bold PLAY above the audio
			// caption. The same spannable is reused for the video label.
			mViewHolder.audioText.append("\n"
					+ getResources().getString(R.string.audio));
			// The icon is reset to the headphone on every bind, whatever the player is doing.
			mViewHolder.audioPlayPauseImageView.setImageResource(R.drawable.ic_headphone_symbol);
			mViewHolder.videoText.setText(s);
			mViewHolder.videoText
					.append("\n"
							+ getResources()
									.getString(R.string.LIVE_TV));
			mViewHolder.videoText.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.ic_play_button), null, null, null);
			mViewHolder.videoContainer.setOnClickListener(this);
			// These tags are the only data onClick uses: the video id for live TV and the stream
			// URL for audio.
			mViewHolder.videoContainer.setTag(newsItem.getSlikeId());
			mViewHolder.audioContainer.setOnClickListener(this);
			mViewHolder.audioContainer.setTag(newsItem.getAudioFileUrl());
		}
	}

	private class ThisViewHolder extends BaseViewHolder {

		TextView nowPlaying;
		TextView videoText;
		TextView audioText;
		TextView marketSenses;
		ImageView audioPlayPauseImageView;
		RelativeLayout audioContainer;
		RelativeLayout videoContainer;

		public ThisViewHolder(View view) {
			audioContainer = (RelativeLayout) view
					.findViewById(R.id.audio_container);
			videoContainer = (RelativeLayout) view
					.findViewById(R.id.play_tv_container);
			nowPlaying = (TextView) view.findViewById(R.id.now_playing);
			marketSenses = (TextView) view.findViewById(R.id.market_senses);
			videoText = (TextView) view.findViewById(R.id.play_live_tv);
			audioText = (TextView) view.findViewById(R.id.play_audio);
			audioPlayPauseImageView = (ImageView) view.findViewById(R.id.play_pause_audio);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,
					new TextView[] { nowPlaying });
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
					new TextView[] { marketSenses });
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.audio_container) {
			String mediaUrl = (String) v.getTag();
			if (!TextUtils.isEmpty(mediaUrl)) {
				// The check is on the shared player, so a tap while any stream is playing stops it
				// rather than starting this URL.
				if (GaanaMediaPlayer.getInstance().isPlaying()) {
					setGoogleAnalyticsEvent("General","Click", "Live Radio");
					PlayerCommandsManager.stop(mContext);
				} else {
					if (!TextUtils.isEmpty(mediaUrl)) {
						startService(mediaUrl);
					}
					// Exceptions from play are printed and swallowed, so a failed start leaves the
					// icon unchanged.
					try {
						PlayerCommandsManager.play(mContext);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else if (v.getId() == R.id.play_tv_container) {
			String slikeId = (String) v.getTag();
			if (!TextUtils.isEmpty(slikeId)) {
				setGoogleAnalyticsEvent("General","Click", "livetv");
				// The extras mark the video screen as live TV and pass the current navigation
				// control along.
				Intent startVideoListing = new Intent(mContext,
						VideoViewActivity.class);
				startVideoListing.putExtra("SlikeIDVideo", slikeId);
				startVideoListing.putExtra("SlikePageTemplate", "LiveTv");
				startVideoListing.putExtra("navigationIntent",mNavigationControl);
				startVideoListing.putExtra("IsLiveTV", true);
				mContext.startActivity(startVideoListing);

			}
		}
	}

	@Override
	public void onPlayerPlay() {
		// Play and resume show the pause icon; pause and stop restore the headphone icon.
		mViewHolder.audioPlayPauseImageView.setImageResource(R.drawable.ic_pause_blue_icon);
	}

	@Override
	public void onPlayerPause() {
		mViewHolder.audioPlayPauseImageView.setImageResource(R.drawable.ic_headphone_symbol);
	}

	@Override
	public void onPlayerStop() {
		mViewHolder.audioPlayPauseImageView.setImageResource(R.drawable.ic_headphone_symbol);
	}

	@Override
	public void onPlayNext(boolean playAutomatically, boolean isLoop) {

	}

	@Override
	public void onPlayPrevious(boolean playAutomatically, boolean isLoop) {

	}

	@Override
	public void onPlayerResume() {
		mViewHolder.audioPlayPauseImageView.setImageResource(R.drawable.ic_pause_blue_icon);
	}

	public void startService(final String mediaUri) {
		// Listeners already registered under the fixed key are removed before this view registers,
		// so only the latest caller receives player commands and callbacks.
		PlayerCommandsManager.removeNotification(ETMarketApplication
				.getInstance().getApplicationContext());
		PlayerCommandsManager
				.removePlayerCallbacksListener("LISTENER_KEY_PLAYER_ACTIVITY");
		PlayerCommandsManager
				.removePlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");

		mAppState = ETMarketApplication.getInstance();
		// The URI is stored on the application object before the service is started.
		mAppState.setMediaUri(mediaUri);
		final Intent i = new Intent(ETMarketApplication.getInstance()
				.getApplicationContext(),
				com.et.market.player.framework.ETMarketRadioService.class);

		PlayerCommandsManager.addPlayerCommandsListener(
				"LISTENER_KEY_PLAYER_ACTIVITY",
				HomeAudioVideoItemView.this);
		PlayerCommandsManager.addPlayerCallbacksListener(
				"LISTENER_KEY_PLAYER_ACTIVITY",
				new PlayerCallbacksListener() {

					@Override
					public void onPrepared(MediaPlayer mediaPlayer) {

					}

					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {

					}

					@Override
					public void onError(MediaPlayer mp, int what, int extra) {
						// The dialog is shown only when the context is an Activity that is not
						// finishing.
						if(mContext != null && mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
							CustomDialogView.OnPositiveButtonClickListener listener = new CustomDialogView.OnPositiveButtonClickListener() {
	
								@Override
								public void onPositiveButtonClick() {
									// Stopping the player
									PlayerCommandsManager
											.stop(HomeAudioVideoItemView.this.mContext);
								}
							};
							CustomDialogView errorDialog = new CustomDialogView(
									HomeAudioVideoItemView.this.mContext, null,
									getResources().getString(
											R.string.ETNowAudioIsNotCompatible),
									getResources().getString(R.string.OK),
									listener, null, null);
							// Not cancelable, so the dialog closes only through OK, which also
							// stops the player.
							errorDialog.setCancelable(false);
							errorDialog.show();
						}
					}

					@Override
					public void onInfo(MediaPlayer mp, int what, int extra) {
					}

					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent) {

					}

				});

		ETMarketApplication.getInstance().getApplicationContext()
				.startService(i);
	}

	@Override
	public void displayErrorDialog(String message, Constants.ErrorType type) {
	}

	@Override
	public void displayErrorToast(String message, int length) {
	}

}
