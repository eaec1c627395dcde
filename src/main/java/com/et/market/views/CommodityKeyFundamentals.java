/*
 * Shows the key-fundamentals section for one commodity. It fetches the same commodity overview
 * feed as the detail screen, using the stored symbol and expiry. Each successful
 * CommodityKeyFundamentalModel response rebuilds the row list: an optional top ad at index 0, a
 * section title, the fundamentals row, and an MREC row when commodity ads are configured. Initial
 * load, timed refresh, retry and pull-to-refresh all call loadFeed, so setSymbol has to come
 * before initView.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityKeyFundamentalModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityDetailFundamentalItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class CommodityKeyFundamentals extends BaseViewNew implements BaseViewNew.OnPullToRefreshListener, BaseViewNew.OnRetryListener {
    private View mView;
    private AdapterParam mAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private CommodityKeyFundamentalModel mCommodityDetailItem;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private String symbol;
    /**
     * The expiry is set only through setSymbol. When it is empty, the expiry placeholder is
     * removed from the URL.
     */
    private String mExpiryDate = "";
    /**
     * A single top-ad view is reused across rebuilds, and its success listener is set again on
     * every top-ad refresh.
     */
    private AdItemView adItemView;

    public CommodityKeyFundamentals(Context mContext) {
        super(mContext);
    }

    public void initView() {
        if (mView == null) {
            // The layout is inflated only on the first call. initMrecAd runs after the listeners
            // are registered and before the request is queued.
            mView = getNewView(R.layout.fragment_commodity_detail, this);
        }
        initUI();
        initMrecAd();
        loadFeed(true, false, true, mExpiryDate);
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (null != itemViewContainer) {
            itemViewContainer.removeAllViews();
            // Whatever view the container held before is replaced by the recycler's populated
            // view.
            itemViewContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void initUI() {
        addPullToRefreshListener(this);
        addRetryListener(this);
    }

    public void setSymbol(String symbol, String expiryDate) {
        this.symbol = symbol;
        this.mExpiryDate = expiryDate;
    }

    /**
     * forceFetch only decides whether the pull-to-refresh indicator is ended on success.
     * Pull-to-refresh is the only caller that sets it, and the timed refresh is the only one that
     * hides the spinner.
     */
    private void loadFeed(final boolean isToBeRefreshed, final boolean forceFetch, boolean isShowProgress, String expiryDate) {
        showErrorResponseView(false);
        if (isShowProgress) {
            showProgressView();
        }
        String feedUrl = RootFeedManager.getInstance().getCommodityOverviewUrl();
        // Substitution happens in order. With symbol SILVER and an empty expiry, <symbol> is
        // replaced and <expiry> becomes an empty string.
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
                // A null response or one of any other type shows the error view and leaves the
                // current rows in place.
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
        // The timed refresh reloads with no spinner and no forced fetch.
        super.loadDataToBeRefreshed();
        loadFeed(true, false, false, mExpiryDate);
    }

    private void populateView(final BusinessObjectNew businessObject) {
        CommodityKeyFundamentalModel keyFundamentalModel = (CommodityKeyFundamentalModel)businessObject;
        // A new list is started for each response. refreshTopAdView then inserts the top ad at
        // index 0 when the view is in the foreground, before the content rows are added. In the
        // foreground with ads, the order is ad, title, fundamentals, MREC (four rows); otherwise
        // it drops to three or two.
        mArrListAdapterParam = new ArrayList<>();
        refreshTopAdView();

        // The title row is a header param that carries the localized key-fundamentals string
        // rather than model data.
        mAdapterParam = new HeaderAdapterParam(getResources().getString(R.string.KEY_FUNDAMENTALS), new OneLineSectionHeaderItemView(mContext));
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        BaseItemViewNew baseItemViewNew = new CommodityDetailFundamentalItemView(mContext);
        mAdapterParam = new AdapterParam(businessObject, baseItemViewNew);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // The MREC row exists only when commodity ad values are present.
        AdFeedItems.AdValue adVal = RootFeedManager.getInstance().getCommodityAds();
        if (null != adVal) {
            String mrecAdSection = adVal.getMrecAd();
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAdSection, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        // The first success creates the adapter; later ones pass the new list and redraw
        // everything.
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
        // This is called only after a successful populate.
        resetTimerToRefreshData();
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
     * The top ad goes in at index 0, and an AdItemView row already at the front is removed first,
     * so there is never more than one. The commodity header ad is used when ad values exist;
     * otherwise the default header ad is used.
     */
    private void setTopAdAdapterParam(boolean shouldRefresh) {
        if (null == adItemView) {
            adItemView = new AdItemView(mContext);
        }
        String topAdSection = null;
        String defHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        AdFeedItems.AdValue adVal = RootFeedManager.getInstance().getCommodityAds();

        // When the ad loads, the whole list is redrawn so the ad row takes its new size. A failure
        // is ignored.
        adItemView.setOnAdSuccessListener(new OnAdSuccessListener() {
            @Override
            public void onSuccess() {
                if (null != mMultiItemRowAdapter) {
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
            }
        });

        if (adVal != null) {
            topAdSection = adVal.getHeaderAd();
        } else {
            topAdSection = defHeaderAd;
        }

        adItemView.setRefreshAdView(shouldRefresh);
        AdapterParam mHeaderAdSection = new AdapterParam(topAdSection, adItemView);
        mHeaderAdSection.setNumOfColumns(1);

        // Before the first response there is no list, so the row is not inserted.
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
        // The top-ad row is added only when the view is in the foreground.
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
