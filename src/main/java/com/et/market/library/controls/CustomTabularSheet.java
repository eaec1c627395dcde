/*
 * Keeps a vertical LinearLayout of row layouts inside the scroll view. It rebuilds that layout
 * from scratch through buildTable whenever an adapter is set, or the registered observer hears a
 * change or invalidation. Each build asks the adapter for counts, sizes and views, and no views
 * are recycled between builds.
 */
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
 * A table drawn from a TableAdapter: row -1 is the header row and column -1 the first (row
 * header) column, as the adapters expect. Cells get the adapter's widths and heights; the table
 * scrolls sideways when wider than the screen and is rebuilt when the adapter's data changes.
 */
public class CustomTabularSheet extends HorizontalScrollView {

    private TableAdapter mAdapter;
    private final LinearLayout mTable;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTable();
        }

        @Override
        public void onInvalidated() {
            buildTable();
        }
    };

    public CustomTabularSheet(Context context) {
        this(context, null);
    }

    public CustomTabularSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTable = new LinearLayout(context);
        mTable.setOrientation(LinearLayout.VERTICAL);
        addView(mTable, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TableAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(TableAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding a table it no
        // longer feeds.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        buildTable();
    }

    private void buildTable() {
        mTable.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int rows = mAdapter.getRowCount();
        int columns = mAdapter.getColumnCount();
        // Starting at -1 adds the header row and header column: 3 rows and 2 columns give 4 row
        // layouts of 3 cells each.
        for (int row = -1; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            int height = mAdapter.getHeight(row);
            for (int column = -1; column < columns; column++) {
                // No convert view is passed, so the adapter builds or supplies every cell on each
                // build.
                View cell = mAdapter.getView(row, column, null, rowLayout);
                // A null cell is left out, which shifts the rest of that row left.
                if (cell == null) {
                    continue;
                }
                // A cell the adapter keeps and hands out again may still sit in an old row, so it
                // has to be detached before it can be added.
                if (cell.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cell.getParent()).removeView(cell);
                }
                rowLayout.addView(cell, new LinearLayout.LayoutParams(mAdapter.getWidth(column), height));
            }
            mTable.addView(rowLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
