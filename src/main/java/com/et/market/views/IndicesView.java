/*
 * Shows a tabbed pager of market index pages, with one IndianNSEView for each child SectionItem of
 * the section passed to initView. initView must run first: it stores the child list, finds the
 * pager and tab layout, and installs the title and page listeners before linking the tabs to the
 * pager. When a page is selected, mPagerPosition is updated, missing ad values are filled from the
 * parent section, analytics are sent, and the new page takes over ad refresh while the previous
 * current page (currentView/currentPosition) is sent to the background. Background and foreground
 * calls from the parent are passed on to the pager's children. A nonzero page seen at attach time
 * is kept in mRestoredPosition, so restorePager can reselect it and setGA can skip one repeated
 * analytics hit.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.IndicesFragment;
import com.et.market.interfaces.OnStartProgressTimer;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class IndicesView extends AutoRefreshBaseViewNew {

    /**
     * Index last reported by onPageSelected, starting at 0; getName, doManualRefresh, the timer
     * queries and gotoFgAdRefresh all read the selected page through it.
     */
    private int mPagerPosition = 0;
    /**
     * Page currently driven in the foreground; it can lag mPagerPosition until the pager has a
     * tagged view for the new page.
     */
    private int currentPosition;
    /**
     * Set together with currentPosition by updateView and updateViewAdRefresh; the old value is
     * sent to the background before it is replaced.
     */
    private BaseViewNew currentView;

    /**
     * Nonzero only after an attach in the foreground on a nonzero page; setGA clears it after one
     * matching selection.
     */
    private int mRestoredPosition = 0;

    private ArrayList<SectionItem> sectionItemsList;

    /**
     * Field initialisers run right after the superclass constructor, so this relies on mInflater
     * already being set there.
     */
    private View mView = mInflater.inflate(R.layout.layout_indices_view, this, true);

    /**
     * Suppresses exactly one hit for the restored page: attached on page 3, restorePager selects
     * 3, onPageSelected calls here with mPagerPosition 3, so the flag resets to 0 and nothing is
     * sent; later selections report only while this view is in the foreground.
     */
    private void setGA(SectionItem sectionItem) {

        if (mRestoredPosition != 0 && mRestoredPosition == mPagerPosition) {
            mRestoredPosition = 0;
            return;
        }

        if (isViewForeGround()) {
            setGASectionItem(sectionItem);
        }
    }

    public IndicesView(Context context) {
        super(context);
    }

    @Override
    public int getChildSelectedPagerPosition() {
        return currentPosition;
    }

    /**
     * Does nothing when the child list is null or empty, so no adapter or page listener is set in
     * that case.
     */
    private void setOnPageChangeListener() {
        if (null != sectionItemsList && sectionItemsList.size() > 0) {
            // The page count is the list size, and each callback builds a new IndianNSEView for
            // position i.
            mPager.setAdapterParams(sectionItemsList.size(), new CustomViewPager.OnGetViewCalledListner() {
                @Override
                public View onGetViewCalled(int i, ViewGroup parent) {
                    final SectionItem sectionItem = sectionItemsList.get(i);

                    // Setting ad KVP values
                    if (TextUtils.isEmpty(sectionItem.getStoryAd())) {
                        // Child items without their own story or header ad inherit the parent's
                        // values; the child object itself is changed, so later calls find the
                        // values already set.
                        sectionItem.setStoryAd(mSectionItem.getStoryAd());
                    }
                    if (TextUtils.isEmpty(sectionItem.getHeaderAd())) {
                        sectionItem.setHeaderAd(mSectionItem.getHeaderAd());
                    }


                    IndianNSEView view = new IndianNSEView(mContext);
                    // mContext is cast to BaseActivity, and only an IndicesFragment or
                    // HomeFragmentNew is attached as the page's progress timer listener.
                    final BaseFragment currFragment = ((BaseActivity) mContext).getCurrentFragment();
                    if (currFragment != null && ((currFragment instanceof IndicesFragment) || ((currFragment instanceof HomeFragmentNew)))) {
                        view.setOnProgressTimerListener((OnStartProgressTimer) currFragment);
                    }
                    view.setNavigationControl(mNavigationControl);
                    view.setSectionItem(sectionItemsList.get(i));
                    view.initView(sectionItemsList.get(i).getDefaultUrl(), sectionItemsList.get(i).getDefaultName());
                    return view;
                }
            });
            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Only the first onPageScrolled call does any work; after that the flag stays
                // false for the life of this listener.
                boolean first = true;

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                    if (!first) return;

                    // All zeros means the pager is at rest on page 0 at first layout, so page 0
                    // becomes current with a plain gotoFg; any other first scroll on the already
                    // selected page takes the ad-refresh path instead.
                    if (i == 0 && v == 0 && i1 == 0) {
                        updateView(i);
                    } else {
                        if(mPagerPosition == i) {
                            updateViewAdRefresh(i);
                        }
                    }
                    first = false;
                }

                @Override
                public void onPageSelected(int clickedPosition) {

                    // Stored before the list check so that getName and the timer queries follow
                    // the new page at once.
                    mPagerPosition = clickedPosition;

                    if (null != sectionItemsList && sectionItemsList.size() > 0) {
                        SectionItem sectionItem = sectionItemsList.get(clickedPosition);
                        // Setting ad KVP values
                        if (TextUtils.isEmpty(sectionItem.getFooterAd())) {
                            // The footer ad is inherited only here, when a page is actually
                            // selected.
                            sectionItem.setFooterAd(mSectionItem.getFooterAd());
                        }

                        setGA(sectionItem);
                        // If the page view is not found yet, only updateViewAdRefresh runs below,
                        // and it also does nothing without a view.
                        View view = mPager.findViewWithTagFromPager(mPagerPosition);
                        if (null != view && view instanceof BaseViewNew) {
                            BaseViewNew currView = (BaseViewNew) view;
                            currView.inflateAdView(sectionItem);

                            if (!TextUtils.isEmpty(sectionItem.getGA())) {
                                currView.setViewGAValue(sectionItem.getGA());
                            }

                            currView.setNavigationControl(mNavigationControl);

                            // Every page comes from the adapter above as an IndianNSEView; its
                            // timer restarts under the page's default name only when the page asks
                            // for it and has a listener.
                            IndianNSEView nseView = (IndianNSEView)currView;
                            if(nseView.isStartTimer() && nseView.progressTimer != null) {
                                nseView.progressTimer.onStartTimer(true, sectionItemsList.get(clickedPosition).getDefaultName());
                            }
                        }
                        updateViewAdRefresh(clickedPosition);
                    }
                }


                @Override
                public void onPageScrollStateChanged(int i) {

                }

            });
        }
    }

    private void setTitleChangeListener() {
        // Tab titles use each child's getName, while this view's getName returns the default name.
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int i) {
                return sectionItemsList.get(i).getName();
            }
        });
    }

    /**
     * Does nothing when there is no pager or no BaseViewNew tagged with pos; otherwise the old
     * page goes to the background and the new one to the foreground, the latter only while this
     * view is in the foreground.
     */
    private void updateView(int pos) {
        if(mPager == null) {
            return;
        }
        View v = mPager.findViewWithTagFromPager(pos);
        if (v != null && v instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) v;
            currentPosition = pos;

            if (isViewForeGround()) {
                currentView.gotoFg(currentPosition);
            }
        }
    }

    /**
     * Same switch as updateView, except that the new page enters the foreground through
     * gotoFgAdRefresh so its ads reload.
     */
    private void updateViewAdRefresh(int pos) {
        if(mPager == null) {
            return;
        }
        View v = mPager.findViewWithTagFromPager(pos);
        if (v != null && v instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) v;
            currentPosition = pos;

            if (isViewForeGround()) {
                currentView.gotoFgAdRefresh(currentPosition);
            }
        }
    }

    /**
     * Looks up the selected page by its boxed Integer tag and asks it to refresh; nothing happens
     * if no such child exists.
     */
    public void doManualRefresh() {
        View v = mPager.findViewWithTag(mPagerPosition);
        if (v != null && v instanceof BaseViewNew) {
            BaseViewNew view = (BaseViewNew) v;
            view.onManualRefresh();
        }
    }

    /**
     * After the base work, every BaseViewNew child of the pager goes to the background, each given
     * its child index.
     */
    @Override
    public void gotoBg(int autoRefreshSourcePosition) {
        super.gotoBg(autoRefreshSourcePosition);

        if(mPager == null) {
            return;
        }

        for (int index = 0; index < mPager.getChildCount(); index++) {
            View childView = mPager.getChildAt(index);
            if (childView instanceof BaseViewNew) {
                BaseViewNew basevView = (BaseViewNew) childView;
                basevView.gotoBg(index);
            }
        }
    }

    @Override
    public void gotoFgAdRefresh(int autoRefreshSourcePosition) {
        super.gotoFgAdRefresh(autoRefreshSourcePosition);

        if(mPager == null) {
            return;
        }

        // Only the child that is the selected page refreshes its ads in the foreground.
        // Every other child is sent to the background.
        View selectedView = mPager.findViewWithTagFromPager(mPagerPosition);
        // If the selected page is not found, selectedView is null, so every child goes to the
        // background.
        for (int index = 0; index < mPager.getChildCount(); index++) {
            View childView = mPager.getChildAt(index);
            if (childView instanceof BaseViewNew) {
                BaseViewNew basevView = (BaseViewNew) childView;
                if(childView == selectedView) {
                    basevView.gotoFgAdRefresh(mPagerPosition);
                } else {
                    basevView.gotoBg(index);
                }
             }
        }
    }

    /**
     * Returns "" before initView or when the section had no children; otherwise the selected
     * page's default name.
     */
    public String getName() {
        if(null != sectionItemsList && sectionItemsList.size() > 0) {
            return sectionItemsList.get(mPagerPosition).getDefaultName();
        } else {
            return "";
        }
    }

    /**
     * On a null or empty section, only the no-content state is shown, and mPager and
     * sectionItemsList stay unset.
     */
    public void initView(SectionItem sectionItem) {
        super.initView();

        if (sectionItem == null || sectionItem.getSectionItems() == null || sectionItem.getSectionItems().size() <= 0) {
            showNoContentAvailable();
            return;
        }
        mSectionItem = sectionItem;
        sectionItemsList = mSectionItem.getSectionItems();
        mPager = mView.findViewById(R.id.pager_indices);
        TabLayout tabLayout = mView.findViewById(R.id.tab_indices);
        // Scrollable tabs let any number of indices fit the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setTitleChangeListener();
        setOnPageChangeListener();
        tabLayout.setupWithViewPager(mPager);
        Utils.setFonts(mContext, tabLayout);
    }

    /**
     * Only a nonzero page is remembered, so for example page 2 on re-attach gives
     * mRestoredPosition 2, while page 0 needs no restoring.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(mPagerPosition != 0 && isViewForeGround()) {
            mRestoredPosition = mPagerPosition;
        }
    }

    /**
     * Uses mPager directly, so it expects initView to have found the pager.
     */
    public void restorePager() {

        if(mRestoredPosition != 0) {
            mPager.setCurrentItem(mRestoredPosition);
        }
    }

    @Override
    public boolean isChildViewPagerAvailable() {
        return true;
    }

    /**
     * Returns the selected page's countdown, or this view's own value when there is no pager or
     * page view yet.
     */
    public int getSecondsLeftIndices() {
        if(mPager != null) {
            View view = mPager.findViewWithTagFromPager(mPagerPosition);
            if(view != null && view instanceof BaseViewNew) {
                BaseViewNew currentView = (BaseViewNew) view;
                IndianNSEView currentNseView = (IndianNSEView) currentView;
                return currentNseView.getSecondsLeft();
            }
        }
        return getSecondsLeft();
    }

    /**
     * Same lookup as getSecondsLeftIndices, but it checks the page type and falls back to this
     * view's own flag.
     */
    public boolean isStartTimerIndices() {
        if(mPager != null) {
            View view = mPager.findViewWithTagFromPager(mPagerPosition);
            if(view != null && view instanceof BaseViewNew) {
                BaseViewNew currentView = (BaseViewNew) view;
                if(currentView instanceof IndianNSEView) {
                    IndianNSEView currentNseView = (IndianNSEView) currentView;
                    return currentNseView.isStartTimer();
                }
            }
        }
        return isStartTimer();
    }

    /**
     * Only positions below the list size are passed on; for example, with 5 items, pos 5 is
     * ignored.
     */
    public void setCurrentItem(int pos) {

        if(mPager != null) {

            if(pos < sectionItemsList.size()) {
                mPager.setCurrentItem(pos);
            }
        }


    }
}
