/*
 * Shows a company's news and recommendations as a single recycler row holding the stock. Each
 * setCurrentStock rebuilds the row list with a new StockNewsRecosItemView, then creates the
 * adapter or swaps the list into the existing one. Unlike the other stock views, it has no ads, no
 * refresh timer and no pull-to-refresh hook.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.models.Stock;
import com.et.market.views.itemviews.StockNewsRecosItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class StockNewsView extends BaseViewNew {
    private ViewGroup mListContainer;
    private View mView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private Stock stock;
    /**
     * Holds the item view from the latest build; loadDataToBeRefreshed refreshes only this one.
     */
    StockNewsRecosItemView mStockNewsRecosItemView;

    public StockNewsView(Context context) {
        super(context);
    }

    public StockNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockNewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCurrentStock(Stock stock) {
        this.stock = stock;
        initView();
    }

    public void initView() {
        // Inflated once; unlike the auto-refresh views, no base initView call is made before
        // building rows.
        if (mView == null)
            mView = getNewView(R.layout.company_detail_view, this);
        initUI();
    }

    private void initUI() {
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        populateListView();
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void populateListView() {
        prepareAdapterParams();
        // The first build creates the adapter; later builds reuse it with the new list and redraw
        // all rows.
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            this.mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void prepareAdapterParams() {
        mArrListAdapterParam = new ArrayList<AdapterParam>();

        // A new item view is made on every build and given a reference back to this view.
        mStockNewsRecosItemView = new StockNewsRecosItemView(mContext);
        mStockNewsRecosItemView.setBaseView(this);
        AdapterParam stockHeaderParam = new AdapterParam(stock, mStockNewsRecosItemView);
        stockHeaderParam.setNumOfColumns(1);
        mArrListAdapterParam.add(stockHeaderParam);
    }


    @Override
    public void loadDataToBeRefreshed() {
        // Null until the first build, so a refresh before setCurrentStock does nothing.
        if (mStockNewsRecosItemView != null) {
            mStockNewsRecosItemView.refreshData();
        }
    }
}
