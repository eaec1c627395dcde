/*
 * Shows the constituent stocks of one market index as a paged, sortable, auto-refreshing list. The
 * constructor builds the view at once: the root feed's index detail URL template is filled with
 * the index id and exchange, and each request also fills the sort placeholders and appends page
 * number and size. A first-page response rebuilds the param list with a header ad at index 0 and
 * one row per stock. A page response removes the loading row added by onPagination and appends
 * stocks. Pull to refresh, auto refresh, sort changes and loadDataToBeRefreshed all reset paging
 * to page 1 first.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.IndexModel;
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.IndexCompanyItemView;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class CompanySensexView extends AutoRefreshBaseViewNew implements MoversSectionHeaderView.GetSelectedDataListener {
    private View mView;
    private String mUrl;
    private ViewGroup mListContainer;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdapterParam mAdapterParam;
    private IndexModel indexModel;
    /**
     * Parsed from each response's page summary; 0 before the first response and after a reset.
     */
    private int mTotalPages = 0;
    /**
     * One-based page sent with the next request; raised before a page request and lowered again if
     * that request fails.
     */
    private int mPageNo = 1;
    private int mPageSize = 15;
    /**
     * Set by onPagination and cleared only by resetPaginationParams; decides whether a response
     * appends to the list or rebuilds it.
     */
    private boolean isPaginationCall = false;
    private BaseFragment baseFragment;
    private AdItemView adItemView;
    /**
     * Defaults substituted for {sortorder} and {sortby} until a sort change replaces them.
     */
    private String mSortOrder = "desc";
    private String mSortBy = "percentChange";
    private int indexId;
    private String exchange;


    public CompanySensexView(Context context, BaseFragment baseFragment, int indexId, String exchange) {
        super(context);
        this.baseFragment = baseFragment;
        this.indexId = indexId;
        this.exchange = exchange;
        initView();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the page summary holds a non-numeric total.
     * For a page response the last entry, the loading row appended by onPagination, is removed
     * before new stocks are appended.
     */
    private void handlePagination() {
        if (null != this.indexModel && this.indexModel.getPageSummary() != null) {
            mTotalPages = Integer.parseInt(this.indexModel.getPageSummary().getTotalPages());
        }

        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }

    }

    /**
     * Created on the first populated response. The pull-to-refresh listener resets paging so a
     * pull always reloads page 1, and it passes the auto-refresh flag on as the progress flag.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isAutoRefresh) {
                resetPaginationParams();
                requestData(mUrl, true, isAutoRefresh);
            }
        });
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Builds the base URL only once: a URL already set is kept, and with no template in the root
     * feed mUrl stays empty, so requestData returns without a request. {exchange} stays in place
     * when no exchange was given.
     */
    private void initParams() {
        if (TextUtils.isEmpty(mUrl) && !TextUtils.isEmpty(RootFeedManager.getInstance().getIndexDetailUrl())) {
            mUrl = RootFeedManager.getInstance().getIndexDetailUrl();
            mUrl = mUrl.replace("{indexId}", String.valueOf(indexId));
            if (!TextUtils.isEmpty(exchange))
                mUrl = mUrl.replace("{exchange}", exchange);
        }
    }

    /**
     * Appends a loading row and advances the page before the request, so a failure can undo both;
     * after page 1 the next request asks for page 2.
     */
    private void onPagination() {
        isPaginationCall = true;
        AdapterParam aparam = Utils.getLoadMoreAdapterParam(mContext, null);
        mArrListAdapterParam.add(aparam);
        mMultiItemRowAdapter.notifyDataSetChanged();
        mPageNo++;
        requestData(mUrl, true, true);
    }

    /**
     * The auto-refresh timer restarts after every list update.
     */
    private void populateListView() {
        prepareAdapterParams();
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
        resetTimerToRefreshData();
    }

    /**
     * Load more pages only while the requested page does not exceed the total, so with 3 total
     * pages a call with currentPage 4 does nothing.
     */
    private void populateView() {
        mListContainer = mView.findViewById(R.id.list_container);
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMoreData(int currentPage) {
                if (mTotalPages >= currentPage) {
                    onPagination();
                }
            }
        });
        initParams();
        requestData(mUrl, true, true);
    }

    /**
     * A first-page response starts a new list, so rows from earlier pages are dropped; one
     * IndexCompanyItemView is shared by every stock row.
     */
    private void prepareAdapterParams() {
        if (!isPaginationCall) {
            mArrListAdapterParam = new ArrayList<>();
            // Puts the header ad at index 0, when in the foreground, before any stock is appended.
            refreshTopAdView();
            if ((null != indexModel) && (null != indexModel.getStocks())) {
                BaseItemViewNew indexCompanyItemView = new IndexCompanyItemView(mContext);
                indexCompanyItemView.setBaseView(this);
                for (Stock stock : indexModel.getStocks()) {
                    indexCompanyItemView.setNavigationControl(mNavigationControl);
                    mAdapterParam = new AdapterParam(stock, indexCompanyItemView);
                    mAdapterParam.setNumOfColumns(1);
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        } else {
            // A page response appends its stocks after the existing rows.
            if (null != mArrListAdapterParam) {
                if ((null != indexModel) && (null != indexModel.getStocks())) {
                    BaseItemViewNew indexCompanyItemView = new IndexCompanyItemView(mContext);
                    indexCompanyItemView.setBaseView(this);
                    for (Stock stock : indexModel.getStocks()) {
                        indexCompanyItemView.setNavigationControl(mNavigationControl);
                        mAdapterParam = new AdapterParam(stock, indexCompanyItemView);
                        mAdapterParam.setNumOfColumns(1);
                        mArrListAdapterParam.add(mAdapterParam);
                    }
                }
            }
        }

        // The MREC ad is appended at the end only when the whole index fits on one page; with 1
        // page of 12 stocks in the foreground the list holds header ad, 12 rows and MREC, 14
        // entries.
        if (mTotalPages == 1) {
            AdFeedItems.AdValue params = RootFeedManager.getInstance().getIndexAds();
            if (null != params) {
                String mrecAd = params.getMrecAd();
                BaseItemViewNew mListingAdItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                mAdapterParam = new AdapterParam(mrecAd, mListingAdItemView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        }
    }

    /**
     * A click on the retry button requests the current URL again with progress shown.
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_retry) {
                requestData(mUrl, true, true);
            }
        }
    };
    /**
     * A sort change restarts at page 1 with the new column and order, so its response rebuilds the
     * list.
     */
    private MoversSectionHeaderView.OnSortChangeListener onSortChangeListener = new MoversSectionHeaderView.OnSortChangeListener() {
        @Override
        public void onSortChanged(String column, String sortOrder) {
            resetPaginationParams();
            mSortBy = column;
            mSortOrder = sortOrder;
            requestData(mUrl, true, true);
        }
    };

    /**
     * With the defaults on page 1, {sortby} becomes percentChange, {sortorder} becomes desc, and
     * &pageno=1&pagesize=15 is appended; the '&' joins them onto the template's existing query
     * string.
     */
    private void requestData(String url, boolean isCache, boolean showProgress) {
        showErrorResponseView(false);
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }

        url = url.replace("{sortby}", mSortBy);
        url = url.replace("{sortorder}", mSortOrder);
        url = url + "&pageno=" + mPageNo + "&pagesize=" + mPageSize;

        // Page loads show only the loading row, not the full-screen progress view.
        if (!isPaginationCall && showProgress) {
            showProgressView();
        }
        FeedParams feedParams = new FeedParams(url, IndexModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                // Every call in this class passes isCache as true, so the pull-to-refresh
                // indicator is always completed here.
                if (isCache) {
                    pullToRefreshComplete();
                }
                if (response instanceof IndexModel) {
                    indexModel = (IndexModel) response;
                    // The progress timer and the refresh timer are started only for first-page
                    // responses.
                    if (!isPaginationCall) {
                        startTimer = true;
                        if (null != progressTimer) {
                            if (null != mNavigationControl) {
                                mNavigationControl.getPersonlisedParentSection();
                            }
                            progressTimer.onStartTimer(ETMarketApplication.isMarketLive, getResources().getString(R.string.Constituents));
                        }
                        // Periodic refresh is scheduled only when the market is live and the
                        // device has internet access.
                        if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
                            initTimerToRefreshData();
                        }
                    }
                    // handlePagination runs first so the loading row is gone before the new stocks
                    // are appended.
                    handlePagination();
                    populateListView();
                } else {
                    showErrorResponseView(true);
                    startTimer = false;
                    if (null != progressTimer) {
                        progressTimer.onStartTimer(false, "");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                startTimer = false;
                if (null != progressTimer) {
                    progressTimer.onStartTimer(false, "");
                }
                hideProgressView();
                if (isCache) {
                    pullToRefreshComplete();
                }
                // With data already shown the list stays in place; only with no earlier data does
                // the full error view appear.
                if (indexModel != null) {
                    showErrorMessageSnackbar();
                } else {
                    showErrorResponseView(true);
                }

                // A failed page load lowers the page number again and removes the loading row;
                // isPaginationCall stays set.
                if (isPaginationCall) {
                    mPageNo--;
                    mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                    mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }
        });
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(isCache);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Also resets the recycler's load-more state so paging can start over from page 1.
     */
    private void resetPaginationParams() {
        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        mTotalPages = 0;
        mPageNo = 1;
    }

    /**
     * The header ad comes from the index ads when they exist, else from the default header ad. An
     * AdItemView at index 0 is replaced, which keeps one header ad, and with no list yet nothing
     * is inserted.
     */
    private void setTopAdAdapterParam(boolean isAutoRefresh) {
        if (null == adItemView) {
            adItemView = new AdItemView(mContext);
        }
        // Index-specific header ad if available, otherwise the default one
        AdFeedItems.AdValue indexAds = RootFeedManager.getInstance().getIndexAds();
        String defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        String headerAd = indexAds != null ? indexAds.getHeaderAd() : defaultHeaderAd;
        adItemView.setRefreshAdView(isAutoRefresh);
        AdapterParam aparam = new AdapterParam(headerAd, adItemView);
        aparam.setNumOfColumns(1);
        if (null == mArrListAdapterParam) {
            return;
        }

        if (mArrListAdapterParam.size() > 0
                && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, aparam);
        if (null != mMultiItemRowAdapter) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void showErrorMessageSnackbar() {
        Utils.hasInternetAccess(mContext);
    }

    /**
     * Reports the current sort column and order to the section header through
     * GetSelectedDataListener.
     */
    @Override
    public String getSortBy() {
        return mSortBy;
    }

    @Override
    public String getSortOrder() {
        return mSortOrder;
    }

    /**
     * Inflates fragment_index once, then sets up the MREC, builds the URL and sends the first
     * request.
     */
    @Override
    public void initView() {
        super.initView();
        if (mView == null) {
            mView = getNewView(R.layout.fragment_index, this);
        }
        initMrecAd();
        populateView();

        addRetryListener(new BaseViewNew.OnRetryListener() {
            @Override
            public void onRetryClicked() {
                requestData(mUrl, true, true);
            }
        });
    }

    @Override
    protected void onMrecAdSuccess(int notifyPosition) {
        super.onMrecAdSuccess(notifyPosition);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(notifyPosition);
        }
    }

    /**
     * Reloads page 1 from outside this view; the flag is passed on as the progress flag.
     */
    public void pullToRefresh(boolean isAutoRefresh) {
        resetPaginationParams();
        requestData(mUrl, true, isAutoRefresh);
    }

    @Override
    public void loadDataToBeRefreshed() {
        resetPaginationParams();
        requestData(mUrl, true, false);
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        resetPaginationParams();
        requestData(mUrl, true, true);
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
}
