/*
 * Builds a tabbed screen where each sub-section of the current section item becomes one page of a
 * custom view pager, with tab titles taken from the sub-section names. initView inflates the
 * layout once, and populateView then reads the tab names and wires the adapter, title and
 * page-change listeners. After layout, it links the tab layout to the pager. Pages are created in
 * an adapter callback by template: a mutual fund view, a news list, or a blank view. Page
 * selection moves the foreground and background state between child views and triggers ads and
 * tracking, and mPagerPosition, currentView/currentPosition and mRestoredPosition carry that state
 * across callbacks.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

public class MutualFundTabbedViewNew extends BaseViewNew {
    private int mLayoutId = R.layout.layout_mover_view;
    private View mView;
    private String[] tabItems;
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    /**
     * Child view last brought to the foreground and its page index, kept so the previous one can
     * be sent to the background before the next takes over.
     */
    private BaseViewNew currentView;
    private int currentPosition;
    /**
     * Last page reported by onPageSelected; gotoFgAdRefresh and onAttachedToWindow read it.
     */
    private int mPagerPosition = 0;
    /**
     * Nonzero only after the view reattached while a page other than the first was selected; zero
     * means nothing to restore, so page 0 is never restored.
     */
    private int mRestoredPosition = 0;
    /**
     * Passed to each mutual fund page only when both are non-empty, and only to pages created
     * after they are set.
     */
    private String selectedPrimaryObjective, selectedSecondaryObjective;

    public MutualFundTabbedViewNew(Context context) {
        super(context);
    }


    /**
     * Copies sub-section names in list order; with no sub-items tabItems keeps its prior value,
     * null at first, which gives zero pages.
     */
    private void initTabItems() {
        if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
            tabItems = new String[mSectionItem.getSectionItems().size()];
            for (int i = 0; i < mSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    /**
     * Needs mView already inflated; initTabItems must run before preparePager because the
     * adapter's page count reads tabItems.
     */
    private void populateView() {

        mPager = mView.findViewById(R.id.pager_movers);
        mTabLayout = mView.findViewById(R.id.tab_movers);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        initTabItems();
        preparePager();
    }


    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        // Posting defers selecting page 0 and linking the tabs until the tab layout has run; the
        // tab titles come from the title listener registered just above.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(0);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext,mTabLayout);
            }
        });
    }

    private void setOnPageChangeListener() {
        // The page count comes from tabItems, which stays null when the section has no sub-items;
        // the pager then gets no pages.
        mPager.setAdapterParams( tabItems == null ? 0 : tabItems.length,new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int i, ViewGroup parent) {
                // The page index i indexes the sub-section list directly; it returns null when the
                // parent has no sub-items.
                View view = null;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
                    SectionItem sectionItem = mSectionItem.getSectionItems().get(i);
                    String template = sectionItem.getTemplate();
                    // Empty header and story ad values fall back to the parent's values; this
                    // writes into the shared SectionItem, so later calls see the copied values.
                    if (TextUtils.isEmpty(sectionItem.getHeaderAd())) {
                        sectionItem.setHeaderAd(mSectionItem.getHeaderAd());
                    }
                    if (TextUtils.isEmpty(sectionItem.getStoryAd())) {
                        sectionItem.setStoryAd(mSectionItem.getStoryAd());
                    }
                    if ("MutualFunds".equalsIgnoreCase(template) || "TopPerformingMF".equalsIgnoreCase(template)) {
                        MutualFundView mutualFundView = new MutualFundView(mContext);
                        mutualFundView.setSectionItem(sectionItem);
                        // Objectives must be applied before initView so the page is built with
                        // them.
                        if (!TextUtils.isEmpty(selectedPrimaryObjective) && !TextUtils.isEmpty(selectedSecondaryObjective)) {
                            mutualFundView.setPrimaryAndSecondaryIfSelected(selectedPrimaryObjective, selectedSecondaryObjective, true);
                        }
                        mutualFundView.setNavigationControl(mNavigationControl);
                        mutualFundView.initView();
                        view = mutualFundView;
                    } else if ("News".equalsIgnoreCase(template)) {
                        NewsListView listView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                        view = listView;
                        listView.setNavigationControl(mNavigationControl);
                        listView.initView();
                    } else {
                        BlankItemView blankItemView = new BlankItemView(mContext);
                        view = blankItemView;
                    }
                }
                return view;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only the first onPageScrolled call is examined; if it reports page 0 with no offset,
            // page 0 is brought forward through updateView, which uses the plain foreground call
            // rather than the ad refresh.
            boolean first = true;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (!first) {
                    return;
                }
                if (i == 0 && v == 0 && i1 == 0) {
                    updateView(i);
                }
                first = false;
            }

            @Override
            public void onPageSelected(int i) {
                // Records the position, fills an empty footer ad from the parent, shows the ad and
                // tracks the page. It then hands navigation control to the page view, which may
                // have been built earlier, and foregrounds it with an ad refresh.
                mPagerPosition = i;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
                    SectionItem sectionItem = mSectionItem.getSectionItems().get(i);
                    if (TextUtils.isEmpty(sectionItem.getFooterAd())) {
                        sectionItem.setFooterAd(mSectionItem.getFooterAd());
                    }
                    inflateAdView(sectionItem);
                    setGA(sectionItem);
                    View view = mPager.findViewWithTagFromPager(i);
                    if (view instanceof BaseViewNew) {
                        ((BaseViewNew) view).setNavigationControl(mNavigationControl);
                    }
                    updateViewAdRefresh(i);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                // Titles index tabItems by position, in the same order as the sub-sections.
                return tabItems[position];
            }
        });
    }


    /**
     * Same as updateViewAdRefresh except for the final foreground call. The old view is
     * backgrounded first, and the new one is foregrounded only while this container is in the
     * foreground. Nothing changes when no BaseViewNew is tagged for i.
     */
    private void updateView(int i) {
        if (mPager == null) {
            return;
        }
        View view = mPager.findViewWithTagFromPager(i);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = i;
            if (isViewForeGround()) {
                currentView.gotoFg(currentPosition);
            }
        }
    }

    private void updateViewAdRefresh(int i) {
        if (mPager == null) {
            return;
        }
        View view = mPager.findViewWithTagFromPager(i);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) view;
            currentPosition = i;
            if (isViewForeGround()) {
                currentView.gotoFgAdRefresh(currentPosition);
            }
        }
    }

    /**
     * Example: reattaching with page 2 selected sets mRestoredPosition to 2. restorePager then
     * selects page 2, onPageSelected sets mPagerPosition to 2, and this method clears the marker
     * and returns without tracking.
     */
    private void setGA(SectionItem sectionItem) {
        // Skip tracking once when the pager lands back on the restored page
        if (mRestoredPosition != 0 && mRestoredPosition == mPagerPosition) {
            mRestoredPosition = 0;
            return;
        }
        if (isViewForeGround()) {
            setGASectionItem(sectionItem);
        }
    }

    @Override
    public int getChildSelectedPagerPosition() {
        return currentPosition;
    }

    @Override
    public void gotoBg(int pagerPosition) {
        // Backgrounds every attached pager child, passing the child index rather than its page
        // position. It then calls setBottomNavigationView(false) on the host when it is a
        // BaseActivity.
        super.gotoBg(pagerPosition);
        if (mPager == null) {
            return;
        }
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View view1 = mPager.getChildAt(i);
            if (view1 instanceof BaseViewNew) {
                ((BaseViewNew) view1).gotoBg(i);
            }

        }
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setBottomNavigationView(false);
        }
    }

    @Override
    public void gotoFgAdRefresh(int pagerPosition) {
        super.gotoFgAdRefresh(pagerPosition);
        if (mPager == null) {
            return;
        }
        // The selected view is looked up by mPagerPosition, not by the pagerPosition argument.
        View selectedView = mPager.findViewWithTagFromPager(mPagerPosition);
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View view1 = mPager.getChildAt(i);
            if (view1 instanceof BaseViewNew) {
                // Only the child showing the last selected page gets the ad refresh;
                // all others are sent to the background.
                if (view1 == selectedView) {
                    ((BaseViewNew) view1).gotoFgAdRefresh(mPagerPosition);
                } else {
                    ((BaseViewNew) view1).gotoBg(i);
                }
            }

        }
    }

    /**
     * Inflates only on the first call; populateView runs on every call.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(mLayoutId, this);
        }
        populateView();

    }

    @Override
    public boolean isChildViewPagerAvailable() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPagerPosition != 0 && isViewForeGround()) {
            mRestoredPosition = mPagerPosition;
        }
    }

    /**
     * Does nothing when no position was recorded; the selection it causes reaches onPageSelected,
     * where setGA skips tracking once.
     */
    public void restorePager() {
        if (mRestoredPosition != 0) {
            mPager.setCurrentItem(mRestoredPosition);
        }
    }

    /**
     * Only stores the values; pages already created keep their previous setting.
     */
    public void setPrimaryAndSecondaryObjective(String selectedPrimaryObjective, String selectedSecondaryObjective) {
        this.selectedPrimaryObjective = selectedPrimaryObjective;
        this.selectedSecondaryObjective = selectedSecondaryObjective;
    }
}
