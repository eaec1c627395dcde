/*
 * Static helpers that animate one visual property of a view from a start value to an end value
 * over 150 ms, pushing each interpolated value into the view from a ValueAnimator update listener.
 * Colors use ArgbEvaluator, while sizes, margins and alpha use float animators. Each call builds
 * and starts its own animator and returns nothing, so it cannot be cancelled, and two calls on the
 * same property of one view both keep writing until each ends. animateImageTint reapplies
 * tintDrawable on every frame.
 */
package com.ixvevel.bottomnav;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public class BottomNavAnimations {

    /**
     * Applies the color in one of two ways. With ensureColorFilter, the given drawable itself gets
     * an SRC_IN color filter, replacing any earlier one, and is returned, so every user of that
     * drawable instance changes color. Otherwise the drawable is wrapped and mutated, so the tint
     * lands on its own state, and the returned object may differ from the argument.
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color, boolean ensureColorFilter) {
        Drawable wrapped;
        if (ensureColorFilter) {
            wrapped = drawable;
            wrapped.clearColorFilter();
            wrapped.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            wrapped.invalidateSelf();
        } else {
            wrapped = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(wrapped, color);
        }
        return wrapped;
    }

    /**
     * ArgbEvaluator yields Integer values, hence the cast before setTextColor on each frame.
     */
    public static void animateTextColor(final TextView view, @ColorInt int color, @ColorInt int colorTo) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color, colorTo);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setTextColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    /**
     * Width is applied in pixels by rewriting the view's existing LayoutParams on each frame, so
     * the view must already have LayoutParams. Values are rounded, so an animated 5.5 becomes a
     * width of 6.
     */
    public static void animateWidth(final View view, float width, float widthTo) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(width, widthTo);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float newVal = (Float) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = Math.round(newVal);
                // Setting the params back, rather than only changing the field, makes the view lay
                // itself out again with the new width.
                view.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * Each frame passes the current color to tintDrawable and sets the result on the ImageView, so
     * ensureColorFilter decides whether the same drawable is recolored in place or wrapped again
     * on every frame.
     */
    public static void animateImageTint(final Context context, final Drawable drawable, final ImageView view, @ColorInt int color, @ColorInt int colorTo, final boolean ensureColorFilter) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color, colorTo);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setImageDrawable(tintDrawable(drawable, (Integer) animator.getAnimatedValue(), ensureColorFilter));
                view.requestLayout();
            }
        });
        colorAnimation.start();
    }

    /**
     * The listener applies values as raw pixels through COMPLEX_UNIT_PX, so callers must pass px
     * sizes, such as those from TextView.getTextSize, not sp.
     */
    public static void animateTextSize(final TextView view, float textSize, float textSizeTo) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(textSize, textSizeTo);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float newVal = (Float) animator.getAnimatedValue();
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newVal);
            }
        });
        valueAnimator.start();
    }

    /**
     * Only views whose LayoutParams are MarginLayoutParams change; for other views the animator
     * still runs but writes nothing. Values are truncated by intValue, so 5.5 gives a top margin
     * of 5, and the other three margins are kept.
     */
    public static void animateTopMargin(final View view, int topMargin, int topMarginTo) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(topMargin, topMarginTo);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float newVal = (Float) animator.getAnimatedValue();
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.setMargins(params.leftMargin, newVal.intValue(), params.rightMargin, params.bottomMargin);
                    // Editing the params in place does not trigger layout on its own, so without
                    // requestLayout the new margin would not show.
                    view.requestLayout();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Same rules as animateTopMargin, applied to the left margin.
     */
    public static void animateLeftMargin(final View view, int leftMargin, int leftMarginTo) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(leftMargin, leftMarginTo);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float newVal = (Float) animator.getAnimatedValue();
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.setMargins(newVal.intValue(), params.topMargin, params.rightMargin, params.bottomMargin);
                    view.requestLayout();
                }
            }
        });
        valueAnimator.start();
    }

    public static void animateAlpha(final View view, float alpha, float alphaTo) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(alpha, alphaTo);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float newVal = (Float) animator.getAnimatedValue();
                view.setAlpha(newVal);
            }
        });
        valueAnimator.start();
    }

    /**
     * setBackgroundColor runs on every frame, so a background that is not a plain color is
     * replaced by one.
     */
    public static void animateBackgroundColor(final View view, @ColorInt int color, @ColorInt int colorTo) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color, colorTo);
        colorAnimation.setDuration(150);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }
}
