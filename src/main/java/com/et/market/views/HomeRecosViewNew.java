/*
 * Shows a paginated list of recommended news items fetched from a feed URL, with ad rows mixed in.
 * initView inflates the layout and requests the first page. loadFeedData queues a cached request
 * through FeedManager, and its response listener passes the items to
 * prepareAdapterParamForRecosListing, which turns each item into a row, builds the adapter on
 * first use and appends rows afterwards. mArrListAdapterParam is the single row list that the
 * adapter, the load-more footer and the top ad row all edit in place. Pull-to-refresh calls
 * resetPaginationParams before reloading, so the next response rebuilds the adapter and resets the
 * ad counters.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.HomeRecosNewsItems;
import com.et.market.models.SectionItem;
import com.et.market.util.DfpAdUtil;
import com.et.market.util.TemplateUtil;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;
import com.ixvevel.colombia.android.service.ColombiaAdManager;

import java.util.ArrayList;

/**
 * Class for Home tab recos items listing view
 */
public class HomeRecosViewNew extends BaseViewNew implements BaseViewNew.OnRetryListener {

    /**
     * Holds the items of the latest response only; each page replaces it, while rows already built
     * stay in mArrListAdapterParam.
     */
    ArrayList<HomeRecosNewsItems.HomeRecosNewsItem> alHomeRecosNewsItemObj = null;

    /**
     * One shared item view instance backs every non-ad row; after each page its dust URL and
     * collection are set to that page's values.
     */
    HomeRecosListItemViewNew mHomeRecosListItemViewNew;

    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private View mView;
    private ViewGroup mListContainer = null;
    private AdItemView adItemView;
    protected DfpAdUtil dfpAdUtil;
    private TemplateUtil mTemplateUtil;
    protected ColombiaAdManager defaultAdManager;
    /**
     * Page count reported by the feed. It stays 0 until a response carries pagination, and at 0
     * loadMore disables load-more on its first call.
     */
    private int totalPages = 0;
    private String mrecAdCode;
    private String recos_url;
    private String dust_url;

