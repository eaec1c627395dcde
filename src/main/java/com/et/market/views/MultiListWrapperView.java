/*
 * Shows a scrollable list of feed-driven rows for one section. It fetches the section URL through
 * FeedManager, turns the parsed response into a list of AdapterParams (each pairs a data object
 * with an item view chosen by template) and hands that list to a MultiItemListView adapter.
 * requestData starts each load, and its success listener reaches loadData either directly or after
 * extra per-item fetches; loadData then calls populateListView or populateListViewForPagination,
 * which both go through prepareAdapterParams and addNewsObject. mArrListAdapterParam is shared by
 * loading, pagination, tab switches, the top ad row and ad removal, and every change to it is
 * followed by refreshItems or a notify call. Setting mMultiItemRowAdapter to null marks the next
 * population as a fresh start: ad state is reset and a new adapter is built.
 */
package com.et.market.views;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.ResponseNotModifiedListener;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.models.NewsItems;
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView;
import com.et.market.constants.UrlConstants;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.HomeNewsItemsNew;
import com.et.market.models.MultiNewsItemNew;
import com.et.market.models.NewsItemArrayListModelNew;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.NewsItemNew;
import com.et.market.models.NewsItemsNew;
import com.et.market.models.NotificationHubModel;
import com.et.market.models.PaginationNew;
import com.et.market.models.SectionItem;
import com.et.market.util.DfpAdUtil;
import com.et.market.util.ScrollAnalyticsTracker;
import com.et.market.util.TemplateUtil;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.Home52WeeksLowView;
import com.et.market.views.itemviews.HomeAudioVideoItemView;
import com.et.market.views.itemviews.HomeBenchmarksView;
import com.et.market.views.itemviews.HomeCommodityMCXItemView;
import com.et.market.views.itemviews.HomeCryptoCornerView;
import com.et.market.views.itemviews.HomeETFViewNew;
import com.et.market.views.itemviews.HomeForexItemView;
import com.et.market.views.itemviews.HomeGainersItemView;
import com.et.market.views.itemviews.HomeIPOSItemView;
import com.et.market.views.itemviews.HomeIndiciesItemView;
import com.et.market.views.itemviews.HomeLastVisitedItemView;
import com.et.market.views.itemviews.HomeMarketNewsAndRecos;
import com.et.market.views.itemviews.HomeMultiMediaView;
import com.et.market.views.itemviews.HomeMutualFundViewNew;
import com.et.market.views.itemviews.HomeOfflineWatchListItemView;
import com.et.market.views.itemviews.HomePodcastView;
import com.et.market.views.itemviews.HomeTechnicalSignalView;
import com.et.market.views.itemviews.HomeTopNewsView;
import com.et.market.views.itemviews.HomeUpcomingItemView;
import com.et.market.views.itemviews.StockScreenerListingView;
import com.et.market.views.itemviews.TopicalItemView;
import com.et.market.views.itemviews.TrendingStocksItemView;
import com.et.market.volley.VolleyUtils;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemListView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.OnPullToRefreshListener;
import com.obbenor.recyclerview.ScrollAnalyticsListener;
import com.ixvevel.colombia.android.service.ColombiaAdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fields mSectionItem, mNavigationControl, mInflater, progressTimer and startTimer, and the
 * top-ad and foreground/background hooks, are used here but not declared, so they come from
 * AutoRefreshBaseViewNew. This view also listens to its own rows: tab selection from
 * TabbedHeaderItemView, clicks on the retry button, touches on the RecyclerView, and scroll-depth
 * callbacks from the list view.
 */
