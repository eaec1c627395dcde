/*
 * Shows an ETF's portfolio as a two-page recycler list. initView asks for the top sectors; their
 * response adds a header and one row per sector and arms load-more. Reaching the end with page 2
 * appends a loader row and then requests the top holdings. That response removes the loader and
 * adds a header, one row per holding and, when ETF ads are configured, an MREC row; any later page
 * only marks the list as finished. Pull-to-refresh clears the list and starts again from the
 * sectors, and setSchemeId must be called before initView because the id is appended to both feed
 * URLs.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.ETFTopHoldingModel;
import com.et.market.models.ETFTopSectorModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.AssetAllocationItemView;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.ETFPortfolioHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class ETFPortfolioViewNew extends BaseViewNew {

    private static final int mLayoutId = R.layout.view_etf_portfolio;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Scratch slot reused for each row built; it carries nothing between calls.
     */
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer = null;
    private View mView = null;
    /**
     * Appended directly to the end of both feed URLs.
     */
    private String mSchemeId = null;
    private ArrayList<ETFTopSectorModel.ETFTopSector> mTopSector = null;
    private ArrayList<ETFTopHoldingModel.ETFTopHolding> mTopHoldings = null;

    public ETFPortfolioViewNew(Context context) {
        super(context);
    }

    /**
     * this func returns load more item view
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        LoadMoreView loadingView = new LoadMoreView(context);
        AdapterParam adapterParam = new AdapterParam(context.getString(R.string.load_more), loadingView);
        adapterParam.setViewType(1);
        return adapterParam;
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        // The refresh empties the list and re-requests with the refresh flag, so no progress view
        // is shown; rows come back when the sectors arrive.
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isFragmentResumed) {
                mMultiItemRecycleView.stopRefreshing();
                mArrListAdapterParam.clear();
                requestDataForTopFiveSectors(true);
            }
        });
        mMultiItemRowAdapter.setItems(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Pagination will be called at the end of the list
     */
    private void onPagination(final int pageNumberToBeLoaded) {

        /**
         * Page 2 loads the top holdings; beyond that there is no more data.
         */
        if (pageNumberToBeLoaded > 2) {

            mMultiItemRecycleView.setNoMoreData();

        } else {

            /*Add the Load more item to the list and request the next page.*/
            AdapterParam adapterParam = getLoadMoreAdapterParam(mContext);

            mArrListAdapterParam.add(adapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            // The request is posted to run 10 ms later, after the loader row has been added and
            // the adapter notified.
            postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Only page 2 issues a request.
                    if (pageNumberToBeLoaded == 2) {
                        requestTopTenHolding(true);
                    }
                }
            }, 10);
        }
    }

    private void populateTopFiveSectorsView() {

        ETFPortfolioHeaderItemView etfPortfolioHeaderItemView = new ETFPortfolioHeaderItemView(mContext);
        // The sectors header is keyed by an empty ETFTopSectorModel; the rows below it carry
        // String arrays.
        mAdapterParam = new HeaderAdapterParam(new ETFTopSectorModel(), etfPortfolioHeaderItemView);
        mArrListAdapterParam.add((HeaderAdapterParam) mAdapterParam);

        // One item view instance serves every sector row; each row's data is a three-element array
        // of sector, percentage and value.
        AssetAllocationItemView mItm = new AssetAllocationItemView(mContext);
        for (int i = 0; i < mTopSector.size(); i++) {
            ETFTopSectorModel.ETFTopSector etfTopSector = mTopSector.get(i);
            String topSectorData[] = {etfTopSector.getSector(), etfTopSector.getPercentage(), etfTopSector.getValue()};
            mAdapterParam = new AdapterParam(topSectorData, mItm);
            mArrListAdapterParam.add(mAdapterParam);
        }
        // Set again on every sectors load, including loads after a pull-to-refresh.
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int position) {
                onPagination(position);
            }
        });

        // The first sectors load creates the adapter and attaches the list; later loads reuse it.
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setItems(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the adapter without a null check; holdings are only requested through pagination, which
     * the sectors load arms after creating the adapter. Holding rows carry four strings: company
     * name, instrument, asset percentage and asset value.
     */
    private void populateTopTenHoldingsView() {

        ETFPortfolioHeaderItemView etfPortfolioHeaderItemView = new ETFPortfolioHeaderItemView(mContext);
        mAdapterParam = new HeaderAdapterParam(new ETFTopHoldingModel(), etfPortfolioHeaderItemView);
        mArrListAdapterParam.add((HeaderAdapterParam) mAdapterParam);

        AssetAllocationItemView assetAllocationItemView = new AssetAllocationItemView(mContext);
        for (int i = 0; i < mTopHoldings.size(); i++) {
            ETFTopHoldingModel.ETFTopHolding etfTopHolding = mTopHoldings.get(i);
            String topHoldingData[] = {etfTopHolding.getCompanyName(), etfTopHolding.getInstrument(), etfTopHolding.getAssetPercentage(), etfTopHolding.getAssetValue()};
            mAdapterParam = new AdapterParam(topHoldingData, assetAllocationItemView);
            mArrListAdapterParam.add(mAdapterParam);
        }
        mMultiItemRowAdapter.setItems(mArrListAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();

        // The MREC row is appended only when the ETF ad config exists, and only after the adapter
        // has already been notified.
        AdFeedItems.AdValue etfAds = RootFeedManager.getInstance().getETFAds();
        if (etfAds != null) {
            String mrecUrl = etfAds.getMrecAd();
            BaseItemViewNew mrecView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecUrl, mrecView);
            mAdapterParam.setViewType(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Drops the last list item, which is expected to be the loader from onPagination, then removes
     * the recycler footer. A null or empty list skips the removal.
     */
    private void removeFooterLoader() {
        if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0) {
            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            if (mMultiItemRowAdapter != null) {
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        }
        if (mMultiItemRecycleView != null) {
            mMultiItemRecycleView.removeFooter();
        }
    }

    private void requestDataForTopFiveSectors(final boolean isToBeRefreshed) {
        // Any previous error view is cleared first; progress shows only when not refreshing, and
        // initView always passes true.
        showErrorResponseView(false);
        if (!isToBeRefreshed)
            showProgressView();

        String url = RootFeedManager.getInstance().getETFTopSectorUrl();
        if (!TextUtils.isEmpty(url)) {
            // The scheme id goes straight onto the end of the base URL, e.g. base + "123".
            url = url + mSchemeId;
            FeedParams params = new FeedParams(url, ETFTopSectorModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object data) {

                    // A null, wrong-typed or empty reply shows the no-content view; only a
                    // non-empty list clears progress, ends pull-to-refresh and fills the list.
                    if (data != null && data instanceof ETFTopSectorModel) {
                        ETFTopSectorModel tmpTopSector = (ETFTopSectorModel) data;
                        if (tmpTopSector.getEtfTopSectors() != null && tmpTopSector.getEtfTopSectors().size() > 0) {
                            mTopSector = tmpTopSector.getEtfTopSectors();
                            hideProgressView();
                            pullToRefreshComplete();
                            populateTopFiveSectorsView();
                            return;
                        }
                    }
                    showNoContentAvailable();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failure clears the progress and pull-to-refresh states before showing the
                    // error view.
                    hideProgressView();
                    pullToRefreshComplete();
                    showErrorResponseView(true);
                }
            });

            params.isToBeRefreshed(isToBeRefreshed);
            params.setTrackingCategory("Detail Feed");
            params.setShouldCache(true);
            FeedManager.getInstance().queueJob(params);
        }
    }

    private void requestTopTenHolding(boolean isToBeRefreshed) {
        String url = RootFeedManager.getInstance().getETFTopHoldingUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        url = url + mSchemeId;
        FeedParams params = new FeedParams(url, ETFTopHoldingModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object data) {
                // The loader is removed first, so it goes even when the reply is empty or
                // unusable; on such a reply nothing else changes.
                removeFooterLoader();
                if (data != null && data instanceof ETFTopHoldingModel) {
                    ETFTopHoldingModel tmpTopHoldings = (ETFTopHoldingModel) data;
                    if (tmpTopHoldings.getTopHoldings() != null && tmpTopHoldings.getTopHoldings().size() > 0) {
                        mTopHoldings = tmpTopHoldings.getTopHoldings();
                        pullToRefreshComplete();
                        populateTopTenHoldingsView();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the loader is dropped and pull-to-refresh ends, but no error view is
                // shown.
                pullToRefreshComplete();
                removeFooterLoader();
            }
        });

        params.isToBeRefreshed(isToBeRefreshed);
        params.setShouldCache(true);
        params.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * The first call inflates the layout, finds the list container, sets up the MREC ad and
     * creates the row list. Later calls clear the rows and notify the adapter, so stale rows
     * disappear before the reload.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(mLayoutId, this);
            mListContainer = (LinearLayout) mView.findViewById(R.id.listingParent);
            initMrecAd();
            mArrListAdapterParam = new ArrayList<>();
        } else {
            mArrListAdapterParam.clear();
            if (mMultiItemRowAdapter != null) {
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        }
        requestDataForTopFiveSectors(true);
    }

    public void setSchemeId(String mSchemeId) {
        this.mSchemeId = mSchemeId;
    }

    @Override
    protected void onMrecAdSuccess(int listItemPos) {
        super.onMrecAdSuccess(listItemPos);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(listItemPos);
        }
    }
}