    /**
     * Instantiates a new home recos view.
     *
     * @param applicationContext the context
     */
    public HomeRecosViewNew(Context applicationContext) {
        super(applicationContext);
        defaultAdManager = ColombiaAdManager.create(applicationContext);
        dfpAdUtil = new DfpAdUtil();
        // Ads that finish loading after their row is bound report the row position here, so only
        // that row is rebound.
        mTemplateUtil = new TemplateUtil(mContext, new TemplateUtil.OnAdProcessListner() {
            @Override
            public void onAdSuccess(int position) {
                if (mMultiItemRowAdapter != null) {
                    mMultiItemRowAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onAdFailed() {
            }
        });
        mTemplateUtil.setAdManager(defaultAdManager);
        mTemplateUtil.setDfpAdUtil(dfpAdUtil);
    }

    /**
     * Builds the footer row shown while the next page loads; loadFeedData removes the last row on
     * a pagination response or error, relying on this footer being last.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context iContext) {
        LoadMoreView tag = new LoadMoreView(iContext);
        AdapterParam adapterParam = new AdapterParam(iContext.getString(R.string.load_more), tag);
        adapterParam.setNumOfColumns(1);
        return adapterParam;
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int iCurrentPage) {
                loadMore(iCurrentPage);
            }
        });
        // The recycler's populated view replaces whatever the container held, so an adapter
        // rebuilt after a refresh does not add a second list.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isFromManualRefresh) {
                // Clearing the rows and nulling the adapter first sends the reload down the
                // first-load path, which rebuilds the adapter and resets the ad counters.
                resetPaginationParams();
                loadFeedData(recos_url, true, isFromManualRefresh, false);

            }
        });
    }

    /**
     * Call api to load data
     *
     * @param url                 feed end point
     * @param isToBeRefreshed     refresh the feed instead of using the cached response
     * @param isPullToFreshCalled show the progress view for non pagination calls
     * @param ispaginationCall    pagination call
     */

    private void loadFeedData(String url, boolean isToBeRefreshed, final boolean isPullToFreshCalled, final boolean ispaginationCall) {
        // A null URL makes the call a no-op: no progress view, no request and no error message.
        if (Utils.isNotNull(url)) {
            // The full-screen progress view appears only for non-pagination loads that ask for it;
            // a page load shows the footer row instead.
            if (isPullToFreshCalled) {
                if (!ispaginationCall) {
                    showProgressView();
                }
            }
            FeedParams feedParams = new FeedParams(url, HomeRecosNewsItems.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    hideProgressView();
                    pullToRefreshComplete();
                    if (response != null && response instanceof HomeRecosNewsItems) {
                        // For a page load the last row is the footer added by loadMore; it is
                        // dropped before the new rows are appended so they follow the existing
                        // content.
                        if (ispaginationCall) {
                            mMultiItemRecycleView.onLoadMoreCompleted();
                            if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0) {
                                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                            }
                        }
                        HomeRecosNewsItems homeRecosNewsItems = (HomeRecosNewsItems) response;
                        if (homeRecosNewsItems.getPagination() != null && !TextUtils.isEmpty(homeRecosNewsItems.getPagination().getTotalPages())) {
                            // totalPages changes only when pagination is present and non-empty;
                            // Integer.parseInt throws NumberFormatException on non-numeric text.
                            totalPages = Integer.parseInt(homeRecosNewsItems.getPagination().getTotalPages());
                        }
                        // Only the first items group of the response is read.
                        HomeRecosNewsItems.HomeRecosItems homeRecosItems = homeRecosNewsItems.getItems().get(0);
                        if (homeRecosItems.getRecosNewsItemList()!= null) {
                            alHomeRecosNewsItemObj = homeRecosItems.getRecosNewsItemList();
                            dust_url = homeRecosItems.getDustUrl();
                            populateListViewForRecos();
                        } else {
                            setErrorMessageAndButtonText(mContext.getString(R.string.no_content_available), null);
                        }
                    } else {
                        setErrorMessageAndButtonText(mContext.getString(R.string.no_content_available), null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressView();
                    pullToRefreshComplete();
                    // After a failed page load the footer is removed and the adapter notified
                    // here, because no rebuild follows. The error message is set for page failures
                    // too.
                    if (ispaginationCall) {
                        mMultiItemRecycleView.onLoadMoreCompleted();
                        if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0) {
                            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                        }
                        if (mMultiItemRowAdapter != null) {
                            mMultiItemRowAdapter.notifyDataSetChanged();
                        }
                    }
                    setErrorMessageAndButtonText(mContext.getString(R.string.something_went_wrong), null);
                }
            });
            // Responses are cached; isToBeRefreshed decides whether the cache may answer, and
            // every caller in this class passes true.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(isToBeRefreshed);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * Load next page of data
     *
     * @param iCurrentPage page to load
     */
    private void loadMore(int iCurrentPage) {
        // Example: with totalPages 3, pages up to 3 are requested and a request for page 4
        // disables load-more.
        if (totalPages >= iCurrentPage) {
            AdapterParam loadMoreAdapterParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(loadMoreAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            if(!TextUtils.isEmpty(recos_url)){
                // The page number is appended with "&curpg=", so recos_url is expected to already
                // carry a query string. The analytics path logs iCurrentPage + 1, so page 2 logs
                // prefix + "/3", and mContext must be a BaseActivity for the cast.
                loadFeedData(recos_url + "&curpg=" + String.valueOf(iCurrentPage), true, true, true);
                ((BaseActivity) mContext).updateGaAnalytics(ETMarketApplication.getInstance().getGaPrefix() + "/" + String.valueOf(iCurrentPage + 1));
            }
        } else {
            mMultiItemRecycleView.disableLoadMore();
        }
    }

    private void populateListViewForRecos() {
        // The row list is created lazily on the first response and reused afterwards.
        if (mArrListAdapterParam == null)
            mArrListAdapterParam = new ArrayList<>();
        prepareAdapterParamForRecosListing();
    }


    /**
     * Method to create adapterParam object for Recos items and mrec if any, and for initAdapter and notify adapter.
     */
    private void prepareAdapterParamForRecosListing() {
        // A null adapter marks a first load or a load after refresh. The ad managers and the ad
        // position counter are reset, and refreshTopAdView inserts the top ad row at index 0 when
        // the view is in the foreground.
        if (mMultiItemRowAdapter == null) {
            defaultAdManager.reset();
            mTemplateUtil.setCounterIsToBeReset(true);// reset ad position counter
            mTemplateUtil.setAdManager(defaultAdManager);
            dfpAdUtil.reset();
            refreshTopAdView();
        }
        if (alHomeRecosNewsItemObj != null && alHomeRecosNewsItemObj.size() > 0) {
            for (int i = 0; i < alHomeRecosNewsItemObj.size(); i++) {
                Object listItem;
                BaseItemViewNew baseItemView;
                // The item's template picks the row. "col" gives a Colombia ad view with the item,
                // and "mrec" gives an MREC view given only the item's id. Any other template uses
                // the shared list item view with navigation control.
                if ("col".equalsIgnoreCase(alHomeRecosNewsItemObj.get(i).getTemplate())) {
                    listItem = alHomeRecosNewsItemObj.get(i);
                    baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.COLUMBIA);
                } else if ("mrec".equalsIgnoreCase(alHomeRecosNewsItemObj.get(i).getTemplate())) {
                    listItem = alHomeRecosNewsItemObj.get(i).getId();
                    baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                } else {
                    listItem = alHomeRecosNewsItemObj.get(i);
                    baseItemView = mHomeRecosListItemViewNew;
                    baseItemView.setNavigationControl(mNavigationControl);
                }
                
                mAdapterParam = new AdapterParam(listItem, baseItemView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
            mHomeRecosListItemViewNew.setDustUrl(dust_url);
            mHomeRecosListItemViewNew.setCollectionObject(alHomeRecosNewsItemObj);
        }
        // An extra MREC row with mrecAdCode is appended at the end only when the feed reports
        // exactly one page.
        if (totalPages == 1 && mrecAdCode != null) {
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAdCode, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

        }
        // The adapter is created after the rows are built, so its first notify already covers
        // them.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        }
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();
    }


    /**
     * clear the Adapter Params, drop the adapter and reset pagination
     */
    private void resetPaginationParams() {
        if (mArrListAdapterParam != null)
            mArrListAdapterParam.clear();
        // Dropping the adapter reference is what makes the next prepareAdapterParamForRecosListing
        // call rebuild it.
        mMultiItemRowAdapter = null;
        mMultiItemRecycleView.resetLoadMore();
        totalPages = 0;
    }


    /**
     * Put the TopAdView AdapterParam at the top of the list, replacing an existing one
     */
    private void setTopAdAdapterParam(boolean isManualRefresh) {
        // One AdItemView is created once and reused across refreshes.
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isManualRefresh);
        AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setNumOfColumns(1);
        // Without a row list there is nowhere to insert the row, although the ad view has already
        // received its refresh flag.
        if (mArrListAdapterParam == null)// check if list adapter params is not null then add top ad view to list
            return;
        // Any existing top ad at index 0 is replaced, so repeated refreshes keep exactly one top
        // ad row.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }


    /*
 initialize views and layout, call api to load data
  */
    public void initView(SectionItem item) {
        // initMrecAd runs on every call. Layout inflation and the first feed request happen only
        // while mView is still null.
        initMrecAd();
        if (mView == null) {
            mView = getNewView(R.layout.frag_home_news_listing_page, this);
            mListContainer = (LinearLayout) mView.findViewById(R.id.newsListView);
            mHomeRecosListItemViewNew = new HomeRecosListItemViewNew(mContext);
            mHomeRecosListItemViewNew.setBaseView(this);
            // With a null item no URL is set and nothing loads.
            if (item != null) {
                mSectionItem = item;
                recos_url = item.getDefaultUrl();
                loadFeedData(recos_url, true, true, false);
            }
        }
        addRetryListener(this);
    }

    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onRetryClicked() {
        // Retry repeats a first-page load with progress; it does not reset pagination or the
        // existing rows.
        loadFeedData(recos_url, true, true, false);
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad row is inserted only while the view is in the foreground.
        if (isViewForeGround()){
            setTopAdAdapterParam(true);
        }

    }

    /**
     * The code is read when rows are prepared, so it must be set before the response arrives to
     * add the MREC row.
     */
    public void setMrecAdCode(String mrecAdCode) {
        this.mrecAdCode = mrecAdCode;
    }
}
