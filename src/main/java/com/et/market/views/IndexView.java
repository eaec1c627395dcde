/*
 * Shows the detail screen for one market index: it builds a detail URL from a template, queues a
 * cached feed request, and on success turns the returned IndexModel into rows of a multi-item
 * recycler list. The constructor runs initView, which inflates the layout once; populateView then
 * resolves the URL and requests data. Retry, pull-to-refresh and auto-refresh all call requestData
 * again with the stored mUrl. Each valid response rebuilds the whole row list in
 * prepareAdapterParams (top ad, header, graph, MREC ad) and then refreshes the adapter or creates
 * it on first load. The inherited startTimer flag and progressTimer are switched on only after a
 * valid response.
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
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.IndexModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.IndexGraphItemView;
import com.et.market.views.itemviews.IndexHeaderItemView;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * Widget for market detail view.
 */
public class IndexView extends AutoRefreshBaseViewNew {
    /**
     * Param of market detail view.
     */
    private AdapterParam mAdapterParam;

    /**
     * Multi item recycle view adapters this acts according to the item position
     * and view types.
     */
    private MultiItemRowAdapter mMultiItemRowAdapter;

    /**
     * Adapter list.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;

    /**
     * View represents the list view for market details.
     */
    private View mView;


    /**
     * Url to get the index details.
     */
    private String mUrl;

    /**
     * Container of list.
     */
    private ViewGroup mListContainer;

    /**
     * Latest successful response. It stays null until the first request returns an IndexModel;
     * while it is null, no header, graph or title row is built.
     */
    private IndexModel indexModel;
    /**
     * Zero means no index was given. initParams then skips URL building and leaves mUrl empty, so
     * requestData does nothing.
     */
    private int indexId = 0;
    private String exchange;
    /**
     * Created once and reused for the top ad row, so repeated refreshes update the same view.
     */
    private AdItemView adItemView;
    private IndexHeaderItemView indexHeaderItemView;

    /**
     * Optional. When set, it receives the index name each time rows are rebuilt from a response
     * that has index details.
     */
    private OnActionBarTitleListener actionBarTitleListener;

    /**
     * Interface for changes in actionbarTitle
     */
    public interface OnActionBarTitleListener {
        void setActionBarTitleForIndex(String title);
    }

    /**
     * View for Market detail.
     *
     * @param context of application.
     */
    public IndexView(Context context, BaseFragment baseFragment, int indexId, String exchange) {
        super(context);
        // Both values must be stored before initView runs, because initView immediately builds the
        // request URL from them.
        this.indexId = indexId;
        this.exchange = exchange;
        initView();
    }

