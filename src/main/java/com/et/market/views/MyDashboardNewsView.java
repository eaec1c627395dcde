/*
 * Shows a paged list of dashboard news items, loaded with the UUID stored under "prefernce_uuid"
 * sent as the Authorization header; when no UUID is stored, one is fetched first. Each news
 * response sets the page count, appends a row to the adapter's backing list and then triggers a
 * second, POST request for quotes of the stock items it contains. The returned quotes are merged
 * into the matching news items. mArrListAdapterParam is the single list the adapter renders: it
 * may hold an ad row at index 0 and, while a page loads, a load-more placeholder at its end. Retry
 * and pull-to-refresh clear that state and reload from page one.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.DashBoardNews;
import com.et.market.models.Dashboard;
import com.et.market.models.DashboardList;
import com.et.market.models.DashboardNewsModel;
import com.et.market.models.DashboardPost;
import com.et.market.models.NSE;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.FetchUUID;
import com.et.market.util.TemplateUtil;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.ixbevan.services.Util;
import com.google.gson.Gson;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDashboardNewsView extends BaseViewNew implements View.OnTouchListener {

    private AdapterParam mAdapterParam;
    private ViewGroup mListContainer;
    public View mView;
    private String mUrl;
    private TemplateUtil mTemplateUtil;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Set only by loadMore and cleared only by resetPaginationParams, so it stays true for every
     * later response until a refresh or retry. While true, a failed request drops the placeholder
     * row instead of showing the error view, and an empty page does not show the no-content
     * message.
     */
    private boolean isPaginationCall;
    /**
     * Read from the page summary of each response; 0 until the first response arrives, so loadMore
     * fetches nothing before then.
     */
    private int totalPages;
    private DashboardPost dashboardPost;
    private Dashboard dashboard;
    /**
     * Latest response that had items; an empty response does not replace it.
     */
    private DashboardNewsModel dashboardNews;
    /**
     * Ids of the current response's stock items, which become the POST body of the quote request.
     * It is emptied and rebuilt for each response.
     */
    private ArrayList<DashboardList> dashboardList;
    private boolean isNewsTabSelected;
    private boolean isAPIResponse;
    private DashboardView.HideFloatingActionButtonListener floatingActionButtonListener;
    private AdItemView adItemView;
    /**
     * Id type that marks a news item as a stock whose quote is requested.
     */
    private final int STOCK_TYPE = 11;


    public MyDashboardNewsView(Context context) {
        super(context);
        totalPages = 0;
        dashboardPost = new DashboardPost();
        dashboardList = new ArrayList<>();
    }

    /**
     * Must run before anything else here: it sets the URL, the row list and the template helper
     * that the requests and rows use.
     */
    public void initView() {
        mView = getNewView(R.layout.indices_list_view, this);
        mListContainer = mView.findViewById(R.id.ll_indices_container);
        mTemplateUtil = new TemplateUtil(mContext);
        mArrListAdapterParam = new ArrayList<>();
        mUrl = RootFeedManager.getInstance().getDashBoardNewsUrl();
        addRetryListener(new OnRetryListener() {

            @Override
            public void onRetryClicked() {
                resetPaginationParams();

                // Same choice as the first load below: reuse a stored UUID or fetch one before
                // requesting.
                if (!TextUtils.isEmpty(Util.getStringPrefrences(mContext, "prefernce_uuid"))) {
                    requestData(mUrl, false, false);
                } else {
                    getUuid();
                }
            }
        });
        if (!TextUtils.isEmpty(Util.getStringPrefrences(mContext, "prefernce_uuid"))) {
            requestData(mUrl, false, false);
        } else {
            getUuid();
        }
    }


    /**
     * isForceFetch marks a pull-to-refresh, which skips the progress view and ends the refresh
     * spinner instead. isLoadMore skips the full-screen progress view, because the placeholder row
     * already shows loading.
     */
    private void requestData(final String url, final boolean isForceFetch, final boolean isLoadMore) {
        showErrorResponseView(false);
        if (!isForceFetch) {
            if (!isLoadMore) {
                showProgressView();
            }
        }
        FeedParams param = new FeedParams(url, DashboardNewsModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (!isForceFetch) {
                    hideProgressView();
                }
                if (isForceFetch) {
                    pullToRefreshComplete();
                }
                // The order matters: handlePagination first removes the placeholder row. initList
                // then appends the new page and stores it in dashboardNews, which fetchStock
                // reads.
                if (response != null && (response instanceof DashboardNewsModel)) {
                    DashboardNewsModel jsonObject = (DashboardNewsModel) response;
                    handlePagination(jsonObject);
                    setAPIResponse(true);
                    initList(jsonObject);
                    fetchStock();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isForceFetch) {
                    hideProgressView();
                }
                if (floatingActionButtonListener != null) {
                    floatingActionButtonListener.hideFloatingActionButton();
                }
                // A failed page load only removes its placeholder, keeping the rows already shown;
                // only a failed first load replaces the list with the error view.
                if (isPaginationCall)
                    paginationCallFailCase();
                else
                    showErrorResponseView(true);
                pullToRefreshComplete();
            }
        });

        // The UUID is read from preferences on every request, so a UUID stored after the first
        // call is picked up by the next one.
        param.setShouldCache(true);
        Map<String, String> headerParams = param.getHeaderParams();
        headerParams.put("Authorization", Util.getStringPrefrences(mContext, "prefernce_uuid"));
        param.setHeaderParams(headerParams);
        param.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(param);
    }

    /**
     * Example: items with id types 11, 5 and 11 put two ids into dashboardList. Those two become
     * the companies of the POST body, and the type-5 item gets no quote.
     */
    private void fetchStock() {
        if (dashboardNews != null && dashboardNews.getDashboardNews() != null && dashboardNews.getDashboardNews().size() > 0) {
            List<DashBoardNews> dashboardNewsList = dashboardNews.getDashboardNews();
            if (dashboardList != null && dashboardList.size() > 0)
                dashboardList.clear();
            for (DashBoardNews item : dashboardNewsList) {
                if (item != null && item.getIdType() == STOCK_TYPE)
                    prepareStockDetailsParams(item);
            }
        }
        fetchDetails();
    }

    /**
     * The body is dashboardPost serialized by Gson with its companies set to the collected ids. If
     * the JSON parse fails, the request is still queued with a null body. With no stock ids, no
     * request is made and every item's progress flag is set instead.
     */
    private void fetchDetails() {
        JSONObject jsonObject = null;
        if (dashboardList != null && dashboardList.size() > 0) {
            dashboardPost.companies = dashboardList;
            try {
                Gson mGson = new Gson();
                jsonObject = new JSONObject(mGson.toJson(dashboardPost));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initApiCallForStockDetails(RootFeedManager.getInstance().getSearchPreFeedURL(), jsonObject);
        } else if (dashboardList.size() == 0 && dashboardNews != null) {
            setProgressBarVisibility();
        }
    }

    /**
     * Expects dashboardNews to be non-null; the error listener of the quote request relies on it
     * having been set before that request was queued.
     */
    private void setProgressBarVisibility() {

        if (dashboardNews.getDashboardNews() != null && dashboardNews.getDashboardNews().size() > 0) {
            List<DashBoardNews> dashboardNewsList = dashboardNews.getDashboardNews();
            for (DashBoardNews item : dashboardNewsList) {
                item.setProgressBar(true);
            }
        }
    }

    private void prepareStockDetailsParams(DashBoardNews item) {
        // This local shadows the field; the id is added to the field through this.dashboardList.
        DashboardList dashboardList = new DashboardList();
        dashboardList.id = item.getId();
        this.dashboardList.add(dashboardList);
    }

    /**
     * A successful response is kept in dashboard and attached to dashboardNews before the merge,
     * and the list is redrawn. On failure, all items get the progress flag and the list is
     * redrawn.
     */
    private void initApiCallForStockDetails(String url, JSONObject jsonObject) {
        FeedParams jsonObjectRequest = new FeedParams(url, Dashboard.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null && (response instanceof Dashboard)) {
                            Log.d("TAG_resp", response.toString());
                            dashboard = (Dashboard) response;
                            dashboardNews.dashboard = dashboard;
                            setDetailData();
                            mMultiItemRowAdapter.notifyDataSetChanged();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "error");
                setProgressBarVisibility();
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        });
        jsonObjectRequest.setMethod(Request.Method.POST);
        jsonObjectRequest.setPostBody(jsonObject);
        jsonObjectRequest.setShouldCache(true);
        jsonObjectRequest.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(jsonObjectRequest);
    }

    private void setDetailData() {
        if (dashboardNews.getDashboardNews() != null && dashboardNews.getDashboardNews().size() > 0) {
            List<DashBoardNews> dashboardNewsList = dashboardNews.getDashboardNews();
            for (DashBoardNews item : dashboardNewsList) {
                addCompanyDetails(item);
            }
        }
    }

    /**
     * Matches the news item's id to a company id, ignoring case, then copies the change, percent
     * change, last traded price and name and stops. Every non-matching company visited before the
     * match sets the item's progress flag. getId() must not be null here.
     */
    private void addCompanyDetails(DashBoardNews dashBoardNews) {
        if (dashboard != null && dashboard.getCompanies() != null) {
            List<NSE> companies = dashboard.getCompanies();
            for (NSE item : companies) {
                if (item != null && dashBoardNews.getId().equalsIgnoreCase(item.getCompanyId())) {
                    dashBoardNews.setNetChange(item.getChange());
                    dashBoardNews.setPerChange(item.getPercentChange());
                    dashBoardNews.setLastTradedPrice(item.getLastTradedPrice());
                    dashBoardNews.setCompanyName(item.getCompanyName());
                    break;
                } else {
                    dashBoardNews.setProgressBar(true);
                }
            }
        }
    }

    /**
     * Clears every row, including the ad row, and resets the list's load-more state, so paging
     * restarts at the first page.
     */
    private void resetPaginationParams() {
        if (mArrListAdapterParam != null)
            mArrListAdapterParam.clear();
        if (dashboardList != null)
            dashboardList.clear();
        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        totalPages = 0;
    }


    private void initList(DashboardNewsModel jsonObject) {
        prepareAdapterParams(jsonObject);
        updateNewsCountViewOnBottomTabs();
        populateList();
    }

    /**
     * Public so the news count can also be cleared when the tab is selected after data arrived.
     * Both flags must be true. It writes true under "dashboard_news_count", removes the badge and
     * tells the server. mContext must be a BaseActivity here.
     */
    public void updateNewsCountViewOnBottomTabs() {
        if (isNewsTabSelected() && isAPIResponse()) {
            Util.addBooleanToSharedPref("dashboard_news_count", true, mContext);
            ((BaseActivity) mContext).removeNewsCountOnBottomNavigation();
            notifyServerNewsCountSeen();
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException if the total-pages text is not a number. On a
     * pagination call, the last row is the placeholder added by loadMore and is removed here.
     */
    private void handlePagination(DashboardNewsModel jsonObject) {
        if (jsonObject.getPageSummary() != null && jsonObject.getPageSummary().getTotalpages() != null) {
            totalPages = Integer.parseInt(jsonObject.getPageSummary().getTotalpages());
        }
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    private void populateList() {
        // The adapter is created once and holds mArrListAdapterParam itself, so later additions
        // and removals to that list appear after notifyDataSetChanged.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The load-more and pull-to-refresh listeners are registered only here, on the first populated
     * response. The recycler view then replaces whatever the container showed, such as the
     * progress view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.getRecyclerView().setOnTouchListener(this);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int current_page) {
                loadMore(current_page);

            }
        });
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean ispulltoRefresh) {
                resetPaginationParams();
                requestData(mUrl, true, false);
            }
        });

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are handed to the hosting activity; if the context is not a BaseActivity, the
        // event is reported as not handled.
        return mContext != null && mContext instanceof BaseActivity && ((BaseActivity) mContext).onTouch(v, event);
    }

    /**
     * Example: with totalPages 3 and current_page 2, a base URL without "?" becomes base +
     * "?page=2", and one already holding "?" gets "&page=2". With current_page 4, nothing is
     * requested and no placeholder is added.
     */
    private void loadMore(int current_page) {
        if (totalPages >= current_page) {
            AdapterParam adapterParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(adapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(mUrl)) {
                isPaginationCall = true;
                String url = mUrl;
                if (mUrl.contains("?")) {
                    url += "&page=" + String.valueOf(current_page);
                } else {
                    url += "?page=" + String.valueOf(current_page);
                }
                requestData(url, false, true);
            }
        }
    }

    /**
     * Sent with the same UUID Authorization header as the news request.
     */
    private void notifyServerNewsCountSeen() {
        // The server's answer is not used
        FeedParams feedParams = new FeedParams("https://recos.example/personaliseduserfiltering/updrdcnt/", Object.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        feedParams.setShouldCache(true);
        Map<String, String> headerParams = feedParams.getHeaderParams();
        headerParams.put("Authorization", Util.getStringPrefrences(mContext, "prefernce_uuid"));
        feedParams.setHeaderParams(headerParams);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Each row view gets this view's navigation control and a back-reference to this view.
     */
    private BaseItemViewNew getItemView(ViewTemplate template) {
        BaseItemViewNew baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(template);
        baseItemView.setNavigationControl(mNavigationControl);
        baseItemView.setBaseView(this);
        return baseItemView;
    }

    /**
     * Static, so any list can build the same placeholder row; it is removed again when its page
     * succeeds or fails.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context mContext) {
        LoadMoreView loadMoreView = new LoadMoreView(mContext);
        AdapterParam adapterParam = new AdapterParam(mContext.getString(R.string.load_more), loadMoreView);
        // Each row param gets one column through setNumOfColumns(1), like every other row in this view.
        adapterParam.setNumOfColumns(1);
        return adapterParam;
    }

    /**
     * Each non-empty page appends its own row, so pages stack in the order they arrive. The ad row
     * is refreshed before the append so it stays at index 0.
     */
    private void prepareAdapterParams(DashboardNewsModel dashboardNews) {
        if (dashboardNews != null && dashboardNews.getDashboardNews() != null && dashboardNews.getDashboardNews().size() > 0) {
            refreshTopAdView();
            this.dashboardNews = dashboardNews;
            mAdapterParam = new AdapterParam(dashboardNews.getDashboardNews(), getItemView(ViewTemplate.DASHBOARD_NEWS));
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        } else {
            if (!isPaginationCall)
                showNoContentAvailable();
        }
    }

    public boolean isNewsTabSelected() {
        return isNewsTabSelected;
    }

    public void setNewsTabSelected(boolean newsTabSelected) {
        isNewsTabSelected = newsTabSelected;
    }

    public boolean isAPIResponse() {
        return isAPIResponse;
    }

    public void setAPIResponse(boolean APIResponse) {
        isAPIResponse = APIResponse;
    }

    @Override
    public void showNoContentAvailable() {
        super.showNoContentAvailable();
        setCustomErrorMsg(getResources().getString(R.string.No_content_dashboard_news));
    }

    public void setFloatingActionButtonListener(DashboardView.HideFloatingActionButtonListener listener){
        this.floatingActionButtonListener=listener;
    }

    /**
     * Undoes what loadMore added: it removes the last row, assumed to be the placeholder, and ends
     * the list's load-more state so a later scroll can retry.
     */
    private void paginationCallFailCase() {
        if (mMultiItemRecycleView != null && mMultiItemRowAdapter != null &&
                mArrListAdapterParam != null && mArrListAdapterParam.size() > 0) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Logged-in state comes from whether the SSO manager has current user details. On success, the
     * received UUID is not used; requestData reads the UUID from preferences.
     */
    private void getUuid() {
        showErrorResponseView(false);
        boolean isUserLoggedIn=false;
        if(TILSDKSSOManager.getInstance().getCurrentUserDetails()!=null)
            isUserLoggedIn=true;
        FetchUUID fetchUUID=new FetchUUID(mContext,isUserLoggedIn);
        fetchUUID.fetchUUID(new OnFetchUUIDSuccess() {

            @Override
            public void updateUUID(String UUID) {
                requestData(mUrl, false, false);
            }

            @Override
            public void fetchUUIDFailed() {
                showErrorResponseView(true);
            }
        });
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The ad row is inserted or replaced only while this view is in the foreground.
        if (isViewForeGround())
            setTopAdAdapterParam(true);
    }

    /**
     * Reuses one AdItemView across refreshes. An existing ad row at index 0 is replaced, so at
     * most one ad row sits at the top. A null row list returns before inserting.
     */
    private void setTopAdAdapterParam(boolean isRefreshView) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isRefreshView);
        AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setNumOfColumns(1);
        if (mArrListAdapterParam == null)
            return;

        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null &&
                mArrListAdapterParam.get(0).getItemView() instanceof AdItemView)
            mArrListAdapterParam.remove(0);
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

}
