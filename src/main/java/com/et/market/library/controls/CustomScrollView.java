/*
 * Extends NestedScrollView to report scroll position changes to one optional listener.
 * onScrollChanged runs the superclass handling first, then forwards the new and old left and top
 * offsets. Setting a listener replaces the previous one, and passing null stops notifications.
 */
package com.et.market.library.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

	public interface ScrollViewListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	private ScrollViewListener scrollViewListener = null;

	public CustomScrollView(Context context) {
		super(context);

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
