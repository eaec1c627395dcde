/*
 * Holds one row's data and the delegate that creates and binds its holder, plus layout flags that
 * the adapter and grid read. Several accessors are aliases. getData and getDataObject return the
 * same field, and getView, getItem and getItemView return the same delegate. The five column
 * setters all end in setNumOfColumns, so the clamp to at least 1 applies whichever one is called.
 */
package com.obbenor.recyclerview;

/**
 * One row of a {@link MultiItemRecycleAdapter}: the data object and the item view that creates and
 * binds the row's holder. The column count is how many rows share one grid line (1 = full width).
 * A row flagged as load-more is the footer loader shown while the next page is fetched.
 */
public class AdapterParams {

    /**
     * Not final, so the screen can swap a row's data in place and then notify the adapter, keeping
     * the same item view.
     */
    private Object dataObject;
    private final ItemViewDelegate itemView;
    /**
     * Default 1, a full-width row. MultiItemRecycleView's grid gives the row spanCount /
     * numOfColumns spans; for example, a 3-column row gets 2 spans of a 6-wide grid.
     */
    private int numOfColumns = 1;
    private int viewType;
    private int gridType;
    private boolean loadMore;

    public AdapterParams(Object dataObject, ItemViewDelegate itemView) {
        this.dataObject = dataObject;
        this.itemView = itemView;
    }

    public Object getDataObject() {
        return dataObject;
    }

    public Object getData() {
        return dataObject;
    }

    /**
     * Sets the row's data object (the item view binds it on the next bind).
     */
    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }

    public ItemViewDelegate getItemView() {
        return itemView;
    }

    public ItemViewDelegate getView() {
        return itemView;
    }

    public ItemViewDelegate getItem() {
        return itemView;
    }

    /**
     * The item view, typed as the caller needs it (callers store it as their own base view class).
     */
    @SuppressWarnings("unchecked")
    public <T extends ItemViewDelegate> T getBaseItemView() {
        // The cast is unchecked. Asking for a type the item view is not fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) itemView;
    }

    public int getNumOfColumns() {
        return numOfColumns;
    }

    /**
     * Values below 1 are taken as 1, so the grid never divides by zero.
     */
    public void setNumOfColumns(int numOfColumns) {
        // For example, 0 or -2 both store 1.
        this.numOfColumns = Math.max(1, numOfColumns);
    }

    public void setNumOfColumn(int numOfColumns) {
        setNumOfColumns(numOfColumns);
    }

    public void setNumCols(int numOfColumns) {
        setNumOfColumns(numOfColumns);
    }

    public void setSpanSize(int numOfColumns) {
        setNumOfColumns(numOfColumns);
    }

    public void setColumnCount(int numOfColumns) {
        setNumOfColumns(numOfColumns);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setGridType(int gridType) {
        this.gridType = gridType;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setSupportsLoadMore(boolean loadMore) {
        setLoadMore(loadMore);
    }
}
