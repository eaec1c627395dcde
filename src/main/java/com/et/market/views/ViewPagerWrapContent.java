package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * * It is having functionality of viewpager . It can enable and disable paging according to requirement
 */
public class ViewPagerWrapContent extends ViewPager {

    /**
     * Maximum height till which viewpager will grow.
     */
    private int maxHeight = 0;

    /**
     * Flag to incidate whether paging is enabled or not
     */
    private boolean isPagingEnabled = true;

    /**
     * Instantiates a new view pager wrap content.
     *
     * @param context the context
     */
    public ViewPagerWrapContent(Context context) {
        // Paging is on by default and maxHeight starts at 0, which means wrap to content.
        super(context);
    }

    /**
     * Instantiates a new view pager wrap content.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ViewPagerWrapContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On intercept touch event. If paging is disabled, touch events are not intercepted.
     *
     * @param event the event
     * @return true, if successful
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // When paging is off, touches are never intercepted, so child views still get them.
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * On measure of view.
     * check each child view and assign height accordingly
     *
     * @param widthMeasureSpec  the width measure spec
     * @param heightMeasureSpec the height measure spec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A non-zero maxHeight is used as an exact height, even when the content is taller or
        // shorter.
        if (maxHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY); // fixed height
        } else {
            // find max height which needs to be applied
            int height = 0;
            // Each child is measured with an unspecified height so it reports its full natural
            // height; the tallest one wins. For example, pages of 120 and 300 px give a 300 px
            // pager.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }
            // With no children, or only zero-height children, the parent's own spec is kept.
            if (height != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * On touch event. Returning false if paging is not enabled.
     *
     * @param event the event
     * @return true, if successful
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so no swipe reaches the pager.
        return isPagingEnabled && super.onTouchEvent(event);
    }

    /**
     * Sets the max height.
     *
     * @param maxHeight the new max height
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Sets the paging enabled.
     *
     * @param isPagingEnabled the new paging enabled
     */
    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }
}
