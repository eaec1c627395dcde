/*
 * Shows one commodity's detail screen. loadFeed fills the root feed's commodity overview URL
 * template with the stored symbol and expiry and queues it on FeedManager. A
 * CommodityKeyFundamentalModel response makes populateView rebuild every row. The first load,
 * timed refresh, retry, pull-to-refresh and expiry changes all go through loadFeed, so setSymbol
 * has to run before initView. The adapter is created on the first successful response and reused
 * after that.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityKeyFundamentalModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityDetailGraphView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class CommodityDetailView extends BaseViewNew implements CommodityDetailHeaderItemView.OnExpiryDateChangeListener,  BaseViewNew.OnPullToRefreshListener, BaseViewNew.OnRetryListener {
    private View mView;
    private AdapterParam mAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Index of the expiry last picked in the header. Each rebuilt header row receives it, so the
     * selection survives a reload.
     */
    private int mSelectedPosition = 0;
    private CommodityKeyFundamentalModel mCommodityDetailItem;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private String symbol;
    private String mExpiryDate = "";
    /**
     * A single top-ad view is kept across rebuilds; setTopAdAdapterParam wraps it in a new row
     * each time.
     */
    private AdItemView adItemView;
    private CommodityDetailHeaderItemView.OnExpiryDateChangeListener onExpiryDateChangeListener;

    public CommodityDetailView(Context mContext) {
        super(mContext);
    }

    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.fragment_commodity_detail, this);
        }
        initUI();
        loadFeed(true, false, true, mExpiryDate);
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        // The recycler view gets the adapter, then its populated view replaces whatever the
        // container held.
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (null != itemViewContainer) {
            itemViewContainer.removeAllViews();
            itemViewContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void initUI() {
        initMrecAd();
        addPullToRefreshListener(this);
        addRetryListener(this);
    }

    /**
     * Both values are read only by later loadFeed calls, so a change after loading shows up on the
     * next refresh, retry or expiry change.
     */
    public void setSymbol(String symbol, String expiryDate) {
        this.symbol = symbol;
        this.mExpiryDate = expiryDate;
    }

    /**
     * forceFetch only decides whether the pull-to-refresh indicator is ended on success;
     * isShowProgress controls the spinner. initView and retry pass (true, false, true), the timed
     * refresh passes (true, false, false), and expiry change and pull-to-refresh force the fetch.
     */
    private void loadFeed(final boolean isToBeRefreshed, final boolean forceFetch, boolean isShowProgress, String expiryDate) {
        showErrorResponseView(false);
        if (isShowProgress) {
            showProgressView();
        }
        String feedUrl = RootFeedManager.getInstance().getCommodityOverviewUrl();
        // The placeholders are substituted in order. With symbol GOLD and an empty expiry,
        // <symbol> becomes GOLD and <expiry> is removed, leaving that slot blank.
        if (!TextUtils.isEmpty(feedUrl)) {
            feedUrl = feedUrl.replace("<symbol>", symbol);
        }
        feedUrl = feedUrl.replace("<expiry>", TextUtils.isEmpty(expiryDate) ? "" : expiryDate);

        final FeedParams feedParams = new FeedParams(feedUrl, CommodityKeyFundamentalModel.class,  new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                hideProgressView();
                if (mMultiItemRecycleView != null && forceFetch) {
                    pullToRefreshComplete();
                }
                // Any other response type counts as a failure, and the previous model and rows are
                // left as they were.
                if (object == null || !(object instanceof CommodityKeyFundamentalModel)) {
                    showErrorResponseView(true);
                    return;
                }
                mCommodityDetailItem = (CommodityKeyFundamentalModel) object;
                populateView(mCommodityDetailItem);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showErrorResponseView(true);
                hideProgressView();
            }
        });
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(feedParams);
    }

    @Override
    public void loadDataToBeRefreshed() {
        // The timed refresh reloads quietly, with no spinner and no forced fetch.
        super.loadDataToBeRefreshed();
        loadFeed(true, false, false, mExpiryDate);
    }

    private void populateView(final BusinessObjectNew businessObject) {
        // A new list is built on each response, so rows never pile up. refreshTopAdView runs
        // straight away so the top ad lands at index 0, ahead of the content rows. In the
        // foreground with commodity ads this gives four rows (ad, header, graph, MREC); in the
        // background without ads it gives two.
        mArrListAdapterParam = new ArrayList<>();
        refreshTopAdView();

        BaseItemViewNew baseItemViewNew = new CommodityDetailHeaderItemView(mContext, mSelectedPosition, this);
        baseItemViewNew.setBaseView(this);
        mAdapterParam = new AdapterParam(businessObject, baseItemViewNew);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        baseItemViewNew = new CommodityDetailGraphView(mContext);
        baseItemViewNew.setBaseView(this);
        baseItemViewNew.setNavigationControl(mNavigationControl);
        mAdapterParam = new AdapterParam(businessObject, baseItemViewNew);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // The MREC row is added only when commodity ad values exist, and its data is the string
        // from getMrecAd.
        AdFeedItems.AdValue adVal = RootFeedManager.getInstance().getCommodityAds();
        if (null != adVal) {
            String mrecAdSection = adVal.getMrecAd();
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAdSection, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        // The first success creates the adapter; later ones swap in the new list and redraw
        // everything.
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
        // This is reached only after a successful populate, so a failed load never calls it.
        resetTimerToRefreshData();
    }

    @Override
    public void onExpiryDateChanged(int position, String selectedString) {
        this.mSelectedPosition = position;
        this.mExpiryDate = selectedString;
        loadFeed(true, true, true , mExpiryDate);
    }

    @Override
    public void onPulltoRefreshCalled(boolean isShowProgress) {
        loadFeed(true, true, isShowProgress, mExpiryDate);
    }

    @Override
    public void onRetryClicked() {
        loadFeed(true, false, true, mExpiryDate);
    }

    /**
     * The top ad goes in at index 0, and any AdItemView row already there is removed first, so
     * repeated refreshes leave at most one top-ad row in front. The commodity header ad is used
     * when ad values exist; otherwise the default header ad is used.
     */
    private void setTopAdAdapterParam(boolean shouldRefresh) {
        if (null == adItemView) {
            adItemView = new AdItemView(mContext);
        }
        String topAdSection = null;
        String defHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        AdFeedItems.AdValue adVal = RootFeedManager.getInstance().getCommodityAds();

        if (adVal != null) {
            topAdSection = adVal.getHeaderAd();
        } else {
            topAdSection = defHeaderAd;
        }

        adItemView.setRefreshAdView(shouldRefresh);
        AdapterParam mHeaderAdSection = new AdapterParam(topAdSection, adItemView);
        mHeaderAdSection.setNumOfColumns(1);

        // Before the first response there is no list, so nothing is inserted, though the ad view
        // is still created.
        if (mArrListAdapterParam == null) {
            return;
        } else {
            if (mArrListAdapterParam.size() > 0) {
                if (mArrListAdapterParam.get(0) != null)
                    if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                        mArrListAdapterParam.remove(0);
                    }
            }
            mArrListAdapterParam.add(0, mHeaderAdSection);
            if (mMultiItemRowAdapter != null) {
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top-ad row is set only in the foreground; otherwise the list is built without it.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    @Override
    protected void onMrecAdSuccess(int success) {
        super.onMrecAdSuccess(success);
        if (null != mMultiItemRowAdapter) {
            // The received value is used as the MREC row's position, so only that row is redrawn.
            mMultiItemRowAdapter.notifyItemChanged(success);
        }
    }
}
