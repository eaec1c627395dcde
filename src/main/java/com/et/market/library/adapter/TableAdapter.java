/*
 * Contract for a two-dimensional adapter: callers register observers for data changes and fetch
 * each cell view by row and column, along with per-column widths, per-row heights and view types.
 */
package com.et.market.library.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter supplying the cells of a table view.
 *
 */
public interface TableAdapter {

	int IGNORE_ITEM_VIEW_TYPE = -1;
	
	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);

	int getRowCount();

	int getColumnCount();

	View getView(int row, int column, View convertView, ViewGroup parent);

	int getWidth(int column);

	public int getHeight(int row);
	
	int getItemViewType(int row, int column);

	int getViewTypeCount();
	
}
