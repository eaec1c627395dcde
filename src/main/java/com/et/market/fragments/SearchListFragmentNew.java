/*
 * Shows a market search screen in two modes: before any query it lists recently visited and
 * searched instruments, or a fixed default set, priced through a POST to the search pre-feed; once
 * a query is set it fetches search results and shows them as tabs in a pager. The empty-state path
 * runs initMostVisitedSearchView, getPostDataAndInitApi, initApiCall and then populateView, which
 * appends rows into the shared listItems and hands them to SearchAdapterNew. The query path runs
 * setQuery or retry, asyncCallForData and LoadFeedData, then initTabItems and preparePager, which
 * build one view per tab. Row, header and add-button taps all land in onClick, which opens a
 * detail screen and records the visit, or saves the item locally or into a watchlist.
 */
package com.et.market.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.SearchActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBConstants;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnCursorFetchListener;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.Dashboard;
import com.et.market.models.ETFItemModel;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.HomeUpcomingItem;
import com.et.market.models.LastVisitedSearchItem;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NSE;
import com.et.market.models.NavigationControl;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SearchResult;
import com.et.market.models.SectionItem;
import com.et.market.models.SectorIndustryDetailModel;
import com.et.market.models.SensexNiftyModelNew;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.parser.ETJsonParser;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.SearchAllView;
import com.et.market.views.SearchBaseView;
import com.et.market.views.SearchStocksView;
import com.et.market.views.StarView;
import com.et.market.views.WatchListDialog;
import com.ixbevan.services.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.parsers.ArrayAdapterFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for rows, headers and add buttons. It is also SearchAllView's tab
 * change listener, so the All page can jump to another tab, and WatchListDialog's selection
 * listener; only the LastVisitedSearchItem selection overload does any work.
 */
public class SearchListFragmentNew extends BaseFragmentETMarket implements View.OnClickListener, SearchAllView.OnTabChangeListener, WatchListDialog.OnWatchListSelectionListener {

    private TabLayout mTabLayout;
    private CustomViewPager mCustomViewPager;
    private String mQuery;
    private RecyclerView mRecyclerView;
    private LinearLayout mNoContent;
    private TextView mTvNoContent;
    private TextView etSuggestions, networkErrorHeadingTV, networkErrorSubHeadingTV, networkErrorMsgTV;
    private Button networkRetryButton;
    private TextView tvSugg1, tvSugg2, tvSugg3, tvSugg4;
    private LinearLayout networkErrorView;
    /**
     * Parsed result of the last completed search; initTabItems reads it, and it is passed whole to
     * SearchAllView.
     */
    SearchItemModel items;
    /**
     * The search request in flight, cancelled when a newer query starts.
     */
    private LoadFeedData task;
    private ProgressBar progressBar;
    private String searchPreFeed;
    /**
     * Set in initView and used for the dashboard checks and last-searched updates.
     */
    DBAdapter dbAdapter;
    /**
     * Tab labels in pager order; the pager's page count, titles and page views are all read from
     * this list, so it must not change between preparePager and the pager building its pages.
     */
    ArrayList<String> tabs = new ArrayList<>();
    /**
     * Read from the "watchlist_id" argument; when non-empty, add buttons send stock ids to that
     * watchlist instead of saving locally.
     */
    private String watchListId;
    private ImageView errorIcon;
    private LinearLayout parentTabs;
    private WatchListDialog popupWindow;

    /**
     * Cleared once last-visited rows are found in the database.
     */
    boolean neverVisited = true;
    /**
     * Row counts from the latest type 3 (or 2) and type 1 responses; visitedViewCount marks where
     * the second header sits in the empty-state list.
     */
    private int searchedViewCount;
    private int visitedViewCount;
    /**
     * Registered once in initView; on each page change it reports analytics for the tab and
     * reloads the ad for mSectionItem.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pages are looked up by a tag equal to their position; the result need not be a
            // BaseViewNew, which setGAValues checks.
            View v = mCustomViewPager.findViewWithTagFromPager(position);
            setGAValues(v, position);
            inflateAdView(mSectionItem);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    /**
     * Rows for the empty-state list, appended by every populateView call and never cleared here,
     * so each response adds to what earlier ones left; the adapter holds this same list.
     */
    private ArrayList<LastVisitedSearchItem> listItems = new ArrayList<>();
    /**
     * Choices for the watchlist dialog, rebuilt by populatePopUp; watchListSelected acts only
     * while this is non-empty.
     */
    private ArrayList<WatchlistPojo> watchListItems = new ArrayList<>();

    /**
     * Entry point for a new query: stores it for the retry button, the tab views and the
     * no-content text, then starts the fetch.
     */
    public void setQuery(String query) {
        mQuery = query;
        asyncCallForData(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // watchListId comes only from the fragment arguments, so it must be set before the view is
        // created.
        if (getArguments() != null) {
            if (getArguments().containsKey("watchlist_id")) {
                watchListId = getArguments().getString("watchlist_id");
            }
        }
        // mView is kept across calls, so initView and its empty-state requests run only on the
        // first inflation; later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.search_list_fragment, container, false);
            initView();
        }

        return mView;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode lets the list shrink above the keyboard instead of being covered by it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        searchPreFeed = RootFeedManager.getInstance().getSearchPreFeedURL();
    }


