package com.evrencoskun.tableview.b;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/**
 * Stand-in: TableView's adapter under its shrunk name (adapter.AbstractTableAdapter).
 */
public abstract class a_2<CH, RH, C> extends AbstractTableAdapter<CH, RH, C> {
}
