/*
 * Forwards a click to onSingleClick only when more than 500 ms of uptime have passed since this
 * listener's previous click; quicker repeats are dropped.
 */
package com.et.market.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
	
	private long mLastClickTime;
	private static final long MIN_CLICK_INTERVAL = 500;

	@Override
	public final void onClick(View v) {
		long currentClickTime = SystemClock.uptimeMillis();
		long elapsedTime = currentClickTime - mLastClickTime;
		// Dropped clicks also update the timestamp, so taps 300 ms apart keep being dropped after
		// the first.
		mLastClickTime = currentClickTime;
		if (elapsedTime <= MIN_CLICK_INTERVAL)
			return;
		onSingleClick(v);
	}

	public abstract void onSingleClick(View v);

}
