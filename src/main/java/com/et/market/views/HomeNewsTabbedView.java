/*
 * Shows a tabbed pager of sections whose child list either comes with the SectionItem passed to
 * initView or, when that has no children but has a default URL, is fetched as SectionFeedItems
 * through FeedManager before the pager is built. Each page is created on demand by its template as
 * a NewsListView, CustomWebView, HomeRecosNewView or plain BaseViewNew. The page listener tracks
 * its own current view, sending the old page to background and the selected one to foreground with
 * ad refresh and GA values. sectionItemsList must be set before initPager, since the title and
 * view callbacks index it.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class HomeNewsTabbedView extends BaseViewNew {
    private int mLayoutId = R.layout.layout_indices_view;
    private View mView;
    private ArrayList<SectionItem> sectionItemsList;
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    private int childPosition = 0;
    private int mPagerPosition = 0;

    public HomeNewsTabbedView(Context context) {
        super(context);

        // Inflated once here and attached to this view; initPager later looks up the pager and
        // tabs inside it.
        mView = mInflater.inflate(R.layout.layout_indices_view, this, true);
    }

    /**
     * Adapter count and title callback are set before setupWithViewPager, so the tabs are built
     * from them.
     */
    private void initPager() {
        mPager = mView.findViewById(R.id.pager_indices);
        mTabLayout = mView.findViewById(R.id.tab_indices);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setTitleChangeListener();
        setOnPageChangeListener();
        mTabLayout.setupWithViewPager(mPager);
        Utils.setFonts(mContext, mTabLayout);
    }

    /**
     * Only a SectionFeedItems with a non-empty list builds the pager; an error or empty result
     * leaves the view without a pager, and the request is marked cacheable.
     */
    private void requestData(String url) {
        FeedParams mFeedParams = new FeedParams(url, SectionFeedItems.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object object) {
                        if (object != null && object instanceof SectionFeedItems) {
                            SectionFeedItems sectionFeedItems = (SectionFeedItems) object;
                            if (sectionFeedItems.getSectionList() != null && sectionFeedItems.getSectionList().size() > 0) {
                                sectionItemsList = sectionFeedItems.getSectionList();
                                initPager();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        mFeedParams.setShouldCache(true);
        FeedManager.getInstance().queueJob(mFeedParams);
    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int pos) {
                return sectionItemsList.get(pos).getName();
            }
        });
    }

    private void setOnPageChangeListener() {
        // The page count is fixed at the list size when the pager is set up.
        mPager.setAdapterParams(sectionItemsList.size(), new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int pos, ViewGroup container) {
                SectionItem sectionItem = sectionItemsList.get(pos);
                final String template = sectionItem.getTemplate();
                BaseViewNew mSectioinView = null;
                // The story ad is inherited only when a parent section exists and the child has
                // none.
                if (mSectionItem != null && TextUtils.isEmpty(sectionItem.getStoryAd()))
                    sectionItem.setStoryAd(mSectionItem.getStoryAd());


                if ("News".equalsIgnoreCase(template)) {
                    NewsListView newsListView = new NewsListView(mContext, sectionItem, NewsItemListModel.class);
                    mSectioinView = newsListView;
                    mSectioinView.setSectionItem(sectionItem);
                    newsListView.initView();
                } else if ("web".equalsIgnoreCase(template)) {
                    CustomWebView customWebView = new CustomWebView(mContext, sectionItem.getDefaultUrl());
                    mSectioinView = customWebView;
                    mSectioinView.setSectionItem(sectionItem);
                    customWebView.initView();
                } else if ("Recos".equalsIgnoreCase(template)) {
                    HomeRecosNewView recos = new HomeRecosNewView(mContext);
                    mSectioinView = recos;
                    // HomeRecosNewView takes its section through initView(sectionItem) instead of
                    // setSectionItem.
                    recos.initView(sectionItem);

                } else {
                    mSectioinView = new BaseViewNew(mContext);
                }


                if (!TextUtils.isEmpty(sectionItem.getGA())) {
                    // The shared navigation control's parent section is overwritten by each page
                    // built, so it holds the GA of the last one.
                    mNavigationControl.setParentSection(sectionItem.getGA());
                    mSectioinView.setNavigationControl(mNavigationControl);
                }

                return mSectioinView;
            }

        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            BaseViewNew currentView;
            int currentPosition;

            // Unlike the movers view, the flag is cleared only when a call finds the pager at rest
            // on page 0, so calls keep being checked until that happens; the page then goes to
            // foreground with no foreground check.
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!first) {
                    return;
                }

                if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {

                    View mActView = mPager.findViewWithTagFromPager(position);
                    if (mActView != null && mActView instanceof BaseViewNew) {

                        if (currentView != null) {
                            currentView.gotoBg(currentPosition);
                        }

                        currentView = (BaseViewNew) mActView;
                        currentPosition = position;

                        currentView.gotoFg(currentPosition);
                    }


                    first = false;
                }

            }

            @Override
            public void onPageSelected(int position) {
                mPagerPosition = position;

                // position comes from the adapter, so it is within sectionItemsList; the footer
                // ad, when inherited, is then inflated on this container, not on the page.
                SectionItem sectionItem = sectionItemsList.get(position);

                if (sectionItem != null && TextUtils.isEmpty(sectionItem.getFooterAd()) && mSectionItem != null) {
                    sectionItem.setFooterAd(mSectionItem.getFooterAd());
                }
                inflateAdView(sectionItem);

                // The local mView hides the layout field of the same name; it is the page tagged
                // with this position.
                View mView = mPager.findViewWithTagFromPager(position);
                if (mView != null && mView instanceof BaseViewNew) {
                    if (currentView != null) {
                        currentView.gotoBg(currentPosition);
                    }
                    currentView = (BaseViewNew) mView;
                    currentPosition = position;
                    currentView.gotoFgAdRefresh(currentPosition);

                    if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                        // The GA string is applied only when non-empty, while setGASectionItem
                        // always runs with the selected child.
                        currentView.setViewGAValue(sectionItem.getGA());
                    }

                    currentView.setGASectionItem(sectionItem);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }


    /**
     * A section with children builds the pager now; one with only a default URL is fetched first;
     * null shows the no-content state. A non-null section with neither leaves the view empty and
     * mSectionItem unset.
     */
    public void initView(SectionItem sectionItem) {

        if (sectionItem != null) {
            if (sectionItem.getSectionItems() != null && sectionItem.getSectionItems().size() > 0) {
                mSectionItem = sectionItem;
                sectionItemsList = sectionItem.getSectionItems();
                initPager();

            } else if (!TextUtils.isEmpty(sectionItem.getDefaultUrl())) {
                mSectionItem = sectionItem;
                requestData(sectionItem.getDefaultUrl());
            }
        } else {
            showNoContentAvailable();
        }

    }


    public void setCurrentItem(int positionToBeVisible) {
        // Ignored until the pager exists and for indexes at or past the list size; e.g. with 3
        // tabs, index 3 does nothing.
        if (mPager != null && positionToBeVisible < sectionItemsList.size()) {
            mPager.setCurrentItem(positionToBeVisible);
        }

    }
}
