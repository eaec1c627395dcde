/*
 * Builds a tabbed commodities screen with one tab per child section of the parent section item.
 * Each tab's page is built on demand from that child's template string. The root view is inflated
 * once and reused on later onCreateView calls. preparePager registers the title and page-building
 * callbacks, then a posted runnable selects childPosition and binds the TabLayout to the pager.
 * Page selection stores mPagerPosition, which onRefresh uses to find the page to refresh.
 * updateView and updateViewAdRefresh send the previous page, held in currentView and
 * currentPosition, to the background and bring the new page to the foreground.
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
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CommodityCategoryView;
import com.et.market.views.CommodityOverView;
import com.et.market.views.CommodityPremiumDiscountView;
import com.et.market.views.CommoditySpotGainerLoserView;
import com.et.market.views.CommodityWatchView;
import com.et.market.views.NewsListView;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

public class CommodityFragmentNew extends BaseFragmentETMarket {
    private int currentPosition;
    private BaseViewNew currentView;
    private TabLayout mTabLayout;
    private String[] tabItems;
    private CustomViewPager mPager;
    /**
     * Index of the selected page. It is written in onPageSelected and read by onRefresh and by the
     * first onPageScrolled callback.
     */
    private int mPagerPosition = 0;//default first currentTab position
    private MenuItem refreshMenuItem;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating only while mView is null keeps the pager and its pages across view
        // re-creation. A reused view is first detached from its old parent, because Android
        // refuses to add a view that already has a parent.
        if ((mView) == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) (mView.findViewById(R.id.tabs));
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext,mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            // initTabItems must run before preparePager, because setAdapterParams takes the page
            // count from tabItems.length. If the parent section has no children, tabItems stays
            // null.
            initTabItems();
            preparePager();
        } else {
            if (null != mView.getParent())
                ((ViewGroup) mView.getParent()).removeView(mView);
        }

        // Needed so that onCreateOptionsMenu is called and the refresh item is added.
        setHasOptionsMenu(true);

        return mView;
    }

    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }

    /**
     * initialize the tab items
     */
    private void initTabItems() {
        // Titles are stored at the same index as their section items, so position i in the title
        // and page callbacks refers to the same child section.
        if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
            tabItems = new String[mParentSectionItem.getSectionItems().size()];
            for (int i = 0; i < mParentSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mParentSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    @Override
    protected void initUIFirstTime() {
    }

    private void initAppIndexing() {
        if (mSectionItem != null) {
            String mAi = mSectionItem.getAi();
            String mWebUrl = mSectionItem.getWebUrl();
            if (!TextUtils.isEmpty(mAi) && !TextUtils.isEmpty(mWebUrl)) {
                endAppIndexing();
                appIndexTitle = mSectionItem.getDefaultName();
                appUri = Uri.parse(mAi);
                webUri = Uri.parse(TextUtils.isEmpty(mWebUrl) ? "" : mWebUrl);
                startAppIndexing();
            }
        }
    }

    /*************** Manual Refresh Start *******************/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh, menu);
        // The reference to the refresh item is kept so that setRefreshActionButtonState can swap
        // its action view later.
        refreshMenuItem = menu.findItem(R.id.action_refresh);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the selected page is refreshed, looked up by its tag mPagerPosition. If that page
        // has not been created, or is not a BaseViewNew, nothing is refreshed.
        View pagerCurentPosItemView = mPager.findViewWithTagFromPager(mPagerPosition);
        if(pagerCurentPosItemView != null && pagerCurentPosItemView instanceof BaseViewNew) {
            BaseViewNew commodityOverView = (BaseViewNew) pagerCurentPosItemView;
            commodityOverView.onManualRefresh();
        }
    }

    private void setRefreshActionButtonState(final boolean refreshing) {
        if (refreshMenuItem != null) {
            if (refreshing) {
                refreshMenuItem.setActionView(R.layout.actionbar_inderminate_progressbar);
            } else {
                refreshMenuItem.setActionView(null);
            }
        }
    }
    /*************** Manual Refresh End *******************/


    /*
      * Prepare the Screen's standard ViewPager
      */
    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();

        // Posting defers the work to the UI thread queue, so it runs after onCreateView has
        // returned and the pager already has its adapter.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(childPosition);
                // ViewPager does not fire onPageSelected when it is set to the page it is already
                // on, which is 0 at start. The ad and analytics work for the first tab is
                // therefore done here.
                if(childPosition == 0) {
                    inflateAdView(mSectionItem);
                    if(mNavigationControl!=null && !TextUtils.isEmpty(mNavigationControl.getParentSection()))
                        setGAandScreenName(mNavigationControl.getParentSection());
                }
                // setupWithViewPager rebuilds the tabs from the pager's titles, which come from
                // the title listener, so fonts are applied again to the new tabs.
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext,mTabLayout);
            }
        });
    }

    /*
          * Set Title change listeners on pageviewer
          */
    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                // position indexes tabItems, which runs parallel to the parent's section items.
                return tabItems[position];
            }
        });
    }


    /*
      * set page change listeners
      */
    private void setOnPageChangeListener() {
        // The page count is the number of tab titles, and the callback builds each page when the
        // pager first asks for it.
        mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup container) {
                LinearLayout mView = null;

                if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                    // This local mSectionItem hides the fragment field of the same name, so the
                    // fragment's own item is reached through CommodityFragmentNew.this.
                    SectionItem mSectionItem = mParentSectionItem.getSectionItems().get(position);
                    String itemViewType = mSectionItem.getTemplate();
                    // Missing ads are filled into the shared child SectionItem itself. The story
                    // ad comes from the parent and the header ad from the fragment's own section,
                    // so later reads see the filled values.
                    if (TextUtils.isEmpty(mSectionItem.getStoryAd())) {
                        mSectionItem.setStoryAd(mParentSectionItem.getStoryAd());
                    }
                    if (TextUtils.isEmpty(mSectionItem.getHeaderAd())) {
                        mSectionItem.setHeaderAd(CommodityFragmentNew.this.mSectionItem.getHeaderAd());
                    }
                    // Templates are matched without regard to case, so "commoditieswatch" yields a
                    // CommodityWatchView. Any template not listed yields a BlankItemView.
                    if ("CommoditiesOverview".equalsIgnoreCase(itemViewType)) {
                        CommodityOverView commodityOverView = new CommodityOverView(mContext);
                        commodityOverView.setSectionItem(mSectionItem);
                        commodityOverView.initView();
                        mView = commodityOverView;
                    }
                    else  if ("CommoditiesCategory".equalsIgnoreCase(itemViewType)) {
                        CommodityCategoryView commodityOverView = new CommodityCategoryView(mContext);
                        commodityOverView.setSectionItem(mSectionItem);
                        commodityOverView.initView();
                        mView = commodityOverView;
                    }
                    else  if ("CommoditiesWatch".equalsIgnoreCase(itemViewType)) {
                        CommodityWatchView commodityOverView = new CommodityWatchView(mContext);
                        commodityOverView.setSectionItem(mSectionItem);
                        commodityOverView.initView();
                        mView = commodityOverView;
                    }
                    else if ("CommoditiesSpotWatch".equalsIgnoreCase(itemViewType)) {
                        CommoditySpotGainerLoserView commodityOverView = new CommoditySpotGainerLoserView(mContext);
                        commodityOverView.setSectionItem(mSectionItem);
                        commodityOverView.initView();
                        mView = commodityOverView;
                    }
                    else  if ("PremiumDiscount".equalsIgnoreCase(itemViewType)) {
                        CommodityPremiumDiscountView commodityOverView = new CommodityPremiumDiscountView(mContext);
                        commodityOverView.setSectionItem(mSectionItem);
                        commodityOverView.initView();
                        mView = commodityOverView;
                    }

                    else if ("News".equalsIgnoreCase(itemViewType)) {
                        NewsListView newsListView = new NewsListView(mContext, mSectionItem, NewsItemListModel.class);
                        newsListView.initView();
                        mView = newsListView;
                    } else {
                        BlankItemView blankItemView = new BlankItemView(mContext);
                        mView = blankItemView;
                    }
                    ((BaseViewNew) mView).setNavigationControl(mNavigationControl);
                }

                // Returns null when the parent section has no children.
                return mView;
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Only the first onPageScrolled call acts, and every later scroll callback returns at
            // once.
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(!first)
                    return;

                // A rest report on page 0, with both offsets 0, brings page 0 to the foreground
                // without an ad refresh. Otherwise an ad refresh happens only if the reported page
                // is the selected one. For example, if the screen opens on tab 2, onPageSelected
                // sets mPagerPosition to 2, and a first scroll report for position 2 calls
                // updateViewAdRefresh(2).
                if (position== 0&& positionOffset==0 && positionOffsetPixels==0)
                    updateView(position);
                else {

                    if(mPagerPosition == position)
                        updateViewAdRefresh(position);
                }
                first = false;

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first, since onRefresh and onPageScrolled compare against it.
                mPagerPosition = position;

                if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                    SectionItem mSectionITem = mParentSectionItem.getSectionItems().get(position);
                    // The child falls back to the parent's footer ad, which is written into the
                    // child item so the fallback persists.
                    if(TextUtils.isEmpty(mSectionITem.getFooterAd()))
                    {
                        mSectionITem.setFooterAd(mParentSectionItem.getFooterAd());
                    }

                    inflateAdView(mSectionITem);
                    // The page may not be instantiated yet. setGAValues ignores views that are not
                    // a BaseViewNew, and updateViewAdRefresh checks for null.
                    View pagerItemView = mPager.findViewWithTagFromPager(position);
                    setGAValues(pagerItemView, mSectionITem);
                    updateViewAdRefresh(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });
    }

    /**
     * The screen name is set only when the section has a GA value. The same value is then stored
     * as the page navigation control's parent section.
     */
    private void setGAValues(View view, SectionItem mSectionITem) {
        if(!TextUtils.isEmpty(mSectionITem.getGA())) {
            setGAandScreenName(mSectionITem.getGA());
            if(view instanceof BaseViewNew) {
                NavigationControl navigationControl=((BaseViewNew)view).getNavigationControl();
                if(navigationControl!=null)
                    navigationControl.setParentSection(mSectionITem.getGA());
            }
        }
    }

    /*
     * Update the view
     */
    private void updateView(int currentTab) {
        // The pager may not exist yet if this is called before onCreateView.
        if(mPager==null)
            return;

        View pagerItemView = mPager.findViewWithTagFromPager(currentTab);
        if ((pagerItemView != null) && (pagerItemView instanceof BaseViewNew)) {

            // The previous page is sent to the background with its own stored position before
            // currentView is replaced.
            if (currentView != null)
                (currentView).gotoBg(currentPosition);

            //set the current itemview to the newly opened one
            currentView = (BaseViewNew) pagerItemView;
            this.currentPosition = currentTab;

            (currentView).gotoFg(currentTab);
        }
    }

    /*
    * Update the view
    */
    private void updateViewAdRefresh(int currentTab) {
        // Same switch as updateView, except that the new page is brought forward through
        // gotoFgAdRefresh.
        if(mPager==null)
            return;

        View pagerItemView = mPager.findViewWithTagFromPager(currentTab);
        if ((pagerItemView != null) && (pagerItemView instanceof BaseViewNew)) {

            if (currentView != null)
                (currentView).gotoBg(currentPosition);

            //set the current itemview to the newly opened one
            currentView = (BaseViewNew) pagerItemView;
            this.currentPosition = currentTab;

            (currentView).gotoFgAdRefresh(currentTab);
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // The commodity business type is set on the navigation control after the base class has
        // updated it.
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.COMMODITY);
        if (mSectionItem != null) {
            mNavigationControl.setPersonlisedParentSection(mSectionItem.getPersonlisedSection());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
