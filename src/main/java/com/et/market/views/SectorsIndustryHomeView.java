/*
 * Shows a paged list of companies for one sector or industry, read from a feed URL that is built
 * from a template the caller chooses. initView stores the identifiers, creates or resets the row
 * list, and calls prepareAPIUrl, which fills the placeholders of the root-feed URL and starts
 * loadData. On each response the handler stores totalPages, drops the load-more row after a page
 * request, sets the action bar title and appends a row of companies. It then creates the adapter
 * or notifies it. Reaching the list end calls loadMore, which appends a load-more row and requests
 * the next page. Pull-to-refresh and retry clear the rows and paging state before reloading the
 * base URL.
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
import com.et.market.models.SectorIndustryDetailModel;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.SectorIndustryDetailItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * This view is showing the sector or industry detail View.
 */
public class SectorsIndustryHomeView extends BaseViewNew {
    private View mView;
    private AdapterParam mAdapterParam;
    /**
     * Rows handed to the adapter, in display order: the ad row at index 0 once refreshTopAdView
     * has run, one company row per loaded page, and a trailing load-more row while a page request
     * is pending.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer = null;
    /**
     * Set by loadMore and cleared only by resetPaginationParams, so it stays true for every page
     * response until the next reset.
     */
    private boolean isPaginationCall;
    /**
     * Parsed from each response's page summary; it stays 0 until a response carries one, so
     * loadMore requests no page before that.
     */
    private int totalPages = 0;
    /**
     * Base feed URL without a page number; page requests append "&pageno=N" to it, and refresh and
     * retry reuse it unchanged.
     */
    private String mUrl;
    private String actionBarTitle;
    private IndexView.OnActionBarTitleListener actionBarTitleListener;
    private AdItemView adItemView;
    private String sectorName;
    private String sectorId;
    private String template;
    private String exchange = "NSE";

    private MultiItemRowAdapter mMultiItemRowAdapter;

    public void setActionBarTitleListener(IndexView.OnActionBarTitleListener actionBarTitleListener) {
        this.actionBarTitleListener = actionBarTitleListener;
    }

    public SectorsIndustryHomeView(Context context) {
        super(context);
    }

