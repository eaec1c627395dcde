/*
 * Clips drawing to a circle centred in the padded area, whose radius is half the shorter padded
 * side. For example, a 100x60 content area gets a circle of radius 30 at its centre.
 */
package com.et.market.library.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to the largest circle that fits its padded bounds.
 */
public class CircularImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no content area the image is drawn unclipped instead of being clipped to an empty
        // circle.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring limits the clip to the image, so drawing done after super.onDraw,
        // such as a subclass's ring, is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
