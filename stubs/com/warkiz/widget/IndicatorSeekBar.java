// Stand-in for IndicatorSeekBar of the warkiz seek bar library (not served by any registry): a seek
// bar over a float range (isb_min..isb_max, 0..100 unless the layout sets them) that draws its track,
// the part up to the progress, a thumb, and above the thumb an indicator with the progress value. The
// indicator shows while the thumb is dragged, and always when the bar sits in an IndicatorStayLayout.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class IndicatorSeekBar extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min;
    private final float max;
    private float progress;
    private boolean indicatorStayAlways;
    private boolean dragging;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float from = attrs == null ? 0f : attrs.getAttributeFloatValue(APP_NS, "isb_min", 0f);
        float to = attrs == null ? 100f : attrs.getAttributeFloatValue(APP_NS, "isb_max", 100f);
        min = Math.min(from, to);
        max = Math.max(from, to);
        progress = clamp(attrs == null ? min : attrs.getAttributeFloatValue(APP_NS, "isb_progress", min));
        // Colours and sizes are fixed here, whereas the library takes them from isb_* attributes
        // of the layout, such as isb_track_background_color and isb_thumb_color.
        trackPaint.setColor(0xFFD7D7D7);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(dp(2));
        progressPaint.setColor(0xFF1E88E5);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(dp(2));
        indicatorPaint.setColor(0xFF1E88E5);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    void setIndicatorStayAlways(boolean stay) {
        indicatorStayAlways = stay;
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRadius() {
        return dp(7);
    }

    private float indicatorHeight() {
        return textPaint.getFontSpacing() + dp(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(indicatorHeight() + dp(4) + 2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        int width = Math.round(dp(120)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbX() {
        float share = max > min ? (progress - min) / (max - min) : 0f;
        return trackLeft() + share * (trackRight() - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float trackY = getPaddingTop() + indicatorHeight() + dp(4) + thumbRadius();
        float thumbX = thumbX();
        canvas.drawLine(trackLeft(), trackY, trackRight(), trackY, trackPaint);
        canvas.drawLine(trackLeft(), trackY, thumbX, trackY, progressPaint);
        canvas.drawCircle(thumbX, trackY, thumbRadius(), progressPaint);
        if (indicatorStayAlways || dragging) {
            // The value always shows with one decimal place, whereas the library shows whole
            // numbers unless the layout sets isb_progress_value_float.
            String text = String.format(Locale.US, "%.1f", progress);
            float halfWidth = textPaint.measureText(text) / 2 + dp(6);
            float top = getPaddingTop();
            float bottom = top + indicatorHeight();
            float left = Math.max(getPaddingLeft(), thumbX - halfWidth);
            float right = Math.min(getWidth() - getPaddingRight(), left + 2 * halfWidth);
            canvas.drawRoundRect(left, top, right, bottom, dp(4), dp(4), indicatorPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = (top + bottom) / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(text, (left + right) / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                float width = trackRight() - trackLeft();
                float share = width > 0 ? (event.getX() - trackLeft()) / width : 0f;
                // A drag reports its change to no one, since this stub has no listener, whereas
                // the library reports each change through setOnSeekChangeListener.
                setProgress(min + share * (max - min));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
