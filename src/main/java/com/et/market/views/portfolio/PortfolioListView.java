/*
 * Hosts a one-column recycler list of PortfolioCommonItem rows, each bound by a
 * PortfolioStockLevelItemView that carries this view's navigation control and portfolio type.
 * initView inflates the layout, builds a fresh recycler view and adapter, and shows a progress
 * bar. The list is filled at once if items were set beforehand through setArrayForListView.
 * Otherwise it is filled later by refreshListView, which swaps in the new items and hides the
 * progress bar. toggleListView sets the toggle flag on every item so that the rows switch between
 * their two sets of values.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.et.market.R;
import com.et.market.models.portfolio.PortfolioCommonItem;
import com.et.market.views.BaseViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class PortfolioListView extends BaseViewNew implements View.OnClickListener {
    private String  mPortfolioType;
    private View mView;
    private MultiItemRecycleView mCustomListView;
    protected MultiItemRowAdapter mMultiItemRowAdapter;
    protected ArrayList<AdapterParam> mArrListAdapterParam;
    protected AdapterParam mAdapterParam;
    private ArrayList<PortfolioCommonItem> arrayListItems;
    private LinearLayout mListLayout;
    private ProgressBar mListViewProgress;


    public PortfolioListView(Context context) {
        super(context);
    }

    public View initView() {
        // Inflation happens only once, but initUI below runs on every call and replaces the
        // recycler view and adapter.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.view_portfolio_list, this, true);
        }
        initUI();
        return mView;
    }

    private void initUI() {
        mListLayout = (LinearLayout) mView.findViewById(R.id.pfListView);
        mListViewProgress = (ProgressBar) mView.findViewById(R.id.list_view_progress);
        mListViewProgress.setVisibility(View.VISIBLE);
        mCustomListView = new MultiItemRecycleView(mContext);
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        // Without preset items the list stays empty and the progress bar stays visible until
        // refreshListView is called.
        if (arrayListItems != null && arrayListItems.size() > 0) {
            addListViewItems();
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void addListViewItems() {
        mArrListAdapterParam = new ArrayList<AdapterParam>();

        PortfolioStockLevelItemView mAssetAllItemView = new PortfolioStockLevelItemView(mContext);
        mAssetAllItemView.setNavigationControl(mNavigationControl);
        mAssetAllItemView.setPortfolioType(mPortfolioType);

        mAdapterParam = new AdapterParam(arrayListItems, mAssetAllItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mCustomListView.setAdapter(mMultiItemRowAdapter);
        mCustomListView.setPullToRefreshEnabled(false);
        if (mListLayout != null) {
            // Clearing the container first keeps exactly one list inside it, and its child count
            // then tells refreshListView that the list is already built.
            mListLayout.removeAllViews();
            mListLayout.addView(mCustomListView.getPopulatedView());
        }
    }

    public void setArrayForListView(ArrayList<PortfolioCommonItem> itemList) {
        this.arrayListItems = itemList;
    }

    public void refreshListView(ArrayList<PortfolioCommonItem> itemList) {
        this.arrayListItems = itemList;
        // Builds the list when the container is still empty and otherwise rebinds it in place. If
        // initView has not run, mListLayout is null and the in-place path is taken.
        if (mListLayout != null && mListLayout.getChildCount() == 0) {
            addListViewItems();
        } else {
            updateListItems();
        }
        if (mListViewProgress != null && mListLayout != null) {
            mListViewProgress.setVisibility(GONE);
            mListLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showListViewProgress() {
        if (mListViewProgress != null && mListLayout != null) {
            mListViewProgress.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(GONE);
        }
    }

    public void setPortfolioType(String mPortfolioType){
        this.mPortfolioType = mPortfolioType;
    }

    public void toggleListView(boolean status) {
        // arrayListItems must be set before this is called. The flag is written into the items
        // themselves, so it survives later rebinds of the same list.
        for (int i = 0; i < arrayListItems.size(); i++) arrayListItems.get(i)
                .setToggle(status);
        if (mCustomListView != null)
            updateListItems();


    }

    /**
     * Unlike addListViewItems, this keeps the existing list view and only resets the adapter's
     * parameters, then calls notifyDataSetChanged() on it.
     */
    private void updateListItems() {
        mArrListAdapterParam = new ArrayList<AdapterParam>();

        PortfolioStockLevelItemView mAssetAllItemView = new PortfolioStockLevelItemView(mContext);
        mAssetAllItemView.setNavigationControl(mNavigationControl);
        mAssetAllItemView.setPortfolioType(mPortfolioType);
        mAdapterParam = new AdapterParam(arrayListItems, mAssetAllItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();
    }
}
