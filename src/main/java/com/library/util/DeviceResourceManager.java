package com.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class DeviceResourceManager {

	private Context mContext = null;
	private Display display = null;
	private float mScreenDinsity = 0.0f;
	private SharedPreferences mPref = null;
	private SharedPreferences.Editor mEditor = null;
	
	public DeviceResourceManager(Context mContext) {
		this.mContext = mContext;
	}

	@SuppressWarnings("deprecation")
	public int getScreenWidth() {
		// The Display is fetched once and reused for both width and height.
		if (display == null) {
			display = ((WindowManager) mContext.getSystemService(
					Context.WINDOW_SERVICE)).getDefaultDisplay();
		}
		return display.getWidth();
	}

	@SuppressWarnings("deprecation")
	public int getScreenHeight() {
		if (display == null) {
			display = ((WindowManager) mContext.getSystemService(
					Context.WINDOW_SERVICE)).getDefaultDisplay();
		}
		return display.getHeight();
	}

	/** Convert DIP(Density Independent Pixels) to PX(Pixels) */
	public int convertDIPToPX(int pxValue) {
		// A worked example at density 1.5: 10 gives 15.
		return Math.round(pxValue * getScreenDensity());
	}

	/** This method will check the density of the screen size */
	public float getScreenDensity() {
		// Zero marks "not read yet", so the density is fetched on first use only.
		if (mScreenDinsity == 0) {
			mScreenDinsity = mContext.getResources().getDisplayMetrics().density;
		}
		return mScreenDinsity;
	}

	/**
	 * 
	 * @param pItemValue
	 *            preference file name and key
	 * @param responseValue
	 *            value to store
	 * 
	 *            This method will add the data in shared preference
	 */

	public void addToSharedPref(String pItemValue, String responseValue) {

		// The argument names both the preference file and the key inside it. Each value therefore
		// lives in its own file.
		mPref = mContext.getSharedPreferences(pItemValue,
				Context.MODE_PRIVATE);

		mEditor = mPref.edit();

		mEditor.putString(pItemValue, responseValue);

		// commit() writes synchronously on the calling thread.
		mEditor.commit();

	}

	/**
	 * 
	 * @return TOUCH SLOP DISTANCE
	 * 
	 *         This method will return touch slop distance for swipe
	 * 
	 */

	public int getSwipeMinDistance() {

		return ViewConfiguration.get(mContext).getScaledTouchSlop();

	}

	/**
	 * 
	 * @param pItemValue
	 *            preference file name and key
	 * @param responseValue
	 *            value to store
	 * 
	 *            This method will add boolean type data in shared preference
	 */

	public void addToSharedPref(String pItemValue, Boolean responseValue) {

		mPref = mContext.getSharedPreferences(
				pItemValue, Context.MODE_PRIVATE);

		mEditor = mPref.edit();

		// Unboxing a null responseValue throws a NullPointerException here.
		mEditor.putBoolean(pItemValue, responseValue);

		mEditor.commit();

	}

	/**
	 * This method will get the preference which is saved in shared preference
	 * 
	 * @param pItemValue
	 *            preference file name and key
	 * 
	 */

	public String getDataFromSharedPref(String pItemValue) {

		mPref = mContext.getSharedPreferences(pItemValue,
				Context.MODE_PRIVATE);

		// Returns null if nothing was stored, and throws ClassCastException if a Boolean was
		// stored under this name.
		return mPref.getString(pItemValue, null);

	}

	/**
	 * This method will clear the data from shared preference
	 * 
	 * @param pItemValue
	 *            preference file name and key
	 */

	public void clearSharedPref(String pItemValue) {

		mPref = mContext.getSharedPreferences(pItemValue,
				Context.MODE_PRIVATE);

		mEditor = mPref.edit();

		mEditor.remove(pItemValue);

		mEditor.commit();

	}

	/**
	 * This method will get the preference which is saved in shared preference
	 * 
	 * @param pItemValue
	 *            preference file name and key
	 * @param responseValue
	 *            default value
	 * 
	 */

	public Boolean getBooleanFromSharedPref(String pItemValue,
			Boolean responseValue) {

		mPref = mContext.getSharedPreferences(pItemValue,
				Context.MODE_PRIVATE);

		// Unboxing a null default throws a NullPointerException when the key is absent.
		return mPref.getBoolean(pItemValue, responseValue);

	}

}
