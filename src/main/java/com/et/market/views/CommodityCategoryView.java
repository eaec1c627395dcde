/*
 * Builds a commodity page as a recycler list from two feeds: future prices from the section's
 * default URL, then spot prices from a URL that embeds the section's default name. The first load
 * fetches futures behind a progress view, and spot prices come with load-more page 2. A
 * pull-to-refresh clears the rows and requests spot prices right after futures arrive. All rows
 * live in one shared list: a top ad at index 0 while the view is in the foreground, then the
 * future header and prices, then the spot header, prices and an optional MREC ad. A loader footer
 * is appended for pagination and removed as the last row when the spot response or error arrives.
 */
package com.et.market.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CommodityPreciousMetalModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityCategoryFuturePricesItemView;
import com.et.market.views.itemviews.CommodityCategorySpotPricesItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class CommodityCategoryView extends BaseViewNew {
    private ViewGroup mListContainer = null;
    private View mView = null;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * Scratch reference reused while rows are appended.
     */
    private AdapterParam mAdapterParam;
    /**
     * Set from the section's default name and URL-encoded into the spot request, so a future
     * request must run first.
     */
    private String mCommodityHead = null;
    private AdItemView adItemView;
    private CommodityCategoryFuturePricesItemView categoryFuturePricesItemView;

    private CommodityCategorySpotPricesItemView categorySpotPricesItemView;
    /**
     * Section display name, used as the prefix of both section headers.
     */
    private String mCommodityDisplayName;
    /**
     * Header views are created once and reused across refreshes.
     */
    private OneLineSectionHeaderItemView sectionHeaderItemViewFP, sectionHeaderItemViewSP;

    public CommodityCategoryView(Context context) {
        super(context);
    }

    /**
     * The loader footer is shown while a load-more page is fetched; removeFooterLoader later drops
     * it as the last row.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        LoadMoreView loadMoreView = new LoadMoreView(context);
        AdapterParam adapterParam = new AdapterParam(context.getString(R.string.load_more), loadMoreView);
        adapterParam.setNumOfColumns(1);
        return adapterParam;
    }

    /**
     * The layout is inflated only once, so later calls only reset rows and reload. This first load
     * shows progress and does not chain a spot request.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.view_list_contanier, this);
            mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        }
        initMrecAd();
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        requestDataForFuturePrice(true, true);

    }

    /**
     * Runs on the first non-empty future response and wires pull-to-refresh and load-more to this
     * view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        addPullToRefreshListener(new OnPullToRefreshListener() {

            @Override
            public void onPulltoRefreshCalled(boolean isNetworkComes) {
                onRefreshCalled();
            }
        });

        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMoreData(int pageNumber) {
                onPagination(pageNumber);
            }
        });

        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void onPagination(int pageNumberToBeLoaded) {
        // Pages above 2 switch load-more off. Up to page 2, a loader row is appended and 10 ms
        // later only page 2 asks for spot prices in pagination mode. For example, page 2 adds the
        // spot section once, and page 3 stops further loading.
        if (pageNumberToBeLoaded > 2) {
            mMultiItemRecycleView.disableLoadMore();
        } else {
            AdapterParam mAdapterParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(mAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            long delayMillis = 10;
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (pageNumberToBeLoaded == 2) {
                        requestDataForSpotPrice(true, true);
                    }
                }
            }, delayMillis);
        }
    }

    private void populateFuturePriceView(CommodityPreciousMetalModel commodityCategoryModel) {
        // The top ad is placed at index 0 through refreshTopAdView before the header and prices
        // rows are appended.
        pullToRefreshComplete();
        refreshTopAdView();

        // setting section head
        if (sectionHeaderItemViewFP == null) {
            sectionHeaderItemViewFP = new OneLineSectionHeaderItemView(mContext);
        }
        // The header text is the display name, a space, then the future_prices string.
        mAdapterParam = new HeaderAdapterParam(mCommodityDisplayName + " " + mContext.getString(R.string.future_prices),
                sectionHeaderItemViewFP);
        mArrListAdapterParam.add(mAdapterParam);
        // adding commodity future item prices
        if (categoryFuturePricesItemView == null) {
            categoryFuturePricesItemView = new CommodityCategoryFuturePricesItemView(mContext);
        }
        // The future prices item view gets the navigation control and this view as its base view.
        categoryFuturePricesItemView.setNavigationControl(mNavigationControl);
        categoryFuturePricesItemView.setBaseView(this);
        mAdapterParam = new AdapterParam(commodityCategoryModel, categoryFuturePricesItemView);
        mArrListAdapterParam.add(mAdapterParam);

        // The adapter is created on the first call; later calls hand it the same list again and
        // notify it.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Appends the spot header, the prices row and an optional MREC ad after the future rows. The
     * adapter already exists here because spot requests only follow a future response or a
     * load-more from the attached list.
     */
    private void populateSpotPriceView(CommodityPreciousMetalModel commodityCategoryModel) {
        // setting section head
        if (sectionHeaderItemViewSP == null) {
            sectionHeaderItemViewSP = new OneLineSectionHeaderItemView(mContext);
        }
        mAdapterParam = new HeaderAdapterParam(mCommodityDisplayName + " " + mContext.getString(R.string.spot_prices),
                sectionHeaderItemViewSP);
        mArrListAdapterParam.add(mAdapterParam);
        // adding commodity spot item prices
        if (categorySpotPricesItemView == null) {
            categorySpotPricesItemView = new CommodityCategorySpotPricesItemView(mContext);
        }
        mAdapterParam = new AdapterParam(commodityCategoryModel, categorySpotPricesItemView);
        mArrListAdapterParam.add(mAdapterParam);

        setMrecAd();

        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();

    }

    /**
     * Removes the last row, expected to be the loader footer, and tells the recycler the load-more
     * finished. On an empty list only the recycler is told.
     */
    private void removeFooterLoader() {
        if (null != mArrListAdapterParam && mArrListAdapterParam.size() > 0) {
            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
        }
        if (null != mMultiItemRecycleView) {
            mMultiItemRecycleView.onLoadMoreCompleted();
        }
    }

    /**
     * isToBeRefreshed goes to the feed. isProgressToShow separates the first load (progress shown)
     * from a refresh (no progress, spot request chained).
     */
    private void requestDataForFuturePrice(boolean isToBeRefreshed, final boolean isProgressToShow) {
        showErrorResponseView(false);
        // Needs a section with both a default URL and a default name; otherwise only an error
        // message is set and nothing is requested.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())
                && !TextUtils.isEmpty(mSectionItem.getDefaultName())) {
            mCommodityHead = mSectionItem.getDefaultName();
            mCommodityDisplayName = mSectionItem.getName();
            if (isProgressToShow) {
                showProgressView();
            }
            FeedParams feedParams = new FeedParams(mSectionItem.getDefaultUrl(), CommodityPreciousMetalModel.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object businessObj) {
                            hideProgressView();
                            // Only a model whose first search result is non-null counts as
                            // content.
                            if (businessObj != null && businessObj instanceof CommodityPreciousMetalModel) {
                                CommodityPreciousMetalModel commodityCategoryModel = (CommodityPreciousMetalModel) businessObj;
                                if (commodityCategoryModel.getSearchresult() != null
                                        && commodityCategoryModel.getSearchresult().size() > 0
                                        && commodityCategoryModel.getSearchresult().get(0) != null) {
                                    populateFuturePriceView(commodityCategoryModel);
                                    // A refresh requests spot prices only after the future section is added.
                                    if (!isProgressToShow) {
                                        requestDataForSpotPrice(true, false);
                                    }
                                } else {
                                    // An empty result shows the no-content view and drops the last
                                    // row.
                                    showNoContentAvailable();
                                    removeFooterLoader();
                                }
                            } else {
                                // A response of another type shows the error view.
                                showErrorResponseView(true);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showErrorResponseView(true);
                    hideProgressView();
                }
            });
            // Both requests allow caching and forward isToBeRefreshed to FeedManager.
            feedParams.isToBeRefreshed(isToBeRefreshed);
            feedParams.setShouldCache(true);
            FeedManager.getInstance().queueJob(feedParams);
        } else {
            setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), null);
        }

    }

    /**
     * isPaginationCalled means onPagination appended a loader footer, which the callbacks must
     * remove.
     */
    private void requestDataForSpotPrice(boolean isToBeRefreshed, final boolean isPaginationCalled) {
        // The placeholder is replaced with the percent-encoded head; for example, a space becomes
        // %20.
        String urlStringToBeRequested = "http://livefeeds.example/ET_MCX//commodityhead?type=spot&size=20&head=<commodityHead>&ismobile=true"
                .replace("<commodityHead>", Uri.encode(mCommodityHead));
        FeedParams feedParams = new FeedParams(urlStringToBeRequested, CommodityPreciousMetalModel.class,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        if (isPaginationCalled) {
                            // The loader is removed before spot rows are appended, while it is
                            // still the last row.
                            removeFooterLoader();
                        }
                        if (response != null && response instanceof CommodityPreciousMetalModel) {
                            CommodityPreciousMetalModel commodityCategoryModel = (CommodityPreciousMetalModel) response;
                            if (commodityCategoryModel.getSearchresult() != null
                                    && commodityCategoryModel.getSearchresult().size() > 0
                                    && commodityCategoryModel.getSearchresult().get(0) != null) {
                                // An empty spot result adds no rows.
                                populateSpotPriceView(commodityCategoryModel);
                            }
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error only the loader is removed; no error view is shown.
                        if (isPaginationCalled) {
                            removeFooterLoader();
                        }
                    }
                });
        feedParams.isToBeRefreshed(isToBeRefreshed);
        feedParams.setShouldCache(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Adds an MREC row only when the section has a story ad URL; mSectionItem must be non-null.
     */
    private void setMrecAd() {
        String url = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(url)) {
            BaseItemViewNew commodityMrecAdView = (BaseItemViewNew) mTemplateUtil
                    .getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(url, commodityMrecAdView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Only the ad row at adPosition is redrawn.
     */
    @Override
    protected void onMrecAdSuccess(int adPosition) {
        super.onMrecAdSuccess(adPosition);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(adPosition);
        }
    }

    /**
     * Rows are cleared, then future prices are requested. Spot prices are requested once the
     * future section has been appended, so the sections keep their order.
     */
    public void onRefreshCalled() {
        // Resets the recycler's load-more state, which onPagination disables past page 2.
        mMultiItemRecycleView.resetLoadMore();
        if (mArrListAdapterParam != null) {
            mArrListAdapterParam.clear();
        }
        requestDataForFuturePrice(true, false);
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad row is inserted only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * isFirstTime is forwarded to AdItemView.setRefreshAdView; the single AdItemView is reused.
     */
    private void setTopAdAdapterParam(boolean isFirstTime) {

        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        // A successful ad load redraws the whole list; a failure is ignored.
        OnAdSuccessListener TopAdStatusListener = new OnAdSuccessListener() {

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {
                if (mMultiItemRowAdapter != null) {
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }
        };
        adItemView.setOnAdSuccessListener(TopAdStatusListener);
        adItemView.setRefreshAdView(isFirstTime);
        AdapterParam topAdAdapterParam = new AdapterParam(mSectionItem, adItemView);
        topAdAdapterParam.setNumOfColumns(1);

        // The row is built before this check; with no list, nothing is inserted.
        if (mArrListAdapterParam == null) {
            return;
        }

        // An existing top ad at index 0 is replaced, so repeated refreshes keep exactly one. For
        // example, [ad, header, prices] stays 3 rows.
        if (mArrListAdapterParam.size() > 0) {
            AdapterParam adapterParam = mArrListAdapterParam.get(0);
            if (adapterParam != null && adapterParam.getItemView() instanceof AdItemView) {
                mArrListAdapterParam.remove(0);
            }
        }

        mArrListAdapterParam.add(0, topAdAdapterParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }
}
