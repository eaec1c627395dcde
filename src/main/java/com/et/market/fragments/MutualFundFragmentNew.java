/*
 * Shows a tabbed mutual fund section whose tabs are the children of mParentSectionItem. Each
 * child's template picks its page view, and empty header, story and footer ads are filled from the
 * parent. A page selection loads that child's ad, reports its analytics name, hands the foreground
 * from the previous page view to the new one and updates menu visibility. If the parent has no
 * children there are no tabs and no pages.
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

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.MutualFundView;
import com.et.market.views.NewsListView;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

public class MutualFundFragmentNew extends BaseFragmentETMarket {

    /**
     * Child section names in child order; null when the parent has no children.
     */
    private String[] tabItems;
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    private int mPagerPosition = 0;
    private boolean isAppsflyerCall = false;
    /**
     * Kept from onCreateOptionsMenu so setMenuItems can toggle them later; null until the menu
     * exists.
     */
    private MenuItem searchMenuItem, manualRefreshMenuItem;
    private BaseViewNew currentView;
    /**
     * Position of currentView, passed to gotoBg when it leaves the foreground.
     */
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests onCreateOptionsMenu calls so the refresh and search items can be captured.
        setHasOptionsMenu(true);
    }

    /**
     * Leaves tabItems null when the parent has no children, so setOnPageChangeListener then gives
     * the pager no pages.
     */
    private void initTabItems() {
        if(mParentSectionItem!=null && mParentSectionItem.getSectionItems()!=null && mParentSectionItem.getSectionItems().size()>0){
            tabItems = new String[mParentSectionItem.getSectionItems().size()];
            for (int i = 0; i < mParentSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mParentSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    /**
     * The posted runnable runs later on the UI thread. When childPosition is 0 no selection event
     * arrives, so the ad, the parent-section screen name and the menu setup happen here. For any
     * other childPosition, the jump away from page 0 reports a selection, and onPageSelected does
     * that work.
     */
    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(childPosition);
                if (childPosition == 0) {
                    inflateAdView(mSectionItem);
                    if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                        setGAandScreenName(mNavigationControl.getParentSection());
                    }
                    isAppsflyerCall=true;
                    // If the menu has not been created yet, the menu item fields are null and this
                    // call changes nothing.
                    setMenuItems(0);
                }
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });
    }

    /**
     * Does nothing when the child has no GA value. Otherwise the GA value becomes the screen name
     * and, if the page view has a navigation control, that control's parent section.
     */
    private void setGAValues(View view, SectionItem sectionItem) {
        if (!TextUtils.isEmpty(sectionItem.getGA())) {
            setGAandScreenName(sectionItem.getGA());
            if (view instanceof BaseViewNew) {
                NavigationControl navigation = ((BaseViewNew) view).getNavigationControl();
                if (navigation != null)
                    navigation.setParentSection(sectionItem.getGA());
            }
        }
    }

    /**
     * The watchlist item is hidden on this list screen; search and refresh are only captured here
     * and shown or hidden by setMenuItems.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_company_detail, menu);
        manualRefreshMenuItem = menu.findItem(R.id.action_refresh);
        searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem menuAddWatchlist = menu.findItem(R.id.action_add_to_watchlist);
        menuAddWatchlist.setVisible(false);
    }

    /**
     * Tolerates a null item, since page events can arrive before the menu is built.
     */
    private void setMenuItemVisibility(MenuItem menuItem, boolean visibility){
        if(menuItem!=null)
            menuItem.setVisible(visibility);
    }

    /**
     * Inflates once and reuses mView, detaching it from any old parent. tabItems must be built
     * before preparePager because the adapter count and the titles read it.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            initTabItems();
            preparePager();

        } else {
            if(mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        setHasOptionsMenu(true);

        return mView;
    }

    /**
     * Refreshes only the page at mPagerPosition.
     */
    @Override
    public void onRefresh() {
        View pageView = mPager.findViewWithTagFromPager(mPagerPosition);
        if (pageView != null && pageView instanceof BaseViewNew)
            ((BaseViewNew) pageView).onManualRefresh();
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    /**
     * position indexes the parent's children. Search is always shown. Refresh is hidden only when
     * the child's template is "web" in any letter case, so "WEB" also hides it.
     */
    private void setMenuItems(int position) {
        if(mParentSectionItem !=null&&mParentSectionItem.getSectionItems()!=null && mParentSectionItem.getSectionItems().size()>0){
            String template = mParentSectionItem.getSectionItems().get(position).getTemplate();
            setMenuItemVisibility(searchMenuItem,true);
            if ("web".equalsIgnoreCase(template)) {
                setMenuItemVisibility(manualRefreshMenuItem,false);
            }else {
                setMenuItemVisibility(manualRefreshMenuItem,true);
            }
        }
    }

    private void setOnPageChangeListener() {
        // A null tabItems gives the pager zero pages.
        mPager.setAdapterParams(tabItems == null ? 0 : tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override public View onGetViewCalled(int position, ViewGroup parent) {
                View view = null;
                // The child section item is changed in place, so inherited ads stay set on it
                // after this call.
                if(mParentSectionItem !=null&&mParentSectionItem.getSectionItems()!=null && mParentSectionItem.getSectionItems().size()>0) {
                    SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);
                    String template = sectionItem.getTemplate();
                    if (TextUtils.isEmpty(sectionItem.getHeaderAd())) {
                        sectionItem.setHeaderAd(mParentSectionItem.getHeaderAd());
                    }
                    if (TextUtils.isEmpty(sectionItem.getStoryAd())) {
                        sectionItem.setStoryAd(mParentSectionItem.getStoryAd());
                    }
                    // "MutualFunds" and "TopPerformingMF" share one list view, "News" gets a news
                    // list, and any other template gets a blank page.
                    if ("MutualFunds".equalsIgnoreCase(template) || "TopPerformingMF".equalsIgnoreCase(template)) {
                        MutualFundView aView = new MutualFundView(mContext);
                        aView.setNavigationControl(mNavigationControl);
                        aView.setSectionItem(sectionItem);
                        aView.initView();
                        view = aView;
                    } else if ("News".equalsIgnoreCase(template)) {
                        NewsListView aView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                        aView.setNavigationControl(mNavigationControl);
                        aView.initView();
                        view = aView;
                    } else {
                        view = new BlankItemView(mContext);
                    }
                }
                return view;
            }
        });
        // Only the first scroll event acts. At rest on page 0 it brings that page forward with
        // gotoFg. Otherwise it uses the ad-refreshing handover, but only for the page already
        // stored as selected.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean first = true;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!first) {
                    return;
                }
                if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                    updateView(position);
                }else{
                    if(mPagerPosition==position)
                        updateViewAdRefresh(position);
                }
                first = false;
            }

            @Override
            public void onPageSelected(int position) {
                // The footer ad is inherited at selection time, while header and story ads are
                // inherited when the page is built.
                mPagerPosition = position;
                if(mParentSectionItem !=null&&mParentSectionItem.getSectionItems()!=null && mParentSectionItem.getSectionItems().size()>0) {
                    SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);
                    if (TextUtils.isEmpty(sectionItem.getFooterAd())) {
                        sectionItem.setFooterAd(mParentSectionItem.getFooterAd());
                    }
                    inflateAdView(sectionItem);
                    // The view can be null if the page is not built yet. setGAValues then still
                    // sets the screen name but cannot reach the view's navigation control.
                    View view = mPager.findViewWithTagFromPager(position);
                    setGAValues(view, sectionItem);
                    updateViewAdRefresh(position);
                    setMenuItems(position);

                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Titles come from tabItems, so this must not be called for a position when tabItems is null.
     */
    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override public String onGetTitleCalled(int position) {
                return tabItems[position];
            }
        });
    }

    /**
     * Does nothing until the page for this position exists; the old view goes to the background
     * with its stored position first.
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
     * Same handover as updateView but brings the new view forward with gotoFgAdRefresh.
     */
    private void updateViewAdRefresh(int position){
        if(mPager==null)
            return;
        View newView = mPager.findViewWithTagFromPager(position);
        if (newView != null && newView instanceof BaseViewNew) {
            if(currentView!=null)
                currentView.gotoBg(currentPosition);
            this.currentView = ((BaseViewNew) newView);
            this.currentPosition=position;
            this.currentView.gotoFgAdRefresh(position);
        }
    }
    /**
     * Answers false to the base fragment's check; ads here are loaded from preparePager and
     * onPageSelected.
     */
    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }
}
