/*
 * Shows a two-page pager: a watchlist view at position 0 (DashboardView) and a news view at
 * position 1 (MyDashboardNewsView), with tabs, a floating button that opens search, and an edit
 * mode that hides the tabs and locks swiping. The root view is inflated once and reused. initView
 * installs the pager's title and view-factory listeners before linking the tabs. A "deeplink"
 * argument can set the watchlist sort order or add a company. Adding a company saves settings,
 * updates the local dashboard table, then refreshes the list and shows a snackbar on the UI
 * thread. Each page change moves the old page to the background, brings the new one to the
 * foreground and records an analytics screen name.
 */
package com.et.market.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.SearchActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.DashboardView;
import com.et.market.views.MyDashboardNewsView;
import com.ixbevan.services.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class OfflineDashboardFragment extends BaseFragmentETMarket implements View.OnClickListener {
    public static final String DESCENDING_ORDER = "DESC";
    public static final String ASCENDING_ORDER = "ASC";
    public static final String PAGE_TITLE = "Watchlist";

    /**
     * currentPosition and currentView remember the page now in the foreground, so it can be sent
     * to the background when another page takes over.
     */
    int currentPosition;
    BaseViewNew currentView;
    public CustomViewPager mCustomViewPager;
    DashboardView dashboardView;

    private FloatingActionButton addFab;
    /**
     * Page index applied in initView. It defaults to 0 and can be set by setPagerSelectedItem
     * before the pager exists.
     */
    private int currentItem = 0;
    /**
     * True only after a fresh inflation, so the initial "My Scrips" analytics runs once per
     * inflation and not when the kept view is reattached.
     */
    private boolean isViewCreated;
    private TabLayout mTabLayout;
    private TextView tab;
    private ProgressBar progressBar;

    /**
     * Values for setMode. Only VIEW shows the add button. Any value other than EDIT restores the
     * tabs and swiping.
     */
    public interface Mode {
        int EDIT = 9;
        int VIEW = 10;
    }

    private int mode;

    /**
     * Runs in two stages. First the settings are saved with type "11". On success, a dashboard row
     * with the same id and type "11" is written. The isExist result of that write picks the
     * snackbar text. View work is posted to the UI thread because it touches the dashboard view
     * and the snackbar. Both failure callbacks do nothing.
     */
    private void addCompanyToWatchlist(final String scripId) {
        offlineSaveSettings(getSaveSettings(1, "11", scripId, ""), new OnSaveSettingsListener() {
            @Override
            public void onSuccess(final String messageToShow) {
                DBAdapter.getInstance().updateDashboard(mContext, getDbDashboardModelForCompany(scripId), new OnQueryListenerWithoutImageView() {
                    @Override
                    public void onQuerySuccess(final boolean isExist) {
                        ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty id skips the refresh and message, even though the save
                                // and database update have already run.
                                if (!TextUtils.isEmpty(scripId)) {
                                    if (dashboardView != null) {
                                        dashboardView.refreshView();
                                    }
                                    if (isExist) {
                                        Utils.showSnackBar(mContext, getString(R.string.SCRIP_IS_ALREADY_ADDED_TO_WATCHLIST));
                                    } else {
                                        Utils.showSnackBar(mContext, messageToShow);
                                    }
                                    try {
                                        setGoogleAnalyticsEvent("AddTo Stocks", "Click", "External", Long.parseLong(scripId));
                                    } catch (NumberFormatException e) {
                                        // No analytics event for an id that is not purely digits.
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onQueryFailed() {

                    }
                });
            }

            @Override
            public void onFail() {

            }
        }, false);
    }

    /**
     * Example: "/markets/stocks/companyid-12345.cms" splits into "/markets" and
     * "companyid-12345.cms", which gives "12345". Only the piece right after the first "/stocks/"
     * is used. A path ending in "/stocks/" yields one token, because split drops trailing empty
     * strings, so nothing is added.
     */
    private void addToWatchlist(String url) {
        // Extracts the company id from a ".../stocks/companyid-<id>.cms" path
        if (url.contains("/stocks/")) {
            String[] tokens = url.split("/stocks/");
            if (tokens.length >= 2) {
                String companyWithId = tokens[1].replace("companyid-", "").replace(".cms", "");
                addCompanyToWatchlist(companyWithId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On later calls the kept view must be removed from its old parent first. Android throws
        // if a view that already has a parent is added to the new container.
        if (mView == null) {
            isViewCreated = true;
            mView = inflater.inflate(R.layout.layout_dashboard_offline_frag, container, false);
        } else {
            if (mView.getParent() != null)
                ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Uses type "11", the same type passed to offlineSaveSettings in addCompanyToWatchlist.
     */
    final DBDashboardModel getDbDashboardModelForCompany(String str) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = str;
        dbDashboardModel.type = "11";
        return dbDashboardModel;
    }

    /**
     * Both pages receive this listener, so either page can hide the add button.
     */
    private DashboardView.HideFloatingActionButtonListener hideFloatingActionButtonListener = new DashboardView.HideFloatingActionButtonListener() {
        @Override
        public void hideFloatingActionButton() {
            if (addFab != null)
                addFab.setVisibility(View.GONE);
        }
    };

    private void initView(View view) {
        addFab = view.findViewById(R.id.fab_add_watchlist);
        addFab.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress_bar_dashboard);
        mCustomViewPager = view.findViewById(R.id.dashboard_pager);
        mTabLayout = view.findViewById(R.id.dashboard_tabs);
        mTabLayout.setVisibility(View.VISIBLE);

        // Listeners go in before setupWithViewPager so the tabs can be built from the pager.
        // updateNewsTab needs tab 1 to exist; before that, getTabAt(1) returns null and it does
        // nothing.
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.setupWithViewPager(mCustomViewPager);
        Utils.setFonts(mContext, mTabLayout);
        // The "dashboard_news_new" flag shows a red dot on the news tab. It stays until the news
        // page is selected, which clears the flag.
        boolean isNews = Util.getBooleanDataFromSharedPref("dashboard_news_new", mContext, false);
        // This single TextView is the custom view of tab 1. onPageSelected recolours it later.
        tab = (TextView) LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        updateNewsTab(isNews);
        mCustomViewPager.setCurrentItem(currentItem);
        if (isViewCreated) {
            isViewCreated = false;
            // The initial screen name and section are set only when the fragment opens on page 0
            // and a parent section is known.
            if (currentItem == 0 && mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                setGAandScreenName(mNavigationControl.getParentSection() + "/" + getString(R.string.my_scripts));
                mNavigationControl.setCurrentSection(getString(R.string.my_scripts));
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Watchlist", "Clicks", "My Scrips");
            }
        }
        // Edit mode from arguments matches setMode(EDIT): tabs hidden, page 0 fixed, swiping off,
        // add button hidden. The DashboardView's own edit flag is set in the page factory.
        if (getArguments() != null) {
            if (getArguments().getBoolean("in_edit_mode", false)) {
                mTabLayout.setVisibility(View.GONE);
                mCustomViewPager.setCurrentItem(0);
                addFab.setVisibility(View.GONE);
                mCustomViewPager.setSwipeEnabled(false);
            }
        }
    }

    /**
     * With no parent section, or a position other than 0 or 1, screenName and label stay empty and
     * are still passed on. Example: parent "Markets" at position 1 gives "Markets/" followed by
     * the my_news string.
     */
    private void setGAValues(View mView, int position) {
        String screenName = "";
        String label = "";
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            switch (position) {
                case 0:
                    screenName = mNavigationControl.getParentSection() + "/" + getString(R.string.my_scripts);
                    label = getString(R.string.my_scripts);
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Watchlist", "Clicks", "My Scrips");
                    break;
                case 1:
                    screenName = mNavigationControl.getParentSection() + "/" + getString(R.string.my_news);
                    label = getString(R.string.my_news);
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Watchlist", "Clicks", "My News");
                    break;
            }
        }
        setGAandScreenName(screenName);
        if (mView instanceof BaseViewNew) {
            NavigationControl navigationControl = ((BaseViewNew) mView).getNavigationControl();
            if (navigationControl != null) {
                navigationControl.setCurrentSection(label);
            }
        }
    }

    private void setOnPageChangeListener() {
        // Two pages are built on demand by this factory. Any other position gets a plain
        // BaseViewNew.
        mCustomViewPager.setAdapterParams(2, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup container) {
                BaseViewNew view;
                switch (position) {
                    case 0:
                        DashboardView dashboardView = new DashboardView(mContext);
                        // The local variable shadows the field. Storing it in the field lets
                        // addCompanyToWatchlist refresh the live page.
                        OfflineDashboardFragment.this.dashboardView = dashboardView;
                        if (getArguments() != null) {
                            String url = getArguments().getString("deeplink", null);
                            if (!TextUtils.isEmpty(url)) {
                                Uri uri = Uri.parse(url);
                                String sortOrder = uri.getLastPathSegment();
                                String deeplinkUrl = uri.getPath();
                                String addToWatchlistWithUrlCheck = uri.getQueryParameter("action");
                                // The sort order wins over the add action. For example, a path
                                // ending in "/desc" sets the sort order. Otherwise, a query
                                // "action=addToWatchlist" sends the path to addToWatchlist.
                                if (!TextUtils.isEmpty(sortOrder) && (ASCENDING_ORDER.equalsIgnoreCase(sortOrder) || DESCENDING_ORDER.equalsIgnoreCase(sortOrder))) {
                                    dashboardView.setSortOrder(sortOrder);
                                } else if (!TextUtils.isEmpty(deeplinkUrl) && "addToWatchlist".equalsIgnoreCase(addToWatchlistWithUrlCheck)) {
                                    addToWatchlist(deeplinkUrl);
                                }
                            }
                        }
                        view = dashboardView;
                        view.setSectionItem(mSectionItem);
                        view.setNavigationControl(mNavigationControl);
                        dashboardView.initView();
                        // Edit mode and the button listener are applied after initView runs on the
                        // page.
                        dashboardView.setEditMode(getArguments() != null ? getArguments().getBoolean("in_edit_mode", false) : false);
                        dashboardView.setFloatingActionButtonListener(hideFloatingActionButtonListener);
                        break;
                    case 1:
                        MyDashboardNewsView myDashboardNewsView = new MyDashboardNewsView(mContext);
                        view = myDashboardNewsView;
                        view.setSectionItem(mSectionItem);
                        view.setNavigationControl(mNavigationControl);
                        myDashboardNewsView.initView();
                        myDashboardNewsView.setFloatingActionButtonListener(hideFloatingActionButtonListener);
                        break;
                    default:
                        view = new BaseViewNew(mContext);
                        break;
                }
                return view;
            }
        });
        mCustomViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Brings page 0 to the foreground on the first scroll callback only. Later changes go
            // through onPageSelected. If that first callback is not at rest on page 0, the flag
            // still clears and nothing is brought forward.
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!first) return;
                if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                    updateView(position);
                }
                first = false;
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the news page marks it selected, updates its count, turns the tab text
                // black and clears the new-news flag and dot. Any other page greys the news tab
                // text.
                View view = mCustomViewPager.findViewWithTagFromPager(position);
                if (view != null && view instanceof MyDashboardNewsView) {
                    MyDashboardNewsView newsView = (MyDashboardNewsView) view;
                    newsView.setNewsTabSelected(true);
                    newsView.updateNewsCountViewOnBottomTabs();
                    tab.setTextColor(ResourcesCompat.getColor(mContext.getResources(), android.R.color.black, null));

                    Util.addBooleanToSharedPref("dashboard_news_new", false, mContext);
                    updateNewsTab(false);
                } else {
                    tab.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tab_unselected_color, null));
                }
                inflateAdView(mSectionItem);
                setGAValues(view, position);
                // Brings the selected page to the foreground through the ad-refresh path, unlike
                // the first-scroll path, which uses updateView.
                updateViewAdRefresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setTitleChangeListener() {
        mCustomViewPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                String string;
                switch (position) {
                    case 0:
                        string = getString(R.string.my_scripts);
                        break;
                    case 1:
                        string = getString(R.string.my_news);
                        break;
                    default:
                        string = "";
                        break;
                }
                return string;
            }
        });
    }

    /**
     * The shared tab TextView copies tab 1's title and shows the red dot at the end when showNew
     * is true, then becomes tab 1's custom view.
     */
    private void updateNewsTab(boolean showNew) {
        TabLayout.Tab tab2 = mTabLayout.getTabAt(1);
        if (tab2 != null) {
            tab.setText(tab2.getText());

            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, showNew ? R.drawable.red_circle : 0, 0);
            tab2.setCustomView(tab);
        }
    }

    /**
     * Does nothing if the pager has no view for the position yet. Otherwise the old page goes to
     * the background before the new one comes forward, so only one page is foreground.
     */
    private void updateView(int position) {
        if (mCustomViewPager == null) return;
        View view = mCustomViewPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFg(position);
        }
    }

    /**
     * Same swap as updateView, except the new page is brought forward with gotoFgAdRefresh.
     */
    private void updateViewAdRefresh(int position) {
        if (mCustomViewPager == null) return;
        View view = mCustomViewPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFgAdRefresh(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; it opens search so a stock can be picked.
        switch (v.getId()) {
            case R.id.fab_add_watchlist:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setActionBar() {
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(false);
        // Uses the section name for the title, or "Watchlist" when it is missing or empty.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName()))
            ((BaseActivity) mContext).setToolbarTitle(mSectionItem.getName());
        else
            ((BaseActivity) mContext).setToolbarTitle(PAGE_TITLE);
    }

    @Override
    protected boolean isRefreshAdFromOnResume() {
        // Ad refresh for this screen comes from page selection through updateViewAdRefresh.
        return false;
    }

    /**
     * Must be called after initView and after page 0 exists. The view found at position 0 is cast
     * to DashboardView and used directly. Any mode value other than VIEW or EDIT hides the add
     * button but re-enables the tabs and swiping.
     */
    public void setMode(int mode) {
        this.mode = mode;
        addFab.setVisibility(mode == Mode.VIEW ? View.VISIBLE : View.GONE);
        if (mode != Mode.EDIT) {
            mTabLayout.setVisibility(View.VISIBLE);
            mCustomViewPager.setCurrentItem(0);
            mCustomViewPager.setSwipeEnabled(true);
            ((DashboardView) mCustomViewPager.findViewWithTagFromPager(0)).setIsInEditMode(false);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mCustomViewPager.setCurrentItem(0);
            mCustomViewPager.setSwipeEnabled(false);
            ((DashboardView) mCustomViewPager.findViewWithTagFromPager(0)).setIsInEditMode(true);
        }
    }

    /**
     * The value is stored even without a pager, so a later initView opens on that page.
     */
    public void setPagerSelectedItem(int selectedItem) {
        if (mCustomViewPager != null) {
            mCustomViewPager.setCurrentItem(selectedItem);

        }
        currentItem = selectedItem;
    }
}
