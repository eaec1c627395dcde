/*
 * Hosts a tabbed pager of child listing views built from the sub-sections of mSectionItem. Callers
 * set the section with setSectionItemsList and then call initView, which wires the pager's page
 * factory, title source and page-change listener and links the TabLayout. With no sub-sections,
 * initView shows a no-content state instead. The page factory builds each page's view from its
 * template and copies the parent's ad codes to sections that lack them. currentView and
 * currentPosition track the foreground page, so the old page goes to the background before the new
 * one comes forward.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class IPOSBaseView extends BaseViewNew {

    private ArrayList<SectionItem> sectionItemsList;
    private CustomViewPager viewPager;
    /**
     * Set in onPageSelected; used to find the active child for refresh and lifecycle calls.
     */
    private int mPagerPosition = 0;
    private BaseViewNew currentView;
    private int currentPosition;
    private View mView;

    public IPOSBaseView(Context context) {
        super(context);
        // The layout is inflated and attached to this view here; initView later reads the pager
        // and tabs from mView.
        mView = mInflater.inflate(R.layout.layout_indices_view, this, true);
    }

    private void setOnPageChangeListener() {
        // With a null or empty list, the pager gets neither a page factory nor a page listener.
        if (sectionItemsList != null && sectionItemsList.size() > 0) {

            viewPager.setAdapterParams(sectionItemsList.size(), new CustomViewPager.OnGetViewCalledListner() {
                @Override public View onGetViewCalled(int position, ViewGroup iViewGroup) {
                    BaseViewNew view = null;
                    SectionItem sectionItem = sectionItemsList.get(position);
                    // Blank header and story ad codes are filled from the parent before the child
                    // view is built, so each child has ad codes to use.
                    if (TextUtils.isEmpty(sectionItem.getHeaderAd())) {
                        sectionItem.setHeaderAd(mSectionItem.getHeaderAd());
                    }
                    if (TextUtils.isEmpty(sectionItem.getStoryAd())) {
                        sectionItem.setStoryAd(mSectionItem.getStoryAd());
                    }
                    // "Open" and "Upcoming" both build an IPOSListView, "RecentlyListed" builds
                    // the recently listed view and "News" builds a NewsListView. A template
                    // matching none of these returns null.
                    if ("Open".equalsIgnoreCase(sectionItem.getTemplate())) {
                        IPOSListView iposListView = new IPOSListView(mContext);
                        view = iposListView;
                        view.setNavigationControl(mNavigationControl);
                        view.setSectionItem(sectionItem);
                        iposListView.initView(sectionItem.getDefaultUrl());
                    }
                    if ("Upcoming".equalsIgnoreCase(sectionItem.getTemplate())) {
                        IPOSListView iposListView = new IPOSListView(mContext);
                        view = iposListView;
                        view.setNavigationControl(mNavigationControl);
                        view.setSectionItem(sectionItem);
                        iposListView.initView(sectionItem.getDefaultUrl());
                    } else if (sectionItem.getTemplate().equalsIgnoreCase("RecentlyListed")) {
                        IPOSRecentlyListedView recentlyListedView = new IPOSRecentlyListedView(mContext);
                        view = recentlyListedView;
                        view.setSectionItem(sectionItem);
                        view.setNavigationControl(mNavigationControl);
                        recentlyListedView.initView(sectionItem.getDefaultUrl());
                    } else if (sectionItem.getTemplate().equalsIgnoreCase("News")) {
                        NewsListView listItemSubView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                        view = listItemSubView;
                        view.setNavigationControl(mNavigationControl);
                        listItemSubView.initView();
                    }
                    return view;
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Only the first scroll callback is handled, for the initial display. Page 0 at
                // rest gets updateView with no ad refresh; otherwise it refreshes ads only if the
                // position equals mPagerPosition. Later changes go through onPageSelected.
                boolean first = true;

                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (!first)
                        return;
                    if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                        updateView(position);
                    } else {
                        //content update when change due movement of one fling position to another and not in intermediator position of ViewPager while scrolling
                        if (mPagerPosition == position)
                            //viewpager scrolls to one item after completely scroll to another which results in changing position to one less or more with offset 0
                            updateViewAdRefresh(position);
                    }
                    first = false;

                }

                // Selection records the position, fills a blank footer ad from the parent and
                // inflates the ad view. It then sets the analytics section, passes navigation
                // control and brings the page forward with an ad refresh.
                @Override public void onPageSelected(int position) {
                    mPagerPosition = position;
                    if (sectionItemsList != null && sectionItemsList.size() > 0) {
                        SectionItem sectionItem = sectionItemsList.get(position);
                        if (sectionItem != null && TextUtils.isEmpty(sectionItem.getFooterAd()))
                            sectionItem.setFooterAd(mSectionItem.getFooterAd());
                        inflateAdView(sectionItem);
                        setGASectionItem(sectionItem);
                        View mCurrentItemView = viewPager.findViewWithTagFromPager((mPagerPosition));
                        if (mCurrentItemView instanceof BaseViewNew)
                            ((BaseViewNew) mCurrentItemView).setNavigationControl(mNavigationControl);
                        updateViewAdRefresh(position);
                    }
                }

                @Override public void onPageScrollStateChanged(int state) {
                    //we dont require this call
                }
            });
        }

    }

    private void setTitleChangeListener() {
        viewPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override public String onGetTitleCalled(int position) {
                // Tab titles are the section names at the same positions.
                return sectionItemsList.get(position).getName();
            }
        });
    }

    /**
     * The previous page goes to the background with its own position before the new one becomes
     * current. gotoFg runs only while the host is in the foreground, yet the current page is
     * tracked either way.
     */
    private void updateView(int position) {
        if (viewPager == null)
            return;
        View mCurrentItemView = viewPager.findViewWithTagFromPager(position);
        if (mCurrentItemView != null && mCurrentItemView instanceof BaseViewNew) {
            if (currentView != null)
                currentView.gotoBg(currentPosition);
            currentView = (BaseViewNew) mCurrentItemView;
            currentPosition = position;
            if (isViewForeGround()) {
                currentView.gotoFg(currentPosition);
            }
        }
    }

    /**
     * Same bookkeeping as updateView, but the page comes forward through gotoFgAdRefresh.
     */
    private void updateViewAdRefresh(int position) {
        if (viewPager == null)
            return;
        View mCurrentItemView = viewPager.findViewWithTagFromPager(position);
        if (mCurrentItemView != null && mCurrentItemView instanceof BaseViewNew) {
            if (currentView != null)
                currentView.gotoBg(currentPosition);
            currentView = (BaseViewNew) mCurrentItemView;
            currentPosition = position;
            if (isViewForeGround()) {
                currentView.gotoFgAdRefresh(currentPosition);
            }
        }
    }

    public void doManualRefresh() {
        // The refresh goes only to the child tagged with the selected position; nothing happens if
        // no such child is found, and viewPager must already be set by initView.
        View mCurrentItemView = viewPager.findViewWithTag((mPagerPosition));
        if (mCurrentItemView != null && mCurrentItemView instanceof BaseViewNew) {
            ((BaseViewNew) mCurrentItemView).onManualRefresh();
        }

    }

    @Override public void gotoBg(int position) {
        super.gotoBg(position);
        if (viewPager == null)
            return;
        // Every attached child page goes to the background, receiving its child index as the
        // position.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View view = viewPager.getChildAt(i);
            if (view instanceof BaseViewNew)
                ((BaseViewNew) view).gotoBg(i);
        }
    }

    @Override public void gotoFgAdRefresh(int position) {
        super.gotoFgAdRefresh(position);
        if (viewPager == null)
            return;
        // The selected page is looked up by mPagerPosition, not by the position passed in.
        View selectedView = viewPager.findViewWithTagFromPager(mPagerPosition);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View view = viewPager.getChildAt(i);
            if (view instanceof BaseViewNew) {
                // Only the child showing the selected page comes back with an ad refresh; the
                // rest stay in the background.
                if (view == selectedView)
                    ((BaseViewNew) view).gotoFgAdRefresh(mPagerPosition);
                else
                    ((BaseViewNew) view).gotoBg(i);
            }
        }
    }

    public void initView() {
        // The pager is built only when the parent section has at least one sub-section.
        if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
            sectionItemsList = mSectionItem.getSectionItems();
            viewPager = (CustomViewPager) mView.findViewById(R.id.pager_indices);
            TabLayout tabLayout = (TabLayout) mView.findViewById(R.id.tab_indices);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            // The page factory is given to the pager before setupWithViewPager, so the tabs are
            // built from an existing adapter.
            setTitleChangeListener();

            setOnPageChangeListener();

            tabLayout.setupWithViewPager(viewPager);
            Utils.setFonts(mContext, tabLayout);
        } else {
            showNoContentAvailable();
        }
    }

    /*
      set default item visible of viewpager
     */
    public void setCurrentItem(int position) {
        // Positions at or beyond the section count are ignored, and nothing happens before
        // initView has set up the pager.
        if (viewPager != null && position < sectionItemsList.size())
            viewPager.setCurrentItem(position);
    }

    /*
method to set sectionItem class object.
*/
    public void setSectionItemsList(SectionItem sectionItem) {
        // The stored section is the parent whose sub-sections initView turns into pages, so this
        // must be called before initView.
        mSectionItem = sectionItem;
    }

    public IPOSBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPOSBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
