/*
 * Shows the detail screen of one mutual fund scheme as three pager tabs, each a page view built on
 * demand with the scheme id and section item. Callers must set the scheme id, and optionally the
 * name, before onCreateView, because the pager pages and the dashboard key read them. A page
 * change hands the foreground from the previous page view (gotoBg) to the new one, reports an
 * analytics path and reloads the footer ad. The watchlist menu item toggles between add and
 * remove: a database query picks its icon and stores the pending action in menuActionMap, and a
 * tap saves settings, updates the local dashboard and flips both.
 */
package com.et.market.fragments;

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
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.AdFeedItems;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.MutualFundFactsheetViewNew;
import com.et.market.views.MutualFundPerformanceViewNew;
import com.et.market.views.MutualFundPortfolioViewNew;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class MutualFundDetailFragmentNew extends BaseFragmentETMarket {

    /**
     * Position of currentView; it is passed back to gotoBg when that view leaves the foreground.
     */
    int currentPosition;
    private String actionBarTitle = null, mSchemeId = null;
    private int mPagerPosition = 0;
    private String[] tabItems = null;
    /**
     * Pending action per watchlist item: 1 means the next tap adds, 0 means it removes. Filled
     * only by asynchronous callbacks, so it can be empty right after the menu is built.
     */
    private HashMap<MenuItem, Integer> menuActionMap = new HashMap<>();
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    /**
     * Page view now in the foreground, or null until updateView or updateViewAdRefresh first finds
     * one.
     */
    BaseViewNew currentView;
    private String mSchemeName;

    /**
     * Builds a fresh key on each call from the current mSchemeId. The type "10" matches the type
     * passed to getSaveSettings, so the local row and the saved setting use one type.
     */
    private DBDashboardModel getDbDashboardModel() {
        DBDashboardModel dbDashboardModel = (new DBDashboardModel());
        dbDashboardModel.id = mSchemeId;
        dbDashboardModel.type = "10";
        return dbDashboardModel;
    }

    /**
     * Does nothing while the feed manager has no mutual fund ads, which leaves any previous footer
     * in place.
     */
    private void mfFooterAdCall() {
        AdFeedItems.AdValue mfAds = RootFeedManager.getInstance().getMFAds();
        if (mfAds != null) {
            inflateAdView(mfAds.getFooterAd());
        }
    }

    /**
     * tabItems must be filled before the two listener setups, since the adapter count and the tab
     * titles read it. The posted runnable runs later on the UI thread, so selecting the page and
     * binding the tabs wait until the view is attached.
     */
    private void preparePager() {
        tabItems = new String[]{getString(R.string.factsheet), getString(R.string.performance), getString(R.string.portfolio)};
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(mPagerPosition);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);

            }
        });
        // The opening page 0 gets its analytics and footer ad here rather than from
        // onPageSelected. For a nonzero mPagerPosition, the posted setCurrentItem call moves the
        // pager away from page 0, which is reported as a selection.
        if(mPagerPosition==0){
            setGAValues(0);
            mfFooterAdCall();
        }
    }

    /**
     * Builds the path from parent section, current section, scheme and tab title, each skipped
     * when empty. For example, parent "Home", current "MF", scheme "ABC" and position 1 give
     * "Home/MF/mutualfund/ABC/" plus tabItems[1]. Without a navigation control nothing is
     * reported. position must index tabItems.
     */
    private void setGAValues(int position) {
        if (mNavigationControl != null) {
            String GAString = "";
            if (TextUtils.isEmpty(mSchemeName)) {
                GAString += "mutualfund";
            } else {
                GAString += "mutualfund/" + mSchemeName;
            }
            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection()))
                GAString = mNavigationControl.getCurrentSection() + "/" + GAString + "/" + tabItems[position];
            else
                GAString = GAString + '/' + tabItems[position];

            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                GAString = mNavigationControl.getParentSection() + "/" + GAString;
            }
            setGAandScreenName( GAString);
        }
    }

    /**
     * Gives the pager three pages; each position creates its own view type, and positions outside
     * 0 to 2 would return null.
     */
    private void setOnPageChangeListener() {
        mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup parent) {
                BaseViewNew view = null;
                if (position == 0) {
                    MutualFundFactsheetViewNew aView =new MutualFundFactsheetViewNew(mContext);
                    aView.setSectionItem(getSectionItem());
                    view=aView;
                    aView.setSchemeId(mSchemeId);
                    aView.initView();
                } else if (position == 1) {
                    MutualFundPerformanceViewNew aView =new MutualFundPerformanceViewNew(mContext);
                    aView.setSectionItem(getSectionItem());
                    view=aView;
                    aView.setSchemeId(mSchemeId);
                    aView.initView();
                } else if (position == 2) {
                    MutualFundPortfolioViewNew aView = new MutualFundPortfolioViewNew(mContext);
                    aView.setSectionItem(getSectionItem());
                    view=aView;
                    aView.setSchemeId(mSchemeId);
                    aView.initView();
                }
                return view;
            }
        });
        // -2 is the pager adapter's POSITION_NONE, so pages are always recreated
        mPager.setItemPosition(-2);
        // The first-call flag lets only the first scroll event act. When it reports page 0 at
        // rest, page 0 is brought to the foreground with gotoFg, because no selection event
        // arrives for the opening page. Later scroll events are ignored.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean first=true;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(!first)
                    return;
                if (position==0 && positionOffset==0 && positionOffsetPixels==0){
                    updateView(position);
                }

                first=false;
            }
            @Override
            public void onPageSelected(int position) {
                // The stored position is what onRefresh later refreshes. The foreground switch
                // here uses the ad-refreshing variant, and the footer ad is reloaded for the new
                // tab.
                mPagerPosition=position;
                setGAValues(position);
                updateViewAdRefresh(position);
                mfFooterAdCall();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * TabLayout reads these titles once setupWithViewPager binds it to the pager.
     */
    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override public String onGetTitleCalled(int position) {
            return tabItems[position];
            }
        });
    }

    /**
     * Looks the page view up by its pager tag, so nothing happens if that page has not been
     * created yet. The old view is sent to the background with its own stored position before the
     * new one comes forward.
     */
    private void updateView(int position){
        if(mPager==null)
            return;
        View newView = mPager.findViewWithTagFromPager(position);
        if (newView != null && newView instanceof BaseViewNew) {
            if(currentView!=null)
                currentView.gotoBg(currentPosition);
            this.currentView = ((BaseViewNew) newView);
            this.currentPosition=position;
            this.currentView.gotoFg(position);
        }
    }

    /**
     * Same handover as updateView, except that the new view is brought forward with
     * gotoFgAdRefresh.
     */
    private void updateViewAdRefresh(int position){
        if(mPager==null)
            return;
        View newView = mPager.findViewWithTagFromPager(position);
            if (newView != null && newView instanceof BaseViewNew) {
                if (currentView != null)
                    currentView.gotoBg(currentPosition);
                this.currentView = ((BaseViewNew) newView);
                this.currentPosition = position;
                this.currentView.gotoFgAdRefresh(position);
            }
    }

    /**
     * Portfolio is hidden and the watchlist item shown with its default icon until the query below
     * answers.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);

        //default settings
        MenuItem itemAddToPortfolio = menu.findItem(R.id.action_add_to_portfolio);
        itemAddToPortfolio.setVisible(false);

        MenuItem menuAddWatchlist = menu.findItem(R.id.action_add_to_watchlist);
        menuAddWatchlist.setVisible(true);

        // For getting the menu icon and its action adding in hashmap
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean result) {
                // The item is looked up again from the captured menu, and the callback returns if
                // the menu has no such item.
                MenuItem menuAddWatchlist = menu.findItem(R.id.action_add_to_watchlist);
                if (menuAddWatchlist == null) return;
                if (!result) {
                    menuAddWatchlist.setIcon(R.drawable.ic_add_watchlist);
                    menuActionMap.put(menuAddWatchlist, 1);
                } else {
                    menuAddWatchlist.setIcon(R.drawable.ic_checked);
                    menuActionMap.put(menuAddWatchlist, 0);
                }
            }

            @Override
            public void onQueryFailed() {
            }
        });
    }

    /**
     * Setup happens in onCreateView instead.
     */
    @Override
    protected void initUIFirstTime() {
    }

    /**
     * The view hierarchy is inflated once and kept in mView across view recreations. On reuse it
     * is detached from its old parent first, because a view can have only one parent and adding it
     * again would throw.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            preparePager();
        } else {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        // Records the scheme as last visited each time the view is created, including on reuse.
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDbDashboardModel());

        return mView;
    }

    /**
     * The action is read once at tap time and captured by the callbacks, so a second tap before
     * they finish repeats the same action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_add_to_watchlist) {
            // A tap before the watchlist query has answered finds no action and is ignored.
            final Integer mappedAction = menuActionMap.get(item);
            if (mappedAction == null)
                return super.onOptionsItemSelected(item);
            final int action = mappedAction;
            // The settings save runs first; the local dashboard changes only after it reports
            // success.
            offlineSaveSettings(getSaveSettings(action, "10", mSchemeId, mSchemeName), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String response) {
                    DBDashboardModel dbDashboardModel = getDbDashboardModel();
                    // Action 1 adds the scheme; on success the icon shows the checked state and
                    // the next tap is set to remove (0). The UI changes are posted with
                    // runOnUiThread.
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean result) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The analytics value is the scheme id parsed as a long;
                                        // it is skipped when the id is empty.
                                        if (!TextUtils.isEmpty(mSchemeId))
                                            setGoogleAnalyticsEvent("AddTo Mf", "Detail", "NA", Long.parseLong(mSchemeId));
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
                        // Action 0 removes the scheme, then restores the add icon and sets the
                        // next tap to add (1).
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean result, ImageView imgDeleteStar) {
                                if (!TextUtils.isEmpty(mSchemeId))
                                    setGoogleAnalyticsEvent("RemoveFrom Mf", "Detail", "NA", Long.parseLong(mSchemeId));
                                item.setIcon(R.drawable.ic_add_watchlist);
                                menuActionMap.put(item, 1);
                            }

                            @Override
                            public void onQueryFailed(ImageView imgDeleteStar) {

                            }
                        }, null);
                    }
                }

                // On a failed save the icon and stored action stay as they were.
                @Override
                public void onFail() {

                }
            });
        }

        // Every item, including a handled watchlist tap, also goes to the base class, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes only the page at mPagerPosition, and only if it is a BaseViewNew.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        View pageView = mPager.findViewWithTagFromPager(mPagerPosition);
        if (pageView != null && pageView instanceof BaseViewNew)
            ((BaseViewNew) pageView).onManualRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the back button and a fixed mutual funds title, whatever the scheme.
     */
    @Override public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(getString(R.string.mutual_funds));
    }

    /**
     * Leaves mSchemeName unchanged, so if it was never set the analytics path uses "mutualfund"
     * without a scheme name.
     */
    public void setSchemeId(String schemeId) {
        this.mSchemeId = schemeId;
    }

    /**
     * Marks the navigation control with the mutual fund detail business object type after the base
     * class has updated it.
     */
    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.MUTUALFUNDDETAIL);
    }

    /**
     * Both values are read later, when the pages, the dashboard key, the analytics path and the
     * saved settings are built.
     */
    public void setSchemeId(String schemeId, String schemeName) {
        mSchemeId=schemeId;
        mSchemeName=schemeName;
    }
}
