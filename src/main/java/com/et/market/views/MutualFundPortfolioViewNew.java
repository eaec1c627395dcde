/*
 * Shows a mutual fund scheme's portfolio as one paged list: asset allocation rows first, then top
 * sectors on page 2 and top holdings on page 3. Each stage queues a FeedManager request with the
 * scheme id put into a RootFeedManager URL. Its callback appends header and row AdapterParams to
 * mArrListAdapterParam, which the MultiItemRowAdapter renders. Paging adds a loader row that the
 * sector and holding callbacks strip first. Pull-to-refresh rebuilds from the allocation stage and
 * then chains the sector and holding requests in order. A header ad is kept at index 0 and an MREC
 * row follows the holdings.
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
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.MutualFundPortfolioNew;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.AssetAllocationHeaderItemView;
import com.et.market.views.itemviews.AssetAllocationItemView;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class MutualFundPortfolioViewNew extends BaseViewNew implements BaseViewNew.OnPullToRefreshListener {

    private MultiItemRecycleView mMultiItemListView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private static final int mLayoutId = com.et.market.R.layout.view_mutualfund_listing;

    private ViewGroup mListContainer = null;
    private View mView = null;
    /**
     * Scratch slot reused for each row being built; the row list below, not this field, is what
     * the adapter is given.
     */
    private AdapterParam mAdapterParam;
    /**
     * Row list handed to the adapter through setAdapterParams. Each allocation load replaces it
     * with a fresh list, dropping earlier sector, holding and ad rows, and the later stages append
     * to it.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * Must be set through setSchemeId before initView, because the allocation request returns
     * early while it is empty.
     */
    private String mSchemeId = null;

    private MutualFundPortfolioNew.AssetAllocation mAssetAllocation = null;
    private ArrayList<MutualFundPortfolioNew.TopSector> mTopSector = null;
    private ArrayList<MutualFundPortfolioNew.TopHolding> mTopHolding = null;
    /**
     * Set by pull-to-refresh so that a successful allocation load goes on to refetch sectors,
     * which in turn refetch holdings. Both allocation callbacks clear it, so it never outlives one
     * response.
     */
    private boolean mLoadSectorsAfterAllocation = false;

    public MutualFundPortfolioViewNew(Context context) {
        super(context);
    }

    public void initView() {

        // The layout, container and recycler view are created only on the first call. Later calls
        // reuse them but still reload the MREC ad, re-register the refresh listener and refetch
        // the allocation.
        if (mView == null) {
            mView = getNewView(mLayoutId, this);
            mListContainer = (LinearLayout) mView.findViewById(R.id.listingParent);
            mMultiItemListView = new MultiItemRecycleView(mContext);

        }
        initMrecAd();
        addPullToRefreshListener(this);
        // Only the allocation stage is fetched here; sectors and holdings wait for paging.
        requestDataForAllocationView(true);
    }

    /**
     * Builds the adapter over the current row list and turns off the list's own pull-to-refresh.
     * It forwards load-more page numbers to onPagination and swaps the populated view into the
     * container. It is reached only while the adapter is still null, from
     * populateAssetAllocationView.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemListView.setPullToRefreshEnabled(false);
        mMultiItemListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int pageNumberToBeLoaded) {
                onPagination(pageNumberToBeLoaded);
            }
        });

        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemListView.getPopulatedView());
        }
    }

    // Page 2 loads the top sectors, page 3 the top holdings.
    private void onPagination(final int pageNumberToBeLoaded) {

        // Only pages 2 and 3 load anything, so any page above 3 calls disableLoadMore() on the list view and
        // fetches nothing more.
        if (pageNumberToBeLoaded > 3) {
            mMultiItemListView.disableLoadMore();
        } else {

            // The loader row goes at the end and is shown at once; removeFooterLoader expects to
            // find it still last when the feed answers.
            AdapterParam loadMoreAdapterParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(loadMoreAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            // The request is posted with a 10 ms delay rather than made inline. Page 2 fetches
            // sectors without chaining holdings, and page 3 fetches holdings.
            postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (pageNumberToBeLoaded == 2) {
                        requestDataForTopFiveSectors(true, false);
                    } else if (pageNumberToBeLoaded == 3) {
                        requestTopTenHolding(true);
                    }
                }
            }, 10);
        }
    }

    private void onRefreshCalled() {
        mMultiItemListView.resetLoadMore();
        mArrListAdapterParam.clear();
        mMultiItemRowAdapter = null;
        requestDataForAllocationView(true);
    }

    /**
     * Returns a one-column row around a fresh LoadMoreView; removeFooterLoader recognises the
     * loader row by that view's type.
     */
    public static AdapterParam getLoadMoreAdapterParam(final Context context) {
        LoadMoreView loadingView = new LoadMoreView(context);
        AdapterParam mAdapterParam = new AdapterParam("Load More", loadingView);
        mAdapterParam.setNumOfColumns(1);
        return mAdapterParam;
    }

    private void populateAssetAllocationView() {

        // Starting a new list means each allocation load discards all earlier rows.
        // refreshTopAdView then puts the header ad at index 0 of the new list when the view is in
        // the foreground.
        mArrListAdapterParam = new ArrayList<>();
        refreshTopAdView();

        AssetAllocationHeaderItemView assetAllocationHeaderItemView = new AssetAllocationHeaderItemView(mContext);
        mAdapterParam = new HeaderAdapterParam(mAssetAllocation, assetAllocationHeaderItemView);
        mArrListAdapterParam.add(mAdapterParam);

        // Each of the three rows is added only when both its percentage and value strings are
        // non-empty, in the order label, percentage, value. Both strings must parse as floats, or
        // Float.parseFloat throws NumberFormatException. The rounded floats become text by
        // concatenation, so a result of 40f shows as "40.0" and 12.5f as "12.5".
        if (!TextUtils.isEmpty(mAssetAllocation.getLatestEquity()) && !TextUtils.isEmpty(mAssetAllocation.getEquityValue())) {
            float latestEquityPercentage = Utils.round(Float.parseFloat(mAssetAllocation.getLatestEquity()), 2);
            final String[] equityData = {mContext.getString(R.string.equity), "" + latestEquityPercentage, "" + Utils.round(Float.parseFloat(mAssetAllocation.getEquityValue()), 2)};
            AssetAllocationItemView assetAllocationItemView1 = new AssetAllocationItemView(mContext);
            mAdapterParam = new AdapterParam(equityData, assetAllocationItemView1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        if (!TextUtils.isEmpty(mAssetAllocation.getLatestDebt()) && !TextUtils.isEmpty(mAssetAllocation.getDebtValue())) {
            float latestDebtPercentage = Utils.round(Float.parseFloat(mAssetAllocation.getLatestDebt()), 2);
            final String[] debtData = {mContext.getString(R.string.debt), "" + latestDebtPercentage, "" + Utils.round(Float.parseFloat(mAssetAllocation.getDebtValue()), 2)};
            AssetAllocationItemView assetAllocationItemView = new AssetAllocationItemView(mContext);
            mAdapterParam = new AdapterParam(debtData, assetAllocationItemView);
            mArrListAdapterParam.add(mAdapterParam);
        }

        if (!TextUtils.isEmpty(mAssetAllocation.getLatestOthers()) && !TextUtils.isEmpty(mAssetAllocation.getOthersValue())) {
            float latestOthersPercentage = Utils.round(Float.parseFloat(mAssetAllocation.getLatestOthers()), 2);
            final String[] othersData = {mContext.getString(R.string.others), "" + latestOthersPercentage, "" + Utils.round(Float.parseFloat(mAssetAllocation.getOthersValue()), 2)};
            AssetAllocationItemView assetAllocationItemView2 = new AssetAllocationItemView(mContext);
            mAdapterParam = new AdapterParam(othersData, assetAllocationItemView2);
            mArrListAdapterParam.add(mAdapterParam);
        }

        // A null adapter means none has been built yet, so the adapter and list view are created;
        // otherwise the new list is handed to the existing adapter and redrawn.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a header built from the first sector, then one row per sector (name, percent,
     * value), and redraws. It needs mTopSector to be non-empty and the adapter to exist. The
     * sector callback checks the first, and sectors are only requested after an allocation load
     * has built the adapter.
     */
    private void populateTopFiveSectorsView() {

        AssetAllocationHeaderItemView assetAllocationHeaderItemView = new AssetAllocationHeaderItemView(mContext);
        mAdapterParam = new HeaderAdapterParam(mTopSector.get(0), assetAllocationHeaderItemView);
        mArrListAdapterParam.add(mAdapterParam);

        AssetAllocationItemView assetAllocationItemView1 = new AssetAllocationItemView(mContext);

        for (int i = 0; i < mTopSector.size(); i++) {

            MutualFundPortfolioNew.TopSector topSector = mTopSector.get(i);
            final String[] equityData = {topSector.getSectorName(), topSector.getSectorInvestmentPercent(),
                    topSector.getSectorInvestmentValue()};
            mAdapterParam = new AdapterParam(equityData, assetAllocationItemView1);
            mArrListAdapterParam.add(mAdapterParam);
        }
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();

    }

    /**
     * Mirrors the sector stage with four strings per holding: company name, description, percent
     * and value. The MREC row is appended after the holdings and before the single redraw, so it
     * lands at the end of the list.
     */
    private void populateTopTenHoldingsView() {

        AssetAllocationHeaderItemView assetAllocationHeaderItemView = new AssetAllocationHeaderItemView(mContext);
        mAdapterParam = new HeaderAdapterParam(mTopHolding.get(0), assetAllocationHeaderItemView);
        mArrListAdapterParam.add(mAdapterParam);

        AssetAllocationItemView assetAllocationItemView1 = new AssetAllocationItemView(mContext);
        for (int i = 0; i < mTopHolding.size(); i++) {

            MutualFundPortfolioNew.TopHolding topHolding = mTopHolding.get(i);
            final String[] holdingData = {topHolding.getCompanyName(), topHolding.getDescription(), topHolding.getCompanyAssetInvestmentPercent(),
                    topHolding.getCompanyInvestmentValue()};
            mAdapterParam = new AdapterParam(holdingData, assetAllocationItemView1);
            mArrListAdapterParam.add(mAdapterParam);
        }
        requestMrecAd();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();

    }

    /**
     * Removes the last entry only when it is the loader row. It is called on both success and error
     * of the sector and holding feeds, and relies on the loader row added in onPagination() still
     * being last.
     */
    private void removeFooterLoader(){
        if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0
                && mArrListAdapterParam.get(mArrListAdapterParam.size() - 1).getItemView() instanceof LoadMoreView) {
            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
        }
        if (mMultiItemListView != null) {
            mMultiItemListView.onLoadMoreCompleted();
        }
    }

    private void requestDataForAllocationView(boolean shouldRefresh) {
        // Any earlier error view is cleared before the scheme-id check, so an empty id leaves the
        // view blank and sends no request.
        showErrorResponseView(false);
        if (TextUtils.isEmpty(mSchemeId)) {
            return;
        }
        // The feed URL carries a "<schemeid>" placeholder replaced by the scheme id; an empty URL
        // is passed on unchanged.
        String requestUrl = RootFeedManager.getInstance().getMutualFundPortfolioAssetlUrl();
        if (!TextUtils.isEmpty(requestUrl)) {
            requestUrl = requestUrl.replace("<schemeid>", mSchemeId);
        }
        ((BaseActivity) mContext).showProgressBar();
        // mContext must be a BaseActivity for the progress calls. A response with at least one
        // allocation shows the first one. A null, mistyped or empty response falls through to the
        // no-content view.
        FeedParams feedParams = new FeedParams(requestUrl, MutualFundPortfolioNew.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ((BaseActivity) mContext).hideProgressBar();
                // The flag is read and cleared before the response is checked, so it only applies
                // to this one response.
                boolean loadSectors = mLoadSectorsAfterAllocation;
                mLoadSectorsAfterAllocation = false;
                if (response != null) {
                    if (response instanceof MutualFundPortfolioNew) {
                        MutualFundPortfolioNew mutualFundPortfolio = (MutualFundPortfolioNew) response;

                        if (mutualFundPortfolio.getAssetAllocations() != null && mutualFundPortfolio.getAssetAllocations().size() > 0) {
                            mAssetAllocation = mutualFundPortfolio.getAssetAllocations().get(0);
                            populateAssetAllocationView();
                            if (loadSectors) {
                                requestDataForTopFiveSectors(true, true);
                            }
                            return;
                        }
                    }
                }
                showNoContentAvailable();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BaseActivity) mContext).hideProgressBar();
                // Clearing the flag on error too means a later plain load will not chain sectors.
                mLoadSectorsAfterAllocation = false;
                showErrorResponseView(true);
            }
        });
        // All three feeds use these settings: cacheable, asked to refresh, and tracked under the
        // same category.
        feedParams.isToBeRefreshed(shouldRefresh);
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * isOrderTobeMaintain is true only on the pull-to-refresh chain, where a successful sector
     * load goes on to fetch holdings so the sections keep their order. Paging passes false because
     * page 3 asks for holdings itself.
     */
    private void requestDataForTopFiveSectors(boolean shouldRefresh, final boolean isOrderTobeMaintain) {
        String requestUrl = RootFeedManager.getInstance().getMFTop5SectorsUrl();
        if (!TextUtils.isEmpty(requestUrl)) {
            requestUrl = requestUrl.replace("<schemeid>", mSchemeId);
        }

        FeedParams feedParams = new FeedParams(requestUrl, MutualFundPortfolioNew.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                // The loader row is removed first on every outcome, so an empty response only
                // drops the loader. On the pull-to-refresh chain no loader row is last, so the
                // list is left as it is.
                removeFooterLoader();
                if (response != null) {
                    if (response instanceof MutualFundPortfolioNew) {
                        MutualFundPortfolioNew mutualFundPortfolio = (MutualFundPortfolioNew) response;

                        if (mutualFundPortfolio.getTopFiveSectors() != null && mutualFundPortfolio.getTopFiveSectors().size() > 0) {
                            mTopSector = mutualFundPortfolio.getTopFiveSectors();
                            populateTopFiveSectorsView();
                            if(isOrderTobeMaintain){
                                requestTopTenHolding(true);
                            }
                            return;
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                removeFooterLoader();

            }
        });
        feedParams.isToBeRefreshed(shouldRefresh);
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Appends an MREC row using the MF ad config's MREC URL; nothing is added when that config is
     * absent. The row is not drawn until the caller notifies the adapter.
     */
    private void requestMrecAd() {
        AdFeedItems.AdValue adUrlObj = RootFeedManager.getInstance().getMFAds();
        if (adUrlObj != null) {
            String mrecAdUrl = adUrlObj.getMrecAd();
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAdUrl, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Last stage, with nothing chained after it. A non-empty holdings list is rendered; any other
     * outcome only drops the loader row.
     */
    private void requestTopTenHolding(boolean shouldRefresh) {

        String requestUrl = RootFeedManager.getInstance().getMFTop10HoldingUrl();
        if (!TextUtils.isEmpty(requestUrl)) {
            requestUrl = requestUrl.replace("<schemeid>", mSchemeId);
        }

        FeedParams feedParams = new FeedParams(requestUrl, MutualFundPortfolioNew.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                removeFooterLoader();
                if (response != null) {
                    if (response instanceof MutualFundPortfolioNew) {
                        MutualFundPortfolioNew mutualFundPortfolio = (MutualFundPortfolioNew) response;

                        if (mutualFundPortfolio.getTopTenHoldings() != null && mutualFundPortfolio.getTopTenHoldings().size() > 0) {
                            mTopHolding = mutualFundPortfolio.getTopTenHoldings();
                            populateTopTenHoldingsView();
                            return;
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeFooterLoader();
            }
        });
        feedParams.isToBeRefreshed(shouldRefresh);
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Created once and reused by every top-ad refresh, with a new success listener and refresh
     * flag set each time.
     */
    private AdItemView adItemView;

    private void setTopAdAdapterParam(boolean shoulRefresh) {

        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        // A loaded ad only needs the rows redrawn; a failure leaves the list as it is.
        OnAdSuccessListener onAdSuccessListener = new OnAdSuccessListener() {
            @Override
            public void onSuccess() {
                if (mMultiItemRowAdapter != null) {
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {

            }
        };

        adItemView.setOnAdSuccessListener(onAdSuccessListener);
        adItemView.setRefreshAdView(shoulRefresh);

        // The default header ad URL is used unless MF ad config exists, in which case its header
        // ad URL is taken whatever it returns.
        AdFeedItems.AdValue adUrlObj = RootFeedManager.getInstance().getMFAds();
        String url = RootFeedManager.getInstance().getDefaultHeaderAd();
        if (adUrlObj != null) {
            url = adUrlObj.getHeaderAd();
        }
        AdapterParam adapterParam = new AdapterParam(url, adItemView);
        adapterParam.setNumOfColumns(1);

        // Before the first allocation load there is no row list, so the built row is dropped.
        // populateAssetAllocationView calls refreshTopAdView again once the list exists.
        if (mArrListAdapterParam == null) {
            return;
        }

        // An earlier ad row at index 0 is replaced rather than stacked, so repeated refreshes keep
        // one header ad at the top.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null
                && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPulltoRefreshCalled(boolean is) {
        mLoadSectorsAfterAllocation = true;
        requestDataForAllocationView(true);
    }

    public void setSchemeId(String schemeId) {
        mSchemeId = schemeId;
    }

    @Override
    protected void onMrecAdSuccess(int mPosition) {
        super.onMrecAdSuccess(mPosition);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
}
