/*
 * Shows a paged, auto-refreshable list of stock movers loaded from the section's default URL, with
 * an exchange toggle, a sort header and market-cap, sector and period filter dialogs. initView
 * inflates the layout once, and populateView wires the widgets. initParams then picks the base URL
 * and default sort, and requestData queues a feed job whose URL is that base plus getFilterValues.
 * A successful response stores the stocks and the page count, and populateListView turns them into
 * rows in the shared mArrListAdapterParam list that the adapter renders. Pull-to-refresh, sort,
 * filter, period and exchange changes all reset paging before re-requesting, while scrolling past
 * the end appends a load-more row and asks for the next page of mLastRequestUrl.
 */
package com.et.market.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.helper.SignInWallPopType;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.SignInWallPopUpFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.FilterData;
import com.et.market.models.FilterResponse;
import com.et.market.models.MoverItem;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.ixbevan.services.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * Acts as the click listener for the two dropdown labels and the filter dialog buttons through
 * onClick, and as the GetSelectedDataListener through which the sort header reads getSortBy and
 * getSortOrder.
 */
public class MoverView extends AutoRefreshBaseViewNew  implements MoversSectionHeaderView.GetSelectedDataListener {

    private static final int mLayoutId = R.layout.fragment_movers;
    private AdItemView adItemView;
    /**
     * The adapter keeps the same list instance as mArrListAdapterParam, so adding or removing
     * entries there and then calling notifyDataSetChanged is how rows change.
     */
    protected MultiItemRowAdapter mMultiItemRowAdapter;
    protected AdapterParam mAdapterParam;
    /**
     * Row order in this list is an optional ad row at index 0, then one row per stock, then during
     * a page load a trailing load-more row that handlePagination or paginationCallFailCase
     * removes.
     */
    protected ArrayList<AdapterParam> mArrListAdapterParam;
    TextView ddGainers;
    TextView ddPeriod;
    BottomSheetDialog bottomSheetDialog;
    private ViewGroup parentLayout;
    private BaseItemViewNew mMoverItemView;
    /**
     * Base section URL, set by initParams; if it stays empty, requestData returns without loading
     * anything.
     */
    private String mUrl;
    private String mFilterUrl;
    /**
     * mUrl plus the chosen period parameter; rebuilt from mUrl on each period pick, so it never
     * carries two period parameters.
     */
    private String mFilterPostUrl;
    /**
     * Base URL of the last first-page request; pagination re-uses it so later pages keep a period
     * parameter chosen for page one.
     */
    private String mLastRequestUrl;
    private TextView periodLabel;
    private TextView dateLine;
    private ViewGroup mListContainer = null;
    /**
     * Holds only the stocks of the latest response, which on a pagination call is just the new
     * page.
     */
    private ArrayList<Stock> mMoverItemList = null;
    private NseBseCompoundButton mNseBseButton;
    private PeriodCompoundButton mPeriodButton;
    private MoversSectionHeaderView moversSectionHeaderView;
    private LinearLayout mSectionHeader;

    /**
     * Set only by the two-argument constructor; when true, each successful load restarts the
     * refresh timer.
     */
    private boolean isAutoRefresh;

    /**
     * Get the details of the Stock attributes
     */

    private MoverItem mMoverItems = null;
    /**
     * True for the Only_Buyers and Only_Sellers templates, which hide the period dropdown and
     * start with no market cap selected.
     */
    private boolean isOnlyBuyerGainer;

    private TextView tvErrorMessage;
    private Button buttonTryAgain;

    /**
     * True from onPagination until the next resetPaginationParams; it makes requestData append a
     * page number and makes responses append rows instead of rebuilding the list.
     */
    private boolean isPaginationCall;

