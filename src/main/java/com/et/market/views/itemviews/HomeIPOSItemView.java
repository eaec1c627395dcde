/*
 * Renders a home-page IPO card: a title, a tab strip with one tab per section of a
 * HomeNewsItemList, and a container showing either IPO rows or news rows for the selected tab.
 * onGetViewCalled binds the holder and calls populateTabs, which rebuilds the tabs and reselects
 * the earlier position. The tab listener then calls loadData, which uses data already attached to
 * the section or queues a cached feed request. Results are drawn by populateListView or
 * populateDefaultView only if their section is still the selected one, so late responses for an
 * earlier tab are dropped. One onClick handles row clicks, see-more and add-to-stuff, routing
 * first by view id and then by tag type.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.models.SaveSettings;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.VideoViewActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.custom.control.CustomImageView;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.IPOsDetailFragment;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeIPOSModel;
import com.et.market.models.HomeIPOSModelList;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.MultiNewsItems;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeIPOS ItemView - IPOS for Home page, with tabs for IPO sections and IPO news.
 */
public class HomeIPOSItemView extends BaseItemViewNew {

    /**
     * Card layout used by both the RecyclerView holder path and the convertView path; its holder
     * is found under the R.id.view_home_ipos_item tag.
     */
    private int mLayoutId = R.layout.view_home_ipos_layout;
    /**
     * Last section list bound to the card; the see-more click needs it non-null and uses its
     * template name.
     */
    private HomeNewsItemList homeNewsItemList;
    /**
     * Position of the last selected tab; onTabSelected sets it and reads the section at that
     * index.
     */
    private int mSelectedIndex = 0;
    /**
     * Fires on user taps and also from populateTabs, because addTab with the selected flag set
     * selects the tab and notifies registered listeners. Each selection stores the tab's display
     * and default names and loads that section without forcing a refresh.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mSelectedIndex = tab.getPosition();
            selectedTab = sectionItems.get(mSelectedIndex).getSectionName();
            selectedTabEng = sectionItems.get(mSelectedIndex).getDefaultName();
            if (sectionItems != null && sectionItems.size() > 0 && sectionItems.size() > mSelectedIndex) {
                // selectedSectionItem is set before loadData so the populate methods can match the
                // incoming section against it by reference.
                selectedSectionItem = sectionItems.get(tab.getPosition());
                loadData(selectedSectionItem, false);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Sections behind the tabs, in order, so tab position i maps to element i; populateTabs
     * replaces it only when the new list is non-empty.
     */
    private ArrayList<SectionItem> sectionItems;
    private String mSectionName;
    /**
     * News-template items of the last news section drawn, given to every news row as its news
     * collection.
     */
    private ArrayList<BusinessObjectNew> mArrayListNewsWebSlideItem = new ArrayList<BusinessObjectNew>();
    /**
     * Section whose content should be on screen; the populate methods compare against it by
     * reference, so a response for a section that is no longer selected draws nothing.
     */
    private SectionItem selectedSectionItem;
    /**
     * Holder of the most recently bound view; it is replaced on every onGetViewCalled, so feed
     * callbacks draw into whichever holder is current when they run.
     */
    private ThisViewHolder mViewHolder;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;
    /**
     * Default name (getDefaultName) of the selected section, used for analytics and the more-items
     * listener; selectedTab below keeps the display name (getSectionName) used for titles.
     */
    private String selectedTabEng;
    private String selectedTab;

    public HomeIPOSItemView(Context context) {
        super(context);
    }

    /**
     * This function gets the DBDashboardModel for updating the dashboard in the DB.
     */
    private DBDashboardModel getDbDashboardModel(HomeIPOSModel iposModel) {
        // The "12" type matches the type passed to getSaveSettings in onClick, so the saved
        // setting and the dashboard row describe the same kind of entry.
        DBDashboardModel model = new DBDashboardModel();
        model.id = iposModel.getCompanyId();
        model.type = "12";
        return model;
    }

