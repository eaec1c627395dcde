/*
 * A FrameLayout that hosts a CustomViewPager and overlays a bottom row of circular bullets, one
 * per page, with the current page drawn in the highlight colour. setViewPager reads the adapter's
 * page count, adds the pager as a child and, when there is more than one page, builds the bullet
 * row on top of it through setPagerinLayoiut. The bullets do not follow the pager by themselves,
 * so the owner must call onIndicatorPageChangeListener with the new position on every page change.
 * removeViewPager tears everything down, and radius and margin changes only show in bullets built
 * after them.
 */
package com.et.market.library.controls;

import android.annotation.SuppressLint;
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

import com.et.market.R;

@SuppressLint("ViewConstructor")
public class IndicatingViewPager extends FrameLayout {
    /**
     * radius is the bullet radius in pixels, circleMargin is added to the diameter to size each
     * bullet cell, and mCount holds the page count that setViewPager takes from the adapter.
     */
    private int highLightColor, nonHighLightColor, radius, circleMargin, indicatorLayoutBackground,
            topPadding, bottomPadding, mCount;
    private LinearLayout bulletLayout;
    private Context mContext;
    /**
     * Always set to this view, so the pager and the bullet row are added and removed through it.
     */
    private FrameLayout layout;
    private CustomViewPager mCustomViewPager;

    public IndicatingViewPager(Context context, String param, int layout) {
        super(context);
        mContext = context;
        nonHighLightColor = Color.rgb(255, 255, 255);
        highLightColor = Color.rgb(255, 0, 0);
        radius = 12;
        circleMargin = 11;
        this.layout = this;
    }

    public IndicatingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read by raw index from the IndicatorView styleable; when one is absent
        // the default given here applies, for example a 5 px radius and a 5 px margin.
        TypedArray attArray = context.obtainStyledAttributes(attrs,
                R.styleable.IndicatorView, 0, 0);
        highLightColor = attArray.getInteger(2, Color.DKGRAY);
        nonHighLightColor = attArray.getInteger(4, Color.BLUE);
        indicatorLayoutBackground = attArray.getInteger(3, 0x0);
        topPadding = attArray.getDimensionPixelSize(6, 0);
        radius = attArray.getDimensionPixelSize(5, 5);
        circleMargin = attArray.getDimensionPixelSize(1, 5);
        bottomPadding = attArray.getDimensionPixelSize(0, 0);
        layout = this;
    }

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
     * Needs setViewPager to have run first, because mCustomViewPager is null until then.
     */
    public int getCurrentPagerPosition() {
        return mCustomViewPager.getCurrentItem();
    }

    /**
     * Rebuilds every bullet from scratch instead of toggling two of them. It needs bulletLayout,
     * which exists only after setViewPager has seen more than one page.
     */
    public void onIndicatorPageChangeListener(int position) {
        bulletLayout.removeAllViews();
        LinearLayout bulletConatiner;
        for (int i = 0; i < mCount; i++) {
            bulletConatiner = new LinearLayout(mContext);
            // Each cell is square with side 2·radius + circleMargin; with radius 5 and margin 5
            // that is 15×15 px, so a 10 px circle leaves 5 px spare to its right and below.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(radius * 2
                    + circleMargin, radius * 2 + circleMargin);
            bulletConatiner.setLayoutParams(param);
            bulletConatiner.setOrientation(LinearLayout.VERTICAL);
            View circle;
            if (i == position) {
                circle = new myCircleViewHighlight(mContext);
            } else {
                circle = new myCircleView(mContext);
            }
            // The id equals the page index.
            circle.setId(i);
            bulletConatiner.addView(circle);
            bulletLayout.addView(bulletConatiner);
        }
    }

    /**
     * Clears this view's children, including the pager and the bullet row, and drops the pager and
     * context references.
     */
    public void removeViewPager() {
        if (null != layout) {
            layout.removeAllViews();
        }
        mCustomViewPager = null;
        mContext = null;
        if (null != bulletLayout) {
            bulletLayout.removeAllViews();
        }
    }


    /**
     * Takes effect only for bullets created after the call, such as on the next page change.
     */
    public void setCircleMargin(int margin) {
        this.circleMargin = margin;
    }

    /**
     * Builds a centred horizontal row at the bottom, padded by the styled top and bottom values.
     * It is added after the pager, so the FrameLayout draws it above the pager.
     */
    public void setPagerinLayoiut(int mCount) {
        bulletLayout = new LinearLayout(mContext);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        bulletLayout.setLayoutParams(lp);
        bulletLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The left padding is a fixed 10 px and the right padding is 0.
        bulletLayout.setPadding(10, topPadding, 0, bottomPadding);
        bulletLayout.setBackgroundColor(indicatorLayoutBackground);
        bulletLayout.setGravity(Gravity.CENTER);

        LinearLayout bulletConatiner;
        for (int i = 0; i < mCount; i++) {
            bulletConatiner = new LinearLayout(mContext);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(radius * 2
                    + circleMargin, radius * 2 + circleMargin);
            bulletConatiner.setLayoutParams(param);
            bulletConatiner.setOrientation(LinearLayout.VERTICAL);
            View circle;
            // The initial highlight comes from the pager, so mCustomViewPager must already be
            // assigned.
            if (i == mCustomViewPager.getCurrentItem()) {
                circle = new myCircleViewHighlight(mContext);
            } else {
                circle = new myCircleView(mContext);
            }
            circle.setId(i);
            bulletConatiner.addView(circle);
            bulletLayout.addView(bulletConatiner);
        }
        layout.addView(bulletLayout);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * The pager is stored before setPagerinLayoiut runs because that method reads its current
     * item. A single-page adapter gets no bullets.
     */
    public void setViewPager(CustomViewPager viewPager) {
        mCount = viewPager.getAdapter().getCount();
        layout.addView(viewPager);
        mCustomViewPager = viewPager;
        if (mCount > 1)
            setPagerinLayoiut(mCount);
    }

    /**
     * Unselected bullet, filled in nonHighLightColor and outlined in black. It reads the enclosing
     * view's colour and radius at draw time.
     */
    private class myCircleView extends View {
        public myCircleView(Context context) {
            super(context);
        }

        protected void onDraw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setColor(nonHighLightColor);
            paint.setStyle(Paint.Style.FILL);
            // Centred at (radius, radius), so the circle touches the top-left of its cell.
            canvas.drawCircle(radius, radius, radius, paint);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }

    /**
     * Selected bullet, filled in highLightColor with no outline.
     */
    private class myCircleViewHighlight extends View {
        public myCircleViewHighlight(Context context) {
            super(context);
        }

        protected void onDraw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setColor(highLightColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
