/*
 * Shows a paged list of market indices from a given feed URL in a multi-item recycler list with a
 * top ad row. initView(url, name) must be called after construction: it inflates the layout,
 * stores the URL and label, and issues the first request. Each response goes through
 * handlePagination, then prepareAdapterParams and populateList. A full load clears the row list,
 * while a page load keeps it and appends the new page as another row. The isPaginationCall and
 * totalPages fields are shared by loadMore, the response handlers and resetPaginationParams;
 * pull-to-refresh, retry and auto-refresh call resetPaginationParams before starting over from
 * page one.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.IndicesModel;
import com.et.market.models.PageSummary;
import com.et.market.util.TemplateUtil;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * Implementation of IndianNSEView.
 */

public class IndianNSEView extends AutoRefreshBaseViewNew {

    private ViewGroup mListContainer;
    private TemplateUtil mTemplateUtil;
    private String mUrl;
    /**
     * Label passed to the progress timer when a valid response arrives.
     */
    private String defaultName;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private AdapterParam mAdapterParam;
    /**
     * Highest page number loadMore will request. It stays zero until a page summary arrives, which
     * blocks every load-more with a positive page number.
     */
    private int totalPages = 0;
    /**
     * True from the first load-more until resetPaginationParams. While it is set, responses append
     * to the row list instead of replacing it, and failures remove the trailing row instead of
     * showing the error view.
     */
    private boolean isPaginationCall;
    private AdItemView adItemView;

    public IndianNSEView(Context context) {
        super(context);
    }

    /**
     * mTemplateUtil is created in initView, so this works only after initView has run.
     */
    private BaseItemViewNew getItemView(ViewTemplate templateType) {
        BaseItemViewNew indicesItem = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(templateType);
        indicesItem.setNavigationControl(mNavigationControl);
        indicesItem.setBaseView(this);
        return indicesItem;
    }

    /**
     * Builds the trailing spinner row that loadMore appends. Pagination handling later removes it
     * as the last element.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context mContext) {
        AdapterParam adapterParam;
        LoadMoreView mAnimatedView = new LoadMoreView(mContext);
        adapterParam = new AdapterParam(mContext.getString(R.string.load_more), mAnimatedView);
        adapterParam.setNumOfColumns(1);
        return adapterParam;
    }

    private void handlePagination(PageSummary pageSummary) {
        if (pageSummary != null && pageSummary.getTotalpages() != null) {
            // The total page count arrives as a string and must be numeric, because
            // Integer.parseInt throws otherwise.
            totalPages = Integer.parseInt(pageSummary.getTotalpages());
        }

        // During a page load, the load-more row is still last in the list and is dropped before
        // the new page is appended.
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    /**
     * @param isManualRefresh On Refresh called.
     *                        Api call
     */
    private void initApiCall(String mUrl, final boolean isManualRefresh) {
        showErrorResponseView(false);
        // Only manual calls show the progress view. Other calls end the pull-to-refresh indicator
        // in the listeners below.
        if (isManualRefresh) {
            showProgressView();
        }
        FeedParams feedParams = new FeedParams(mUrl, IndicesModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (isManualRefresh) {
                    hideProgressView();
                }
                if (!isManualRefresh) pullToRefreshComplete();
                // An invalid page response only removes the load-more row and keeps the pages
                // already shown. An invalid full load shows the error view.
                if (response == null || !(response instanceof IndicesModel)) {
                    if (isPaginationCall) {
                        paginationCallFailCase();
                    } else {
                        showErrorResponseView(true);
                    }
                    startTimer = false;
                    if (progressTimer != null)
                        progressTimer.onStartTimer(false, "");
                    return;
                }
                startTimer = true;
                if (progressTimer != null)
                    progressTimer.onStartTimer(ETMarketApplication.isMarketLive, defaultName);

                // Auto-refresh is scheduled only while the market is live and internet is
                // reachable.
                if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext))
                    initTimerToRefreshData();

                IndicesModel indicesModel = (IndicesModel) response;

                //Handle pagination params
                if (indicesModel.getPageSummary() != null) {
                    // Pagination bookkeeping must run before initList, so that the load-more row
                    // is gone before the new rows are appended.
                    handlePagination(indicesModel.getPageSummary());
                }

