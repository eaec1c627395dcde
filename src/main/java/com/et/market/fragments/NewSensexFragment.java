/*
 * Shows one market index as a tabbed pager. The fragment arguments choose between two layouts:
 * three tabs (overview, constituents, news), or five tabs that add futures and options. The
 * arguments also supply the index id, exchange and short name. Pages are built lazily by a factory
 * registered on the custom pager. Page selection drives app indexing, footer ads, analytics screen
 * names, foreground/background switching of page views, and the refresh-countdown menu item. The
 * watchlist menu item's next action is kept in menuActionMap; it is filled asynchronously from the
 * dashboard database and flipped by the save callbacks in the companion closure classes.
 */
package com.et.market.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.AutoRefreshBaseViewNew;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CompanySensexView;
import com.et.market.views.IndexFutureOptionsView;
import com.et.market.views.IndexView;
import com.et.market.views.NewsListView;
import com.ixbevan.services.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class NewSensexFragment extends BaseFragmentETMarket {

    /**
     * Tab labels of the active layout. After preparePager it points at viewsNifty or viewsSensex;
     * it stays null when the fragment has no arguments, and then no pager adapter is set.
     */
    private String[] views;
    /**
     * Index of the selected tab. It is updated in onPageSelected and read by initTimer,
     * onStartTimer and onRefresh to find the current page.
     */
    private int mPagerPosition = 0;
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    private IndexView indexView;
    private IndexFutureOptionsView indexFutureView;
    private CompanySensexView companySensexView;
    private IndexFutureOptionsView optionsView;
    /**
     * The digit placeholders only fix the array lengths; initViews overwrites every entry with a
     * localized label. The page factory uses a length of 3 to tell the two layouts apart.
     */
    private String[] viewsSensex = {"0", "1", "2"};
    private String[] viewsNifty = {"0", "1", "2", "3", "4"};
    private int indexId;
    private String exchange;
    private boolean isResume;
    private TextView tvStatus;
    private String indexShortName;
    /**
     * Fallback feed for the news tab. preparePager replaces it when the root feed supplies a
     * templated index news URL.
     */
    private String newsURl = "https://economictimes.indiatimes.com//indexnewsfeed.cms?feedtype=etjson&concept=index+sensex";

    /**
     * Next action for the watchlist item. 1 means the index is not saved and a tap adds it; 0
     * means it is saved and a tap removes it. There is no entry until the dashboard query answers.
     */
    HashMap<MenuItem, Integer> menuActionMap = new HashMap<>();
    private MenuItem menuItem;
    /**
     * Whether the current page reported an active refresh timer. Together with the market-live and
     * network checks, it decides whether the countdown item is shown.
     */
    private boolean showTimer;
    private ProgressBar progressBar;
    private String actionBarTitle;
    /**
     * The page view now in the foreground and its position, so the next switch can send it to the
     * background first.
     */
    BaseViewNew currentView;
    int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in mView and reused when the fragment's view is recreated, so
        // the tabs and pager are set up only once.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext,mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            // initViews runs first so the label arrays hold real labels before preparePager picks
            // one and the tabs read their titles from it.
            initViews();
            preparePager();
        } else {
            // A view cannot be added to a new parent while it still has one, so the reused view is
            // detached first.
            if (mView.getParent() != null) {
                // detach the reused view from its previous parent
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        // Runs on every view creation, including reuse. indexId and exchange come from
        // preparePager, and "14" is the same type code used for the watchlist lookup and save.
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDashboardData(String.valueOf(indexId), "14", exchange));
        return mView;
    }

    /**
     * Builds a fresh key on each call from the current indexId and exchange. It serves both the
     * dashboard lookup and the save.
     */
    final DBDashboardModel getDbDashboardModel()
    {
        return getDashboardData(String.valueOf(indexId), "14", exchange);
    }

    /**
     * Does nothing when the root feed has no index ads. It is called for the first page and again
     * on every page change.
     */
    private void indexFooterAdCall() {
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getIndexAds();
        if(adValue !=null) {
            inflateAdView(adValue.getFooterAd());
        }
    }

    private void initAppIndexing() {
        // App indexing starts only when the section item has both an app URI and a web URL. Any
        // running session is ended first so two sessions never overlap.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getAi()) && !TextUtils.isEmpty(mSectionItem.getWebUrl())) {
            endAppIndexing();

            appIndexTitle = mSectionItem.getDefaultName();
            appUri = Uri.parse(mSectionItem
                    .getAi());

            webUri = Uri
                    .parse(TextUtils.isEmpty(mSectionItem.getWebUrl()) ? ""
                            : mSectionItem.getWebUrl());

            startAppIndexing();
        }
    }

    private void initTimer() {
        // Looks up the view tagged with the selected position. The status item it changes is the
        // one captured in onPrepareOptionsMenu.
        if (mPager != null) {
            View view1 = mPager.findViewWithTagFromPager(mPagerPosition);
            if (view1 != null && view1 instanceof BaseViewNew) {
                BaseViewNew baseView1 = (BaseViewNew) view1;
                if(baseView1 instanceof AutoRefreshBaseViewNew) {
                    AutoRefreshBaseViewNew baseView = (AutoRefreshBaseViewNew) baseView1;
                    showTimer = baseView.isStartTimer();
                    menuItem.setVisible(showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext));
                    if (showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
                        // A page's refresh timer is initialised only once. Later calls just resync
                        // the bar to the seconds left; for example, a 30-second rate with 12
                        // seconds left draws the bar at 12 of 30.
                        if (!baseView.isTimerInitialised) {
                            baseView.initTimerToRefreshData();
                        }
                        int tempSecond = baseView.getSecondsLeft();
                        if (progressBar != null) {
                            initProgress(progressBar, ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds(), tempSecond);
                        }
                    }
                }
                else{
                    showTimer = false;
                    menuItem.setVisible(false);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        // The lookup answers asynchronously, so the icon and the menuActionMap entry are set after
        // the menu is already shown. Until then, taps on the item fall through to the superclass.
        DBAdapter.getInstance().isAddedToDashboard(mContext
                , getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
                    @Override
                    public void onQuerySuccess(boolean isAddedToDashboard) {
                        MenuItem menuAdd = menu.findItem(R.id.action_add_to_watchlist);
                        if(menuAdd != null) {
                            if (!isAddedToDashboard) {
                                menuAdd.setIcon(R.drawable.ic_add_watchlist);
                                menuActionMap.put(menuAdd, 1);
                            } else {
                                menuAdd.setIcon(R.drawable.ic_checked);
                                menuActionMap.put(menuAdd, 0);
                            }
                        }
                    }

                    @Override
                    public void onQueryFailed() {
                    }
                });
    }

    private void initViews() {
        // Indices 0 and 1 are shared. The five-tab layout inserts FUTURE and OPTIONS before NEWS,
        // so NEWS sits at 4 here and at 2 in the three-tab layout.
        viewsNifty[0] = getResources().getString(R.string.OVERVIEW);
        viewsNifty[1] = getResources().getString(R.string.Constituents);
        viewsNifty[2] = getResources().getString(R.string.FUTURE);
        viewsNifty[3] = getResources().getString(R.string.OPTIONS);
        viewsNifty[4] = getResources().getString(R.string.NEWS);
        viewsSensex[0] = getResources().getString(R.string.OVERVIEW);
        viewsSensex[1] = getResources().getString(R.string.Constituents);
        viewsSensex[2] = getResources().getString(R.string.NEWS);
    }

    private void preparePager() {
        Bundle extras = getArguments();
        if (null != extras) {
            // A true fandoFlag selects the five-tab layout. A missing flag reads as false and
            // gives the three-tab layout.
            boolean fandoFlag = extras.getBoolean("fandoFlag");
            if (fandoFlag) {
                views = viewsNifty;
            }
            else {
                views = viewsSensex;
            }
            // Index details are read only when an exchange is supplied; otherwise indexId stays 0
            // and exchange stays null.
            if (!TextUtils.isEmpty(extras.getString("exchange"))) {
                indexId = extras.getInt("indexid");
                exchange = extras.getString("exchange");
                indexShortName = extras.getString("index_short_name");
            }
            // The templated URL is used only for a real index. For example, with indexId 12 and
            // exchange "EX", the placeholders {indexid} and {exchange} become 12 and EX.
            if(!TextUtils.isEmpty(RootFeedManager.getInstance().getIndexNewsUrl()) && !TextUtils.isEmpty(exchange) && indexId > 0) {
                newsURl = RootFeedManager.getInstance().getIndexNewsUrl().replace("{indexid}", indexId + "").replace("{exchange}", exchange);
            }
        }
        // Both listeners must be registered before the posted block calls setupWithViewPager,
        // because the page count and tab titles come from them.
        setTitleChangeListener();
        setOnPageChangeListener();
        // Posted so the pager is wired to the tabs only after the tab layout has been attached.
        mTabLayout.post(new Runnable() {

            @Override
            public void run() {
                if (views != null && mPagerPosition < views.length) {
                    mPager.setCurrentItem(mPagerPosition);
                }
                mPager.setCurrentItem(mPagerPosition);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);

                // Selecting the page already shown raises no page-selected callback, so the first
                // tab's analytics, footer ad and app indexing are triggered here instead.
                if(mPagerPosition == 0) {
                    setGAValues(0);
                    indexFooterAdCall();
                    initAppIndexing();
                }
            }
        });
    }

    /**
     * Builds the analytics path for a tab. With short name "IDX", label "Overview", current
     * section "Markets" and parent "Home": currentSection becomes "Markets/indices/IDX/Overview"
     * and parentName becomes "Home/Markets/indices/IDX/Overview". With no short name or sections,
     * both are "indices/Overview". The page's own navigation control receives the path without the
     * parent.
     */
    private void setGAValues(int pagerPosition) {
        if (mNavigationControl != null) {
            String currentSection = "indices";
            if(!TextUtils.isEmpty(indexShortName)) {
                currentSection = "indices" + "/" + indexShortName;
            }
            currentSection = TextUtils.isEmpty(mNavigationControl.getCurrentSection()) ? currentSection + "/" + views[pagerPosition] : mNavigationControl.getCurrentSection() + "/" +
                    currentSection +  "/" + views[pagerPosition];
            String parentName = TextUtils.isEmpty(mNavigationControl.getParentSection()) ? currentSection : mNavigationControl.getParentSection() + "/" + currentSection;
            setGAandScreenName(parentName);
            View view = mPager.findViewWithTagFromPager(pagerPosition);
            if (view != null && view instanceof BaseViewNew) {
                BaseViewNew baseView = (BaseViewNew) view;
                baseView.setViewGAValue(parentName);
                NavigationControl navigationControl = baseView.getNavigationControl();
                if (navigationControl != null) {
                    navigationControl.setCurrentSection(currentSection);
                }
            }
        }
    }

    private void setOnPageChangeListener() {
        // Without arguments views is null, so the adapter is never configured and the tabs keep
        // their layout visibility.
        if (views != null) {
            mTabLayout.setVisibility(View.VISIBLE);
            // Pages are created on demand. Positions 0 and 1 match in both layouts. Position 2 is
            // the news list with three tabs and the FUTURE view otherwise; positions 3 and 4 exist
            // only in the five-tab layout.
            mPager.setAdapterParams(views.length, new CustomViewPager.OnGetViewCalledListner() {

                @Override
                public View onGetViewCalled(int position, ViewGroup container) {
                    View view = null;
                    if (position == 0) {
                        // The overview page reports the index short name through
                        // actionBarTitleListener. That name becomes the toolbar title and the
                        // title passed when saving to the watchlist.
                        indexView = new IndexView(mContext, NewSensexFragment.this, indexId, exchange);
                        indexView.setNavigationControl(mNavigationControl);
                        indexView.setOnProgressTimerListener(NewSensexFragment.this);
                        indexView.setSectionItem(mSectionItem);
                        indexView.setActionBarTitleListener(actionBarTitleListener);
                        view = indexView;
                    } else if (position == 1) {
                        companySensexView = new CompanySensexView(mContext, NewSensexFragment.this, indexId, exchange);
                        companySensexView.setOnProgressTimerListener(NewSensexFragment.this);
                        companySensexView.setSectionItem(mSectionItem);
                        companySensexView.setNavigationControl(mNavigationControl);
                        view = companySensexView;
                    } else if (position == 2) {
                        if(views.length != 3) {
                            // The FUTURE-type view is stored in optionsView, while the
                            // OPTIONS-type view at position 3 goes in indexFutureView.
                            optionsView = new IndexFutureOptionsView(mContext, IndexFutureOptionsView.VIEW_TYPE.FUTURE, NewSensexFragment.this, indexId);
                            view = optionsView;
                        }
                        else {
                            // The news tab is a generic news list fed by newsURl. It carries the
                            // index footer, header and story ads when the root feed has them.
                            SectionItem newsSection = new SectionItem();
                            newsSection.setName("News");
                            newsSection.setDefaultName("News");
                            newsSection.setDefaultUrl(newsURl);
                            newsSection.setTemplateName("News");
                            AdFeedItems.AdValue indexAds = RootFeedManager.getInstance().getIndexAds();
                            if(indexAds!=null) {
                                newsSection.setFooterAd(indexAds.getFooterAd());
                                newsSection.setHeaderAd(indexAds.getHeaderAd());
                                newsSection.setStoryAd(indexAds.getMrecAd());
                            }
                            NewsListView newsListView = new NewsListView(mContext, newsSection, NewsItemListModel.class);
                            newsListView.setNavigationControl(mNavigationControl);
                            newsListView.initView();
                            view = newsListView;
                        }
                    } else if (position == 3) {
                        indexFutureView = new IndexFutureOptionsView(mContext, IndexFutureOptionsView.VIEW_TYPE.OPTIONS, NewSensexFragment.this, indexId);
                        view = indexFutureView;
                    } else if (position == 4) {
                        // Same news list as position 2 of the three-tab layout.
                        SectionItem newsSection = new SectionItem();
                        newsSection.setName("News");
                        newsSection.setDefaultName("News");
                        newsSection.setDefaultUrl(newsURl);
                        newsSection.setTemplateName("News");
                        AdFeedItems.AdValue indexAds = RootFeedManager.getInstance().getIndexAds();
                        if(indexAds!=null) {
                            newsSection.setFooterAd(indexAds.getFooterAd());
                            newsSection.setHeaderAd(indexAds.getHeaderAd());
                            newsSection.setStoryAd(indexAds.getMrecAd());
                        }
                        NewsListView newsListView = new NewsListView(mContext, newsSection, NewsItemListModel.class);
                        newsListView.setNavigationControl(mNavigationControl);
                        newsListView.initView();
                        view = newsListView;
                    }
                    return view;
                }
            });
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Cleared after the first scroll callback, so only that one callback can bring a page
            // to the foreground.
            boolean first = true;

            @Override
            public void onPageSelected(int position) {
                mPagerPosition = position;
                initAppIndexing();
                indexFooterAdCall();
                setGAValues(position);
                // Only the overview and constituents pages have refresh timers; on the other tabs
                // the countdown item is hidden.
                if (position == 0 || position == 1) {
                    initTimer();
                }
                else {
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                }
                // Sends the previous page to the background and brings this one forward with its
                // ads refreshed.
                updateViewAdRefresh(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                if (!first) {
                    return;
                }
                // Only a first callback at rest on page 0 (zero offset) brings that page forward,
                // without an ad refresh. If the first callback is any other, nothing is brought
                // forward here.
                if (position == 0 && positionOffset == 0f && positionOffsetPixels == 0) {
                    updateView(position);
                }
                first = false;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {

            @Override
            public String onGetTitleCalled(int position) {
                // Titles are the tab labels in upper case, so "News" shows as "NEWS".
                return views[position].toUpperCase();
            }
        });
    }

    /**
     * The previous page goes to the background before the new one comes forward. A position whose
     * view is not built yet leaves the current page as it is.
     */
    private void updateView(int position) {
        if(mPager==null)
            return;
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFg(currentPosition);
        }
    }


    /**
     * Same switch as updateView, but it calls gotoFgAdRefresh; it is used for page changes after
     * the first.
     */
    private void updateViewAdRefresh(int position) {
        if (mPager == null)
            return;
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFgAdRefresh(currentPosition);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_add_to_watchlist) {
            DBDashboardModel dashboardData = getDbDashboardModel();
            // The map has no entry for this item until the dashboard query has succeeded.
            Integer action = menuActionMap.get(item);
            // No entry means the dashboard query has not answered yet, so the tap is passed on
            // without saving.
            if (action == null) {
                return super.onOptionsItemSelected(item);
            }
            final int status = action;
            // This local shadows the indexId field; it holds the field's value as a string, taken
            // from getDbDashboardModel.
            String indexId = dashboardData.id;
            // Status 1 requests an add and 0 a removal. The title sent is the one last reported by
            // the overview page, which may still be null. The tap then continues to the superclass
            // as well.
            offlineSaveSettings(getSaveSettings(status, "14", indexId, actionBarTitle),
                    new NewSensexFragmentClosure3(this, status, indexId, item));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initUIFirstTime() {
    }

    /**
     * A plain key object; every caller in this class passes the same type code.
     */
    public DBDashboardModel getDashboardData(String indexId, String type, String exchangeType) {
        DBDashboardModel mDBDashboardModel = new DBDashboardModel();
        mDBDashboardModel.id = indexId;
        mDBDashboardModel.type = type;
        mDBDashboardModel.exchangeType = exchangeType;
        return mDBDashboardModel;
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isStartTimer() {
        // Timers may start only while the fragment is resumed; onPause and onResume toggle this
        // flag.
        return isResume;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Captures the countdown item and its progress bar, which initTimer and onStartTimer rely
        // on.
        menuItem = menu.findItem(R.id.statusTextview);
        menuItem.setVisible(showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext));
        View view = menuItem.getActionView();
        progressBar = (ProgressBar) view.findViewById(R.id.progress_custom);
        if (showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
            initTimer();
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStartTimer(final boolean showTimer, String name) {
        this.showTimer = showTimer;
        if (menuItem != null) {
            menuItem.setVisible(showTimer);
        }
        if (showTimer && progressBar != null) {
            String shortName = views[mPagerPosition];
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(shortName)
                    && shortName.equalsIgnoreCase(name)) {
                int seconds = ((ETMarketApplication) mContext
                        .getApplicationContext()).getRefeshRateInSeconds();
                initProgress(progressBar, seconds, seconds);
            }
        }
    }


    private IndexView.OnActionBarTitleListener actionBarTitleListener = new IndexView.OnActionBarTitleListener() {
        @Override
        public void setActionBarTitleForIndex(String shortName) {

            // Ignored while the fragment is detached, because mContext is then cast to the
            // activity to set the title.
            if (!TextUtils.isEmpty(shortName) && isAdded()) {
                actionBarTitle = shortName;
                if (!TextUtils.isEmpty(actionBarTitle)) {
                    ((BaseActivity) mContext).setToolbarTitle(actionBarTitle);
                }
            }
        }
    };

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        // Reapplies the title last reported by the overview page each time the action bar is set
        // up.
        if (!TextUtils.isEmpty(actionBarTitle)) {
            ((BaseActivity) mContext).setToolbarTitle(actionBarTitle);
        }
    }


    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // Marks this screen as an indices page for UI change reporting.
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.INDICES);
    }

    @Override
    public void onRefresh() {
        // A manual refresh reaches only the selected page; if its view is not built yet, nothing
        // happens.
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view != null && view instanceof BaseViewNew) {
            BaseViewNew baseView = (BaseViewNew) view;
            baseView.onManualRefresh();
        }
    }
}
