/*
 * Positions a scrolling view below an AppBarLayout and pads its bottom by the part of the app
 * bar's scroll range not yet scrolled away. CoordinatorLayout calls onDependentViewChanged each
 * time the app bar moves, and the padding is recomputed and reapplied there.
 */
package com.et.market.subscription.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;
    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The top runs from 0 when the bar is expanded to minus the scroll range when it is collapsed;
     * with a range of 200 and a top of -50 the padding is 150, and it reaches 0 when the bar is
     * fully collapsed.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Caches the first dependency; the cast assumes this behavior depends only on an
        // AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);

        int padding = calculateBottomPadding(appBarLayout);
        // Changing the padding only when it differs avoids a layout request on every scroll step.
        boolean shouldPad = padding != child.getPaddingBottom();

        if (shouldPad) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    padding
            );
            child.requestLayout();
        }

        // Returning true tells CoordinatorLayout the child changed, either through the new padding
        // or because the superclass moved it.
        return shouldPad || result;
    }
}
