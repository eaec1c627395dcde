/*
 * Shows a tabbed pager of market sub-sections taken from the children of mSectionItem, building
 * each page on demand through CustomViewPager's view callback as a MoverView, StockScreenerView,
 * NewsListView or BlankItemView, chosen by the child's template. initView inflates the layout once
 * and then populateView finds the pager and tabs, fills the titles and wires the listeners; the
 * tab strip is bound to the pager later, in a posted Runnable. Page changes send the old page to
 * background and the new one to foreground, copy ad settings from the parent, and drive the
 * child's progress timer by its default name. mPagerPosition holds the visible page and is read by
 * getName, the timer queries, ad refresh and the restore logic.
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
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.interfaces.OnStartProgressTimer;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.Interfaces;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BlankItemView;
import com.google.android.material.tabs.TabLayout;

public class HomeMoversViewNew extends AutoRefreshBaseViewNew implements Interfaces.OnUserScreenerRefresh {
    private int mLayoutId = R.layout.layout_mover_view;
    private View mView;
    /**
     * Page selected when the pager is first set up; it only has effect if setChildPosition runs
     * before the Runnable posted in preparePager.
     */
    private int childPosition = 0;
    /**
     * mPagerPosition is the selected page, set in onPageSelected; mRestoredPosition is a page to
     * come back to after reattach, and it also suppresses one GA call; currentPosition is the page
     * of currentView.
     */
    private int mPagerPosition = 0, mRestoredPosition = 0, currentPosition = 0;
    private String[] tabItems;
    /**
     * Handed to the next StockScreenerView that is built and then cleared, so only that one page
     * opens it.
     */
    private String preDefinedScreener;
    private boolean preDefinedScreenerGARemove;
    private TabLayout mTabLayout;
    /**
     * Child last brought to foreground by updateView or updateViewAdRefresh, which send it to
     * background before replacing it.
     */
    private BaseViewNew currentView;

    public HomeMoversViewNew(Context context) {
        super(context);
    }

    /**
     * tabItems keeps the order of getSectionItems(), so tab titles and page indexes line up; with
     * no child entries tabItems stays null and setOnPageChangeListener uses a page count of 0.
     */
    private void initTabItems() {
        if (mSectionItem != null && mSectionItem.getSectionItems() != null
                && mSectionItem.getSectionItems().size() > 0) {
            tabItems = new String[mSectionItem.getSectionItems().size()];
            for (int i = 0; i < mSectionItem.getSectionItems().size(); i++) {
                tabItems[i] = mSectionItem.getSectionItems().get(i).getName();
            }
        }
    }

    /**
     * The pager and tabs must be looked up before initTabItems and preparePager, because the
     * listeners read mPager, mTabLayout and tabItems.
     */
    private void populateView() {
        mPager = mView.findViewById(R.id.pager_movers);
        mTabLayout = mView.findViewById(R.id.tab_movers);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        initTabItems();
        preparePager();
    }


    /**
     * The title and view callbacks are registered now, but the tabs are bound only in a posted
     * Runnable, after the current item is set to childPosition.
     */
    private void preparePager() {
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(childPosition);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });

    }

    /**
     * Walks only the views the pager holds at this moment, so pages not yet created or already
     * destroyed are not refreshed.
     */
    private void refreshScreenerView() {
        if (mPager != null && mPager.getChildCount() > 0) {
            for (int i = 0; i < mPager.getChildCount(); i++) {
                View view = mPager.getChildAt(i);
                if (view instanceof StockScreenerView) {
                    ((StockScreenerView) view).refreshUserScreener();
                }
            }
        }
    }

    /**
     * If mRestoredPosition is nonzero and equals the selected page, the call is skipped once and
     * the marker cleared: reattached on page 2, restorePager selects 2, onPageSelected(2) lands
     * here, returns without GA and sets the marker to 0. Otherwise GA is sent only while this view
     * is in the foreground, to a MoverView as its section's GA string or through setGASectionItem
     * for other views.
     */
    private void setGAValues(View view, SectionItem sectionItem) {

        /* Stop if restoring the pager. */
        if (mRestoredPosition != 0 && mRestoredPosition == mPagerPosition) {
            mRestoredPosition = 0;
            return;
        }

        if (isViewForeGround()) {

            if (view instanceof MoverView) {
                if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getGA()))
                    ((MoverView) view).setGAValues(sectionItem.getGA());
            } else {
                setGASectionItem(sectionItem);
            }
        }
    }

    private void setOnPageChangeListener() {
        // The page count is the tab count, 0 when there are no children; this keeps pos within
        // getSectionItems in the factory below.
        mPager.setAdapterParams(tabItems == null ? 0 : tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int pos, ViewGroup container) {
                LinearLayout mSectioinView = null;
                if (mSectionItem != null && mSectionItem.getSectionItems() != null
                        && mSectionItem.getSectionItems().size() > 0) {
                    // pos indexes the child list directly, which matches tabItems because both
                    // come from getSectionItems in the same order.
                    SectionItem sectionItem = mSectionItem.getSectionItems().get(pos);
                    String template = sectionItem.getTemplate();

                    final String name = sectionItem.getDefaultName();

                    // The child inherits the parent's story and header ads only when its own are
                    // empty, and this changes the shared child SectionItem itself.
                    if (TextUtils.isEmpty(sectionItem.getStoryAd()))
                        sectionItem.setStoryAd(mSectionItem.getStoryAd());
                    if (TextUtils.isEmpty(sectionItem.getHeaderAd()))
                        sectionItem.setHeaderAd(mSectionItem.getHeaderAd());

                    boolean autoRefresh = false;
                    // Auto-refresh is on only for the default names Gainers, Losers, Movers and
                    // Movers by Value, compared ignoring case.
                    if (!TextUtils.isEmpty(name) && ("Gainers".equalsIgnoreCase(name) || "Losers".equalsIgnoreCase(name)
                            || "Movers".equalsIgnoreCase(name) || "Movers by Value".equalsIgnoreCase(name))) {
                        autoRefresh = true;
                    }

                    if ("Movers".equalsIgnoreCase(template)
                            || "Volume_Shockers".equalsIgnoreCase(template)
                            || "Price_Shockers".equalsIgnoreCase(template)
                            || "Only_Buyers".equalsIgnoreCase(template)
                            || "Only_Sellers".equalsIgnoreCase(template)) {
                        MoverView moverView = new MoverView(mContext, autoRefresh);

                        // The progress-timer listener is wired only when the activity's current
                        // fragment is a HomeFragmentNew.
                        final BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
                        if (baseFragment != null && baseFragment instanceof HomeFragmentNew) {
                            moverView.setOnProgressTimerListener((OnStartProgressTimer) baseFragment);
                        }

                        if (mNavigationControl != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                            // mNavigationControl is one shared object, so its parent section ends
                            // up as the GA of whichever page was built last, not of the visible
                            // one.
                            mNavigationControl.setParentSection(sectionItem.getGA());
                            moverView.setNavigationControl(mNavigationControl);
                        }

                        moverView.setSectionItem(mSectionItem.getSectionItems().get(pos));
                        moverView.initView();
                        mSectioinView = moverView;
                    } else if ("stockScreener".equalsIgnoreCase(template)) {
                        StockScreenerView screenerView = new StockScreenerView(mContext);
                        if (mNavigationControl != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                            mNavigationControl.setParentSection(sectionItem.getGA());
                            screenerView.setNavigationControl(mNavigationControl);
                        }
                        final BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
                        if (baseFragment != null && baseFragment instanceof HomeFragmentNew) {
                            screenerView.setOnProgressTimerListener((OnStartProgressTimer) baseFragment);
                        }

                        screenerView.setSectionItem(sectionItem);
                        screenerView.setOpenPreDefinedScreener(preDefinedScreener);
                        screenerView.setOpenPreDefinedScreenerGARemove(preDefinedScreenerGARemove);
                        screenerView.setOnUserScreenerRefresh(HomeMoversViewNew.this);


                        // initView runs with the predefined screener set; both values are then
                        // reset, so a later rebuild of this page opens the screener normally.
                        screenerView.initView();
                        //reset PreDefined Screener condition after opening.
                        preDefinedScreener = "";
                        preDefinedScreenerGARemove = false;
                        mSectioinView = screenerView;
                    } else if ("News".equalsIgnoreCase(template)) {
                        NewsListView newsListView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                        if (mNavigationControl != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                            mNavigationControl.setParentSection(sectionItem.getGA());
                            newsListView.setNavigationControl(mNavigationControl);
                        }
                        newsListView.initView();
                        mSectioinView = newsListView;
                    } else {
                        // Any other template gets an empty BlankItemView, so the factory still
                        // returns a view for a valid pos.
                        mSectioinView = new BlankItemView(mContext);
                    }

                }

                return mSectioinView;
            }

        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            BaseViewNew currentView;
            int currentPosition;

            // Only the first onPageScrolled call is handled: if it finds the pager at rest on page
            // 0, updateView(0) brings that page to the foreground, since ViewPager reports no
            // onPageSelected for a page that is already current. After that first call the flag is
            // false even if the pager started elsewhere.
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!first) {
                    return;
                }

                if (position == 0
                        && positionOffset == 0 && positionOffsetPixels == 0) {
                    updateView(position);
                }

                first = false;
            }

            @Override
            public void onPageSelected(int positionView) {
                // Stored first, because setGAValues and the tag lookup below read mPagerPosition.
                mPagerPosition = positionView;

                if (mSectionItem != null && mSectionItem.getSectionItems() != null
                        && mSectionItem.getSectionItems().size() > 0) {
                    SectionItem sectionItem = mSectionItem.getSectionItems().get(positionView);

                    // A missing footer ad is filled from the parent before inflateAdView uses it.
                    if (sectionItem != null && TextUtils.isEmpty(sectionItem.getFooterAd())) {
                        sectionItem.setFooterAd(mSectionItem.getFooterAd());
                    }

                    // Pages are found by a tag equal to their page index, not by child index; an
                    // unbuilt page returns null and the steps below are skipped.
                    View view = mPager.findViewWithTagFromPager(mPagerPosition);
                    if (view != null && view instanceof BaseViewNew) {
                        BaseViewNew baseView = (BaseViewNew) view;
                        baseView.inflateAdView(sectionItem);
                        setGAValues(view, sectionItem);

                        String name = sectionItem.getDefaultName();

                        // For the auto-refreshing names the timer is started with the page's
                        // default name, but only when the view reports isStartTimer; any other
                        // MoverView or StockScreenerView page calls its timer with false and an
                        // empty name.
                        if (!TextUtils.isEmpty(name) && ("Gainers".equalsIgnoreCase(name) || "Losers".equalsIgnoreCase(name)
                                || "Movers".equalsIgnoreCase(name) || "Movers by Value".equalsIgnoreCase(name))
                                && baseView instanceof AutoRefreshBaseViewNew) {
                            if (((MoverView) baseView).isStartTimer() && ((MoverView) baseView).progressTimer != null) {
                                ((MoverView) baseView).progressTimer.onStartTimer(true, sectionItem.getDefaultName());
                            }
                        } else {
                            if (baseView instanceof MoverView && ((MoverView) baseView).progressTimer != null) {
                                ((MoverView) baseView).progressTimer.onStartTimer(false, "");
                            } else if (baseView instanceof StockScreenerView && ((StockScreenerView) baseView).progressTimer != null) {
                                ((StockScreenerView) baseView).progressTimer.onStartTimer(false, "");
                            }
                        }

                    }

                    // Runs even when no view was found for the page; updateViewAdRefresh then does
                    // nothing.
                    updateViewAdRefresh(positionView);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {

            @Override
            public String onGetTitleCalled(int pos) {
                // Called only for pos below the adapter count, which is tabItems.length, so
                // tabItems is set here.
                return tabItems[pos];
            }

        });
    }

    /**
     * Swaps the foreground page: the old currentView goes to background at its own position, the
     * found view becomes current, and gotoFg runs only if this view is itself in the foreground.
     * If no view has the tag, currentView and currentPosition keep their old values.
     */
    private void updateView(int position) {

        if (mPager == null) {
            return;
        }

        View mActView = mPager.findViewWithTagFromPager(position);
        if (mActView != null && mActView instanceof BaseViewNew) {

            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }

            currentView = (BaseViewNew) mActView;
            currentPosition = position;

            if (isViewForeGround()) {
                currentView.gotoFg(currentPosition);
            }
        }
    }

    /**
     * Same swap as updateView, but the new page is brought forward with gotoFgAdRefresh.
     */
    private void updateViewAdRefresh(int position) {

        if (mPager == null) {
            return;
        }

        View mActView = mPager.findViewWithTagFromPager(position);

        if (mActView != null && mActView instanceof BaseViewNew) {

            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) mActView;
            currentPosition = position;

            if (isViewForeGround()) {
                currentView.gotoFgAdRefresh(currentPosition);
            }
        }
    }

    @Override
    public int getChildSelectedPagerPosition() {
        // currentPosition changes only when a view was found for a page, so it can lag behind
        // mPagerPosition.
        return currentPosition;
    }

    /**
     * Default name of the selected child, or an empty string when the parent has no children.
     */
    public String getName() {
        String name = "";
        if (mSectionItem != null && mSectionItem.getSectionItems() != null
                && mSectionItem.getSectionItems().size() > 0) {
            name = mSectionItem.getSectionItems().get(mPagerPosition).getDefaultName();
        }
        return name;
    }

    @Override
    public boolean isChildViewPagerAvailable() {
        return true;
    }

    /**
     * Reads the MoverView on the visible page; when that page is missing or of another type, this
     * view's own inherited value is returned.
     */
    public int getSecondsLeftMovers() {
        if (mPager != null) {
            View view = mPager.findViewWithTagFromPager(mPagerPosition);
            if (view != null && view instanceof BaseViewNew) {
                BaseViewNew baseView = (BaseViewNew) view;
                if (baseView instanceof MoverView) {
                    return ((MoverView) baseView).getSecondsLeft();
                }
            }
        }
        return getSecondsLeft();
    }

    /**
     * Same lookup as getSecondsLeftMovers, for whether the timer is running.
     */
    public boolean isStartTimerMovers() {
        if (mPager != null) {
            View view = mPager.findViewWithTagFromPager(mPagerPosition);
            if (view != null && view instanceof BaseViewNew) {
                BaseViewNew baseView = (BaseViewNew) view;
                if (baseView instanceof MoverView) {
                    return ((MoverView) baseView).isStartTimer();
                }
            }
        }
        return isStartTimer();
    }

    @Override
    public void gotoBg(int ctr) {
        // After this view goes to background, every child the pager holds follows, each given its
        // child index i rather than its page index.
        super.gotoBg(ctr);
        if (mPager == null) {
            return;
        }
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View _view = mPager.getChildAt(i);
            if (_view instanceof BaseViewNew) {
                ((BaseViewNew) _view).gotoBg(i);
            }
        }
    }

    @Override
    public void gotoFgAdRefresh(int ctr) {
        super.gotoFgAdRefresh(ctr);
        if (mPager == null) {
            return;
        }
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View _view = mPager.getChildAt(i);
            if (_view instanceof BaseViewNew) {
                // Only the child tagged with mPagerPosition, the page now shown, refreshes; the
                // index of a view in the pager is not the page index.
                if (_view == mPager.findViewWithTagFromPager(mPagerPosition)) {
                    ((BaseViewNew) _view).gotoFgAdRefresh(mPagerPosition);
                } else {
                    ((BaseViewNew) _view).gotoBg(i);
                }
            }
        }
    }

    /**
     * mView is inflated only the first time, but populateView reruns on each call and sets up the
     * pager again on the same layout.
     */
    @Override
    public void initView() {
        super.initView();
        if (mView == null) {
            mView = getNewView(mLayoutId, this);
        }
        populateView();
    }

    /**
     * Also turns GA removal on; calling setPreDefinedScreenerGARemove afterwards overrides that.
     * Only a screener page built after this call sees the value.
     */
    public void setPreDefinedScreener(String screener) {
        this.preDefinedScreener = screener;
        this.preDefinedScreenerGARemove = true;
    }

    public void setPreDefinedScreenerGARemove(boolean value) {
        this.preDefinedScreenerGARemove = value;
    }

    @Override

    public void onScreenerRefresh() {
        refreshScreenerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Page 0 is never recorded, because 0 in mRestoredPosition means there is nothing to
        // restore.
        if (mPagerPosition != 0 && isViewForeGround()) {
            mRestoredPosition = mPagerPosition;
        }
    }

    /**
     * Needs initView to have run so mPager is set; with nothing recorded the pager is left alone.
     */
    public void restorePager() {
        if (mRestoredPosition != 0) {
            mPager.setCurrentItem(mRestoredPosition);
        }
    }

    /**
     * Read once, by the Runnable posted in preparePager.
     */
    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
