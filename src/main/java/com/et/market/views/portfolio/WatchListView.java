package com.et.market.views.portfolio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.et.market.models.portfolio.WatchListItem;
import com.et.market.models.portfolio.WatchListSearchObject;

import java.util.ArrayList;

/**
 * A watchlist's stocks, one WatchListItemView row each. A row's remove button takes its stock out
 * of the list (updateListItems); a search suggestion picked in WatchListSearchItemView is handed
 * to the add listener (addStock), which saves it and gives the new list back with setItems.
 */
public class WatchListView extends LinearLayout implements WatchListSearchItemView.AddStock {

    public interface OnAddStockListener {
        void onAddStock(WatchListSearchObject stock);
    }

    /**
     * The view's own list; setItems copies the caller's entries into it.
     */
    private final ArrayList<WatchListItem.CompanyDataObject> mItems = new ArrayList<>();
    private OnAddStockListener mOnAddStockListener;

    public WatchListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WatchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnAddStockListener(OnAddStockListener listener) {
        mOnAddStockListener = listener;
    }

    public void setItems(ArrayList<WatchListItem.CompanyDataObject> items) {
        mItems.clear();
        // A null list just empties the view.
        if (items != null) {
            mItems.addAll(items);
        }
        populate();
    }

    public ArrayList<WatchListItem.CompanyDataObject> getItems() {
        // The live list, not a copy; rows are redrawn only through setItems or updateListItems.
        return mItems;
    }

    @Override
    public void addStock(WatchListSearchObject stock) {
        // A null stock or a missing listener is dropped; the row appears only when the listener
        // calls setItems.
        if (stock != null && mOnAddStockListener != null) {
            mOnAddStockListener.onAddStock(stock);
        }
    }

    /**
     * Takes the removed stock (matched by company id) out of the list and redraws the rows.
     */
    public void updateListItems(WatchListItem.CompanyDataObject removed) {
        if (removed == null) {
            return;
        }
        // Walks backwards so removing index i does not skip the next entry; every match goes,
        // duplicates too.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            WatchListItem.CompanyDataObject item = mItems.get(i);
            // A match is the same object or an equal non-empty company id; with an empty id only
            // the same object matches.
            if (item == removed || (!TextUtils.isEmpty(item.getCompanyId())
                    && item.getCompanyId().equals(removed.getCompanyId()))) {
                mItems.remove(i);
            }
        }
        populate();
    }

    private void populate() {
        // Every change rebuilds all rows.
        removeAllViews();
        // One item view builds and binds every row.
        WatchListItemView itemView = new WatchListItemView(getContext(), this);
        for (WatchListItem.CompanyDataObject item : mItems) {
            View row = itemView.onCreateHolder(this, 0).itemView;
            row = itemView.onGetViewCalled(row, this, item, false);
            addView(row);
        }
    }
}