    /**
     * This functions gets the error view if this occurs.
     */
    private View getErrorView(String sectionItems) {
        // The parameter is the message text, not a list; callers pass the section's own error
        // message.
        View errorView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView tvMsg = (TextView) errorView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvMsg);
        tvMsg.setText(sectionItems);
        return errorView;
    }

    /**
     * This function takes an HomeIPOSModel as an parameter and return back the inflated View.
     */
    private View getIPOSItemView(HomeIPOSModel iposModel) {
        View view = mInflater.inflate(R.layout.view_home_ipos_item_layout, null);
        TextView tvName = (TextView) view.findViewById(R.id.iposCompanyName);
        TextView tvDate = (TextView) view.findViewById(R.id.ipos_date);
        TextView tvPrice = (TextView) view.findViewById(R.id.offer_price);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvName);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvDate);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvPrice);
        tvName.setText(iposModel.getCompanyName());
        // Open and close values are joined as given with " - " between them; no formatting is
        // applied here.
        tvDate.setText(iposModel.getOpenDate() + " - " + iposModel.getCloseDate());
        tvPrice.setText(iposModel.getOfferPriceRange());
        // The model in the tag is what onClick reads back for detail navigation.
        view.setTag(iposModel);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * This function returns the See-More back to the Home IPOS/News.
     */
    private View getSeeMoreView(boolean sectionItems) {
        View seeMoreView = mInflater.inflate(R.layout.home_see_more_view, null);
        TextView tvSeeMore = (TextView) seeMoreView.findViewById(R.id.home_see_more_text);
        tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
        tvSeeMore.setOnClickListener(this);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvSeeMore);
        // True gives the IPO label used after IPO rows, false gives the IPO-news label used after
        // news rows; both views route to the home_see_more_text case in onClick.
        if (sectionItems) {
            tvSeeMore.setText(getResources().getString(R.string.SEE_MORE) + " " + getResources().getString(R.string.IPOS_HOME_ITEM));
        } else {
            tvSeeMore.setText(getResources().getString(R.string.SEE_MORE) + " " + getResources().getString(R.string.ipo) + " " + getResources().getString(R.string.news));
        }
        tvSeeMore.setOnClickListener(this);
        return seeMoreView;
    }

    /**
     * This functions loads the data from the API.
     */
    private void loadData(SectionItem selectedSectionItem, boolean isToBeRefreshed) {
        // Progress is shown and the container hidden first; only the populate and error paths make
        // it visible again. A section with no default URL, or a template other than News, Open or
        // Upcoming, leaves the container hidden with the progress bar showing.
        showProgressBar();
        mViewHolder.llParent.setVisibility(View.GONE);
        if (selectedSectionItem != null && selectedSectionItem.getDefaultUrl() != null) {
            // Template matching ignores case here, so "news" and "NEWS" both take the news path.
            if (selectedSectionItem.getTemplate().equalsIgnoreCase("News")) {
                loadDataForNews(selectedSectionItem, isToBeRefreshed);
            } else if (selectedSectionItem.getTemplate().equalsIgnoreCase("Open") || selectedSectionItem.getTemplate().equalsIgnoreCase("Upcoming")) {
                loadDataForIPO(selectedSectionItem, isToBeRefreshed);
            }
        }
    }

    /**
     * this function from the SectionItem and loads the IPOS data from the API.
     */
    private void loadDataForIPO(final SectionItem selectedSectionItem, boolean isToBeRefreshed) {
        // Data already attached to the section is drawn directly with no network call; only a
        // HomeIPOSModelList qualifies.
        Object businessObject = selectedSectionItem.getData();
        if (businessObject != null && businessObject instanceof HomeIPOSModelList) {
            HomeIPOSModelList iposModel = (HomeIPOSModelList) businessObject;
            // A null list still hides the progress bar but draws nothing, so the container stays
            // hidden.
            if (iposModel.getIposModelArrayList() != null) {
                populateListView(iposModel.getIposModelArrayList(), selectedSectionItem.getErrorMessage(), selectedSectionItem);
            }
            hideProgressBar();
        } else {
            mViewHolder.llParent.setVisibility(View.GONE);
            showProgressBar();
            String defaultUrl = selectedSectionItem.getDefaultUrl();
            // Requests the section's default URL as a HomeIPOSModelList; the result is drawn
            // through populateListView, which skips it if another tab was chosen meanwhile.
            FeedParams feedParams = new FeedParams(defaultUrl, HomeIPOSModelList.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof HomeIPOSModelList) {
                        HomeIPOSModelList iposModel = (HomeIPOSModelList) response;
                        hideProgressBar();

                        if (iposModel.getIposModelArrayList() != null) {
                            populateListView(iposModel.getIposModelArrayList(), selectedSectionItem.getErrorMessage(), selectedSectionItem);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error view replaces any earlier rows; unlike the success path it does
                    // not check that this section is still selected.
                    mViewHolder.llParent.setVisibility(View.VISIBLE);
                    mViewHolder.llParent.removeAllViews();
                    mViewHolder.llParent.addView(getErrorView(selectedSectionItem.getErrorMessage()));
                    hideProgressBar();
                }
            });
            // Caching is on for every request; isToBeRefreshed is passed through, and tab
            // selection always passes false.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(isToBeRefreshed);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * This function takes SectionItem and load the data from the API.
     */
    private void loadDataForNews(final SectionItem selectedSectionItem, boolean isToBeRefreshed) {
        // Same flow as the IPO path, but attached data must be MultiNewsItems and rows are drawn
        // by populateDefaultView.
        if (selectedSectionItem != null && selectedSectionItem.getData() != null && selectedSectionItem.getData() instanceof MultiNewsItems) {
            if (selectedSectionItem.getData() instanceof MultiNewsItems) {
                populateDefaultView((MultiNewsItems) selectedSectionItem.getData(), selectedSectionItem.getErrorMessage(), selectedSectionItem);
            }
            hideProgressBar();
        } else {
            // This branch leaves the container and progress bar as loadData already set them.
            String defaultUrl = selectedSectionItem.getDefaultUrl();
            FeedParams feedParams = new FeedParams(defaultUrl, MultiNewsItems.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof MultiNewsItems) {
                        MultiNewsItems iposModel = (MultiNewsItems) response;
                        hideProgressBar();
                        populateDefaultView(iposModel, selectedSectionItem.getErrorMessage(), selectedSectionItem);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    mViewHolder.llParent.setVisibility(View.VISIBLE);
                    mViewHolder.llParent.removeAllViews();
                    mViewHolder.llParent.addView(getErrorView(selectedSectionItem.getErrorMessage()));
                }
            });
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(isToBeRefreshed);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * Opens a tapped news row by its template: story page for "news", web page for "web", video
     * activity for "video", slide show for "slide". Matching is exact and case sensitive, unlike
     * the equalsIgnoreCase filter in populateDefaultView, and any other value does nothing.
     */
    private void openOnNewsItemClick(View view) {
        StoryPageFragmentNew storyPageFragmentNew;
        NewStoryPageFragment newStoryPageFragment;
        ShowCaseFragment showCaseFragment;
        // The tag was set to the NewsItemNew in populateDefaultView; onClick only calls this when
        // the tag has that type.
        NewsItemNew newsItem = (NewsItemNew) view.getTag();
        // A fresh SectionItem is built for the target screen and carries the default header,
        // footer and story ads from RootFeedManager, not this card's section.
        SectionItem sectionItem = new SectionItem();
        switch (newsItem.getTemplate()) {
            case "news":
                // Utils.showNewStoryPage picks which of the two story fragments opens; both get
                // the same setup.
                if (Utils.showNewStoryPage(mContext)) {
                    newStoryPageFragment = new NewStoryPageFragment();
                    sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
                    sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                    sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
                    newStoryPageFragment.setSectionItem(sectionItem);
                    newStoryPageFragment.setClickedNewsItemId(newsItem.getId());
                    // The item carries the News-template collection set on it in
                    // populateDefaultView along with its own id.
                    newStoryPageFragment.setNewsItem(newsItem, false);
                    newStoryPageFragment.setDustUrl(newsItem.getDustUrl());
                    if (mNavigationControl != null) {
                        // The action bar shows the display name of the selected tab before the
                        // fragment is swapped in.
                        mNavigationControl.setActionBarTitle(selectedTab);
                    }
                    newStoryPageFragment.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(newStoryPageFragment, null, false, false);
                } else {
                    storyPageFragmentNew = new StoryPageFragmentNew();
                    sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
                    sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                    sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
                    storyPageFragmentNew.setSectionItem(sectionItem);
                    storyPageFragmentNew.setClickedNewsItemId(newsItem.getId());
                    storyPageFragmentNew.setNewsItem(newsItem, false);
                    storyPageFragmentNew.setDustUrl(newsItem.getDustUrl());
                    if (mNavigationControl != null) {
                        mNavigationControl.setActionBarTitle(selectedTab);
                    }
                    storyPageFragmentNew.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(storyPageFragmentNew, null, false, false);
                }
                break;
            case "web":
                CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
                // getWu supplies the page URL for the web fragment.
                customWebViewFragment.setWebUrl(newsItem.getWu());
                sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
                sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
                customWebViewFragment.setSectionItem(sectionItem);
                if (mNavigationControl != null) {
                    mNavigationControl.setActionBarTitle(selectedTab);
                }
                customWebViewFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(customWebViewFragment, null, false, false);
                break;
            case "video":
                Intent videoIntent = new Intent(mContext, VideoViewActivity.class);
                // Video opens in a separate activity keyed by the "VideoDetailUrl" extra; no ads
                // or title are set on this path.
                videoIntent.putExtra("VideoDetailUrl", newsItem.getVideoUrl());
                mContext.startActivity(videoIntent);
                break;
            case "slide":
                showCaseFragment = new ShowCaseFragment();
                // A Slide section is built from the item: its headline becomes both names and its
                // slide show URL the default URL.
                sectionItem.setName(newsItem.getHl());
                sectionItem.setDefaultName(newsItem.getHl());
                sectionItem.setTemplateName("Slide");
                sectionItem.setDefaultUrl(newsItem.getSlideShowUrl());
                sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
                sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
                showCaseFragment.setSectionItem(sectionItem);
                if (mNavigationControl != null) {
                    mNavigationControl.setActionBarTitle(selectedTab);
                }
                showCaseFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(showCaseFragment, null, false, false);
                break;
        }
    }

    private void populateDefaultView(MultiNewsItems multiNewsItems, String errorMessage, SectionItem sectionItem) {
        // Reference check against the selected section drops results that arrive after the user
        // switched tabs.
        if (selectedSectionItem != sectionItem) {
            return;
        }

        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();

        // With no items the else branch shows the section's error message instead of rows.
        int nSize = multiNewsItems.getArrlistItem().size();
        NewsItemNew newsItem = null;
        if (mArrayListNewsWebSlideItem == null)
            mArrayListNewsWebSlideItem = new ArrayList<BusinessObjectNew>();
        if (nSize > 0) {

            for (int i = 0; i < nSize; i++) {

                if (i == 0) {
                    // The collection of news-template items is built only once, on the first
                    // iteration, and then shared with every row through setNewsCollection. The
                    // field starts as a new list on each call, so it holds only this call's items.
                    mArrayListNewsWebSlideItem = new ArrayList<BusinessObjectNew>();
                    for (NewsItemNew item : multiNewsItems.getArrlistItem()) {
                        if (item != null && item.getTemplate().equalsIgnoreCase("News"))
                            mArrayListNewsWebSlideItem.add(item);
                    }
                }
                // Every row's item gets the same collection object built on the first pass.
                newsItem = multiNewsItems.getArrlistItem().get(i);
                newsItem.setNewsCollection(mArrayListNewsWebSlideItem);

                View view = mInflater.inflate(R.layout.home_market_news_row, null);
                view.setOnClickListener(this);
                view.setTag(newsItem);
                final TextView tvHeadline = (TextView) view.findViewById(R.id.tvHeadLine);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvHeadline);
                // Headline text and image are set only when non-empty; otherwise the layout's
                // defaults remain.
                if (!TextUtils.isEmpty(newsItem.getHl())) {
                    tvHeadline.setText(newsItem.getHl());
                }
                if (!TextUtils.isEmpty(newsItem.getIm())) {
                    ((CustomImageView) view.findViewById(R.id.imgView)).bindImage(newsItem.getIm());
                }
                // A row whose headline is null is built and bound but never added, so it is not
                // shown; an empty headline is still added with no text.
                String headline = newsItem.getHl();
                if (headline != null) {
                    mViewHolder.llParent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Video and slide rows get a badge brought in front of the image; news and web
                // rows get none.
                switch (newsItem.getTemplate()) {
                    case "video":
                        ((CustomImageView) view.findViewById(R.id.news_type)).setImageResource(R.drawable.ic_play_icon);
                        ((CustomImageView) view.findViewById(R.id.news_type)).bringToFront();
                        break;
                    case "slide":
                        ((CustomImageView) view.findViewById(R.id.news_type)).setImageResource(R.drawable.ic_slideshow_icon);
                        ((CustomImageView) view.findViewById(R.id.news_type)).bringToFront();
                        break;
                    case "news":
                        break;
                    case "web":
                        break;
                }
            }
            // See-more is added once after all rows, with the IPO-news label.
            mViewHolder.llParent.addView(getSeeMoreView(false));
        } else {
            mViewHolder.llParent.addView(getErrorView(errorMessage));
        }
    }

    /**
     * Draws one IPO row per model, then a see-more view. For example, three models give four
     * children; an empty list gives a single error view.
     */
    private void populateListView(List<HomeIPOSModel> list, String errorMessage, SectionItem sectionItem) {
        // Same stale-result check as populateDefaultView.
        if (selectedSectionItem != sectionItem) {
            return;
        }
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();
        int nSize = list.size();
        if (nSize > 0) {
            for (int i = 0; i < nSize; i++) {
                HomeIPOSModel iposModel = list.get(i);
                mViewHolder.llParent.addView(getIPOSItemView(iposModel));
            }
            mViewHolder.llParent.addView(getSeeMoreView(true));
        } else {
            mViewHolder.llParent.addView(getErrorView(errorMessage));
        }
    }

    /**
     * This functions adds the tabs/sections to the tabLayout [IPOS UPCOMING, IPOS OPEN]
     */
    private void populateTabs(BusinessObjectNew businessObject) {
        // it should be of type HomeNewsItemList.
        if (businessObject == null || (!(businessObject instanceof HomeNewsItemList))) {
            // Objects of any other type leave the tabs and title as they were.
            return;
        }

        homeNewsItemList = (HomeNewsItemList) businessObject;
        if (homeNewsItemList != null) {
            ArrayList<SectionItem> sectionItems = homeNewsItemList.getSectionItems();
            // The title changes only when a section name is present; otherwise the previous title
            // stays.
            if (!TextUtils.isEmpty(homeNewsItemList.getSectionName())) {
                mSectionName = homeNewsItemList.getSectionName();
                mViewHolder.tvTitle.setText(mSectionName);
            }
            /**
             * Remove all of the section, and re-draw it again from the latest.
             */
            TabLayout tabLayout = mViewHolder.tabLayout;
            // The position is read before removeAllTabs clears the selection, and -1 (nothing
            // selected) maps to 0. For example, if the second tab was selected, position 1 is kept
            // and the second rebuilt tab is selected again, which reloads its section.
            int nSelectedTabPos = tabLayout.getSelectedTabPosition() == -1 ? 0 : tabLayout.getSelectedTabPosition();
            tabLayout.removeAllTabs();
            if (sectionItems != null && sectionItems.size() > 0) {
                // The listener is registered before tabs are added so that the selecting addTab
                // call triggers loadData.
                tabLayout.addOnTabSelectedListener(tabSelectedListener);
                this.sectionItems = sectionItems;
                for (int i = 0; i < sectionItems.size(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab().setText(sectionItems.get(i).getSectionName());
                    // Only the tab at the saved position is added as selected; if the new list has
                    // no tab at that position, this loop selects none.
                    tabLayout.addTab(tab, nSelectedTabPos == i);
                }
            }
        }
    }

    @Override
    public void hideProgressBar() {
        // Null check is needed because mViewHolder is set only once a view has been bound.
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the tag check after the switch is separate, so news rows, which
        // have no case here, still open through their NewsItemNew tag.
        int nId = view.getId();
        switch (nId) {
            case R.id.add_to_my_stuff:
                final HomeIPOSModel homeIPOSModel = (HomeIPOSModel) view.getTag();
                // Saves a setting built from the values 1 and "12" with the company id and name;
                // the dashboard update runs only after that save succeeds.
                final SaveSettings settings = getSaveSettings(1, "12", homeIPOSModel.getCompanyId(), homeIPOSModel.getCompanyName());
                offlineSaveSettings(settings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String success) {
                        DBDashboardModel dbDashboardModel = getDbDashboardModel(homeIPOSModel);
                        // The clicked view is passed through as the ImageView the callback later
                        // updates.
                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean success, final ImageView ivAddToStuff) {

                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivAddToStuff.setImageResource(R.drawable.button_checked_on);
                                        // Clearing the listener leaves the checked state final, so
                                        // further taps do nothing.
                                        ivAddToStuff.setOnClickListener(null);
                                    }
                                });

                            }

                            @Override
                            public void onQueryFailed(ImageView ivAddToStuff) {

                            }
                        }, (ImageView) view);
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.home_see_more_text:
                // Both the listener and a bound section list are required; otherwise the click
                // does nothing.
                if (onMoreItemsClickedListener != null && homeNewsItemList != null) {
                    // Label is the template name plus the default tab name, for example template
                    // "IPO" and tab "Open" give "IPO/Open".
                    setGoogleAnalyticsEvent(homeNewsItemList.getTemplateName() + "/" + selectedTabEng, "Clicks See More", mNavigationControl.getParentSection());
                    onMoreItemsClickedListener.onMoreIPOSClicked(homeNewsItemList.getTemplateName(), selectedTabEng);
                }
                break;
            case R.id.ipos_contanier:
                HomeIPOSModel iposModel = (HomeIPOSModel) view.getTag();
                // Rows without a company id ignore clicks, since the detail screen needs one.
                if (iposModel != null && !TextUtils.isEmpty(iposModel.getCompanyId())) {
                    IPOsDetailFragment ipOsDetailFragment = new IPOsDetailFragment();
                    ipOsDetailFragment.setCompanyId(iposModel.getCompanyId());
                    if (mNavigationControl != null) {
                        // Current section joins the card title and tab display name with "/", for
                        // example "IPOs" and "Open" give "IPOs/Open".
                        mNavigationControl.setCurrentSection(mSectionName + "/" + selectedTab);
                        ipOsDetailFragment.setNavigationControl(mNavigationControl);
                    }
                    ((BaseActivity) mContext).changeFragment(ipOsDetailFragment, null, false, false);
                }
                break;
        }
        if (view.getTag() instanceof NewsItemNew) {
            openOnNewsItemClick(view);
        }
    }

    /**
     * Returns the ViewHolder that is latter used by the onGetViewCalled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(customViewHolder.itemView);
        // The holder is stored under this key so onGetViewCalled can read it back from the view.
        customViewHolder.itemView.setTag(R.id.view_home_ipos_item, thisViewHolder);
        return customViewHolder;
    }

    /**
     * There will be one section consists [IPOS, Upcoming], the businessObject coming to this function is only the Section
     * item will return a View.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object businessObject, Boolean bIsFragment) {
        // container view.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // Reassigns the shared holder; every later load and click result draws into this view.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_ipos_item);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) businessObject;

        super.getPopulatedView(convertView, parent, businessObjectNew);
        // The bound object replaces the view's tag, so the holder must be read from its keyed tag
        // above.
        convertView.setTag(businessObjectNew);
        // Rebuilding the tabs selects a tab, which starts loading that section's content.
        populateTabs(businessObjectNew);
        return convertView;
    }

    /**
     * Needed for see-more; without a listener those clicks do nothing.
     */
    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

    @Override
    public void showProgressBar() {
        // Null check is needed because mViewHolder is set only once a view has been bound.
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the card's container, title, tab strip and progress bar; the title font is set once
     * when the holder is built.
     */
    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;
        TextView tvTitle;
        TabLayout tabLayout;
        ProgressBar progressBar;

        public ThisViewHolder(View view) {
            llParent = (LinearLayout) view.findViewById(R.id.ipos_item_container);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tabLayout = (TabLayout) view.findViewById(R.id.home_ipos_tab);
            progressBar = (ProgressBar) view.findViewById(R.id.ipos_progress_bar);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvTitle);
        }
    }
}