public class MultiListWrapperView extends AutoRefreshBaseViewNew
        implements TabbedHeaderItemView.OnTabbedItemSelectedListener, View.OnClickListener, View.OnTouchListener,
        ScrollAnalyticsListener {

    /**
     * Last page requested through load more; 0 means the first page. showErrorView uses it to
     * choose between the inline error panel (0) and a snackbar (above 0), and onPullToRefresh
     * resets it to 0.
     */
    protected int currentPage;
    protected View viewReference = null;
    /**
     * Scratch holder for the most recently built row; it is overwritten on every add and is only
     * meaningful right after it is assigned.
     */
    protected AdapterParams mAdapterParam;
    protected String mScreenTitle, mUrl;
    protected MultiItemListView mMultiItemListView;
    protected MultiItemRowAdapter mMultiItemRowAdapter;
    protected BusinessObjectNew mBusinessObject;
    /**
     * Rows in display order. This list is passed to the adapter in initMultiListAdapter, and each
     * place that edits it afterwards calls refreshItems or a notify method so the screen follows.
     */
    protected ArrayList<AdapterParams> mArrListAdapterParam;
    /**
     * Items with the PrimePlus, News, web or Slide template, gathered in addNewsObject. Each
     * NewsItemNew row is given this same collection through setNewsCollection.
     */
    protected ArrayList<BusinessObjectNew> mArrayListNewsWebSlideItem;
    /**
     * Total page count from the feed's pagination data; -1 means not yet known. While it stays -1,
     * onLoadMoreData disables load more for any positive page number.
     */
    protected int mTotalPages = -1;
    protected ViewGroup mListContainer;
    protected Context mContext;
    protected ProgressBar list_progressBar;
    /**
     * Set to true at the start of loadData, that is, once a response has been handed on for
     * display.
     */
    protected boolean isRequestDataCompleted;
    protected ColombiaAdManager defaultAdManager;
    protected DfpAdUtil dfpAdUtil;
    protected View dummy_view_select_photos;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;
    private ScrollAnalyticsTracker trackingBus;
    /**
     * Class the main feed is parsed into by requestData. It decides which response types reach
     * loadData, and loadData only reads NewsItemListModel, NotificationHubModel and
     * HomeNewsItemsNew.
     */
    private Class<?> mModelClass;
    /**
     * Chooses the notification-hub pagination URL builder in onLoadMoreData.
     */
    private boolean isNotificationHub = false;
    /**
     * Object that setNewData repopulates from when it is non-null.
     */
    private BusinessObjectNew cachedObject;
    /**
     * Creates item views by ViewTemplate and carries the ad manager and ad counters used by ad
     * rows; see getItemView and prepareAdapterParams.
     */
    private TemplateUtil mTemplateUtil;
    private int mTaskId;
    /**
     * Reused by every call to setTopAdAdapterParam, so the top ad row keeps a single view instance
     * across refreshes.
     */
    private AdItemView adItemView;
    private TextView tvHashKeyStatus;
    private View parentHashKeyStatus;
    private ProgressBar progressHashKeyStatus;

    private LinearLayout llNoInternet;
    private TextView tvErrorMessage;
    private TextView tvErrorSubHeading;
    private TextView tvErrorMsgDetailText;
    private Button buttonTryAgain;
    private ImageView errorIcon;
    /**
     * Number of items finished in handlePersonalizeSectionOfNews. requestData resets it to 0
     * before each fetch.
     */
    private int counter;

    /**
     * Sets only mContext. The layout, the list view, the rows list and mTemplateUtil stay null, so
     * the loading methods depend on the other constructor.
     */
    public MultiListWrapperView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Builds the whole view: ad helpers, the TemplateUtil, the inflated layout, the list view and
     * the error panel. Any sectionItem has to be applied first, because initView reads mUrl.
     */
    public MultiListWrapperView(Context context, SectionItem sectionItem, Class<?> modelClass) {
        super(context);

        // setSection fills mSectionItem, mScreenTitle and mUrl. When sectionItem is null, mUrl
        // stays null and initView issues no request.
        if (sectionItem != null)
            setSection(sectionItem);

        defaultAdManager = ColombiaAdManager.create(context);
        dfpAdUtil = new DfpAdUtil();
        mContext = context;
        mModelClass = modelClass;
        mTemplateUtil = new TemplateUtil(context, new TemplateUtil.OnAdProcessListner() {
            @Override
            public void onAdSuccess(int position) {
                // When an ad finishes loading at a row position, only that row is redrawn. The
                // adapter can still be null if this happens before the first population.
                if (mMultiItemRowAdapter != null)
                    mMultiItemRowAdapter.notifyItemChanged(position);
            }

            @Override
            public void onAdFailed() {
            }
        });
        // The same ad manager and DfpAdUtil instances are later reset in prepareAdapterParams
        // whenever a fresh adapter is about to be built.
        mTemplateUtil.setAdManager(defaultAdManager);
        mTemplateUtil.setDfpAdUtil(dfpAdUtil);
        mTaskId = context.hashCode();
        // Because attachToRoot is true, inflate returns the root, so viewReference is this view
        // and the findViewById calls below search the inflated children.
        viewReference = mInflater.inflate(R.layout.view_wrapper_multi_list, this, true);
        mListContainer = viewReference.findViewById(R.id.list_container);
        list_progressBar = viewReference.findViewById(R.id.list_progressBar);
        tvHashKeyStatus = viewReference.findViewById(R.id.hashcode_update_status);
        parentHashKeyStatus = viewReference.findViewById(R.id.hashcode_parent_container);
        progressHashKeyStatus = viewReference.findViewById(R.id.hashcode_progress_bar);
        // The list view is created in code and is only placed into mListContainer by
        // initMultiListAdapter. Until the first population, the container shows whatever the
        // layout defines.
        mMultiItemListView = new MultiItemListView(mContext);

        // The impression flag comes from an overridable hook, and this view is registered to
        // receive the sendAnalytics scroll-depth callbacks.
        mMultiItemListView.initAnalytics(enableImpressionAnalytics(), this);
        // Touches on the RecyclerView are forwarded through onTouch to the hosting BaseActivity.
        mMultiItemListView.getRecyclerView().setOnTouchListener(this);
        // Exceptions reported by the list view through this listener are ignored here.
        mMultiItemListView.setOnCrashObservedListener(new MultiItemListView.OnCrashObservedListener() {
            @Override
            public void onCrashObserved(Exception e) {
            }
        });
        dummy_view_select_photos = viewReference.findViewById(R.id.dummy_view_select_photos);

        // The error panel starts hidden. requestData hides it again before each fetch, and
        // showErrorView reveals it.
        llNoInternet = viewReference.findViewById(R.id.layout_no_internet);
        llNoInternet.setVisibility(GONE);
        tvErrorMessage = viewReference.findViewById(R.id.tv_no_internet_heading);
        tvErrorSubHeading = viewReference.findViewById(R.id.tv_no_internet_sub_heading);
        tvErrorMsgDetailText = viewReference.findViewById(R.id.tv_no_internet_msg);

        // Heading, subheading and detail text each get a different weight of the same font family.
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvErrorMessage);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvErrorSubHeading);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvErrorMsgDetailText);

        // Its click reaches onClick, which repeats the first load as a forced request.
        buttonTryAgain = viewReference.findViewById(R.id.btn_try_again);
        buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
        buttonTryAgain.setOnClickListener(this);
        errorIcon = viewReference.findViewById(R.id.iv_error_icon);

        // Created empty here so loadData and prepareAdapterParams can read and clear them before
        // any data arrives.
        mArrListAdapterParam = new ArrayList<AdapterParams>();
        mArrayListNewsWebSlideItem = new ArrayList<BusinessObjectNew>();
    }

    /**
     * Builds the one-column row that onPagination appends while a page loads. Its isLoadMore flag
     * is how loadData and the pagination error path find and remove it.
     */
    public static AdapterParams getLoadMoreAdapterParam(Context context) {
        BaseItemViewNew baseViewNew;
        baseViewNew = new LoadMoreView(context);

        AdapterParams adapterParam = new AdapterParams(context.getString(R.string.loading_scripts), baseViewNew);
        adapterParam.setLoadMore(true);
        adapterParam.setNumCols(1);
        return adapterParam;
    }

    /**
     * Hook that enables impression analytics in MultiItemListView; false by default.
     */
    protected boolean enableImpressionAnalytics() {

        return false;
    }

    /**
     * Hook passed to setAdapter in initMultiListAdapter; false by default.
     */
    protected boolean isStickyRequired() {
        return false;
    }

    /**
     * Adds one one-column row at the end of the list for a home widget. Unlike addNewsObject, it
     * does not ask getNumColumn.
     */
    private void addToAdapterParam(HomeNewsItemList homeNewsItemList, BaseItemViewNew baseItemView) {
        mAdapterParam = new AdapterParams(homeNewsItemList, baseItemView);
        mAdapterParam.setNumCols(1);
        mArrListAdapterParam.add(mAdapterParam);
    }

    public void hideProgessBar() {

        // Null check for views built by the context-only constructor, which never finds the
        // progress bar.
        if (list_progressBar != null) {
            list_progressBar.setVisibility(View.GONE);
        }
    }

    public void isNotificationHub(boolean isNotificationHub) {

        this.isNotificationHub = isNotificationHub;
    }

    /**
     * Calls the superclass initView directly, skipping this class's override, so no feed request
     * is made.
     */
    public void initMarketStatus() {
        super.initView();
    }

    @Override
    public void initView() {
        // First load: forced, not paginated, with the full-screen loader. retryInternet is true,
        // so when offline the error panel appears instead of a request.
        if (!TextUtils.isEmpty(mUrl))
            requestData(mUrl, true, false, true, false, true);
    }

    /**
     * Populates the list from a parsed feed response.
     */
    private void loadData(Object response, boolean isForceRefresh, boolean isPagination, boolean showLoader, boolean skipAdItems) {
        // Calls setGAValues for forced refreshes and for later pages of the News template, unless
        // skipAdItems is set. Whenever skipAdItems is false this reads mSectionItem.getTemplate(),
        // so a section must have been set.
        if (!skipAdItems && (("News".equals(mSectionItem.getTemplate()) && currentPage > 0)
                || isForceRefresh)) {
            setGAValues(isForceRefresh);
        }

        // Marks the request as completed whatever the outcome below.
        isRequestDataCompleted = true;
        int numColumn = 0;

        // If the last row is the load-more placeholder, its index becomes the start index later
        // given to notifyItemsInserted. Example: 20 rows with the placeholder last give numColumn
        // 19; removing it leaves 19 rows, and new rows are appended from index 19.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(mArrListAdapterParam.size() - 1).isLoadMore()) {
            numColumn = mArrListAdapterParam.size() - 1;
            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
        }

        // Removes any other load-more rows. The loop walks backwards so each removal does not
        // shift rows it has not yet checked.
        for (int i = mArrListAdapterParam.size() - 1; i >= 0; i--) {
            if (mArrListAdapterParam.get(i).isLoadMore()) {
                mArrListAdapterParam.remove(i);
            }
        }

        // Each response type contributes differently: NewsItemListModel adds its news list,
        // NotificationHubModel adds itself as one object, and HomeNewsItemsNew adds its home
        // items. A null response or any other type leaves the list empty and leads to the else
        // branch.
        ArrayList objects = new ArrayList();
        if (response != null) {

            if (response instanceof NewsItemListModel) {
                NewsItemListModel newsItem = (NewsItemListModel) response;

                if (newsItem.getNewsList() != null && newsItem.getNewsList().size() > 0) {
                    objects.addAll(newsItem.getNewsList());
                }
            } else if (response instanceof NotificationHubModel) {
                NotificationHubModel notificationHub = (NotificationHubModel) response;
                if (notificationHub.getArrlistItem() != null) {
                    objects.add(notificationHub);
                }
            } else if (response instanceof HomeNewsItemsNew) {
                HomeNewsItemsNew homeNewsItems = (HomeNewsItemsNew) response;
                if (homeNewsItems.getHomeNewsItem() != null && homeNewsItems.getHomeNewsItem().size() > 0) {
                    objects.addAll(homeNewsItems.getHomeNewsItem());
                }
            }
        }

        if (objects.size() > 0) {
            // Ends the list view's load-more state before the new rows are added.
            if (isPagination) {
                mMultiItemListView.onLoadMoreCompleted();
            }

            // A forced refresh drops all rows and the adapter. With the adapter null,
            // prepareAdapterParams resets ad state and populateListView builds a new adapter.
            if (isForceRefresh) {
                mArrListAdapterParam.clear();
                mArrayListNewsWebSlideItem.clear();
                mMultiItemRowAdapter = null;
            }
            // The page total is read only from the first non-empty response after it was unknown,
            // so later pages do not change it.
            if (mTotalPages == -1)
                setTotalPages(response);

            // Every collected object is cast to BusinessObjectNew. Pagination appends rows and
            // notifies only the new range; otherwise each object goes through populateListView,
            // which refreshes the whole adapter.
            for (Object businessObject : objects) {
                if (isPagination) {
                    populateListViewForPagination((BusinessObjectNew) businessObject, numColumn);
                } else {
                    populateListView((BusinessObjectNew) businessObject, skipAdItems);
                }
            }

            // Ends any pull-to-refresh spinner once all objects have been turned into rows.
            if (mMultiItemListView != null)
                mMultiItemListView.onRefreshCompleted();

        } else {
            // For an empty first page, the "no content" panel (isError false) appears only when no
            // rows exist, so rows already shown are kept. For an empty next page, load more is
            // ended and the adapter refreshed so the removed placeholder disappears.
            if (!isPagination) {
                if (mArrListAdapterParam == null || mArrListAdapterParam.size() <= 0) {
                    showErrorView(false);
                    fireErrorEvent();
                }
            } else {
                mMultiItemListView.onLoadMoreCompleted();
                mMultiItemRowAdapter.refreshItems();
            }

        }
    }

    private void fireErrorEvent() {
        // Builds a label from the section's GA value and the parent section of the navigation
        // control, when that control is present.
        if (mSectionItem != null) {
            String label = mSectionItem.getGA();
            if (mNavigationControl != null)
                label = label + "/" + mNavigationControl.getParentSection();
        }
    }

    /**
     * Returns the item's own section name, or else the current section's name. The fallback needs
     * getSection() to be non-null.
     */
    private String getSectionName(NewsItemsNew newsItems) {
        if (!TextUtils.isEmpty(newsItems.getSectionName())) {
            return newsItems.getSectionName();
        }
        return getSection().getName();
    }

    /**
     * Fetches the dust URL in the background and stores the parsed items in the application
     * instance under that same URL. It does not touch the list, and errors are ignored.
     */
    private void loadDust(final String dustUrl) {
        FeedParams feedParams = new FeedParams(dustUrl, MultiNewsItemNew.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof MultiNewsItemNew) {
                    MultiNewsItemNew multiNewsItem = (MultiNewsItemNew) response;
                    ETMarketApplication.getInstance().addNewsItems(dustUrl, (ArrayList) multiNewsItem.getArrlistItem());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Unlike the main feed in requestData, which uses isToBeRefreshed(true), this request is
        // queued with isToBeRefreshed(false) and caching turned on.
        feedParams.isToBeRefreshed(false);
        feedParams.setShouldCache(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void removeAllData() {
        // Performs the same reset as a forced refresh in loadData, without issuing a request.
        if (mArrListAdapterParam != null) {
            mArrListAdapterParam.clear();
        }
        if (mArrayListNewsWebSlideItem != null) {
            mArrayListNewsWebSlideItem.clear();
        }
        mMultiItemRowAdapter = null;
    }

    protected void requestData(String url, final boolean isForce, final boolean isPagination,
                               final boolean showLoader, boolean showLayoutOnError, boolean retryInternet) {
        // When offline and showLayoutOnError is set (pull to refresh, retry), only the refresh
        // spinner ends and the current rows stay. When offline and only retryInternet is set
        // (initView), the error panel is shown. When both are false, as for pagination, the
        // request is queued anyway.
        if (!Utils.hasInternetAccess(mContext) && showLayoutOnError) {
            if (mMultiItemListView != null)
                mMultiItemListView.onRefreshCompleted();
            return;
        }
        if (!Utils.hasInternetAccess(mContext) && retryInternet) {
            showErrorView(true);
            hideProgessBar();
            return;
        }

        // Must be reset before the response arrives, because handlePersonalizeSectionOfNews
        // compares this counter with the item count of this response.
        counter = 0;

        // Clears an error panel left by an earlier attempt, so a new load starts without it.
        llNoInternet.setVisibility(GONE);

        // The full-screen loader is only for non-paginated loads that ask for it. Pagination shows
        // its placeholder row instead.
        if (!isPagination && showLoader)
            showProgessBar();

        FeedParams feedParams = new FeedParams(url,
                mModelClass, new com.android.volley.Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                // The loader is hidden on every response except HomeNewsItemsNew; for that type,
                // hiding it is left to the handling that follows.
                if (!(response instanceof HomeNewsItemsNew)) {
                    hideProgessBar();
                }

                // A non-empty NewsItemListModel goes through handlePersonalizeSectionOfNews, and a
                // non-empty HomeNewsItemsNew through the overridable handleMarketHomeSection.
                // Everything else, including empty lists and null, goes straight to loadData,
                // which shows the empty state or ends load more.
                if (response != null && response instanceof NewsItemListModel) {
                    NewsItemListModel newsItem = (NewsItemListModel) response;
                    if (newsItem.getNewsList() != null && newsItem.getNewsList().size() > 0) {
                        handlePersonalizeSectionOfNews(response, isForce, isPagination, showLoader);
                        return;
                    }
                } else if (response != null && response instanceof HomeNewsItemsNew) {
                    HomeNewsItemsNew homeNewsItems = (HomeNewsItemsNew) response;
                    if (homeNewsItems.getHomeNewsItem() != null && homeNewsItems.getHomeNewsItem().size() > 0) {
                        handleMarketHomeSection(response, isForce, isPagination, showLoader);
                        return;
                    }
                }

                loadData(response, isForce, isPagination, showLoader, false);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a failed first-page or refresh load stops the progress timer; a failed page
                // fetch leaves it alone.
                if (!isPagination) {
                    startTimer = false;
                    if (progressTimer != null)
                        progressTimer.onStartTimer(false, "");
                }

                if (mMultiItemListView != null)
                    mMultiItemListView.onRefreshCompleted();
                // Hides the status strip, stops the loader and shows the error panel when there is
                // nothing on screen to keep.
                setHashkeyStatus(false);
                hideProgessBar();
                if (mArrListAdapterParam == null || mArrListAdapterParam.size() <= 0) {
                    showErrorView(true);
                }

                // A failed page fetch removes the last row, which is the placeholder added by
                // onPagination, and ends load more. About 100 ms later the list view is told the
                // load failed. The adapter exists here, because load more is only wired in
                // initMultiListAdapter.
                if (isPagination) {
                    if (mArrListAdapterParam.size() > 0) {
                        mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                        mMultiItemListView.onLoadMoreCompleted();
                    }
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMultiItemListView.onLoadMoreFailed();
                        }
                    }, 100);

                    mMultiItemRowAdapter.refreshItems();
                }
                // If the first load never built an adapter, the panel is shown with isError true,
                // and fireErrorEvent runs.
                if (mMultiItemRowAdapter == null && !isPagination) {
                    showErrorView(true);
                    fireErrorEvent();
                }
            }
        }, new ResponseNotModifiedListener<Object>() {
            // A not-modified reply is ignored, so the current rows stay as they are.
            @Override
            public void onResponseNotModified(Object response) {
            }
        }
        );
        feedParams.isToBeRefreshed(true);

        // Passes the section's update time to the feed request when the section provides one.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getSection_upd()))
            feedParams.setUpdTime(mSectionItem.getSection_upd());
        // This tag is what onPullToRefresh passes to cancelPendingRequests before issuing a new
        // main-feed request.
        feedParams.setTag("API_TAG");
        FeedManager.getInstance().
                queueJob(feedParams);

    }

    /**
     * Each item counts once toward counter, and loadData runs only when counter equals the item
     * count. Items whose uuid is "1" and that have a du URL count when their extra fetch
     * finishes, whether it succeeds or fails. The others count at once.
     */
    private void handlePersonalizeSectionOfNews(final Object response, final boolean isForce, final boolean isPagination, final boolean showLoader) {
        NewsItemListModel newsItem = (NewsItemListModel) response;
        // The size is fixed before the loop, so the count check fires exactly once, on the last
        // completion. Example: three items, one with uuid "1" and a du URL. The other two count
        // during the loop (counter 2), and the fetch callback brings the count to 3 and calls
        // loadData. With no fetches, the last loop pass calls it.
        final int size = newsItem.getNewsList().size();
        for (int i = 0; i < size; i++) {
            final NewsItemsNew newsItems = newsItem.getNewsList().get(i);
            // The uuid comparison ignores case, and items with an empty du URL count at once even
            // when their uuid is "1".
            if (newsItems != null && !TextUtils.isEmpty(newsItems.getUuid()) && "1".equalsIgnoreCase(newsItems.getUuid())
                    && !TextUtils.isEmpty(newsItems.getDu())) {
                String profileUrl = newsItems.getDu();
                FeedParams feedParams = new FeedParams(profileUrl, MultiNewsItemNew.class, new com.android.volley.Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object itemResponse) {
                        if (itemResponse != null && itemResponse instanceof MultiNewsItemNew) {
                            ArrayList newsItems1 = ((MultiNewsItemNew) itemResponse).getArrlistItem();
                            // The fetched list is stored on the item inside the original response,
                            // so loadData later sees it as part of that item.
                            newsItems.setNewsItems(newsItems1);
                            counter++;
                            if (counter == size)
                                loadData(response, isForce, isPagination, showLoader, false);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    // A failed fetch still advances counter, so loadData runs with the item left
                    // without the fetched entries.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        counter++;
                        if (counter == size)
                            loadData(response, isForce, isPagination, showLoader, false);
                    }
                });
                FeedManager.getInstance().queueJob(feedParams);
            } else {
                counter++;
                if (counter == size)
                    loadData(response, isForce, isPagination, showLoader, false);
            }
        }
    }

    /**
     * Hook for home-style responses; by default it passes the response straight to loadData.
     * Subclasses can intercept it, for example to hide the loader that requestData leaves visible
     * for this type.
     */
    protected void handleMarketHomeSection(Object response, boolean isForce, boolean isPagination, boolean showLoader) {
        loadData(response, isForce, isPagination, showLoader, false);
    }

    // Hooks for prime templates, handled by subclasses
    protected void handlePrimeEsteemedReaders(NewsItemsNew newsItems) {
    }

    protected void handlePrimeWriters(NewsItemsNew newsItems) {
    }

    protected void handlePrimeSectionNews(NewsItemsNew newsItems) {
    }

    protected void handlePrimeTopCategories(NewsItemsNew newsItems) {
    }

    protected void handlePrimePopularWithReaders(NewsItemsNew newsItems) {
    }

    protected void handlePrimePlus(NewsItemsNew newsItems) {
    }

    protected void handlePrimeTopNews(NewsItemsNew newsItems) {
    }

    /**
     * Builds the adapter rows for the given business object.
     */
    protected void prepareAdapterParams(BusinessObjectNew businessObject, boolean skipAdItems) {

        // Recreates the lists if they are null, so the method can run before any load.
        if (mArrListAdapterParam == null)
            mArrListAdapterParam = new ArrayList<AdapterParams>();
        if (mArrayListNewsWebSlideItem == null)
            mArrayListNewsWebSlideItem = new ArrayList<BusinessObjectNew>();

        // A null adapter means a fresh population. Resetting the ad manager, the TemplateUtil
        // counter and DfpAdUtil makes ad placement start again from the top.
        if (mMultiItemRowAdapter == null) {
            defaultAdManager.reset();
            mTemplateUtil.setCounterIsToBeReset(true);

            mTemplateUtil.setAdManager(defaultAdManager);
            dfpAdUtil.reset();
        }
        // When the list is empty, refreshTopAdView places the top ad row at index 0 (while the
        // view is in the foreground) before any content rows.
        if (mArrListAdapterParam != null && mArrListAdapterParam.size() == 0) {
            refreshTopAdView();
        }

        List items = businessObject.getArrlistItem();

        // An empty item list normally shows the "no content" panel and adds nothing. NewsItemsNew
        // with the TopMutualFunds, ETAudio, ETMarkets or Readers template, and any
        // HomeNewsItemList, continue to their template handling anyway.
        if (items == null || items.size() <= 0) {
            boolean shouldNotShow = false;
            if (businessObject instanceof NewsItemsNew) {
                NewsItemsNew newsItems = (NewsItemsNew) businessObject;
                String template = newsItems.getTemplate();
                shouldNotShow = "TopMutualFunds".equalsIgnoreCase(template) || "ETAudio".equalsIgnoreCase(template)
                        || "ETMarkets".equalsIgnoreCase(template) || "Readers".equalsIgnoreCase(template);

            }
            if (businessObject instanceof HomeNewsItemList) {
                shouldNotShow = true;
            }

            if (!shouldNotShow) {
                showErrorView(false);
                return;
            }

        }


        // Home widgets are chosen by a case-insensitive match on the template name. Each branch
        // asks getItemView for a view, checks its type, wires listeners and appends one row whose
        // data is the whole HomeNewsItemList. An unknown name adds nothing.
        if (businessObject instanceof HomeNewsItemList) {
            HomeNewsItemList homeNewsItemList = (HomeNewsItemList) businessObject;
            String templateName = homeNewsItemList.getTemplateName();
            String defaultname = homeNewsItemList.getDefaultName();

            if ("topicalfeed".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.TOPICAL_FEED);
                if (baseItemViewNew != null && baseItemViewNew instanceof TopicalItemView) {
                    // getItemView already sets the navigation control, so branches without this
                    // call, such as LiveTv, still get it.
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("Benchmarks".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.BENCHMARK);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeBenchmarksView) {
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("topnews".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.TOPNEWS);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeTopNewsView) {
                    ((HomeTopNewsView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("Podcast".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.PODCAST);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomePodcastView) {
                    ((HomePodcastView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("Multimedia".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.MULTIMEDIA);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeMultiMediaView) {

                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("trendingStock".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.TRENDING_STOCKS);
                if (baseItemViewNew != null && baseItemViewNew instanceof TrendingStocksItemView) {

                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("VisitedStocks".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.LAST_VISITED_STOCKS);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeLastVisitedItemView) {

                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("OfflineWatchlist".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.OFFLINE_WATCHLIST);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeOfflineWatchListItemView) {

                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("Indices".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.INDICES);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeIndiciesItemView) {
                    ((HomeIndiciesItemView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("IPO".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.IPOS);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeIPOSItemView) {
                    ((HomeIPOSItemView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);

                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("Upcoming results".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.UPCOMING_RESULTS);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeUpcomingItemView) {

                    ((HomeUpcomingItemView) baseItemViewNew).setCategory(-148);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("52Week".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.FIFTY_TWO_WEEKS);
                if (baseItemViewNew != null && baseItemViewNew instanceof Home52WeeksLowView) {

                    ((Home52WeeksLowView) baseItemViewNew).setCategory(-147);
                    ((Home52WeeksLowView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
            } else if ("Forex".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.FOREX);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeForexItemView) {
                    ((HomeForexItemView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("Commodities".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.COMMODITY);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeCommodityMCXItemView) {
                    ((HomeCommodityMCXItemView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("LiveTv".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.LIVETV);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeAudioVideoItemView) {

                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("MutualFunds".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.MUTUALFUNDS);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeMutualFundViewNew) {

                    ((HomeMutualFundViewNew) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("MarketNews".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.MARKET_NEWS);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeMarketNewsAndRecos) {

                    ((HomeMarketNewsAndRecos) baseItemViewNew).setCategory(-149);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
            } else if ("ETF".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.ETF);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeETFViewNew) {
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    ((HomeETFViewNew) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
            } else if ("mrec".equalsIgnoreCase(templateName)) {
                // The mrec ad row is only added when RootFeedManager reports a location outside
                // the EU; otherwise the widget gets no row.
                if(!RootFeedManager.getInstance().isLocationFromEU()) {
                    BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.MREC);
                    if (baseItemViewNew != null && baseItemViewNew instanceof DfpAdView) {
                        addToAdapterParam(homeNewsItemList, baseItemViewNew);
                    }
                }
                return;
            } else if ("Stocks".equalsIgnoreCase(templateName)) {
                // The defaultName check is case-sensitive, unlike the template checks. "Screener"
                // selects the screener listing, and any other value, null included, selects the
                // gainers widget.
                if ("Screener".equals(defaultname)) {
                    BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.STOCK_SCREENER);
                    if (baseItemViewNew != null && baseItemViewNew instanceof StockScreenerListingView) {
                        ((StockScreenerListingView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                        addToAdapterParam(homeNewsItemList, baseItemViewNew);
                    }
                } else {
                    BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.GAINERS);
                    if (baseItemViewNew != null && baseItemViewNew instanceof HomeGainersItemView) {
                        ((HomeGainersItemView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                        baseItemViewNew.setNavigationControl(mNavigationControl);
                        addToAdapterParam(homeNewsItemList, baseItemViewNew);
                    }
                }
                return;
            } else if ("TechnicalSignal".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.TECHNICAL_SIGNAL);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeTechnicalSignalView) {
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else if ("cryptocurrency".equalsIgnoreCase(templateName)) {
                BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.CRYPTOCURRENCY);
                if (baseItemViewNew != null && baseItemViewNew instanceof HomeCryptoCornerView) {
                    ((HomeCryptoCornerView) baseItemViewNew).setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    baseItemViewNew.setNavigationControl(mNavigationControl);
                    addToAdapterParam(homeNewsItemList, baseItemViewNew);
                }
                return;
            } else {
                return;
            }
        }

        // From here on only NewsItemsNew objects go through template handling, and
        // non-NewsItemsNew objects go straight to addNewsObject.
        String dust = null;
        String sectionName = null;
        if (businessObject instanceof NewsItemsNew) {
            NewsItemsNew newsItems = (NewsItemsNew) businessObject;

            dust = newsItems.getDust();

            // Preloads the item's dust URL in the background so the data is stored before it is
            // needed.
            if (!TextUtils.isEmpty(dust)) {
                loadDust(dust);
            }
            sectionName = newsItems.getSectionName();

            // The News and NotToMissed templates get an optional section header row, and then a
            // tabbed header row when the item has a section list, before their news rows are
            // appended.
            if ("News".equalsIgnoreCase(newsItems.getTemplate())
                    || "NotToMissed".equalsIgnoreCase(newsItems.getTemplate())) {
                // The header row is only added when the item has a section name or a quick-read
                // URL.
                if (!TextUtils.isEmpty(newsItems.getSectionName())
                        || !TextUtils.isEmpty(newsItems.getQuickReadUrl())) {
                    BaseItemViewNew baseItemViewNew = getItemView(ViewTemplate.SECTIONHEADER);
                    if (baseItemViewNew != null) {
                        mAdapterParam = new AdapterParams(newsItems, baseItemViewNew);
                        mAdapterParam.setNumCols(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);
                    }
                }
                if (newsItems.getSectionList() != null && newsItems.getSectionList().size() > 0) {
                    BaseItemViewNew baseItemViewNewTabView = getItemView(ViewTemplate.TABBEDHEADER);
                    if (baseItemViewNewTabView != null
                            && baseItemViewNewTabView instanceof TabbedHeaderItemView) {
                        ((TabbedHeaderItemView) baseItemViewNewTabView).setOnTabbedItemSelectedListener(this);
                        ((TabbedHeaderItemView) baseItemViewNewTabView).setDustUrl(dust);
                        // Records how many rows follow this tab header, so onTabItemSelected knows
                        // how many to remove when another tab is chosen.
                        if (items != null)
                            ((TabbedHeaderItemView) baseItemViewNewTabView).setTabbedArrayLength(items.size());

                        mAdapterParam = new AdapterParams(newsItems, baseItemViewNewTabView);
                        mAdapterParam.setNumCols(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);
                        ((TabbedHeaderItemView) baseItemViewNewTabView).setTabbedPosition(mArrListAdapterParam.size());
                    }
                }
            } else if ("PrimeTopNews".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimeTopNews(newsItems);
                return;
            } else if ("PrimePlus".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimePlus(newsItems);
                return;
            } else if ("Readers".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimePopularWithReaders(newsItems);
                return;
            } else if ("Categories".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimeTopCategories(newsItems);
                return;
            } else if ("PrimeNews".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimeSectionNews(newsItems);
                return;
            } else if ("Writers".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimeWriters(newsItems);
                return;
            } else if ("EsteemedReaders".equalsIgnoreCase(newsItems.getTemplate())) {
                handlePrimeEsteemedReaders(newsItems);
                return;
            } else {
                return;
            }
        }
        // A section URL is passed on only for NewsItems objects; otherwise it stays null.
        String mSectionUrl = null;
        if (businessObject instanceof NewsItems) {

            mSectionUrl = ((NewsItems) businessObject).getSectionUrl();
        }
        // Position -1 appends the rows at the end of the list.
        addNewsObject(sectionName, businessObject.getArrlistItem(), dust, -1, skipAdItems, mSectionUrl);
    }

    /**
     * One column for every row index by default; subclasses can vary it by row index.
     */
    public int getNumColumn(int size) {

        return 1;
    }

    /**
     * Hook called before a group of news rows is appended; it does nothing here.
     */
    protected void addDividerType(List<?> items, String sectionUrl, String categoryName) {
    }

    /**
     * @param sectionName - Name of Section
     * @param items       - List of data
     * @param Position    - Position where to add all data
     */
    protected void addNewsObject(String sectionName, ArrayList<?> items, String dust, int Position, boolean skipAdItems, String mSectionUrl) {
        // A null list adds no rows.
        if (items == null)
            return;

        addDividerType(items, mSectionUrl, sectionName);
        for (int i = 0; i < items.size(); i++) {
            BaseItemViewNew baseItemView = null;
            if (items.get(i) instanceof NewsItemNew) {

                // On the first element, the whole list is scanned once and every element is cast
                // to NewsItemNew, so the list must contain only NewsItemNew items when its first
                // element is one. Items are collected whether or not they are skipped below.
                if (i == 0) {
                    for (Object newsItemModel : items) {
                        String template = ((NewsItemNew) newsItemModel).getTemplate();
                        if ("PrimePlus".equalsIgnoreCase(template)
                                || "News".equalsIgnoreCase(template)
                                || "web".equalsIgnoreCase(template)
                                || "Slide".equalsIgnoreCase(template)) {
                            mArrayListNewsWebSlideItem.add((BusinessObjectNew) newsItemModel);
                        }
                    }
                }
                NewsItemNew newsItemModel = (NewsItemNew) items.get(i);

                // The last item of a group hides its divider.
                if (i == (items.size() - 1))
                    newsItemModel.setDividerShown(false);

                // The GA label counts from 1. For example, the third item with an empty wu value
                // gets "3 - ".
                setGAParams(newsItemModel, sectionName, i);  //set GA parameters

                if (mSectionItem != null)
                    newsItemModel.setSSHl(mSectionItem.getHl());

                // When skipAdItems is set, items with the col, mrec or stockScreener template get
                // no row. The checks above have already run for them.
                if (skipAdItems && ((newsItemModel != null
                        && ("col".equalsIgnoreCase(newsItemModel.getTemplate()) || "mrec".equalsIgnoreCase(newsItemModel.getTemplate())))
                        || "stockScreener".equalsIgnoreCase(newsItemModel.getTemplate()))
                        ) {
                    continue;
                }

                if (!TextUtils.isEmpty(sectionName))
                    newsItemModel.setSectionName(sectionName);

                // Uses the object's hash code as its unique position string.
                newsItemModel.setCtnUniquePosition(String.valueOf(newsItemModel.hashCode()));
                newsItemModel.setNewsCollection(mArrayListNewsWebSlideItem);
                if (!TextUtils.isEmpty(dust))
                    newsItemModel.setDustUrl(dust);


                // The view is chosen in this order: big image (flag set, image URL present, News
                // or web template); then prime or prime-plus articles, by their big-image flag;
                // otherwise the view for the template value. A null view from getItemView means
                // that item gets no row.
                if (newsItemModel.isBigImageEnabled()
                        && !TextUtils.isEmpty(newsItemModel.getIm())
                        && ("News".equalsIgnoreCase(newsItemModel.getTemplate())
                        || "web".equalsIgnoreCase(newsItemModel.getTemplate()))) {
                    baseItemView = getItemView(ViewTemplate.BIGIMAGE);
                } else if (newsItemModel.isPrimePlusArticle() || newsItemModel.isPrimeArticle()) {
                    if (newsItemModel.isBigImageEnabled()) {
                        baseItemView = getItemView(ViewTemplate.PRIME_PLUS_BIG_IMAGE);
                    } else {
                        baseItemView = getItemView(ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS);
                    }
                    // The cast assumes both prime templates yield BasePrimeHomeRecyclerItemView.
                    // The click listener is attached to it.
                    if (baseItemView != null)
                        ((BasePrimeHomeRecyclerItemView) baseItemView).newsClickListener = new NewsClickListener(mContext, mNavigationControl, null);


                } else {
                    baseItemView = getItemView(ViewTemplate.fromValue(newsItemModel.getTemplate()));
                }


            } else if (items.get(i) instanceof NotificationHubModel.NotificationItem) {
                baseItemView = getItemView(ViewTemplate.NOTIFICATION);
            }

            if (baseItemView != null) {

                // With a position, items are inserted one after another from it. For example,
                // Position 6 with three items puts them at 6, 7 and 8. Otherwise they are
                // appended.
                mAdapterParam = new AdapterParams(items.get(i), baseItemView);
                mAdapterParam.setNumCols(getNumColumn(mArrListAdapterParam.size()));

                if (Position > -1) {
                    mArrListAdapterParam.add(Position + i, mAdapterParam);
                } else
                    mArrListAdapterParam.add(mAdapterParam);
            }
        }
    }

    public void onPullToRefresh(boolean isLoaderVisible) {

        // Resets load more, cancels pending main-feed requests tagged "API_TAG", then reloads by
        // force. showLayoutOnError is true, so when offline the current rows stay and only the
        // spinner ends.
        mMultiItemListView.resetLoadMore();
        VolleyUtils.getInstance().cancelPendingRequests("API_TAG");
        requestData(mUrl, true, false, isLoaderVisible, true, false);

        boolean isActivity = mContext instanceof BaseActivity;

        // Resets the page so that errors after the refresh use the inline panel and the next load
        // more starts over.
        this.currentPage = 0;
        sendGA();
    }

    @Override
    public void onManualRefresh() {

        // A manual refresh shows the full-screen loader, unlike a pull, which passes false.
        onPullToRefresh(true);
    }

    protected OnLoadMoreListener getOnLoadMoreListner() {
        return new OnLoadMoreListener() {
            // The count passed by the list view is used as the page number.
            public void loadMoreData(int totalItemsCount) {
                onLoadMoreData(totalItemsCount);
            }
        };
    }

    protected void onLoadMoreData(int page) {
        // A page is requested only while it does not exceed the known total. For example, with
        // mTotalPages 5, page 5 is fetched and page 6 disables load more.
        if (mTotalPages >= page) {
            if (isNotificationHub) {
                onPagination(UrlConstants.appendPaginationUrlForHub(mUrl, page));
            } else {
                onPagination(UrlConstants.appendPaginationUrl(mUrl, page));
            }
            this.currentPage = page;
        } else {
            mMultiItemListView.disableLoadMore();
        }
    }

    protected void onPagination(final String url) {
        // Appends the placeholder row and shows it on the next frame. The request follows 10 ms
        // later as a non-forced pagination load. loadData removes the placeholder on success and
        // the error listener removes it on failure.
        AdapterParams mLoadmoreLabel = getLoadMoreAdapterParam(mContext);
        mArrListAdapterParam.add(mLoadmoreLabel);
        post(new Runnable() {
            @Override
            public void run() {
                mMultiItemRowAdapter.refreshItems();
            }
        });

        postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(url, false, true, true, false, false);
            }
        }, 10);

    }

    private void setTotalPages(Object response) {
        // Reads the page total from whichever pagination block the response type has. Missing
        // blocks leave mTotalPages as it was, and a non-numeric value is caught, which leaves it
        // at -1.
        try {
            if (response instanceof NotificationHubModel) {
                String totalPages = null;
                NotificationHubModel.PageDetail pageDetail = ((NotificationHubModel) response).getPageDetail();
                if (pageDetail != null) {
                    totalPages = pageDetail.getTotalPage();
                    if (!TextUtils.isEmpty(totalPages)) {
                        mTotalPages = Integer.parseInt(totalPages);
                    }
                }
            } else if (response instanceof NewsItemListModel) {
                String totalPages = null;
                PaginationNew pageDetail = ((NewsItemListModel) response).getPagination();
                if (pageDetail != null) {
                    totalPages = pageDetail.getTotalPages();
                    if (!TextUtils.isEmpty(totalPages)) {
                        mTotalPages = Integer.parseInt(totalPages);
                    }
                }
            } else if (response instanceof HomeNewsItemsNew) {
                String totalPages = null;
                PaginationNew pageDetail = ((HomeNewsItemsNew) response).getPagination();
                if (pageDetail != null) {
                    totalPages = pageDetail.getTotalPages();
                    if (!TextUtils.isEmpty(totalPages)) {
                        mTotalPages = Integer.parseInt(totalPages);
                    }
                }
            }

        } catch (NumberFormatException e) {

        }
    }


    private void setGAValues(boolean isForceRefresh) {
        if (mNavigationControl != null) {
            String parentSection;
            if (currentPage > 0 && !isForceRefresh)
                parentSection = mNavigationControl.getParentSection() + "/";
            else
                parentSection = mNavigationControl.getParentSection();
        }
    }

    private void setGAParams(NewsItemNew businessObject, String sectionName, int position) {
        if (!TextUtils.isEmpty(businessObject.getGaSectionName()))
            businessObject.setGaSectionName(businessObject.getSectionName());

        // Needs mNavigationControl to be non-null; each item records the parent section for
        // analytics.
        businessObject.setParentSectionName(mNavigationControl.getParentSection());
        String label = "";
        if (!TextUtils.isEmpty(businessObject.getWu())) {
            label = businessObject.getWu();
        }

        businessObject.setNewsGALabel((position + 1) + " - " + label);
    }

    protected void populateListView(BusinessObjectNew businessObject, boolean skipAdItems) {
        // The object is kept so initMultiListAdapter can check whether it is a HomeNewsItemList.
        this.mBusinessObject = businessObject;
        prepareAdapterParams(businessObject, skipAdItems);

        // The first population builds the adapter around the list; later ones only refresh it.
        if (mMultiItemRowAdapter == null) {

            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.refreshItems();
        }
    }

    protected void populateListViewForPagination(BusinessObjectNew businessObject, int numColumn) {
        prepareAdapterParams(businessObject, false);
        // Notifies the range from the start index found in loadData to the last row. For example,
        // start 19 with 10 new rows gives 29 rows and the range (19, 28). The adapter must already
        // exist.
        mMultiItemRowAdapter.notifyItemsInserted(numColumn, mArrListAdapterParam.size() - 1);
    }

    protected void initMultiListAdapter() {

        // Builds a new adapter; this runs whenever populateListView finds the adapter null, such
        // as after a forced refresh.
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemListView.setOnLoadMoreListener(getOnLoadMoreListner());

        if (this.mBusinessObject instanceof HomeNewsItemList) {
            // For home lists, each scroll step of more than 15 pixels down the list sends a
            // broadcast with the constant 4.
            mMultiItemListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (dy > 15) {
                        Utils.sendMinimizeBroadcast(4);
                    }
                }
            });
        }

        mMultiItemListView.setOnPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                // A pull refreshes the ad from the current ad code, then reloads without the
                // full-screen loader.
                inflateAdView(getAdCode());
                onPullToRefresh(false);

            }
        });

        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, isStickyRequired());

        // The container is cleared before the list view's populated view is added, so rebuilding
        // the adapter does not stack copies.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemListView.getPopulatedView());
        }
    }

    protected void setSection(SectionItem sectionItem) {
        // Title and URL come from the section; mUrl is the URL that initView, pull to refresh and
        // retry all load.
        this.mSectionItem = sectionItem;
        mScreenTitle = sectionItem.getName();
        mUrl = sectionItem.getDefaultUrl();
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();

        // Inserts or replaces the top ad row only while this view is in the foreground.
        if (isViewForeGround())
            setTopAdAdapterParam(true);
    }

    protected BaseItemViewNew getItemView(ViewTemplate template) {
        // Returns null when TemplateUtil has no view for the template, and callers skip the row in
        // that case. Each view it returns gets the navigation control and this view as its base
        // view.
        BaseItemViewNew baseItemViewNew = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(template);

        if (baseItemViewNew != null) {
            baseItemViewNew.setNavigationControl(mNavigationControl);
            baseItemViewNew.setBaseView(this);
        }
        return baseItemViewNew;
    }

    private void showErrorView(boolean isError) {
        // On page 0 the inline panel is used. Being offline is checked first, whatever isError
        // says, and isError then chooses between the "something went wrong" and "no content"
        // texts; only the first two states show the retry button. Later pages show a snackbar
        // instead, which needs the context to be a BaseActivity.
        if (currentPage == 0) {
            llNoInternet.setVisibility(VISIBLE);
            errorIcon.setVisibility(VISIBLE);
            if (!Utils.hasInternetAccess(mContext)) {

                buttonTryAgain.setVisibility(VISIBLE);
                errorIcon.setImageResource(R.drawable.ic_no_internet);
                tvErrorMessage.setText(R.string.no_internet);
                tvErrorSubHeading.setText(R.string.currently_offline);
                tvErrorMsgDetailText.setText(R.string.offline_cache_msg);

                buttonTryAgain.setText(R.string.RETRY);
            } else if (isError) {

                buttonTryAgain.setVisibility(VISIBLE);
                errorIcon.setImageResource(R.drawable.ic_no_content);
                tvErrorMessage.setText(R.string.Oops);
                tvErrorSubHeading.setVisibility(GONE);
                tvErrorMsgDetailText.setText(R.string.something_went_wrong);

                buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
            } else {

                buttonTryAgain.setVisibility(GONE);
                tvErrorMessage.setText(mContext.getString(R.string.no_content_available));
                errorIcon.setImageResource(R.drawable.ic_no_content);
                tvErrorSubHeading.setVisibility(GONE);
                tvErrorMsgDetailText.setText(R.string.no_data_available);

            }
        } else {
            if (!Utils.hasInternetAccess(mContext)) {
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.no_internet_connection_found));
            } else if (isError) {
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.something_went_wrong));
            } else {
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.no_content_available));
            }

        }
    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_try_again:
            case R.id.tv_try_again:
                // Retries the first load by force with the loader. showLayoutOnError is true, so
                // if still offline only the spinner ends and the panel stays.
                requestData(mUrl, true, false, true, true, false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onTabItemSelected(final SectionItem sectionItem, final TabbedHeaderItemView itemView) {
        // Loads the selected tab's default URL as NewsItemArrayListModelNew; a section without one
        // is ignored.
        if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getDefaultUrl())) {
            final String dustUrl = sectionItem.getDustUrl();
            FeedParams feedParams = new FeedParams(sectionItem.getDefaultUrl(), NewsItemArrayListModelNew.class,
                    new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof NewsItemArrayListModelNew) {
                        ArrayList<NewsItemsNew> newsItems = ((NewsItemArrayListModelNew) response).getNewsItems();
                        int tabbedArrayLength = itemView.getTabbedArrayLength();
                        int tabbedPosition = itemView.getTabbedPosition();
                        if (newsItems != null && newsItems.size() > 0) {
                            // replace the rows of the previously selected tab
                            for (int i = 0; i < tabbedArrayLength; i++) {
                                // Each removal at the same index pulls the next row into it, so
                                // this removes the previous tab's rows. For example, position 6
                                // with length 4 removes the rows at 6 to 9, and three new items
                                // then fill 6, 7 and 8.
                                mArrListAdapterParam.remove(tabbedPosition);
                            }
                            addNewsObject(sectionItem.getName(), newsItems, dustUrl, tabbedPosition, false,
                                    sectionItem.getSectionUrl());
                            // The new length is stored for the next switch, and the changed range
                            // (position, size) is notified. An empty result leaves the old rows in
                            // place.
                            int size = newsItems.size();
                            itemView.setTabbedArrayLength(size);
                            ((BaseActivity) mContext).hideProgressBar();
                            mMultiItemRowAdapter.notifyItemsChanged(tabbedPosition, size);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((BaseActivity) mContext).hideProgressBar();
                }
            });
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    protected void showProgessBar() {
        if (list_progressBar != null) {
            list_progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public String getScreenTitle() {

        return mScreenTitle;
    }

    public SectionItem getSection() {
        return mSectionItem;
    }

    public View getView() {
        return viewReference;
    }

    @Override
    public void gotoBg(int from) {
        // Going to the background detaches the rows' listeners and the scroll tracker;
        // gotoFgAdRefresh attaches them again, so the two are kept in pairs.
        super.gotoBg(from);
        Log.d("SLIKE_LISTENER", "gotoBg: removeSlikeListener MultiListWrapper");
        removeSlikeListener();
        removeScrollTracker();
    }

    @Override
    public void gotoFgAdRefresh(int from) {
        super.gotoFgAdRefresh(from);
        Log.d("SLIKE_LISTENER", "gotoFgAdRefresh: addSlikeListener MultiListWrapper");
        addSlikeListener();
        addScrollTracker();
    }

    public void addSlikeListener() {
        // Only HomeMultiListWrapperView instances do this; it walks every row and attaches
        // listeners on podcast and multimedia views.
        if (this instanceof HomeMultiListWrapperView) {
            for (AdapterParams adapterParam : mArrListAdapterParam) {
                if (adapterParam.getBaseItemView() instanceof HomePodcastView) {
                    Log.d("SLIKE_LISTENER", "add slike listener from home screen");
                    ((HomePodcastView) adapterParam.getBaseItemView()).addSlikeListener();
                } else if (adapterParam.getBaseItemView() instanceof HomeMultiMediaView) {
                    Log.d("SLIKE_LISTENER", "add slike listener from home multimedia view");
                    ((HomeMultiMediaView) adapterParam.getBaseItemView()).addSlikeListener();
                }
            }
        }
    }

    public void removeSlikeListener() {
        if (this instanceof HomeMultiListWrapperView) {
            for (AdapterParams adapterParam : mArrListAdapterParam) {
                if (adapterParam.getBaseItemView() instanceof HomePodcastView) {
                    Log.d("SLIKE_LISTENER", "remove slike listener from home screen");
                    ((HomePodcastView) adapterParam.getBaseItemView()).removeSlikeListener();
                } else if (adapterParam.getBaseItemView() instanceof HomeMultiMediaView) {
                    Log.d("SLIKE_LISTENER", "remove slike listener from home multimedia view");
                    ((HomeMultiMediaView) adapterParam.getBaseItemView()).removeSlikeListener();
                }
            }
            // After detaching, sends a broadcast with the constant 8.
            Utils.sendMinimizeBroadcast(8);
        }
    }

    /**
     * Hook that allows the top ad row; setTopAdAdapterParam does nothing when it returns false.
     */
    protected boolean isTopAdEnabled() {
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false when the context is not a BaseActivity, so the RecyclerView then handles
        // the touch normally.
        return mContext != null && mContext instanceof BaseActivity && ((BaseActivity) mContext).onTouch(view, motionEvent);
    }

    public void refreshListingDataToRemoveAds() {
        if (mArrListAdapterParam != null) {
            // Removing through the iterator lets ad rows be dropped while walking the list. Each
            // non-null row must have a non-null item view.
            Iterator<AdapterParams> iterator = mArrListAdapterParam.iterator();
            while (iterator.hasNext()) {
                AdapterParams adapterParam = iterator.next();
                if (adapterParam != null) {
                    BaseItemViewNew baseItemViewNew = adapterParam.getBaseItemView();
                    if (baseItemViewNew.isAdItemView())
                        iterator.remove();
                }
            }

            if (mMultiItemRowAdapter != null)
                mMultiItemRowAdapter.refreshItems();
        }
    }

    private void setTopAdAdapterParam(boolean isToBeRefreshed) {
        if (!isTopAdEnabled())
            return;
        // The ad view is created once and then reused.
        if (adItemView == null)
            adItemView = new AdItemView(mContext);

        adItemView.setRefreshAdView(isToBeRefreshed);

        AdapterParams topAdParam = new AdapterParams(mSectionItem, adItemView);
        topAdParam.setNumCols(1);

        if (mArrListAdapterParam == null)
            return;

        // Replaces an existing ad row at index 0 rather than adding another, so repeated calls
        // keep exactly one top ad.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getBaseItemView() instanceof AdItemView)
            mArrListAdapterParam.remove(0);

        mArrListAdapterParam.add(0, topAdParam);

        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.refreshItems();
    }

    public void addScrollTracker(){
        mMultiItemListView.addScrollTracker();
    }

    public void removeScrollTracker(){
        mMultiItemListView.removeScrollTracker();
    }

    private void setNewData() {
        // Clearing the rows and nulling the adapter makes populateListView reset ad state and
        // build a fresh adapter from the cached object.
        mArrListAdapterParam.clear();
        mMultiItemRowAdapter = null;
        if (cachedObject != null) {
            populateListView(cachedObject, false);
        }

    }


    private void setHashkeyStatus(boolean isTobeShown) {
        parentHashKeyStatus.setVisibility(isTobeShown?VISIBLE:GONE);
    }

    private void updateHashkeyStatus(int status) {
        // When offline, the status strip is hidden whatever the status value.
        if (!Utils.hasInternetAccess(mContext)) {
            parentHashKeyStatus.setVisibility(GONE);
            return;
        }
        String msg = null;
        boolean isToBeShownWithDelay = true;
        boolean isLoaderRequired = false;
        // Statuses 0 and 2 show an "updated" text with a fixed leading symbol and no loader.
        // Status 1 shows the "updating" text with the loader and stays visible. Status 3 and any
        // unlisted value leave msg empty or null, so nothing changes.
        switch (status) {
            case 0:
                msg = "\u2713" + mContext.getString(R.string.news_updated);
                isToBeShownWithDelay = false;
                break;
            case 1:
                msg = mContext.getString(R.string.updating_news);
                isLoaderRequired = true;
                break;
            case 2:
                isToBeShownWithDelay = false;
                msg = "\u2713" + mContext.getString(R.string.news_updated);
                break;
            case 3:
                msg = "";
                isToBeShownWithDelay = false;
                isLoaderRequired = false;
                break;
        }

        if (!TextUtils.isEmpty(msg)) {
            tvHashKeyStatus.setText(Html.fromHtml(msg));

            // update loader
            progressHashKeyStatus.setVisibility(isLoaderRequired ? VISIBLE : GONE);

            // finished states hide the status after a second, the updating state stays visible
            if (!isToBeShownWithDelay) {
                // Copied into a local for the delayed runnable; in this branch it is always false.
                boolean finalIsViewVisible = isToBeShownWithDelay;
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parentHashKeyStatus.setVisibility(finalIsViewVisible ? VISIBLE : GONE);
                    }
                }, 1000);
            } else
                parentHashKeyStatus.setVisibility(VISIBLE);
        }

    }

    @Override
    public void sendAnalytics(ScrollAnalyticsTracker.VisibleRange range) {
        // Logs the depth that was tracked.
        Log.d("ScrollAnalyticsTracker", "Depth tracked: " + range.toString());
        if (mArrListAdapterParam != null) {
            try {
                // The row at the centre of the visible range must hold a HomeNewsItemList. The
                // event action is the scroll direction, and the label is its GA value plus "/"
                // plus the row index. An index out of range or null data is caught and printed.
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Home Scroll Depth", range.getDirection(),
                        ((HomeNewsItemList) mArrListAdapterParam.get(range.getCenterVisible()).getDataObject()).getGA()
                                + "/" + range.getCenterVisible());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
