/*
 * Hosts a CustomViewPager inside this FrameLayout and overlays a bottom row of circular page
 * indicators. setViewPager reads the page count from the pager's adapter and adds the pager. Only
 * when there is more than one page does it build the row through setPagerinLayoiut, with the first
 * dot highlighted. The owner calls onIndicatorPageChangeListener with the new position to rebuild
 * every dot with that one highlighted. Colors, radius and spacing come from the chosen constructor
 * and are read by the two inner circle views each time they draw.
 */
package com.library.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.et.market.library.controls.CustomViewPager;
import com.library.R;

public class IndicatingViewPager extends FrameLayout {

	private int nonHighLightColor, highLightColor, radius, circleMargin,topPadding,bottomPadding;

	private Context mContext = null;
	
	private LinearLayout bulletLayout ;
	 private CustomViewPager mCustomViewPager;
	private int mCount;
	private FrameLayout layout;
	private int indicatorLayoutBackground;
	public void setCircleMargin(int margin)
	{
		circleMargin  = margin;
	}
	
	public void setRadius(int radius)
	{
		this.radius = radius;
	}

    public int getCurrentPagerPosition()
    {
    	return mCustomViewPager.getCurrentItem();
    }
    
    
    /**
     * Discards and recreates all mCount dots rather than recoloring them. It needs bulletLayout,
     * which is only created when setViewPager saw more than one page.
     */
    public void onIndicatorPageChangeListener(int  currentPosition)
    {
    	
    	bulletLayout.removeAllViews();
		for (int i = 0; i < mCount; i++) {
			View mV;
			LinearLayout lllay = new LinearLayout(mContext);
			// Each dot sits in a square cell of side circleMargin + 2 * radius. With radius 5 and
			// margin 5, that is a 15 px cell holding a 10 px circle, leaving 5 px of spacing.
			LayoutParams mLP = new LayoutParams(circleMargin + (2 * radius),
					circleMargin + (2 * radius));
			lllay.setLayoutParams(mLP);
			lllay.setOrientation(LinearLayout.VERTICAL);

			if (i == currentPosition)
				mV = new myCircleViewHighlight(mContext);
			else
				mV = new myCircleView(mContext);
			mV.setId(i);
			lllay.addView(mV);
			bulletLayout.addView(lllay);

		}
    }
    
    /**
     * Empties this layout and the dot row and drops the pager and Context references; the radius,
     * colors and count stay as they were.
     */
    public void removeViewPager()
    {
    	if (layout!=null) {
			
    		layout.removeAllViews();
		}
    	if (mCustomViewPager!= null) {
    		mCustomViewPager = null;
		}
    	if (mContext!=null) {
    		mContext = null;
		}
    	if (bulletLayout!=null) {
			
    		bulletLayout.removeAllViews();
		}
    	
    }
    
    public void setPagerinLayoiut(int count)
    {
    	bulletLayout = new LinearLayout(mContext);
    	FrameLayout.LayoutParams mLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
    	mLP.gravity = Gravity.BOTTOM;
		bulletLayout.setLayoutParams(mLP);
		bulletLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The left padding is fixed at 10 px; the top and bottom padding come from attributes and
		// stay 0 in the other constructors.
		bulletLayout.setPadding(10,topPadding,0,bottomPadding);
		bulletLayout.setBackgroundColor(indicatorLayoutBackground);
		bulletLayout.setGravity(Gravity.CENTER);
		for (int i = 0; i < count; i++) {
			View mV;
			LinearLayout lllay = new LinearLayout(mContext);
			LayoutParams mLP1 = new LayoutParams(circleMargin + (2 * radius),
					circleMargin + (2 * radius));
			lllay.setLayoutParams(mLP1);
			lllay.setOrientation(LinearLayout.VERTICAL);

			if (i == 0)
				mV = new myCircleViewHighlight(mContext);
			else
				mV = new myCircleView(mContext);
			mV.setId(i);
			
			lllay.addView(mV);
			bulletLayout.addView(lllay);

		}
		
		
		layout.addView(bulletLayout);
    }
	 public void setViewPager(CustomViewPager mViewPager) {
	        this.mCount = mViewPager.getAdapter().getCount();
	        layout.addView(mViewPager);
	        
	        mCustomViewPager = mViewPager; 
	        if (mCount > 1)
				setPagerinLayoiut(mCount);
	    }
	
	/**
	 * White dots with a red highlight, radius 12 and margin 11, giving 35 px cells.
	 */
	public IndicatingViewPager(Context context, String s, int i) {
		super(context);
		mContext = context;
		nonHighLightColor = Color.rgb(255, 255, 255);
		highLightColor = Color.rgb(255, 0, 0);
		radius = 12;
		circleMargin = 11;
		layout = this;
	}

	/**
	 * Grey dots with a white highlight, radius 5 and margin 5.
	 */
	public IndicatingViewPager(Context context) {
		super(context);
		mContext = context;
		nonHighLightColor = Color.rgb(131, 129, 114);
		highLightColor = Color.rgb(255, 255, 255);
		radius = 5;
		circleMargin = 5;
		layout = this;
	}

	/**
	 * Defaults when attributes are absent: dark grey highlight, blue dots, transparent row
	 * background, and 5 px radius and margin.
	 */
	public IndicatingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.IndicatorView, 0, 0);
		highLightColor = arr.getInteger(
				R.styleable.IndicatorView_setHighLightColor,Color.DKGRAY);
		nonHighLightColor = arr.getInteger(
				R.styleable.IndicatorView_setNonHighLightColor,Color.BLUE);
		indicatorLayoutBackground = arr.getInteger(
				R.styleable.IndicatorView_setIndicatorLayoutBackground,
				Color.TRANSPARENT);

		topPadding = arr.getDimensionPixelSize(
				R.styleable.IndicatorView_setTopPadding,0);

		radius = arr.getDimensionPixelSize(
				R.styleable.IndicatorView_setRadius, 5);

		circleMargin = arr.getDimensionPixelSize(
				R.styleable.IndicatorView_setCircleMargin, 5);
		bottomPadding = arr.getDimensionPixelSize(
				R.styleable.IndicatorView_setBottomPadding,0);
		layout = this;
	}

	private class myCircleViewHighlight extends View {

		public myCircleViewHighlight(Context context) {
			super(context);
		}

		/**
		 * Centered at (radius, radius), so the filled circle touches the top and left edges of its
		 * cell.
		 */
		protected void onDraw(Canvas canvas) {
			Paint p = new Paint();
			p.setColor(highLightColor);
			p.setStyle(Paint.Style.FILL);
			canvas.drawCircle(radius, radius, radius, p);
		}

	}

	private class myCircleView extends View {

		public myCircleView(Context context) {
			super(context);
		}

		/**
		 * The non-current dot is drawn filled and then outlined in black with the same geometry.
		 */
		protected void onDraw(Canvas canvas) {
			Paint p = new Paint();
			p.setColor(nonHighLightColor);
			p.setStyle(Paint.Style.FILL);
			canvas.drawCircle(radius, radius, radius, p);
			p.setColor(Color.BLACK);
			p.setStyle(Paint.Style.STROKE);

			canvas.drawCircle(radius, radius, radius, p);

		}

	}

}
