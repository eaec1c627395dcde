/*
 * Shows a commodity section's child sections as pages under a scrollable tab strip. initView
 * inflates the layout once, and populateView finds the pager and tabs, builds titles from the
 * child section names and wires the pager. A page factory chooses a view class from each child's
 * template id and passes the parent's story and header ads down when the child has none. On a page
 * change the footer ad is filled in, the ad view inflated and tracking sent. The old page view is
 * then sent to the background and the new one brought forward. currentView and currentPosition
 * hold the last page brought forward, and gotoBg and gotoFgAdRefresh pass lifecycle changes on to
 * the child page views.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

/**
 * Description: holds section view under tabs
 */

public class CommodityTabbedViewNew extends BaseViewNew {

    /**
     * Layout inflated once by initView; it must contain the pager and tab views looked up in
     * populateView.
     */
    private int mLayoutId = R.layout.layout_indices_view;
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    /**
     * Tab titles indexed like the child sections; also sets the page count.
     */
    private String[] tabItems;
    /**
     * The page selected when the posted pager setup runs; set through setCurrPosition before
     * initView.
     */
    private int currPosition = 0;
    /**
     * The last page reported by onPageSelected; used to restore the page after re-attach and to
     * pick the page brought forward in gotoFgAdRefresh.
     */
    private int mPagerPosition = 0;
    private View mView;

    public CommodityTabbedViewNew(Context mContext) {
        super(mContext);
    }