    /**
     * Builds a one-column row whose data is the load_more string; loadMore appends it and
     * handlePagination later removes it as the last row.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        LoadMoreView itemView = new LoadMoreView(context);
        AdapterParam adapterParam = new AdapterParam(context.getString(R.string.load_more), itemView);
        adapterParam.setNumOfColumns(1);
        return adapterParam;
    }

    private BaseItemViewNew getSectorIndustryItemView() {
        BaseItemViewNew itemView = new SectorIndustryDetailItemView(mContext);
        itemView.setNavigationControl(mNavigationControl);
        itemView.setBaseView(this);
        return itemView;
    }

    /**
     * Runs before initList on every non-empty response. For a page request it must remove the
     * trailing load-more row before the new page's row is appended, otherwise the new row would be
     * the one removed.
     */
    private void handlePagination(SectorIndustryDetailModel sectorIndustryDetailModel) {

        // For example, a total of "5" lets loadMore request pages 2 to 5; Integer.parseInt throws
        // NumberFormatException on non-numeric text.
        if (sectorIndustryDetailModel.getPageSummary() != null && sectorIndustryDetailModel.getPageSummary().getTotalpages() != null)
            totalPages = Integer.parseInt(sectorIndustryDetailModel.getPageSummary().getTotalpages());
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    /**
     * Uses only the first entry of the list, for both the action bar title and the companies. If
     * that entry has a null or empty company list, the no-content view is shown and no row is
     * added.
     */
    private void initList(ArrayList<SectorIndustryDetailModel.SectorcompanyList> sectorcompanyListArrayList) {
        actionBarTitle = sectorcompanyListArrayList.get(0).getSectorName();
        if (actionBarTitleListener != null) {
            actionBarTitleListener.setActionBarTitleForIndex(actionBarTitle);
        }
        if (sectorcompanyListArrayList.get(0).getCompanyList() != null && sectorcompanyListArrayList.get(0).getCompanyList().size() > 0) {
            prepareAdapterParams(sectorcompanyListArrayList.get(0).getCompanyList());
            populateList();
        } else {
            showNoContentAvailable();
        }
    }

    /**
     * Called once, on the first populate; later responses only notify the adapter. It swaps
     * whatever the container held for the recycler view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int nextPageNumber) {
                loadMore(nextPageNumber);
            }
        });

        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean showLoader) {
                // Clearing rows and page count first keeps the fresh first page from being
                // appended after the old pages.
                resetPaginationParams();
                loadData(mUrl, true);
            }
        });

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }

    /**
     * isRefresh is true for pull-to-refresh and page loads, which skip the full-screen progress
     * view. A response of another type shows the error view, and an empty sector list shows the
     * no-content view.
     */
    private void loadData(String feedUrl, boolean isRefresh) {
        showErrorResponseView(false);
        if (!isRefresh)
            showProgressView();
        FeedParams feedParams = new FeedParams(feedUrl, SectorIndustryDetailModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                if (response != null && response instanceof SectorIndustryDetailModel) {
                    SectorIndustryDetailModel sectorIndustryDetailModel = (SectorIndustryDetailModel) response;
                    if (sectorIndustryDetailModel.getSectorcompanyList() != null && sectorIndustryDetailModel.getSectorcompanyList().size() > 0) {
                        handlePagination(sectorIndustryDetailModel);
                        initList(sectorIndustryDetailModel.getSectorcompanyList());
                    } else {
                        showNoContentAvailable();
                    }
                } else {
                    showErrorResponseView(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgressView();
                showErrorResponseView(true);//show retry view
            }
        });

        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(isRefresh);
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Requests a page only while nextPageNumber <= totalPages; with totalPages 3, page 3 is loaded
     * and page 4 is ignored. If mUrl is empty, the load-more row is still added but no request is
     * made.
     */
    private void loadMore(int nextPageNumber) {
        if (totalPages >= nextPageNumber) {
            AdapterParam loadMore = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(loadMore);
            mMultiItemRowAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(mUrl)) {
                isPaginationCall = true;
                // For page 2 the request URL is mUrl followed by "&pageno=2".
                String loadUrl = mUrl + "&pageno=" + String.valueOf(nextPageNumber);
                loadData(loadUrl, true);
            }
        }

    }

    private void populateList() {
        pullToRefreshComplete();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Template is matched case-insensitively. "Industries" fills {industryId} and {industryName}
     * from the same sectorId and sectorName fields. If neither template matches or the root URL is
     * empty, mUrl keeps its previous value and loadData still runs with it.
     */
    private void prepareAPIUrl() {
        if (!TextUtils.isEmpty(template) && template.equalsIgnoreCase("Sectors")) {
            if (!TextUtils.isEmpty(RootFeedManager.getInstance().getSectorsDetailUrl()))
                mUrl = RootFeedManager.getInstance().getSectorsDetailUrl().replace("{sectorId}", sectorId).replace("{sectorName}", sectorName).replace("{exchange}", exchange);
        } else if (!TextUtils.isEmpty(template) && template.equalsIgnoreCase("Industries")) {
            if (!TextUtils.isEmpty(RootFeedManager.getInstance().getIndustryDetailUrl()))
                mUrl = RootFeedManager.getInstance().getIndustryDetailUrl().replace("{industryId}", sectorId).replace("{industryName}", sectorName).replace("{exchange}", exchange);
        }
        loadData(mUrl, false);
    }

    /**
     * Refreshing the ad first keeps it at index 0. Each page then adds its own row holding that
     * page's whole company list, so pages are not merged into one row.
     */
    private void prepareAdapterParams(ArrayList<SectorIndustryDetailModel.CompanyList> companyLists) {
        refreshTopAdView();
        if (companyLists != null && companyLists.size() > 0) {
            BaseItemViewNew headerItemView = getSectorIndustryItemView();
            mAdapterParam = new AdapterParam(companyLists, headerItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Also used before reloading from scratch; resetLoadMore restarts the recycler view's page
     * counting.
     */
    private void resetPaginationParams() {
        if (mArrListAdapterParam != null)
            mArrListAdapterParam.clear();

        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        totalPages = 0;

    }

    /**
     * This method sets the the top ad view. Once ad is refreshed items which are below this ad are not changed.
     */
    private void setTopAdAdapterParam(boolean isRefreshing) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isRefreshing);
        final AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setNumOfColumns(1);
        // With no row list yet the new ad row is dropped, but the AdItemView is kept for reuse on
        // the next call.
        if (mArrListAdapterParam == null) {
            return;
        }
        // Replacing an existing ad row at index 0 keeps ads from stacking, since this runs once
        // per response.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the row list on the first call, clears it on later calls, and starts the first load right away; the retry
     * listener reloads the full URL with the progress view shown.
     */
    public void initView(String sectorName, String id, String template, String exchange) {
        this.sectorName = sectorName;
        this.sectorId = id;
        this.template = template;
        this.exchange = exchange;

        // The layout is inflated only on the first call; later calls reuse it and only refresh the
        // list and URL.
        if (mView == null) {
            mView = getNewView(R.layout.layout_indices_frag, this);
        }

        mListContainer = (LinearLayout) mView.findViewById(R.id.ll_indices_frag_container);
        // A later call clears the rows and paging so the new sector's data does not follow the
        // previous one's.
        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = new ArrayList<>();
        } else {
            resetPaginationParams();
        }
        prepareAPIUrl();
        addRetryListener(new OnRetryListener() {
            @Override
            public void onRetryClicked() {
                resetPaginationParams();
                loadData(mUrl, false);
            }
        });

    }

    @Override
    public void onManualRefresh() {
        super.onManualRefresh();

    }

    /**
     * Every call also reinserts the ad row at the top of the list.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        setTopAdAdapterParam(true);
    }

}
