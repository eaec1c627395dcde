/*
 * Shows a paginated feed of recommendations as a RecyclerView list with ads, a disclaimer and
 * pull-to-refresh. initView inflates the layout and calls loadFeedData with the section's default
 * URL. A successful response stores the first items block, and prepareAdapterParamForRecosListing
 * turns each entry into a Colombia ad, MREC ad or recommendation row in mArrListAdapterParam. It
 * also places a top ad at index 0, appends the disclaimer and possibly an MREC, then creates or
 * notifies the MultiItemRowAdapter. The adapter is created once and only notified afterwards, so
 * mArrListAdapterParam is the shared list both sides read. Pull-to-refresh clears that list and
 * reloads, and loadMore appends a placeholder that the response removes.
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
import com.et.market.views.itemviews.DisclaimerItemView;
import com.et.market.views.itemviews.HomeRecosListItemNewView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.ixvevel.colombia.android.service.ColombiaAdManager;

import java.util.ArrayList;

public class HomeRecosNewView extends BaseViewNew implements BaseViewNew.OnRetryListener {
    /**
     * One item view instance serves every recommendation row; its dust URL and collection are set
     * after each batch.
     */
    HomeRecosListItemNewView mHomeRecosListItemViewNew;
    /**
     * Holds only the latest response's items and is replaced, not merged, on each response.
     */
    ArrayList<HomeRecosNewsItems.HomeRecosNewsItem> alHomeRecosNewsItemObj = null;
    private ViewGroup mListContainer = null;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private String recos_url;
    /**
     * Parsed from the response's pagination block; loadMore fetches only while totalPages is at
     * least the requested page number.
     */
    private int totalPages = 0;
    private AdapterParam mAdapterParam;
    /**
     * Ordered rows the adapter displays. It grows across pages and is cleared on refresh.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private View mView;
    private AdItemView adItemView;
    private String mrecAdCode;
    private String dust_url;
    private TemplateUtil mTemplateUtil;
    protected ColombiaAdManager defaultAdManager;
    protected DfpAdUtil dfpAdUtil;

    public HomeRecosNewView(Context context) {
        super(context);
        defaultAdManager = ColombiaAdManager.create(context);
        dfpAdUtil = new DfpAdUtil();

        // Ad views built by the template util report back through this listener, and a loaded ad
        // redraws only its own row position.
        mTemplateUtil = new TemplateUtil(mContext, new TemplateUtil.OnAdProcessListner() {
            @Override
            public void onAdSuccess(int position) {
                if (mMultiItemRowAdapter != null)
                    mMultiItemRowAdapter.notifyItemChanged(position);
            }

            @Override
            public void onAdFailed() {

            }
        });
        mTemplateUtil.setAdManager(defaultAdManager);
        mTemplateUtil.setDfpAdUtil(dfpAdUtil);
    }

    //This method will add disclaimer item view to the adapter
    private void addDisclaimer() {
        DisclaimerItemView disclaimerItemView = new DisclaimerItemView(mContext);
        mAdapterParam = new AdapterParam(null, disclaimerItemView);
        // Every adapter entry calls setNumOfColumns(1), as the load-more, ad and item entries do, so all rows are
        // built the same way.
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);
    }

    /**
     * Static, so a placeholder row can be built from any context; its label comes from the
     * load_more string.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        LoadMoreView loadMoreView = new LoadMoreView(context);
        AdapterParam loadMoreAdapterParam = new AdapterParam(context.getString(R.string.load_more), loadMoreView);
        loadMoreAdapterParam.setNumOfColumns(1);
        return loadMoreAdapterParam;
    }

    /**
     * Called only while no adapter exists, so later batches reuse this adapter and only notify it.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        mMultiItemRecycleView.setOnLoadMoreListener(null);
        // The container is emptied first so that the recycler's populated view is its only child.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
        addPullToRefreshListener(new OnPullToRefreshListener() {

            @Override
            public void onPulltoRefreshCalled(boolean isToBeRefreshed) {
                // Rows are cleared before the reload so the refreshed first page does not append
                // after the old rows. The reload uses recos_url without a page suffix and passes
                // the refresh flag as showLoader.
                resetPaginationParams();
                //Refresh the Section URL
                loadFeedData(recos_url, true, isToBeRefreshed,
                        false);
            }
        });
    }

    private void loadFeedData(String url, final boolean isToBeRefreshed, final boolean showLoader,
                              final boolean isPaginationCall) {

        //URL validation
        if (Utils.isNotNull(url)) {
            // The full-screen loader appears only for non-pagination loads that request it;
            // pagination shows the load-more row instead.
            if (!isPaginationCall && showLoader) {
                showProgressView();
            }

            FeedParams feedParams = new FeedParams(url, HomeRecosNewsItems.class,
                    new Response.Listener<Object>() {

                        @Override
                        public void onResponse(Object obj) {
                            hideProgressView();
                            pullToRefreshComplete();
                            if (obj != null && obj instanceof HomeRecosNewsItems) {
                                // loadMore appended the load-more placeholder as the last row, so
                                // a pagination response removes index size - 1 before new rows are
                                // added.
                                if (isPaginationCall) {
                                    mMultiItemRecycleView.onLoadMoreCompleted();
                                    if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0)
                                        mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                                }

                                HomeRecosNewsItems homePageNewsItem = (HomeRecosNewsItems) obj;
                                if (homePageNewsItem.getPagination() != null && !TextUtils.isEmpty(homePageNewsItem.getPagination().getTotalPages())) {
                                    // Integer.parseInt throws NumberFormatException for a
                                    // non-numeric value, and nothing here catches it. A missing or
                                    // empty value leaves totalPages unchanged.
                                    totalPages = Integer.parseInt(homePageNewsItem.getPagination().getTotalPages());
                                }
                                // Only the first element of items is read; a missing or empty items
                                // list shows the no-content message.
                                HomeRecosNewsItems.HomeRecosItems homeListItems = (homePageNewsItem.getItems() != null && homePageNewsItem.getItems().size() > 0) ? homePageNewsItem.getItems().get(0) : null;
                                if (homeListItems != null && homeListItems.getRecosNewsItemList() != null) {
                                    alHomeRecosNewsItemObj = homeListItems.getRecosNewsItemList();
                                    // The dust URL comes from the same first items block and is
                                    // later passed to the row view.
                                    dust_url = homeListItems.getDustUrl();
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
                public void onErrorResponse(VolleyError err) {
                    hideProgressView();
                    pullToRefreshComplete();
                    // A failed page removes the placeholder and notifies the adapter itself,
                    // because no populate call follows that would do it.
                    if (isPaginationCall) {
                        mMultiItemRecycleView.onLoadMoreCompleted();
                        if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0)
                            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                        if (mMultiItemRowAdapter != null)
                            mMultiItemRowAdapter.notifyDataSetChanged();
                    }
                    // The same error message is set for first loads and for pagination failures.
                    setErrorMessageAndButtonText(mContext.getString(R.string.something_went_wrong), null);
                }
            });
            // Caching is enabled and the refresh flag is forwarded before the job is queued on the
            // FeedManager singleton.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(isToBeRefreshed);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    private void loadMore(int currentPageNo) {
        // The page number is used as given. For example, currentPageNo 2 with totalPages 3 passes
        // 3 >= 2, requests curpg=2, and reports an analytics path ending in /3.
        int nextPageNo = currentPageNo;
        if (totalPages >= nextPageNo) {
            //#Add load more view.
            AdapterParam loadMoreAdapterParam = getLoadMoreAdapterParam(mContext);
            // The placeholder goes last so that both response handlers can remove it by index size
            // - 1.
            mArrListAdapterParam.add(loadMoreAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();

            //#Call feed data API for recent data
            //#append currentPage no. to pagination URL
            if (!TextUtils.isEmpty(recos_url)) {
                loadFeedData(recos_url + "&curpg="
                        + String.valueOf(currentPageNo), true, true, true);

                ((BaseActivity) mContext).updateGaAnalytics(ETMarketApplication
                        .getInstance().getGaPrefix() + "/" + String.valueOf(currentPageNo + 1));
            }
        } else {
            // A request past totalPages disables load-more. While totalPages is still 0, any page
            // of 1 or more disables it.
            mMultiItemRecycleView.disableLoadMore();
        }
    }

    /**
     * This method pre-processes the obtained array and generate
     * list of adapter for populating list view.
     */
    private void populateListViewForRecos() {
        // Created lazily on the first successful response; resetPaginationParams clears it but
        // keeps the same list.
        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = new ArrayList<>();
        }
        prepareAdapterParamForRecosListing();
    }

    /**
     * prepare array of adapter parameter using recos item and add it to unified
     * list container.
     */
    private void prepareAdapterParamForRecosListing() {
        // Runs first so that, in the foreground, the top ad row is placed at index 0 before any
        // item rows are added.
        refreshTopAdView();

        // Ad managers and the template counter are reset only before the adapter is first created,
        // not on later pages or refreshes.
        if (mMultiItemRowAdapter == null) {
            defaultAdManager.reset();
            mTemplateUtil.setCounterIsToBeReset(true);
            mTemplateUtil.setAdManager(defaultAdManager);
            dfpAdUtil.reset();
        }
        Object dataObj;
        ViewTemplate viewTemplate;
        BaseItemViewNew itemView;
        if (null != alHomeRecosNewsItemObj && alHomeRecosNewsItemObj.size() > 0) {
            for (int i = 0; i < alHomeRecosNewsItemObj.size(); i++) {
                // The template picks the row type: col gives a Colombia card ad with the item as
                // data, mrec gives an MREC ad with the item's id as data, and anything else gives
                // the shared recommendation row with the item itself.
                if ("col".equalsIgnoreCase(alHomeRecosNewsItemObj.get(i).getTemplate())) {
                    dataObj = alHomeRecosNewsItemObj.get(i);
                    viewTemplate = ViewTemplate.CARD_VIEW_AD_COLOMBIA;
                    itemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(viewTemplate);
                    itemView.setBaseView(this);
                } else if ("mrec".equalsIgnoreCase(alHomeRecosNewsItemObj.get(i).getTemplate())) {
                    dataObj = alHomeRecosNewsItemObj.get(i).getId();
                    viewTemplate = ViewTemplate.MREC;
                    itemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(viewTemplate);
                    itemView.setBaseView(this);
                } else {
                    dataObj = alHomeRecosNewsItemObj.get(i);
                    itemView = mHomeRecosListItemViewNew;
                    itemView.setNavigationControl(mNavigationControl);
                }
                mAdapterParam = new AdapterParam(dataObj, itemView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
            // The dust URL and the whole batch go to the shared row view after its rows are added.
            mHomeRecosListItemViewNew.setDustUrl(dust_url);
            mHomeRecosListItemViewNew.setCollectionObject(alHomeRecosNewsItemObj);
        }
        // The disclaimer is appended after every batch, pagination batches included.
        addDisclaimer();
        //Append an MREC ad at the end of the list when there is only one page
        if (totalPages == 1 && mrecAdCode != null) {
            itemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAdCode, itemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
        // The first batch creates and attaches the adapter; later ones only notify it, since rows
        // were already added to the shared list.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void resetPaginationParams() {
        if (mArrListAdapterParam != null) {
            mArrListAdapterParam.clear();
            if (mMultiItemRowAdapter != null) {
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        }
        // Load-more state and totalPages are reset so that the next response sets the page count
        // anew.
        mMultiItemRecycleView.resetLoadMore();
        totalPages = 0;
    }

    private void setTopAdAdapterParam(boolean isRefreshView) {
        // A single AdItemView is reused across calls; only its refresh flag changes.
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isRefreshView);
        AdapterParam adAdapterParam = new AdapterParam(mSectionItem, adItemView);
        adAdapterParam.setNumOfColumns(1);
        // With no row list yet, nothing is inserted and the param built above is dropped.
        if (mArrListAdapterParam == null) {
            return;
        }

        // A top ad already at index 0 is removed before the new one is inserted, so repeated
        // refreshes keep a single top ad at that position.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null) {
            if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                mArrListAdapterParam.remove(0);
            }
        }
        mArrListAdapterParam.add(0, adAdapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void gotoBg(int position) {
        super.gotoBg(position);
    }

    /**
     * The mView check means inflation, row view setup and the first feed load happen once per
     * view. initMrecAd and the retry listener registration run on every call.
     */
    public void initView(SectionItem sectionItem) {
        initMrecAd();
        if (mView == null) {
            mView = getNewView(R.layout.frag_home_news_listing_page, this);
            mListContainer = (LinearLayout) mView.findViewById(R.id.newsListView);
            // setPadding takes pixels, so this adds 10 px of bottom padding to the list container.
            mListContainer.setPadding(0, 0, 0, 10);
            //#Multiple view
            mHomeRecosListItemViewNew = new HomeRecosListItemNewView(mContext);
            mHomeRecosListItemViewNew.setBaseView(this);
            if (sectionItem != null) {
                mSectionItem = sectionItem;
                recos_url = sectionItem.getDefaultUrl();
                // Without a section item, recos_url stays unset and no feed is requested.
                loadFeedData(recos_url, true, true, false);
            }
        }
        addRetryListener(this);
    }

    @Override
    protected void onMrecAdSuccess(int mPosition) {
        super.onMrecAdSuccess(mPosition);
        // Only the row at the reported position is redrawn after the base class handles the MREC
        // success.
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    public void onRetryClicked() {
        // Retry reloads the first page with the loader shown; rows already in the list are not
        // cleared first.
        loadFeedData(recos_url, true, true, false);
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad row is inserted only while this view is in the foreground.
        if (isViewForeGround())
            setTopAdAdapterParam(true);
    }

    /**
     * Read when a batch is prepared; a non-null code adds a trailing MREC row only when totalPages
     * is 1.
     */
    public void setMrecAdCode(String mrecAdCode) {
        this.mrecAdCode = mrecAdCode;
    }
}
