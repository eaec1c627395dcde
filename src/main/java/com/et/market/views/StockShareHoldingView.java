/*
 * Shows a stock's shareholding as a recycler list: a header ad row when the view is in the
 * foreground, the shareholding row, and a medium-rectangle ad row when company ads exist.
 * setCurrentStock stores the stock and calls initView, which inflates the layout once, shows the
 * progress view and rebuilds every row. The first build creates the adapter and attaches the
 * recycler view to the container; later builds reuse that adapter and notify a full change.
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
import com.et.market.views.itemviews.StockShareHoldingItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class StockShareHoldingView extends BaseViewNew {
    private ViewGroup mListContainer;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private Stock stock;
    /**
     * Recreated on every build, so loadDataToBeRefreshed refreshes the instance made by the latest
     * build.
     */
    StockShareHoldingItemView mStockShareHoldingItemView;
    private View mView;
    private AdItemView adItemView;

    public StockShareHoldingView(Context context) {
        super(context);
    }

    public StockShareHoldingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockShareHoldingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    private void prepareAdapterParams() {
        // A new list per build, created before refreshTopAdView runs. setTopAdAdapterParam returns
        // early on a null list, so this order lets the header ad go in at index 0.
        mArrListAdapterParam = new ArrayList<>();
        refreshTopAdView();

        /**
         * Stock shareHolding
         * */

        mStockShareHoldingItemView = new StockShareHoldingItemView(mContext);
        mStockShareHoldingItemView.setBaseView(this);
        AdapterParam mAdapterParam = new AdapterParam(stock, mStockShareHoldingItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);


        /**
         * Mrec Ad
         * */

        AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
        // With no company ads there is no MREC row. The header ad falls back to the default value,
        // but the MREC row has no fallback.
        if (companyAds != null) {
            String mrecAd = companyAds.getMrecAd();
            BaseItemViewNew mSectionHeaderItemView = (BaseItemViewNew) mTemplateUtil
                    .getItemViewByTemplate(ViewTemplate.MREC);

            AdapterParam mAdapterMrecParam = new AdapterParam(mrecAd, mSectionHeaderItemView);
            mAdapterMrecParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterMrecParam);
        }

    }

    private void initUI() {
        mListContainer =  mView.findViewById(R.id.list_container);

        initMrecAd();
        // The progress view is shown before the rows are built and the adapter is attached.
        showProgressView();
        populateListView();
    }


    @Override
    public void loadDataToBeRefreshed() {
        // Does nothing before the first build has created the shareholding row.
        if(mStockShareHoldingItemView!=null){
            mStockShareHoldingItemView.refreshData();
        }
    }

    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.company_detail_view, this);
        }
        initUI();
    }

    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }


    public void setCurrentStock(Stock stock) {
        this.stock = stock;
        this.initView();


    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Replaces an AdItemView row at index 0 rather than adding another one. No load listener is
     * attached here, so the list is redrawn only by the notify below.
     */
    private void setTopAdAdapterParam(boolean refreshAdView) {
        if(adItemView==null) {
            adItemView = new AdItemView(mContext);
        }
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getCompanyAds();
        String defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        String headerAd = adValue != null ? adValue.getHeaderAd() : defaultHeaderAd;
        adItemView.setRefreshAdView(refreshAdView);
        AdapterParam mAdapterParam = new AdapterParam(headerAd, adItemView);
        mAdapterParam.setNumOfColumns(1);
        // Before the first build the list is null, so the ad item is configured but not placed.
        if(mArrListAdapterParam==null)
            return;
        if(mArrListAdapterParam.size()>0&&mArrListAdapterParam.get(0)!=null&&mArrListAdapterParam.get(0).getItemView() instanceof AdItemView){
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, mAdapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onMrecAdSuccess(int adIndex) {
        super.onMrecAdSuccess(adIndex);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(adIndex);
        }
    }
}
