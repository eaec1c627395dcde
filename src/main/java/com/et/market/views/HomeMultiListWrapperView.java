/*
 * Drives the market home screen by taking the home layout response and starting one feed request
 * for each list or first section item. Dashboard templates post a JSON body read from the local
 * database, and other templates use a plain GET. Each result is stored on its item, and the whole
 * layout goes to the superclass only once the shared urls set of outstanding fetches is empty.
 * Completed first-page fetches also trigger a one-time offline sync and personalised upload, the
 * auto-refresh timers, launch-time analytics and a notification count request. Auto-refresh
 * repeats the same fetches against the remembered lists, and pull-to-refresh cancels tagged
 * requests before asking for the page again.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBConstants;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnCursorFetchListener;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.Interfaces;
import com.et.market.models.Dashboard;
import com.et.market.models.EquityGainers;
import com.et.market.models.HomeBenchmarksModel;
import com.et.market.models.HomeCommodityMCXModelList;
import com.et.market.models.HomeETFModel;
import com.et.market.models.HomeForexModelList;
import com.et.market.models.HomeIPOSModelList;
import com.et.market.models.HomeIndiciesModelList;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.HomeNewsItemsNew;
import com.et.market.models.HomeUpcomingItemModel;
import com.et.market.models.MultiMediaNewsItems;
import com.et.market.models.MultiNewsItems;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NotificationCountModel;
import com.et.market.models.PostUserActivityModel;
import com.et.market.models.SectionItem;
import com.et.market.models.TechnicalSignalsObject;
import com.et.market.models.TopNewsModel;
import com.et.market.models.TopicalModel;
import com.et.market.models.TrendingStockNewsItems;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.FetchUUID;
import com.et.market.util.Utils;
import com.et.market.volley.VolleyUtils;
import com.ixbevan.services.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public class HomeMultiListWrapperView extends MultiListWrapperView {


    /**
     * Keys of the form parameters posted by sendPersonalisedData. FIREBASE_TOKEN and SSOID are
     * added there only when a non-empty value exists, and the other keys are always sent.
     */
    public static final String PAGENAME = "pagename";
    public static final String SOURCE = "source";
    public static final String APPLICATIONNAME = "applicationname";
    public static final String ACTIVITY = "activity";
    public static final String ASSETTYPE = "assettype";
    public static final String DEVICEID = "deviceid";
    public static final String FIREBASE_TOKEN = "fcmtoken";
    public static final String SSOID = "ssouuid";

    /**
     * Guards syncOfflineData so that the offline sync and the personalised-info check run at most
     * once per view instance, even though handleResponse calls it after many section responses.
     */
    private boolean isFirstTimeInitialized = false;

    /**
     * The three URL sets are created in the constructors rather than at their declarations. The
     * other constructor repeats the same assignments, and without them the first add or clear
     * would throw NullPointerException.
     */
    public HomeMultiListWrapperView(Context context) {
        super(context);
        autoRefrshUrls = new HashSet<String>();
        urls = new HashSet<String>();
        requestUrls = new HashSet<String>();

    }

    /**
     * Maps a section template name to the model class that the feed response is parsed into.
     * Several names share a class: 'IPO', 'Open' and 'Upcoming' all give HomeIPOSModelList.
     * Matching is exact and case-sensitive, so 'stocks' or an unknown name falls through to
     * Object.class. templateName must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private Class<?> getClassNameOnTempelate(String templateName) {
        Class<?> clazz = Object.class;
        switch (templateName) {
            case "Stocks":
            case "52Week":
                clazz = EquityGainers.class;
                break;
            case "Indices":
                clazz = HomeIndiciesModelList.class;
                break;
            case "Benchmarks":
                clazz = HomeBenchmarksModel.class;
                break;
            case "Commodities":
                clazz = HomeCommodityMCXModelList.class;
                break;
            case "Forex":
                clazz = HomeForexModelList.class;
                break;
            case "MutualFunds":
                clazz = MutualFundSchemesObject.class;
                break;
            case "ETF":
                clazz = HomeETFModel.class;
                break;
            case "IPO":
            case "Open":
            case "Upcoming":
                clazz = HomeIPOSModelList.class;
                break;
            case "VisitedStocks":
                clazz = Dashboard.class;
                break;
            case "Upcoming results":
                clazz = HomeUpcomingItemModel.class;
                break;
            case "News":
            case "Podcast":
            case "cryptocurrency":
                clazz = MultiNewsItems.class;
                break;
            case "Multimedia":
                clazz = MultiMediaNewsItems.class;
                break;
            case "OfflineWatchlist":
                clazz = Dashboard.class;
                break;
            case "topicalfeed":
                clazz = TopicalModel.class;
                break;
            case "topnews":
                clazz = TopNewsModel.class;
                break;
            case "TechnicalSignal":
                clazz = TechnicalSignalsObject.class;
                break;
            case "trendingStock":
                clazz = TrendingStockNewsItems.class;
                break;
            // An unmatched name keeps the Object.class set at the top, so the feed layer receives
            // Object as the target type.
            default:
        }
        return clazz;
    }

    /**
     * Handles two paths. A load-more of the current page (isLoadMore without isNextPageLoad) goes
     * straight to the superclass. Otherwise a HomeNewsItemsNew layout is split into per-item
     * fetches, and each URL is put into urls before its request is queued. The handleResponse call
     * that finds urls empty is the one that forwards the full response to the superclass. Any
     * other response type is not handled by this method.
     */
    @Override
    protected void handleMarketHomeSection(Object response, boolean isTop, boolean isNextPageLoad, boolean isLoadMore) {

        // A load-more response needs no per-section fetching, so the progress bar is hidden here
        // instead of by fetchDUData.
        if (!isNextPageLoad && isLoadMore) {
            hideProgessBar();
            super.handleMarketHomeSection(response, isTop, isNextPageLoad, isLoadMore);

        } else if (response != null && response instanceof HomeNewsItemsNew) {
            ArrayList<HomeNewsItemList> homeNewsItemListArrayList = ((HomeNewsItemsNew) response).getHomeNewsItem();
            if (homeNewsItemListArrayList != null && homeNewsItemListArrayList.size() > 0) {

                for (final HomeNewsItemList homeNewsItemList : homeNewsItemListArrayList) {

                    if (homeNewsItemList != null) {
                        // Each non-null list is remembered so that onAutoRefresh can later refetch
                        // its data without a new layout response.
                        autoRefreshDataSet.add(homeNewsItemList);

                        final ArrayList<SectionItem> sectionItemsList = homeNewsItemList.getSectionItems();
                        // Only the first section item of a list is fetched, because the loop body
                        // always ends in break. Its template decides between a database-backed
                        // POST and a plain GET.
                        if (sectionItemsList != null && sectionItemsList.size() > 0) /*Fetch And Add Data. */ {
                            for (final SectionItem sectionItem : sectionItemsList) {
                                if ("VisitedStocks".equalsIgnoreCase(sectionItem.getTemplate())) {

                                    // Visited-stock sections replace their own URL with the
                                    // dashboard URL. Because urls is a set, a VisitedStocks
                                    // section and an OfflineWatchlist section share a single entry
                                    // in it.
                                    sectionItem.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());

                                    // The URL is recorded before the database query starts. This
                                    // way urls cannot look empty to another section's
                                    // handleResponse while this section is still pending.
                                    urls.add(sectionItem.getDefaultUrl());
                                    // Reads the last-visited stocks from the local database. On
                                    // success the query JSON becomes the POST body, and the list
                                    // of rows is attached to the parsed Dashboard, so the model
                                    // carries both the server data and the local rows.
                                    DBAdapter.getInstance().getDashboardData(mContext, DBConstants.LAST_VISITED_STOCKS_URI, new OnCursorFetchListener() {
                                        @Override
                                        public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> dashboardList) {
                                            // The POST variant of fetchDUData removes the
                                            // dashboard URL from urls before this callback runs,
                                            // so handleResponse sees the updated count.
                                            fetchDUData(sectionItem.getDefaultUrl(), getClassNameOnTempelate(sectionItem.getTemplate()), mainJson, new Interfaces.OnDUDataLoaded() {
                                                @Override
                                                public void onDUDataLoaded(Object object) {
                                                    // Rows are attached only when the database returned
                                                    // some and the response parsed as a Dashboard. A
                                                    // null model from a failed fetch takes the else
                                                    // branch and is stored as null.
                                                    if (dashboardList != null && dashboardList.size() > 0 && object instanceof Dashboard) {
                                                        Dashboard dashboard = ((Dashboard) object);
                                                        dashboard.dashboardModel = dashboardList;
                                                        handleResponse(dashboard, sectionItem, response, isTop, isNextPageLoad, isLoadMore);
                                                    } else {
                                                        handleResponse(object, sectionItem, response, isTop, isNextPageLoad, isLoadMore);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onQueryFailed() {
                                            // A failed query never reaches fetchDUData, so the URL
                                            // is removed here. If it was the last pending one, the
                                            // superclass gets the layout directly, without the
                                            // per-section handleResponse steps.
                                            urls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                                            if (urls.size() == 0) {
                                                HomeMultiListWrapperView.super.handleMarketHomeSection(response, isTop, isNextPageLoad, isLoadMore);
                                            }

                                        }
                                    }, 10, true);

                                } else if ("OfflineWatchlist".equalsIgnoreCase(sectionItem.getTemplate())) {

                                    // Follows the same flow as VisitedStocks, but the POST body
                                    // comes from the watchlist dashboard table instead of the
                                    // last-visited table.
                                    sectionItem.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());


                                    urls.add(sectionItem.getDefaultUrl());
                                    DBAdapter.getInstance().getDashboardData(mContext, DBConstants.ET_DASHBOARD_URI, new OnCursorFetchListener() {
                                        @Override
                                        public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> dashboardList) {
                                            fetchDUData(sectionItem.getDefaultUrl(), getClassNameOnTempelate(sectionItem.getTemplate()), mainJson, new Interfaces.OnDUDataLoaded() {
                                                @Override
                                                public void onDUDataLoaded(Object object) {
                                                    if (dashboardList != null && dashboardList.size() > 0 && object instanceof Dashboard) {
                                                        Dashboard dashboard = ((Dashboard) object);
                                                        dashboard.dashboardModel = dashboardList;
                                                        handleResponse(dashboard, sectionItem, response, isTop, isNextPageLoad, isLoadMore);
                                                    } else {
                                                        handleResponse(object, sectionItem, response, isTop, isNextPageLoad, isLoadMore);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onQueryFailed() {
                                            urls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                                            if (urls.size() == 0) {
                                                HomeMultiListWrapperView.super.handleMarketHomeSection(response, isTop, isNextPageLoad, isLoadMore);
                                            }
                                        }
                                    }, 10, true);
                                } else if (TextUtils.isEmpty(sectionItem.getDefaultUrl())) {
                                } else {
                                    // A section with an empty default URL is skipped without
                                    // entering urls, so it never holds back the hand-off to the
                                    // superclass. Every other section is fetched with a GET.
                                    urls.add(sectionItem.getDefaultUrl());
                                    fetchDUData(sectionItem.getDefaultUrl(), getClassNameOnTempelate(sectionItem.getTemplate()), new Interfaces.OnDUDataLoaded() {
                                        @Override
                                        public void onDUDataLoaded(Object object) {
                                            // The model may be null after a failed fetch.
                                            // handleResponse stores it as is.
                                            handleResponse(object, sectionItem, response, isTop, isNextPageLoad, isLoadMore);
                                        }
                                    });
                                }
                                // only the first section item is fetched
                                break;
                            }
                        } else if ("OfflineWatchlist".equalsIgnoreCase(homeNewsItemList.getTemplateName())) {


                            // A list without section items can still be an offline watchlist. Its
                            // default URL is replaced with the dashboard URL, and its data comes
                            // from the same watchlist-table POST.
                            homeNewsItemList.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());
                            urls.add(homeNewsItemList.getDefaultUrl());

                            DBAdapter.getInstance().getDashboardData(mContext, DBConstants.ET_DASHBOARD_URI, new OnCursorFetchListener() {
                                @Override
                                public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> dashboardList) {
                                    fetchDUData(homeNewsItemList.getDefaultUrl(), getClassNameOnTempelate(homeNewsItemList.getTemplateName()), mainJson, new Interfaces.OnDUDataLoaded() {
                                        @Override
                                        public void onDUDataLoaded(Object object) {
                                            if (dashboardList != null && dashboardList.size() > 0 && object instanceof Dashboard) {
                                                Dashboard dashboard = ((Dashboard) object);
                                                dashboard.dashboardModel = dashboardList;
                                                handleResponse(dashboard, homeNewsItemList, response, isTop, isNextPageLoad, isLoadMore);
                                            } else {
                                                handleResponse(object, homeNewsItemList, response, isTop, isNextPageLoad, isLoadMore);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onQueryFailed() {
                                    // The URL is removed because no fetch was started. If nothing
                                    // else is pending, the superclass receives the layout
                                    // directly.
                                    urls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                                    if (urls.size() == 0) {
                                        HomeMultiListWrapperView.super.handleMarketHomeSection(response, isTop, isNextPageLoad, isLoadMore);
                                    }
                                }
                            }, 10, true);
                        } else /*Fetch And Add Data. */ {
                            // A plain list is fetched by GET only when it has a default URL. The
                            // result is stored on the list itself by the HomeNewsItemList overload
                            // of handleResponse.
                            if (TextUtils.isEmpty(homeNewsItemList.getDefaultUrl())) {
                            } else {
                                urls.add(homeNewsItemList.getDefaultUrl());
                                fetchDUData(homeNewsItemList.getDefaultUrl(), getClassNameOnTempelate(homeNewsItemList.getTemplateName()), new Interfaces.OnDUDataLoaded() {
                                    @Override
                                    public void onDUDataLoaded(Object object) {
                                        handleResponse(object, homeNewsItemList, response, isTop, isNextPageLoad, isLoadMore);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * URLs of fetches still outstanding for the current layout response. Example: sections A, B
     * and C give {A, B, C}. After A and C return it is {B}, and B's return empties it and triggers
     * the hand-off to the superclass.
     */
    private HashSet<String> urls;

    /**
     * Stores one section's result, which is null after a failed fetch. For a first-page load, the
     * post-load steps run after every section response, not only the last. syncOfflineData guards
     * itself, but the auto-refresh start, load-time tracking and notification request repeat for
     * each response.
     */
    private void handleResponse(Object object, SectionItem sectionItem, Object response, boolean isTop, boolean isNextPageLoad, boolean isLoadMore) {

        sectionItem.setData(object);
        if (!isNextPageLoad) {
            syncOfflineData();
            initAutoRefresh();
            setScreenLoadTime();
            // The cast requires mContext to be a BaseActivity. The dashboard news count is fetched
            // only while the 'dashboard_news_count' preference is false.
            if (!Util.getBooleanDataFromSharedPref("dashboard_news_count", mContext))
                ((BaseActivity) mContext).fetchDashboardNewsCountAndUpdate();
            loadNotificationCountFeed();
        }

        // The superclass renders the layout only after the last outstanding fetch, so all sections
        // carry their data by then.
        if (urls.size() == 0) {
            super.handleMarketHomeSection(response, isTop, isNextPageLoad, isLoadMore);
        }

    }

    /**
     * List-level counterpart of the SectionItem overload. Here the post-load steps are gated on
     * urls being empty as well, so they run only with the last completed fetch of a first-page
     * load.
     */
    private void handleResponse(Object object, HomeNewsItemList homeNewsItemList, Object response, boolean isTop, boolean isNextPageLoad, boolean isLoadMore) {

        homeNewsItemList.setData(object);
        if (!isNextPageLoad && urls.size() == 0) {
            syncOfflineData();
            initAutoRefresh();
            setScreenLoadTime();
            if (!Util.getBooleanDataFromSharedPref("dashboard_news_count", mContext))
                ((BaseActivity) mContext).fetchDashboardNewsCountAndUpdate();
            //Notification Count API call to hot bell icon red.
            loadNotificationCountFeed();
        }

        // The superclass hand-off uses the same empty-set check as the SectionItem overload. Mixed
        // section and list fetches therefore share one completion point.
        if (urls.size() == 0) {
            super.handleMarketHomeSection(response, isTop, isNextPageLoad, isLoadMore);
        }

    }

    /**
     * Marks the timer as started and starts the progress timer with the current market state. The
     * polling timer is created only when the market is live and the device has internet access.
     * fetchDUData runs updateMarketStatus before every callback, so a benchmarks response handled
     * earlier already affects this check.
     */
    private void initAutoRefresh() {
        startTimer = true;
        if (progressTimer != null) {
            // mSectionItem may be null here. In that case an empty template name is passed to the
            // progress timer.
            progressTimer.onStartTimer(ETMarketApplication.isMarketLive, mSectionItem != null ? mSectionItem.getTemplate() : "");
        }
        if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext))
            /** Creating polling timer after loading data*/
            initTimerToRefreshData();
    }

    //Notification Count API call to hot bell icon red.
    private void loadNotificationCountFeed() {
        // The application-wide flag gates the request. A successful response clears it, so later
        // loads skip the call. A failed request leaves it set, so the next load tries again.
        if (!ETMarketApplication.getInstance().isNotificationCountAPICall()) {
            return;
        }
        // The time of the last successful fetch is used, or the current time when none is stored.
        long timeStamp = Util.getlongPrefrences(mContext, "NOTIFICATION_COUNT_FEED_TIMESTAMP", System.currentTimeMillis());
        if (!TextUtils.isEmpty(RootFeedManager.getInstance().getNotificationCountUrl())) {
            // The millisecond value is concatenated directly onto the configured URL, so that URL
            // must end where a number can follow.
            final String url = RootFeedManager.getInstance().getNotificationCountUrl() + timeStamp;
            FeedParams feedParams = new FeedParams(url, NotificationCountModel.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (response != null && response instanceof NotificationCountModel) {
                                NotificationCountModel model = (NotificationCountModel) response;
                                long currentTime = System.currentTimeMillis();
                                // Saves the time of this success for the next request. It then
                                // updates the count and redraws the options menu so the bell icon
                                // reflects it, which again needs mContext to be a BaseActivity.
                                Util.writeLongToPrefrences(mContext, "NOTIFICATION_COUNT_FEED_TIMESTAMP", currentTime);
                                ETMarketApplication.getInstance().setNotificationCount(model.getCount());
                                ETMarketApplication.getInstance().setNotificationCountAPICall(false);
                                ((BaseActivity) mContext).invalidateOptionsMenu();

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }
            );
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * Builds the personalised-activity form parameters and posts them with the UUID as the
     * Authorization header. The device ID and page name are always included. The Firebase token is
     * added only when it is non-empty. The SSO ID also needs a signed-in user with a non-empty ID.
     */
    private void sendPersonalisedData(String uuid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(SOURCE, "0");
        params.put(APPLICATIONNAME, "1");
        params.put(ACTIVITY, "2");
        params.put(ASSETTYPE, "3");
        params.put(PAGENAME, "homepage");
        params.put(DEVICEID, Util.getDeviceId(mContext));
        if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken()))
            params.put(FIREBASE_TOKEN, FirebaseInstanceId.getInstance().getToken());
        String ssoid = null;
        if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
            if (!TextUtils.isEmpty(TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid()))
                ssoid = TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid();

            if (!TextUtils.isEmpty(ssoid)) {
                params.put(SSOID, ssoid);
            }
        }
        sendPostEvents(params, uuid);
    }

    /**
     * Throttles the personalised upload. It is skipped for EU locations, and otherwise sent only
     * when more than 24 whole hours have passed since the stored time.
     */
    private void sendPersonalisedHomeInfo() {
        if (RootFeedManager.getInstance().isLocationFromEU())
            return;
        long prefTime = Util.getlongPrefrences(mContext, "personalised_time", 0L);
        long currentTime = System.currentTimeMillis();
        // Integer division truncates to whole hours. 86,400,000 ms gives 24, which is not sent,
        // while 90,000,000 ms gives 25, which is. A missing preference defaults to 0, so the first
        // run always sends.
        long timeDiff = (currentTime - prefTime) / (1000 * 60 * 60);

        if (timeDiff > 24) {
            // The time is saved before the UUID lookup. A failed lookup or request therefore still
            // waits another full period before the next attempt.
            Util.writeLongToPrefrences(mContext, "personalised_time", currentTime);
            updateUUIDAndSendPersonalisedData();
        }
    }

    /**
     * Queues a POST of the form parameters to the personalised URL. It returns without a request
     * when that URL is empty. Both success and error responses are ignored, so nothing is retried
     * here.
     */
    private void sendPostEvents(HashMap<String, String> params, final String authorizationKey) {
        String url = RootFeedManager.getInstance().getPersonalisedUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FeedParams feedParams = new FeedParams(url, PostUserActivityModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        );
        feedParams.setPostParams(params);
        HashMap<String, String> headerParam = new HashMap<>();
        // The UUID passed by the caller is sent unchanged as the Authorization header value.
        headerParam.put("Authorization", authorizationKey);
        feedParams.setHeaderParams(headerParam);
        feedParams.setMethod(Request.Method.POST);
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Impression analytics follow the flag supplied by the root feed.
     */
    @Override
    protected boolean enableImpressionAnalytics() {
        return RootFeedManager.getInstance().isGAImpressionEnabled();
    }

    /**
     * Records the end of home loading and reports the time elapsed since launch to analytics. The
     * label depends on whether the app came through the splash screen.
     */
    private void setScreenLoadTime() {
        long mAppInitialLogTime = 0L;
        // end_logging_time is written on every call, so it holds the time of the latest completed
        // first-page section.
        Util.writeLongToPrefrences(mContext, "end_logging_time", System.currentTimeMillis());
        if (Util.getBooleanDataFromSharedPref("is_from_splash", mContext)) {
            // The splash path reads its start time from a separate preference. If either start
            // preference is missing, the default 0 makes the reported time equal to the full
            // current epoch milliseconds.
            mAppInitialLogTime = Util.getlongPrefrences(mContext, "splash_initial_log_time", mAppInitialLogTime);
            long endTime = System.currentTimeMillis();
            long homeLoadTime = endTime - mAppInitialLogTime;
            Log.d("TAG", "splash-homeLoadTime : " + homeLoadTime);
            GoogleAnalyticsManager.getInstance().trackUserTiming("Home Launch", homeLoadTime, "Background launch", Utils.getNetworkType());
        } else {
            mAppInitialLogTime = Util.getlongPrefrences(mContext, "app_initial_log_time", mAppInitialLogTime);
            long endTime = System.currentTimeMillis();
            long homeLoadTime = endTime - mAppInitialLogTime;
            Log.d("TAG", "app-homeLoadTime : " + homeLoadTime);
            GoogleAnalyticsManager.getInstance().trackUserTiming("Home Launch", homeLoadTime, "Fresh launch", Utils.getNetworkType());
        }
    }

    /**
     * Queues a GET for one section and parses the result into cls. Both listeners remove finalUrl
     * from urls before invoking the callback, and they hide the progress bar once no URL remains.
     */
    public void fetchDUData(final String finalUrl, Class<?> cls, final Interfaces.OnDUDataLoaded onDUDataLoaded) {
        final FeedParams feedParams = new FeedParams(finalUrl, cls,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        // The market flag is updated before the callback, so the handleResponse
                        // and initAutoRefresh it triggers already see the new state.
                        updateMarketStatus(response);
                        urls.remove(finalUrl);
                        if (urls.size() == 0) {
                            hideProgessBar();
                        }
                        onDUDataLoaded.onDUDataLoaded(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG DU FAIL", finalUrl);
                urls.remove(finalUrl);
                if (urls.size() == 0) {
                    hideProgessBar();
                }
                // A failed fetch still calls back, with null. Callers must accept a null model,
                // and the URL count still drains so the hand-off is not blocked.
                onDUDataLoaded.onDUDataLoaded(null);
            }
        }
        );
        feedParams.isToBeRefreshed(true);
        // The 'API_TAG' tag is what onPullToRefresh uses to cancel these requests in bulk.
        feedParams.setTag("API_TAG");
        FeedManager.getInstance().queueJob(feedParams);
    }


    /**
     * Runs the superclass handling and then shows the watchlist tap target. mContext must be a
     * FragmentContainerActivity, or the cast throws ClassCastException.
     */
    @Override
    public void gotoFgAdRefresh(int adapterPos) {
        super.gotoFgAdRefresh(adapterPos);
        ((FragmentContainerActivity) mContext).showWatchListTapTarget();
    }


    /**
     * Runs once per instance. The flag is set before the work, so later handleResponse calls skip
     * both the personalised upload check and the database offline sync.
     */
    private void syncOfflineData() {
        if (!isFirstTimeInitialized) {
            isFirstTimeInitialized = true;
            sendPersonalisedHomeInfo();
            DBAdapter.getInstance().syncOfflineData(mContext);
        }
    }

    /**
     * Resets tracking before asking for the page again. urls is cleared, and pending requests
     * tagged 'API_TAG' are cancelled so that section fetches from the previous load no longer
     * count toward the new one.
     */
    @Override
    public void onPullToRefresh(boolean isTop) {

        urls.clear();
        mMultiItemListView.resetLoadMore();
        VolleyUtils.getInstance().cancelPendingRequests("API_TAG");
        // loadMore is passed as true, which makes requestData clear its duplicate set. mUrl is
        // therefore requested again even though it was requested before.
        requestData(mUrl, true, false, isTop, true, false);
        // The page counter is reset after the request is issued, so the next page load starts from
        // the first page.
        currentPage = 0;
        sendGA();

    }

    /**
     * Uses the UUID saved in preferences when one is present. Otherwise it fetches one, telling
     * FetchUUID whether a user is signed in, and sends the data on success. A failed fetch sends
     * nothing.
     */
    private void updateUUIDAndSendPersonalisedData() {
        String uuidRef = Util.getStringPrefrences(mContext, "prefernce_uuid");
        if (!TextUtils.isEmpty(uuidRef)) {
            sendPersonalisedData(uuidRef);
        } else {
            FetchUUID fetchUUID = new FetchUUID(mContext, TILSDKSSOManager.getInstance().getCurrentUserDetails() != null);
            fetchUUID.fetchUUID(new OnFetchUUIDSuccess() {
                @Override
                public void updateUUID(String uuid) {
                    sendPersonalisedData(uuid);
                }

                @Override
                public void fetchUUIDFailed() {

                }
            });
        }
    }

    /**
     * Lists remembered from layout responses, which onAutoRefresh walks to refresh their data in
     * place. This class only ever adds to it.
     */
    private HashSet<HomeNewsItemList> autoRefreshDataSet = new HashSet<>();
    /**
     * Outstanding auto-refresh fetches. It is kept apart from urls, so refresh completions decide
     * when the adapter is notified and never drive the superclass hand-off in handleResponse.
     */
    private HashSet<String> autoRefrshUrls;

    /**
     * Refetches data for every remembered list using the same template rules as the first load.
     * Only the first section item is refreshed, dashboard templates use a database-backed POST,
     * and other templates use a GET when a URL exists. A stored model is replaced only by a
     * non-null result, so a failed fetch keeps the previous data.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        refreshTopAdView();
        // A one-element array so that the anonymous callbacks can change it. It stops a second
        // notifyDataSetChanged if the set becomes empty again after the first notify.
        final boolean[] isNotifyCalled = {false};
        // With urls cleared, each refresh response handled by fetchDUData finds urls empty and
        // calls hideProgessBar.
        urls.clear();
        autoRefrshUrls.clear();
        // Example: two lists with URLs A and B give {A, B}. A returns and leaves {B} with no
        // notify, then B returns, empties the set and notifies the adapter once.
        for (final HomeNewsItemList homeNewsItemList : autoRefreshDataSet) {
            if (homeNewsItemList != null) {
                final ArrayList<SectionItem> sectionItemsList = homeNewsItemList.getSectionItems();
                if (sectionItemsList != null && sectionItemsList.size() > 0) /*Fetch And Add Data. */ {
                    for (final SectionItem sectionItem : sectionItemsList) {
                        if ("VisitedStocks".equalsIgnoreCase(sectionItem.getTemplate())) {
                            sectionItem.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());
                            autoRefrshUrls.add(sectionItem.getDefaultUrl());
                            DBAdapter.getInstance().getDashboardData(mContext, DBConstants.LAST_VISITED_STOCKS_URI, new OnCursorFetchListener() {
                                @Override
                                public void onQueryFailed() {
                                    // A failed query only drops the dashboard URL from tracking.
                                    // That section keeps its earlier data, and this path makes no
                                    // adapter notify call.
                                    autoRefrshUrls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                                }

                                @Override
                                public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> cursor) {
                                    fetchDUData(sectionItem.getDefaultUrl(), getClassNameOnTempelate(sectionItem.getTemplate()), mainJson, new Interfaces.OnDUDataLoaded() {
                                        @Override
                                        public void onDUDataLoaded(Object dataModel) {

                                            // A null model means the fetch failed, so the previous
                                            // data stays. Database rows are attached only when
                                            // some exist and the model is a Dashboard.
                                            if (dataModel != null) {
                                                if (cursor != null && cursor.size() > 0) {
                                                    if (dataModel instanceof Dashboard) {
                                                        Dashboard dashboard = (Dashboard) dataModel;
                                                        dashboard.dashboardModel = cursor;
                                                        sectionItem.setData(dashboard);
                                                    } else {
                                                        sectionItem.setData(dataModel);
                                                    }
                                                } else {
                                                    sectionItem.setData(dataModel);
                                                }
                                            }
                                            autoRefrshUrls.remove(sectionItem.getDefaultUrl());
                                            // The adapter is notified once, when the last tracked
                                            // fetch completes and an adapter exists.
                                            if (autoRefrshUrls.size() == 0 && HomeMultiListWrapperView.this.mMultiItemRowAdapter != null && !isNotifyCalled[0]) {
                                                mMultiItemRowAdapter.notifyDataSetChanged();
                                                isNotifyCalled[0] = true;
                                            }
                                        }
                                    });
                                }
                            }, 10, true);
                        } else if ("OfflineWatchlist".equalsIgnoreCase(sectionItem.getTemplate())) {
                            sectionItem.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());
                            autoRefrshUrls.add(sectionItem.getDefaultUrl());
                            DBAdapter.getInstance().getDashboardData(mContext, DBConstants.ET_DASHBOARD_URI, new OnCursorFetchListener() {
                                @Override
                                public void onQueryFailed() {
                                    autoRefrshUrls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                                }

                                @Override
                                public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> cursor) {
                                    fetchDUData(sectionItem.getDefaultUrl(), getClassNameOnTempelate(sectionItem.getTemplate()), mainJson, new Interfaces.OnDUDataLoaded() {
                                        @Override
                                        public void onDUDataLoaded(Object dataModel) {
                                            if (dataModel != null) {
                                                if (cursor != null && cursor.size() > 0) {
                                                    if (dataModel instanceof Dashboard) {
                                                        Dashboard dashboard = (Dashboard) dataModel;
                                                        dashboard.dashboardModel = cursor;
                                                        sectionItem.setData(dashboard);
                                                    } else {
                                                        sectionItem.setData(dataModel);
                                                    }
                                                } else {
                                                    sectionItem.setData(dataModel);
                                                }
                                            }

                                            autoRefrshUrls.remove(sectionItem.getDefaultUrl());
                                            if (autoRefrshUrls.size() == 0 && HomeMultiListWrapperView.this.mMultiItemRowAdapter != null && !isNotifyCalled[0]) {
                                                isNotifyCalled[0] = true;
                                                mMultiItemRowAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            }, 10, true);
                        } else if (TextUtils.isEmpty(sectionItem.getDefaultUrl())) {
                        } else {
                            // A section with no URL is neither tracked nor fetched, so it cannot
                            // hold back the notify.
                            autoRefrshUrls.add(sectionItem.getDefaultUrl());
                            fetchDUData(sectionItem.getDefaultUrl(), getClassNameOnTempelate(sectionItem.getTemplate()), new Interfaces.OnDUDataLoaded() {
                                @Override
                                public void onDUDataLoaded(Object dataModel) {
                                    if (dataModel != null) {
                                        sectionItem.setData(dataModel);
                                    }
                                    autoRefrshUrls.remove(sectionItem.getDefaultUrl());
                                    if (autoRefrshUrls.size() == 0 && HomeMultiListWrapperView.this.mMultiItemRowAdapter != null && !isNotifyCalled[0]) {
                                        isNotifyCalled[0] = true;
                                        mMultiItemRowAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                        // only the first section item is refreshed
                        break;
                    }
                } else /*Fetch And Add Data. */ {
                    // Unlike the first load, a list-level VisitedStocks template is refreshed here
                    // through the last-visited database POST.
                    if ("VisitedStocks".equalsIgnoreCase(homeNewsItemList.getTemplateName())) {
                        homeNewsItemList.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());
                        autoRefrshUrls.add(homeNewsItemList.getDefaultUrl());
                        DBAdapter.getInstance().getDashboardData(mContext, DBConstants.LAST_VISITED_STOCKS_URI, new OnCursorFetchListener() {
                            @Override
                            public void onQueryFailed() {
                                autoRefrshUrls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                            }

                            @Override
                            public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> cursor) {
                                fetchDUData(homeNewsItemList.getDefaultUrl(), getClassNameOnTempelate(homeNewsItemList.getTemplateName()), mainJson, new Interfaces.OnDUDataLoaded() {
                                    @Override
                                    public void onDUDataLoaded(Object dataModel) {

                                        if (dataModel != null) {
                                            if (cursor != null && cursor.size() > 0) {
                                                if (dataModel instanceof Dashboard) {
                                                    Dashboard dashboard = (Dashboard) dataModel;
                                                    dashboard.dashboardModel = cursor;
                                                    homeNewsItemList.setData(dashboard);
                                                } else {
                                                    homeNewsItemList.setData(dataModel);
                                                }
                                            } else {
                                                homeNewsItemList.setData(dataModel);
                                            }
                                        }
                                        autoRefrshUrls.remove(homeNewsItemList.getDefaultUrl());
                                        if (autoRefrshUrls.size() == 0 && HomeMultiListWrapperView.this.mMultiItemRowAdapter != null && !isNotifyCalled[0]) {
                                            isNotifyCalled[0] = true;
                                            mMultiItemRowAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }, 10, true);
                    } else if ("OfflineWatchlist".equalsIgnoreCase(homeNewsItemList.getTemplateName())) {
                        // A list-level watchlist is refreshed from the watchlist table, and its
                        // URL is again replaced with the dashboard URL.
                        homeNewsItemList.setDefaultUrl(RootFeedManager.getInstance().getDashBoardUrl());

                        autoRefrshUrls.add(homeNewsItemList.getDefaultUrl());
                        DBAdapter.getInstance().getDashboardData(mContext, DBConstants.ET_DASHBOARD_URI, new OnCursorFetchListener() {
                            @Override
                            public void onQueryFailed() {
                                autoRefrshUrls.remove(RootFeedManager.getInstance().getDashBoardUrl());
                            }

                            @Override
                            public void onQuerySuccess(final JSONObject mainJson, final ArrayList<DBDashboardModel> cursor) {
                                fetchDUData(homeNewsItemList.getDefaultUrl(), getClassNameOnTempelate(homeNewsItemList.getTemplateName()), mainJson, new Interfaces.OnDUDataLoaded() {
                                    @Override
                                    public void onDUDataLoaded(Object dataModel) {
                                        if (dataModel != null) {
                                            if (cursor != null && cursor.size() > 0) {
                                                if (dataModel instanceof Dashboard) {
                                                    Dashboard dashboard = (Dashboard) dataModel;
                                                    dashboard.dashboardModel = cursor;
                                                    homeNewsItemList.setData(dashboard);
                                                } else {
                                                    homeNewsItemList.setData(dataModel);
                                                }
                                            } else {
                                                homeNewsItemList.setData(dataModel);
                                            }
                                        }
                                        autoRefrshUrls.remove(homeNewsItemList.getDefaultUrl());
                                        if (autoRefrshUrls.size() == 0 && HomeMultiListWrapperView.this.mMultiItemRowAdapter != null && !isNotifyCalled[0]) {
                                            isNotifyCalled[0] = true;
                                            mMultiItemRowAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }, 10, true);
                    } else if (TextUtils.isEmpty(homeNewsItemList.getDefaultUrl())) {
                    } else {
                        // A plain list with a URL is refetched by GET. Its data changes only when
                        // the result is non-null.
                        autoRefrshUrls.add(homeNewsItemList.getDefaultUrl());
                        fetchDUData(homeNewsItemList.getDefaultUrl(), getClassNameOnTempelate(homeNewsItemList.getTemplateName()), new Interfaces.OnDUDataLoaded() {
                            @Override
                            public void onDUDataLoaded(Object dataModel) {
                                if (dataModel != null) {
                                    homeNewsItemList.setData(dataModel);
                                }
                                autoRefrshUrls.remove(homeNewsItemList.getDefaultUrl());
                                if (autoRefrshUrls.size() == 0 && HomeMultiListWrapperView.this.mMultiItemRowAdapter != null && !isNotifyCalled[0]) {
                                    isNotifyCalled[0] = true;
                                    mMultiItemRowAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * URLs already passed to the superclass's requestData, used to drop duplicate requests.
     */
    private HashSet<String> requestUrls;

    /**
     * Forwards each URL at most once until a load-more call clears the set. Example:
     * requestData(u, false, …) twice sends u once, and a later requestData(u, true, …) clears the
     * set and sends it again.
     */
    @Override
    protected void requestData(String url, boolean loadMore, boolean loader, boolean fromRefresh, boolean isAlwaysRequest, boolean isActual) {

        if (loadMore) {
            requestUrls.clear();
        }
        if (!requestUrls.contains(url)) {
            requestUrls.add(url);
            super.requestData(url, loadMore, loader, fromRefresh, isAlwaysRequest, isActual);
        }
    }

    /**
     * Only a HomeBenchmarksModel with a non-null market status changes the global live flag. Every
     * other model, and a null status object, leaves the flag untouched.
     */
    private void updateMarketStatus(Object object) {
        if (object != null) {
            if (object instanceof HomeBenchmarksModel) {
                HomeBenchmarksModel homeBenchmarksModel = (HomeBenchmarksModel) object;
                if (homeBenchmarksModel.getMarketStatus() != null) {
                    String status = homeBenchmarksModel.getMarketStatus().getCurrentMarketStatus();
                    // 'Live' in any letter case gives true. A null, empty or different status
                    // string gives false.
                    ETMarketApplication.isMarketLive = !TextUtils.isEmpty(status) && "Live".equalsIgnoreCase(status);
                }
            }
        }
    }

    /**
     * POST variant of fetchDUData, used for dashboard templates, that sends jsonObject as the
     * body. Tracking in urls, the 'API_TAG' tag and the null model on error match the GET version,
     * but errors are not logged here.
     */
    public void fetchDUData(final String finalUrl, Class<?> cls, JSONObject jsonObject, final Interfaces.OnDUDataLoaded onDUDataLoaded) {
        final FeedParams feedParams = new FeedParams(finalUrl, cls,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        updateMarketStatus(response);
                        urls.remove(finalUrl);
                        if (urls.size() == 0) {
                            hideProgessBar();
                        }
                        onDUDataLoaded.onDUDataLoaded(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                urls.remove(finalUrl);
                if (urls.size() == 0) {
                    hideProgessBar();
                }
                onDUDataLoaded.onDUDataLoaded(null);
            }
        }
        );
        feedParams.setMethod(Request.Method.POST);
        feedParams.setPostBody(jsonObject);
        feedParams.isToBeRefreshed(true);
        feedParams.setTag("API_TAG");
        FeedManager.getInstance().queueJob(feedParams);
    }


    /**
     * Section-specific constructor. It creates the same three URL sets as the plain constructor,
     * because those fields are not initialised where they are declared.
     */
    public HomeMultiListWrapperView(Context context, SectionItem sectionItem, Class<?> zClass) {
        super(context, sectionItem, zClass);
        autoRefrshUrls = new HashSet<String>();
        urls = new HashSet<String>();
        requestUrls = new HashSet<String>();

    }
}