    /* create a string[] for section name under tab */
    private void initTabItems() {
        // With no child sections tabItems stays null, and the pager is then given no pages.
        if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
            // One title per child section, taken from each child's name, in the same order the
            // page factory reads them.
            tabItems = new String[mSectionItem.getSectionItems().size()];
            for (int i = 0; i < mSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mSectionItem.getSectionItems().get(i).getName();
            }

        }
    }

    /* find pager and tab */
    private void populateView() {
        mPager = (CustomViewPager) mView.findViewById(R.id.pager_indices);
        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_indices);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets tabs keep their width when there are too many to fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        initTabItems();
        preparePager();
    }

    /* set title from string[] to tabs set OnPageChangeListener, add commodityview to CustomViewPager */
    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        // Runs later on the UI thread after the listeners are in place: it selects currPosition,
        // binds the tabs to the pager, whose title listener supplies tabItems, and then applies
        // fonts to the tabs.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(currPosition);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
        }
        });
    }

    /**
     * Page index of currentView, reported by getChildSelectedPagerPosition; it can lag
     * mPagerPosition when the selected page is not a BaseViewNew.
     */
    private int currentPosition;
    /**
     * The page view last brought forward, so the next page switch can send it to the background.
     */
    private BaseViewNew currentView;


    @Override
    public int getChildSelectedPagerPosition() {
        return currentPosition;
    }

    @Override
    public boolean isChildViewPagerAvailable() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        // When re-attached in the foreground on a page other than the first, that page is
        // remembered. Example: mPagerPosition 2 sets mRestoredPosition to 2; restorePager then
        // selects page 2, and setGA skips tracking for that reselection.
        super.onAttachedToWindow();
        if (mPagerPosition != 0 && isViewForeGround()) {
            mRestoredPosition = mPagerPosition;
        }
    }

    /* implement OnPageChangeListener and getView() from CustomViewPager*/

    private void setOnPageChangeListener() {
        // Page count is the number of titles, or 0 when there are no child sections.
        mPager.setAdapterParams(tabItems != null ? tabItems.length : 0, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int mPagerPosition, ViewGroup mContainer) {
                // Stays null when there are no child sections.
                LinearLayout mView = null;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
                    // The local shadows the field; the parent section is reached through
                    // CommodityTabbedViewNew.this.
                    SectionItem mSectionItem = CommodityTabbedViewNew.this.mSectionItem.getSectionItems().get(mPagerPosition);
                    String templateId = mSectionItem.getTemplate();
                    // Fills the child's empty story ad and header ad from the parent by changing
                    // the child section item itself, so the values stay on it.
                    if (TextUtils.isEmpty(mSectionItem.getStoryAd())) {
                        mSectionItem.setStoryAd(CommodityTabbedViewNew.this.mSectionItem.getStoryAd());
                    }

                    if (TextUtils.isEmpty(mSectionItem.getHeaderAd())) {
                        mSectionItem.setHeaderAd(CommodityTabbedViewNew.this.mSectionItem.getHeaderAd());
                    }

                    // Template ids are compared ignoring case; an id that matches none of the
                    // branches gets a BlankItemView.
                    if ("CommoditiesOverview".equalsIgnoreCase(templateId)) {

                        CommodityOverView commodityOverView = new CommodityOverView(mContext);
                        mView = commodityOverView;
                        commodityOverView.setSectionItem(mSectionItem);
                        commodityOverView.setNavigationControl(mNavigationControl);
                        commodityOverView.initView();
                    } else if ("CommoditiesCategory".equalsIgnoreCase(templateId)) {
                        CommodityCategoryView commodityCategoryView = new CommodityCategoryView(mContext);
                        mView = commodityCategoryView;
                        commodityCategoryView.setSectionItem(mSectionItem);
                        commodityCategoryView.setNavigationControl(mNavigationControl);
                        commodityCategoryView.initView();
                       } else if ("CommoditiesWatch".equalsIgnoreCase(templateId)) {
                        CommodityWatchView commodityWatchView  = new CommodityWatchView(mContext);
                        mView = commodityWatchView;
                        commodityWatchView.setSectionItem(mSectionItem);
                        commodityWatchView.setNavigationControl(mNavigationControl);
                        commodityWatchView.initView();
                    }
                    else if ("CommoditiesSpotWatch".equalsIgnoreCase(templateId)) {
                        CommoditySpotGainerLoserView commoditySpotGainerLoserView = new CommoditySpotGainerLoserView(mContext);
                        mView = commoditySpotGainerLoserView;
                        commoditySpotGainerLoserView.setSectionItem(mSectionItem);
                        commoditySpotGainerLoserView.setNavigationControl(mNavigationControl);
                        commoditySpotGainerLoserView.initView();
                    }else if ("PremiumDiscount".equalsIgnoreCase(templateId)) {
                        CommodityPremiumDiscountView commodityPremiumDiscountView = new CommodityPremiumDiscountView(mContext);
                        mView = commodityPremiumDiscountView;
                        commodityPremiumDiscountView.setSectionItem(mSectionItem);
                        commodityPremiumDiscountView.setNavigationControl(mNavigationControl);
                        commodityPremiumDiscountView.initView();
                      }else if ("News".equalsIgnoreCase(templateId)) {
                        // This page takes its section through its constructor instead of
                        // setSectionItem.
                        NewsListView listView = new NewsListView(mContext, mSectionItem, NewsItemListModel.class);
                        mView = listView;
                        listView.setNavigationControl(mNavigationControl);
                        listView.initView();
                    } else {
                        BlankItemView baseView = new BlankItemView(mContext);
                        mView = baseView;
                    }
                }
                return mView;
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only the first scroll callback is checked: if the pager rests on page 0 with no
            // offset, page 0 is brought forward without waiting for a page selection.
            boolean _ignoreFirstCallback = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (_ignoreFirstCallback) {
                    _ignoreFirstCallback = false;
                    int localPosition = position;
                    if (localPosition == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                        updateView(localPosition);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before the lookups below, so setGA and later gotoFgAdRefresh calls see
                // the new page.
                mPagerPosition = position;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
                    SectionItem mSectionItem = CommodityTabbedViewNew.this.mSectionItem.getSectionItems().get(position);

                    // The footer ad falls back to the parent's before the ad view is inflated for
                    // this child.
                    if (TextUtils.isEmpty(mSectionItem.getFooterAd())) {
                        mSectionItem.setFooterAd(CommodityTabbedViewNew.this.mSectionItem.getFooterAd());
                    }
                    CommodityTabbedViewNew.this.inflateAdView(mSectionItem);
                    setGA(mSectionItem);
                    // The page view is found by its tag and given the navigation control again.
                    View view = mPager.findViewWithTagFromPager(position);
                    if (view instanceof BaseViewNew) {
                        ((BaseViewNew) view).setNavigationControl(mNavigationControl);
                    }
                    // Sends the old page to the background and brings this one forward with an ad
                    // refresh.
                    updateViewAdRefresh(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /* track the selected section, skipping the position being restored */
    private void setGA(SectionItem sectionItem) {
        // The first selection of a restored page only clears mRestoredPosition and sends no
        // tracking; later selections are tracked again.
        if (mRestoredPosition != 0) {
            if (mRestoredPosition == mPagerPosition) {
                mRestoredPosition = 0;
                return;
            }
        }
        // Tracking is sent only while this view is in the foreground.
        if (isViewForeGround()) {
            setGASectionItem(sectionItem);
        }
    }
    /* get titles from string[] for the different tabs */
    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                // Position stays in range because the page count equals tabItems.length.
                return tabItems[position];
            }
        });


    }
    /* resume view on new position */
    private void updateView(int position) {

        // mPager stays null until populateView runs.
        if(mPager == null){
            return;
        }

        // Only BaseViewNew pages take part. The previous page is sent back at its own position
        // before the new one is recorded. Example: going from page 0 to page 1 calls gotoBg(0) on
        // page 0 and then gotoFg(1) on page 1.
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if(currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            // The new page is recorded even in the background, but only brought forward when this
            // view is in the foreground.
            if (isViewForeGround()) {
                currentView.gotoFg(currentPosition);
            }
        }
    }

    /* refresh top ad and resume view */
    private void updateViewAdRefresh(int position) {

        if(mPager == null){
            return;
        }

        // Same switch as updateView, except the new page is brought forward with gotoFgAdRefresh.
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if(currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = position;
            if (isViewForeGround()) {
                currentView.gotoFgAdRefresh(currentPosition);
            }
        }
    }

    /* send to background */
    @Override
    public void gotoBg(int position) {
        // Passes the background state to every pager child that is a BaseViewNew, handing each its
        // child index.
        super.gotoBg(position);
        if(mPager == null){
            return;
        }
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            if (child instanceof BaseViewNew) {
                ((BaseViewNew) child).gotoBg(i);
            }
        }
    }

    /* send to foreground and reset all commodityviews */
    @Override
    public void gotoFgAdRefresh(int position) {
        super.gotoFgAdRefresh(position);
        if(mPager == null){
            return;
        }
        // The selected page is found by its tag using mPagerPosition, the last page onPageSelected
        // reported.
        View selectedView = mPager.findViewWithTagFromPager(mPagerPosition);
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            if (child instanceof BaseViewNew) {
                // Only the child showing the selected page is brought forward; all others are
                // sent to the background.
                if (child == selectedView) {
                    ((BaseViewNew) child).gotoFgAdRefresh(mPagerPosition);
                } else {
                    ((BaseViewNew) child).gotoBg(i);
                }
            }
        }
    }

    /**
     * The layout is inflated only once, but each call looks up the pager again and rewires it.
     */
    public void initView(){
        if(mView == null){
            mView = getNewView(mLayoutId, this);
        }
        populateView();
    }



    /**
     * 0 means nothing to restore; set in onAttachedToWindow and cleared by setGA once the restored
     * page is selected.
     */
    private int mRestoredPosition = 0;

    public void restorePager() {
        // Page 0 is never restored this way, because 0 stands for nothing to restore; the pager
        // must already exist.
        if (mRestoredPosition != 0) {
            mPager.setCurrentItem(mRestoredPosition);
        }
    }

    /**
     * Read only when the posted pager setup runs, so it has to be set before initView to take
     * effect.
     */
    public void setCurrPosition(int position) {
        this.currPosition = position;
    }


}
