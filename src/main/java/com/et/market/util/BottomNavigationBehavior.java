/*
 * Serves as the CoordinatorLayout behaviour of a bottom bar. The layout asks onStartNestedScroll
 * whether to follow a scroll, then reports each step's distance to onNestedPreScroll, which calls
 * setHidden only when the direction disagrees with the current state. setHidden animates
 * translationY from wherever the bar is to its own height, which puts it below its spot, or back
 * to zero, and offsetAnimator holds the one running animation.
 */
package com.et.market.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides the bottom navigation out of sight while the content scrolls up and back while it
 * scrolls down; setHidden forces either state.
 */
public class BottomNavigationBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private static final long ANIMATION_MS = 200;
    private ValueAnimator offsetAnimator;
    private boolean hidden;

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical scrolls are followed; a horizontal one returns false, so its steps never
        // reach onNestedPreScroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A positive dy means the content scrolls up. The hidden check stops every further step in
        // the same direction from restarting the animation.
        if (dy > 0 && !hidden) {
            setHidden(child, true);
        } else if (dy < 0 && hidden) {
            setHidden(child, false);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(@NonNull View view, boolean hide) {
        // The flag changes at once, before the slide ends, so isHidden reports the target state
        // and a reversed scroll is seen right away.
        hidden = hide;
        float target = hide ? view.getHeight() : 0f;
        // Cancelling the running slide keeps two animators from writing translationY together.
        // Starting from the current translationY lets a reversed slide go on from midway instead
        // of jumping.
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(view.getTranslationY(), target);
        offsetAnimator.setInterpolator(new DecelerateInterpolator());
        offsetAnimator.setDuration(ANIMATION_MS);
        offsetAnimator.addUpdateListener(animation -> view.setTranslationY((float) animation.getAnimatedValue()));
        offsetAnimator.start();
    }
}
