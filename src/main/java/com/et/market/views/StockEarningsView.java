/*
 * Shows a stock's quarterly results as a one-column recycler list inside the company detail
 * layout. setCurrentStock stores the stock and calls initView, which inflates the layout once and
 * then rebuilds the rows through initUI, populateListView and prepareAdapterParams. Each rebuild
 * makes a fresh row list: a top header ad row (only while the view is in the foreground), the
 * results header, the results row bound to the stock, and an MREC ad row when company ads exist.
 * The header and the kept results item view work through two listeners: the results view sends the
 * loaded result types to the header, and a selection in the header goes back to the results view
 * through setResultType.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.Stock;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.StockHeaderQuarterlyResultsItemView;
import com.et.market.views.itemviews.StockQuarterlyResultsItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class StockEarningsView extends BaseViewNew {

    /**
     * Stays null until the first populateListView; whether it is null decides between creating the
     * adapter and reusing it.
     */
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ViewGroup mListContainer;
    private Stock stock;
    private AdItemView adItemView;
    /**
     * Rebuilt from scratch on every prepareAdapterParams; index 0 holds the top ad row whenever
     * one was added.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private View mView;
    /**
     * Created once and kept across rebuilds, so its loaded state carries over while each new
     * header is linked to it again.
     */
    private StockQuarterlyResultsItemView mStockQuarterlyResultsItemView;

    /**
     * Only reaches a header through the values-loaded callback, which is set up after this results
     * view exists, so the field is set whenever a selection arrives.
     */
    StockHeaderQuarterlyResultsItemView.OnResultTypeSelectedListener onResultTypeSelectedListener = new StockHeaderQuarterlyResultsItemView.OnResultTypeSelectedListener() {
        @Override
        public void onResultTypeSelected(String type) {
            mStockQuarterlyResultsItemView.setResultType(type);
        }
    };

    public StockEarningsView(Context context) {
        super(context);
    }

    public StockEarningsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockEarningsView(Context context, AttributeSet attrs, int defStyle) {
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
     * The container must be looked up before populateListView, because creating the adapter adds
     * the populated view into it.
     */
    private void initUI() {
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        initMrecAd();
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
        // The list is still empty here, so a top ad row added by this call sits at index 0, ahead
        // of the header.
        refreshTopAdView();

        // A new header is made on every rebuild, while the results view below is kept; its
        // values-loaded listener is set again on each rebuild so it reaches the header made here.
        final StockHeaderQuarterlyResultsItemView quarterlyResultHeaderView = new StockHeaderQuarterlyResultsItemView(mContext);
        AdapterParam mAdapterParam = new HeaderAdapterParam(new Object[]{getResources().getString(R.string.quarterly_results),
                getResources().getString(R.string.figures_in_crorres), true}, quarterlyResultHeaderView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        if (mStockQuarterlyResultsItemView == null) {
            mStockQuarterlyResultsItemView = new StockQuarterlyResultsItemView(mContext);
            mStockQuarterlyResultsItemView.setBaseView(StockEarningsView.this);
        }

        mStockQuarterlyResultsItemView.setOnResultTypeValuesLoadedListener(new StockQuarterlyResultsItemView.OnResultTypeValuesLoadedListener() {
            @Override
            public void onResultTypeValuesLoaded(ArrayList<String> resultTypeArrayList,String selectedType) {
                if (quarterlyResultHeaderView != null) {
                    quarterlyResultHeaderView.setData(resultTypeArrayList,selectedType,onResultTypeSelectedListener);
                }
            }
        });

        mAdapterParam = new AdapterParam(stock, mStockQuarterlyResultsItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // Worked case: in the foreground with company ads there are four rows (top ad, header,
        // results, MREC); in the background without them there are two (header, results).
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
     * One AdItemView is reused; the listener set on each call redraws the whole list when an ad
     * loads, and does nothing on failure.
     */
    private void setTopAdAdapterParam(boolean refreshAd) {
        AdapterParam mAdapterParam;
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        OnAdSuccessListener listener = new OnAdSuccessListener() {
            @Override
            public void onSuccess() {
                if(mMultiItemRowAdapter != null) {
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure() {

            }
        };

        adItemView.setOnAdSuccessListener(listener);
        adItemView.setRefreshAdView(refreshAd);

        AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
        // The default header ad applies unless company ads exist, in which case their header ad
        // replaces it.
        String strAdCode = RootFeedManager.getInstance().getDefaultHeaderAd();
        if (companyAds != null) {
            strAdCode = companyAds.getHeaderAd();
        }

            mAdapterParam = new AdapterParam(strAdCode, adItemView);
            mAdapterParam.setNumOfColumns(1);

        // Before the first prepareAdapterParams there is no list, so the built row is dropped and
        // only the ad view settings remain.
        if (mArrListAdapterParam == null)
            return;

        // Replace an existing top ad row instead of stacking another one
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, mAdapterParam);
        // During a rebuild this notifies an adapter that still holds the old list;
        // populateListView then hands it the new list and notifies again.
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
        // Before the first rebuild there is no results view, so this does nothing.
        if(mStockQuarterlyResultsItemView != null) {
            mStockQuarterlyResultsItemView.refreshData();
        }
    }

    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        if (mMultiItemRowAdapter != null) {
            // Only the MREC row at the given position is redrawn, not the whole list.
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // While in the background no top ad row is added, so the list starts with the header.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Each call rebuilds the whole list for the new stock.
     */
    public void setCurrentStock(Stock stock) {
        this.stock = stock;
        initView();
    }
}
