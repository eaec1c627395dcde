package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.b.b_2;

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
    private List<RH> rowHeaderItems = Collections.emptyList();
    private List<List<C>> cellItems = Collections.emptyList();
    private final List<b_2<CH, RH, C>> dataSetChangedListeners = new ArrayList<>();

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
     * Null lists are taken as empty.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : Collections.<CH>emptyList();
        this.rowHeaderItems = rowHeaderItems != null ? rowHeaderItems : Collections.<RH>emptyList();
        this.cellItems = cellItems != null ? cellItems : Collections.<List<C>>emptyList();
        for (b_2<CH, RH, C> listener : new ArrayList<>(dataSetChangedListeners)) {
            listener.b(this.columnHeaderItems);
            listener.c(this.rowHeaderItems);
            listener.a(this.cellItems);
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public void addAdapterDataSetChangedListener(b_2<CH, RH, C> listener) {
        dataSetChangedListeners.add(listener);
    }

    public void removeAdapterDataSetChangedListener(b_2<CH, RH, C> listener) {
        dataSetChangedListeners.remove(listener);
    }
}
