/*
 * Runs one search for a query within a single category and shows the results as a one-column list.
 * initView inflates the layout once, creates a new list view and calls loadFeed, which builds the
 * request URL from the base search URL held by RootFeedManager and queues it through FeedManager.
 * When a usable response arrives, populateView picks the result group matching the type string,
 * turns it into a header row plus one row per result, and puts a new adapter into the container.
 * The query, type and watch-list id come from the four-argument constructor and are read again on
 * each load, and the retry callback repeats the same load.
 */
package com.et.market.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.SearchHeaderItem;
import com.et.market.models.SearchItemModel;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommoditySearchListItemView;
import com.et.market.views.itemviews.ForexCurrencySearchItemView;
import com.et.market.views.itemviews.MutualFindSearchItemView;
import com.et.market.views.itemviews.SearchHeaderItemView;
import com.et.market.views.itemviews.SearchListItemNewsView;
import com.et.market.views.itemviews.SearchListItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * Acts as the retry target for the error view and as the click target for search header rows,
 * though a header click does nothing here.
 */
public class SearchStocksView extends SearchBaseView implements BaseViewNew.OnRetryListener, SearchHeaderItemView.OnSearchHeaderClickListener {
    /**
     * Set only by the four-argument constructor; with the one-argument constructor it stays null,
     * and a null type makes the URL end in "&type=null".
     */
    String query;
    /**
     * Matched case-insensitively against six fixed category names in populateView; any other
     * value, including null, matches no branch and yields an empty list.
     */
    String type;
    protected MultiItemRecycleView mMultiItemListView;
    /**
     * Rebuilt from scratch on every populateView call; its order is the display order, with the
     * header first and then the results.
     */
    protected ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * Working slot that holds only the most recently built row; each header and result row
     * overwrites it before being added to the list.
     */
    protected AdapterParam mAdapterParam;
    /**
     * Looked up in initView; populateView swaps the list into it only when it is non-null.
     */
    private LinearLayout mLayout;
    private View mView;
    private LinearLayout mNoResultFound;
    /**
     * Passed to the company, index, commodity and news row views, but not to the mutual fund or
     * forex row views.
     */
    private String watchListId;
    /**
     * Replaced by each successful response, so a later response overwrites the rows built from an
     * earlier one.
     */
    private SearchItemModel mSearchItem;

    /**
     * Leaves query, type and watchListId null.
     */
    public SearchStocksView(Context context) {
        super(context);
    }

    public SearchStocksView(Context context, String query, String type, String watchListId) {
        super(context);
        this.query = query;
        this.type = type;
        this.watchListId = watchListId;
    }

