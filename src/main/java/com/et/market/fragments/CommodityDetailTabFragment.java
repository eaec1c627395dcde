/*
 * Shows one commodity as a six-tab pager: overview, key fundamentals, news, spot details, contract
 * comparison and peer range, each page built by a factory callback from the symbol, expiry, spot
 * symbol, name and head read from the fragment arguments. onCreateView reads the arguments,
 * inflates the layout once and wires the pager through preparePager, which fills the tab titles,
 * registers the page factory and page-change listener, then posts the tab setup. Selecting a page
 * records its position, builds the analytics screen path, sends the previous page to background
 * and the new one to foreground, and requests the footer ad. The options menu adds or removes a
 * dashboard entry of type "15" keyed by the symbol, with the next action for the menu item kept in
 * menuActionMap.
 */
package com.et.market.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CommodityContractComparisonView;
import com.et.market.views.CommodityDetailView;
import com.et.market.views.CommodityKeyFundamentals;
import com.et.market.views.CommodityPeerRangeView;
import com.et.market.views.CommoditySpotDetailsView;
import com.et.market.views.NewsListView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class CommodityDetailTabFragment extends BaseFragmentETMarket {

    protected SectionItem mSectionItem = null;
    CommodityDetailView commodityDetailView;
    private String actionBarTitle = "Commodities";
    private TabLayout mTabLayout;
    /**
     * Index of the selected tab, written in onPageSelected; onRefresh uses it to find the page to
     * refresh, and preparePager selects it when the pager is first set up.
     */
    private int mPagerPosition = 0;
    /**
     * Six slots, one per position handled by the page factory; the same length is passed to the
     * pager as its page count, so the titles, the count and the factory branches must stay in
     * step.
     */
    private String[] tabItems = new String[6];
    private String mExpiryDate = "";
    private String mSymbol = "";
    private String mCommodityName;
    private String mCommodityHead;
    private String mSpotSymbol;
    protected Context mContext;
    /**
     * Holds the action the next tap on the watchlist item performs: 1 adds the commodity, 0
     * removes it. The item has no entry until the dashboard query in onCreateOptionsMenu answers.
     */
    private HashMap<MenuItem, Integer> menuActionMap = new HashMap<>();
    /**
     * The page last sent to foreground and its position, kept so the next switch can send that
     * page to background with its own position.
     */
    int currentPosition;
    BaseViewNew currentView;

    /**
     * Reads the commodity ad settings from RootFeedManager; when none are loaded, no footer ad is
     * inflated.
     */
    private void commodityFooterAdCall() {
        AdFeedItems.AdValue commodityAds = RootFeedManager.getInstance().getCommodityAds();
        if (commodityAds != null)
            inflateAdView(commodityAds.getFooterAd());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null for a missing key, so a missing expiry date or symbol
            // replaces the "" defaults with null.
            mExpiryDate = args.getString("commodityExpiryDate");
            mSpotSymbol = args.getString("commoditySpotSymbol");
            mSymbol = args.getString("commoditySymbol");
            mCommodityName = args.getString("commodityName");
            mCommodityHead = args.getString("commodityHead");
        }

        // mView survives across view recreation, so the pager is wired only the first time; a
        // reused view is first detached from its old parent, because Android refuses to add a view
        // that already has a parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);

            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            preparePager();
        } else {
            if (mView.getParent() != null)
                ((ViewGroup) mView.getParent()).removeView(mView);
        }
        setHasOptionsMenu(true);
        // Logs this commodity as last visited every time the view is created, using the same
        // type-"15" model as the watchlist code.
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDbDashboardModel());
        return mView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the page at the stored position is asked to refresh; pages not created yet are
        // skipped.
        View mFocussedView = mPager.findViewWithTagFromPager(mPagerPosition);
        if (mFocussedView != null && mFocussedView instanceof BaseViewNew) {
            ((BaseViewNew) mFocussedView).onManualRefresh();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        menu.findItem(R.id.action_add_to_watchlist).setVisible(true);
        // The icon and the mapped action depend on the asynchronous membership query: already on
        // the dashboard gives the checked icon and action 0 (remove), otherwise the add icon and
        // action 1.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean isSucess) {
                MenuItem mItem = menu.findItem(R.id.action_add_to_watchlist);
                // The menu may no longer hold the item when the query answers, so nothing is
                // updated then.
                if (mItem == null) {
                    return;
                }
                if (!isSucess) {
                    mItem.setIcon(R.drawable.ic_add_watchlist);
                    menuActionMap.put(mItem, 1);
                } else {
                    mItem.setIcon(R.drawable.ic_checked);
                    menuActionMap.put(mItem, 0);
                }
            }

            @Override
            public void onQueryFailed() {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_add_to_watchlist) {
            // A tap that comes before the membership query has answered finds no mapped action and
            // is passed on unchanged.
            final Integer mappedAction = menuActionMap.get(item);
            if (mappedAction == null) {
                return super.onOptionsItemSelected(item);
            }
            final int action = mappedAction;
            // The local dashboard is changed only after the settings save reports success; on
            // failure the icon and the mapped action stay as they were.
            offlineSaveSettings(getSaveSettings(action, "15", mSymbol, mCommodityName), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String result) {
                    DBDashboardModel mModel = getDbDashboardModel();
                    // Action 1 adds the entry and, on the UI thread via runOnUiThread, shows the
                    // checked icon and flips the mapping to 0; any other action deletes it and
                    // flips the mapping back to 1, so repeated taps alternate between add and
                    // remove.
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, mModel, new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean isSucess) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(mSymbol)) {
                                            setGoogleAnalyticsEvent("AddTo Commodities", "Detail", mSymbol);
                                        }
                                        item.setIcon(R.drawable.ic_checked);
                                        menuActionMap.put(item, 0);
                                    }
                                });
                            }

                            @Override
                            public void onQueryFailed() {

                            }
                        });
                    } else {
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, mModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isSucess, ImageView mImageView) {
                                if (!TextUtils.isEmpty(mSymbol)) {
                                    setGoogleAnalyticsEvent("RemoveFrom Commodities", "Detail", mSymbol);
                                }
                                item.setIcon(R.drawable.ic_add_watchlist);
                                menuActionMap.put(item, 1);
                            }

                            @Override
                            public void onQueryFailed(ImageView mImageView) {
                            }
                        }, null);
                    }
                }


                @Override
                public void onFail() {

                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the key used for the visit log, the membership query, the add and the delete, so all
     * four refer to the same entry: id is the symbol, type is "15".
     */
    private DBDashboardModel getDbDashboardModel() {
        DBDashboardModel mModel = new DBDashboardModel();
        mModel.id = mSymbol;
        mModel.type = "15";
        return mModel;
    }

    @Override
    protected void initUIFirstTime() {

    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        if (!TextUtils.isEmpty(mCommodityName)) {
            actionBarTitle = mCommodityName;
        }
        ((BaseActivity) mContext).setToolbarTitle(actionBarTitle);
    }

    @Override
    public HashMap<String, String> getGrxEventProperties() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("template_detail", mCommodityName);
        return mHashMap;
    }

    /**
     * setTitleChangeListener runs first so tabItems is filled before any title or analytics
     * lookup. Posting to the tab layout defers selecting the page and binding the tabs to the
     * pager. Selecting the page that is already current does not raise onPageSelected, so for the
     * first tab the analytics and footer ad are sent here instead.
     */
    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(mPagerPosition);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
                if (mPagerPosition == 0) {
                    setGAValues(0);
                    commodityFooterAdCall();
                }
            }
        });
    }

    /**
     * Builds the screen path only when a navigation control is set. Example: parent "Markets",
     * current "Home", name "Gold", tab "Overview" gives "commodity/Gold", then
     * "Home/commodity/Gold/Overview", then "Markets/Home/commodity/Gold/Overview". Without a
     * navigation control the path stays "commodity" and no screen is reported.
     */
    private void setGAValues(int position) {
        String currentSectionName = "commodity";
        if (mNavigationControl != null) {
            if (!TextUtils.isEmpty(mCommodityName)) {
                currentSectionName += "/" + mCommodityName;
            }

            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                currentSectionName = mNavigationControl.getCurrentSection() + "/" + currentSectionName + "/" + tabItems[position];
            } else {
                currentSectionName += "/" + tabItems[position];
            }
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                currentSectionName = mNavigationControl.getParentSection() + "/" + currentSectionName;
            }
            setGAandScreenName(currentSectionName);
        }

        // Stores the path in the page's own navigation control so the page's later events carry
        // the tab-specific section; this runs even when no screen was reported above.
        View mFocussedView = mPager.findViewWithTagFromPager(position);
        if (mFocussedView != null && mFocussedView instanceof BaseViewNew) {
            NavigationControl mNavigationControl1 = ((BaseViewNew) mFocussedView).getNavigationControl();
            if (mNavigationControl1 != null) {
                mNavigationControl1.setCurrentSection(currentSectionName);
            }
        }

    }

    private void setOnPageChangeListener() {

        // Called with a position whenever the pager needs a page; positions outside 0 to 5 return
        // null. Each branch passes its identifiers and the section item before initView, and the
        // overview page is also kept in commodityDetailView.
        mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup container) {
                BaseViewNew commodityView = null;
                if (position == 0) {
                    commodityDetailView = new CommodityDetailView(mContext);
                    commodityDetailView.setSymbol(mSymbol, mExpiryDate);
                    commodityDetailView.setNavigationControl(mNavigationControl);
                    commodityDetailView.setSectionItem(mSectionItem);
                    commodityDetailView.initView();
                    commodityView = commodityDetailView;
                } else if (position == 1) {
                    commodityView = new CommodityKeyFundamentals(mContext);
                    ((CommodityKeyFundamentals) commodityView).setSymbol(mSymbol, mExpiryDate);
                    ((CommodityKeyFundamentals) commodityView).setSectionItem(mSectionItem);
                    ((CommodityKeyFundamentals) commodityView).initView();
                } else if (position == 2) {
                    // The news page gets a fresh section item whose URL template has "<symbol>"
                    // replaced by the symbol, or by the name when the symbol is empty; when the
                    // template is empty no URL is set.
                    SectionItem sectionItem = new SectionItem();
                    sectionItem.setName(mSymbol);
                    sectionItem.setDefaultName("News");
                    String url = RootFeedManager.getInstance().getCommodityDetailNewsUrl();
                    if (!TextUtils.isEmpty(url)) {
                        if (!TextUtils.isEmpty(mSymbol)) {
                            url = url.replace("<symbol>", mSymbol);
                        } else {
                            url = url.replace("<symbol>", mCommodityName);
                        }
                        sectionItem.setDefaultUrl(url);
                    }
                    sectionItem.setTemplateName("News");
                    // Header, footer and story ads are copied from the fragment's section item
                    // only where the news item has none of its own.
                    if (mSectionItem != null) {
                        if (TextUtils.isEmpty(sectionItem.getFooterAd()))
                            sectionItem.setFooterAd(mSectionItem.getFooterAd());
                        if (TextUtils.isEmpty(sectionItem.getHeaderAd()))
                            sectionItem.setHeaderAd(mSectionItem.getHeaderAd());
                        if (TextUtils.isEmpty(sectionItem.getStoryAd()))
                            sectionItem.setStoryAd(mSectionItem.getStoryAd());
                    }
                    commodityView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                    ((NewsListView) commodityView).setNavigationControl(mNavigationControl);
                    ((NewsListView) commodityView).initView();
                } else if (position == 3) {
                    commodityView = new CommoditySpotDetailsView(mContext);
                    ((CommoditySpotDetailsView) commodityView).setParams(mSpotSymbol, mCommodityName);
                    commodityView.setSectionItem(mSectionItem);
                    ((CommoditySpotDetailsView) commodityView).initView();
                } else if (position == 4) {
                    commodityView = new CommodityContractComparisonView(mContext);
                    ((CommodityContractComparisonView) commodityView).setParams(mSymbol, mCommodityName);
                    commodityView.setSectionItem(mSectionItem);
                    ((CommodityContractComparisonView) commodityView).initView();
                } else if (position == 5) {
                    commodityView = new CommodityPeerRangeView(mContext);
                    ((CommodityPeerRangeView) commodityView).setSymbol(mSymbol, mCommodityName, mCommodityHead);
                    commodityView.setSectionItem(mSectionItem);
                    ((CommodityPeerRangeView) commodityView).initView();
                }

                return commodityView;
            }
        });

        mPager.setItemPosition(PagerAdapter.POSITION_NONE);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only the first scroll callback is handled: when it reports page 0 with zero offset,
            // the first page is sent to foreground, since no selection event fires for it; every
            // later scroll callback returns at once.
            boolean first = true;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {

                if (!first) {
                    return;
                }

                if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                    updateView(position);
                }

                first = false;
            }

            @Override
            public void onPageSelected(int selected) {
                // A user selection stores the position, reports the screen path, switches the
                // foreground page with an ad refresh and requests the footer ad, in that order.
                CommodityDetailTabFragment.this.mPagerPosition = selected;
                setGAValues(selected);
                updateViewAdRefresh(selected);// update current visible view
                commodityFooterAdCall();
            }
        });


    }

    private void setTitleChangeListener() {
        setTitleForViews();
        // The pager asks for each tab title by position and gets it straight from tabItems.
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                return tabItems[position];
            }
        });
    }

    private void setTitleForViews() {
        // The order of these entries must match the positions handled by the page factory, or tabs
        // would carry the wrong labels.
        tabItems[0] = getResources().getString(R.string.commodity_overview_tab);
        tabItems[1] = getResources().getString(R.string.KEY_FUNDAMENTALS);
        tabItems[2] = getResources().getString(R.string.commodity_news_tab);
        tabItems[3] = getResources().getString(R.string.commodity_spot_details_tab);
        tabItems[4] = getResources().getString(R.string.commodity_contract_comparison_tab);
        tabItems[5] = getResources().getString(R.string.commodity_peer_range_tab);
    }

    /**
     * When the pager or the page at this position does not exist yet, nothing changes and the
     * current page stays in foreground. Otherwise the previous page goes to background with its
     * old position before the new one comes to foreground.
     */
    private void updateView(int position) {
        if (mPager == null)
            return;

        View view = mPager.findViewWithTagFromPager(position);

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
     * Same switch as updateView, but the new page is brought to foreground through
     * gotoFgAdRefresh; only onPageSelected uses this path.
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
            currentView.gotoFgAdRefresh(position);
        }
    }
}
