/*
 * Draws its ring after the clipped image, so the ring lies on top and outside the clip. The stroke
 * is one density-independent pixel wide.
 */
package com.et.market.library.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A CircularImageView that also draws a thin ring around the circle (the border colour can be
 * set; transparent draws none).
 */
public class CircularImageViewNew extends CircularImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularImageViewNew(Context context) {
        super(context);
        init();
    }

    public CircularImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularImageViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Density is pixels per dp, so the stroke is 1dp, e.g. 3 px on a screen with density 3.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(0x1F000000);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A colour with zero alpha skips the ring, as does an empty content area.
        if (w <= 0 || h <= 0 || mBorderPaint.getAlpha() == 0) {
            return;
        }
        // The stroke is centred on the radius, so pulling it in by half the stroke keeps the ring
        // inside the circle. A 48 px side at density 3 gives r = 24 - 1.5 = 22.5, with the outer
        // edge at 24.
        float r = Math.min(w, h) / 2f - mBorderPaint.getStrokeWidth() / 2f;
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, r, mBorderPaint);
    }
}
