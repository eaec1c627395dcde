/*
 * Builds a tabbed forex screen. Tab titles come from the parent section's sub-sections, and each
 * pager page is built on demand from its sub-section's template: top currencies, converter, global
 * currencies, news, or a blank view for anything else. The inflated view is kept in mView and
 * reused on later onCreateView calls, where it is only detached from its old parent. Page changes
 * drive ad inflation, analytics screen names, app indexing and a hand-off of foreground/background
 * state between page views, tracked through currentView and currentPosition. A manual refresh from
 * the options menu is forwarded to the page at mPagerPosition.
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
import com.et.market.views.ForexConverterView;
import com.et.market.views.ForexCurrencyView;
import com.et.market.views.ForexGlobalCurrencyView;
import com.et.market.views.NewsListView;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

public class ForexFragmentNew extends BaseFragmentETMarket {
    private TabLayout mTabLayout;
    private CustomViewPager mPager;
    private String[] tabItems;
    /**
     * The page view now in the foreground. Together with currentPosition it lets updateView and
     * updateViewAdRefresh send the previous page to the background before foregrounding the next
     * one.
     */
    private BaseViewNew currentView = null;
    private int currentPosition = 0;
    /**
     * Index of the page last reported by onPageSelected. onPageScrolled and onRefresh use it to
     * identify the active page.
     */
    private int mPagerPosition=0;
    private MenuItem menuItem;
    private ForexCurrencyView forexCurrency;
    private ForexConverterView forexConverter;
    private ForexGlobalCurrencyView forexGlobalCurrencyView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_forex, null);
            mTabLayout = mView.findViewById(R.id.forex_frag_tab);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mPager = mView.findViewById(R.id.forex_pager);
            // initUI must run before preparePager, because setOnPageChangeListener installs the
            // adapter only when tabItems is non-empty.
            initUI();
            preparePager();
        } else {
            // The cached view can still be attached to the container of an earlier creation. It is
            // removed first, since Android refuses to add a view that already has a parent.
            if (mView.getParent() != null)
                ((ViewGroup) mView.getParent()).removeView(mView);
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

    private void initUI() {
        // tabItems stays null when the parent section has no sub-sections. In that case no pager
        // adapter or page listener is installed.
        if(mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() >0) {
            tabItems = new String[mParentSectionItem.getSectionItems().size()];
            for(int i=0;i<mParentSectionItem.getSectionItems().size();i++) {
                tabItems[i] = mParentSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    private void preparePager() {
        if (mSectionItem != null) {
             setTitleChangeListener();
        }
        setOnPageChangeListener();
        // Posting runs this block on the UI thread after the current work finishes, so the pager
        // and tabs are set up only once the current item is known.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(childPosition);
                // ViewPager does not call onPageSelected when the requested item is already the
                // current one (page 0). The first page's ad and screen name are therefore set here
                // instead.
                if(childPosition == 0) {
                    inflateAdView(mSectionItem);
                    if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                        setGAandScreenName(mNavigationControl.getParentSection());
                    }
                }
                // setupWithViewPager rebuilds the tabs from the pager's titles, so fonts are
                // applied again afterwards.
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });
    }
    /**
     * Does nothing when the sub-section has no GA value. Otherwise that value becomes the screen
     * name and is also stored as the parent section of the page's own NavigationControl, when the
     * page is a BaseViewNew that has one.
     */
    private void setGAValues(View view, SectionItem sectionItem) {
        if (!TextUtils.isEmpty(sectionItem.getGA())) {
            setGAandScreenName(sectionItem.getGA());
            if (view instanceof BaseViewNew) {
                NavigationControl navigationControl = ((BaseViewNew) view).getNavigationControl();
                if (navigationControl != null) {
                    navigationControl.setParentSection(sectionItem.getGA());
                }
            }
        }
    }

    private void setOnPageChangeListener() {
        if (tabItems != null && tabItems.length != 0) {
            // The pager gets the page count and a factory callback, and it asks for each page by
            // position when it needs it.
            mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
                @Override
                public View onGetViewCalled(int position, ViewGroup viewGroup) {
                    View view = null;
                    if(mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() >0) {
                        // Positions index the sub-section list in the same order used for
                        // tabItems, so page i and tab title i describe the same sub-section.
                        SectionItem subSection = mParentSectionItem.getSectionItems().get(position);
                        String template = subSection.getTemplate();
                        // Empty ad slots are filled in on the shared SectionItem itself, so the
                        // fallback persists: the story ad comes from the parent section and the
                        // header ad from this fragment's own section.
                        if (TextUtils.isEmpty(subSection.getStoryAd())) {
                            subSection.setStoryAd(mParentSectionItem.getStoryAd());
                        }
                        if(TextUtils.isEmpty(subSection.getHeaderAd())){
                            subSection.setHeaderAd(mSectionItem.getHeaderAd());
                        }
                        // Templates match case-insensitively, and a null or unknown template gives
                        // a BlankItemView. Only the top-currencies and news views receive
                        // mNavigationControl. Each newly built view overwrites the field that
                        // holds the previous one of its kind.
                        if ("TopCurrencies".equalsIgnoreCase(template)) {
                            forexCurrency = new ForexCurrencyView(mContext);
                            forexCurrency.setSectionItem(subSection);
                            forexCurrency.setNavigationControl(mNavigationControl);
                            forexCurrency.initView();
                            view = forexCurrency;
                        } else if ("CurrencyConvertor".equalsIgnoreCase(template)) {
                            forexConverter = new ForexConverterView(mContext);
                            forexConverter.setSectionItem(subSection);
                            forexConverter.initView();
                            view = forexConverter;
                        }else if ("GlobalCurrencies".equalsIgnoreCase(template)) {
                            forexGlobalCurrencyView = new ForexGlobalCurrencyView(mContext);
                            forexGlobalCurrencyView.setSectionItem(subSection);
                            forexGlobalCurrencyView.initView();
                            view = forexGlobalCurrencyView;
                        }else if ("News".equalsIgnoreCase(template)) {
                            NewsListView mNewsListView = new NewsListView(mContext,subSection, NewsItemListModel.class);
                            mNewsListView.setNavigationControl(mNavigationControl);
                            mNewsListView.initView();
                            view = mNewsListView;
                        } else {
                            view = new BlankItemView(mContext);
                        }
                    }
                    return view;
                }
            });

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // only the first scroll callback brings a page to the foreground
                boolean first = true;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (!first)
                        return;

                    // Position 0 with zero offset means the pager is resting on the first page,
                    // which is foregrounded without an ad refresh. Otherwise the ad-refresh
                    // variant runs only for the page already recorded as selected. For example, a
                    // first callback at position 2 with mPagerPosition 2 calls gotoFgAdRefresh(2);
                    // with mPagerPosition 0 it does nothing.
                    if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                        updateView(position);
                    } else {
                        if (mPagerPosition == position) {
                            updateViewAdRefresh(position);
                        }
                    }
                    // Every later scroll callback returns early, so later page switches rely on
                    // onPageSelected alone.
                    first = false;
                }

                @Override
                public void onPageSelected(int position) {
                    // App indexing is restarted on each selection, using this fragment's section
                    // rather than the selected sub-section.
                    initAppIndexing();
                    mPagerPosition = position;
                    if(mParentSectionItem != null && mParentSectionItem.getSectionItems() != null && mParentSectionItem.getSectionItems().size() >0) {
                        SectionItem subSection = mParentSectionItem.getSectionItems().get(position);
                        // An empty footer ad slot inherits the parent's footer ad before the ad
                        // view for that sub-section is inflated.
                        if(subSection!=null && TextUtils.isEmpty(subSection.getFooterAd()))
                            subSection.setFooterAd(mParentSectionItem.getFooterAd());
                        inflateAdView(subSection);
                        // Pages are looked up by their position tag. If the page is not built yet,
                        // the lookup gives null: setGAValues then only sets the screen name, and
                        // updateViewAdRefresh does nothing.
                        View view = mPager.findViewWithTagFromPager(position);
                        setGAValues(view, subSection);
                        updateViewAdRefresh(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        }
    }

    private void initAppIndexing() {
        if(mSectionItem != null) {
            String ai = mSectionItem.getAi();
            String webUrl = mSectionItem.getWebUrl();

            // Indexing runs only when both the app URI and the web URL are present. The previous
            // session is ended first, so a page switch replaces it instead of adding another.
            if (!TextUtils.isEmpty(ai) && !TextUtils.isEmpty(webUrl)) {
                endAppIndexing();
                appIndexTitle = mSectionItem.getDefaultName();
                appUri = Uri.parse(ai);
                webUri = Uri.parse(TextUtils.isEmpty(webUrl) ? "" : webUrl);
                startAppIndexing();
            }
        }
    }

    /**
     * Moves the foreground to the page at position without refreshing its ad. A missing page, or
     * one that is not a BaseViewNew, leaves currentView and currentPosition unchanged.
     */
    private void updateView(int position) {
        if (mPager == null)
            return;
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null)
                currentView.gotoBg(currentPosition);
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFg(currentPosition);
        }
    }

    /**
     * Same hand-off as updateView, except the new page is told to refresh its ad as it comes to
     * the foreground.
     */
    private void updateViewAdRefresh(int position) {
        if (mPager == null)
            return;
        View view = mPager.findViewWithTagFromPager(position);
        if (view != null && view instanceof BaseViewNew) {
            if (currentView != null)
                currentView.gotoBg(currentPosition);
            currentView = (BaseViewNew) view;
            currentPosition = position;
            currentView.gotoFgAdRefresh(currentPosition);
        }
    }
    
    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // Marks navigation from this screen as forex. The personalised parent section is copied
        // only when this fragment has a section item.
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.FOREX);
        if(mSectionItem != null) {
            mNavigationControl.setPersonlisedParentSection(mSectionItem.getPersonlisedSection());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh, menu);
        menuItem = menu.findItem(R.id.action_refresh);
    }
    @Override
    public void onRefresh() {
        // Forwards a manual refresh to the page tagged with mPagerPosition. Nothing happens if no
        // such view exists or it is not a BaseViewNew.
        View v = mPager.findViewWithTag(mPagerPosition);
        if (v != null && v instanceof BaseViewNew) {
            ((BaseViewNew) v).onManualRefresh();
        }
    }


    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {

            @Override
            public String onGetTitleCalled(int position) {
                // Tab titles are read from tabItems by position, matching the sub-section order
                // used for the pages.
                return tabItems[position];
            }
        });
    }

}
