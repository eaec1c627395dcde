/*
 * Builds a tabbed forex screen. initView inflates the layout once, and populateView finds the tab
 * strip and pager, collects tab names from the section's child items, and gives the pager a page
 * count, a title callback and a page factory. The factory picks each page's view from its child's
 * template and fills empty ad values from the parent section. The first settled scroll and each
 * selection change move foreground state between pages through currentView and currentPosition,
 * and the parent's gotoBg and gotoFgAdRefresh calls are passed on to the pager's attached
 * children.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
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

public class HomeForexTabView extends BaseViewNew {
    private int mLayoutId = R.layout.view_home_forex;
    private View mView;
    private ForexCurrencyView forexCurrency;
    private ForexGlobalCurrencyView forexGlobalCurrencyView;
    private ForexConverterView forexConverter;
    private TabLayout mTabLayout;
    private CustomViewPager mPager;
    private String[] tabItems;
    private MenuItem menuItem;
    /**
     * currentView and currentPosition hold the page that last received a foreground call and its
     * index, so the next switch can send exactly that page to the background first.
     */
    private BaseViewNew currentView;
    private int currentPosition;
    /**
     * Index of the selected page, written in onPageSelected; gotoFgAdRefresh uses it to find which
     * child to refresh. Starting at 0 matches the setCurrentItem(0) in preparePager.
     */
    private int mPagerPosition = 0;

    public HomeForexTabView(Context context) {
        super(context);
    }

    /**
     * tabItems stays null when the section has no children; setOnPageChangeListener then gives the
     * pager no pages.
     */
    private void initTabItems() {
        if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
            tabItems = new String[mSectionItem.getSectionItems().size()];
            for (int i = 0; i < mSectionItem.getSectionItems().size(); i++)
                tabItems[i] = mSectionItem.getSectionItems().get(i).getName();
        }
    }

    private void populateView() {

        // Needs mView already inflated, which initView does before calling populateView.
        mPager = (CustomViewPager) mView.findViewById(R.id.home_forex_pager);
        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_home_forex);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Must run before preparePager, because setOnPageChangeListener reads tabItems.length for
        // the page count.
        initTabItems();
        preparePager();
    }

    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        // The runnable runs later on the UI thread, after both listeners are installed, so page 0
        // and the tab link are applied to a fully configured pager.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(0);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });
    }

    private void setOnPageChangeListener() {
        // The page count follows tabItems: three child sections give three pages, titled in list
        // order; no children gives zero pages.
        mPager.setAdapterParams(tabItems == null ? 0 : tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup parent) {
                LinearLayout view = null;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null
                        && mSectionItem.getSectionItems().size() > 0) {
                    // position indexes the child list directly; this holds because the page count
                    // was taken from the same list's size.
                    SectionItem item = mSectionItem.getSectionItems().get(position);
                    String mTemplate = item.getTemplate();
                    // A child's own ad value wins; only an empty or null one is replaced, and the
                    // replacement is written into the item itself, so it persists for later
                    // builds.
                    if (TextUtils.isEmpty(item.getStoryAd())) {
                        item.setStoryAd(mSectionItem.getStoryAd());
                    }
                    if (TextUtils.isEmpty(item.getHeaderAd())) {
                        item.setHeaderAd(mSectionItem.getHeaderAd());
                    }
                    // Template matching ignores case, so "topcurrencies" also matches; a null or
                    // unknown template falls through to a blank page.
                    if ("TopCurrencies".equalsIgnoreCase(mTemplate)) {
                        forexCurrency = new ForexCurrencyView(mContext);
                        // Only the currency and news pages get navigation control here; other
                        // pages get it in onPageSelected if they are BaseViewNew.
                        forexCurrency.setNavigationControl(mNavigationControl);
                        forexCurrency.setSectionItem(item);
                        forexCurrency.initView();
                        view = forexCurrency;

                    } else if ("CurrencyConvertor".equalsIgnoreCase(mTemplate)) {
                        forexConverter = new ForexConverterView(mContext);
                        forexConverter.setSectionItem(item);
                        forexConverter.initView();
                        view = forexConverter;

                    } else if ("GlobalCurrencies".equalsIgnoreCase(mTemplate)) {
                        forexGlobalCurrencyView = new ForexGlobalCurrencyView(mContext);
                        forexGlobalCurrencyView.setSectionItem(item);
                        forexGlobalCurrencyView.initView();
                        view = forexGlobalCurrencyView;

                    } else if ("News".equalsIgnoreCase(mTemplate)) {
                        NewsListView mNewsListView = new NewsListView(mContext, item, NewsItemListModel.class);
                        mNewsListView.setNavigationControl(mNavigationControl);
                        mNewsListView.initView();
                        view = mNewsListView;

                    } else {
                        BlankItemView mView = new BlankItemView(mContext);
                        view = mView;
                    }
                }
                return view;
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only the first onPageScrolled call is acted on: if it reports page 0 fully at rest,
            // page 0 is brought to the foreground even though no selection change has happened.
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!first) {
                    return;
                }
                if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                    updateView(position);
                }
                // Cleared even when the first call was not at rest, so later scrolls never reach
                // updateView.
                first = false;
            }

            @Override
            public void onPageSelected(int position) {
                mPagerPosition = position;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null
                        && mSectionItem.getSectionItems().size() > 0) {
                    SectionItem item = mSectionItem.getSectionItems().get(position);
                    if (TextUtils.isEmpty(item.getFooterAd())) {
                        // Footer ad fallback is applied at selection time, before inflateAdView
                        // uses the item.
                        item.setFooterAd(mSectionItem.getFooterAd());
                    }
                    inflateAdView(item);
                    setGASectionItem(item);
                    // The lookup can return null when the page view is not built yet; the
                    // instanceof check also rejects null.
                    View view = mPager.findViewWithTagFromPager(position);
                    if (view instanceof BaseViewNew) {
                        ((BaseViewNew) view).setNavigationControl(mNavigationControl);
                    }
                    // Selection uses the ad-refresh variant, while the initial page in
                    // onPageScrolled uses plain updateView.
                    updateViewAdRefresh(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * This function sets the title change listner for custom view pager
     */
    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                // Only called for positions below the page count, which is zero when tabItems is
                // null, so the array is not read while null.
                return tabItems[position];
            }
        });
    }

    /**
     * If no BaseViewNew is found at pagerPosition, currentView and currentPosition stay unchanged
     * and no page changes state.
     */
    private void updateView(int pagerPosition) {

        if (mPager == null) {
            return;
        }

        View view = mPager.findViewWithTagFromPager(pagerPosition);

        if (view != null && view instanceof BaseViewNew) {
            BaseViewNew baseView = (BaseViewNew) view;

            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }

            currentView = baseView;
            currentPosition = pagerPosition;

            // When this view is in the background the new page is still recorded as current but
            // not brought forward.
            if (isViewForeGround()) {
                currentView.gotoFg(currentPosition);
            }
        }
    }

    /**
     * Same switch as updateView, except that the new page receives gotoFgAdRefresh instead of
     * gotoFg.
     */
    private void updateViewAdRefresh(int pagerPosition) {

        if (mPager == null) {
            return;
        }

        View view = mPager.findViewWithTagFromPager(pagerPosition);

        if (view != null && view instanceof BaseViewNew) {
            BaseViewNew baseView = (BaseViewNew) view;

            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }

            currentView = baseView;
            currentPosition = pagerPosition;

            if (isViewForeGround()) {
                currentView.gotoFgAdRefresh(currentPosition);
            }
        }
    }

    /*****
     * override methods
     ****/

    @Override
    public void gotoBg(int pagerIndex) {
        super.gotoBg(pagerIndex);

        if (mPager == null) {
            return;
        }

        // Each child gets its index among the pager's attached children as its pager index.
        for (int i = 0; i < mPager.getChildCount(); i++) {

            View chileView = mPager.getChildAt(i);

            if (chileView instanceof BaseViewNew) {
                ((BaseViewNew) chileView).gotoBg(i);
            }
        }
    }

    @Override
    public void gotoFgAdRefresh(int pagerIndex) {
        super.gotoFgAdRefresh(pagerIndex);

        if (mPager == null) {
            return;
        }

        // Looked up once before the loop so that each child can be compared with the selected page
        // by identity.
        View selectedView = mPager.findViewWithTagFromPager(mPagerPosition);

        for (int i = 0; i < mPager.getChildCount(); i++) {

            View chileView = mPager.getChildAt(i);

            if (chileView instanceof BaseViewNew) {
                // Only the child showing the selected page is refreshed; every other child is sent
                // to the background so hidden pages do not keep running.
                if (chileView == selectedView) {
                    ((BaseViewNew) chileView).gotoFgAdRefresh(mPagerPosition);
                } else {
                    ((BaseViewNew) chileView).gotoBg(i);
                }
            }
        }
    }

    public void initView() {
        // The layout is inflated only on the first call; later calls reuse mView but run
        // populateView again.
        if (mView == null) {
            mView = getNewView(mLayoutId, this);
        }
        populateView();
    }

}
