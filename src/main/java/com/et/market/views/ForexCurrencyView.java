/*
 * Shows a paged currency list fetched from the section's default URL. initView sends the first
 * request, and each reply stores its items, reads the page count, and rebuilds or extends the row
 * list in populateListViewForCurrency. Scrolling calls loadMore, which appends a load-more row,
 * sets isPaginationCall and requests the next page; handlePagination removes that row when the
 * reply arrives. Pull-to-refresh, retry and loadDataToBeRefreshed all go through onRefreshCalled,
 * which clears the rows and the paging state before fetching again. The row list, totalPages and
 * isPaginationCall are shared state across these steps.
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
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.ForexCurrencyItems;
import com.et.market.models.PageSummary;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.ForexCurrencyListItemView;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.LoadMoreListener;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import java.util.ArrayList;

/**
 * This class is responsible to show Forex Currency List
 */

public class ForexCurrencyView extends BaseViewNew {

    /**
     * Holds only the items of the most recent reply, not every page received so far.
     */
    private ArrayList<ForexCurrencyItem> mForexCurrencyItemList = null;
    /**
     * A single item view instance renders every currency row added to the list.
     */
    private ForexCurrencyListItemView mForeXCurrencyItemView;
    private AdapterParam mAdapterParam;
    private AdItemView adItemView;

    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer = null;
    View mView;

    /**
     * Stays 0 until a reply carries a page count, and while it is 0 loadMore requests nothing.
     */
    private int totalPages = 0;
    private String mUrl_Currency = null;
    /**
     * Set by loadMore and cleared only by resetPaginationParams. Once set, every later reply is
     * handled as a page to append until the next refresh.
     */
    private boolean isPaginationCall;

    public ForexCurrencyView(Context context) {
        super(context);
    }

