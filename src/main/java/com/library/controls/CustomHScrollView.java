/*
 * Shows a horizontal row of item views supplied by a callback, and decides for each swipe whether
 * to scroll the row or leave the gesture to the parent. The constructor adds a single LinearLayout
 * as the only child. setViewRecycleListner stores the count and callback, then fills that layout
 * with one view per index. onInterceptTouchEvent sets the shared no_scrolling flag, and
 * onTouchEvent refuses events while the flag is set.
 */
package com.library.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class CustomHScrollView extends HorizontalScrollView{
	private LinearLayout mParentLL;
	private Context      mContext;
	private LayoutInflater mInflater;
	private ViewRecycleListner mViewRecycleListner;
	boolean no_scrolling =false;
	/**
	 * Stays -1 until setViewRecycleListner supplies a count, so populateView adds nothing before
	 * then.
	 */
	private int mCount = -1;



	public interface ViewRecycleListner {

		public View getCompatibleView(int pos, View currentConvertView);
	}

	public CustomHScrollView(Context context) {
		this(context, null, 0);
	}

	public CustomHScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHScrollView(context);

	}

	private void initHScrollView(Context context) {
		 mContext = context;
		if (mInflater == null)
			mInflater = LayoutInflater.from(context);
		
		mParentLL = new LinearLayout(mContext);
		mParentLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Turning splitting off keeps touches from being split across the row's children; the call
		// needs Honeycomb or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mParentLL.setMotionEventSplittingEnabled(false);
		}
		addView(mParentLL);

	}

	private void populateView() {

		for (int i = 0; i < mCount; i++) {
			// Passes null as the convert view, so the callback is offered no view to reuse.
			View view = mViewRecycleListner.getCompatibleView(i, null);
			mParentLL.addView(view);
		}

	}

	public int getItemCount() {
		return this.mCount;
	}

	public View getNewView(int resId) {
		return mInflater.inflate(resId, mParentLL, false);

	}

	float old_x,old_y;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch(ev.getActionMasked()){

		case MotionEvent.ACTION_DOWN:
			old_x = ev.getX();
			old_y = ev.getY();
			no_scrolling = false;
			break;

		case MotionEvent.ACTION_MOVE:
			float del_x = ev.getX()- old_x;
			float del_y = ev.getY()- old_y;
			// Only moves that are more horizontal than vertical are checked here; other moves fall
			// through to the default interception.
			if(Math.abs(del_x) > Math.abs(del_y) && del_x != 0.0f){
				int actualChildWidth = getChildAt(0).getWidth();
				int exposedTextViewWidth = getWidth();
				if(actualChildWidth > exposedTextViewWidth){
					// Example: a child 1000 wide in a 400-wide view at scrollX 600, moved
					// leftward, gives 1000 <= 1000, which is the right edge, so the gesture passes
					// to the parent.
					int currentScrollField = getScrollX();
					// Already at an edge in the swipe direction: let the parent handle the gesture
					if((del_x < 0.0f && actualChildWidth <= (exposedTextViewWidth + currentScrollField)) || (del_x > 0.0f && currentScrollField <= 0)){
						no_scrolling = true;
						return false;
					}else{
						no_scrolling = false;
					}

				}else{
					no_scrolling = true;
				}
			}
			break;	

		}


		return super.onInterceptTouchEvent(ev);
	}



	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if(no_scrolling)
			return false;

		return super.onTouchEvent(ev);
	}

	public void removeAllViews(){
		if(this.mParentLL != null){
			this.mParentLL.removeAllViews();
			invalidate();
		}
	}

	/**
	 * Each call appends a new set of views unless removeAllViews is called first.
	 */
	public void setViewRecycleListner(int count, ViewRecycleListner listner) {

		this.mCount= count;
		this.mViewRecycleListner = listner;
		populateView();	

	}

}
