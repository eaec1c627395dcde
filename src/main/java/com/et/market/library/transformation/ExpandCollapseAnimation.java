package com.et.market.library.transformation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's height from fromHeight to toHeight (pixels) over the animation, showing it at
 * the start; a toHeight of 0 collapses it and hides it at the end.
 */
public class ExpandCollapseAnimation extends Animation {

    private final View view;
    private final int fromHeight;
    private final int toHeight;

    public ExpandCollapseAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (interpolatedTime == 0 || view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.setLayoutParams(params);
        if (interpolatedTime >= 1f && toHeight == 0) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
