/*
 * Draws a filled pie inside the view's padding: addItem appends slices, and onDataItemsChanged
 * sums their positive values into mTotal and requests a redraw. onDraw centres the largest square
 * that fits and sweeps each positive item clockwise from twelve o'clock by its share of mTotal.
 * Calls to addItem alone do not update mTotal, so the pie keeps its old total until
 * onDataItemsChanged runs.
 */
package com.et.market.custom.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A plain pie: each item added with a value and a colour gets a slice whose angle is its share of
 * the sum of all values. Items are drawn after onDataItemsChanged().
 */
public class PieChart extends View {

    private static class Item {
        String label;
        float value;
        int color;
    }

    private final ArrayList<Item> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    /**
     * Zero after clearItems, so nothing draws until the total is recomputed.
     */
    private float mTotal;

    public PieChart(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void addItem(String label, float value, int color) {
        Item item = new Item();
        item.label = label;
        item.value = value;
        item.color = color;
        mItems.add(item);
    }

    public void clearItems() {
        mItems.clear();
        mTotal = 0;
    }

    public void onDataItemsChanged() {
        mTotal = 0;
        for (Item item : mItems) {
            // Negative values add nothing to the total, and onDraw skips them along with zeros.
            mTotal += Math.max(0, item.value);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTotal <= 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The pie fits the smaller side and is centred on the other. For example, a 300×200 area
        // with no padding gives d = 200 and left = 50.
        float d = Math.min(w, h);
        float left = getPaddingLeft() + (w - d) / 2f;
        float top = getPaddingTop() + (h - d) / 2f;
        mBounds.set(left, top, left + d, top + d);
        // drawArc counts angles clockwise from three o'clock, so -90 starts at twelve o'clock.
        float start = -90f;
        for (Item item : mItems) {
            if (item.value <= 0) {
                continue;
            }
            // For example, values 1 and 3 give sweeps of 90 and 270 degrees.
            float sweep = 360f * item.value / mTotal;
            mPaint.setColor(item.color);
            canvas.drawArc(mBounds, start, sweep, true, mPaint);
            start += sweep;
        }
    }
}
