/*
 * Shows a company's details for a stock as a RecyclerView list. setCurrentStock stores the stock
 * and inflates the layout once. It then rebuilds the row list each time: an optional top ad at
 * index 0, the company info row, and an MREC ad row when company ads are configured. The first
 * build creates the adapter and attaches its view to the list container. Later builds pass the new
 * rows to the same adapter and refresh it. Top-ad refreshes from the base class replace the first
 * row in place.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.Stock;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.StockAboutCompanyItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class StockAboutCompanyView extends BaseViewNew {

    private View mView;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer;
    private Stock stock;
    StockAboutCompanyItemView mStockAboutCompanyItemView;
    private AdItemView adItemView;
    private MultiItemRowAdapter mMultiItemRowAdapter;


    public StockAboutCompanyView(Context context) {
        super(context);
    }

    public StockAboutCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockAboutCompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The row list is rebuilt first, so a reused adapter always gets a fresh list rather than
     * appended rows.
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

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView
                .setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Starts from an empty list, so the top ad, which refreshTopAdView adds only when the view is
     * in the foreground, lands at index 0 before the company row.
     */
    private void prepareAdapterParams() {
        mArrListAdapterParam = new ArrayList<>();
        refreshTopAdView();

        mStockAboutCompanyItemView = new StockAboutCompanyItemView(mContext);
        mStockAboutCompanyItemView.setBaseView(this);
        AdapterParam adapterParamCompanyInfo = new AdapterParam(stock, mStockAboutCompanyItemView);
        adapterParamCompanyInfo.setNumOfColumns(1);
        mArrListAdapterParam.add(adapterParamCompanyInfo);

        // The MREC row is added only when company ads exist; its ad path comes from that entry.
        AdFeedItems.AdValue adsValue = RootFeedManager.getInstance().getCompanyAds();
        if (adsValue != null) {
            String path = adsValue.getMrecAd();
            BaseItemViewNew mrec_view = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            AdapterParam adapterParamMrec = new AdapterParam(path, mrec_view);
            adapterParamMrec.setNumOfColumns(1);
            mArrListAdapterParam.add(adapterParamMrec);
        }
    }

    /**
     * The header ad path defaults to the feed's default header ad and is replaced by the company
     * ad's header path when company ads exist. The ad view is created once and reused. Nothing is
     * inserted until the row list exists.
     */
    private void setTopAdAdapterParam(boolean init) {

        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        AdFeedItems.AdValue adsValue = RootFeedManager.getInstance().getCompanyAds();
        String defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        String pathTopAd = defaultHeaderAd;
        if (adsValue != null) {
            pathTopAd = adsValue.getHeaderAd();
        }

        adItemView.setRefreshAdView(init);
        AdapterParam adapterParamTopAd = new AdapterParam(pathTopAd, adItemView);
        adapterParamTopAd.setNumOfColumns(1);
        if (mArrListAdapterParam == null)
            return;
        // replace an existing top ad so it is never added twice
        if (mArrListAdapterParam.size() > 0) {
            if (mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                mArrListAdapterParam.remove(0);
            }
        }
        // Always inserts at index 0, so the top ad stays first and the company row shifts to index
        // 1.
        mArrListAdapterParam.add(0, adapterParamTopAd);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

    public void initView() {
        // The layout is inflated only on the first call, but each call rebuilds the rows.
        if (mView == null)
            mView = super.getNewView(R.layout.company_detail_view, this);
        initUI();
    }

    private void initUI() {
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        initMrecAd();
        showProgressView();
        populateListView();

    }


    @Override
    protected void onMrecAdSuccess(int index) {
        super.onMrecAdSuccess(index);
        if (mMultiItemRowAdapter != null) {
            // The index given by the base class is used directly as the adapter position of the
            // row to redraw.
            mMultiItemRowAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void loadDataToBeRefreshed() {
        if (mStockAboutCompanyItemView != null) {
            mStockAboutCompanyItemView.refreshData();
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // Inserts the top ad only while the view is in the foreground, so background refreshes
        // change nothing in the list.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Must be called to show anything, because this is the path that inflates the layout and
     * builds the rows.
     */
    public void setCurrentStock(Stock stock) {
        this.stock = stock;
        initView();
    }
}
