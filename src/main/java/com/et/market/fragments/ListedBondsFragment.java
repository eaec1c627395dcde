/*
 * Shows a tabbed pager built from the child section items of the parent section, where each
 * child's template picks a bonds view, a news list view or a blank view. onCreateView builds the
 * layout once, fills the tab titles, then wires the pager's title and view callbacks before
 * posting the tab setup, so tabItems must be filled before preparePager runs. Selecting a page
 * fills in missing ads from the parent, shows the ad, sets analytics names and moves the
 * foreground view. currentView and currentPosition record which child last got gotoFg, so that
 * child can be sent to the background first.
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

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.BondsView;
import com.et.market.views.NewsListView;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

public class ListedBondsFragment extends BaseFragmentETMarket {
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    /**
     * Tab titles, one per child section in list order; stays null when the parent has no children,
     * and then no adapter or page listener is installed.
     */
    private String[] tabItems;
    /**
     * Last selected page index, written in onPageSelected and read by onRefresh to find the page
     * to refresh.
     */
    private int mPagerPosition = 0;
    /**
     * Index of the page held in currentView, passed back to gotoBg when another page takes the
     * foreground.
     */
    private int currentPosition;
    private BaseViewNew currentView;

    /**
     * With a null parent, null child list or empty list, tabItems is left untouched.
     */
    private void initTabItems() {
        if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
            tabItems = new String[mParentSectionItem.getSectionItems().size()];
            for (int i = 0; i < mParentSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mParentSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();

        // Page selection and tab linking run later on the UI thread through the tab layout's queue
        // rather than inside onCreateView.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(childPosition);
                // A ViewPager already on page 0 does not fire onPageSelected for
                // setCurrentItem(0), so the first tab's ad and screen name (parent section plus
                // "/nse") are set here directly.
                if (childPosition == 0) {
                    inflateAdView(mSectionItem);
                    if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                        setGAandScreenName(mNavigationControl.getParentSection() + "/" + "nse");
                    }
                }
                // Tab labels come from the pager's titles, which the title listener serves from
                // tabItems.
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });

    }

    /**
     * Does nothing when the GA value is empty; a BondsView takes the value itself, any other view
     * has it set as the fragment's screen name, and any BaseViewNew also gets it as its navigation
     * control's parent section.
     */
    private void setGAValues(View v, SectionItem item) {
        if (!TextUtils.isEmpty(item.getGA())) {
            if (v instanceof BondsView) {
                ((BondsView) v).setGAValues(item.getGA());
            } else {
                setGAandScreenName(item.getGA());
            }
            if (v instanceof BaseViewNew) {
                NavigationControl nc = ((BaseViewNew) v).getNavigationControl();
                if (nc != null) {
                    nc.setParentSection(item.getGA());
                }
            }
        }
    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                // Page title is the child section name at the same index.
                return tabItems[position];
            }
        });
    }

    private void setOnPageChangeListener() {
        if (tabItems != null && tabItems.length > 0) {
            // The page count equals the number of tabs; each page's view is built on demand by the
            // callback below.
            mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
                @Override
                public View onGetViewCalled(int index, ViewGroup parent) {
                    LinearLayout view = null;
                    if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                        SectionItem sectionItem = mParentSectionItem.getSectionItems().get(index);
                        String template = sectionItem.getTemplate();
                        // Children without their own header or story ad inherit the parent's, and
                        // this writes into the shared SectionItem, so later reads see the
                        // inherited value.
                        if (TextUtils.isEmpty(sectionItem.getHeaderAd())) {
                            sectionItem.setHeaderAd(mParentSectionItem.getHeaderAd());
                        }
                        if (TextUtils.isEmpty(sectionItem.getStoryAd())) {
                            sectionItem.setStoryAd(mParentSectionItem.getStoryAd());
                        }
                        // Template matching ignores case: "listedbonds" gives a BondsView, "NEWS"
                        // a NewsListView, anything else a blank view.
                        if ("ListedBonds".equalsIgnoreCase(template)) {
                            BondsView cmView = new BondsView(mContext);
                            cmView.setSectionItem(mParentSectionItem.getSectionItems().get(index));
                            cmView.setNavigationControl(mNavigationControl);
                            cmView.initView();
                            view = cmView;
                        } else if ("News".equalsIgnoreCase(template)) {
                            NewsListView listView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                            listView.setNavigationControl(mNavigationControl);
                            listView.initView();
                            view = listView;
                        } else {
                            BlankItemView itemView = new BlankItemView(mContext);
                            view = itemView;
                        }
                    }
                    // Stays null when the parent has no children.
                    return view;
                }
            });

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Only the first scroll callback is examined: if it reports page 0 fully at rest,
                // that page is brought to the foreground, since the initial page gets no
                // onPageSelected.
                boolean first = true;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (!first)
                        return;

                    if (position == 0 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                        updateView(position);
                    }
                    first = false;
                }

                @Override
                public void onPageSelected(int position) {
                    mPagerPosition = position;
                    if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
                        SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);
                        // Footer ad is inherited from the parent the same way as header and story
                        // ads.
                        if (TextUtils.isEmpty(sectionItem.getFooterAd())) {
                            sectionItem.setFooterAd(mParentSectionItem.getFooterAd());
                        }
                        inflateAdView(sectionItem);
                        // The page view is found by position so its analytics values and
                        // foreground state can be set.
                        View v = mPager.findViewWithTagFromPager(position);
                        setGAValues(v, sectionItem);
                        //For Handling Ad refresh.
                        updateViewAdRefresh(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Returns without change if the pager is missing or the page is not a BaseViewNew; otherwise
     * backgrounds the previous view with its own index before making this one current and calling
     * gotoFg.
     */
    private void updateView(int position) {
        if (mPager == null) {
            return;
        }
        View childView = mPager.findViewWithTagFromPager(position);
        if (childView == null || !(childView instanceof BaseViewNew)) {
            return;
        }
        if (currentView != null) {
            currentView.gotoBg(currentPosition);
        }
        currentView = (BaseViewNew) childView;
        currentPosition = position;
        currentView.gotoFg(position);
    }

    /**
     * Same handover as updateView, but the new page is foregrounded through gotoFgAdRefresh so its
     * ads are refreshed.
     */
    private void updateViewAdRefresh(int position) {
        if (mPager == null) {
            return;
        }
        View childView = mPager.findViewWithTagFromPager(position);
        if (childView == null || !(childView instanceof BaseViewNew)) {
            return;
        }
        if (currentView != null) {
            currentView.gotoBg(currentPosition);
        }
        currentView = (BaseViewNew) childView;
        currentPosition = position;
        currentView.gotoFgAdRefresh(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the company detail menu with its watchlist action hidden.
        inflater.inflate(R.menu.menu_company_detail, menu);
        MenuItem item = menu.findItem(R.id.action_add_to_watchlist);
        item.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built once and kept; on later calls it is detached from its old parent,
        // since a view attached to a parent cannot be added to another.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            initTabItems();
            preparePager();
        } else {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }

        return mView;
    }

    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    @Override
    public void onRefresh() {
        // Only the selected page is refreshed, and only if it is a BaseViewNew.
        View currentView = mPager.findViewWithTag(mPagerPosition);
        if (currentView != null && currentView instanceof BaseViewNew) {
            ((BaseViewNew) currentView).onManualRefresh();
        }
    }
}
