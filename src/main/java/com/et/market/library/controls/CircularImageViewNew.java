package com.et.market.library.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A circular image view with a thin ring around the circle.
 */
public class CircularImageViewNew extends CircularImageView {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularImageViewNew(Context context) {
        this(context, null);
    }

    public CircularImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(0xFFDDDDDD);
        ring.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring.getStrokeWidth() / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
    }
}
