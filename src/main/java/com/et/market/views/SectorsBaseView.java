/*
 * Loads a sectors feed and shows it in a tabbed pager whose pages are list or grid views built
 * from the section's sub-items. initView reads the default URL and sends the first request. Every
 * response goes through requestData, which stores the sector list and page summary and then either
 * builds the pager, appends a page, or pushes the new data into the most recently built list and
 * grid views. Those children call back through sectorsIndustryMultiListener to switch exchange,
 * paginate or refresh, and each callback re-enters requestData with a new URL. Page selection
 * drives footer ads, analytics values and which child is moved to foreground or background.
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
import com.et.market.interfaces.SectorsIndustryMultiListener;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.NavigationControl;
import com.et.market.models.PageSummary;
import com.et.market.models.SectionItem;
import com.et.market.models.SectorsModelList;
import com.et.market.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SectorsBaseView extends BaseViewNew {

    /**
     * Sub-sections that become pager tabs; set in preparePager and read by the title, view and
     * page-change callbacks.
     */
    private ArrayList<SectionItem> sectionItemsList;
    private CustomViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Last selected page index; it can also be set from outside through setmPagerPosition, and
     * setCurrentItem applies it after the first full response.
     */
    private int mPagerPosition = 0;
    /**
     * Page index saved when the view is reattached in foreground; 0 doubles as "nothing to
     * restore".
     */
    private int mRestoredPosition = 0;
    /**
     * Base feed URL taken from the section's default URL; exchange and page fragments are appended
     * per request and never stored back into it.
     */
    private String mUrl;
    /**
     * Template name handed to every child list and grid view, separate from each sub-item's own
     * template.
     */
    private String template;
    private View mView;
    private PageSummary pageSummary;
    /**
     * Exchange toggle state that updateViews pushes back to the children.
     */
    private boolean mIsNseSelected;
    /**
     * Last exchange fragment a child reported, such as "&exchange=nse"; empty until an exchange
     * change arrives.
     */
    private String mExchange = "";
    /**
     * Latest non-empty sector list from any response; children receive it when built and on each
     * update.
     */
    ArrayList<SectorsModelList.SectorList> sectorListResponse;
    /**
     * Most recently built list and grid children; updateViews and updateViewsForPagination reach
     * only these instances.
     */
    private SectorsListView sectorsListView;
    private SectorsGridView sectorsGridView;

    /**
     * Handed to each child; each callback turns a child action into a URL and a request with the
     * matching flag.
     */
    private SectorsIndustryMultiListener sectorsIndustryMultiListener = new SectorsIndustryMultiListener() {

        @Override
        public void onNseBseExchange(String exchange, boolean isNseSelected) {
            // For example, base URL U and "&exchange=bse" give U&exchange=bse.
            String url = mUrl + exchange;
            mExchange = exchange;
            requestData(url, false, FLAGS.EXCHANGE);
            // Read by updateViews when the exchange response is handled.
            mIsNseSelected = isNseSelected;
        }

        @Override
        public void onPagination(int pageIndex) {
            // Pagination appends the exchange chosen earlier and the page index to the base url.
            String url = mUrl + mExchange + "&pageno=" + pageIndex;
            requestData(url, false, FLAGS.PAGINATION);
        }

        @Override
        public void onPullToRefreshData(boolean isBackGroundRefresh, String exchange) {
            // Refresh uses the exchange the child passes in and leaves mExchange unchanged.
            String url = mUrl + exchange;
            requestData(url, isBackGroundRefresh, FLAGS.REFRESH);
        }
    };

    public SectorsBaseView(Context context) {
        super(context);
    }

    /**
     * Runs only after a FLAGS.ALL response. Without sub-items there are no tabs, so the no-content
     * view is shown even though the feed returned data. Tabs are attached after
     * setOnPageChangeListener has given the pager its adapter params.
     */
    private void preparePager() {
        if (mSectionItem != null && mSectionItem.getSectionItems() != null
                && mSectionItem.getSectionItems().size() > 0) {
            sectionItemsList = mSectionItem.getSectionItems();
            setTitleChangeListener();
            setOnPageChangeListener();
            tabLayout.setupWithViewPager(viewPager);
            Utils.setFonts(mContext, tabLayout);
        } else {
            showNoContentAvailable();
        }
    }

    /**
     * Shared entry for every feed request. isBackGroundRefresh only decides whether the progress
     * view is shown; flags decide what the success path does with the data.
     */
    private void requestData(String url, final boolean isBackGroundRefresh, final FLAGS flags) {
        showErrorResponseView(false);
        if(isBackGroundRefresh){
            showProgressView();
        }
        FeedParams feedParams = new FeedParams(url, SectorsModelList.class, new Response.Listener<Object>() {
            public void onResponse(Object object) {
                hideProgressView();
                // A null or other-typed result counts as an error and an empty list as no content;
                // only a non-empty list replaces the stored response.
                if (object != null && object instanceof SectorsModelList) {
                    SectorsModelList sectorsModelList = (SectorsModelList) object;
                    if(sectorsModelList.getSectorList() != null && sectorsModelList.getSectorList().size() > 0){
                        sectorListResponse = sectorsModelList.getSectorList();
                        pageSummary = sectorsModelList.getPageSummary();
                        // ALL builds the pager and reselects mPagerPosition; REFRESH and EXCHANGE
                        // both fall through to updateViews.
                        if(flags.equals(FLAGS.ALL)){
                            preparePager();
                            setCurrentItem();
                        } else if (flags.equals(FLAGS.PAGINATION)){
                            updateViewsForPagination();
                        } else {
                            updateViews();
                        }
                    } else {
                        showNoContentAvailable();
                    }
                } else {
                    showErrorResponseView(true);
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                showErrorResponseView(true);
            }
        }
        );
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Reports analytics for a selected page, except once right after restoration: reattaching in
     * foreground at page 2 sets mRestoredPosition to 2, the next selection of page 2 is skipped
     * and the marker reset to 0, so later selections report again.
     */
    private void setGA(View view, SectionItem sectionItem) {
        if (mRestoredPosition != 0 && mRestoredPosition == mPagerPosition) {
            mRestoredPosition = 0;
            return;
        }
        // Pages are not reported while this container is in background.
        if (isViewForeGround())
            setGAValues(view, sectionItem);
    }

    private void setGAValues(View view, SectionItem sectionItem){
        // Nothing is sent when the section has no GA value; otherwise the same value also becomes
        // the child's parent section, which SectorsGridView uses in its toggle handler.
        if (!TextUtils.isEmpty(sectionItem.getGA())) {
            if(view instanceof SectorsListView) {
                SectorsListView sectorsListView = (SectorsListView) view;
                sectorsListView.setGAValues(sectionItem.getGA());
            } else if(view instanceof SectorsGridView){
                SectorsGridView sectorsGridView = (SectorsGridView) view;
                sectorsGridView.setGAValues(sectionItem.getGA());
            }
            if (view instanceof BaseViewNew) {
                NavigationControl navigationControl = ((BaseViewNew) view).getNavigationControl();
                if (navigationControl != null) {
                    navigationControl.setParentSection(sectionItem.getGA());
                }
            }
        }
    }

    private CustomViewPager.OnGetTitleCalledListner onGetTitleCalledListner = new CustomViewPager.OnGetTitleCalledListner() {

        @Override
        public String onGetTitleCalled(int index) {
            // Tab titles are the sub-item names in pager order.
            return sectionItemsList.get(index).getName();
        }
    };

    private CustomViewPager.OnGetViewCalledListner listner = new CustomViewPager.OnGetViewCalledListner() {

        // Builds the page for pager index id. Empty story and header ad values are inherited from
        // the parent section before the child reads them. A template other than ListView or
        // GridView, in any letter case, yields null. Each build overwrites sectorsListView or
        // sectorsGridView, so later updates reach only the latest instance of each kind, and only
        // the list view receives pagination params.
        @Override
        public View onGetViewCalled(int id, ViewGroup parent) {
            BaseViewNew view = null;
            SectionItem item = sectionItemsList.get(id);
            // This local shadows the field; the children are given the outer template instead.
            String template = item.getTemplate();
            if (TextUtils.isEmpty(item.getStoryAd()))
                item.setStoryAd(mSectionItem.getStoryAd());
            if (TextUtils.isEmpty(item.getHeaderAd()))
                item.setHeaderAd(mSectionItem.getHeaderAd());
            if(template.equalsIgnoreCase("ListView")) {
                sectorsListView = new SectorsListView(mContext, SectorsBaseView.this.template);
                sectorsListView.setSectionItem(item);
                sectorsListView.setNavigationControl(mNavigationControl);
                sectorsListView.initView(sectorListResponse);
                sectorsListView.setPaginationParams(pageSummary);
                sectorsListView.setSectorsIndustryMultiListener(sectorsIndustryMultiListener);
                view = sectorsListView;
            } else if(template.equalsIgnoreCase("GridView")) {
                sectorsGridView = new SectorsGridView(mContext, SectorsBaseView.this.template);
                sectorsGridView.setSectionItem(item);
                sectorsGridView.setNavigationControl(mNavigationControl);
                sectorsGridView.initView(sectorListResponse);
                sectorsGridView.setSectorsIndustryMultiListener(sectorsIndustryMultiListener);
                view = sectorsGridView;
            }
            return view;
        }
    };

    /**
     * The page count equals the sub-item count.
     */
    private void setOnPageChangeListener() {
        viewPager.setAdapterParams(sectionItemsList.size(), listner);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only the first onPageScrolled counts: if the pager is resting at page 0 with no
            // offset, that page gets its ad refresh then, and later scroll callbacks return at
            // once.
            boolean first = true;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (!first) {
                    return;
                }
                if (i == 0 && v == 0.0f && i1 == 0) {
                    updateViewAdRefresh(i);
                }
                first = false;
            }

            @Override
            public void onPageSelected(int position) {
                mPagerPosition = position;
                if (sectionItemsList != null && sectionItemsList.size() > 0) {
                    SectionItem item = sectionItemsList.get(position);
                    // The footer ad falls back to the parent section's value when empty, before
                    // inflateAdView uses the item.
                    if (item != null && TextUtils.isEmpty(item.getFooterAd()))
                        item.setFooterAd(mSectionItem.getFooterAd());
                    inflateAdView(item);
                    // Child pages are looked up by their pager position tag.
                    View view = viewPager.findViewWithTagFromPager(mPagerPosition);
                    setGA(view, item);
                    updateViewAdRefresh(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void setTitleChangeListener() {
        viewPager.setTitleChangeListner(onGetTitleCalledListner);
    }

    /**
     * Page currently in foreground and its position; getChildSelectedPagerPosition reports this
     * position.
     */
    private BaseViewNew currentView;
    private int currentPosition;

    /**
     * Moves the foreground from the previous page to the page at pos, sending the previous one to
     * gotoBg with its old position. If the page is not found or is not a BaseViewNew, the previous
     * page stays current. The new page refreshes ads only while this container is in foreground.
     */
    private void updateViewAdRefresh(int pos) {
        if (viewPager == null)
            return;
        View view = viewPager.findViewWithTagFromPager(pos);
        if (view == null)
            return;
        if (!(view instanceof BaseViewNew))
            return;
        if (currentView != null) {
            currentView.gotoBg(currentPosition);
        }
        currentView = (BaseViewNew) view;
        currentPosition = pos;
        if (isViewForeGround()) {
            currentView.gotoFgAdRefresh(currentPosition);
        }
    }

    /**
     * Handles REFRESH and EXCHANGE responses: both children get the full new list and the toggle
     * state, and the list also gets the page summary.
     */
    private void updateViews(){
        if(sectorsListView != null){
            sectorsListView.notifyResponse(sectorListResponse);
            sectorsListView.setPaginationParams(pageSummary);
            sectorsListView.setNseBseSelection(mIsNseSelected);
        }

        if(sectorsGridView != null){
            sectorsGridView.notifyResponse(sectorListResponse);
            sectorsGridView.setNseBseSelection(mIsNseSelected);
        }

    }

    /**
     * Pagination reaches only the list view, which receives the new page through its pagination
     * call.
     */
    private void updateViewsForPagination() {

        if (sectorsListView != null) {
            sectorsListView.notifyResponsePagination(sectorListResponse);
        }

    }

    /**
     * Tells requestData what to do with a successful response; only ALL builds the pager.
     */
    public enum FLAGS {
        PAGINATION, REFRESH, EXCHANGE, ALL
    }

    /**
     * Forwards a manual refresh to the selected page only.
     */
    public void doManualRefresh() {
        View view = viewPager.findViewWithTagFromPager(mPagerPosition);
        if (view != null && view instanceof BaseViewNew) {
            ((BaseViewNew) view).onManualRefresh();
        }
    }

    @Override
    public int getChildSelectedPagerPosition() {
        return currentPosition;
    }

    @Override
    public boolean isChildViewPagerAvailable() {
        return true;
    }

    /**
     * Sends every child currently held by the pager to background, passing its child index as the
     * position, which can differ from its pager position.
     */
    @Override
    public void gotoBg(int pos) {
        super.gotoBg(pos);
        if (viewPager == null)
            return;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewPager.getChildAt(i);
            if (view == null)
                continue;
            if (!(view instanceof BaseViewNew))
                continue;
            BaseViewNew baseView = (BaseViewNew) view;
            baseView.gotoBg(i);
        }
    }

    @Override
    public void gotoFgAdRefresh(int pos) {
        super.gotoFgAdRefresh(pos);
        if (viewPager == null)
            return;
        // The selected page is found by tag, so only that child comes to foreground and every
        // other child is sent to background.
        View selectedView = viewPager.findViewWithTagFromPager(mPagerPosition);
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewPager.getChildAt(i);
            if (view == null)
                continue;
            if (!(view instanceof BaseViewNew))
                continue;
            BaseViewNew baseView = (BaseViewNew) view;
            // The child is compared with the view found for mPagerPosition.
            if (view == selectedView) {
                baseView.gotoFgAdRefresh(mPagerPosition);
            } else {
                baseView.gotoBg(i);
            }
        }
    }

    /**
     * Sets up the views and starts the first full load. mView is inflated only once, so repeat
     * calls reuse it, and mUrl keeps its previous value when the section or its default URL is
     * missing.
     */
    public void initView(String template) {
        if(mView == null) {
            mView = getNewView(R.layout.layout_indices_view, this);
        }

        if(mSectionItem != null) {
            if (mSectionItem != null && mSectionItem.getDefaultUrl() != null)
                mUrl = mSectionItem.getDefaultUrl();
        }
        this.template = template;
        viewPager = (CustomViewPager) mView.findViewById(R.id.pager_indices);
        tabLayout = (TabLayout) mView.findViewById(R.id.tab_indices);
        // Retry repeats the full load without the progress view.
        addRetryListener(new OnRetryListener() {
            @Override
            public void onRetryClicked() {
                requestData(mUrl, false, FLAGS.ALL);
            }
        });
        // The first load shows progress and builds the pager on success.
        requestData(mUrl, true, FLAGS.ALL);
    }

    /**
     * Remembers a non-zero selected page when reattached in foreground, so restorePager can
     * reapply it and setGA can skip the duplicate report.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(mPagerPosition !=0){
            if(isViewForeGround()){
                mRestoredPosition = mPagerPosition;
            }
        }
    }

    /**
     * Does nothing for page 0, which marks "nothing saved".
     */
    public void restorePager() {
        if(mRestoredPosition !=0 )
            viewPager.setCurrentItem(mRestoredPosition);
    }

    /**
     * Applies mPagerPosition only when it is in range: with three tabs, position 2 is selected and
     * position 3 is ignored.
     */
    public void setCurrentItem() {
        if (viewPager != null && sectionItemsList != null && mPagerPosition < sectionItemsList.size())
            viewPager.setCurrentItem(mPagerPosition);
    }

    /**
     * Takes effect when setCurrentItem runs after the first full response.
     */
    public void setmPagerPosition(int mPagerPosition) {
        this.mPagerPosition = mPagerPosition;
    }

}
