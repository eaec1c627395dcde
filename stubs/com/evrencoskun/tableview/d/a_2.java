package com.evrencoskun.tableview.d;

import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * Stand-in: TableView's listener interface under its shrunk name (listener.ITableViewListener).
 */
public interface a_2 extends ITableViewListener {
}
