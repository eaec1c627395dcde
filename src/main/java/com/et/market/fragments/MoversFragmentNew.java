/*
 * Shows a tabbed pager of market lists. When the pager asks for a position, that tab's section
 * item picks a mover, screener, news or blank view by its template. Page selection and the first
 * scroll callback move the chosen view to the foreground and the previous one to the background,
 * using the shared currentView and currentPosition fields, while ads and analytics follow the
 * selected section. The options menu shows an auto-refresh countdown only on the Gainers, Losers,
 * Movers and Movers by Value tabs while the market is live. Mover views report timer starts
 * through onStartTimer, and screener views ask for every attached screener page to refresh through
 * onScreenerRefresh.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.Interfaces;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.AutoRefreshBaseViewNew;
import com.et.market.views.BaseViewNew;
import com.et.market.views.MoverView;
import com.et.market.views.NewsListView;
import com.et.market.views.StockScreenerView;
import com.et.market.views.itemviews.BlankItemView;
import com.ixbevan.services.Util;
import com.google.android.material.tabs.TabLayout;

public class MoversFragmentNew extends BaseFragmentETMarket implements Interfaces.OnUserScreenerRefresh {

    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    private MenuItem menuItem;
    private ProgressBar progressBar;
    /**
     * showTimer holds the last timer state reported by the selected auto-refresh view; isResume is
     * true between onResume and onPause and is what isStartTimer returns.
     */
    private boolean showTimer, isResume;
    /**
     * Titles, one per section item in list order; stays null when there are no section items, and
     * then the pager never gets an adapter.
     */
    private String[] tabItems;
    /**
     * Index of the selected page, updated in onPageSelected and used to find the visible view and
     * its section item.
     */
    private int mPagerPosition = 0;
    private boolean isAppsflyerCall = false;
    /**
     * The page last sent to the foreground and its index, kept so the next switch can send exactly
     * that page to the background.
     */
    BaseViewNew currentView;
    int currentPosition;

    /**
     * Looks up the selected page's view and decides whether the countdown is shown. Only the four
     * named tabs backed by an AutoRefreshBaseViewNew qualify. If the rate were 60 seconds with 45
     * left, the bar would be set with initProgress(progressBar, 60, 45).
     */
    private void initProgressTimer() {
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view != null && view instanceof BaseViewNew) {
            final BaseViewNew bvn = (BaseViewNew) view;
            String itemName = mParentSectionItem.getSectionItems().get(mPagerPosition).getDefaultName();
            // The name match ignores case; an empty default name falls to the else branch and
            // hides the menu item.
            if(!TextUtils.isEmpty(itemName)&&("Gainers".equalsIgnoreCase(itemName) || "Losers".equalsIgnoreCase(itemName)||"Movers".equalsIgnoreCase(itemName)||"Movers by Value".equalsIgnoreCase(itemName))
                    && (bvn instanceof AutoRefreshBaseViewNew)) {
                final AutoRefreshBaseViewNew arbvn = (AutoRefreshBaseViewNew)bvn;
                showTimer = arbvn.isStartTimer();
                // The menu item can be visible without internet access; in that case the timer and
                // bar are simply not initialised.
                menuItem.setVisible(showTimer&& ETMarketApplication.isMarketLive);
                if(showTimer && ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)){
                    // Starting the view's timer only once keeps it from restarting when the user
                    // returns to the tab; the bar resumes from getSecondsLeft.
                    if (!arbvn.isTimerInitialised) {
                        arbvn.initTimerToRefreshData();
                    }
                    int timeLeft = arbvn.getSecondsLeft();
                    if (progressBar!=null) {
                        int timeInterval = (((ETMarketApplication) (mContext.getApplicationContext())).getRefeshRateInSeconds());
                        initProgress(progressBar, timeInterval, timeLeft);
                    }
                }
            }else{
                showTimer=false;
                menuItem.setVisible(showTimer);
            }
            // The screener tab never shows the refresh timer
            if(view instanceof StockScreenerView){
                menuItem.setVisible(false);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds tabItems from the section item names. If the list is null or empty, tabItems keeps
     * its earlier value.
     */
    private void initTabItems() {
        if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
            tabItems = new String[mParentSectionItem.getSectionItems().size()];
            for (int i = 0; i < mParentSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mParentSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    /**
     * Title and adapter listeners are attached before setupWithViewPager so the tabs can read
     * titles and the page count. The first tab's ad and analytics screen name, the parent section
     * plus "/nse", are set here directly.
     */
    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.setupWithViewPager(mPager);
          mPager.setCurrentItem(childPosition);
        if (childPosition == 0 && mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            inflateAdView(mSectionItem);
            setGAandScreenName(mNavigationControl.getParentSection() + "/nse");
            isAppsflyerCall = true;
        }
        Utils.setFonts(mContext,mTabLayout);
    }

    /**
     * Walks only the views the pager currently holds as children, calling refreshUserScreener on
     * each screener; tabs that have not been built are skipped.
     */
    private void refreshScreenerView() {
        if(mPager!=null && mPager.getChildCount()>0){
            for(int i=0;i<mPager.getChildCount();i++){
                View view = mPager.getChildAt(i);
                if(view instanceof StockScreenerView){
                    ((StockScreenerView)view).refreshUserScreener();
                }
            }
        }
    }

    /**
     * A MoverView takes the item's GA string, and that string also becomes the navigation parent
     * section. A mover item with an empty GA changes nothing. Any other view goes through
     * setGASectionItem.
     */
    private void setGAValues(View view, SectionItem item) {
        if (view instanceof MoverView) {
            if (item != null && !TextUtils.isEmpty(item.getGA())) {
                ((MoverView) view).setGAValues(item.getGA());
                mNavigationControl.setParentSection(item.getGA());
            }
        } else {
            setGASectionItem(item,true);
        }

    }

    private void setOnPageChangeListener() {
         // The adapter is registered only when there are titles; the page change listener below is
         // added regardless.
         if(tabItems!=null && tabItems.length>0)
        mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup parentView) {
                // Builds a tab's view on demand and returns null only when the parent has no
                // section items.
                if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                    View view = null;
                    SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);
                    String template = sectionItem.getTemplate();
                    String itemName = mParentSectionItem.getSectionItems().get(position).getDefaultName();
                    // Missing story and header ads are copied from the parent onto the shared
                    // SectionItem, so later reads of that item see the inherited values.
                    if(TextUtils.isEmpty(sectionItem.getStoryAd())){
                        sectionItem.setStoryAd(mParentSectionItem.getStoryAd());
                    }
                    if(TextUtils.isEmpty(sectionItem.getHeaderAd())){
                        sectionItem.setHeaderAd(mParentSectionItem.getHeaderAd());
                    }
                    boolean enableTimer = false;
                    // Only these four tab names let the MoverView run its refresh timer.
                    if(!TextUtils.isEmpty(itemName)&&("Gainers".equalsIgnoreCase(itemName) || "Losers".equalsIgnoreCase(itemName) || "Movers".equalsIgnoreCase(itemName) || "Movers by Value".equalsIgnoreCase(itemName))) {
                        enableTimer = true;
                    }
                    // The non-short-circuit | evaluates every comparison, but the result matches
                    // ||; all five templates share MoverView.
                    if ("Movers".equalsIgnoreCase(template) | "Volume_Shockers".equalsIgnoreCase(template) |
                            "Price_Shockers".equalsIgnoreCase(template) | "Only_Buyers".equalsIgnoreCase(template) |
                            "Only_Sellers".equalsIgnoreCase(template)) {
                            MoverView moverView = new MoverView(mContext, enableTimer);
                            moverView.setOnProgressTimerListener(MoversFragmentNew.this);
                            moverView.setNavigationControl(mNavigationControl);
                            moverView.setSectionItem(mParentSectionItem.getSectionItems().get(position));
                            moverView.initView();
                            view = moverView;
                    }else if("stockScreener".equalsIgnoreCase(template)){
                        StockScreenerView screenerView = new StockScreenerView(mContext);
                        screenerView.setNavigationControl(mNavigationControl);
                        screenerView.setSectionItem(sectionItem);
                        screenerView.setOnUserScreenerRefresh(MoversFragmentNew.this);
                        screenerView.initView();
                        view = screenerView;
                    } else if ("News".equalsIgnoreCase(template)) {
                        NewsListView newsListView=new NewsListView(mContext,sectionItem, NewsItemListModel.class);
                        newsListView.setNavigationControl(mNavigationControl);
                        newsListView.initView();
                        view=newsListView;
                    } else {
                        view = new BlankItemView(mContext);
                    }
                    return view;
                }
                return null;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // One-shot flag: only the first onPageScrolled callback does any work.
            boolean first = true;

            @Override
            public void onPageSelected(int position) {
                // The order here is footer ad fallback, ad inflation, analytics, countdown, then
                // foregrounding the page with an ad refresh.
                mPagerPosition = position;
                CustomViewPager contentView = mPager;
                if (contentView != null && mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                    SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);
                    if (sectionItem != null && TextUtils.isEmpty(sectionItem.getFooterAd())) {
                        sectionItem.setFooterAd(mParentSectionItem.getFooterAd());
                    }
                    inflateAdView(sectionItem);
                    View view = contentView.findViewWithTagFromPager(position);
                    setGAValues(view, sectionItem);
                    initProgressTimer();
                    updateViewAdRefresh(position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if(!first){
                    return;
                }
                // A first callback on page 0 at zero offset brings that page forward with gotoFg.
                // Otherwise, if the scroll is on the selected page, the ad-refresh variant is
                // used.
                if(arg0 == 0 && arg1==0 && arg2 == 0){
                    updateView(arg0);
                } else if(mPagerPosition==arg0){
                    updateViewAdRefresh(arg0);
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
                // Assumes the position is within tabItems, which holds because the adapter count
                // is tabItems.length.
                return tabItems[position];
            }
        });
    }


    /**
     * Backgrounds the previous page at its own index, then foregrounds the page at position. If
     * that page is not built yet, currentView is left unchanged. Selecting the same page again
     * calls gotoBg and then gotoFg on it.
     */
    private void updateView(int position) {
        if(mPager==null){
            return;
        }
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (null != currentView) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFg(position);
        }
    }

    /**
     * Same swap as updateView, but the new page is brought forward with gotoFgAdRefresh.
     */
    private void updateViewAdRefresh(int position) {
        if(mPager==null){
            return;
        }
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (null != currentView) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFgAdRefresh(position);
        }
    }


    @Override
    protected boolean isStartTimer() {
        return isResume;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu , MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The countdown item and its progress bar start hidden until a view reports its timer
        // state.
        inflater.inflate(R.menu.menu_refresh_auto_refresh, menu);
        menuItem = menu.findItem(R.id.statusTextview);
        progressBar = (ProgressBar) menuItem.getActionView().findViewById(R.id.progress_custom);
        progressBar.setVisibility(View.GONE);
        menuItem.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On recreation, the cached view is detached from its old parent and reused, so tabs,
        // pager and listeners are not rebuilt.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout= (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext,mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            // set title
            initTabItems();
            preparePager();

        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // menuItem and progressBar are fetched again because the menu may have been rebuilt since
        // onCreateOptionsMenu.
        menuItem = menu.findItem(R.id.statusTextview);
        menuItem.setVisible(showTimer&&ETMarketApplication.isMarketLive);
        progressBar = (ProgressBar) menuItem.getActionView().findViewById(R.id.progress_custom);
        if(showTimer && mPager!=null && ETMarketApplication.isMarketLive){
            int timeInterval = (((ETMarketApplication) (mContext.getApplicationContext())).getRefeshRateInSeconds());
            // initProgressTimer indexes the section items, so it runs only when they exist.
            if (mPager != null && mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                initProgressTimer();
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A manual refresh reaches only the selected page.
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view != null && ((view instanceof BaseViewNew))) {
            ((BaseViewNew)view).onManualRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onScreenerRefresh() {
        refreshScreenerView();
    }

    @Override
    public void onStartTimer(boolean showTimer, String tileItemName) {
        this.showTimer = showTimer;
        menuItem.setVisible(showTimer);
        if(showTimer && progressBar!=null){
            String itemName = null;
            if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                itemName = mParentSectionItem.getSectionItems().get(mPagerPosition).getDefaultName();
            }
            if (!TextUtils.isEmpty(tileItemName) && !TextUtils.isEmpty(itemName) && itemName.equalsIgnoreCase(tileItemName))
            if (ETMarketApplication.isMarketLive) {
                int timeInterval = (((ETMarketApplication) (mContext.getApplicationContext())).getRefeshRateInSeconds());
                initProgress(progressBar, timeInterval, timeInterval);
            }
        }
        // The screener tab never shows the refresh timer
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if(view!=null && view instanceof StockScreenerView){
            menuItem.setVisible(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        return true;
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // Tags navigation as MOVERS after the base class has filled in the rest.
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.MOVERS);
    }

    @Override
    protected boolean isRefreshAdFromOnResume(){
        return false;
    }
}
