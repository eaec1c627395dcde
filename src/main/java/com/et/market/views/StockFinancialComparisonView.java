/*
 * Shows how a stock compares financially with its peers as a one-column recycler list inside the
 * company detail layout. setCurrentStock stores the stock and calls initView, which inflates the
 * layout once, then initUI finds the list container, sets up the MREC ad, shows the progress view
 * and rebuilds the rows. Each rebuild makes a fresh list: a top header ad row while the view is in
 * the foreground, a comparison row bound to the stock, and an MREC ad row when company ads exist.
 * A new comparison item view is made on every rebuild, and loadDataToBeRefreshed refreshes the
 * latest one.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.Stock;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.StockFinancialComparisonItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class StockFinancialComparisonView extends BaseViewNew{

    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ViewGroup mListContainer;
    private Stock stock;
    private AdItemView adItemView;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private View mView;
    /**
     * Replaced on every rebuild, so a refresh reaches only the view in the newest row list.
     */
    StockFinancialComparisonItemView mStockFinancialComparisonWithPeers;

    public StockFinancialComparisonView(Context context) {
        super(context);
    }

    public StockFinancialComparisonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockFinancialComparisonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * removeAllViews keeps repeated calls from stacking copies of the list; if the container is
     * null, the recycler view is never attached.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * The container must be found before populateListView, because creating the adapter adds the
     * populated view into it; the progress view is shown before any row is built.
     */
    private void initUI() {
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        initMrecAd();
        showProgressView();
        populateListView();
    }

    /**
     * The first call creates the adapter; later calls hand it the new row list and redraw
     * everything.
     */
    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void prepareAdapterParams() {

        mArrListAdapterParam = new ArrayList<>();
        // The list is empty here, so a top ad row added by this call lands at index 0, before the
        // comparison row.
        refreshTopAdView();

            // It is linked back to this view through setBaseView on each rebuild.
            mStockFinancialComparisonWithPeers = new StockFinancialComparisonItemView(mContext);
            mStockFinancialComparisonWithPeers.setBaseView(StockFinancialComparisonView.this);

        AdapterParam mAdapterParam = new AdapterParam(stock, mStockFinancialComparisonWithPeers);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // The MREC row is added only when company ads exist, so without them the list ends with
        // the comparison row.
        AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
        if (companyAds != null) {
            String strAdCode = companyAds.getMrecAd();
            BaseItemViewNew adItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(strAdCode, adItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * One AdItemView is reused across rebuilds; no load listener is set on it here, so an ad load
     * does not redraw the list from this class.
     */
    private void setTopAdAdapterParam(boolean refreshAd) {
        AdapterParam mAdapterParam;
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
        // The default header ad applies unless company ads exist, in which case their header ad
        // replaces it.
        String strAdCode = RootFeedManager.getInstance().getDefaultHeaderAd();
        if (companyAds != null) {
            strAdCode = companyAds.getHeaderAd();
        }

        adItemView.setRefreshAdView(refreshAd);

        mAdapterParam = new AdapterParam(strAdCode, adItemView);
        mAdapterParam.setNumOfColumns(1);

        // Before the first prepareAdapterParams there is no list, so the built row is dropped.
        if (mArrListAdapterParam == null)
            return;

        // Replace an existing top ad row instead of stacking another one
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, mAdapterParam);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

    /**
     * The layout is inflated only once, but initUI runs on every call, so each call rebuilds all
     * rows.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.company_detail_view, this);
        }
        initUI();
    }

    @Override
    public void loadDataToBeRefreshed() {
        // Before the first rebuild there is no comparison view, so this does nothing.
        if(mStockFinancialComparisonWithPeers != null) {
            mStockFinancialComparisonWithPeers.refreshData();
        }
    }

    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        if(mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // While in the background no top ad row is added, so the list starts with the comparison
        // row.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    public void setCurrentStock(Stock stock) {
        this.stock = stock;
        initView();
    }
}
