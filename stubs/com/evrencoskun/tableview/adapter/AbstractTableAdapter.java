/*
 * Unlike the library, whose inner adapters are RecyclerView adapters that update the table as
 * their items change, the row lists here are plain lists: a change shows only after
 * notifyDataSetChanged rebuilds the whole table.
 */
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.b.AdapterDataSetChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for TableView's (evrencoskun, not served) table adapter: it holds the column headers,
 * row headers and the cells (one list per row), and creates and binds their holders. setAllItems
 * tells the registered listeners (the table) so the table is laid out again.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {

    private List<CH> columnHeaderItems = Collections.emptyList();
    protected List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();
    private final List<AdapterDataSetChangedListener<CH, RH, C>> dataSetChangedListeners = new ArrayList<>();
    private View cornerView;

    /**
     * The table's two row lists (one list of cells per row, and the row headers), as the table's
     * inner adapters: a deleted row is gone from the next layout.
     */
    public final class RowList {
        private final boolean cells;

        RowList(boolean cells) {
            this.cells = cells;
        }

        /**
         * In the library, deleting an item also notifies the RecyclerView, so the row disappears
         * at once; here it stays on screen until the next notifyDataSetChanged, so removeRow with
         * shouldNotify false leaves the table as it was.
         */
        public void deleteItem(int position) {
            if (cells) {
                cellItems.remove(position);
            } else {
                mRowHeaderItems.remove(position);
            }
        }

        public void notifyDataSetChanged() {
            AbstractTableAdapter.this.notifyDataSetChanged();
        }
    }

    protected final RowList cellRecyclerViewAdapter = new RowList(true);
    protected final RowList rowHeaderRecyclerViewAdapter = new RowList(false);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    public int getCellItemViewType(int columnPosition) {
        return 0;
    }

    /**
     * Null lists are taken as empty. The adapter keeps its own copies of the rows, so deleting a
     * row here leaves the caller's lists as they are.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : Collections.<CH>emptyList();
        this.mRowHeaderItems = rowHeaderItems != null ? new ArrayList<>(rowHeaderItems) : new ArrayList<RH>();
        this.cellItems = cellItems != null ? new ArrayList<>(cellItems) : new ArrayList<List<C>>();
        notifyDataSetChanged();
    }

    /**
     * Null is taken as empty; the adapter keeps its own copy.
     */
    public void setCellItems(List<List<C>> cellItems) {
        this.cellItems = cellItems != null ? new ArrayList<>(cellItems) : new ArrayList<List<C>>();
        notifyDataSetChanged();
    }

    /**
     * Tells the listeners (the table) the current items, so the table is laid out again.
     */
    public void notifyDataSetChanged() {
        for (AdapterDataSetChangedListener<CH, RH, C> listener : new ArrayList<>(dataSetChangedListeners)) {
            listener.onColumnHeaderItemsChanged(this.columnHeaderItems);
            listener.onRowHeaderItemsChanged(this.mRowHeaderItems);
            listener.onCellItemsChanged(this.cellItems);
        }
    }

    /**
     * Deletes a row's cells and header, and lays the table out again when shouldNotify is set.
     */
    public void removeRow(int rowPosition, boolean shouldNotify) {
        cellRecyclerViewAdapter.deleteItem(rowPosition);
        rowHeaderRecyclerViewAdapter.deleteItem(rowPosition);
        if (shouldNotify) notifyDataSetChanged();
    }

    /**
     * The corner view, once the table has been laid out; else null.
     */
    public View getCornerView() {
        return cornerView;
    }

    /**
     * The table takes its corner here: made on the first layout and kept, since callers change it.
     */
    public View getCornerView(ViewGroup parent) {
        if (cornerView == null) cornerView = onCreateCornerView(parent);
        return cornerView;
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public void addAdapterDataSetChangedListener(AdapterDataSetChangedListener<CH, RH, C> listener) {
        dataSetChangedListeners.add(listener);
    }

    public void removeAdapterDataSetChangedListener(AdapterDataSetChangedListener<CH, RH, C> listener) {
        dataSetChangedListeners.remove(listener);
    }
}