    /**
     * isPullToRefresh is forwarded to FeedParams.isToBeRefreshed, and showProgress decides whether
     * the progress view appears before the request is queued.
     */
    private void loadFeed(boolean isPullToRefresh, boolean isInBackground, boolean showProgress) {
        // Clears any earlier error state first, so a retry does not keep showing the old error
        // while the new request runs.
        showErrorResponseView(false);
        String searchFeedUrl = RootFeedManager.getInstance().getSearchFeedUrl();
        // With an empty base URL nothing is queued and no progress view appears, so the screen
        // stays as it was.
        if (!TextUtils.isEmpty(searchFeedUrl)) {
            if (showProgress)
                showProgressView();
            // The query is URL-encoded before it is appended. This assumes the base search URL already
            // ends in the parameter that takes the query. For example, a query of "tcs" with type
            // "company" adds "tcs&type=company".
            searchFeedUrl = searchFeedUrl + Uri.encode(query) + "&type=" + type;
            // The response is parsed into a SearchItemModel, which is why the success callback can
            // cast it directly.
            FeedParams feedParams = new FeedParams(searchFeedUrl, SearchItemModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response1) {
                    hideProgressView();
                    mSearchItem = (SearchItemModel) response1;
                    // Both the model and its list container must be non-null; an empty category
                    // still counts as success and produces a list with no rows.
                    if (mSearchItem != null && mSearchItem.getSearchListItems() != null) {
                        // The list is built before the response is passed on to fetchDetails and
                        // before the error view is hidden.
                        populateView();
                        fetchDetails(mSearchItem);
                        hideErrorView();
                    } else {
                        showErrorResponseView(true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or parse failure shows the error view, whose retry action comes
                    // back through onRetryClicked.
                    showErrorResponseView(true);
                    hideProgressView();
                }
            });

            // Caching is turned on, while the refresh flag, which both callers pass as true,
            // controls whether a fresh fetch is requested.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(isPullToRefresh);
            // The job runs asynchronously, so the callbacks above fire later, after loadFeed has
            // returned.
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * Each of the six branches runs only if its group, the group's item list and at least one item
     * are present. It then adds a header row with a localized title and the group's count,
     * followed by one row per item, each with a new item view that is linked back to this view and
     * its navigation control. For example, type "forex" with 3 items gives 4 rows: the header and
     * 3 currency rows.
     */
    private void populateView() {
        mArrListAdapterParam = new ArrayList<>();
        if ("company".equalsIgnoreCase(type)) {
            if (mSearchItem.getSearchListItems().getSearchCompanyItems() != null && mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems != null &&
                    mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.size() > 0) {
                SearchHeaderItemView viewHolderListHeaderInterfaceObj = new SearchHeaderItemView(mContext, this);
                // The header shows the group's count field, not the number of rows built below it.
                mAdapterParam = new AdapterParam(new SearchHeaderItem(mContext.getString(R.string.company), mSearchItem.getSearchListItems().getSearchCompanyItems().count), viewHolderListHeaderInterfaceObj);
                // getNumColumn returns 1 for any size, so every row spans a single column.
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
                for (int i = 0; i < mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.size(); i++) {
                    BaseItemViewNew viewHolderListInterface = new SearchListItemView(mContext, watchListId);
                    viewHolderListInterface.setBaseView(this);
                    viewHolderListInterface.setNavigationControl(mNavigationControl);
                    SearchItemModel.SearchListItems.SearchItem searchItem = mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.get(i);
                    // The tag is written onto the shared model item itself, so the row view
                    // receives it together with the data.
                    searchItem.setSearchItemTag("Company");
                    mAdapterParam = new AdapterParam(searchItem, viewHolderListInterface);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        } else if ("mutualfund".equalsIgnoreCase(type)) {
            if (mSearchItem.getSearchListItems().getSearchMutualFundItems() != null && mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems != null &&
                    mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.size() > 0) {
                SearchHeaderItemView viewHolderListHeaderInterfaceObj = new SearchHeaderItemView(mContext, this);
                mAdapterParam = new AdapterParam(new SearchHeaderItem(mContext.getString(R.string.mutual_fund), mSearchItem.getSearchListItems().getSearchMutualFundItems().count), viewHolderListHeaderInterfaceObj);
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
                for (int i = 0; i < mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.size(); i++) {
                    // The mutual fund row view is created without the watch-list id, unlike the
                    // company rows.
                    BaseItemViewNew viewHolderListInterface = new MutualFindSearchItemView(mContext);
                    viewHolderListInterface.setBaseView(this);
                    viewHolderListInterface.setNavigationControl(mNavigationControl);
                    SearchItemModel.SearchListItems.SearchItem searchItem = mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.get(i);
                    searchItem.setSearchItemTag("Mutual Fund");
                    mAdapterParam = new AdapterParam(searchItem, viewHolderListInterface);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        } else if ("commodity".equalsIgnoreCase(type)) {
            if (mSearchItem.getSearchListItems().getSearchCommodityItems() != null && mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems != null &&
                    mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.size() > 0) {
                SearchHeaderItemView viewHolderListHeaderInterfaceObj = new SearchHeaderItemView(mContext, this);
                mAdapterParam = new AdapterParam(new SearchHeaderItem(mContext.getString(R.string.commodity), mSearchItem.getSearchListItems().getSearchCommodityItems().count), viewHolderListHeaderInterfaceObj);
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
                for (int i = 0; i < mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.size(); i++) {
                    BaseItemViewNew viewHolderListInterface = new CommoditySearchListItemView(mContext, watchListId);
                    viewHolderListInterface.setBaseView(this);
                    viewHolderListInterface.setNavigationControl(mNavigationControl);
                    SearchItemModel.SearchListItems.SearchItem searchItem = mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.get(i);
                    searchItem.setSearchItemTag("Commodity");
                    mAdapterParam = new AdapterParam(searchItem, viewHolderListInterface);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        } else if ("index".equalsIgnoreCase(type)) {
            if (mSearchItem.getSearchListItems().getSearchIndexItems() != null && mSearchItem.getSearchListItems().getSearchIndexItems().searchItems != null &&
                    mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.size() > 0) {
                SearchHeaderItemView viewHolderListHeaderInterfaceObj = new SearchHeaderItemView(mContext, this);
                mAdapterParam = new AdapterParam(new SearchHeaderItem(mContext.getString(R.string.indices), mSearchItem.getSearchListItems().getSearchIndexItems().count), viewHolderListHeaderInterfaceObj);
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
                for (int i = 0; i < mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.size(); i++) {
                    BaseItemViewNew viewHolderListInterface = new SearchListItemView(mContext, watchListId);
                    viewHolderListInterface.setBaseView(this);
                    viewHolderListInterface.setNavigationControl(mNavigationControl);
                    SearchItemModel.SearchListItems.SearchItem searchItem = mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.get(i);
                    searchItem.setSearchItemTag("Indices");
                    mAdapterParam = new AdapterParam(searchItem, viewHolderListInterface);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        } else if ("forex".equalsIgnoreCase(type)) {
            if (mSearchItem.getSearchListItems().getSearchForexItems() != null && mSearchItem.getSearchListItems().getSearchForexItems().searchItems != null &&
                    mSearchItem.getSearchListItems().getSearchForexItems().searchItems.size() > 0) {
                SearchHeaderItemView viewHolderListHeaderInterfaceObj = new SearchHeaderItemView(mContext, this);
                mAdapterParam = new AdapterParam(new SearchHeaderItem(mContext.getString(R.string.forex), mSearchItem.getSearchListItems().getSearchForexItems().count), viewHolderListHeaderInterfaceObj);
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
                for (int i = 0; i < mSearchItem.getSearchListItems().getSearchForexItems().searchItems.size(); i++) {
                    BaseItemViewNew viewHolderListInterface = new ForexCurrencySearchItemView(mContext);
                    viewHolderListInterface.setBaseView(this);
                    viewHolderListInterface.setNavigationControl(mNavigationControl);
                    SearchItemModel.SearchListItems.SearchItem searchItem = mSearchItem.getSearchListItems().getSearchForexItems().searchItems.get(i);
                    searchItem.setSearchItemTag("Forex");
                    mAdapterParam = new AdapterParam(searchItem, viewHolderListInterface);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        } else if ("news".equalsIgnoreCase(type)) {
            if (mSearchItem.getSearchListItems().getSearchNewsItems() != null && mSearchItem.getSearchListItems().getSearchNewsItems().searchItems != null &&
                    mSearchItem.getSearchListItems().getSearchNewsItems().searchItems.size() > 0) {
                SearchHeaderItemView viewHolderListHeaderInterfaceObj = new SearchHeaderItemView(mContext, this);
                mAdapterParam = new AdapterParam(new SearchHeaderItem(mContext.getString(R.string.news), mSearchItem.getSearchListItems().getSearchNewsItems().count), viewHolderListHeaderInterfaceObj);
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
                for (int i = 0; i < mSearchItem.getSearchListItems().getSearchNewsItems().searchItems.size(); i++) {
                    BaseItemViewNew viewHolderListInterface = new SearchListItemNewsView(mContext, watchListId);
                    viewHolderListInterface.setBaseView(this);
                    viewHolderListInterface.setNavigationControl(mNavigationControl);
                    SearchItemModel.SearchListItems.SearchItem searchItem = mSearchItem.getSearchListItems().getSearchNewsItems().searchItems.get(i);
                    searchItem.setSearchItemTag("News");
                    mAdapterParam = new AdapterParam(searchItem, viewHolderListInterface);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        }


        // A new adapter is created on every call and replaces the previous one rather than
        // updating it.
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter);
        if (mLayout != null) {
            // Clearing the container first keeps repeated loads from stacking several lists on top
            // of each other.
            mLayout.removeAllViews();
            mLayout.addView(mMultiItemListView.getPopulatedView());
            mLayout.setVisibility(VISIBLE);
        }

    }

    public String getQuery() {
        return query;
    }

    /**
     * The root view is inflated only on the first call, but each call looks up the container
     * again, creates a new list view and starts a new load.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.fragment_search_list, this);
        }

        mLayout = mView.findViewById(R.id.linear_layout_multilist_container);
        mMultiItemListView = new MultiItemRecycleView(mContext);
        // The list view is configured with setPullToRefreshEnabled(false) before any adapter is attached to it.
        mMultiItemListView.setPullToRefreshEnabled(false);
        // Forces a refresh and shows the progress view; the background flag is passed as false.
        loadFeed(true, false, true);
    }

    @Override
    public void onRetryClicked() {
        // Repeats the initial load with the same flags, reusing the stored query and type.
        loadFeed(true, false, true);
    }

    /**
     * Ignores the row index and returns 1 for every row.
     */
    public int getNumColumn(int size) {
        return 1;
    }

    @Override
    public void onSearchHeaderClick(int position) {

    }
}
