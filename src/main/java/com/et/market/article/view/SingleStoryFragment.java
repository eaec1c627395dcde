/*
 * Shows one news article as rows in a recycler list. fetchStory uses story text already on the
 * item, or a copy cached in the application with its text, or asks the view model for a feed URL
 * made of the root feed's story feed prefix plus the item id. When the root feed has no prefix
 * yet, fetchSingleStory loads the root feed first. The live data observer replaces newsItem,
 * caches it in the application, rebuilds the rows and passes the item to a NewStoryPageFragment
 * parent. The binding status is 0 while fetching, 1 once rows are built and 2 on error. Analytics
 * and in-app messaging run only when the page is visible and its data is loaded.
 */
package com.et.market.article.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.article.analytics.StoryAnalytics;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.view.itemview.StoryBrandwireItemView;
import com.et.market.article.view.itemview.StoryHeaderItemView;
import com.et.market.article.view.itemview.StoryOutlineDatelineItemView;
import com.et.market.article.view.itemview.StoryPodcastItemView;
import com.et.market.article.view.itemview.StoryTopAdItemView;
import com.et.market.databinding.LayoutSingleStoryFragmentBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.helper.PrimeHelper;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewNewsItems;
import com.et.market.models.NewsItemNew;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.SectionItem;
import com.et.market.models.SingleNewsItem;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.RecyclerAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class SingleStoryFragment extends StoryBaseFragment<LayoutSingleStoryFragmentBinding> {

    /**
     * Adds the brandwire row only when both the bottom view and its bwst are present, passing the
     * bwst story text with the view.
     */
    private void addBrandwireView() {

        if (newsItem.getBrandwireBottomView() != null && newsItem.getBrandwireBottomView().getBwst() != null) {
            StoryBrandwireItemView view = new StoryBrandwireItemView(mContext, newsItem);

            addToAdapterList(view, newsItem.getBrandwireBottomView().getBwst().getStory());
        }
    }

    /**
     * Registers the observer only when the live data has no active observer, so repeated fetches,
     * retries and pull-to-refresh calls do not stack observers that would each rebuild the list.
     */
    private void addObserver() {
        if (!storyItemsViewModel.getNewsItemMutableLiveData().hasActiveObservers()) {
            storyItemsViewModel.getNewsItemMutableLiveData().observe(this, new Observer<SingleNewsItem>() {
                @Override
                public void onChanged(SingleNewsItem singleNewsItem) {
                    // Stops the refresh spinner on both success and failure, so a failed
                    // pull-to-refresh does not leave it spinning.
                    multiItemRecycleView.stopRefreshing();

                    if (singleNewsItem != null && singleNewsItem.getNewsItem() != null) {
                        newsItem = singleNewsItem.getNewsItem();
                        // Caches the fetched item under dustUrl and its id, so a later fetchStory
                        // for the same id can skip the network call.
                        ETMarketApplication.getInstance().changeNewsItem(dustUrl, newsItem.getId(), newsItem);
                        setViewData();
                        updateList();
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    /**
     * The order of these calls sets the order of the rows appended after the story body. One
     * notifyDataChanged at the end refreshes the adapter once for all of them.
     */
    @Override
    void addReadMoreDataOnParsingCompletion() {
        addBrandwireView();
        bindRelSlideShow();
        bindReadMoreView();
        bindCommentsView();
        bindPrimeWidget();
        bindRelatedNews();
        bindSpotlightView();
        bindMoreFromPartnersView();
        bindMoreFromWebAndAroundWeb();
        adapter.notifyDataChanged();
    }

    /**
     * The header row also becomes onShareImageBitmapListener, so share-image requests go to this
     * header view.
     */
    private void addStoryHeaderItemView() {
        StoryHeaderItemView headerItemView = new StoryHeaderItemView(mContext, newsItem);
        headerItemView.setStoryItemClickListener(storyItemClickListener);

        mAdapterParam = new AdapterParam(newsItem, headerItemView);
        mAdapterParam.setViewType(1);
        adapterParamsArrayList.add(mAdapterParam);
        onShareImageBitmapListener = headerItemView;
    }

    /**
     * The ad row is bound to the parent's SectionItem rather than to the news item. It is skipped
     * when ads are disabled or the parent is not a NewStoryPageFragment.
     */
    private void addTopAdItemView() {

        if (isAdDisabled())
            return;

        if (getParentFragment() instanceof NewStoryPageFragment) {

            SectionItem sectionItem = ((NewStoryPageFragment) getParentFragment()).getSectionItem();

            StoryTopAdItemView topAdItemView = new StoryTopAdItemView(mContext, newsItem);
            topAdItemView.setStoryItemClickListener(storyItemClickListener);

            mAdapterParam = new AdapterParam(sectionItem, topAdItemView);
            mAdapterParam.setViewType(1);
            adapterParamsArrayList.add(mAdapterParam);
        }
    }

    /**
     * Adds the dateline row only when dtline is non-empty.
     */
    private void checkIfStoryOutlineAndAuthorDetails() {

        if (!TextUtils.isEmpty(newsItem.getDtline())) {
            StoryOutlineDatelineItemView view = new StoryOutlineDatelineItemView(mContext, newsItem);
            mAdapterParam = new AdapterParam(newsItem, view);
            mAdapterParam.setViewType(1);
            adapterParamsArrayList.add(mAdapterParam);
        }
    }

    private void bindForYou() {
    }

    @Override
    int getCommentItemsCountToBeShown() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_single_story_fragment;
    }

    @Override
    protected ViewGroup getListContainer() {
        return dataBinding.listContainer;
    }

    @Override
    public NewsItemNew getNewsItem() {
        return newsItem;
    }

    @Override
    public boolean isAudioItemEnabled() {
        return true;
    }

    @Override
    public void loadMedia(String msid) {
        super.loadMedia(msid);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Forces a fresh fetch with a null updated-at value. Unlike fetchSingleStory, this does not
     * load a missing root feed first: with no root feed the URL is just the id, e.g. "" + "12345"
     * gives "12345".
     */
    @Override
    public void onPulltoRefreshCalled() {
        RootFeedItemsNew rootFeedItems = RootFeedManager.getInstance().getRootFeedItems();

        String storyFeed = "";
        if (rootFeedItems != null) {
            storyFeed = rootFeedItems.getStoryFeed();
        }

        storyFeed = storyFeed + newsItem.getId();

        storyItemsViewModel.forceFetchSingleStory(storyFeed, null);
        addObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Retry runs the full fetch path, including loading the root feed when its story feed prefix
     * is missing.
     */
    @Override
    void onRetryClicked() {
        fetchSingleStory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    boolean shouldSupportDropCapTextView() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Analytics and in-app messaging are re-checked on every visibility change. Both do
        // nothing until isDataLoaded is set, so a page made visible before loading is tracked
        // later by setViewData.
        super.setUserVisibleHint(isVisibleToUser);

        trackAnalytics();
        showInAppMessaging();
    }

    @Override
    protected void bindNewsLetter() {
        if (RootFeedManager.getInstance().isLocationEUOrCCPA())
            return;
        getView();
    }

    /**
     * Takes one of three paths. If the item already has story text, it builds rows directly
     * without updateList. If the application cache holds the item with text, it adopts that item,
     * builds rows and updates the parent. Otherwise it fetches from the network.
     */
    @Override
    protected void fetchStory() {
        Log.e("Hash", "SingleStoryFragment Article msid   = " + newsItem.getId() + " and object hast = " + newsItem.hashCode());
        if (TextUtils.isEmpty(newsItem.getStory())) {

            // before making an API call check if same article is present on global object list
            BusinessObjectNew object = ETMarketApplication.getInstance().getNewsItem(dustUrl, newsItem.getId());

            if (object != null && object instanceof NewNewsItems.NewsItem) {
                if (!TextUtils.isEmpty(((NewNewsItems.NewsItem) object).getStory())) {
                    // same story is already available, no need of API call
                    newsItem = (NewsItemNew) object;
                    setViewData();
                    updateList();
                    return;
                }
            }

            fetchSingleStory();
        } else {
            setViewData();
        }
    }

    /**
     * Sets status 0 before fetching. The id is held in a final local so the root feed callback
     * uses the id current at call time. Example: prefix "feed/" with id "12345" requests
     * "feed/12345".
     */
    private void fetchSingleStory() {
        RootFeedItemsNew rootFeedItems = RootFeedManager.getInstance().getRootFeedItems();

        String storyFeed = "";
        if (rootFeedItems != null) {
            storyFeed = rootFeedItems.getStoryFeed();
        }

        final String newsItemId = newsItem.getId();
        dataBinding.setStatus(0);

        if (!TextUtils.isEmpty(storyFeed)) {
            fetchLightStory(storyFeed + newsItemId, newsItem.getUpd());
        } else {
            // root feed not available yet, fetch it first to get the story feed url
            RootFeedManager.getInstance().initRootFeed(new RootFeedManager.iRootFeedFetched() {
                @Override
                public void onRootFeedError(int errorCode) {
                    // A root feed failure shows the error view, so the page does not stay in the
                    // loading state.
                    showErrorView();
                }

                @Override
                public void onRootFeedFetched(RootFeedItemsNew rootFeedItemsNew) {
                    // A null root feed result raises the error view, so the page does not stay in
                    // the loading state.
                    if (rootFeedItemsNew != null) {
                        String fetchedStoryFeed = rootFeedItemsNew.getStoryFeed();
                        if (!TextUtils.isEmpty(fetchedStoryFeed)) {
                            fetchLightStory(fetchedStoryFeed + newsItemId, newsItem.getUpd());
                        } else {
                            showErrorView();
                        }
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    /**
     * An empty URL goes straight to the error view. Otherwise it requests the story with its
     * updated-at value and makes sure the observer is registered.
     */
    private void fetchLightStory(String feedStoryUrl, String updatedAt) {
        if (TextUtils.isEmpty(feedStoryUrl)) {
            showErrorView();
        } else {
            storyItemsViewModel.fetchSingleStory(feedStoryUrl, updatedAt);
            addObserver();
        }
    }

    /**
     * Returns the list index of the first podcast row whose audio id matches ignoring case, e.g.
     * "ABC" matches "abc". It returns -1 for an empty id, a null or empty list, or no match.
     */
    @Override
    public int findInList(String audioId) {

        if (TextUtils.isEmpty(audioId))
            return -1;

        if (adapterParamsArrayList != null && adapterParamsArrayList.size() > 0) {

            for (int index = 0; index < adapterParamsArrayList.size(); index++) {
                if (adapterParamsArrayList.get(index).getItem() instanceof StoryPodcastItemView) {
                    if (audioId.equalsIgnoreCase(((StoryPodcastItemView) adapterParamsArrayList.get(index).getItem()).getAudioId())) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Rebuilds everything on each call: a fresh row list and adapter, then the top ad, header and
     * dateline rows in that order, before the body is bound.
     */
    private void setViewData() {
        dataBinding.setStatus(1);

        if (storyItemClickListener != null) {
            storyItemClickListener.updateNewsItem(newsItem);
        }

        adapterParamsArrayList = new ArrayList<>();
        addTopAdItemView();
        addStoryHeaderItemView();
        adapter = new RecyclerAdapter();
        addSlikeListener();
        checkIfStoryOutlineAndAuthorDetails();
        adapter.setItems(adapterParamsArrayList);
        multiItemRecycleView.setAdapter(adapter);

        // A logged-out user on a login-required story sees only the first 400 characters behind a
        // sign-in view. A 1000-character story gives characters 0 to 399, while a 150-character
        // story is shown whole.
        if(!PrimeHelper.getInstance().isUserLoggedin() && newsItem.isLoginRequired()){
            String story = newsItem.getStory() == null ? "" : newsItem.getStory();
            // An empty or null story yields an empty preview here.
            addContentBehindSignInView(story.substring(0, Math.min(400, story.length())));
            adapter.notifyDataChanged();
        }else {
            // Otherwise the full story is parsed, with these tag names passed to bindStory along
            // with the text.
            bindStory(newsItem.getStory(), true,
                    "img",
                    "video",
                    "twitter",
                    "mobileframe",
                    "table",
                    "iframe",
                    "ul",
                    "ol",
                    "slideshow",
                    "quote",
                    "audio",
                    "ad",
                    "widget");
        }

        // Set before the analytics call below, so a page that is already visible is tracked as
        // soon as its rows exist.
        isDataLoaded = true;

        trackAnalytics();
        showInAppMessaging();
    }

    /**
     * Both branches show the retry button and alert icon; they differ only in the message, which
     * depends on internet access.
     */
    private void showErrorView() {
        dataBinding.setStatus(2);
        dataBinding.setRetryClickListener(onRetryPageRefreshListener);

        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.llNoInternet.buttonTryAgain.setVisibility(View.VISIBLE);
            dataBinding.llNoInternet.tvNoInternet.setText(R.string.no_internet_connection);
            dataBinding.llNoInternet.tvNoInternet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            dataBinding.llNoInternet.buttonTryAgain.setVisibility(View.VISIBLE);
            dataBinding.llNoInternet.tvNoInternet.setText("Oops, something went wrong. Please try after sometime.");
            dataBinding.llNoInternet.tvNoInternet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        }
    }

    private void showInAppMessaging() {

        if (visibleToUser && isDataLoaded) {
            getContext();
        }
    }

    /**
     * Passes the current item to the parent list only when the parent is a NewStoryPageFragment;
     * otherwise it does nothing.
     */
    public void updateList() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof NewStoryPageFragment)
            ((NewStoryPageFragment) parentFragment).updateNewsList(newsItem);
    }

    private void trackAnalytics() {
        if (visibleToUser && isDataLoaded)
            StoryAnalytics.trackStoryAnalytics(mContext, getConvertedNewsItemWithAdaptivePaywallAnalytics(newsItem), mNavigationControl, false);
    }

    /**
     * Rebuilds the rows from the current newsItem without refetching, when the user is subscribed
     * or SSO user details exist. It is skipped when the binding is null.
     */
    @Override
    protected void refreshArticle() {
        if (PrimeHelper.getInstance().isUserSubscribed() || TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
            if (dataBinding != null) {
                setViewData();
            }
        }
    }
}
