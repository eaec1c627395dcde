/*
 * Draws one horizontal bar split into advance, no-change and decline segments. Each segment's
 * length is its share of a given total, spread over a given width. The constructor sets the
 * colours and stroke widths, and onDraw lays the three segments end to end along y 0.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.et.market.R;

public class CustomLineViewNew extends View {

    private Paint paintStart;
    private Paint paintEnd;
    private Paint homebgpaint = new Paint();
    private float mDecline;
    private float mAdvance;
    private float mNochange;
    private float totalWidth;
    private float mTotalChange;

    public CustomLineViewNew(final Context c, final int firstValue, final int secondValue, float decline,
                             float advance, float noChange,final float width,final float totalChange) {
        super(c);

        homebgpaint.setColor(getResources().getColor(R.color.white));

        paintStart = new Paint();
        paintStart.setColor(getResources().getColor(R.color.benchmark_red_color));

        paintEnd = new Paint();
        paintEnd.setColor(getResources().getColor(R.color.benchmark_green_color));

        mDecline = decline;
        mAdvance = advance;
        mNochange = noChange;
        totalWidth=width;
        mTotalChange = totalChange;
        setPaintPropertiy(paintEnd);
        setPaintPropertiy(paintStart);
        setHalfLinePaintPropertiy(homebgpaint);
    }

    /**
     * Scales a value by full divided by mTotalChange; for example, value 30 with total 100 and
     * full 200 gives 60.
     */
    private float percentOf(float value, float full) {
        return ((value / mTotalChange) * full);
    }

    /**
     * The no-change segment uses a 5-pixel stroke, half the 10 used by the coloured segments.
     */
    private void setHalfLinePaintPropertiy(Paint paPaint) {
        paPaint.setDither(true);
        paPaint.setStyle(Paint.Style.STROKE);
        paPaint.setStrokeWidth(5);
    }

    private void setPaintPropertiy(Paint paPaint) {
        paPaint.setDither(true);
        paPaint.setStyle(Paint.Style.STROKE);
        paPaint.setStrokeWidth(10);
    }

    /**
     * Segments are drawn in order: green for advance, white for no change, red for decline. For
     * example, advance 30, no change 10 and decline 60 with total 100 and width 200 draw 0 to 60,
     * 60 to 80 and 80 to 200.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(0, 0, percentOf(mAdvance,totalWidth), 0, paintEnd);
        canvas.drawLine(percentOf(mAdvance,totalWidth), 0, percentOf(mAdvance,totalWidth) + percentOf(mNochange,totalWidth), 0, homebgpaint);
        canvas.drawLine(percentOf(mAdvance,totalWidth) + percentOf(mNochange,totalWidth), 0, percentOf(mAdvance,totalWidth) + percentOf(mNochange,totalWidth) + percentOf(mDecline,totalWidth), 0,
                paintStart);


    }

}