    /**
     * Create an adapter param for the load more view
     *
     * @param context : Context
     * @return : AdapterParam
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        // The row's data is the literal "Load More" string, and the row is drawn by a
        // LoadMoreView.
        LoadMoreView mView = new LoadMoreView(context);
        AdapterParam adapterParam = new AdapterParam("Load More", mView);
        adapterParam.setSpanSize(1);
        return adapterParam;
    }

    /*
    Handling pagination cases
     */
    private void handlePagination(PageSummary pageSummary) {
        // A missing summary or page count keeps the previous total. A non-numeric count makes
        // parseInt throw.
        if (pageSummary != null && pageSummary.getTotalpages() != null) {
            totalPages = Integer.parseInt(pageSummary.getTotalpages());
        }

        //If it is a pagination call then, remove the load more item
        if (isPaginationCall) {
            mMultiItemRecycleView.removeLoadMore();
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    /**
     * Adds the MREC row before handing over the list, so on the first load it follows the currency
     * row.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        setMrecAd();
        mMultiItemRowAdapter.setItems(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getView());
        }
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean showLoader) {
                onRefreshCalled(showLoader);
            }
        });

        //On Creating the listener for the load more feature (On scrolling of the list)
        mMultiItemRecycleView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMoreData(int currentPage) {
                // The page number comes from the recycler's scroll listener.
                loadMore(currentPage);
            }
        });
    }

    /**
     * If more data is present to load, load the more data
     *
     * @param page :page
     */
    private void loadMore(int page) {
        // Pages up to the reported total are fetched. With totalPages 3, page 3 loads but page 4
        // is ignored.
        if (totalPages >= page) {
            AdapterParam loadMoreParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(loadMoreParam);
            mMultiItemRowAdapter.refresh();
            isPaginationCall = true;

            // UPDATING URL
            String url = mUrl_Currency;
            // The page number is always appended to the base URL, so it never repeats.
            // "…/list?x=1" becomes "…/list?x=1&page=2", and "…/list" becomes "…/list?page=2".
            if (url.contains("?")) {
                url = url + "&page=" + String.valueOf(page);
            } else {
                url = url + "?page=" + String.valueOf(page);
            }
            // No progress view is shown here; the load-more row acts as the loading indicator.
            requestDataForCurrencyListing(url, false);
        }
    }

    private void onRefreshCalled(boolean showLoader) {
        // Clearing the paging state first makes the reply take the rebuild path in
        // populateListViewForCurrency.
        resetPaginationParams();
        requestDataForCurrencyListing(mUrl_Currency, showLoader);
    }

    private void populateListViewForCurrency() {
        // A paging response appends its currency rows to the existing list. Any other response
        // rebuilds the row list from scratch.
        if (!isPaginationCall || mArrListAdapterParam == null) {
            mArrListAdapterParam = new ArrayList<>();
        }
        // On paging, the top ad is replaced at index 0 and the new page's row is appended. For
        // example, [ad, page1, mrec, loadMore] loses loadMore in handlePagination and becomes [ad,
        // page1, mrec, page2].
        prepareAdapterParamsForCurrencyListing();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            // After the first load the existing adapter is reused with the new list instead of
            // being rebuilt. A rebuilt list gets its MREC row again; a paging response keeps the
            // one already in the list.
            if (!isPaginationCall) {
                setMrecAd();
            }
            mMultiItemRowAdapter.setItems(mArrListAdapterParam);
            mMultiItemRowAdapter.refresh();
        }
        // Runs after every successful list update.
        resetTimerToRefreshData();
    }

    private void prepareAdapterParamsForCurrencyListing() {
        // The top ad takes index 0 ahead of the currency rows (only when the view is in the
        // foreground).
        refreshTopAdView();
        //Add Currency ListingItem
        if (mForexCurrencyItemList != null && mForexCurrencyItemList.size() > 0) {
            // One row carries the whole list from the reply, so each page adds exactly one row.
            mAdapterParam = new AdapterParam(mForexCurrencyItemList, mForeXCurrencyItemView);
            mAdapterParam.setSpanSize(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

    }

    /*
       Data fetch from server
         */
    private void requestDataForCurrencyListing(String urlString, boolean showLoader) {
        // The container is made visible before every request, including paging requests.
        mListContainer.setVisibility(VISIBLE);
        if (showLoader) {
            showProgressView();
        }

        if (Utils.isNotNull(urlString)) {
            FeedParams feedParam = new FeedParams(urlString, ForexCurrencyItems.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object object) {
                    // The progress view and pull-to-refresh are ended before the content check, so
                    // both stop whether the reply has items or not.
                    hideProgressView();
                    pullToRefreshComplete();

                    if (object != null && object instanceof ForexCurrencyItems) {
                        ForexCurrencyItems forexCurrencyItems = (ForexCurrencyItems) object;
                        if (forexCurrencyItems.getArrlistItem() != null) {
                            // A reply with a null item list shows "no content" and leaves both the
                            // rows and the paging state unchanged.
                            mForexCurrencyItemList = (ArrayList<ForexCurrencyItem>) forexCurrencyItems.getArrlistItem();
                            handlePagination(forexCurrencyItems.getPageSummary());
                            populateListViewForCurrency();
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
                    setErrorMessageAndButtonText(mContext.getString(R.string.something_went_wrong), null);
                    hideProgressView();
                    pullToRefreshComplete();
                }
            });
            feedParam.setShouldCache(true);
            feedParam.isToBeRefreshed(true);
            FeedManager.getInstance().queueJob(feedParam);
        } else {
            // When the URL check fails, no request is sent and an error message is shown instead.
            hideProgressView();
            setErrorMessageAndButtonText(mContext.getString(R.string.something_went_wrong), null);
        }

    }

    private void resetPaginationParams() {
        if (mArrListAdapterParam != null) {
            mArrListAdapterParam.clear();
        }
        mMultiItemRecycleView.clearItems();
        isPaginationCall = false;
        // With the total reset to 0, no further page can load until a fresh reply sets it again.
        totalPages = 0;
    }


    /**
     * Set MREC Ad by setting AdapterParam
     */
    private void setMrecAd() {
        String storyAd = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(storyAd)) {
            BaseItemViewNew view = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(storyAd, view);
            mAdapterParam.setSpanSize(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Also called on each paging reply; removing any ad at index 0 first keeps a single top ad at
     * the head of the growing list.
     */
    private void setTopAdAdapterParam(boolean refreshAd) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(refreshAd);
        AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setSpanSize(1);

        if (mArrListAdapterParam == null) {
            return;
        }

        if (mArrListAdapterParam.size() > 0) {
            if (mArrListAdapterParam.get(0) != null) {
                if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                    mArrListAdapterParam.remove(0);
                }
            }
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.refresh();
        }
    }

    @Override
    protected void onMrecAdSuccess(int code) {
        super.onMrecAdSuccess(code);
        if (mMultiItemRowAdapter != null) {
            // The code passed in is used as the adapter position of the row to redraw.
            mMultiItemRowAdapter.notifyItemChanged(code);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    public void initView() {
        // The layout is built and the first request sent only once; later calls do nothing.
        if (mView == null) {
            mView = this.getNewView(R.layout.view_forex_currency, this);
            initMrecAd();
            mListContainer = (LinearLayout) mView.findViewById(R.id.forex_currency_parent);
            mUrl_Currency = mSectionItem.getDefaultUrl();
            mForeXCurrencyItemView = new ForexCurrencyListItemView(mContext);
            mForeXCurrencyItemView.setNavigationControl(mNavigationControl);
            mForeXCurrencyItemView.setBaseView(this);
            addRetryListener(new OnRetryListener() {
                @Override
                public void onRetryClicked() {
                    // Retry refreshes with the progress view shown, unlike the first load below.
                    onRefreshCalled(true);
                }
            });
            requestDataForCurrencyListing(mUrl_Currency, false);
        }
    }

    @Override
    public void loadDataToBeRefreshed() {
        onRefreshCalled(true);
    }


}
