/*
 * Reports whether the device has an active network that is connected or connecting.
 */
package com.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdUtils {

	/**
	 * Taken from the first caller's context and reused by every later call.
	 */
	private static ConnectivityManager mCM = null;

	public static boolean hasInternetAccess(Context context) {
		if (mCM == null)
			mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which counts as offline.
		NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		return isConnected;
		
	}

}