    /**
     * Value of the tab request data
     */
    private String mSort = "intraday";
    /**
     * Exchange value of the Market List request data
     */
    private String mExchange = "50";
    /**
     * Order value of the Market List request data
     */
    private String mSortOrder = "asc";
    /**
     * SortBy value of the Market List request data
     */
    private String mSortBy = "percentChange";
    /**
     * Total Page value of the Market List request data
     */
    private int mTotalPages = 0;
    /**
     * Page no value of the Market List request data
     */
    private int mPageNo = 1;
    /**
     * Page size of the Market List
     */
    private int mPageSize = 15;
    /**
     * Segment value of the Market List request data
     */
    private String mSegment = null;
    /**
     * Inflated once in initView and reused on later initView calls.
     */
    private View mView = null;
    /**
     * Handles the in-view retry button, which reloads the base URL with a spinner.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_retry:
                    // Retrying uses mUrl rather than mFilterPostUrl, so resetting the labels right
                    // after keeps the period label in line with what was requested.
                    requestData(mUrl, false, true);
                    resetFiltersLabel();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Period, market-cap and sector fields are written by the radio and row click listeners and
     * read by getFilterValues, resetFiltersLabel and setGAOnddChanged.
     */
    String mSelectedPeriodText = null;
    /**
     * Id sent as the marketcap query value, while mSelectedMarketCapText is the label shown on
     * ddGainers.
     */
    String selectedMarketCap;
    private View periodGroup;
    private PeriodListAdapter periodListAdapter;

    private View dialogView;
    /**
     * Period dialog, rebuilt on every dd_period click.
     */
    private Dialog dialog;
    /**
     * Market-cap and sector dialog, built once in initFiltersView and reused for each open.
     */
    private Dialog filtersdDialog;
    private ProgressBar filterProgressBar;
    /**
     * Cached filter feed; null means it has not been fetched yet, and populateListView prefetches
     * it once after the first successful load.
     */
    private FilterResponse filterResponse;
    private RadioGroup marketcap_rg;
    String mSelectedMarketCapText;
    private RadioGroup sectors_rg;
    private String mSelectedSectorText;
    /**
     * Sector id sent as the sectors query value; mSelectedSectorText holds its label for the GA
     * screen name.
     */
    String selectedSector;
    private Drawable radioDrawable;
    /**
     * Recycler in the most recently built period dialog, filled by onClick or by the
     * requestFilters callback.
     */
    private RecyclerView rv;

    public MoverView(Context context) {
        super(context);
    }

    /**
     * Use this constructor with true for a view whose list should reload itself on a timer while
     * the market is live.
     */
    public MoverView(Context context,boolean isAutoRefresh) {
        super(context);
        this.isAutoRefresh = isAutoRefresh;
    }

    /**
     * Reads the default display size into a Point and returns its y component, the screen height
     * in pixels.
     */
    public static int getScreenHeight(Activity context) {
        Point size = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(size);
        int screenHeight = size.y;
        return screenHeight;
    }

    /**
     * Resets paging first so the refresh loads page one and replaces the list instead of appending
     * to it.
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        resetPaginationParams();
        requestData(mUrl, true, true);
    }

    /**
     * The ad row is only inserted while the view is in the foreground, so a background refresh
     * leaves the list unchanged.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Also hides the exchange toggle; populateListView makes it visible again on the next
     * successful load.
     */
    @Override
    public void hideDataView() {
        super.hideDataView();
        if (mNseBseButton != null) {
            mNseBseButton.setVisibility(GONE);
        }
    }

