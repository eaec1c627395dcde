/*
 * Callback for a table adapter's data changes: cells arrive as rows of C, column headers as CH and
 * row headers as RH.
 */
package com.evrencoskun.tableview.b;

import java.util.List;

/**
 * Every hook has an empty default, so subclasses override only the ones they use.
 */
public abstract class AdapterDataSetChangedListener<CH, RH, C> {



    public void onCellItemsChanged(List<List<C>> cellItems) {
    }
    public void onColumnHeaderItemsChanged(List<CH> columnItems) {

    }

    public void onRowHeaderItemsChanged(List<RH> rowItems) {

    }

}
