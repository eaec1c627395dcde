package com.et.market.library.controls;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.et.market.library.adapter.TableAdapter;

/**
 * A table view: lays out the cells of a TableAdapter in rows, each cell as wide as the adapter's
 * getWidth(column) and each row as high as getHeight(row), in pixels. The table scrolls sideways
 * when wider than the screen and is laid out again when the adapter reports a change.
 */
public class CustomTabularSheet extends HorizontalScrollView {

    private final LinearLayout table;
    private TableAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutCells();
        }

        @Override
        public void onInvalidated() {
            table.removeAllViews();
        }
    };

    public CustomTabularSheet(Context context) {
        this(context, null);
    }

    public CustomTabularSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        addView(table, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        layoutCells();
    }

    private void layoutCells() {
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < columns; column++) {
                View cell = adapter.getView(row, column, null, rowLayout);
                if (cell == null) {
                    continue;
                }
                if (cell.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cell.getParent()).removeView(cell);
                }
                rowLayout.addView(cell, new LinearLayout.LayoutParams(adapter.getWidth(column), adapter.getHeight(row)));
            }
            table.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
