/*
 * Builds the "all results" page of a search screen by turning one SearchItemModel into a single
 * scrolling list that groups companies, commodities, forex, indices, mutual funds and news.
 * initView inflates the layout, creates the list view and calls populateView. populateView walks
 * the six categories in that fixed order and, for every category with at least one item, emits a
 * header row followed by one row per item, each row pairing a model object with its own item view.
 * The flattened rows go into a MultiItemRowAdapter, whose populated view replaces the contents of
 * the container layout. Header clicks are passed on, as a position, to the OnTabChangeListener
 * given at construction.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.et.market.R;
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
 * Implements the header click callback, and populateView hands this instance to every header view
 * it creates.
 */
public class SearchAllView extends SearchBaseView implements
        SearchHeaderItemView.OnSearchHeaderClickListener {

    /**
     * Turns the adapter's rows into a view; initView creates a new one on each call, before
     * populateView needs it.
     */
    protected MultiItemRecycleView mMultiItemListView;
    /**
     * Scratch slot reused for every row as it is built, so after populateView it holds the last
     * row added.
     */
    protected AdapterParam mAdapterParam;
    /**
     * Flattened rows in display order, with headers and items interleaved; populateView rebuilds
     * it from empty on each call.
     */
    protected ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * Inflated root, kept so that repeated initView calls inflate the layout only once.
     */
    private View mView;
    /**
     * Container that receives the populated list view; initView looks it up inside mView.
     */
    private LinearLayout mLayout;
    /**
     * Search results to display; when null, populateView builds no adapter and leaves the
     * container untouched.
     */
    SearchItemModel mSearchItem;
    String query;
    /**
     * Passed to the company, commodity, index and news item views; forex and mutual fund rows are
     * built without it.
     */
    private String watchListId;
    /**
     * Receives header click positions; only the five-argument constructor sets it.
     */
    private OnTabChangeListener onTabChangeListener;
    private LinearLayout mNoResultFound;

    /**
     * Leaves query, results, watch list id and tab listener null, so populateView adds nothing.
     */
    public SearchAllView(Context ctx) {
        super(ctx);
    }

    /**
     * A category is included only when its item holder is non-null and has at least one item, so
     * an empty category produces neither a header nor rows. Each included category adds its header
     * first and then its items in model order, so a header's row index comes just before its first
     * item. Example: with no companies, two commodities and one news result, the rows are
     * commodity header (section 1), two commodity rows, news header (section 2) and one news row,
     * five rows in all.
     */
    private void populateView() {
        // 1-based number of the section whose header is being added
        int secno = 0;
        mArrListAdapterParam = new ArrayList<AdapterParam>();

        // Both guards must pass before anything else runs; otherwise the inherited adapter and the
        // container keep whatever they held before.
        if (mSearchItem != null && mSearchItem.getSearchListItems() != null) {
            if (mSearchItem.getSearchListItems().getSearchCompanyItems() != null) {
                if (mSearchItem.getSearchListItems()
                        .getSearchCompanyItems().searchItems.size() > 0) {
                    // Only non-empty categories advance the section number, so numbering has no
                    // gaps.
                    secno++;
                    // Each header gets its own view instance, with this view as the second
                    // constructor argument, and the other five categories follow the same pattern.
                    BaseItemViewNew headerViewFund = (BaseItemViewNew) new SearchAllHeaderItemView(
                            mContext, SearchAllView.this);
                    headerViewFund.setBaseView(SearchAllView.this);
                    // The header model carries the localized title, the category's count field and
                    // the section number; the count comes from the model, not from the size of
                    // searchItems.
                    mAdapterParam = new AdapterParam(new SearchHeaderItem(
                            mContext.getString(R.string.company),
                            mSearchItem.getSearchListItems().getSearchCompanyItems().count,
                            secno), headerViewFund);
                    // The column count is requested with the current list size, which is the index
                    // this row is about to take; the first header asks with 0.
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                    // One new item view per result, so no two rows share a view.
                    for (int i = 0; i < mSearchItem.getSearchListItems()
                            .getSearchCompanyItems().searchItems.size(); i++) {
                        // Company rows share SearchListItemView with index rows, and both get the
                        // watch list id.
                        BaseItemViewNew searchListItem = new SearchListItemView(
                                mContext,watchListId);
                        searchListItem.setBaseView(this);
                        searchListItem.setNavigationControl(mNavigationControl);
                        SearchItemModel.SearchListItems.SearchItem item = mSearchItem
                                .getSearchListItems().getSearchCompanyItems().searchItems
                                .get(i);
                        // The tag is written onto the model item itself, so it stays on the item
                        // after this list is built; running populateView again writes the same
                        // value.
                        item.setSearchItemTag("Company");
                        mAdapterParam = new AdapterParam(

                                item, searchListItem);
                        mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);
                    }

                }
            }

            // Commodities come second, and their rows use CommoditySearchListItemView with the
            // watch list id.
            if (mSearchItem.getSearchListItems().getSearchCommodityItems() != null) {
                if (mSearchItem.getSearchListItems()
                        .getSearchCommodityItems().searchItems.size() > 0) {
                    secno++;
                    BaseItemViewNew headerViewFund = (BaseItemViewNew) new SearchAllHeaderItemView(
                            mContext, SearchAllView.this);
                    headerViewFund.setBaseView(SearchAllView.this);
                    mAdapterParam = new AdapterParam(new SearchHeaderItem(
                            mContext.getString(R.string.commodity),
                            mSearchItem.getSearchListItems().getSearchCommodityItems().count,
                            secno), headerViewFund);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                    for (int i = 0; i < mSearchItem.getSearchListItems()
                            .getSearchCommodityItems().searchItems.size(); i++) {
                        BaseItemViewNew searchListItem = new CommoditySearchListItemView(
                                mContext,watchListId);
                        searchListItem.setBaseView(this);
                        searchListItem.setNavigationControl(mNavigationControl);
                        SearchItemModel.SearchListItems.SearchItem item = mSearchItem
                                .getSearchListItems().getSearchCommodityItems().searchItems
                                .get(i);
                        item.setSearchItemTag("Commodity");
                        mAdapterParam = new AdapterParam(

                                item, searchListItem);
                        mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);
                    }

                }
            }

            // Forex comes third, and its rows use ForexCurrencySearchItemView built from the
            // context only.
            if (mSearchItem.getSearchListItems().getSearchForexItems() != null) {
                if (mSearchItem.getSearchListItems()
                        .getSearchForexItems().searchItems.size() > 0) {
                    secno++;
                    BaseItemViewNew headerViewFund = (BaseItemViewNew) new SearchAllHeaderItemView(
                            mContext, SearchAllView.this);
                    headerViewFund.setBaseView(SearchAllView.this);
                    mAdapterParam = new AdapterParam(new SearchHeaderItem(
                            mContext.getString(R.string.forex),
                            mSearchItem.getSearchListItems().getSearchForexItems().count,
                            secno), headerViewFund);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                    for (int i = 0; i < mSearchItem.getSearchListItems()
                            .getSearchForexItems().searchItems.size(); i++) {
                        BaseItemViewNew searchListItem = new ForexCurrencySearchItemView(
                                mContext);
                        searchListItem.setBaseView(this);
                        searchListItem.setNavigationControl(mNavigationControl);
                        SearchItemModel.SearchListItems.SearchItem item = mSearchItem
                                .getSearchListItems().getSearchForexItems().searchItems
                                .get(i);
                        item.setSearchItemTag("Forex");
                        mAdapterParam = new AdapterParam(

                                item, searchListItem);
                        mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);
                    }
                }
            }
            // Indices reuse the company row view; only the header title and the item tag differ.
            if (mSearchItem.getSearchListItems().getSearchIndexItems() != null) {
                if (mSearchItem.getSearchListItems()
                        .getSearchIndexItems().searchItems.size() > 0) {
                    secno++;
                    BaseItemViewNew headerViewFund = (BaseItemViewNew) new SearchAllHeaderItemView(
                            mContext, SearchAllView.this);
                    headerViewFund.setBaseView(SearchAllView.this);
                    mAdapterParam = new AdapterParam(new SearchHeaderItem(
                            mContext.getString(R.string.Indices),
                            mSearchItem.getSearchListItems().getSearchIndexItems().count,
                            secno), headerViewFund);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                    for (int i = 0; i < mSearchItem.getSearchListItems()
                            .getSearchIndexItems().searchItems.size(); i++) {
                        BaseItemViewNew searchListItem = new SearchListItemView(
                                mContext,watchListId);
                        searchListItem.setBaseView(this);
                        searchListItem.setNavigationControl(mNavigationControl);

                        SearchItemModel.SearchListItems.SearchItem item = mSearchItem
                                .getSearchListItems().getSearchIndexItems().searchItems
                                .get(i);
                        item.setSearchItemTag("Indices");
                        mAdapterParam = new AdapterParam(

                                item, searchListItem);
                        mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);


                    }
                }
            }

            // Mutual funds come fifth, with a row view built from the context only.
            if (mSearchItem.getSearchListItems().getSearchMutualFundItems() != null) {
                if (mSearchItem.getSearchListItems()
                        .getSearchMutualFundItems().searchItems.size() > 0) {
                    secno++;
                    BaseItemViewNew headerViewFund = (BaseItemViewNew) new SearchAllHeaderItemView(
                            mContext, SearchAllView.this);
                    headerViewFund.setBaseView(SearchAllView.this);
                    mAdapterParam = new AdapterParam(new SearchHeaderItem(
                            mContext.getString(R.string.mutual_fund),
                            mSearchItem.getSearchListItems().getSearchMutualFundItems().count,
                            secno), headerViewFund);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                    for (int i = 0; i < mSearchItem.getSearchListItems()
                            .getSearchMutualFundItems().searchItems.size(); i++) {
                        BaseItemViewNew searchListItem = new MutualFindSearchItemView(
                                mContext);
                        searchListItem.setBaseView(this);
                        searchListItem.setNavigationControl(mNavigationControl);
                        SearchItemModel.SearchListItems.SearchItem item = mSearchItem
                                .getSearchListItems().getSearchMutualFundItems().searchItems
                                .get(i);
                        item.setSearchItemTag("Mutual Fund");
                        mAdapterParam = new AdapterParam(

                                item, searchListItem);
                        mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);


                    }
                }
            }

            // News comes last, so its header carries the highest section number present.
            if (mSearchItem.getSearchListItems().getSearchNewsItems() != null) {
                if (mSearchItem.getSearchListItems()
                        .getSearchNewsItems().searchItems.size() > 0) {
                    secno++;
                    BaseItemViewNew headerViewFund = (BaseItemViewNew) new SearchAllHeaderItemView(
                            mContext, SearchAllView.this);
                    headerViewFund.setBaseView(SearchAllView.this);
                    mAdapterParam = new AdapterParam(new SearchHeaderItem(
                            mContext.getString(R.string.news),
                            mSearchItem.getSearchListItems().getSearchNewsItems().count,
                            secno), headerViewFund);
                    mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                    mArrListAdapterParam.add(mAdapterParam);
                    for (int i = 0; i < mSearchItem.getSearchListItems()
                            .getSearchNewsItems().searchItems.size(); i++) {
                        BaseItemViewNew searchListItem = new SearchListItemNewsView(
                                mContext,watchListId);
                        searchListItem.setBaseView(this);
                        searchListItem.setNavigationControl(mNavigationControl);
                        SearchItemModel.SearchListItems.SearchItem item = mSearchItem
                                .getSearchListItems().getSearchNewsItems().searchItems
                                .get(i);
                        item.setSearchItemTag("News");
                        mAdapterParam = new AdapterParam(

                                item, searchListItem);
                        mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                        mArrListAdapterParam.add(mAdapterParam);

                    }
                }
            }

            // A new adapter is built on each call around the full row list, and it is set on the
            // list view before getPopulatedView is asked for the view.
            mMultiItemRowAdapter = new MultiItemRowAdapter();
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemListView.setAdapter(mMultiItemRowAdapter);


            // mLayout is null if initView has not run or the layout has no LayoutAdded view; in
            // that case the adapter is built but nothing is shown.
            if (mLayout != null) {
                // Clears what an earlier call added, so repeated calls do not stack lists.
                mLayout.removeAllViews();
                mLayout.addView(mMultiItemListView.getPopulatedView());
                mLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getQuery() {
        return query;
    }

    /**
     * The order matters: the container and list view must exist before populateView uses them, and
     * fetchDetails runs after the cached results are shown, receiving the same model.
     */
    public void initView() {
        // Inflated only on the first call; later calls reuse the same root.
        if (null == mView) {
            mView = getNewView(R.layout.fragment_search_list, SearchAllView.this);
        }
        mLayout = mView.findViewById(R.id.LayoutAdded);
        // Unlike mView, a new list view is created on every call.
        mMultiItemListView = new MultiItemRecycleView(
                mContext);

        // Pull-to-refresh is disabled, so this list has no refresh gesture of its own.
        mMultiItemListView.setPullToRefreshEnabled(false);
        populateView();
        fetchDetails(mSearchItem);


    }

    /**
     * Forwards the clicked header's position unchanged.
     */
    @Override
    public void onSearchHeaderClick(int position) {
        onTabChangeListener.OnTabChanged(position);
    }

    /**
     * Only stores its arguments; nothing is displayed until initView runs.
     */
    public SearchAllView(Context ctx, String query, SearchItemModel mSearchItem, String watchListId,
                         OnTabChangeListener onTabChangeListener) {
        super(ctx);
        this.query = query;
        this.mSearchItem = mSearchItem;
        this.watchListId = watchListId;
        this.onTabChangeListener = onTabChangeListener;
    }

    /**
     * Returns 1 for any row index, so every header and result row spans a single column; a
     * subclass can override it to vary the count per index.
     */
    public int getNumColumn(int lstSize) {
        return 1;
    }

    /**
     * Implemented by the owner of this view to learn which header position was clicked.
     */
    public interface OnTabChangeListener {
        void OnTabChanged(int pos);
    }

}
