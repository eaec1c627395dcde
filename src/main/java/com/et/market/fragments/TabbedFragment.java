/*
 * Shows a tab strip over a custom pager, with one tab for each child of the parent section item.
 * onCreateView inflates the layout once, builds the tab titles from the child names and prepares
 * the pager. The pager gets three listeners: a title listener, a factory that builds each page
 * from its child's template, and a page-change listener. On each selection the page-change
 * listener moves the page to the foreground, sets ads and analytics values, and records whether
 * the page is a prime page. The foreground page is tracked in currentView and currentPosition so
 * the previous page can be sent to the background first.
 */
package com.et.market.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.prime.views.PrimeHomeRecyclerView;
import com.et.market.prime.views.PrimeListRecyclerView;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CustomWebView;
import com.et.market.views.HomeRecosNewView;
import com.et.market.views.NewsListView;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

public class TabbedFragment extends BaseFragmentETMarket {

    protected TabLayout mTabLayout;
    protected CustomViewPager mPager;
    /**
     * The page currently in the foreground and its index; updateView and updateViewAdRefresh call
     * gotoBg on it before replacing it.
     */
    BaseViewNew currentView;
    int currentPosition;
    /**
     * Tab titles, one per child section. The array stays null while the parent has no children,
     * and then setOnPageChangeListener installs neither the page factory nor the page listener.
     */
    private String[] tabItems;
    private Map<Integer, String> mapGaDimension;
    private String gaCategory;
    /**
     * Set by the page factory when a News, Recos, PrimeHome or Category page is built, not when a
     * page is selected. setGaCategory therefore sees the type of the most recently built page,
     * which need not be the selected one.
     */
    private ViewType mViewType;

