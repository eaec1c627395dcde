/*
 * Shows a tabbed page of feed sections for one topic query. fetchData requests the topic feed with
 * the query appended. If the feed holds at least one section, preparePager fills empty ad slots
 * from mSectionItem, wires tab titles and on-demand page views into the CustomViewPager, and binds
 * the TabLayout on a later pass. Page changes set the analytics section name and move the shown
 * BaseViewNew to the foreground and the previous one to the background, tracked by currentView and
 * currentPosition. Failures and empty feeds replace the tabs and pager with an error panel whose
 * retry button calls fetchData again; setQuery must run before onCreateView, because the first
 * fetch reads mQuery.
 */
package com.et.market.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.NewsListView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TopicPageFragmentNew extends BaseFragmentETMarket {
    /**
     * Sections from the last successful feed; pager count, tab titles, page views and analytics
     * all index into it by pager position.
     */
    private ArrayList<SectionItem> mSectionList = null;
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    private String mQuery;
    /**
     * Page to open once the pager is built; it is applied only while it is below the section
     * count.
     */
    private int mPagerPosition = 0;


    /**
     * Listener for the retry button, which reruns the whole feed request.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.but_refresh_error_screen) {
                fetchData();
            }
        }
    };
    private LinearLayout llNoInternet;
    private Button buttonTryAgain;
    private TextView tvErrorMessage;


    private void fetchData() {

        // Undoes what showErrorView hid before the new request starts; both response callbacks
        // hide the progress bar again.
        llNoInternet.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.VISIBLE);
        ((BaseActivity)mContext).showProgressBar();
        String mHomeUrl = RootFeedManager.getInstance().getTopicFeed();
        // With no topic URL available, no request is made.
        if(!TextUtils.isEmpty(mHomeUrl))
        {
            // The query is appended URL-encoded, so the feed URL must end where the topic text belongs.
            // "%" is kept, so a topic that a deep link hands over already encoded is not encoded twice.
            fetchTopicPage(mHomeUrl+Uri.encode(mQuery, "%"));
        }
    }

    private void fetchTopicPage(String url) {
        // A SectionFeedItems with sections builds the pager. One with no sections, or any other
        // response, shows "no content" without retry (false). A Volley error passes true, so the
        // retry button is offered.
        FeedParams feedParams = new FeedParams(url, SectionFeedItems.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        ((BaseActivity)mContext).hideProgressBar();
                        if (response != null && response instanceof SectionFeedItems) {
                            SectionFeedItems sectionFeedItems = (SectionFeedItems) response;
                            mSectionList = sectionFeedItems.getSectionList();
                            if (mSectionList != null && mSectionList.size() > 0) {
                                preparePager();
                            } else {
                                showErrorView(false);
                            }

                        } else {
                            ((BaseActivity)mContext).hideProgressBar();
                            showErrorView(false);
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BaseActivity)mContext).hideProgressBar();
                showErrorView(true);
            }
        });
        feedParams.setShouldCache(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Ad slots left empty on a section are taken from mSectionItem: a section with an empty header
     * ad and a parent header ad "X" ends up with "X", and non-empty values are kept.
     */
    private void preparePager() {
        if(mSectionItem!=null) {
            for (int i = 0; i < mSectionList.size(); i++) {
                if (TextUtils.isEmpty(mSectionList.get(i).getFooterAd()))
                    mSectionList.get(i).setFooterAd(mSectionItem.getFooterAd());
                if (TextUtils.isEmpty(mSectionList.get(i).getHeaderAd()))
                    mSectionList.get(i).setHeaderAd(mSectionItem.getHeaderAd());
                if (TextUtils.isEmpty(mSectionList.get(i).getStoryAd()))
                    mSectionList.get(i).setStoryAd(mSectionItem.getStoryAd());
            }
        }
        setTitleChangeListener();
        setOnPageChangeListener();
        topicPageStartAppIndexing();
        // Posted to the TabLayout's queue. The current item is set before the tabs are bound, and
        // fonts are applied again because setupWithViewPager rebuilds the tabs from the adapter.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if(mSectionList!=null && mPagerPosition<mSectionList.size()) {
                    mPager.setCurrentItem(mPagerPosition);
                }
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });
        // On the first page no page-selected callback follows, so that page's analytics are sent
        // here.
        if(mPagerPosition==0){
            setGAValues(0);
        }
    }

    /**
     * Builds the analytics path from "topic" or "topic/<query>/". A section's own GA value
     * replaces that path; otherwise "/<default name>" is appended. Example: query "gold", default
     * name "Videos", no GA value gives "topic/gold//Videos", and a parent section "markets" makes
     * it "markets/topic/gold//Videos". Nothing happens while mNavigationControl is null.
     */
    private void setGAValues(int position){
        if (mNavigationControl != null) {
            String section;
            if(TextUtils.isEmpty(mQuery)) {
                section = "topic";
            }
            else {
                section = "topic/"+mQuery+"/";
            }
            if (mSectionList != null && mSectionList.size()> position && mSectionList.get(position) != null) {
                SectionItem sectionItem = mSectionList.get(position);
                if(!TextUtils.isEmpty(sectionItem.getGA()))
                    section = sectionItem.getGA();
                else
                    section = section+"/"+mSectionList.get(position).getDefaultName();
            }
            setGAandScreenName(!TextUtils.isEmpty(mNavigationControl.getParentSection())
                    ? mNavigationControl.getParentSection()+"/"+section : section);
            /*Set parent section value for internal referrer*/
            View view = mPager.findViewWithTagFromPager(position);
            // The page is found by the position tag set in onGetViewCalled; a page not yet built
            // yields null and is skipped.
            if (view instanceof BaseViewNew) {
                NavigationControl navigationControl =((BaseViewNew)view).getNavigationControl();
                if(navigationControl!=null){
                    navigationControl.setParentSection(section);
                }
            }
        }
    }

    private void setOnPageChangeListener() {
        mTabLayout.setVisibility(View.VISIBLE);
        // The adapter count is fixed at the list size at this moment; each page view is built when
        // the pager asks for that position.
        mPager.setAdapterParams(mSectionList.size(), new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup container){
                SectionItem sectionitem = mSectionList.get(position);
                // Every section gets the query as hl before its view is created.
                sectionitem.setHl(mQuery);
                View convertView = null;
                // Only the "News" template (any case) gets a real list view. Other templates get a
                // bare View, which updateView and updateViewAdRefresh ignore because it is not a
                // BaseViewNew.
                if ("News".equalsIgnoreCase(sectionitem.getTemplate())) {
                    NewsListView newsListView = new NewsListView(mContext, sectionitem, NewsItemListModel.class);
                    convertView = newsListView;
                    newsListView.setNavigationControl(mNavigationControl);
                    newsListView.initView();
                } else {
                    convertView = new View(mContext);
                }
                // The position tag is what findViewWithTagFromPager matches on.
                convertView.setTag(position);
                return convertView;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only the first scroll callback is examined. If it reports the first page at rest (0,
            // 0.0, 0), that page is brought to the foreground, since no selection event covers the
            // initial page.
            boolean first=true;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if(!first)
                    return;
                if(i==0 && v==0 && i1==0){
                    TopicPageFragmentNew.this.updateView(i);
                }
                first=false;
            }

            @Override
            public void onPageSelected(int position) {
                // Order on each selection: analytics, then ad inflation for mSectionItem, then the
                // foreground switch with an ad refresh.
                setGAValues(position);
                TopicPageFragmentNew.this.inflateAdView(mSectionItem);
                TopicPageFragmentNew.this.updateViewAdRefresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTitleChangeListener() {
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {
            @Override
            public String onGetTitleCalled(int position) {
                SectionItem sectionItem = mSectionList.get(position);
                return sectionItem.getName().toUpperCase();
            }
        });
    }

    /**
     * Returns while the fragment is not attached, because getResources below needs an attached
     * fragment.
     */
    private void showErrorView(boolean pIsServerSideError) {
        if(!isAdded()){
            return;
        }
        mPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        llNoInternet.setVisibility(View.VISIBLE);
        boolean mIsToShowTryAgain = pIsServerSideError;
        // Connectivity is checked before the flag: offline always gets the retry button and the
        // no-internet message. When online, true means "something went wrong" with retry, and
        // false means "no content" with no retry.
        if (!Utils.hasInternetAccess(mContext)) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(R.string.no_internet_connection);
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            if (mIsToShowTryAgain) {
                buttonTryAgain.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(getResources().getString(R.string.something_went_wrong));
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
            } else {
                buttonTryAgain.setVisibility(View.GONE);
                tvErrorMessage.setText(getResources().getString(R.string.no_content_available));
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Reuses the company detail menu and leaves only search visible.
        menuInflater.inflate(R.menu.menu_company_detail, menu);
        menu.findItem(R.id.action_add_to_watchlist).setVisible(false);
        menu.findItem(R.id.add_to_watchlist_portfolio).setVisible(false);
        menu.findItem(R.id.action_refresh).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mView survives view recreation, so inflation and the first fetch happen once. Later
        // calls only detach it from its old parent so it can be attached again, without
        // refetching.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);
            llNoInternet = (LinearLayout) mView.findViewById(R.id.layout_no_internet);
            llNoInternet.setVisibility(View.GONE);
            tvErrorMessage = (TextView) mView.findViewById(R.id.tv_error_message);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvErrorMessage});
            buttonTryAgain = (Button) mView.findViewById(R.id.but_refresh_error_screen);
            buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
            buttonTryAgain.setOnClickListener(onClickListener);
            fetchData();
        }else if(mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity)mContext).setToolbarBackButtonEnabled(true);
        // An empty query becomes a single space for the toolbar title, and that value is what
        // later URLs and analytics read.
        if(TextUtils.isEmpty(mQuery)){
            mQuery = " ";
        }
        ((BaseActivity)mContext).setToolbarTitle(mQuery);
    }

    public void setQuery(String query) {
        this.mQuery = query;
    }

    private void topicPageStartAppIndexing() {
        // Fields are filled only while app indexing has not started; the query goes into the URIs
        // unencoded.
        if(!isAppIndexStart) {
            appIndexTitle = mQuery+":  Latest News &amp; Videos, Photos about factory production  | Market Daily Herald";
            appUri = Uri.parse("/tp/" + mQuery);
            webUri = Uri.parse("http://news.example/topic/" + mQuery);
        }
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // The business object type is set after the base setup, so TOPIC is the value left on the
        // navigation control.
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.TOPIC);
    }

    /**
     * The page currently in the foreground and its position, shared by updateView and
     * updateViewAdRefresh.
     */
    int currentPosition;
    BaseViewNew currentView;

    /**
     * The previous view goes to the background with its own old position before the new view is
     * brought forward. updateViewAdRefresh follows the same steps but calls gotoFgAdRefresh.
     */
    private void updateView(int position) {
        if (mPager == null) return;
        View currentView = mPager.findViewWithTagFromPager(position);
        if (currentView != null && currentView instanceof BaseViewNew) {
            if (this.currentView != null)
                this.currentView.gotoBg(currentPosition);
            this.currentView = (BaseViewNew) currentView;
            currentPosition = position;
            this.currentView.gotoFg(currentPosition);
        }
    }

    private void updateViewAdRefresh(int position) {
        if (mPager == null) return;
        View currentView = mPager.findViewWithTagFromPager(position);

        if (currentView != null && currentView instanceof BaseViewNew) {
            if (this.currentView != null)
                this.currentView.gotoBg(currentPosition);
            this.currentView = (BaseViewNew) currentView;
            currentPosition = position;
            this.currentView.gotoFgAdRefresh(currentPosition);
        }
    }
}