    /**
     * Initialize the views
     */
    @Override
    public void initView() {
        super.initView();
        if (mView == null) {
            mView = getNewViewStocksView(mLayoutId, this);
        }
        // populateView ends by issuing the first data request.
        populateView();

        radioDrawable = androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.btn_radio);
    }

    /**
     * Used to populate the view
     */
    private void populateView() {
        tvErrorMessage = (TextView) mView.findViewById(R.id.tv_message);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvErrorMessage);
        buttonTryAgain = (Button) mView.findViewById(R.id.btn_retry);
        buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
        buttonTryAgain.setOnClickListener(onClickListener);
        parentLayout = (ViewGroup) mView.findViewById(R.id.parentLayout);
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        mNseBseButton = (NseBseCompoundButton) mView.findViewById(R.id.nse_bse_group);

        mSectionHeader = mView.findViewById(R.id.section_header);
        ddGainers = mView.findViewById(R.id.dd_gainers);
        ddPeriod = mView.findViewById(R.id.dd_period);
        // The template check ignores case, so "only_buyers" also selects the buyers/sellers mode.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getTemplate()) && (mSectionItem.getTemplate().equalsIgnoreCase("Only_Buyers") || mSectionItem.getTemplate().equalsIgnoreCase("Only_Sellers"))) {
            isOnlyBuyerGainer = true;
            ddPeriod.setVisibility(View.GONE);
        } else {
            // Every other template starts filtered to the large-cap option.
            selectedMarketCap = "largecap";
            mSelectedMarketCapText = "Large Cap";
            ddPeriod.setVisibility(View.VISIBLE);
        }
        resetFiltersLabel();

        ddGainers.setOnClickListener(this);
        ddPeriod.setOnClickListener(this);
        initFiltersView();

        initParams();
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        // The recycler reports the page it wants; more pages are loaded only while that number
        // does not exceed the server's total, e.g. with mTotalPages 3 a request for page 4 is
        // ignored.
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int pageNo) {
                if (mTotalPages >= pageNo) {
                    onPagination();
                }
            }
        });

        // Switching between the NSE and BSE tabs changes the exchange, then resets paging and
        // reloads with the spinner.
        mNseBseButton.setOnCheckChangedListener(new NseBseCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int listIndex) {
                changeExchange(listIndex);
                onPullToRefresh(true);
            }
        });
        requestData(mUrl, true, true);
    }

    /**
     * Rebuilds the sort header from scratch, passing the sort listener and this view so the header
     * can read the current sort.
     */
    private void addSectionHeader() {
        mSectionHeader.removeAllViews();
        moversSectionHeaderView = new MoversSectionHeaderView(mContext);
        moversSectionHeaderView.setChangeListeners(onSortChangeListener, this);
        final View sectionHeaderView = moversSectionHeaderView.getPopulatedView(null, mSectionHeader, null);
        mSectionHeader.addView(sectionHeaderView);
    }

    /**
     * Switches the exchange for the selected NSE/BSE tab.
     *
     * @param listIndex
     */
    private void changeExchange(int listIndex) {
        if (listIndex == 0)
            mExchange = "50";
        else
            mExchange = "47";

        if (null != mNavigationControl) {
            setGAValues(mNavigationControl.getParentSection());
        }
    }

    /**
     * Initilize the member variables
     */
    private void initParams() {
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            mUrl = mSectionItem.getDefaultUrl();
            if (!TextUtils.isEmpty(mSectionItem.getDefaultName())) {
                if (mSectionItem.getDefaultName().contains("Gainers")) {
                    mSortOrder = "desc";
                    mSortBy = "percentChange";
                } else if (mSectionItem.getDefaultName().contains("Losers")) {
                    mSortOrder = "asc";
                    mSortBy = "percentChange";
                } else if (mSectionItem.getDefaultName().contains("Movers")) {
                    mSortOrder = "desc";
                    mSortBy = "volume";
                }
            }
        }
    }

    /**
     * Used to populate multi row adapter list view
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        addPullToRefreshListener(new BaseViewNew.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isForceFetch) {
                onPullToRefresh(isForceFetch);
            }
        });

        addRetryListener(new BaseViewNew.OnRetryListener() {
            @Override
            public void onRetryClicked() {
            }
        });

        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        parentLayout.setVisibility(VISIBLE);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * On Pull to refresh listener
     */
    private void onPullToRefresh(boolean isForceFetch) {
        resetPaginationParams();
        requestData(mUrl, true, isForceFetch);
    }

    /**
     * Service Call
     */
    private void requestData(String url, boolean isToBeRefreshed, boolean isForceFetch) {
        showErrorResponseView(false);

        // An empty URL returns before any spinner or timer change, leaving the current screen as
        // it is.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Example: a base of ".../movers?x=1" with NSE and large cap gives
        // ".../movers?x=1&exchange=50&marketcap=largecap", and on page 2 "&pageno=2" is appended.
        String requestUrl = url + getFilterValues();
        if (isPaginationCall) {
            requestUrl += "&pageno=" + mPageNo;
        } else {
            // Only first-page requests record their URL, so later pages follow the same base, with
            // any period parameter, that produced page one.
            mLastRequestUrl = url;
        }
        // The full-screen spinner is shown only for forced first-page loads; page loads rely on
        // the load-more row instead.
        if (!isPaginationCall && isForceFetch) {
            showProgressView();
        }
        Log.e("TAG", "requestData" + getClass().getName());
        FeedParams feedParams = new FeedParams(requestUrl, MoverItem.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                // Ends the pull-to-refresh indicator for refreshing calls whether or not the
                // payload is usable.
                if (isToBeRefreshed && mMultiItemRecycleView != null) {
                    mMultiItemRecycleView.onRefreshCompleted();
                }
                if (response != null && response instanceof MoverItem) {
                    // Auto-refresh views restart the progress timer after each good response and
                    // schedule the next reload only while the market is live and the device has
                    // internet access.
                    if (isAutoRefresh) {
                        Log.e("TAG","start"+MoverView.this.getClass().getName());
                        startTimer = true;
                        if (progressTimer != null) {
                            String name = "";
                            if (mSectionItem != null) {
                                name = mSectionItem.getDefaultName();

                            }
                            progressTimer.onStartTimer(ETMarketApplication.isMarketLive, name);
                        }


                        if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
                            initTimerToRefreshData();
                        }
                    }else{
                        progressTimer.onStartTimer(false, "");
                    }

                    // An empty or missing stocks list, even on a later page, goes to the
                    // no-content view instead of the list.
                    if (((MoverItem) response).getStocks() != null
                            && ((MoverItem) response).getStocks().size() > 0) {
                        mMoverItems = (MoverItem) response;
                        mMoverItemList = (((MoverItem) response).getStocks());
                        // Pagination bookkeeping runs first so the load-more row is removed before
                        // the new page's rows are appended after it.
                        handlePagination();
                        populateListView();
                    } else {
                        showNoContentAvailable();
                    }
                } else {
                    // A response of another type stops the timer and is treated like a network
                    // error.
                    if (isAutoRefresh) {
                        startTimer = false;
                        if (progressTimer != null) {
                            progressTimer.onStartTimer(false, "");
                        }
                    }
                    if (isPaginationCall) {
                        paginationCallFailCase();
                    } else {
                        showErrorResponseView(true);
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Mirrors the failure branch of the success listener: stop the timer, end the refresh
            // indicator, hide the spinner, then either drop the load-more row or show the error
            // view.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAutoRefresh) {
                    startTimer = false;
                    if (progressTimer != null) {
                        progressTimer.onStartTimer(false, "");
                    }
                }
                if (isToBeRefreshed && mMultiItemRecycleView != null) {
                    mMultiItemRecycleView.onRefreshCompleted();
                }
                hideProgressView();
                if (isPaginationCall) {
                    paginationCallFailCase();
                } else {
                    showErrorResponseView(true);
                }
            }
        });
        // Responses are cached, and the refresh flag tells the feed manager whether this call is a
        // refresh.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Fetches the filter options for this section by appending its default name to the root filter
     * URL, which needs mSectionItem to be set. With isDataTobeSet false the result is only cached,
     * and otherwise isPeriodFilter chooses between opening the period dialog and the
     * market-cap/sector dialog. On error nothing is shown and the cache keeps its previous value.
     */
    private void requestFilters(boolean isPeriodFilter, boolean isDataTobeSet) {
        String marketCapFilterUrl = RootFeedManager.getInstance().getFilterUrl();
        mFilterUrl = marketCapFilterUrl + mSectionItem.getDefaultName();
        FeedParams feedParams = new FeedParams(mFilterUrl, FilterResponse.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof FilterResponse) {
                    // set filters dynamically to Marketcap and Sectors
                    filterResponse = (FilterResponse) response;
                    if (isDataTobeSet) {
                        if (filterResponse != null && isPeriodFilter) {
                            if (filterResponse.getPeriod() != null && filterResponse.getPeriod().getData() != null) {
                                // The period dialog opens only when the feed actually has period
                                // data.
                                periodListAdapter.setResult(filterResponse.getPeriod().getData());
                                if (rv != null) {
                                    rv.setAdapter(periodListAdapter);
                                }
                                if (dialog != null && Utils.isValidContext(mContext)) {
                                    dialog.show();
                                }
                            }
                        } else {
                            setFilterView(filterResponse);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Takes the total page count from the page summary; Integer.parseInt throws
     * NumberFormatException if that string is not numeric. On a page load it also ends the
     * load-more state and removes the trailing load-more row.
     */
    private void handlePagination() {
        if (mMoverItems != null && mMoverItems.getPageSummary() != null) {
            mTotalPages = Integer.parseInt(mMoverItems.getPageSummary().getTotalPages());
        }
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            if (null != mArrListAdapterParam && mArrListAdapterParam.size() > 0) {
                mArrListAdapterParam
                        .remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    /**
     * Reset the pagination params
     */

    private void resetPaginationParams() {
        if (null != mArrListAdapterParam) {
            mArrListAdapterParam.clear();
        }
        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        mTotalPages = 0;
        mPageNo = 1;
    }

    /**
     * On Pagination listener
     */
    private void onPagination() {
        isPaginationCall = true;
        AdapterParam mAdapterParam;
        mAdapterParam = Utils
                .getLoadMoreAdapterParam(mContext);
        mArrListAdapterParam.add(mAdapterParam);
        mMultiItemRowAdapter.notifyDataSetChanged();
        mPageNo = mPageNo + 1;
        requestData(mLastRequestUrl, true, true);
    }

    /**
     * Pagination call failure handing
     */
    private void paginationCallFailCase() {
        if (null != mMultiItemRecycleView && null != mMultiItemRowAdapter) {
            if (null != mArrListAdapterParam && mArrListAdapterParam.size() > 0) {
                mMultiItemRecycleView.onLoadMoreCompleted();
                if (null != mArrListAdapterParam && mArrListAdapterParam.size() > 0) {
                    mArrListAdapterParam
                            .remove(mArrListAdapterParam.size() - 1);
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Method to populate the list view with the data got from the server. If
     * pagination request call the adapter data will be refreshed else fresh
     * data will be populated into the adapter and notify data set change
     * from the adapter
     */
    private void populateListView() {

        mNseBseButton.setVisibility(VISIBLE);

        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
        if (null == filterResponse)
            requestFilters(false, false);

    }

    /**
     * Populates the Stock data into the Adapter parameters
     */

    private void prepareAdapterParams() {
        if (mMoverItemList != null && mMoverItemList.size() > 0) {
            if (!isPaginationCall) {
                refreshTopAdView();
                mMoverItemView = new MoverItemView(mContext);
                mMoverItemView.setBaseView(this);
                mMoverItemView.setNavigationControl(mNavigationControl);
                for (Stock mMoverStock : mMoverItemList) {
                    mAdapterParam = new AdapterParam(
                            mMoverStock, mMoverItemView);
                    mAdapterParam.setNumOfColumns(1);
                    mArrListAdapterParam.add(mAdapterParam);
                }
            } else {
                for (int i = 0; i < mMoverItemList.size(); i++) {
                    mAdapterParam = new AdapterParam(
                            mMoverItemList.get(i), mMoverItemView);
                    mAdapterParam.setNumOfColumns(1);
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        }
    }

    /**
     * Builds the market-cap/sector dialog shell once as a full-width sheet at the bottom;
     * setFilterView fills its radio groups later, and the apply and cancel buttons route to
     * onClick.
     */
    private void initFiltersView() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.filters_dialog_layout, null);
        filtersdDialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        filtersdDialog.setContentView(dialogView);
        filtersdDialog.setCancelable(true);
        filtersdDialog.getWindow().setGravity(Gravity.BOTTOM);
        marketcap_rg = (RadioGroup) dialogView.findViewById(R.id.rg_market_cap);
        sectors_rg = (RadioGroup) dialogView.findViewById(R.id.rg_sectors);
        Button apply_btn = (Button) dialogView.findViewById(R.id.btn_apply);
        Button cancel_btn = (Button) dialogView.findViewById(R.id.btn_cancel);
        apply_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        cancel_btn.setText(R.string.Cancel);
        apply_btn.setText(R.string.Apply);
        filtersdDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dd_gainers:
                if (!Utils.isUserLoggedIn()) {
                    showLoginPopUp((BaseActivity) mContext);
                } else {
                    if (null != filterResponse) {
                        setFilterView(filterResponse);
                    } else {
                        requestFilters(false, true);
                    }
                }
                break;
            case R.id.dd_period:
                if (!Utils.isUserLoggedIn()) {
                    showLoginPopUp((BaseActivity) mContext);
                } else {

                    // The period dialog and its adapter are rebuilt on each click, so a filter
                    // callback that arrives later fills the newest rv and dialog.
                    View bottomSheetDialogView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
                    dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
                    dialog.setContentView(bottomSheetDialogView);
                    dialog.setCancelable(true);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    periodListAdapter = new PeriodListAdapter(mContext);
                    rv = (RecyclerView) bottomSheetDialogView.findViewById(R.id.lv_filters);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));


                    // With a cached filter feed that has period data the dialog opens at once;
                    // otherwise the feed is fetched and the callback opens it.
                    if (null != filterResponse && filterResponse.getPeriod() != null) {
                        periodListAdapter.setResult(filterResponse.getPeriod().getData());
                        rv.setAdapter(periodListAdapter);
                        if (dialog != null && Utils.isValidContext(mContext)) {
                            dialog.show();
                        }
                    } else {
                        requestFilters(true, true);
                    }
                }
                break;
            case R.id.btn_apply:
                // Selections are already stored by the radio click listeners, so applying only
                // hides the dialog and reloads page one.
                filtersdDialog.hide();
                sendFilters();
                break;
            case R.id.btn_cancel:
                // Cancel only hides the dialog; selections clicked before it stay in the fields
                // and are sent with the next request.
                filtersdDialog.hide();
                break;
        }
    }

    /**
     * Reloads from the base URL with the current filters, then logs the new screen name.
     */
    private void sendFilters() {
        resetPaginationParams();
        requestData(mUrl, true, true);
        setGAOnddChanged();

    }

    /**
     * Shows the chosen market-cap label unless in buyers/sellers mode, where both dropdowns read
     * as unselected; the period label is always reset.
     */
    private void resetFiltersLabel() {
        if (!isOnlyBuyerGainer)
            ddGainers.setText(mSelectedMarketCapText);
        else
            ddGainers.setText(getResources().getString(R.string.SELECT));

        ddPeriod.setText(getResources().getString(R.string.SELECT));
    }

    /**
     * Radio groups are filled only while empty, so reopening the dialog reuses the existing
     * buttons without duplicating them. Market-cap buttons are tagged with the whole FilterData,
     * sector buttons only with its id, and the click listeners read the tags that way. Checking
     * the first market-cap option changes only its checked state, not selectedMarketCap.
     */
    private void setFilterView(FilterResponse filterResponse) {
        if (null != marketcap_rg && marketcap_rg.getChildCount() <= 0 &&
                null != filterResponse.getMarketcap() && null != filterResponse.getMarketcap().getHeader()) {
            TextView heading_marketcap = (TextView) dialogView.findViewById(R.id.market_cap_heading);
            heading_marketcap.setText(filterResponse.getMarketcap().getHeader());
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, heading_marketcap);

            if (null != filterResponse.getMarketcap().getData() && filterResponse.getMarketcap().getData().size() > 0) {
                for (FilterData filterData : filterResponse.getMarketcap().getData()) {
                    RadioButton customRadionBtn = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.custom_radio_button, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    customRadionBtn.setLayoutParams(layoutParams);
                    customRadionBtn.setText(filterData.getValue());
                    customRadionBtn.setTag(filterData);
                    customRadionBtn.setOnClickListener(new onMarketCapClickListener());
                    marketcap_rg.addView(customRadionBtn);
                }
                if (!isOnlyBuyerGainer)
                    marketcap_rg.check(marketcap_rg.getChildAt(0).getId());
            }
        }
        if (null != sectors_rg && sectors_rg.getChildCount() <= 0
                && null != filterResponse.getSector() && null != filterResponse.getSector().getHeader()) {
            TextView sectors_heading = (TextView) dialogView.findViewById(R.id.sectors_heading);
            sectors_heading.setText(filterResponse.getSector().getHeader());
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, sectors_heading);
            if (null != filterResponse.getSector().getData() && filterResponse.getSector().getData().size() > 0)
                for (FilterData filterData : filterResponse.getSector().getData()) {
                    RadioButton customRadionBtn = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.custom_radio_button, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    customRadionBtn.setLayoutParams(layoutParams);
                    customRadionBtn.setText(filterData.getValue());
                    customRadionBtn.setTag(filterData.getId());
                    customRadionBtn.setOnClickListener(new onSectorClickListener());
                    sectors_rg.addView(customRadionBtn);
                }
        }
        // Show the dialogs
        if (filtersdDialog != null && Utils.isValidContext(mContext)) {
            filtersdDialog.show();
        }
    }

    /**
     * Marks the navigation section as "nse" or "bse" from the current exchange and reports the
     * parent section with that suffix, e.g. "markets" becomes "markets/nse".
     */
    public void setGAValues(String liveLabSection) {
        String tempSection;
        if ("50".equalsIgnoreCase(mExchange)) {
            if (null != mNavigationControl) {
                mNavigationControl.setCurrentSection("nse");
            }
            tempSection = liveLabSection + "/nse";
            setGAandScreenName(tempSection);
        } else {
            if (null != mNavigationControl) {
                mNavigationControl.setCurrentSection("bse");
            }
            tempSection = liveLabSection + "/bse";
            setGAandScreenName(tempSection);
        }
        setViewGAValue(tempSection);
    }

    /**
     * Example: BSE with market cap "midcap" and sector "12" gives
     * "&exchange=47&marketcap=midcap&sectors=12". As a side effect, whenever a market cap is set
     * it also refreshes the ddGainers label.
     */
    public String getFilterValues() {
        String filtersKeyValue = "";
        if (isNSEselected()) {
            filtersKeyValue = "&exchange=50";
        } else {
            filtersKeyValue = "&exchange=47";
        }
        if (!TextUtils.isEmpty(selectedMarketCap)) {
            filtersKeyValue += "&marketcap=" + selectedMarketCap;

            ddGainers.setText(mSelectedMarketCapText);

        }


        if (!TextUtils.isEmpty(selectedSector)) {
            filtersKeyValue += "&sectors=" + selectedSector;
        }
        return filtersKeyValue;
    }

    /**
     * Exchange "50" counts as NSE; any other value counts as not NSE.
     */
    public boolean isNSEselected() {
        if ("50".equalsIgnoreCase(mExchange))
            return true;
        else
            return false;
    }


    /**
     * Read by the sort header through GetSelectedDataListener to show the active sort.
     */
    @Override
    public String getSortBy() {
        return mSortBy;
    }

    @Override
    public String getSortOrder() {
        return mSortOrder;
    }

    /**
     * The first argument is stored as mSortBy and the second as mSortOrder, whatever their names;
     * paging is reset so the new order loads from page one.
     */
    private MoversSectionHeaderView.OnSortChangeListener onSortChangeListener = new MoversSectionHeaderView.OnSortChangeListener() {
        @Override
        public void onSortChanged(String orderBy, String sortBy) {

            resetPaginationParams();
            mSortBy = orderBy;
            mSortOrder = sortBy;
            requestData(mUrl, true, true);
        }

    };

    /**
     * The sign-in popup is shown only while the application is visible.
     */
    public void showLoginPopUp(AppCompatActivity activity) {

        if (ETMarketApplication.isApplicationVisible) {
            SignInWallPopUpFragment.newInstance(activity, SignInWallPopType.MARKET_STATS.getKey(),
                    mSectionItem.getDefaultName(), -1, "none", "");
        }
    }

    /**
     * Joins the non-empty period text, market-cap id and sector text with underscores, e.g. "1
     * Week", "largecap" and "Banks" give "1 Week_largecap_Banks". That label is appended to
     * parent/current section to form the screen name that is reported.
     */
    private void setGAOnddChanged() {
        String gaLabel = mSelectedPeriodText;

        if (!TextUtils.isEmpty(selectedMarketCap)) {
            if(!TextUtils.isEmpty(gaLabel))
                gaLabel += "_" + selectedMarketCap;
            else
                gaLabel = selectedMarketCap;

        }


        if (!TextUtils.isEmpty(mSelectedSectorText)) {
            if(!TextUtils.isEmpty(gaLabel))
                gaLabel += "_" + mSelectedSectorText;
            else
                gaLabel = mSelectedSectorText;

        }

        String screenName = "";
        if (null != mNavigationControl) {
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                screenName = mNavigationControl.getParentSection();
            }
            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                screenName += "/" + mNavigationControl.getCurrentSection();
            }
        }
        screenName += "/" + gaLabel;
        setGAandScreenName(screenName);
        setViewGAValue(screenName);
    }

    /**
     * Reuses one AdItemView and keeps at most one ad row by replacing an existing ad at index 0
     * before inserting the new one there.
     */
    private void setTopAdAdapterParam(boolean isForcerefresh) {
        if (null == adItemView) {
            adItemView = new AdItemView(mContext);
        }
        adItemView
                .setRefreshAdView(isForcerefresh);
        AdapterParam mAdapterParam = new AdapterParam(
                mSectionItem, adItemView);
        mAdapterParam.setNumOfColumns(1);

        if (null == mArrListAdapterParam) {
            return;
        }

        if (mArrListAdapterParam.size() > 0
                && mArrListAdapterParam.get(0) != null
                && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, mAdapterParam);

        if (null != mMultiItemRowAdapter) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the clicked sector's label and its tagged id; nothing is requested until Apply is
     * pressed.
     */
    private class onSectorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            mSelectedSectorText = ((TextView) view).getText().toString();
            selectedSector = view.getTag().toString();
        }
    }

    /**
     * Reads the FilterData tagged in setFilterView to store the market-cap id and label; nothing
     * is requested until Apply is pressed.
     */
    private class onMarketCapClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            FilterData data = (FilterData) view.getTag();
            selectedMarketCap = data.getId();
            mSelectedMarketCapText = data.getValue();
        }
    }

    /**
     * Lists period options from the filter feed; each row's click is handled by
     * onPeriodClickListener.
     */
    private class PeriodListAdapter extends RecyclerView.Adapter<PeriodViewHolder> {

        ArrayList<FilterData> periodItems = new ArrayList<>();

        public PeriodListAdapter(Context mContext) {
            MoverView.this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            return periodItems.size();
        }

        /**
         * Replaces the list reference with the one from the feed; callers set an adapter on the
         * recycler afterwards.
         */
        public void setResult(ArrayList<FilterData> data) {
            this.periodItems = data;
        }


        @Override
        public void onBindViewHolder(PeriodViewHolder holder, int position) {
            // The option id goes into the tag because onPeriodClickListener builds the query
            // parameter from it.
            holder.heading.setText(periodItems.get(position).getValue());
            holder.heading.setTag(periodItems.get(position).getId());
        }

        @Override
        public PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.filter_period_item, null);
            PeriodViewHolder periodViewHolder = new PeriodViewHolder(v);
            return periodViewHolder;
        }
    }

    private class PeriodViewHolder extends RecyclerView.ViewHolder {
        TextView heading;

        public PeriodViewHolder(View itemView) {
            super(itemView);
            heading = (TextView) itemView.findViewById(R.id.filter_heading);
            heading.setOnClickListener(new onPeriodClickListener());
        }
    }

    /**
     * Builds a period parameter whose key depends on the template: avgvolumeover for
     * Volume_Shockers, compareprice for Price_Shockers, sort otherwise, e.g. tag "x" gives
     * "&sort=x". It then reloads page one from mUrl plus that parameter, and that URL becomes the
     * one later pages follow.
     */
    private class onPeriodClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            mSelectedPeriodText = ((TextView) view).getText().toString();
            ddPeriod.setText(mSelectedPeriodText);
            String periodURL;
            String tag = view.getTag().toString();
            if ("Volume_Shockers".equalsIgnoreCase(getSectionItem().getTemplate())) {
                periodURL = "&avgvolumeover=" + tag;
            } else if ("Price_Shockers".equalsIgnoreCase(getSectionItem().getTemplate())) {
                periodURL = "&compareprice=" + tag;
            } else {
                periodURL = "&sort=" + tag;
            }
            mFilterPostUrl = mUrl + periodURL;
            resetPaginationParams();
            requestData(mFilterPostUrl, true, true);
            setGAOnddChanged();
            dialog.hide();
        }
    }
}
