package com.et.market.managers;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.constants.Constants;
import com.ixbevan.services.Util;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class AdManager {
	

	// Tag for logs
	private static final String LOG_TAG = AdManager.class.getName();


	// If true, log will be printed
	private static final boolean IS_AD_LOGS_ENABLED = false;

	// If true, Ad will be visible on UI, else Ad will not be visible on UI
	public static final boolean IS_AD_ENABLED = true;
	
	// If true, Toast events will happen for Ad events
	private static final boolean IS_AD_TOAST_ENABLED = false;
	


	// Ad unit urls
	private String topAdUrl;
	private String footerAdUrl;
	private String interstitialAdUrl;

	// Default thresholds for Interstitial Ads
	private static final int INTERSTITIAL_COUNT = 8;
	private static final int INTERSTITIAL_TIME_MINUTES = 15;

	private static AdManager mInstance;

	private Context mContext;
	private String loadingStatus = "loaded";
	/**
	 * These thresholds and the counter are static, so they are shared by every instance. The
	 * counter is not saved, so it restarts at 0 when the process restarts.
	 */
	private static int mThersholdInterstitalCount = INTERSTITIAL_COUNT;
	private static int mThersholdInterstitialTime = INTERSTITIAL_TIME_MINUTES;
	private static int mICount = 0;
	private boolean isInterstitialOpened = false;

	public AdManager() {

	}

	/**
	 * A later call does not create a new instance. It only replaces the stored context with the
	 * latest caller's context.
	 */
	public static AdManager getInstance(Context mContext) {
		if(mInstance == null) {
			mInstance = new AdManager();
			mInstance.mContext = mContext;
			mInstance.init();
		} else {
			mInstance.mContext = mContext;
		}
		return mInstance;
	}

	public void init() {

	}


	public AdSize[] getAdSizes() {
		return new AdSize[]{
				new AdSize(mContext.getResources().getInteger(R.integer.ad_header_width), 
						mContext.getResources().getInteger(R.integer.ad_header_height_30)),
						new AdSize(mContext.getResources().getInteger(R.integer.ad_header_width), 
								mContext.getResources().getInteger(R.integer.ad_header_height_50))
		};
	}

	public static void animateView(Context mContext, final View mView, int duration, boolean isViewAdded, final ViewGroup container) {
		// The container is cleared first so that only this ad view is ever inside it.
		container.removeAllViews();
		container.addView(mView);// remove all views to prevent double ad add
		if(mContext == null)
			mContext = ETMarketApplication.getInstance().getApplicationContext();
		final ObjectAnimator animIn = (ObjectAnimator) AnimatorInflater.loadAnimator(mContext, R.animator.ad_flipping_in);
		animIn.setTarget(mView);
		animIn.setDuration(duration);


		final ObjectAnimator animOut  = (ObjectAnimator) AnimatorInflater.loadAnimator(mContext, R.animator.ad_flipping_out);
		animOut.setTarget(mView);
		animOut.setDuration(duration);

		final AnimatorSet set1 = new AnimatorSet();
		final ObjectAnimator fade1 = ObjectAnimator.ofFloat(mView, "alpha", 1, .2f).setDuration(duration);
		set1.play(animIn);

		final AnimatorSet set2 = new AnimatorSet();
		final ObjectAnimator fade2 = ObjectAnimator.ofFloat(mView, "alpha", 1).setDuration(duration);
		set2.play(animOut);

		set1.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Putting the view back after the flip-in only happens when isViewAdded is true.
				// After that, the flip-out always follows.
				if(isViewAdded) {
					container.removeAllViews();
					container.addView(mView);
				} 
				set2.start();				
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		set1.start();
	}

	private void log(String message) {
	}


	private void displayInterstitial(PublisherInterstitialAd interstitial) {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {				
			// The ad is shown only while the application is visible. A loaded ad stays unshown if
			// the application is in the background.
			if(ETMarketApplication.getInstance().isApplicationVisible)
				interstitial.show();
		}
	}

	// Checks whether this is First App Launch or not.
	private boolean firstTimeAppLaunchLogic() {
		// This needs the first-launch flag and a count that has reached the threshold. The time
		// window is not checked here.
		if((Util.getBooleanDataFromSharedPref(Constants.IS_INTERSTITIAL_FIRST_TIME, mContext)
				&& !isInterstitialCountUnderThershold())) {
			return true;
		}
		return false;
	}

	// Checks whether this is Next App Launch or not.
	private boolean nextTimeAppLaunchLogic() {
		// After the first launch, both the count and the 15 minute window must have run out.
		if((!Util.getBooleanDataFromSharedPref(Constants.IS_INTERSTITIAL_FIRST_TIME, mContext)
				&& !isInterstitialCountUnderThershold()
				&& !isInterstitialTimeUnderThershold())) {
			return true;

		}
		return false;
	}

	// Resets values for First App Launch Logic
	private void resetInterstitialCountTime() {
		mICount = 0;
		// Clearing the flag moves every later request over to nextTimeAppLaunchLogic.
		Util.addBooleanToSharedPref(Constants.IS_INTERSTITIAL_FIRST_TIME, false, mContext);
		Util.writeToPrefrences(mContext, Constants.SHARED_PREFERENCE_15MIN_INTERSTTIAL, String.valueOf(System.currentTimeMillis())); 
	}

	// Check whether Interstitial count is under threshold or not.
	private boolean isInterstitialCountUnderThershold() {
		return (mICount < mThersholdInterstitalCount);
	}

	// Check whether Interstitial time is under threshold or not.
	private boolean isInterstitialTimeUnderThershold() {
		String time = Util.getStringPrefrences(mContext, Constants.SHARED_PREFERENCE_15MIN_INTERSTTIAL);
		// With no stored time, the window counts as already passed.
		if(!TextUtils.isEmpty(time)) {
			long x = Long.parseLong(time);
			// The threshold is in minutes and the stored value is in epoch milliseconds, so 15
			// minutes adds 900000 ms. The L suffix keeps the product in long arithmetic.
			return (System.currentTimeMillis() < (x + (mThersholdInterstitialTime * 60 * 1000L)));
		}
		return false;
	}

	/* Starts here Interstitial Request
	 * Three cases are handled here depending on First App launch or subsequent launches.
	 * case 1: When this is the First App Launch.
	 * case 2: If 15 mins have exceeded since the last Interstitial.
	 * case 3: If 8 Interstitial count have been reached.
	 */
	private boolean checkValidInterstitialRequest() {
		// When either launch rule passes, the counter restarts and the time window restarts. When
		// neither passes, the counter goes up by one, so with a threshold of 8, a request is
		// allowed after 8 refused ones.
		if(firstTimeAppLaunchLogic() || nextTimeAppLaunchLogic()) {
			resetInterstitialCountTime();
			return true;
		} else {
			mICount++;
			return false;
		}
	}

}