    /**
     * Finds every view, applies fonts, wires retry and the page listener, then starts the
     * empty-state load; it must run after mView is inflated.
     */
    private void initView() {
        parentTabs = (LinearLayout) mView.findViewById(R.id.parentTabs);
        progressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        // DBAdapter is a singleton; holding it here lets setAddView and onClick reuse it.
        dbAdapter = DBAdapter.getInstance();
        mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
        setTabTheme(mTabLayout);
        mCustomViewPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.ll_mfs);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNoContent = (LinearLayout) mView.findViewById(R.id.no_content_view);
        mTvNoContent = (TextView) mView.findViewById(R.id.tv_no_content);
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_REGULAR, mTvNoContent);
        etSuggestions = (TextView) mView.findViewById(R.id.et_suggestions);
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_SEMIBOLD, mTvNoContent);
        tvSugg1 = (TextView) mView.findViewById(R.id.tv_sugg1);
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_LIGHT, tvSugg1);
        tvSugg2 = (TextView) mView.findViewById(R.id.tv_sugg2);
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_LIGHT, tvSugg2);
        tvSugg3 = (TextView) mView.findViewById(R.id.tv_sugg3);
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_LIGHT, tvSugg3);
        tvSugg4 = (TextView) mView.findViewById(R.id.tv_sugg4);
        Utils.setFont(getContext(), Utils.Fonts.HINDGUNTUR_LIGHT, tvSugg4);
        networkErrorView = (LinearLayout) mView.findViewById(R.id.base_item_no_internet);
        networkRetryButton = (Button) mView.findViewById(R.id.search_button_try_again);
        networkRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry re-runs only a query search; with no query stored the tap is ignored.
                if (!TextUtils.isEmpty(mQuery)) {
                    asyncCallForData(mQuery);
                }
            }
        });
        networkErrorHeadingTV = (TextView) mView.findViewById(R.id.tv_no_internet_heading);
        networkErrorSubHeadingTV = (TextView) mView.findViewById(R.id.tv_no_internet_sub_heading);
        networkErrorMsgTV = (TextView) mView.findViewById(R.id.tv_no_internet_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, networkErrorHeadingTV);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, networkErrorSubHeadingTV);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, networkErrorMsgTV);
        errorIcon = (ImageView) mView.findViewById(R.id.iv_error_icon);
        // Starts the empty-state fetch at once, so the recent or default list loads before any
        // query is typed.
        initMostVisitedSearchView();

        // Added once here because initView runs only on the first inflation.
        mCustomViewPager.addOnPageChangeListener(listener);


    }

    /**
     * Picks between the default instrument set and the saved history as the first request.
     */
    private void initMostVisitedSearchView() {


        // Without local history the default payload is posted straight away as type 2.
        boolean isAddedOrVisited = dbAdapter.isAddedOrVisited(mContext);
        if (!isAddedOrVisited) {
            try {
                // Fixed request body naming one commodity, one currency pair, two companies and
                // two indices; the same literal is used again when both history lookups fail.
                JSONObject obj = new JSONObject("{\"commodities\":[{\"id\":\"GOLD\"}],\"currencies\":[{\"id\":\"USD/INR\"}],\"companies\":[{\"id\":\"10960\"}, {\"id\":\"11984\"}], \"indices\":[{\"id\":\"2365\"}, {\"id\":\"2369\"}]}");
                // Type 2 counts as searched in populateView and builds the adapter immediately.
                initApiCall(obj, 2);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Type 1 marks last-visited rows; the lookup of last-searched rows follows from the
            // callback.
            Uri uri = DBConstants.LAST_VISITED_STOCKS_URI;
            int type = 1;
            getPostDataAndInitApi(uri, type);
        }
    }

    /**
     * Reads stored dashboard rows for the given URI and posts them for prices. Type 1 (last
     * visited) always continues to type 3 (last searched), found or not; type 3 stops on success
     * and falls back to the default payload as type 2 on failure. Posted sets therefore end up as
     * types 1 and 3, 1 and 2, 3 alone, or 2 alone.
     */
    private void getPostDataAndInitApi(final Uri uri, final int viewType) {

        DBAdapter.getInstance().getDashboardData(mContext, uri, new OnCursorFetchListener() {
            @Override
            public void onQueryFailed() {

                // A failed visited lookup still tries the searched list, so searched history can
                // show without visited history.
                if (viewType == 1) {
                    getPostDataAndInitApi(DBConstants.LAST_SEARCHED_STOCKS_URI, 3);
                } else if (viewType == 3) {

                    try {
                        JSONObject obj = new JSONObject("{\"commodities\":[{\"id\":\"GOLD\"}],\"currencies\":[{\"id\":\"USD/INR\"}],\"companies\":[{\"id\":\"10960\"}, {\"id\":\"11984\"}], \"indices\":[{\"id\":\"2365\"}, {\"id\":\"2369\"}]}");
                        initApiCall(obj, 2);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onQuerySuccess(JSONObject object, ArrayList<DBDashboardModel> marketIndices) {
                // The type 1 request is queued before the searched lookup starts; the adapter is
                // built only on the later type 3 or 2 response.
                if (viewType == 1) {
                    initApiCall(object, viewType);
                    neverVisited = false;
                    getPostDataAndInitApi(DBConstants.LAST_SEARCHED_STOCKS_URI, 3);
                } else if (viewType == 3) {
                    initApiCall(object, viewType);
                }


            }
        }, 10,false);


    }

    /**
     * Posts the JSON body to the search pre-feed URL and hands a Dashboard reply to populateView
     * with the same type. An empty URL skips the request silently, leaving the list unfilled.
     * Errors only hide the progress bar and log.
     */
    private void initApiCall(JSONObject object, final int viewType) {


        String searchPreFeedURL = RootFeedManager.getInstance().getSearchPreFeedURL();
        if (TextUtils.isEmpty(searchPreFeedURL))
            return;
        progressBar.setVisibility(View.VISIBLE);
        // Dashboard.class tells FeedManager what type to parse the reply into.
        FeedParams params = new FeedParams(searchPreFeedURL, Dashboard.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                progressBar.setVisibility(View.GONE);
                // Any reply that is not a Dashboard is dropped without a message.
                if (response != null && response instanceof Dashboard) {
                    Dashboard dashboard = (Dashboard) response;
                    populateView(dashboard, viewType);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.GONE);
                Log.d("TAG", "error");
            }
        });
        params.setMethod(Request.Method.POST);
        params.setPostBody(object);
        // Replies may be served from cache and are not force-refreshed; the tag carries the type
        // as text, such as "3".
        params.setShouldCache(true);
        params.isToBeRefreshed(false);
        params.setTag("" + viewType);
        FeedManager.getInstance().queueJob(params);

    }

    /**
     * Turns each Dashboard section into LastVisitedSearchItem rows, appended in a fixed order:
     * companies, currencies, indices, commodities, bonds, mutual funds, ETFs. Each row gets a type
     * code that the adapter and onClick branch on: "11" companies, "13" currencies, "14" indices,
     * "15" commodities, "16" bonds, "10" mutual funds, "9" ETFs. count totals this response's
     * rows: 2 companies, 1 currency and 2 indices give 5.
     */
    private void populateView(Dashboard dashboard, int viewType) {


        int count = 0;
        ArrayList<NSE> companies = dashboard.getCompanies();
        if (companies != null && companies.size() > 0) {
            for (NSE item : companies) {
                // Company rows keep the company id and type; volume is the in-K value, which
                // setVolume later wraps with its prefix and suffix.
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getCompanyId(), "11", item.getCompanyShortName(), item.getCompanyType());
                searchItem.netChange = item.getChange();
                searchItem.date = item.getDateTime();
                searchItem.lastTradedPrice = item.getLastTradedPrice();
                searchItem.volume = item.getVolumeInK();
                searchItem.perChange = item.getPercentChange();
                searchItem.ex = item.getExchange();
                listItems.add(searchItem);
            }
            // A null or empty section adds nothing and leaves count unchanged.
            count = count + companies.size();
        }
        ArrayList<ForexCurrencyItem> currencies = dashboard.getCurrencies();
        if (currencies != null && currencies.size() > 0) {
            for (ForexCurrencyItem item : currencies) {
                // Forex rows use the pair name as id, which onClick passes on as the spot pair
                // name; net change and price are both set to the spot rate.
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getCurrencyPairName(), "13", item.getFromCurrencyName());
                searchItem.currencyPairName = item.getCurrencyPairName();
                searchItem.netChange = item.getSpotRate();
                searchItem.perChange = item.getPercentChange();
                searchItem.lastTradedPrice = item.getSpotRate();
                // Display time wins over update time; with neither, date stays unset.
                if (!TextUtils.isEmpty(item.getDisplayDateTime())) {
                    searchItem.date = item.getDisplayDateTime();
                } else if (!TextUtils.isEmpty(item.getUpdateTime())) {
                    searchItem.date = item.getUpdateTime();
                }


                listItems.add(searchItem);
            }
            count = count + currencies.size();
        }
        ArrayList<HomeIndiciesModel> indices = dashboard.getIndices();
        if (indices != null && indices.size() > 0) {
            for (HomeIndiciesModel item : indices) {
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getIndexId(), "14", item.getShortName());
                searchItem.netChange = item.getNetChange();
                searchItem.date = item.getDateTime();
                searchItem.perChange = item.getPercentChange();
                searchItem.lastTradedPrice = item.getCurrentIndexValue();
                searchItem.ex = item.getExchange();
                listItems.add(searchItem);
            }
            count = count + indices.size();

        }
        ArrayList<CommodityNew> commodities = dashboard.getCommodities();
        if (commodities != null && commodities.size() > 0) {
            for (CommodityNew item : commodities) {
                // The name falls back from the second name to the commodity name to the symbol, so
                // a commodity with only a symbol still gets a label.
                String name = "";
                if (!TextUtils.isEmpty(item.getCommodityName2())) {
                    name = item.getCommodityName2();
                } else if (!TextUtils.isEmpty(item.getCommodityName())) {
                    name = item.getCommodityName();
                } else {
                    name = item.getSymbol();
                }
                // The symbol becomes the row id; onClick sends it, with the expiry date and spot
                // symbol, to the commodity detail page.
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getSymbol(), "15", name);
                searchItem.netChange = item.getNetChange();
                searchItem.date = item.getDateTime();
                searchItem.lastTradedPrice = item.getLastTradedPrice();
                searchItem.volume = item.getPriceQuotationUnit();
                searchItem.perChange = item.getPercentChange();
                searchItem.expiryDate = item.getExpiryDate();
                searchItem.spotSymbol = item.getSpotSymbol();
                listItems.add(searchItem);
            }
            count = count + commodities.size();
        }
        ArrayList<SearchResult> bonds = dashboard.getBonds();
        if (bonds != null && bonds.size() > 0) {
            for (SearchResult item : bonds) {
                // Bonds use the script name as id; date and volume carry labelled maturity and
                // coupon text instead of raw values.
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getScriptName(), "16", item.getCompanyShortName());
                searchItem.netChange = item.getChange();
                searchItem.date = getResources().getString(R.string.maturity) + item.getMaturityDateString();
                searchItem.lastTradedPrice = item.getHighPrice();
                searchItem.volume = getResources().getString(R.string.coupon) + Utils.getDoubleTrimmedString(item.getCoupon());
                searchItem.perChange = item.getPercentageChange();
                listItems.add(searchItem);
            }
            count = count + bonds.size();
        }
        ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> mutualFunds = dashboard.getMutualFunds();
        if (mutualFunds != null && mutualFunds.size() > 0) {
            for (MutualFundSchemesObject.MutualFundSchemeObject item : mutualFunds) {
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getSchemeId(), "10", item.getNameOfScheme());
                // A non-null NAV must parse as a float, since Float.parseFloat is not guarded
                // here.
                if (item.getLatestNav() != null)
                    searchItem.lastTradedPrice = String.valueOf(Utils.round(Float.parseFloat(item.getLatestNav()), 2));
                searchItem.date = item.getLatestNavDate();
                // Mutual fund rows put the one-month return in netChange; the MF binder shows it
                // with a percent sign.
                searchItem.netChange = item.getR1Month();
                searchItem.schemeId = item.getSchemeId();
                searchItem.vrRatings = item.getVRReturnRating();
                listItems.add(searchItem);
            }
            count = count + mutualFunds.size();
        }

        ArrayList<ETFItemModel> etfs = dashboard.getEtfs();
        if (etfs != null && etfs.size() > 0) {
            for (ETFItemModel item : etfs) {
                // Null ETF entries are skipped.
                if (item==null)
                    continue;
                LastVisitedSearchItem searchItem = new LastVisitedSearchItem(item.getSchemeid(), "9", item.getShortName());
                searchItem.netChange = item.getNetChange();
                searchItem.perChange = item.getPercentChange();
                searchItem.date = item.getDateTime();
                searchItem.lastTradedPrice = item.getLastTardedPrice();
                searchItem.ex = item.getExchange();
                listItems.add(searchItem);
            }
            count = count + etfs.size();
        }
        // Only type 1 counts as visited; types 2 and 3 both set searchedViewCount.
        if (viewType == 1) {
            visitedViewCount = count;
        } else {
            searchedViewCount = count;
        }

        // The adapter is built only when searched or default rows arrive; visited rows appended
        // earlier are already in listItems and form the first section. The header split assumes
        // visited rows come first, which holds when the type 1 response is handled before the type
        // 3 one.
        if (viewType == 3 || viewType == 2)
            mRecyclerView.setAdapter(new SearchAdapterNew(mContext, visitedViewCount, searchedViewCount, listItems, watchListId));


    }


    /**
     * Rebuilds the tab labels from the parsed result: "All" always comes first, then one tab per
     * non-empty category in the order stocks, commodity, forex, indices, mutual funds, news. A
     * result holding only stocks and news gives [All, Stocks, News]. Callers must have checked
     * that items and its search list items are non-null.
     */
    private void initTabItems() {
        SearchItemModel.SearchListItems searchListItems = items.getSearchListItems();
        tabs.clear();
        tabs.add(getResources().getString(R.string.tab_all));
        if (searchListItems.getSearchCompanyItems() != null && searchListItems.getSearchCompanyItems().searchItems != null && searchListItems.getSearchCompanyItems().searchItems.size() > 0)
            tabs.add(getResources().getString(R.string.tab_stocks));
        if (searchListItems.getSearchCommodityItems() != null && searchListItems.getSearchCommodityItems().searchItems != null && searchListItems.getSearchCommodityItems().searchItems.size() > 0)
            tabs.add(getResources().getString(R.string.tab_commodity));
        if (searchListItems.getSearchForexItems() != null && searchListItems.getSearchForexItems().searchItems != null && searchListItems.getSearchForexItems().searchItems.size() > 0)
            tabs.add(getResources().getString(R.string.tab_forex));
        if (searchListItems.getSearchIndexItems() != null && searchListItems.getSearchIndexItems().searchItems != null && searchListItems.getSearchIndexItems().searchItems.size() > 0)
            tabs.add(getResources().getString(R.string.tab_indices));
        if (searchListItems.getSearchMutualFundItems() != null && searchListItems.getSearchMutualFundItems().searchItems != null && searchListItems.getSearchMutualFundItems().searchItems.size() > 0)
            tabs.add(getResources().getString(R.string.tab_mf));
        if (searchListItems.getSearchNewsItems() != null && searchListItems.getSearchNewsItems().searchItems != null && searchListItems.getSearchNewsItems().searchItems.size() > 0)
            tabs.add(getResources().getString(R.string.tab_news));

    }

    /**
     * Switches from the empty-state list to the tabbed pager, then wires titles and page builders
     * from the current tabs.
     */
    private void preparePager() {
        mRecyclerView.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);
        mNoContent.setVisibility(View.GONE);
        mCustomViewPager.setVisibility(View.VISIBLE);
        setTitleChangeListener();
        setOnPageChangeListener();
        // Linking the tab layout is posted to its message queue, so it runs after this call
        // returns; fonts are applied right after, once the tabs exist.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setupWithViewPager(mCustomViewPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });

    }

    /**
     * Titles come straight from tabs, so a position past its size would throw.
     */
    private void setTitleChangeListener() {
        mCustomViewPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {

            @Override
            public String onGetTitleCalled(int pos) {
                return tabs.get(pos);
            }
        });

    }

    /**
     * Sets the pager page count to tabs.size() and a builder that makes the page for each label.
     * Labels are matched case-insensitively against the string resources. Each category tab gets a
     * SearchStocksView for the query with a category key such as "company" or "forex"; any other
     * label, which from initTabItems can only be "All", gets a SearchAllView holding the full
     * result with this fragment as tab listener.
     */
    private void setOnPageChangeListener() {

        mCustomViewPager.setAdapterParams(tabs.size(), new CustomViewPager.OnGetViewCalledListner() {

            // Holds the most recently built page; each call overwrites it.
            SearchBaseView view;

            @Override
            public View onGetViewCalled(int pos, ViewGroup container) {


                if (tabs.get(pos).equalsIgnoreCase(getResources().getString(R.string.tab_stocks))) {
                    SearchStocksView searchStocksView = new SearchStocksView(mContext, mQuery, "company", watchListId);
                    view = searchStocksView;
                    view.setNavigationControl(mNavigationControl);
                    searchStocksView.initView();
                } else if (tabs.get(pos).equalsIgnoreCase(getResources().getString(R.string.tab_mf))) {
                    SearchStocksView searchStocksView = new SearchStocksView(mContext, mQuery, "mutualfund", watchListId);
                    view = searchStocksView;
                    view.setNavigationControl(mNavigationControl);
                    searchStocksView.initView();
                } else if (tabs.get(pos).equalsIgnoreCase(getResources().getString(R.string.tab_commodity))) {
                    SearchStocksView searchStocksView = new SearchStocksView(mContext, mQuery, "commodity", watchListId);
                    view = searchStocksView;
                    view.setNavigationControl(mNavigationControl);
                    searchStocksView.initView();
                } else if (tabs.get(pos).equalsIgnoreCase(getResources().getString(R.string.tab_indices))) {
                    SearchStocksView searchStocksView = new SearchStocksView(mContext, mQuery, "index", watchListId);
                    view = searchStocksView;
                    view.setNavigationControl(mNavigationControl);
                    searchStocksView.initView();
                } else if (tabs.get(pos).equalsIgnoreCase(getResources().getString(R.string.tab_news))) {
                    SearchStocksView searchStocksView = new SearchStocksView(mContext, mQuery, "news", watchListId);
                    view = searchStocksView;
                    view.setNavigationControl(mNavigationControl);
                    searchStocksView.initView();
                } else if (tabs.get(pos).equalsIgnoreCase(getResources().getString(R.string.tab_forex))) {
                    SearchStocksView searchStocksView = new SearchStocksView(mContext, mQuery, "forex", watchListId);
                    view = searchStocksView;
                    view.setNavigationControl(mNavigationControl);
                    searchStocksView.initView();

                } else {
                    SearchAllView searchAllView = new SearchAllView(mContext, mQuery, items, watchListId, SearchListFragmentNew.this);
                    view = searchAllView;
                    // Only the All page updates the shared navigation section before it is handed
                    // the control.
                    mNavigationControl.setCurrentSection(tabs.get(pos));
                    view.setNavigationControl(mNavigationControl);
                    searchAllView.initView();
                }


                return view;
            }
        });


    }

    /**
     * Called by SearchAllView to move the pager to another tab.
     */
    @Override
    public void OnTabChanged(int pos) {
        mCustomViewPager.setCurrentItem(pos);
    }


    /**
     * Binds the empty-state list. Row 0 is always a header, and when visited rows exist the row at
     * index visitedViewCount is a second header. The header layouts still hold the item views, so
     * header rows are also bound as items. Rows whose type equals "Mutual Fund" use the MF
     * layouts.
     */
    public class SearchAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private Context context;
        /**
         * View type keys; the header types are checked before the item types in onBindViewHolder.
         */
        private int ITEM_VIEW_TYPE = 1;
        private int HEADER_VIEW_TYPE = 2;
        private int MF_HEADER_VIEW_TYPE = 3;
        private int MF_VIEW_TYPE = 4;
        private ArrayList<LastVisitedSearchItem> listItems;
        private Drawable upArrow;
        private Drawable downArrow;
        /**
         * Counts are copied at construction; a later populateView call changes the fragment's
         * counts, but not these, until a new adapter is set.
         */
        private int visitedViewCount;
        private int searchedViewCount;
        int redColor;
        int greenColor;
        private String watchListId;

        /**
         * Takes the counts and the list reference, and loads the arrow drawables and the gain and
         * loss colours once per adapter.
         */
        public SearchAdapterNew(Context context, int visitedViewCount, int searchedViewCount, ArrayList<LastVisitedSearchItem> items, String watchListId) {
            this.context = context;
            this.visitedViewCount = visitedViewCount;
            this.searchedViewCount = searchedViewCount;
            this.listItems = items;
            this.watchListId = watchListId;
            upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
            downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
            redColor = ContextCompat.getColor(context, R.color.looser_red_color);
            greenColor = ContextCompat.getColor(context, R.color.gainer_green_color);

        }

        /**
         * The row count is the shared list's size, so headers are ordinary rows of that list, not
         * extra entries.
         */
        @Override
        public int getItemCount() {
            return listItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // && binds tighter than ||, so a row is a header at position 0, or at visitedViewCount
            // when that count is positive. With 3 visited and 5 searched rows, positions 0 and 3
            // are headers; with no visited rows only position 0 is.
            if (position == 0 || position == visitedViewCount && visitedViewCount > 0) {
                if ("Mutual Fund".equals(listItems.get(position).type)) {
                    return MF_HEADER_VIEW_TYPE;
                }
                return HEADER_VIEW_TYPE;
            } else {
                if ("Mutual Fund".equals(listItems.get(position).type)) {
                    return MF_VIEW_TYPE;
                }
                return ITEM_VIEW_TYPE;

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

            // Any other type, including ITEM_VIEW_TYPE, gets the plain row layout.
            if (i == HEADER_VIEW_TYPE) {
                View convertView = inflater.inflate(R.layout.search_item_header, viewGroup, false);
                return new SearchHeaderViewHolder(convertView);

            } else if (i == MF_HEADER_VIEW_TYPE) {
                View convertView = inflater.inflate(R.layout.search_item_header_mf, viewGroup, false);
                return new SearchHeaderMFViewHolder(convertView);

            } else if (i == MF_VIEW_TYPE) {
                View convertView = inflater.inflate(R.layout.view_home_mutual_fund_item_layout, viewGroup, false);
                return new MFViewHolder(convertView);
            } else {
                View convertView = inflater.inflate(R.layout.movers_view_row, viewGroup, false);
                return new SearchViewHolder(convertView);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // The view type is recomputed from the position, so it matches the holder created for
            // it.
            int viewType = getItemViewType(position);
            LastVisitedSearchItem object = listItems.get(position);
            // Header text: position 0 reads last-visited when there are visited rows, else
            // most-searched; the second header reads last-searched.
            if (viewType == HEADER_VIEW_TYPE || viewType == MF_HEADER_VIEW_TYPE) {
                String header;
                if (position == 0) {
                    if (visitedViewCount > 0) {
                        header = getResources().getString(R.string.last_all_visited_scripts);
                    } else {
                        header = getResources().getString(R.string.most_searched_scripts);
                    }
                } else {
                    header = getResources().getString(R.string.last_searched_scripts);
                }
                object.setHead(header);
                if (viewType == HEADER_VIEW_TYPE) {
                    SearchHeaderViewHolder spinnerHolder = (SearchHeaderViewHolder) viewHolder;
                    spinnerHolder.header.setText(header);
                    // The header holder's rl is its own include_search_item view, which hides the
                    // row container field of the same name in SearchViewHolder; onClick accepts
                    // this id as a row tap.
                    spinnerHolder.rl.setTag(object);
                    spinnerHolder.rl.setOnClickListener(SearchListFragmentNew.this);
                } else {
                    SearchHeaderMFViewHolder spinnerHolder = (SearchHeaderMFViewHolder) viewHolder;
                    spinnerHolder.header.setText(header);
                    spinnerHolder.rl.setTag(object);
                    spinnerHolder.rl.setOnClickListener(SearchListFragmentNew.this);
                }

            }
            String type = listItems.get(position).type;
            // This overwrites the head set above: rows before visitedViewCount get the
            // last-visited label, and all others, including the second header, get most-searched.
            // The head is what onClick passes on as the navigation section.
            if (visitedViewCount > 0 && position < visitedViewCount) {
                object.setHead(getResources().getString(R.string.last_all_visited_scripts));
            } else {
                object.setHead(getResources().getString(R.string.most_searched_scripts));
            }
            // SearchHeaderViewHolder extends SearchViewHolder, so header rows fall into this
            // branch and show an instrument too.
            if (viewType == HEADER_VIEW_TYPE || viewType == ITEM_VIEW_TYPE) {
                SearchViewHolder holder = (SearchViewHolder) viewHolder;
                String name = object.name;
                String customType = object.customType;
                // Share classes flagged "pp" or "dvr" get the upper-case flag after the name, for
                // example "Name (DVR)".
                if ("pp".equalsIgnoreCase(customType) || "dvr".equalsIgnoreCase(customType)) {
                    holder.companyName.setText(name + " (" + customType.toUpperCase() + ")");

                } else
                    holder.companyName.setText(name);

                String changeValue = object.netChange;
                holder.netChange.setText(Utils.positiveNegativeText(changeValue));
                // Percent change is written only when present, so an empty value leaves whatever
                // text the view already had.
                if (!TextUtils.isEmpty(object.perChange)) {
                    holder.percentChange.setText(object.perChange + "%");
                }
                holder.dateTime.setText(object.date);
                setNav(object, holder, type);
                setVolume(object.volume, holder, type);
                setDrawables(object, holder);
                // Type "0" rows, which getSearchItemType maps to News, have no add button.
                if ("0".equalsIgnoreCase(type)) {
                    holder.add.setVisibility(View.INVISIBLE);
                } else {
                    setAddView(listItems.get(position), holder.add, watchListId, holder.pb);
                }


                // Only plain rows attach the click to the row container; header rows were wired
                // through their include view above.
                if (viewType == ITEM_VIEW_TYPE) {
                    holder.rl.setTag(object);
                    holder.rl.setOnClickListener(SearchListFragmentNew.this);
                }

            } else if (viewType == MF_HEADER_VIEW_TYPE || viewType == MF_VIEW_TYPE) {
                MFViewHolder holder = (MFViewHolder) viewHolder;
                holder.fundName.setText(object.name);
                String latestNav = object.lastTradedPrice;
                if (!TextUtils.isEmpty(latestNav)) {
                    // The cache gets the scheme id as key and the new NAV; a returned animation is
                    // set as background and started.
                    AnimationDrawable mutualFundAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, object.schemeId, object.lastTradedPrice, LRUCacheManager.Type.MUTUAL_FUND);
                    if (mutualFundAnim != null) {
                        holder.fundValue.setBackground(mutualFundAnim);
                        mutualFundAnim.start();
                    }
                    // The shown NAV goes through Utils.round with 2; latestNav must parse as a
                    // float.
                    holder.fundValue.setText(String.valueOf(Utils.round(Float.parseFloat(latestNav), 2)));
                }
                String change = object.netChange;
                if (!TextUtils.isEmpty(change)) {
                    int changeResID = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(change));
                    // A numeric change goes through Utils.round with 2; a value that fails to
                    // parse is shown as is. Both get a percent sign.
                    try {
                        holder.netChange.setText(String.valueOf(Utils.round(Float.parseFloat(change), 2)) + "%");
                    } catch (Exception e) {
                        holder.netChange.setText(change + "%");
                    }
                    holder.netChange.setTextColor(changeResID);
                    holder.ivUpDown.setImageDrawable(Utils.positiveNegativeUpDownDrawable(change, mContext));
                    holder.navMarker.setBackgroundColor(changeResID);
                }
                // A rating is passed to the star view only when present.
                if (!TextUtils.isEmpty(object.vrRatings))
                    holder.mStarRatingView.setValues(object.vrRatings);
                if ("0".equalsIgnoreCase(type)) {
                    holder.ivAdd.setVisibility(View.INVISIBLE);

                } else {
                    setAddView(listItems.get(position), holder.ivAdd, watchListId, holder.pb);
                }
                if (viewType == MF_VIEW_TYPE) {
                    holder.rl.setTag(object);
                    holder.rl.setOnClickListener(SearchListFragmentNew.this);
                }

            }


        }

        /**
         * Sets the price text and, for known types, starts an AnimationDrawable from
         * LRUCacheManager on the price background. Cache keys differ by type: stocks use id plus
         * exchange, indices id, commodities symbol, forex the pair name, bonds id, ETFs scheme id
         * plus exchange. An empty price leaves the view untouched.
         */
        private void setNav(LastVisitedSearchItem item, SearchViewHolder holder, String type) {
            if (!TextUtils.isEmpty(item.lastTradedPrice)) {
                if ("11".equals(type)) {
                    AnimationDrawable stockAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.id + item.ex, item.lastTradedPrice, LRUCacheManager.Type.STOCK);
                    if (stockAnim != null) {
                        holder.price.setBackground(stockAnim);
                        stockAnim.start();
                    }
                    holder.price.setText(item.lastTradedPrice);
                } else if ("14".equals(type)) {
                    AnimationDrawable stockAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.id, item.lastTradedPrice, LRUCacheManager.Type.INDICES);
                    if (stockAnim != null) {
                        holder.price.setBackground(stockAnim);
                        stockAnim.start();
                    }
                    holder.price.setText(item.lastTradedPrice);
                } else if ("15".equals(type)) {
                    AnimationDrawable stockAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.symbol, item.lastTradedPrice, LRUCacheManager.Type.COMMODITY);
                    if (stockAnim != null) {
                        holder.price.setBackground(stockAnim);
                        stockAnim.start();
                    }
                    holder.price.setText(item.lastTradedPrice);
                } else if ("13".equals(type)) {
                    AnimationDrawable stockAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.currencyPairName, item.lastTradedPrice, LRUCacheManager.Type.CURRENCY_PAIR);
                    if (stockAnim != null) {
                        holder.price.setBackground(stockAnim);
                        stockAnim.start();
                    }
                    holder.price.setText(item.lastTradedPrice);
                } else if ("16".equals(type)) {
                    AnimationDrawable stockAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.id, item.lastTradedPrice, LRUCacheManager.Type.BOND);
                    if (stockAnim != null) {
                        holder.price.setBackground(stockAnim);
                        stockAnim.start();
                    }
                    holder.price.setText(item.lastTradedPrice);
                } else if ("9".equals(type)) {
                    AnimationDrawable stockAnim = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.schemeId + item.ex, item.lastTradedPrice, LRUCacheManager.Type.ETF);
                    if (stockAnim != null) {
                        holder.price.setBackground(stockAnim);
                        stockAnim.start();
                    }
                    holder.price.setText(item.lastTradedPrice);
                } else {
                    holder.price.setText(item.lastTradedPrice);
                }
            }
        }

        /**
         * Stocks show the vol and k string resources around the value, as in vol + "250" + k;
         * commodities and forex show it raw; other types are blanked. An empty value leaves the
         * text as it was.
         */
        private void setVolume(String volume, SearchViewHolder holder, String type) {
            if (!TextUtils.isEmpty(volume)) {
                if ("11".equals(type))
                    holder.volume.setText(getResources().getString(R.string.vol) + volume + getResources().getString(R.string.k));
                else if ("15".equals(type))
                    holder.volume.setText(volume);
                else if ("13".equals(type))
                    holder.volume.setText(volume);
                else
                    holder.volume.setText("");
            }
        }


        /**
         * Colours net change, percent change and the side bar by the sign of netChange through
         * Utils, and puts an up or down arrow left of the net change. Without a net change the
         * side bar is hidden.
         */
        private void setDrawables(LastVisitedSearchItem item, SearchViewHolder holder) {
            String netChange = item.netChange;
            if (!TextUtils.isEmpty(netChange)) {
                int colorCodeResId = Utils.positiveNegativeColorCode(netChange);
                int colorCode = ContextCompat.getColor(mContext, colorCodeResId);
                holder.netChange.setTextColor(colorCode);
                holder.percentChange.setTextColor(colorCode);
                holder.netChange.setTextColor(colorCode);
                holder.sideBar.setBackgroundColor(colorCode);
                holder.netChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(netChange, mContext), null, null, null);
                // The padding value is in pixels, as the TextView method takes it.
                holder.netChange.setCompoundDrawablePadding(7);

                holder.sideBar.setVisibility(View.VISIBLE);
            } else {
                holder.sideBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the watchlist id, the item and the progress bar on the add view under resource-id tag
     * keys, then asks the database whether the item is on the dashboard. The callback picks the
     * icon and sets tag_save_action to 1 when the item is not added and 0 when it is; onClick
     * reads that tag to choose add or remove.
     */
    private void setAddView(final LastVisitedSearchItem searchItem, final ImageView add, final String watchListId, final ProgressBar batch) {
        add.setTag(R.string.select_watch_list, watchListId);
        final String type = searchItem.type;
        add.setTag(R.string.tag_business_object, searchItem);
        add.setTag(R.string.tag_progress, batch);

        TILSDKSSOManager.getInstance().getCurrentUserDetails();
        dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(searchItem), new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean isAdded, ImageView add) {
                if (!isAdded) {
                    add.setImageResource(R.drawable.add_to_my_stuff);
                    add.setTag(R.id.tag_save_action, 1);
                } else {
                    add.setImageResource(R.drawable.button_checked_on);
                    add.setTag(R.id.tag_save_action, 0);
                }
                add.setOnClickListener(SearchListFragmentNew.this);
                add.setTag(R.string.tag_business_object, searchItem);
            }

            @Override
            public void onQueryFailed(ImageView imageView) {

                // A failed lookup treats the item as not added.
                imageView.setImageResource(R.drawable.add_to_my_stuff);
                imageView.setOnClickListener(SearchListFragmentNew.this);
                imageView.setTag(R.id.tag_save_action, 1);
            }
        }, add);
    }

    /**
     * Dispatches by view id. Add buttons either send a stock to the given watchlist or save
     * locally; row and header taps open the detail screen for the row's type and record the id as
     * last searched.
     */
    @Override
    public void onClick(View v) {

        int i = v.getId();
        // The two ids are the add buttons of the plain row and the mutual fund row.
        if (i == R.id.iv_add || i == R.id.iv_add_to_my_stuff) {
            final LastVisitedSearchItem nse = (LastVisitedSearchItem) v.getTag(R.string.tag_business_object);
            // The watchlist id stored by setAddView; empty means the screen was not opened for a
            // watchlist.
            String watchListId = (String) v.getTag(R.string.select_watch_list);
            if (!TextUtils.isEmpty(watchListId)) {
                // Only stocks (type "11") can go to a watchlist; other types get a not-added
                // message. Without a ticket id nothing happens.
                if ("11".equalsIgnoreCase(nse.type)) {
                    if (ETMarketApplication.getTicketId() != null) {
                        // The add-stock URL gets the ticket id and watchlist id put into its
                        // placeholders, and the stock id appended.
                        String feedUrl = PortfolioUrlConstants.WATCHLIST_ADD_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<WatchListId>", watchListId) + nse.id;
                        callSubmitFeed(feedUrl, watchListId, nse.name);

                    }
                } else {
                    showSnackBar(getString(R.string.not_added));
                }
            } else {
                TILSDKSSOManager.getInstance().getCurrentUserDetails();
                // The listener is removed before the save, so further taps on this button are
                // ignored; setAddView sets it again when the row is rebound.
                v.setOnClickListener(null);
                // tag_save_action is set only by setAddView's callback, so that callback must have
                // run before a tap gets here: 1 adds, 0 removes.
                final int saveActionType = (int) v.getTag(R.id.tag_save_action);
                // The closure gets the item, the action and the view so it can act on the save
                // result.
                offlineSaveSettings(getSaveSettings(saveActionType, nse.type, nse.getId(), nse.name), new SearchListFragmentNewClosure8(this, nse, saveActionType, v));
            }
        } else if (i == R.id.gainer_row_container || i == R.id.mutual_fund_row_container || i == R.id.include_search_item || i == R.id.include_search_mf) {
            LastVisitedSearchItem nse = (LastVisitedSearchItem) v.getTag();
            DBDashboardModel model = new DBDashboardModel();
            ((BaseActivity)mContext).hideSoftKeyBoard();
            // The row's head label becomes the current section for the screen opened next.
            if (mNavigationControl != null && nse != null && !TextUtils.isEmpty(nse.getHead()))
                mNavigationControl.setCurrentSection(nse.getHead());
            // Types with no case, such as "16" for bonds, only update the section and open
            // nothing.
            switch (nse.type) {
                case "11":
                    if (!TextUtils.isEmpty(nse.getId())) {
                        // A flag from Utils picks the new or old company page; for the new one a
                        // custom type such as pp or dvr replaces the company type.
                        boolean isNewCompanyPageEnabled = Utils.showNewCompanyPage(getContext());
                        if (isNewCompanyPageEnabled) {
                            NewCompanyDetailFragment newCompanyDetailFragment = new NewCompanyDetailFragment();
                            newCompanyDetailFragment.setNavigationControl(mNavigationControl);
                            newCompanyDetailFragment.setCompanyId(nse.getId());
                            if (!TextUtils.isEmpty(nse.cmptype)) {
                                newCompanyDetailFragment.setCompanyType(nse.cmptype);
                            }

                            if (!TextUtils.isEmpty(nse.customType)) {
                                newCompanyDetailFragment.setCompanyType(nse.customType);
                            }
                            ((BaseActivity) mContext).changeFragment(newCompanyDetailFragment);
                        } else {

                            CompanyDetailFragmentNew companyDetailFragment = new CompanyDetailFragmentNew();
                            companyDetailFragment.setNavigationControl(mNavigationControl);
                            companyDetailFragment.setCompanyId(nse.getId());
                            if (!TextUtils.isEmpty(nse.cmptype)) {
                                companyDetailFragment.setCompanyType(nse.cmptype);
                            }

                            ((BaseActivity) mContext).changeFragment(companyDetailFragment);
                        }

                        // Each opened item is recorded as last searched, with only id and type
                        // stored.
                        model = getDbDashboardModel(nse.getId(), "11", "");

                        dbAdapter.updateLastSearchedStocks(mContext, model);
                    }
                    break;
                case "0":
                    if (!TextUtils.isEmpty(nse.getId())) {
                        boolean isNewStoryPageEnabled = Utils.showNewStoryPage(mContext);
                        if (isNewStoryPageEnabled) {

                            NewStoryPageFragment storyPageFragment = new NewStoryPageFragment();
                            // Story pages get a fresh section item carrying the default header,
                            // footer and story ads from the root feed.
                            SectionItem sectionItem = new SectionItem();
                            sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
                            sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                            sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
                            storyPageFragment.setSectionItem(sectionItem);
                            storyPageFragment.setClickedNewsItemId(nse.getId());
                            storyPageFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(storyPageFragment);

                        } else {
                            StoryPageFragmentNew storyPageFragment = new StoryPageFragmentNew();
                            SectionItem sectionItem = new SectionItem();
                            sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
                            sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                            sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
                            storyPageFragment.setSectionItem(sectionItem);
                            storyPageFragment.setClickedNewsItemId(nse.getId());
                            storyPageFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(storyPageFragment);
                        }

                        model = getDbDashboardModel(nse.getId(), "0", "");

                        dbAdapter.updateLastSearchedStocks(mContext, model);
                    }
                    break;
                case "10":
                    // The scheme id and name go to the mutual fund detail page.
                    MutualFundDetailFragmentNew mutualFundDetailFragment = new MutualFundDetailFragmentNew();
                    mutualFundDetailFragment.setSchemeId(nse.getId(), nse.name);
                    mutualFundDetailFragment.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(mutualFundDetailFragment);


                    model = getDbDashboardModel(nse.getId(), "10", "");

                    dbAdapter.updateLastSearchedStocks(mContext, model);
                    break;

                case "14":
                    if (!TextUtils.isEmpty(nse.getId())) {


                        // The index is recorded before its page opens; its id must parse as an int
                        // for the bundle.
                        model = getDbDashboardModel(nse.getId(), "14", "");
                        dbAdapter.updateLastSearchedStocks(mContext, model);
                        NewSensexFragment newSensexFragment = new NewSensexFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexid", Integer.parseInt(nse.getId()));
                        bundle.putString("exchange", nse.ex);
                        bundle.putString("index_short_name", nse.name);
                        newSensexFragment.setArguments(bundle);
                        newSensexFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(newSensexFragment, null, false, false);
                    }
                    break;
                case "13":
                    if (!TextUtils.isEmpty(nse.id)) {
                        CurrencyDetailFragment currencyDetailFragment = new CurrencyDetailFragment();
                        currencyDetailFragment.setNavigationControl(mNavigationControl);
                        currencyDetailFragment.setCurrencySpotPairName(nse.id);
                        ((BaseActivity) mContext).changeFragment(currencyDetailFragment);

                        model = getDbDashboardModel(nse.id, "13", "");

                        dbAdapter.updateLastSearchedStocks(mContext, model);

                    }
                    break;
                // ETF taps open the detail page with the scheme id in the bundle and are not
                // recorded as last searched.
                case "9":
                    ETFDetailFragment etfDetailFragment = new ETFDetailFragment();
                    Bundle bundle = new Bundle();
                    // The detail fragment reads the scheme id under this exact key.
                    bundle.putString("bundle etf scheme Id", nse.getId());
                    etfDetailFragment.setArguments(bundle);
                    etfDetailFragment.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(etfDetailFragment, null, false, false);
                    break;
                case "15":
                    if (!TextUtils.isEmpty(nse.id)) {
                        CommodityDetailTabFragment commodityDetailTabFragment = new CommodityDetailTabFragment();
                        Bundle commodityPageBundle = new Bundle();
                        // These keys must match what the commodity page reads from its arguments.
                        commodityPageBundle.putString("commoditySymbol", nse.id);
                        commodityPageBundle.putString("commodityExpiryDate", nse.expiryDate);
                        commodityPageBundle.putString("commoditySpotSymbol", nse.spotSymbol);
                        commodityPageBundle.putString("commodityName", nse.name);
                        commodityDetailTabFragment.setArguments(commodityPageBundle);
                        commodityDetailTabFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(commodityDetailTabFragment);
                    }
                    // Recorded with the symbol as id.
                    model = getDbDashboardModel(nse.id, "15", "");
                    dbAdapter.updateLastSearchedStocks(mContext, model);
                    break;


            }
        }
    }

    /**
     * Builds the dashboard lookup key from id, type and custom type; used for the added check and
     * for dashboard updates.
     */
    final DBDashboardModel getDbDashboardModel(LastVisitedSearchItem nse) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = nse.id;
        model.type = nse.type;
        model.customType = nse.customType;
        return model;
    }

    /**
     * Sends an add event named by type. Indices, mutual funds and stocks pass the id as a long
     * value, so it must be numeric; commodities and forex append it to the path as "Search/" plus
     * the id. Other types send nothing, as does an empty id.
     */
    final void addGAEvents(String entityId, String entityType) {
        if (!TextUtils.isEmpty(entityId)) {
            if ("14".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("AddTo Indices", "Search", getListingPath(), Long.parseLong(entityId));
            } else if ("10".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("AddTo Mf", "Search", getListingPath(), Long.parseLong(entityId));
            } else if ("11".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("AddTo Stocks", "Search", getListingPath(), Long.parseLong(entityId));
            } else if ("15".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("AddTo Commodities", "Search", getListingPath() + "/" + entityId);
            } else if ("13".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("AddTo Currency", "Search", getListingPath() + "/" + entityId);
            }
        }

    }

    /**
     * Mirror of addGAEvents with the remove event names.
     */
    final void removeGAEvents(String entityId, String entityType) {
        if (!TextUtils.isEmpty(entityId)) {
            if ("14".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("RemoveFrom Indices", "Search", getListingPath(), Long.parseLong(entityId));
            } else if ("10".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("RemoveFrom Mf", "Search", getListingPath(), Long.parseLong(entityId));
            } else if ("11".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("RemoveFrom Stocks", "Search", getListingPath(), Long.parseLong(entityId));
            } else if ("15".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Search", getListingPath() + "/" + entityId);
            } else if ("13".equalsIgnoreCase(entityType)) {
                setGoogleAnalyticsEvent("RemoveFrom Currency", "Search", getListingPath() + "/" + entityId);
            }
        }

    }


    /**
     * Builds a model with only id and type set, for recording last-searched items.
     */
    private DBDashboardModel getDbDashboardModel(String id, String type, String exchange) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = id;
        model.type = type;
        return model;
    }


    /**
     * Handles a pick from the watchlist dialog. A real watchlist id sends the stock through
     * callSubmitFeedStock; the leading entry built by populatePopUp has an empty id, so picking it
     * saves the item locally as a stock and then updates the dashboard. With an empty choice list
     * nothing is saved, though the dialog is still dismissed.
     */
    @Override
    public void watchListSelected(String watchListId, String watchListName, LastVisitedSearchItem nse) {
        // popupWindow must have been created by showPopUp before this callback.
        popupWindow.dismiss();
        if (watchListItems != null && watchListItems.size() > 0) {
            String entityId = nse.getId();
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(entityId)) {
                callSubmitFeedStock(watchListId, entityId, nse.name);

            } else {
                offlineSaveSettings(getSaveSettings(1, "11", nse.getId(), nse.name), new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String success) {
                        dbAdapter.updateDashboard(mContext, getDbDashboardModel(nse), new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean status) {

                            }

                            @Override
                            public void onQueryFailed() {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
        hideSoftKeyBoard();
    }

    /**
     * Fixed analytics path used by both event methods.
     */
    private String getListingPath() {
        return "Search";
    }

    /**
     * Maps the row type codes to display names; an unknown code gives an empty string.
     */
    private String getSearchItemType(String type) {
        if ("11".equalsIgnoreCase(type)) {
            return "Stocks";
        }
        if ("15".equalsIgnoreCase(type)) {
            return "Commodities";
        }
        if ("16".equalsIgnoreCase(type)) {
            return "Bonds";
        }
        if ("9".equalsIgnoreCase(type)) {
            return "ETF";
        }
        if ("13".equalsIgnoreCase(type)) {
            return "Forex";
        }
        if ("14".equalsIgnoreCase(type)) {
            return "Indices";
        }
        if ("10".equalsIgnoreCase(type)) {
            return "MF";
        }
        if ("0".equalsIgnoreCase(type)) {
            return "News";
        }
        return "";
    }

    /**
     * Shows only when the fragment is added and resumed, so a reply arriving after the user leaves
     * opens no dialog. The dialog is centred and gets this fragment as selection listener.
     */
    private void showPopUp(View v, ArrayList<WatchlistPojo> list, LastVisitedSearchItem nse) {

        if (isAdded() && isResumed()) {
            popupWindow = new WatchListDialog(mContext);
            popupWindow.initDialog(list);
            popupWindow.initItem(nse);
            popupWindow.getWindow().setGravity(Gravity.CENTER);
            popupWindow.setWatchListSelectionListener(SearchListFragmentNew.this);
            // Height is half the screen height; width wraps the content.
            popupWindow.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, (int) (Utils.getScreenHeight(mContext) * 0.5));
            popupWindow.show();
        }
    }

    /**
     * true swaps every content view for the no-internet panel and re-wires retry; false shows the
     * tab pager and hides both error panels.
     */
    public void showNoInternetAvailable(boolean show) {
        if (show) {
            hideSoftKeyBoard();
            mNoContent.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            networkErrorHeadingTV.setVisibility(View.VISIBLE);
            networkErrorSubHeadingTV.setVisibility(View.VISIBLE);
            networkErrorMsgTV.setVisibility(View.VISIBLE);
            networkRetryButton.setVisibility(View.VISIBLE);
            // A fresh retry listener is set each time; it re-runs only a stored non-empty query.
            networkRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mQuery)) {
                        asyncCallForData(mQuery);
                    }
                }
            });
            errorIcon.setImageResource(R.drawable.ic_no_internet);
            mRecyclerView.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mCustomViewPager.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mCustomViewPager.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
            mNoContent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog list: a first "Watchlist" entry with an empty id, then each server
     * watchlist that has both a name and an id. The list is also stored on the application. A null
     * or empty reply shows no dialog.
     */
    private void populatePopUp(WatchListItems object, View v, LastVisitedSearchItem nse) {

        if (object != null && object.getwatchListList() != null && object.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> list = object.getwatchListList();
            watchListItems = new ArrayList<>();
            WatchlistPojo pojo = new WatchlistPojo();
            // The empty id marks the local choice that watchListSelected sends down the offline
            // save path.
            pojo.watchListId = "";
            pojo.watchListName = mContext.getString(R.string.Watchlist);
            watchListItems.add(pojo);
            for (WatchListItems.WatchListListObject item : list) {
                String watchListName = item.getWatchListName();
                String watchListId = item.getWatchListId();
                if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                    WatchlistPojo watchlistPojo = new WatchlistPojo();
                    watchlistPojo.watchListName = watchListName;
                    watchlistPojo.watchListId = watchListId;
                    watchListItems.add(watchlistPojo);
                }
            }
            ETMarketApplication.getInstance().setPopUpStocksItems(watchListItems);
            showPopUp(v, watchListItems, nse);
        }

    }

    /**
     * Back closes the whole hosting activity instead of popping a fragment.
     */
    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * Fetches the user's watchlists while the add view is hidden behind its progress bar. Success
     * fills the dialog through populatePopUp; on error the dialog opens with only the default
     * empty-id entry, so the item can still be saved locally.
     */
    private void initWatchlistApi(final View v, final ProgressBar batch, final LastVisitedSearchItem nse) {
        v.setVisibility(View.INVISIBLE);
        batch.setVisibility(View.VISIBLE);
        String watchListURL = RootFeedManager.getInstance().getWatchListURL();
        if (TextUtils.isEmpty(watchListURL)) {
            return;
        }

        FeedParams params = new FeedParams(watchListURL, WatchListItems.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof WatchListItems) {
                    v.setVisibility(View.VISIBLE);
                    batch.setVisibility(View.GONE);
                    WatchListItems object = (WatchListItems) response;
                    populatePopUp(object, v, nse);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                v.setVisibility(View.VISIBLE);
                batch.setVisibility(View.GONE);
                WatchlistPojo watchListPojo = new WatchlistPojo();
                watchListPojo.watchListName = mContext.getString(R.string.Watchlist);
                watchListPojo.watchListId = "";
                ArrayList<WatchlistPojo> list = new ArrayList<>(Arrays.asList(watchListPojo));
                showPopUp(v, list, nse);

            }
        });
        params.setShouldCache(true);
        params.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * Runs the search request off the main thread and turns the JSON into tabs, a no-internet view
     * or a no-content view.
     */
    private class LoadFeedData extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            // Skips UI work once the fragment is detached.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            Activity activity = getActivity();
            // Posting to the UI thread keeps the view changes on the main thread.
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The fragment's own spinner is hidden and the action bar spinner shown
                    // instead.
                    progressBar.setVisibility(View.GONE);
                    updateProgressBar(true);
                }
            });
        }

        private void updateProgressBar(boolean flag) {

            // Only a SearchActivity host has the action bar spinner; any other host is ignored.
            if (getActivity() == null || !(getActivity() instanceof SearchActivity)) {
                return;
            }
            SearchActivity searchActivity = (SearchActivity) getActivity();
            searchActivity.setActionBarProgressBarVisibility(flag);
        }

        @Override
        protected String doInBackground(String... url) {
            String json = null;

            // Any exception yields a null result, which onPostExecute treats as no data.
            try {
                json = ETJsonParser.httpCall(url[0]);
            } catch (Exception e) {
            }

            return json;
        }

        @Override
        protected void onPostExecute(String result) {

            BusinessObjectNew busobj;

            // A detached fragment ignores the result, since the views and resources below need it
            // attached.
            if (!isAdded()) {
                return;
            }
            Gson gson = new GsonBuilder().excludeFieldsWithModifiers(8, 4).registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
            try {
                // Gson returns null for a null string, so a failed fetch reaches the checks below
                // with items null.
                busobj = gson.fromJson(result, SearchItemModel.class);
                items = (SearchItemModel) busobj;
                // Decision order: usable results show the pager; otherwise a missing connection
                // shows the network error; otherwise, with a query, the no-content message.
                // Progress stops on every path, including parse failures.
                if (items != null && items.getSearchListItems() != null) {
                    initTabItems();
                    preparePager();
                    showNoInternetAvailable(false);
                } else if (!Util.checkInternetConnection(mContext)) {
                    showNoInternetAvailable(true);
                } else {
                    // With no query there is nothing to report, so the screen stays as it was.
                    if (!TextUtils.isEmpty(mQuery)) {
                        showNoContentView();
                    }
                }
                updateProgressBar(false);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure only stops progress; the previous view stays.
                updateProgressBar(false);
            }


        }


    }

    /**
     * Shows the no-results message built from the current query and hides the list, tabs, pager
     * and network error.
     */
    private void showNoContentView() {
        mTvNoContent.setText(getString(R.string.search_no_content, mQuery));
        networkErrorView.setVisibility(View.GONE);
        mNoContent.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mCustomViewPager.setVisibility(View.GONE);

    }

    /**
     * Reports the screen as the parent section plus the tab label, so "Search" and "Stocks" give
     * "Search/Stocks", and sets the tab label as the page's own section when the page is a
     * BaseViewNew.
     */
    private void setGAValues(View v, int position) {
        String sectionName = mNavigationControl.getParentSection() + "/" + tabs.get(position);
        String tabName = tabs.get(position);
        setGAandScreenName(sectionName);
        if (v instanceof BaseViewNew) {
            BaseViewNew baseView = (BaseViewNew) v;
            NavigationControl navigationControl = baseView.getNavigationControl();
            if (navigationControl != null) {
                navigationControl.setCurrentSection(tabName);
            }
        }
    }

    /**
     * Restores the pager after an error; unlike showNoInternetAvailable(false) it leaves the
     * empty-state list as it is.
     */
    public void hideInternetError() {
        mTabLayout.setVisibility(View.VISIBLE);
        mCustomViewPager.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        mNoContent.setVisibility(View.GONE);
    }

    /**
     * Cancels any running search so an older reply cannot overwrite a newer one; a cancelled
     * AsyncTask skips onPostExecute. The URL is the search feed base plus the encoded query and
     * "&type=all", so "tata steel" becomes "tata%20steel&type=all".
     */
    public void asyncCallForData(String query) {
        if (task != null) {
            task.cancel(true);
        }
        String feedUrl = RootFeedManager.getInstance().getSearchFeedUrl() + Uri.encode(query) + "&type=all";
        if (!TextUtils.isEmpty(feedUrl)) {
            feedUrl = feedUrl.trim();
            task = new LoadFeedData();
            task.execute(feedUrl);
        } else {
            initMostVisitedSearchView();
        }


    }

    /**
     * Does nothing unless the context is a BaseActivity.
     */
    private void showSnackBar(String message) {
        if (this.mContext instanceof BaseActivity) {
            Utils.showMessageSnackbar(message, ((BaseActivity) mContext).findViewById(R.id.main_content));
        }
    }
    /**
     * Sends the add-stock request. A String reply while attached closes SearchActivity with
     * RESULT_OK and a message naming the item, or a generic one when the name is empty; any other
     * reply goes to the activity's feed error handler. Network errors show a not-added message.
     */
    private void callSubmitFeed(String add_stock, final String watchListId, final String itemName) {
        final FeedParams params = new FeedParams(add_stock, String.class,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        // The fragment must still be attached to read the success strings.
                        if (response != null && response instanceof String && isAdded()) {
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(itemName)) {
                                intent.putExtra("added_to_watchlist", itemName + " " + getResources().getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST));
                            } else {
                                intent.putExtra("added_to_watchlist", getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST));
                            }
                            ((SearchActivity) mContext).setResult(Activity.RESULT_OK, intent);
                            // Only a SearchActivity host is finished; the result intent carries
                            // the message under "added_to_watchlist".
                            if (mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).finish();
                            }
                        } else {
                            BaseActivity activity = (BaseActivity) mContext;
                            activity.feedErrorMsg(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showSnackBar(getString(R.string.not_added));

            }
        });

        FeedManager.getInstance().queueJob(params);
    }

    /**
     * The other selection overloads belong to the listener interface and do nothing here.
     */
    @Override
    public void watchListSelected(String watchListId, String watchListName, HomeUpcomingItem industryItem) {

    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, SectorIndustryDetailModel.CompanyList item) {

    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, NSE nse) {

    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, SensexNiftyModelNew.SensexNifityItem nifityItem) {

    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, Stock stock) {

    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, SearchItemModel.SearchListItems.SearchItem nse) {

    }

    /**
     * Holder for movers_view_row and the base of the header holder; its item view sends taps to
     * the fragment's onClick.
     */
    private class SearchViewHolder extends RecyclerView.ViewHolder {

        TextView companyName, volume, price, percentChange, netChange, dateTime;
        ImageView add;
        RelativeLayout rl;
        ProgressBar loader;
        View sideBar;
        ProgressBar pb;

        public SearchViewHolder(View itemView) {
            super(itemView);
            rl = (RelativeLayout) itemView.findViewById(R.id.gainer_row_container);
            companyName = (TextView) itemView.findViewById(R.id.companyName);
            volume = (TextView) itemView.findViewById(R.id.volume);
            price = (TextView) itemView.findViewById(R.id.tradePrice);
            percentChange = (TextView) itemView.findViewById(R.id.percentChange);
            netChange = (TextView) itemView.findViewById(R.id.netChange);
            dateTime = (TextView) itemView.findViewById(R.id.dateTime);
            add = (ImageView) itemView.findViewById(R.id.iv_add);
            pb = (ProgressBar) itemView.findViewById(R.id.progress_add);
            sideBar = itemView.findViewById(R.id.blank_line);
            loader = (ProgressBar) itemView.findViewById(R.id.loader);
            // The loader starts hidden.
            loader.setVisibility(View.GONE);
            itemView.setOnClickListener(SearchListFragmentNew.this);
        }


    }

    /**
     * Adds the header text and its own rl, the include_search_item view, which hides the inherited
     * rl.
     */
    private class SearchHeaderViewHolder extends SearchViewHolder {
        TextView header;
        View rl;


        public SearchHeaderViewHolder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.include_search_item);
            header = (TextView) itemView.findViewById(R.id.search_item_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, header);

        }
    }

    /**
     * Holder for the mutual fund row layout; fonts are set once here instead of on each bind.
     */
    private class MFViewHolder extends RecyclerView.ViewHolder {
        TextView fundName, netChange, fundValue, tvChangeTimePeriod;
        ImageView ivAdd, ivUpDown;
        RelativeLayout rl;
        ProgressBar loader, pb;
        View navMarker;
        StarView mStarRatingView;

        public MFViewHolder(View v) {
            super(v);

            rl = (RelativeLayout) v.findViewById(R.id.mutual_fund_row_container);
            fundName = (TextView) v.findViewById(R.id.mutual_fund_name);
            fundValue = (TextView) v.findViewById(R.id.nav_value);
            netChange = (TextView) v.findViewById(R.id.nav_change);
            mStarRatingView = (StarView) v.findViewById(R.id.star_rating);
            tvChangeTimePeriod = (TextView) v.findViewById(R.id.nav_change_time_period);
            ivUpDown = (ImageView) v.findViewById(R.id.nav_arrow);
            navMarker = v.findViewById(R.id.nav_marker);
            ivAdd = (ImageView) v.findViewById(R.id.iv_add_to_my_stuff);
            pb = (ProgressBar) v.findViewById(R.id.progress_add);
            loader = (ProgressBar) v.findViewById(R.id.loader);
            loader.setVisibility(View.GONE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, fundName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, fundValue);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, netChange);
        }
    }

    /**
     * MF variant of the header holder; its rl is include_search_mf, which hides the inherited row
     * container.
     */
    private class SearchHeaderMFViewHolder extends MFViewHolder {
        TextView header;
        View rl;


        public SearchHeaderMFViewHolder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.include_search_mf);
            header = (TextView) itemView.findViewById(R.id.search_item_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, header);

        }
    }


}