    /**
     * Reports false to the base class's resume-time ad refresh check.
     */
    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }

    /**
     * Recomputed by setPrimeView on each page selection.
     */
    private boolean isPrimeView = false;

    private void setOnPageChangeListener() {
        if (tabItems != null) {
            // Builds the view for a pager position from the child at the same index. The template
            // is compared case-insensitively, an unknown template gives a BlankItemView, and a
            // parent with no children gives null.
            mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
                @Override
                public View onGetViewCalled(int position, ViewGroup parent) {
                    LinearLayout targetFragmentView = null;
                    if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {

                        SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);
                        String template = sectionItem.getTemplate();


                        // An empty header or story ad on the child is filled from the parent; the
                        // child item itself is changed, so the value persists for later builds.
                        if (TextUtils.isEmpty(sectionItem.getHeaderAd()))
                            sectionItem.setHeaderAd(mParentSectionItem.getHeaderAd());


                        if (TextUtils.isEmpty(sectionItem.getStoryAd()))
                            sectionItem.setStoryAd(mParentSectionItem.getStoryAd());


                        if ("News".equalsIgnoreCase(template)) {
                            targetFragmentView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                            ((NewsListView) targetFragmentView).setNavigationControl(mNavigationControl);
                            ((NewsListView) targetFragmentView).initView();
                            mViewType = ViewType.NEWS_TAB;

                        } else if ("web".equalsIgnoreCase(template)) {
                            targetFragmentView = new CustomWebView(mContext, sectionItem.getDefaultUrl());
                            ((CustomWebView) targetFragmentView).setSectionItem(sectionItem);
                            ((CustomWebView) targetFragmentView).setNavigationControl(mNavigationControl);
                            ((CustomWebView) targetFragmentView).initView();
                        } else if ("CryptoCorner".equalsIgnoreCase(template)) {
                            targetFragmentView = new CustomWebView(mContext, sectionItem.getDefaultUrl());
                            ((CustomWebView) targetFragmentView).setSectionItem(sectionItem);
                            ((CustomWebView) targetFragmentView).setNavigationControl(mNavigationControl);
                            ((CustomWebView) targetFragmentView).initView();
                        } else if ("Recos".equalsIgnoreCase(template)) {
                            targetFragmentView = new HomeRecosNewView(mContext);
                            ((HomeRecosNewView) targetFragmentView).initView(sectionItem);
                            mViewType = ViewType.NEWS_TAB;
                        } else if ("PrimeHome".equalsIgnoreCase(template)) {
                            targetFragmentView = new PrimeHomeRecyclerView(mContext, sectionItem, NewsItemListModel.class);
                            ((PrimeHomeRecyclerView) targetFragmentView).setNavigationControl(mNavigationControl);
                            ((PrimeHomeRecyclerView) targetFragmentView).initView();
                            mViewType = ViewType.PRIME_TAB;
                        } else if ("Category".equalsIgnoreCase(template)) {
                            targetFragmentView = new PrimeListRecyclerView(mContext, sectionItem, NewsItemListModel.class);
                            ((PrimeListRecyclerView) targetFragmentView).setNavigationControl(mNavigationControl);
                            ((PrimeListRecyclerView) targetFragmentView).initView();
                            mViewType = ViewType.PRIME_TAB;
                        } else {
                            targetFragmentView = new BlankItemView(mContext);
                        }
                    }
                    return targetFragmentView;
                }
            });

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Only the very first scroll callback can bring the initial page to the foreground
                boolean first = true;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Only the first scroll callback is examined. If it reports page 0 with no
                    // offset, page 0 is brought to the foreground here, because ViewPager does not
                    // report a selection for an initial item that is already 0.
                    if (!first)
                        return;

                    if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0)
                        updateView(position);
                    first = false;
                }

                @Override
                public void onPageSelected(int position) {
                    // Remembered for onBackPressed, which looks up the visible page by this index.
                    mPagerPosition = position;
                    if (mParentSectionItem == null || mParentSectionItem.getSectionItems() == null || mParentSectionItem.getSectionItems().size() <= 0)
                        return;

                    SectionItem sectionItem = mParentSectionItem.getSectionItems().get(position);

                    // The footer ad is inherited from the parent before inflateAdView uses it.
                    if (TextUtils.isEmpty(sectionItem.getFooterAd()))
                        sectionItem.setFooterAd(mParentSectionItem.getFooterAd());
                    inflateAdView(sectionItem);

                    View view = mPager.findViewWithTagFromPager(position);
                    setGAValues(view, sectionItem);

                    // The selection path uses the ad-refreshing foreground call, unlike the
                    // first-scroll path through updateView.
                    updateViewAdRefresh(position);
                    // Runs after inflateAdView, so for a prime page the ad that was just inflated
                    // is removed again.
                    setPrimeView(sectionItem);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Analytics values are set only when the child has a GA value. The order is screen name, then
     * category, which depends on mViewType, then dimensions, which come from the fragment's own
     * section item rather than the child.
     */
    private void setGAValues(View view, SectionItem sectionItem) {
        if (!TextUtils.isEmpty(sectionItem.getGA())) {
            setGAandScreenName(sectionItem.getGA());
            setGaCategory(sectionItem);
            setMapGaDimension();

            // The page's navigation control gets the child's GA value as its parent section.
            if (view instanceof BaseViewNew) {
                NavigationControl nvc = ((BaseViewNew) view).getNavigationControl();
                if (nvc != null)
                    nvc.setParentSection(sectionItem.getGA());
            }
        }
    }

    /**
     * With PRIME_TAB and the name "Stocks", the result is "MKT Prime HP Stocks". Otherwise the
     * parent section comes from the child, or failing that from mNavigationControl: "Markets" and
     * "Stocks" give "MKT Articlelist Markets Stocks", and an empty parent section gives "MKT
     * Articlelist Stocks".
     */
    private void setGaCategory(SectionItem sectionItem) {
        String item = "", str = "";
        if (sectionItem != null) {
            item = sectionItem.getName();
            if (!TextUtils.isEmpty(sectionItem.getParentSection()))
                str = sectionItem.getParentSection();
        }
        if (mViewType == ViewType.HOME_TAB) {
            gaCategory = "MKT HP " + item;
        } else if (mViewType == ViewType.PRIME_TAB) {
            gaCategory = "MKT Prime HP " + item;
        } else {
            if (TextUtils.isEmpty(str))
                if (mNavigationControl != null)
                    str = mNavigationControl.getParentSection();
            if (TextUtils.isEmpty(str))
                gaCategory = "MKT Articlelist " + item;
            else
                gaCategory = "MKT Articlelist " + str + " " + item;
        }
    }

    /**
     * PrimeHome and Category templates count as prime and lose the ad view; any other template, or
     * a null item, clears the flag.
     */
    private void setPrimeView(SectionItem sectionItem) {
        if (sectionItem != null && ("PrimeHome".equalsIgnoreCase(sectionItem.getTemplate()) ||
                "Category".equalsIgnoreCase(sectionItem.getTemplate()))) {
            removeAdView();
            isPrimeView = true;
        } else {
            isPrimeView = false;
        }
    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                // Assumes tabItems is set, since the title listener is installed even when no
                // children exist.
                return tabItems[position];
            }
        });
    }

    /**
     * Like updateView, but brings the new page forward with gotoFgAdRefresh; views not extending
     * BaseViewNew leave the current page unchanged.
     */
    private void updateViewAdRefresh(int position) {
        if (mPager == null)
            return;
        View v = mPager.findViewWithTagFromPager(position);
        if (v != null && v instanceof BaseViewNew) {
            if (null != currentView)
                currentView.gotoBg(currentPosition);
            currentView = (BaseViewNew) v;
            currentPosition = position;
            currentView.gotoFgAdRefresh(position);
        }
    }

    private void updateView(int position) {
        if (mPager == null)
            return;
        View v = mPager.findViewWithTagFromPager(position);
        if (v != null && v instanceof BaseViewNew) {
            if (null != currentView)
                currentView.gotoBg(currentPosition);
            currentView = (BaseViewNew) v;
            currentPosition = position;
            currentView.gotoFg(position);
        }
    }

    /**
     * Copies the child names in list order, so title index i matches child i in the page factory.
     * With no children, tabItems is left as it was.
     */
    protected void initTabItems() {
        if (mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() > 0) {
            String[] temp = new String[mParentSectionItem.getSectionItems().size()];
            for (int i = 0; i < mParentSectionItem.getSectionItems().size(); i++) {
                temp[i] = mParentSectionItem.getSectionItems().get(i).getName();
            }
            tabItems = temp;
        }

    }

    protected void initTabItemsAndPreparePager() {
        initTabItems();
        preparePager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreations and the pager is prepared only once.
        // On reuse the view is detached from its old parent, since a view can have only one
        // parent.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            Utils.setFonts(mContext, mTabLayout);
            setTabTheme(mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            initTabItemsAndPreparePager();
        } else if (mView.getParent() != null)
            ((ViewGroup) mView.getParent()).removeView(mView);

        return mView;
    }

    private int mPagerPosition = 0;

    @Override
    public void onBackPressed() {
        // A web page with back history consumes the back press; every other case goes to the base
        // class.
        View view = mPager.findViewWithTagFromPager(mPagerPosition);
        if (view instanceof CustomWebView) {
            WebView webView = ((CustomWebView) view).getWebView();
            if (null != webView && webView.canGoBack())
                webView.goBack();
            else
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Listeners are installed before the posted block runs, so the first scroll and any selection
     * are observed.
     */
    protected void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The post defers this until the tab layout's queued work has run. The current
                // item is set before setupWithViewPager so the selected tab matches the page.
                mPager.setCurrentItem(childPosition);
                // Staying on position 0 fires no selection, so the ad and screen name are set here
                // from the fragment's section and navigation control.
                if (childPosition ==0) {
                    inflateAdView(mSectionItem);
                    if(mNavigationControl!=null && !TextUtils.isEmpty(mNavigationControl.getParentSection()))
                        setGAandScreenName(mNavigationControl.getParentSection());
                }
                mTabLayout.setupWithViewPager(mPager);
                // Fonts are applied again because setupWithViewPager rebuilds the tabs.
                Utils.setFonts(mContext, mTabLayout);
                if (mParentSectionItem != null)
                setTabTheme(mTabLayout, mParentSectionItem.getSectionItems());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // fragment.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(hideAdBroadcastReceiver);
    }

    /**
     * On a "USER_PERMISSION_CHANGED" local broadcast, asks the pager to refresh its views.
     */
    private BroadcastReceiver hideAdBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           if (mPager != null)
                mPager.refreshViewsOnPager();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(hideAdBroadcastReceiver, new IntentFilter("USER_PERMISSION_CHANGED"));
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    public String getGaCategory() {
        return gaCategory;
    }

    public Map<Integer, String> getMapGaDimension() {
        return mapGaDimension;
    }

    /**
     * Leaves the previous map in place when the fragment has no section item.
     */
    public void setMapGaDimension() {
        if (getSectionItem() != null)
            mapGaDimension = AnalyticsUtil.getMapGaDimensions(getSectionItem().getName());
    }

    public boolean isPrimeView() {
        return isPrimeView;
    }
}
