/*
 * Builds the home screen as a swipeable set of tabs whose contents come from a feed. loadFeed
 * picks a feed URL from the fragment arguments, the cached root feed or an asynchronous root-feed
 * fetch, and showData then loads the tab list into sectionItemsList before preparePager wires the
 * tab layout and pager. The pager asks the factory in setOnPageChangeListener for each page, and
 * the factory builds a view type chosen by the tab's template string. The "more" listener writes
 * child positions and selections into fields before switching tabs, and the factory reads them
 * when it builds the target view. Lifecycle callbacks and the page-change listener move views
 * between foreground and background, drive the auto-refresh progress item in the options menu and
 * push analytics values, while a local broadcast rebuilds all pager views and a renewal snackbar
 * may appear on each onCreateView.
 */
package com.et.market.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LangPopUpActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.analytics.GADimensions;
import com.et.market.feed.RootFeedManager;
import com.et.market.helper.PrimeHelper;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.listener.OnSingleClickListener;
import com.et.market.managers.Interfaces;
import com.et.market.managers.SessionManager;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.HomeNewsItemsNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.models.UrlsFeed;
import com.et.market.prime.views.PrimeHomeRecyclerView;
import com.et.market.prime.views.PrimeListRecyclerView;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.util.RemoteConfigHelper;
import com.et.market.util.Utils;
import com.et.market.views.AutoRefreshBaseViewNew;
import com.et.market.views.BaseViewNew;
import com.et.market.views.BondsView;
import com.et.market.views.CommodityTabbedViewNew;
import com.et.market.views.CustomSnackBar;
import com.et.market.views.CustomWebView;
import com.et.market.views.DailyBriefView;
import com.et.market.views.HomeETFsTabView;
import com.et.market.views.HomeForexTabView;
import com.et.market.views.HomeMoversViewNew;
import com.et.market.views.HomeMultiListWrapperView;
import com.et.market.views.HomeNewsTabbedView;
import com.et.market.views.HomePodcastTabView;
import com.et.market.views.HomeRecosNewView;
import com.et.market.views.IPOSBaseView;
import com.et.market.views.IndicesView;
import com.et.market.views.MultiListWrapperView;
import com.et.market.views.MutualFundTabbedViewNew;
import com.et.market.views.NewsListView;
import com.et.market.views.SectorsBaseView;
import com.et.market.views.UlipViewNew;
import com.ixbevan.services.Util;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class HomeFragmentNew extends BaseFragmentETMarket {

    private TabLayout mTabLayout;
    private ImageView errorIcon;
    private TextView networkErrorHeadingTV;
    private TextView networkErrorSubHeadingTV;
    private TextView networkErrorMsgTV;
    private Button tryAgainButton;
    private LinearLayout noInternetLayout;
    private ProgressBar progressBarAutoRefresh;
    /**
     * Last view built for the "Home" template; onPause and onResume detach and reattach its
     * listeners only while the current page is a HomeMultiListWrapperView.
     */
    private MultiListWrapperView homeMarketView;
    /**
     * Set to HOME_TAB in initView; setGaCategory and initPrimeRenewalBottomView do their work only
     * for this value.
     */
    private BaseFragmentETMarket.ViewType mViewType;
    /**
     * Last view built for the "Stocks" template; onStartTimer reads its name and remaining seconds
     * when that tab is current.
     */
    private HomeMoversViewNew homeMoversView;
    /**
     * Last view built for the "Indices" template; onStartTimer reads its name and remaining
     * seconds when that tab is current.
     */
    private IndicesView indicesView;
    private DailyBriefView dailyBriefView;
    private HomePodcastTabView homePodcastTabView;
    private ProgressBar progressBar;
    /**
     * Tab list copied from the feed in showData; index i here is page i of the pager, so
     * mPagerPosition indexes this list everywhere.
     */
    private ArrayList<SectionItem> sectionItemsList;
    /**
     * Whether the auto-refresh progress item should be shown; written by onStartTimer and
     * initTimer, read by onPrepareOptionsMenu when the menu is rebuilt.
     */
    private boolean showTimer;
    /**
     * True from onResume until onPause; isStartTimer reports it.
     */
    private boolean isResume;
    /**
     * Captured in onPrepareOptionsMenu; initTimer and onStartTimer toggle its visibility
     * afterwards.
     */
    private MenuItem menuItem;
    private Map<Integer, String> mapGaDimension;
    /**
     * Objectives handed from onMoreMutualFundClicked to the MutualFunds view when the factory
     * builds it.
     */
    private String selectedPrimaryObjective;
    private String selectedSecondaryObjective;
    /**
     * Screener name handed from the "more" listener to the Stocks view; the factory resets it to
     * "" once it has been used.
     */
    private String selectedPreDefinedScreener;
    private CustomSnackBar customPrimeRenewSnackbar;
    private String gaCategory;
    private View mView;
    /**
     * Child tab to open inside the Stocks, IPO and commodities views; 0 selects the first child,
     * and a value set by a "more" tap stays for later rebuilds of that tab.
     */
    private int selectedStockChildPosition = 0;
    private int selectedIposChildPosition = 0;
    private int selectedCommMCXChildPosition = 0;

    /**
     * Routes "more" taps from tab contents to pager tabs by case-insensitive template match, with
     * the first matching tab winning. The child positions are written before setCurrentItem, so a
     * target view built after the switch starts on the chosen child.
     */
    Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener = new Interfaces.OnMoreItemsClickedListener() {
        @Override
        public void onMoreStocksClicked(String template, String filter) {
            if (TextUtils.isEmpty(template) || sectionItemsList == null) {
                return;
            }
            // Read only when isTabExists is true, so the 0 start value never selects a tab on its
            // own.
            int selectedPosistion = 0;
            boolean isTabExists = false;
            for (int i = 0; i < sectionItemsList.size(); i++) {
                SectionItem sectionItem = sectionItemsList.get(i);
                if (sectionItem != null && template.equalsIgnoreCase(sectionItem.getTemplate())) {
                    selectedPosistion = i;
                    isTabExists = true;
                    ArrayList<SectionItem> sectionItemList = sectionItem.getSectionItems();
                    if (sectionItemList != null && sectionItemList.size() > 0) {
                        for (int position = 0; position < sectionItemList.size(); position++) {
                            SectionItem item = sectionItemList.get(position);
                            // A child with a null default name is skipped, so a later child can
                            // still be matched.
                            if (item != null && item.getDefaultName() != null && item.getDefaultName().equalsIgnoreCase(filter)) {
                                selectedStockChildPosition = position;
                                break;
                            }
                        }
                    }
                    // Stops at the first matching tab even when none of its children matched the
                    // filter.
                    break;
                }
            }
            if (isTabExists) {
                mPager.setCurrentItem(selectedPosistion, true);
            }
        }

        @Override
        public void onMoreItemClicked(String template) {
            if (TextUtils.isEmpty(template) || sectionItemsList == null) {
                return;
            }
            for (int i = 0; i < sectionItemsList.size(); i++) {
                SectionItem sectionItem = sectionItemsList.get(i);
                if (sectionItem != null && template.equalsIgnoreCase(sectionItem.getTemplate())) {
                    mPager.setCurrentItem(i, true);
                    break;
                }
            }
        }

        @Override
        public void onMoreMutualFundClicked(String template, String primaryObjective, String secondaryObjective) {
            // The objectives are stored before the guard, so they are kept even when the template
            // is empty; the MutualFunds view applies them only when both are non-empty.
            selectedPrimaryObjective = primaryObjective;
            selectedSecondaryObjective = secondaryObjective;
            if (TextUtils.isEmpty(template) || sectionItemsList == null) {
                return;
            }

            for (int i = 0; i < sectionItemsList.size(); i++) {
                SectionItem sectionItem = sectionItemsList.get(i);
                if (sectionItem != null && template.equalsIgnoreCase(sectionItem.getTemplate())) {
                    mPager.setCurrentItem(i, true);
                    break;
                }
            }
        }

        @Override
        public void onMoreStocksClicked(String template, String subsectionTitle, String preDefinedScreenerName) {
            // Stores the screener and then reuses the two-argument overload, with the subsection
            // title used as the child filter.
            selectedPreDefinedScreener = preDefinedScreenerName;
            onMoreStocksClicked(template, subsectionTitle);
        }

        @Override
        public void onMoreIPOSClicked(String template, String childTemplate) {

            if (TextUtils.isEmpty(template) || sectionItemsList == null) {
                return;
            }
            int selectedPosistion = 0;
            boolean isTabExists = false;
            for (int i = 0; i < sectionItemsList.size(); i++) {
                SectionItem sectionItem = sectionItemsList.get(i);
                if (sectionItem != null && template.equalsIgnoreCase(sectionItem.getTemplate())) {
                    selectedPosistion = i;
                    isTabExists = true;
                    ArrayList<SectionItem> sectionItemList = sectionItem.getSectionItems();
                    if (sectionItemList != null && sectionItemList.size() > 0) {
                        for (int position = 0; position < sectionItemList.size(); position++) {
                            SectionItem item = sectionItemList.get(position);
                            if (item != null && !TextUtils.isEmpty(item.getTemplate()) && item.getTemplate().equalsIgnoreCase(childTemplate)) {
                                selectedIposChildPosition = position;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            if (isTabExists) {
                mPager.setCurrentItem(selectedPosistion, true);
            }
        }

        @Override
        public void onMoreCommodityMCXClicked(String template, String subCategory) {
            if (TextUtils.isEmpty(template) || sectionItemsList == null) {
                return;
            }
            int selectedPosistion = 0;
            boolean isTabExists = false;
            for (int i = 0; i < sectionItemsList.size(); i++) {
                SectionItem sectionItem = sectionItemsList.get(i);
                if (sectionItem != null && template.equalsIgnoreCase(sectionItem.getTemplate())) {
                    selectedPosistion = i;
                    isTabExists = true;
                    ArrayList<SectionItem> sectionItemList = sectionItem.getSectionItems();
                    if (sectionItemList != null && sectionItemList.size() > 0) {
                        for (int position = 0; position < sectionItemList.size(); position++) {
                            SectionItem item = sectionItemList.get(position);
                            if (item != null && !TextUtils.isEmpty(item.getDefaultName()) && item.getDefaultName().equalsIgnoreCase(subCategory)) {
                                selectedCommMCXChildPosition = position;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            if (isTabExists) {
                mPager.setCurrentItem(selectedPosistion, true);
            }
        }

    };

    /**
     * Index of the selected page, updated in onPageSelected and reset by setHomePage; preparePager
     * sends first-tab analytics only while it is 0.
     */
    private int mPagerPosition = 0;
    /**
     * Handles the error layout's retry button by running loadFeed again, which hides the error
     * layout and shows the progress bar.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button:
                    loadFeed();
                    break;
            }
        }
    };
    /**
     * Set by setDailyBriefOrPrimeView on each page selection and exposed through
     * isDailyBriefOrPrimeView.
     */
    private boolean isDailyBriefOrPrimeView = false;

    /**
     * Runs once, when onCreateView first inflates mView. Every view is bound before loadFeed
     * because the feed callbacks and the error views use these fields.
     */
    private void initView() {
        mViewType = BaseFragmentETMarket.ViewType.HOME_TAB;
        progressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        mTabLayout = (TabLayout) mView.findViewById(R.id.home_tabs);
        setTabTheme(mTabLayout);
        mPager = (CustomViewPager) mView.findViewById(R.id.home_container);
        noInternetLayout = (LinearLayout) mView.findViewById(R.id.no_internet_container);
        tryAgainButton = (Button) mView.findViewById(R.id.button);
        tryAgainButton.setOnClickListener(buttonClickListener);
        networkErrorHeadingTV = (TextView)mView.findViewById(R.id.reload_txt);
        networkErrorSubHeadingTV = (TextView)mView.findViewById(R.id.tv_no_internet_sub_heading);
        networkErrorMsgTV = (TextView)mView.findViewById(R.id.tv_no_internet_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{networkErrorHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{networkErrorSubHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{networkErrorMsgTV});
        errorIcon = (ImageView) mView.findViewById(R.id.iv_error_icon);
        loadFeed();
    }

    /**
     * Picks the feed source in this order: a non-empty "URL" argument together with "Sec_Upd",
     * then the cached root feed's home URL and its update value, and otherwise an asynchronous
     * root-feed fetch. Every failure path hides the tabs, pager and progress bar and shows the
     * error layout.
     */
    private void loadFeed() {
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        final Bundle bundle = getArguments();
        // The "" default makes a missing "URL" key behave like an empty one, so the code falls
        // through to the root feed.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("URL",""))) {
            showData(bundle.getString("URL"), bundle.getString("Sec_Upd"));
        } else {
            RootFeedItemsNew rootFeedItems = RootFeedManager.getInstance().getRootFeedItems();
            if (rootFeedItems != null) {
                showData(rootFeedItems.getHomeFeed(), rootFeedItems.getHomf_upd());
            } else {
                // Used only when no root feed is cached yet; showData runs from the callback, so
                // the tab list is not available until the fetch completes.
                RootFeedManager.getInstance().initRootFeed(new RootFeedManager.iRootFeedFetched() {

                    @Override
                    public void onRootFeedFetched(RootFeedItemsNew rootFeedItem) {
                        // A root feed with no home URL is treated as an error and is handled in
                        // the same way as onRootFeedError.
                        if (rootFeedItem != null && !TextUtils.isEmpty(rootFeedItem.getHomeFeed())) {
                            String homeUrl = rootFeedItem.getHomeFeed();
                            showData(homeUrl, rootFeedItem.getHomf_upd());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            mTabLayout.setVisibility(View.GONE);
                            mPager.setVisibility(View.GONE);
                            noInternetLayout.setVisibility(View.VISIBLE);
                            setErorrView();
                        }
                    }

                    @Override
                    public void onRootFeedError(int errorCode) {
                        progressBar.setVisibility(View.GONE);
                        mTabLayout.setVisibility(View.GONE);
                        mPager.setVisibility(View.GONE);
                        noInternetLayout.setVisibility(View.VISIBLE);
                        setErorrView();
                    }
                });
            }
        }
    }

    /**
     * Opens the language picker from mContext; onCreateView decides when this runs.
     */
    private void openLanguageSelectionActivity() {
        Intent intent = new Intent(mContext, LangPopUpActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Called after sectionItemsList is filled. The title and adapter listeners are registered
     * first, and setupWithViewPager is posted, so it runs on a later pass of the main thread with
     * the pager already configured.
     */
    private void preparePager() {
        Utils.setFonts(mContext, mTabLayout);
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setupWithViewPager(mPager);

                Utils.setFonts(mContext, mTabLayout);
                // The initial page is not reported through onPageSelected, so analytics for the
                // first tab are sent here when the pager starts at position 0.
                if (mPagerPosition == 0) {
                    SectionItem currentSectionItem = sectionItemsList.get(0); // Making the first tab visible by default
                    // isFirst is the negation of the "language_popup_visible" preference, so it is
                    // true when that flag is unset or false.
                    boolean isFirst = !Util.getBooleanDataFromSharedPref("language_popup_visible", mContext);
                    setGASectionItem(currentSectionItem, isFirst);
                    View view = null;
                    if (mPager != null) {
                        view = mPager.findViewWithTagFromPager(0);
                        if (view instanceof BaseViewNew) {
                            if (currentSectionItem != null && !TextUtils.isEmpty(currentSectionItem.getGA())) {
                                ((BaseViewNew) view).setViewGAValue(currentSectionItem.getGA());
                            }
                        }
                    }
                    setGAValues(view, currentSectionItem);
                }
                // The theme is applied again with the section list once the tabs exist, after
                // setupWithViewPager has created them.
                setTabTheme(mTabLayout, sectionItemsList);

            }
        });


    }

    /**
     * Calls restorePager on the current page when it is one of five tabbed view types; every other
     * page type is left as it is. onResume calls this before reattaching listeners.
     */
    private void restorePager() {
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view instanceof HomeMoversViewNew) {
            ((HomeMoversViewNew) view).restorePager();
        } else if (view instanceof IndicesView) {
            ((IndicesView) view).restorePager();
        } else if (view instanceof CommodityTabbedViewNew) {
            ((CommodityTabbedViewNew) view).restorePager();
        } else if (view instanceof MutualFundTabbedViewNew) {
            ((MutualFundTabbedViewNew) view).restorePager();
        } else if (view instanceof SectorsBaseView) {
            ((SectorsBaseView) view).restorePager();
        }
    }

    /**
     * Reports whether the fragment is between onResume and onPause.
     */
    @Override
    protected boolean isStartTimer() {
        return isResume;
    }

    @Override
    public boolean isDoubleTapBackingAllowed() {
        return true;
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isBottomNavigationVisible() {
        return true;
    }

    /**
     * On a web tab, back steps through the WebView's history first; only when there is no history
     * left, or the page is another type, does the base handling run.
     */
    @Override
    public void onBackPressed() {
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view instanceof CustomWebView) {
            WebView webView = ((CustomWebView) view).getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The receiver stays registered from onCreate until onDestroy, so it outlives any recreation
     * of the fragment's view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register to receive messages. mContext is set only from onCreateView on, so the host activity is asked here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(hideAdBroadcastReceiver,
                new IntentFilter("USER_PERMISSION_CHANGED"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_auto_refresh, menu);
    }

    /**
     * The layout is inflated and initView runs only on the first call, so returning to the
     * fragment reuses the pager without loading the feed again. The language picker, the
     * watch-list tap target and the renewal banner are checked on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.frag_home_container, container, false);
            initView();
        }
        // The language picker opens only when the popup flag is set, no language preference is
        // stored and the app was not opened through deferred deep linking.
        boolean isFirst = Util.getBooleanDataFromSharedPref("language_popup_visible", mContext);
        if (isFirst && TextUtils.isEmpty(Util.getStringPrefrences(mContext, "PREFERENCE_LANGUAGE")) &&
                !ETMarketApplication.isFromDeferredDeepLinking) {
            openLanguageSelectionActivity();
        }

        // instanceof is false for a null lookup, so when no Home page view exists yet the else
        // branch clears the first-of-home flag instead.
        View pagerView = mPager.findViewWithTagFromPager(mPagerPosition);
        if (!SessionManager.INSTANCE.getFirstOfHome() && pagerView instanceof HomeMultiListWrapperView) {
            ((FragmentContainerActivity) mContext).showWatchListTapTarget();
        } else {
            SessionManager.INSTANCE.setFirstOfHome(false);
        }

        initPrimeRenewalBottomView();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; by onDestroy mContext has been set from
        // onCreateView.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(hideAdBroadcastReceiver);
    }

    /**
     * Clears isResume so that isStartTimer returns false, then detaches listeners only for the
     * page type that is currently shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view instanceof HomePodcastTabView) {
            if (homePodcastTabView != null) {
                Log.d("SLIKE_LISTENER","HomeFragmentNew onPause: removeSlikeListener Home Podcast Tab View");
                homePodcastTabView.removeSlikeListener();
            }
        }
        if (view instanceof HomeMultiListWrapperView) {
            if (homeMarketView != null) {
                Log.d("SLIKE_LISTENER","HomeFragmentNew onPause: removeSlikeListener Home Screen");
                homeMarketView.removeSlikeListener();
                homeMarketView.removeScrollTracker();
            }
        }
    }

    /**
     * Captures the refresh menu item and its progress bar for initTimer and onStartTimer. The item
     * is visible only while showTimer is set, the market is live and there is internet access, and
     * initTimer runs under the same three conditions.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.statusTextview);
        if (menuItem == null) {
            return;
        }
        View actionView = menuItem.getActionView();
        menuItem.setVisible(showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext));
        progressBarAutoRefresh = (ProgressBar) actionView.findViewById(R.id.progress_custom);
        if(showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
            initTimer();
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sets isResume, restores the current page's inner pager, and then reattaches the listeners
     * that onPause removed for the Home or Podcast page.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        restorePager();
        View view = mPager.findViewWithTagFromPager(mPagerPosition);

        if (view instanceof HomePodcastTabView) {
            if (homePodcastTabView != null) {
                Log.d("SLIKE_LISTENER","HomeFragmentNew onResume: addSlikeListener to podcast tab view");
                homePodcastTabView.addSlikeListener();
            }
        }

        if (view instanceof HomeMultiListWrapperView) {
            if (homeMarketView != null) {
                Log.d("SLIKE_LISTENER","HomeFragmentNew onResume: addSlikeListener to home screen");
                homeMarketView.addSlikeListener();
                homeMarketView.addScrollTracker();
            }
        }
    }

    /**
     * Called back by tab views, for example the Home view registered through
     * setOnProgressTimerListener. The bar is updated only when sectionName equals the name of the
     * current tab's view. For example, on the Indices tab with a refresh rate of 60 and the
     * indices view reporting 25 seconds left, initProgress gets 60 and 25. If the progress bar is
     * not captured yet, isShow is ignored and the else branch hides the item.
     */
    @Override
    public void onStartTimer(boolean isShow, String sectionName) {
        if (isShow && progressBarAutoRefresh != null) {
            showTimer = true;
            String currentSectionName = null;
            // This is the default remaining time; only the Indices and Stocks tabs replace it with
            // their own view's count.
            int secRemaining = ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds();
            if (sectionItemsList != null && sectionItemsList.size() > 0) {
                SectionItem section = sectionItemsList.get(mPagerPosition);
                String currectTemplate = section.getTemplate();
                currentSectionName = currectTemplate;
                if (!TextUtils.isEmpty(currectTemplate) && "Indices".equalsIgnoreCase(currectTemplate)) {
                    currentSectionName = indicesView.getName();
                    secRemaining = indicesView.getSecondsLeftIndices();
                } else if (!TextUtils.isEmpty(currectTemplate) && "Stocks".equalsIgnoreCase(currectTemplate)) {
                    currentSectionName = homeMoversView.getName();
                    secRemaining = homeMoversView.getSecondsLeftMovers();
                }
            }
            // Callbacks from a tab that is not the current page match no name here and leave the
            // menu item as it is.
            if (!TextUtils.isEmpty(sectionName) && !TextUtils.isEmpty(currentSectionName) && sectionName.equalsIgnoreCase(currentSectionName) &&
                    ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
                // setting timer to home , topgainer & toplosser progress
                if (menuItem != null) {
                    menuItem.setVisible(true);
                    int totaltime = ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds();
                    initProgress(progressBarAutoRefresh, totaltime, secRemaining);
                }
            }
        } else {
            showTimer = false;
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
    }

    /**
     * Hides the toolbar back button and sets the title on the host activity after the base setup.
     */
    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(false);
        ((BaseActivity) mContext).setTitle();
    }

    /**
     * Jumps to the first tab without animation and sets mPagerPosition directly, without waiting
     * for onPageSelected.
     */
    public void setHomePage() {
        if (mPager != null) {
            mPager.setCurrentItem(0); // Making the first tab visible by default
            mPagerPosition = 0;
        }
    }

    /**
     * Rebuilds the dimension map from the fragment's own section name; it is left unchanged when
     * there is no section item.
     */
    public void setMapGaDimension() {
        if (getSectionItem() != null)
            mapGaDimension = AnalyticsUtil.getMapGaDimensions(getSectionItem().getName());
    }

    /**
     * Fetches the tab list for url and sec_Upd. On success, the progress bar is hidden, the tabs
     * and pager are shown, and preparePager builds the pager from a new list copied from the
     * feed's sections. On failure, the same error views as loadFeed are shown.
     */
    public void showData(String url, String sec_Upd) {
        noInternetLayout.setVisibility(View.GONE);

        RootFeedManager.getInstance().fetchFooterFeed(new RootFeedManager.iHomeTabsFeedFetchedListener() {
            @Override
            public void onHomeTabsFeedFetched(SectionFeedItems sectionFeedItems) {

                progressBar.setVisibility(View.GONE);
                mTabLayout.setVisibility(View.VISIBLE);
                mPager.setVisibility(View.VISIBLE);
                sectionItemsList = new ArrayList<>(sectionFeedItems.getSectionList());
                preparePager();
            }

            @Override
            public void onHomeTabsFeedError(int errorCode) {
                progressBar.setVisibility(View.GONE);
                mTabLayout.setVisibility(View.GONE);
                mPager.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                setErorrView();
            }
        }, url, sec_Upd);
    }

    /**
     * Marks navigation as HOME and sets the parent section to "Home" only when no parent section
     * is set yet.
     */
    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.HOME);
        if (TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            mNavigationControl.setParentSection("Home");
        }
    }


    @Override
    protected void initUIFirstTime() {
    }

    /**
     * Gives the pager its page count and a factory that builds each page's view from the matching
     * SectionItem, then adds the page-change listener that moves views between foreground and
     * background.
     */
    private void setOnPageChangeListener() {
        mPager.setAdapterParams(sectionItemsList.size(), new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup container) {

                // Builds the view for one page. An unknown template gets a blank BaseViewNew.
                // "Sectors" and "Industries" share SectorsBaseView, with the template passed in,
                // and "web" and "CryptoCorner" both become CustomWebView.
                BaseViewNew currentView = null;
                SectionItem item = sectionItemsList.get(position);
                String template = item.getTemplate();
                // A tab without its own story or header ad code inherits the fragment's section
                // values; tabs that have their own keep them.
                if(mSectionItem != null) {
                    if(TextUtils.isEmpty(item.getStoryAd())) {
                        item.setStoryAd(mSectionItem.getStoryAd());
                    }
                    if(TextUtils.isEmpty(item.getHeaderAd())) {
                        item.setHeaderAd(mSectionItem.getHeaderAd());
                    }
                }
                // The Home view registers this fragment for timer callbacks and the "more"
                // listener, which lets its links switch tabs.
                if ("Home".equalsIgnoreCase(template)) {
                    homeMarketView = new HomeMultiListWrapperView(mContext, item, HomeNewsItemsNew.class);
                    homeMarketView.setOnProgressTimerListener(HomeFragmentNew.this);
                    homeMarketView.setOnMoreItemsClickedListener(onMoreItemsClickedListener);
                    homeMarketView.initMarketStatus();
                    homeMarketView.initView();
                    currentView = homeMarketView;
                } else if ("Recos".equalsIgnoreCase(template)) {
                    HomeRecosNewView recosView = new HomeRecosNewView(mContext);
                    recosView.setMrecAdCode(item.getStoryAd());
                    recosView.initView(item);
                    currentView = recosView;
                } else if ("Indices".equalsIgnoreCase(template)) {
                    indicesView = new IndicesView(mContext);
                    indicesView.initView(item);
                    currentView = indicesView;
                } else if ("Stocks".equalsIgnoreCase(template)) {
                    // The preset screener and child position are applied before initView. The
                    // screener is then reset so that a later rebuild of this tab does not reuse
                    // it, while the child position is kept.
                    homeMoversView = new HomeMoversViewNew(mContext);
                    homeMoversView.setSectionItem(item);
                    homeMoversView.setPreDefinedScreener(selectedPreDefinedScreener);
                    homeMoversView.setChildPosition(selectedStockChildPosition);
                    homeMoversView.initView();
                    selectedPreDefinedScreener = "";
                    currentView = homeMoversView;
                } else if ("News".equalsIgnoreCase(template)) {
                    NewsListView newsListView = new NewsListView(mContext, item, NewsItemListModel.class);
                    currentView = newsListView;
                    newsListView.setSectionItem(item);
                    newsListView.initView();
                } else if ("news_tabs".equalsIgnoreCase(template)) {
                    HomeNewsTabbedView homeNewsTabbedView = new HomeNewsTabbedView(mContext);
                    currentView = homeNewsTabbedView;
                    homeNewsTabbedView.initView(item);
                } else if ("IPO".equalsIgnoreCase(template)) {
                    IPOSBaseView iposBaseView = new IPOSBaseView(mContext);
                    currentView = iposBaseView;
                    iposBaseView.setSectionItemsList(item);
                    iposBaseView.initView();
                    // The IPO view's child tab is selected after initView, unlike the Stocks and
                    // commodities views, which receive it before.
                    iposBaseView.setCurrentItem(selectedIposChildPosition);
                } else if ("Sectors".equalsIgnoreCase(template)) {
                    SectorsBaseView sectorsBaseView = new SectorsBaseView(mContext);
                    currentView = sectorsBaseView;
                    sectorsBaseView.setSectionItem(item);
                    sectorsBaseView.initView(template);
                } else if ("Industries".equalsIgnoreCase(template)) {
                    SectorsBaseView sectorsBaseView = new SectorsBaseView(mContext);
                    currentView = sectorsBaseView;
                    sectorsBaseView.setSectionItem(item);
                    sectorsBaseView.initView(template);
                } else if ("MutualFunds".equalsIgnoreCase(template)) {
                    MutualFundTabbedViewNew mutualFundTabbedView = new MutualFundTabbedViewNew(mContext);
                    currentView = mutualFundTabbedView;
                    mutualFundTabbedView.setSectionItem(item);
                    // Both objectives must be non-empty for them to be applied; otherwise the view
                    // starts from its own defaults.
                    if (!TextUtils.isEmpty(selectedPrimaryObjective) && !TextUtils.isEmpty(selectedSecondaryObjective)) {
                        mutualFundTabbedView.setPrimaryAndSecondaryObjective(selectedPrimaryObjective, selectedSecondaryObjective);
                    }
                    mutualFundTabbedView.initView();
                } else if ("Commodities".equalsIgnoreCase(template)) {
                    CommodityTabbedViewNew commodityTabbedView = new CommodityTabbedViewNew(mContext);
                    currentView = commodityTabbedView;
                    commodityTabbedView.setSectionItem(item);
                    commodityTabbedView.setCurrPosition(selectedCommMCXChildPosition);
                    commodityTabbedView.initView();
                } else if ("Forex".equalsIgnoreCase(template)) {
                    HomeForexTabView currencyListView = new HomeForexTabView(mContext);
                    currentView = currencyListView;
                    currencyListView.setSectionItem(item);
                    currencyListView.initView();
                } else if ("Bonds".equalsIgnoreCase(template)) {
                    BondsView bondsView = new BondsView(mContext);
                    currentView = bondsView;
                    bondsView.setSectionItem(item);
                    bondsView.initView();
                } else if ("ETF".equalsIgnoreCase(template)) {
                    HomeETFsTabView homeETFsView = new HomeETFsTabView(mContext);
                    currentView = homeETFsView;
                    homeETFsView.setSectionItem(item);
                    homeETFsView.initView();
                } else if ("NPS".equalsIgnoreCase(template)) {
                    // NPS gets a blank base view, the same as an unknown template.
                    currentView = new BaseViewNew(mContext);
                } else if ("ULIP".equalsIgnoreCase(template)) {
                    UlipViewNew ulipView = new UlipViewNew(mContext);
                    currentView = ulipView;
                    ulipView.setSectionItem(item);
                    ulipView.initView();
                } else if ("web".equalsIgnoreCase(template)) {
                    CustomWebView customWebView = new CustomWebView(mContext, item.getDefaultUrl());
                    currentView = customWebView;
                    customWebView.setSectionItem(item);
                    customWebView.initView();
                } else if ("Brief".equalsIgnoreCase(template)) {
                    dailyBriefView = new DailyBriefView(mContext, item.getDefaultUrl(), item.getDefaultName());
                    dailyBriefView.isHomeTabbed(true);
                    dailyBriefView.setSectionItem(item);
                    dailyBriefView.initView();
                    currentView = dailyBriefView;
                } else if ("Podcast".equalsIgnoreCase(template)) {
                    homePodcastTabView = new HomePodcastTabView(mContext);
                    homePodcastTabView.setSectionItem(item);
                    homePodcastTabView.initView();
                    currentView = homePodcastTabView;
                }
                else if ("PrimeHome".equalsIgnoreCase(template)) {
                    PrimeHomeRecyclerView recyclerView = new PrimeHomeRecyclerView(mContext, item, NewsItemListModel.class);
                    currentView = recyclerView;
                    // The navigation control is also set here before initView; the common step
                    // below sets it again after the whole branch.
                    currentView.setNavigationControl(mNavigationControl);
                    recyclerView.initView();
                }
                else if ("Category".equalsIgnoreCase(template)) {
                    PrimeListRecyclerView recyclerView = new PrimeListRecyclerView(mContext, item, NewsItemListModel.class);
                    currentView = recyclerView;
                    currentView.setNavigationControl(mNavigationControl);
                    recyclerView.initView();
                }else if ("CryptoCorner".equalsIgnoreCase(template)) {
                    CustomWebView customWebView = new CustomWebView(mContext, item.getDefaultUrl());
                    currentView = customWebView;
                    customWebView.setSectionItem(item);
                    customWebView.initView();
                } else {
                    currentView = new BaseViewNew(mContext);
                }

                // The shared navigation control's parent section is overwritten with this tab's GA
                // value before it is handed to the view.
                if (!TextUtils.isEmpty(item.getGA())) {
                    mNavigationControl.setParentSection(item.getGA());
                }
                currentView.setNavigationControl(mNavigationControl);
                return currentView;
            }
        });
        // Tracks the view currently in the foreground so that the previous view can be sent to the
        // background when another page takes over.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            BaseViewNew currentView = null;
            int currentPosition;
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The initial page gets no onPageSelected, so the first scroll callback that
                // reports exactly page 0 with zero offset puts it in the foreground. Other
                // callbacks return early and keep first set until such a callback arrives.
                if (first) {
                    if (position != 0 || positionOffset != 0 || positionOffsetPixels != 0) {
                        return;
                    }
                    View view = mPager.findViewWithTagFromPager(position);
                    if (view instanceof BaseViewNew) {
                        if (currentView != null) {
                            currentView.gotoBg(currentPosition);
                        }
                        currentView = (BaseViewNew) view;
                        currentPosition = position;
                        currentView.gotoFg(position);
                    }
                    first = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // mPagerPosition is updated before initTimer because initTimer reads it to find
                // the current tab.
                mPagerPosition = position;
                SectionItem sectionItem = sectionItemsList.get(position);
                // A tab without its own footer ad code inherits the fragment's, before
                // inflateAdView uses it below.
                if(sectionItem != null && TextUtils.isEmpty(sectionItem.getFooterAd())) {
                    if(mSectionItem != null) {
                        sectionItem.setFooterAd(mSectionItem.getFooterAd());
                    }
                }

                initTimer();
                View view = mPager.findViewWithTagFromPager(position);
                if (view instanceof BaseViewNew) {
                    if (currentView != null) {
                        currentView.gotoBg(currentPosition);
                    }
                    currentView = (BaseViewNew) view;
                    currentPosition = position;
                    // Unlike the initial page, a selected page enters the foreground through
                    // gotoFgAdRefresh.
                    currentView.gotoFgAdRefresh(position);

                    currentView.inflateAdView(sectionItem);
                    if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                        currentView.setViewGAValue(sectionItem.getGA());
                    }
					// A tab with an inner pager reports its selected child for analytics when that
					// child is not the first and is within range. For example, child position 2
					// with three children uses child 2, while with two children it falls back to
					// the tab itself.
					if (currentView.isChildViewPagerAvailable()) {
                        int childPagerPosition = currentView.getChildSelectedPagerPosition();
                        if (childPagerPosition != 0) {
                            if (sectionItem.getSectionItems() != null && sectionItem.getSectionItems().size() > childPagerPosition) {
                                currentView.setGASectionItem(sectionItem.getSectionItems().get(childPagerPosition));
                            } else {
                                currentView.setGASectionItem(sectionItem);
                            }
                        } else {
                            currentView.setGASectionItem(sectionItem);
                        }
                    } else {
                        currentView.setGASectionItem(sectionItem);
                    }
                }
                // Runs even when the page view is not a BaseViewNew, so the category and
                // dimensions still follow the selected tab.
                setGAValues(view, sectionItem);
                setDailyBriefOrPrimeView(sectionItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Tab titles are the section names in upper case.
     */
    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                return sectionItemsList.get(position).getName().toUpperCase();
            }
        });
    }

    /**
     * Chooses between the offline message and a generic error, based on connectivity at the time
     * of the failure.
     */
    private void setErorrView() {
        if (!Utils.hasInternetAccess(mContext)) {
            showNoInternetAvailable();
        } else {
            errorIcon.setVisibility(View.VISIBLE);
            networkErrorHeadingTV.setVisibility(View.VISIBLE);
            // The generic error has no subheading; only the offline message uses it.
            networkErrorSubHeadingTV.setVisibility(View.GONE);
            networkErrorMsgTV.setVisibility(View.VISIBLE);
            tryAgainButton.setVisibility(View.VISIBLE);
            errorIcon.setImageResource(R.drawable.ic_no_content);
            networkErrorHeadingTV.setText(R.string.Oops);
            networkErrorMsgTV.setText(R.string.something_went_wrong);
            tryAgainButton.setText(R.string.TRY_AGAIN_SMALL);
        }
    }

    private void showNoInternetAvailable() {
        errorIcon.setVisibility(View.VISIBLE);
        networkErrorHeadingTV.setVisibility(View.VISIBLE);
        networkErrorSubHeadingTV.setVisibility(View.VISIBLE);
        networkErrorMsgTV.setVisibility(View.VISIBLE);
        tryAgainButton.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.ic_no_internet);
        networkErrorHeadingTV.setText(R.string.no_internet);
        networkErrorSubHeadingTV.setText(R.string.currently_offline);
        networkErrorMsgTV.setText(R.string.offline_cache_msg);
        tryAgainButton.setText(R.string.RETRY);
    }

    /**
     * Only Home, Indices and Stocks pages can show the refresh timer, and each asks its own view
     * whether its timer should run. The view's refresh timer is started once, guarded by
     * isTimerInitialised, and the progress bar shows the app refresh rate against the view's
     * seconds left; any other page hides the item.
     */
    private void initTimer() {
        if (mPager != null && sectionItemsList != null && sectionItemsList.size() > 0) {
            View view = mPager.findViewWithTagFromPager(mPagerPosition);
            if (view != null && view instanceof BaseViewNew) {
                BaseViewNew baseTabView = (BaseViewNew) view;
                String currentTemplate = sectionItemsList.get(mPagerPosition).getTemplate();
                boolean isShowTimerLocal = false;
                // The Indices and Stocks casts rely on the factory building IndicesView and
                // HomeMoversViewNew for those templates, so changing the factory needs a matching
                // change here.
                if (baseTabView instanceof AutoRefreshBaseViewNew
                        && ("Home".equalsIgnoreCase(currentTemplate) || "Indices".equalsIgnoreCase(currentTemplate)
                        || "Stocks".equalsIgnoreCase(currentTemplate))) {
                    if ("Home".equalsIgnoreCase(currentTemplate)) {
                        isShowTimerLocal = ((AutoRefreshBaseViewNew) baseTabView).isStartTimer();
                    } else if ("Indices".equalsIgnoreCase(currentTemplate)) {
                        isShowTimerLocal = ((IndicesView) baseTabView).isStartTimerIndices();
                    } else if ("Stocks".equalsIgnoreCase(currentTemplate)) {
                        isShowTimerLocal = ((HomeMoversViewNew) baseTabView).isStartTimerMovers();
                    }
                    showTimer = isShowTimerLocal;
                    menuItem.setVisible(isShowTimerLocal && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext));
                    if (isShowTimerLocal && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
                        if (!(((AutoRefreshBaseViewNew) baseTabView).isTimerInitialised)) {
                            ((AutoRefreshBaseViewNew) baseTabView).initTimerToRefreshData();
                        }
                        int secRemaining = ((AutoRefreshBaseViewNew) baseTabView).getSecondsLeft();
                        if (progressBarAutoRefresh != null) {
                            int totaltime = ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds();
                            initProgress(progressBarAutoRefresh, totaltime, secRemaining);
                        }
                    }
                } else {
                    showTimer = false;
                    menuItem.setVisible(false);
                }
            }
        }
    }

    /**
     * Fills the banner texts and logs a banner-show event when a renewal plan exists. The heading
     * is the feed heading followed by a space and the formatted expiry date, or a default string
     * when the heading is empty. Without a plan, the expiry is "", and without a popup item the
     * layout keeps its inflated texts.
     */
    private void setDataRenewalView(View renewalView) {
        UrlsFeed urlsFeed = RootFeedManager.getInstance().getURLFeedItems();
        String expiryDate = "";

        SubscriptionPlan subscriptionPlan = Utils.getRenewalPlanDetails();
        if (subscriptionPlan != null) {
            expiryDate = SubscriptionUtil.convertDateToFormat(subscriptionPlan.getExpiryDate(), false);
            String prodContentType = GADimensions.getETProductContentType(null, false);

            String label = Utils.getLabelForPrimeRenewalFlow(subscriptionPlan, "Bottom_Banner");
            Map<Integer, String> dimensions = GADimensions.getPrimeSubscriptionFlowGaDimensions(prodContentType, "homepage", label);
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Renewal Reminder", "Bottom Banner Show", label, dimensions);
        }
        if (urlsFeed != null && urlsFeed.getRenewPopupItem() != null) {
            UrlsFeed.RenewPopupItem popUpItem = urlsFeed.getRenewPopupItem();
            if (TextUtils.isEmpty(popUpItem.getHeading())) {
                ((TextView) renewalView.findViewById(R.id.renewal_msg)).setText(R.string.renewal_membership_expiring);
            } else {

                ((TextView) renewalView.findViewById(R.id.renewal_msg)).setText(popUpItem.getHeading() + " " + expiryDate);

            }

            if (TextUtils.isEmpty(popUpItem.getCtaText())) {
                ((TextView) renewalView.findViewById(R.id.renewal_ctaText)).setText(R.string.renew);
            } else {
                ((TextView) renewalView.findViewById(R.id.renewal_ctaText)).setText(popUpItem.getCtaText());
            }

        }
    }

    /**
     * Shows the renewal snackbar only on the home tab, with the remote flag on, a subscribed user
     * who can renew, and the banner allowed for this session. The snackbar is attached to the
     * activity's main_content, hides the bottom navigation while shown and restores it on dismiss.
     */
    private void initPrimeRenewalBottomView() {
        if (mViewType == ViewType.HOME_TAB
                && RemoteConfigHelper.INSTANCE.getBooleanValue("renew_prime_footer")
                && PrimeHelper.getInstance().isUserSubscribed()
                && PrimeHelper.getInstance().canRenewSubscription()
                && showPrimeRenewBottomBanner()) {

            // Writing false before showing makes showPrimeRenewBottomBanner return false on later
            // calls in the session, because it requires this flag to be true, with true as the
            // default when it is unset.
            Util.writeBooleanToUserSettingsPreferences(mContext, "is_renew_count_shown_session", false);
            int renewSessionCount = Util.getIntPrefrences(mContext, "renew_session_cnt", 0);
            // A stored count of 0 becomes 1; the count is updated even when no container is found
            // below.
            Util.writeToPrefrences(mContext, "renew_session_cnt", ++renewSessionCount);
            View renewView = LayoutInflater.from(mContext).inflate(R.layout.snackbar_custom_renew_prime, null);
            // Captured for the click handler, which computes its screen label from this plan at
            // tap time.
            SubscriptionPlan renewPlan = Utils.getRenewalPlanDetails();
            setDataRenewalView(renewView);
            renewView.setOnClickListener(new OnSingleClickListener() {

                @Override
                public void onSingleClick(View view) {

                    String screenType = Utils.getLabelForPrimeRenewalFlow(renewPlan, "Bottom_Banner");
                    Map<Integer, String> gaDimension = GADimensions.getPrimeSubscriptionFlowGaDimensions(GADimensions.getETProductContentType(null, false), "homepage", screenType);

                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Renewal Reminder", "Renew Click", screenType, gaDimension);

                    SubscriptionHelper.launchSubscription(mContext, "ETPR", "ETPAY", screenType, gaDimension);

                }
            });


            // Nothing is shown when there is no activity or no main_content view, although the
            // session flag and count above were already written.
            if (getActivity() != null && getActivity().findViewById(R.id.main_content) != null) {
                customPrimeRenewSnackbar = new CustomSnackBar((ViewGroup) getActivity().findViewById(R.id.main_content), renewView, new BaseTransientBottomBar.ContentViewCallback() {
                    @Override
                    public void animateContentIn(int i, int i1) {

                    }

                    @Override
                    public void animateContentOut(int i, int i1) {

                    }
                }).addCallback(new BaseTransientBottomBar.BaseCallback<CustomSnackBar>() {
                    @Override
                    public void onDismissed(CustomSnackBar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        if (mContext instanceof FragmentContainerActivity) {
                            ((FragmentContainerActivity) mContext).getBottomNavigationViewContainer().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onShown(CustomSnackBar snackbar) {
                        super.onShown(snackbar);
                        if (mContext instanceof FragmentContainerActivity) {
                            ((FragmentContainerActivity) mContext).getBottomNavigationViewContainer().setVisibility(View.GONE);
                        }
                    }
                });
                customPrimeRenewSnackbar.setDuration(getPrimeRenewalPopupDuration());
                View customSnackBarView = customPrimeRenewSnackbar.getView();
                // Removes the snackbar's default padding so the custom layout fills it.
                customSnackBarView.setPadding(0, 0, 0, 0);

                customPrimeRenewSnackbar.show();
            }
        }
    }

    /**
     * Returns 10000 ms unless the feed gives a timer in seconds, so "15" gives 15000.
     */
    private int getPrimeRenewalPopupDuration() {
        int duration = 10000;
        UrlsFeed urlsFeed = RootFeedManager.getInstance().getURLFeedItems();
        if (urlsFeed != null && urlsFeed.getRenewPopupItem() != null && !TextUtils.isEmpty(urlsFeed.getRenewPopupItem().getTimer())) {
            duration = Integer.parseInt(urlsFeed.getRenewPopupItem().getTimer()) * 1000; //Convert in millis
        }
        return duration;
    }

    /**
     * Allowed only when the util check passes, renewal is active for this user, and the session
     * flag has not been cleared by initPrimeRenewalBottomView.
     */
    private boolean showPrimeRenewBottomBanner() {

        if (!Utils.showPrimeRenewalBanner(mContext)) {
            return false;
        }

        if (Utils.isPrimeRenewalActiveForUser()
                && Util.getBooleanFromUserSettingsPreferences(mContext, "is_renew_count_shown_session", true)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * On "USER_PERMISSION_CHANGED", the pager rebuilds its views; the check covers broadcasts that
     * arrive before initView has set mPager.
     */
    private BroadcastReceiver hideAdBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mPager != null) {
                mPager.refreshViewsOnPager();
            }
        }
    };

    /**
     * Brief, PrimeHome and Category tabs remove the ad view and set the flag; every other tab
     * clears it.
     */
    private void setDailyBriefOrPrimeView(SectionItem sectionItem) {
        if ((sectionItem != null && "Brief".equalsIgnoreCase(sectionItem.getTemplate()))
                || "PrimeHome".equalsIgnoreCase(sectionItem.getTemplate())
                || "Category".equalsIgnoreCase(sectionItem.getTemplate())
        ) {
            removeAdView();
            isDailyBriefOrPrimeView = true;
        } else {
            isDailyBriefOrPrimeView = false;
        }
    }

    public boolean isDailyBriefOrPrimeView() {
        return isDailyBriefOrPrimeView;
    }

    /**
     * True when there is no section item, its default name is empty, or it is "Markets" in any
     * case.
     */
    public boolean isHomeFragment() {
        return mSectionItem == null || TextUtils.isEmpty(mSectionItem.getDefaultName()) || "Markets".equalsIgnoreCase(mSectionItem.getDefaultName());
    }

    /**
     * Does nothing when the tab has no GA value. Otherwise it refreshes the category and the
     * dimension map and sets the page view's parent section to that value.
     */
    private void setGAValues(View view, SectionItem item) {
        if (!TextUtils.isEmpty(item.getGA())) {
            setGaCategory(item);
            setMapGaDimension();
            if (view instanceof BaseViewNew) {
                NavigationControl navigationControl = ((BaseViewNew) view).getNavigationControl();
                if (navigationControl != null) {
                    navigationControl.setParentSection(item.getGA());
                }
            }
        }
    }

    /**
     * Builds "MKT HP " plus an optional parent plus the name, for the home tab only. An empty
     * parent section stays empty and a non-empty one is replaced by the item's GA value. For
     * example, name "Gainers" with parent "Markets" and GA "Stocks" gives "MKT HP Stocks Gainers",
     * and with no parent it gives "MKT HP Gainers".
     */
    private void setGaCategory(SectionItem item) {
        String name = "";
        String parentSection = "";


        if (item != null) {
            name = item.getName();
            parentSection = item.getParentSection();
            if (TextUtils.isEmpty(parentSection)) {
                parentSection = item.getParentSection();
            } else {
                parentSection = item.getGA();
            }

        }

        if (mViewType == BaseFragmentETMarket.ViewType.HOME_TAB) {
            if (TextUtils.isEmpty(parentSection)) {
                gaCategory = "MKT HP " + name;
            } else {
                gaCategory = "MKT HP " + parentSection + " " + name;
            }
        }
    }


    /**
     * Map last built by setMapGaDimension; it is null until a tab with a GA value has been
     * reported.
     */
    public Map<Integer, String> getMapGaDimension() {
        return mapGaDimension;
    }



    /**
     * Category last set by setGaCategory; it is null until a tab with a GA value is reported on
     * the home tab.
     */
    public String getGaCategory() {

        return gaCategory;
    }


    /**
     * True only when the current tab's template is "web" or "CryptoCorner", its page is a
     * CustomWebView, and that WebView has history to go back to.
     */
    public boolean canCurrentWebViewGoBack() {
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (webViewTemplate() && view instanceof CustomWebView) {
            CustomWebView customWebView = (CustomWebView) view;
            if (customWebView.getWebView() != null && customWebView.getWebView().canGoBack()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the current page's template through mPagerPosition; returns false before the tab list
     * has been loaded.
     */
    private boolean webViewTemplate() {
        return sectionItemsList != null && ("web".equalsIgnoreCase(sectionItemsList.get(mPagerPosition).getTemplate()) ||
                "CryptoCorner".equalsIgnoreCase(sectionItemsList.get(mPagerPosition).getTemplate()));
    }
}
