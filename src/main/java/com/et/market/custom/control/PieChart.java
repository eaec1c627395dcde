package com.et.market.custom.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: each item added is a slice sized by its value's share of the total, in its own
 * colour, drawn clockwise from the top. Call onDataItemsChanged after adding items.
 */
public class PieChart extends View {

    private static final class Item {
        final String label;
        final float value;
        final int color;

        Item(String label, float value, int color) {
            this.label = label;
            this.value = value;
            this.color = color;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float total;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearItems() {
        items.clear();
        total = 0;
    }

    /** Adds a slice; negative values count as 0. */
    public void addItem(String label, float value, int color) {
        float v = Math.max(0f, value);
        items.add(new Item(label, v, color));
        total += v;
    }

    public void onDataItemsChanged() {
        invalidate();
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        float start = -90f;
        for (Item item : items) {
            float sweep = 360f * item.value / total;
            paint.setColor(item.color);
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
    }
}