                //Populate Adapter Params and Data
                initList(indicesModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                startTimer = false;
                if (progressTimer != null)
                    progressTimer.onStartTimer(false, "");
                // Errors are split the same way as invalid responses: a page failure drops the
                // load-more row, and a full-load failure shows the error view.
                if (isPaginationCall) {
                    paginationCallFailCase();
                } else {
                    showErrorResponseView(true);
                }
                if (isManualRefresh) {
                    hideProgressView();
                }
                if (!isManualRefresh) pullToRefreshComplete();
            }
        });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void initList(IndicesModel indicesModel) {
        prepareAdapterParams(indicesModel);
        populateList();
    }

    /**
     * Initialize the Multi recycler Adapter.
     */
    private void initMultiListAdapter() {
        // Created only on the first successful response. Later responses reuse it through
        // populateList.
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isPullToRefresh) {
                // Pull-to-refresh discards all pages and load-more state before requesting page
                // one again.
                resetPaginationParams();
                initApiCall(mUrl, isPullToRefresh);
            }
        });
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int pageNumber) {
                loadMore(pageNumber);
            }
        });
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void loadMore(int pageNumber) {
        // Requests only pages within the known total; for example, with totalPages 3, pageNumber 4
        // does nothing. It relies on the list and adapter created by the first response.
        if (totalPages >= pageNumber) {
            AdapterParam loadMoreAdapterParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(loadMoreAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            isPaginationCall = true;

            // The page parameter is joined with ? or &, depending on whether the URL already has a
            // query: indices becomes indices?pageno=2, while indices?type=x becomes
            // indices?type=x&pageno=2.
            String appender = "?";
            if (mUrl.contains(appender)) {
                appender = "&";
            }

            // Passed as non-manual, so no progress view appears. The stored mUrl is not changed.
            initApiCall(mUrl + appender + "pageno=" + String.valueOf(pageNumber), false);
        }
    }

    private void paginationCallFailCase() {
        // Nothing is undone when the view, adapter or list is missing or the list is empty.
        if (mMultiItemRecycleView == null || mMultiItemRowAdapter == null
                || mArrListAdapterParam == null || mArrListAdapterParam.size() <= 0)
            return;
        mMultiItemRecycleView.onLoadMoreCompleted();
        // Relies on the last row being the load-more row that loadMore appended.
        mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
        mMultiItemRowAdapter.notifyDataSetChanged();
    }

    /**
     * Method to create view.
     */
    private void populateList() {
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        } else {
            initMultiListAdapter();
        }

    }

    /**
     * Method to prepare recyclerView adapter for the market list view.
     */
    private void prepareAdapterParams(IndicesModel indicesModel) {
        // A full load clears the list in place, so the adapter keeps the same instance, and then
        // re-inserts the top ad. A page load keeps the earlier rows.
        if (!isPaginationCall) {
            if (mArrListAdapterParam == null) {
                mArrListAdapterParam = new ArrayList<AdapterParam>();
            } else {
                mArrListAdapterParam.clear();
            }
            refreshTopAdView();
        }

        if (indicesModel != null && indicesModel.getHomeIndiciesList() != null && indicesModel.getHomeIndiciesList().size() > 0) {
            ArrayList<HomeIndiciesModel> indiciesList = indicesModel.getHomeIndiciesList();
            // Each response adds its whole indices list as a single row, so after two pages the
            // list holds one row per page.
            mAdapterParam = new AdapterParam(indiciesList, getItemView(ViewTemplate.INDICESTAB));
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        } else {
            // A missing or empty indices list shows the no-content state. During a page load this
            // happens even though earlier pages remain.
            showNoContentAvailable();
        }
    }

    private void resetPaginationParams() {
        if (mArrListAdapterParam != null) {
            mArrListAdapterParam.clear();
        }
        // Uses mMultiItemRecycleView from the base view. The list is cleared in place so the
        // adapter keeps its reference.
        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        totalPages = 0;
    }


    /**
     * To populate the top ad view.
     */
    private void setTopAdAdapterParam(boolean refresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        adItemView.setRefreshAdView(refresh);
        // The row's data is the base view's mSectionItem rather than an ad URL.
        AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setNumOfColumns(1);

        if (mArrListAdapterParam == null) return;
        // Replacing an existing ad at position 0 keeps exactly one top ad row.
        if (mArrListAdapterParam.size() > 0
                && mArrListAdapterParam.get(0) != null
                && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    public void initView(String mUrl, String defaultName) {
        super.initView();
        // Each call inflates the layout again, and the list container is taken from it.
        View mView = getNewView(R.layout.indices_list_view, this);
        this.defaultName = defaultName;
        this.mUrl = mUrl;
        mListContainer = (ViewGroup) mView.findViewById(R.id.ll_indices_container);
        mTemplateUtil = new TemplateUtil(mContext);
        addRetryListener(new OnRetryListener() {

            @Override
            public void onRetryClicked() {
                resetPaginationParams();
                // IndianNSEView.this.mUrl is needed because the parameter mUrl hides the field
                // inside this method.
                initApiCall(IndianNSEView.this.mUrl, true);
            }
        });

        // The first request is manual, so it shows the progress view and builds the rows from
        // scratch.
        initApiCall(this.mUrl, true);
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        resetPaginationParams();
        // Auto-refresh restarts from page one and drops the pages loaded through load-more.
        initApiCall(mUrl, true);
    }

    /**
     * To populate the top view ad.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad is inserted only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
}
