/*
 * Unlike the library, which shows headers and cells in RecyclerViews that recycle views and keep
 * the headers fixed while the cells scroll both ways, this stub creates a view for every row at
 * once. It rebuilds them all on each data change, and it scrolls only sideways, with the row
 * headers moving along with the cells.
 */
package com.evrencoskun.tableview;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.b.AdapterDataSetChangedListener;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TableView (evrencoskun, not served by any registry). It lays the adapter's table
 * out as rows: the corner view and the column headers first, then each row header followed by its
 * cells. Every column gets the width of its widest view; the table scrolls sideways when wider than
 * the view. Taps, double taps and long presses go to the table listener, and a tapped cell is
 * shown selected.
 */
public class TableView extends FrameLayout {

    /**
     * A fixed colour, and only the tapped cell changes; the library takes its selection colours
     * from view attributes and also shades the selected cell's row and column headers.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#E7E7E7");

    private final LinearLayout table;
    private AbstractTableAdapter adapter;
    private ITableViewListener tableViewListener;
    private AbstractViewHolder selectedHolder;
    private Object lastTapTarget;
    private long lastTapTime;

    private final AdapterDataSetChangedListener dataSetChangedListener = new AdapterDataSetChangedListener() {
        @Override
        public void onCellItemsChanged(List cellItems) {
            buildTable();
        }
    };

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches FrameLayout, so the layout attributes the library reads, such
     * as header sizes, have no effect here.
     */
    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(AbstractTableAdapter adapter) {
        if (this.adapter != null) this.adapter.removeAdapterDataSetChangedListener(dataSetChangedListener);
        this.adapter = adapter;
        if (adapter != null) adapter.addAdapterDataSetChangedListener(dataSetChangedListener);
        buildTable();
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setTableViewListener(ITableViewListener listener) {
        tableViewListener = listener;
    }

    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    @SuppressWarnings("unchecked")
    private void buildTable() {
        table.removeAllViews();
        selectedHolder = null;
        if (adapter == null) return;
        List columns = adapter.getColumnHeaderItems();
        List rows = adapter.getRowHeaderItems();
        List<List> cells = adapter.getCellItems();
        // views per column; index 0 is the corner and row-header column
        List<List<View>> byColumn = new ArrayList<>();
        for (int c = 0; c <= columns.size(); c++) byColumn.add(new ArrayList<View>());

        LinearLayout headerRow = newRow();
        View corner = adapter.getCornerView(headerRow);
        addCell(headerRow, corner, byColumn.get(0));
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(headerRow, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columns.get(c), c);
            final int column = c;
            listen(holder, () -> tableViewListener.onColumnHeaderClicked(holder, column),
                    () -> tableViewListener.onColumnHeaderDoubleClicked(holder, column),
                    () -> tableViewListener.onColumnHeaderLongPressed(holder, column), false);
            addCell(headerRow, holder.itemView, byColumn.get(c + 1));
        }
        table.addView(headerRow);

        for (int r = 0; r < rows.size(); r++) {
            LinearLayout row = newRow();
            final int rowPosition = r;
            AbstractViewHolder rowHeader = adapter.onCreateRowHeaderViewHolder(row, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(rowHeader, rows.get(r), r);
            listen(rowHeader, () -> tableViewListener.onRowHeaderClicked(rowHeader, rowPosition),
                    () -> tableViewListener.onRowHeaderDoubleClicked(rowHeader, rowPosition),
                    () -> tableViewListener.onRowHeaderLongPressed(rowHeader, rowPosition), false);
            addCell(row, rowHeader.itemView, byColumn.get(0));
            List rowCells = r < cells.size() ? cells.get(r) : null;
            for (int c = 0; rowCells != null && c < rowCells.size() && c < columns.size(); c++) {
                AbstractViewHolder cell = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(c));
                adapter.onBindCellViewHolder(cell, rowCells.get(c), c, r);
                final int column = c;
                listen(cell, () -> tableViewListener.onCellClicked(cell, column, rowPosition),
                        () -> tableViewListener.onCellDoubleClicked(cell, column, rowPosition),
                        () -> tableViewListener.onCellLongPressed(cell, column, rowPosition), true);
                addCell(row, cell.itemView, byColumn.get(c + 1));
            }
            table.addView(row);
        }
        fitColumnWidths(byColumn);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private void addCell(LinearLayout row, View view, List<View> column) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        row.addView(view);
        column.add(view);
    }

    /**
     * Each column takes the width of its widest view, measured at its own wrap width.
     */
    private void fitColumnWidths(List<List<View>> byColumn) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (List<View> column : byColumn) {
            int width = 0;
            for (View view : column) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int spec = params != null && params.width > 0
                        ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : unspecified;
                view.measure(spec, unspecified);
                width = Math.max(width, view.getMeasuredWidth());
            }
            for (View view : column) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = width;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * A second tap on the same view within the double-tap time is a double tap.
     */
    private void listen(AbstractViewHolder holder, Runnable click, Runnable doubleClick, Runnable longPress, boolean selectable) {
        holder.itemView.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            boolean isDouble = lastTapTarget == holder && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
            lastTapTarget = isDouble ? null : holder;
            lastTapTime = now;
            if (selectable) select(holder);
            if (tableViewListener == null) return;
            if (isDouble) doubleClick.run();
            else click.run();
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (tableViewListener == null) return false;
            longPress.run();
            return true;
        });
    }

    private void select(AbstractViewHolder holder) {
        if (selectedHolder == holder) return;
        if (selectedHolder != null) selectedHolder.setBackgroundColor(Color.TRANSPARENT);
        selectedHolder = holder;
        holder.setBackgroundColor(SELECTED_COLOR);
    }
}
