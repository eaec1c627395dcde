/*
 * The constructor measures the view once to get its full height. On every frame,
 * applyTransformation sets the layout height between 0 and that height and requests layout.
 * Expanding ends with WRAP_CONTENT; collapsing ends with height 0 and GONE.
 */
package com.et.market.library.transformation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view from no height to its measured height (type EXPAND) or shrinks it to nothing and
 * hides it (type COLLAPSE).
 */
public class ExpandCollapseAnimation extends Animation {

    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    private final View mAnimatedView;
    private final int mEndHeight;
    private final int mType;

    public ExpandCollapseAnimation(View view, int type, int duration) {
        setDuration(duration);
        mAnimatedView = view;
        mType = type;
        // The width bound is the view's width, or the screen width before the view has been laid
        // out. The unspecified height lets the view report its full content height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mEndHeight = view.getMeasuredHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Expanding starts at height 0 and makes the view visible so it can grow from nothing.
        if (lp != null && mType == EXPAND) {
            lp.height = 0;
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        ViewGroup.LayoutParams lp = mAnimatedView.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (interpolatedTime < 1.0f) {
            if (mType == EXPAND) {
                // For a 200 px view at time 0.25, an expanding view is 50 px tall and a collapsing
                // one is 150 px.
                lp.height = (int) (mEndHeight * interpolatedTime);
            } else {
                lp.height = mEndHeight - (int) (mEndHeight * interpolatedTime);
            }
        } else if (mType == EXPAND) {
            // WRAP_CONTENT at the end lets the view follow later content changes instead of
            // staying at the measured height.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = 0;
            mAnimatedView.setVisibility(View.GONE);
        }
        mAnimatedView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