    /**
     * Initialize the Multi recycler Adapter.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        // A pull-to-refresh reuses the URL built in initParams. The flag passed through decides
        // whether requestData shows the progress view or completes the pull indicator.
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isPullToRefresh) {
                requestData(mUrl, isPullToRefresh);
            }
        });
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        // The container is emptied before the list is added, so running this again never shows two
        // copies of the list.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }

    private void initParams() {
        // Returns early when a URL already exists, so repeat calls keep the first one. It also
        // returns when any input or the template is missing; in that case mUrl stays empty.
        if (!TextUtils.isEmpty(mUrl) || exchange == null || indexId == 0 || TextUtils.isEmpty(RootFeedManager.getInstance().getIndexDetailUrl())) {
            return;
        }

        mUrl = RootFeedManager.getInstance().getIndexDetailUrl();
        // Example: a template ending in {indexId}/{exchange}, with indexId 2365 and exchange NSE,
        // becomes 2365/NSE. An empty exchange string leaves the {exchange} placeholder in place.
        mUrl = mUrl.replace("{indexId}", String.valueOf(indexId));

        if (!TextUtils.isEmpty(exchange)) {
            mUrl = mUrl.replace("{exchange}", exchange);
        }
    }

    /**
     * Method to refresh Market List.
     */
    private void populateListView() {
        // The row list is a new instance on every response, so the adapter must be pointed at it
        // before it is notified.
        prepareAdapterParams();
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        } else {
            initMultiListAdapter();
        }
        // Restarts the base view's refresh timer after every redraw.
        resetTimerToRefreshData();
    }

    /**
     * Method to populate Market List View.
     */
    private void populateView() {
        // Must be looked up before requestData, so that initMultiListAdapter has a container for
        // the list when the response arrives.
        mListContainer = (ViewGroup) mView
                .findViewById(R.id.list_container);
        initParams();
        requestData(mUrl, true);
    }

    /**
     * Method to prepare recyclerView adapter for the market list view.
     */
    private void prepareAdapterParams() {
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        // Runs right after the list is replaced. When the view is in the foreground, this puts the
        // top ad at position 0, ahead of the rows added below.
        refreshTopAdView();

        // The graph row is created on every rebuild but is added only when index details exist.
        IndexGraphItemView indexGraphItemView = new IndexGraphItemView(mContext, indexId);
        indexGraphItemView.setNavigationControl(mNavigationControl);
        indexGraphItemView.setBaseView(this);

        if (indexModel != null && indexModel.getIndexDetails() != null) {
            mAdapterParam = new AdapterParam(indexModel.getIndexDetails(), indexHeaderItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            // Falls back to the exchange passed to the constructor when the feed gives no exchange
            // name.
            indexGraphItemView.setExchange(indexModel.getIndexDetails().getExchangeName() != null ? indexModel.getIndexDetails().getExchangeName() : exchange);
            indexGraphItemView.setSymbol(indexModel.getIndexDetails().getScripCode1GivenByExchange(), indexModel.getIndexDetails().getScripCode2GivenByExchange());

            // The graph row gets an empty BusinessObjectNew as its data; its exchange and scrip
            // codes come through the setters above instead.
            mAdapterParam = new AdapterParam(new BusinessObjectNew(), indexGraphItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
            if (actionBarTitleListener != null)
                actionBarTitleListener.setActionBarTitleForIndex(indexModel.getIndexDetails().getIndexName());
        }

        // The MREC row is appended last, and only when index ad configuration exists.
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getIndexAds();
        if (adValue != null) {
            String mrecAd = adValue.getMrecAd();
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAd, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Method to request data from server.
     */
    private void requestData(String mUrl, final boolean isManualRefresh) {
        // Clears any earlier error first. With an empty URL the method then returns without a
        // request, so no progress and no error are shown.
        showErrorResponseView(false);
        if (TextUtils.isEmpty(mUrl)) return;
        if (isManualRefresh) {
            showProgressView();
        }
        FeedParams feedParams = new FeedParams(mUrl, IndexModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                // When the flag is false, the pull-to-refresh indicator is completed here;
                // otherwise only the progress view is hidden.
                if (!isManualRefresh) {
                    pullToRefreshComplete();
                }
                // Anything other than an IndexModel counts as a failure. The error view is shown
                // and the progress timer is told to stop, while the existing rows and indexModel
                // are left as they were.
                if (response == null || !(response instanceof IndexModel)) {
                    showErrorResponseView(true);
                    startTimer = false;
                    if (progressTimer != null)
                        progressTimer.onStartTimer(false, "");
                    return;
                }
                startTimer = true;
                if (progressTimer != null)
                    progressTimer.onStartTimer(ETMarketApplication.isMarketLive, getResources().getString(R.string.OVERVIEW));
                // Auto-refresh is scheduled only while the market is live and the device has
                // internet access. Otherwise the data stays as fetched until a retry or pull
                // refresh.
                if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext))
                    initTimerToRefreshData();
                // The model must be stored before populateListView, because prepareAdapterParams
                // reads the field rather than the response.
                indexModel = (IndexModel) response;
                populateListView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is handled like an invalid response: timer off, progress hidden,
                // error view shown.
                startTimer = false;
                if (progressTimer != null)
                    progressTimer.onStartTimer(false, "");
                hideProgressView();
                if (!isManualRefresh) {
                    pullToRefreshComplete();
                }
                showErrorResponseView(true);
            }
        });
        // The cache flag, refresh flag and tracking category are set before the job is queued. The
        // listeners above run when FeedManager completes the job.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        feedParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * To populate the top ad view.
     */
    private void setTopAdAdapterParam(boolean refresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getIndexAds();
        String defaultAdUrl = RootFeedManager.getInstance().getDefaultHeaderAd();
        // Uses the index-specific header ad when index ads exist, otherwise the default header ad.
        // For example, when getIndexAds returns null, the default URL becomes the row data.
        String adUrl = (adValue != null) ? adValue.getHeaderAd() : defaultAdUrl;

        adItemView.setRefreshAdView(refresh);
        AdapterParam adapterParam = new AdapterParam(adUrl, adItemView);
        adapterParam.setNumOfColumns(1);

        // If there is no row list yet, only adItemView is prepared and nothing is inserted.
        if (mArrListAdapterParam == null) return;

        // An existing ad row at the front is removed first, so position 0 holds exactly one top ad
        // however often this runs.
        if (mArrListAdapterParam.size() > 0
                && mArrListAdapterParam.get(0) != null
                && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

    /**
     * Method to initView market details list view.
     */
    @Override
    public void initView() {
        super.initView();
        // Inflation and the header item view happen only once. Later calls reuse them, so the
        // header row keeps the same view instance.
        if (mView == null) {
            mView = getNewView(R.layout.fragment_index, this);
            indexHeaderItemView = new IndexHeaderItemView(mContext);
        }
        initMrecAd();
        populateView();
        addRetryListener(new OnRetryListener() {

            @Override
            public void onRetryClicked() {
                // Retry always takes the manual path, which shows the progress view.
                requestData(mUrl, true);
            }
        });
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Auto-refresh requests again with the stored URL and the manual flag, so the progress
        // view is shown on each timed refresh.
        requestData(mUrl, true);
    }

    @Override
    protected void onMrecAdSuccess(int startIndex) {
        super.onMrecAdSuccess(startIndex);
        if (mMultiItemRowAdapter != null) {
            // Only the ad's row is redrawn, not the whole list. Before the adapter exists there is
            // nothing to update.
            mMultiItemRowAdapter.notifyItemChanged(startIndex);
            return;
        }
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

    public void setActionBarTitleListener(OnActionBarTitleListener actionBarTitleListener) {
        this.actionBarTitleListener = actionBarTitleListener;
    }
}
