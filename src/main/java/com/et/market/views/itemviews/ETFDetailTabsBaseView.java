/*
 * Builds an ETF detail screen for one scheme id: a header view above a three-tab pager of summary,
 * portfolio and comparative-analysis pages. initView must run first. It stores the scheme id,
 * localizes the tab titles, registers the page factory and page-change listener, adds the header
 * and binds the tab strip. Each page change records the position, sends a screen name built from
 * the navigation sections and inflates a footer ad. OnManualRefresh refreshes the visible page and
 * re-initializes the header, and header titles reach the host through
 * OnActionBarTitleListenerForETF.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.AdFeedItems;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.ComparativeAnalysisView;
import com.et.market.views.ETFDetailHeaderView;
import com.et.market.views.ETFPortfolioViewNew;
import com.google.android.material.tabs.TabLayout;

public class ETFDetailTabsBaseView extends BaseViewNew {

    private View mView;
    private CustomViewPager viewPager;
    /**
     * These placeholder entries are replaced with localized titles in setTitleForViews. The array
     * length of 3 sets the page count, and the entries serve both as tab titles (uppercased) and
     * as the last screen-name segment.
     */
    private  String[] views = new String[] {
            "0", "1", "2"
    };
    /**
     * Index of the selected page, starting at 0. onPageSelected keeps it current so that
     * OnManualRefresh targets the visible page.
     */
    private int mPagerPosition = 0;
    private String schemeId;
    ETFDetailHeaderView etfDetailHeaderView;
    private OnActionBarTitleListenerForETF actionBarTitleListener;
    private LinearLayout etfHeaderContainer;

    public ETFDetailTabsBaseView(Context context) {
        super(context);
        // The layout is inflated and attached to this view, but child lookups wait until initView.
        mView = mInflater.inflate(R.layout.layout_etf_view, this, true);
    }

    public void OnManualRefresh() {
        // viewPager is assigned only in initView, so this method must not run before it. The
        // visible page is found by a tag equal to its boxed Integer position.
        View view = viewPager.findViewWithTag(mPagerPosition);
        if (null != view && view instanceof BaseViewNew) {
            ((BaseViewNew) view).onManualRefresh();
        }
        if(null != etfDetailHeaderView) {
            etfDetailHeaderView.initView(schemeId);
        }
    }

    public void initView(String schemeId) {
        this.schemeId=schemeId;
        viewPager = (CustomViewPager) mView.findViewById(R.id.pager_indices);
        etfHeaderContainer = (LinearLayout) mView.findViewById(R.id.etf_header_container);
        TabLayout tabLayout = (TabLayout) mView.findViewById(R.id.tab_indices);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The order matters. Titles are localized before the first screen name is sent, and the
        // adapter is set before setupWithViewPager reads the page titles into the tab strip.
        setTitleChangeListener();
        setOnPageChangeListener();
        setHeaderView();
        tabLayout.setupWithViewPager(viewPager);
        Utils.setFonts(mContext,tabLayout);
    }

    /**
     * Forwards header titles to the host listener; if no listener is set, the title is dropped.
     */
    private ETFDetailHeaderView.OnETFDetailTitleListener etfDetailTitleListener = new ETFDetailHeaderView.OnETFDetailTitleListener() {
        @Override
        public void etfDetailTitle(String title) {
            if(null != actionBarTitleListener) {
                actionBarTitleListener.setTitleForETFDetailPage(title);
            }
        }
    };

    public void setEtfDetailTitleListener(OnActionBarTitleListenerForETF etfDetailTitle) {
        this.actionBarTitleListener=etfDetailTitle;
    }

    /**
     * Builds the screen name; without a navigation control nothing is sent. For example, parent
     * "home", current section "markets", schemeId "123" and index 1 titled "Portfolio" give
     * "home/markets/etf/123/Portfolio". With no current section this becomes
     * "home/etf/123/Portfolio", and with no parent the leading "home/" is left off.
     */
    private void setGAValues(int index) {
        if (mNavigationControl != null) {

            String baseScreenUrl = "etf";
            if(!TextUtils.isEmpty(schemeId)){
                baseScreenUrl += "/"+schemeId;
            }
            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                String secondSection = mNavigationControl.getCurrentSection()
                        + "/"+baseScreenUrl+"/"
                        + views[index];
                setGAandScreenName(!TextUtils
                        .isEmpty(mNavigationControl.getParentSection()) ? mNavigationControl
                        .getParentSection() + "/" + secondSection : secondSection);

            } else {
                String secondSection = baseScreenUrl+"/" + views[index];
                setGAandScreenName(!TextUtils
                        .isEmpty(mNavigationControl.getParentSection()) ? mNavigationControl
                        .getParentSection() + "/" + secondSection : secondSection);
            }
        }
    }

    private void setHeaderView() {
        // A new header is created on each initView call, and it is added only when the container
        // exists in the layout.
        etfDetailHeaderView = new ETFDetailHeaderView(mContext);
        etfDetailHeaderView.initView(schemeId);
        etfDetailHeaderView.setDetailTitleListener(etfDetailTitleListener);
        if (null != etfHeaderContainer) {
            etfHeaderContainer.addView(etfDetailHeaderView);
        }
    }

    private void setOnPageChangeListener() {
        // Page views are built on request by index. Each call creates a new view, and any index
        // other than 0–2 returns null.
        viewPager.setAdapterParams(views.length,
                new CustomViewPager.OnGetViewCalledListner() {
                    @Override
                    public View onGetViewCalled(int index, ViewGroup view) {
                        BaseViewNew viewPagerfragment = null;
                        if (index == 0) {
                            ETFSummaryBaseView etf = new ETFSummaryBaseView(
                                    mContext);
                            etf.initView(schemeId);
                            viewPagerfragment = etf;
                        } else if (index == 1) {
                            ETFPortfolioViewNew etf = new ETFPortfolioViewNew(
                                    mContext);
                            etf.setSchemeId(schemeId);
                            etf.initView();
                            viewPagerfragment = etf;
                        } else if (index == 2) {
                            ComparativeAnalysisView etf = new ComparativeAnalysisView(
                                    mContext);
                            // The comparative-analysis URL is the feed's base URL with the scheme
                            // id appended directly, with no separator added.
                            etf.initView(RootFeedManager.getInstance().getComparativeAnalysisUrl()+schemeId);
                            viewPagerfragment = etf;
                        }
                        return viewPagerfragment;
                    }
                });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                mPagerPosition = position;
                setGAValues(position);
                // The footer ad is inflated on every page selection, but only when the feed has
                // ETF ad values.
                AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getETFAds();
                if(null != adValue) {
                    inflateAdView(adValue.getFooterAd());
                 }
            }
        });
    }


    private void setTitleChangeListener() {
        setTitleForViews();
        // The first page's screen name is sent here, once the titles are localized.
        setGAValues(0);
        viewPager
                .setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
                    @Override
                    public String onGetTitleCalled(int index) {
                        // Tabs show uppercased titles, while screen names use the mixed-case ones.
                        return views[index].toUpperCase();
                    }
                });
    }

    private void setTitleForViews() {
        views[0] = getResources().getString(R.string.SUMMARY);
        views[1] = getResources().getString(R.string.PORTFOLIO);
        views[2] = getResources().getString(R.string.COMPARATIVE_ANALYSIS);
    }

    /**
     * Callback through which the host receives the ETF title reported by the header, for use in
     * its action bar.
     */
    public interface OnActionBarTitleListenerForETF{
        void setTitleForETFDetailPage(String title);
    }
}
