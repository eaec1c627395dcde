/*
 * Gives a scrolling view below an AppBarLayout a bottom padding equal to the distance the app bar
 * can still collapse, so its bottom stays reachable. CoordinatorLayout calls
 * onDependentViewChanged on each app bar change, and the padding is recomputed there, with a
 * relayout only when it differs.
 */
package com.et.market.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public ScrollingFooterBehavior() {
        super();
    }

    public ScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // getTop runs from 0 when expanded to minus the scroll range when collapsed. With a
        // 200-pixel range, the padding is 200 expanded, 150 at top -50 and 0 collapsed.
        return (
                appBarLayout.getTotalScrollRange() +
                        appBarLayout.getTop()
        );
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cached and reused on later calls, tying the instance to one app
        // bar.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean superResult = super.onDependentViewChanged(parent, child, dependency);
        int calculatedBottomPadding = calculateBottomPadding(appBarLayout);
        boolean childExpectedPaddingNotMet = calculatedBottomPadding != child.getPaddingBottom();
        if (childExpectedPaddingNotMet) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    calculatedBottomPadding);
            child.requestLayout();
        }
        // Returning true tells CoordinatorLayout the child changed, either through the padding
        // update or through the parent class's own offset handling.
        return childExpectedPaddingNotMet || superResult;
    }
}
