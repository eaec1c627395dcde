package com.obbenor.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list laid out left to right: it shows the adapter's views that fall in its width, reuses the
 * views that scroll out as convert views, and scrolls with a sideways drag.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int offsetX = 0;
    private int maxOffsetX = Integer.MAX_VALUE;
    private final List<View> recycled = new ArrayList<>();
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            offsetX = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByOffset((int) distanceX);
                return true;
            }
        });
    }

    private void scrollByOffset(int dx) {
        int target = Math.max(0, Math.min(maxOffsetX, offsetX + dx));
        if (target != offsetX) {
            offsetX = target;
            requestLayout();
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        offsetX = 0;
        removeAllViewsInLayout();
        recycled.clear();
        requestLayout();
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * A height left open (wrap_content in a list) is the tallest row's, so the row shows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || adapter == null) return;
        int height = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            View child = adapter.getView(position, recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1), this);
            if (child == null) continue;
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
            recycled.add(child);
        }
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) recycled.add(getChildAt(i));
        removeAllViewsInLayout();
        if (adapter == null) return;
        int width = right - left;
        int height = bottom - top;
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        int x = 0;
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View child = adapter.getView(position, convert, this);
            if (child == null) continue;
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightSpec);
            int childLeft = x - offsetX;
            int childRight = childLeft + child.getMeasuredWidth();
            x += child.getMeasuredWidth();
            if (childRight > 0 && childLeft < width) {
                addViewInLayout(child, -1, params, true);
                child.layout(childLeft, 0, childRight, child.getMeasuredHeight());
            } else {
                recycled.add(child);
            }
        }
        maxOffsetX = Math.max(0, x - width);
        if (offsetX > maxOffsetX) {
            offsetX = maxOffsetX;
            requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }
}
