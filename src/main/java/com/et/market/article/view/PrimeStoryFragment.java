/*
 * Shows one premium article as a stack of row views in a multi-item recycler list. fetchStory
 * picks one of three paths: redeem a gift transcode for a logged-in user without a subscription,
 * download the story when the item has no body, or check the parent page's gifting data first.
 * Downloads go through a view model whose live data is keyed by URL. A valid result replaces
 * newsItem, the fragment's own flags are written back onto it, and setViewData builds the header,
 * dateline and either blocker rows or the parsed body. The parent sets the prime flags and
 * transcode through setters before fetchStory runs, and analytics depend on the visibility and
 * data-loaded flags.
 */
package com.et.market.article.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.GADimensions;
import com.et.market.article.analytics.StoryAnalytics;
import com.et.market.article.models.GiftingData;
import com.et.market.article.models.PrimeSingleNewsItem;
import com.et.market.article.view.itemview.BaseStoryItemView;
import com.et.market.article.view.itemview.PrimeBlockStoryItemView;
import com.et.market.article.view.itemview.PrimeBlockStorySaleItemView;
import com.et.market.article.view.itemview.PrimeGiftBlockedStoryItemView;
import com.et.market.article.view.itemview.PrimeStoryBenefitsItemView;
import com.et.market.article.view.itemview.PrimeStoryHeaderView;
import com.et.market.article.viewmodel.PrimeNewsDetailViewModel;
import com.et.market.constants.Constants;
import com.et.market.databinding.LayoutPrimeSingleStoryFragmentBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.helper.PrimeHelper;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.managers.PrimeBenefitsManager;
import com.et.market.models.KryptonAPI;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastPlayable;
import com.et.market.models.prime.GiftMapFeed;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.pojo.SubscriptionPlan;
import com.et.market.util.RemoteConfigHelper;
import com.et.market.util.Utils;
import com.et.market.viewmodel.BaseViewModel;
import com.et.market.viewmodel.MapGiftArticleViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.story.itemview.DateLineAuthorView;

import in.slike.player.v3core.configs.MediaConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrimeStoryFragment extends StoryBaseFragment<LayoutPrimeSingleStoryFragmentBinding> {

    /**
     * Created lazily on the first fetchStory and reused on refreshes, so each download goes
     * through the same instance.
     */
    private PrimeNewsDetailViewModel primeNewsDetailViewModel;
    /**
     * This flag and isPrimePlus come from the parent's setters. They choose the hostid in getURL
     * and are copied onto each downloaded item, because the response item replaces newsItem.
     */
    private boolean isPrime;
    private boolean isPrimePlus;
    /**
     * Comes from setTranscode or from the clicked URL's query. While it is non-empty, fetchStory
     * redeems the gift and setViewData shows the gift blocker. mapGiftArticle clears it on every
     * outcome so a reload does not redeem the gift again.
     */
    private String transcode;
    /**
     * The first story-analytics call passes true and every later call passes false.
     */
    private boolean contentInsightArticleLoaded = false;
    /**
     * Updated on each setUserVisibleHint. setViewData reads it to decide whether to fire analytics
     * once rendering is done.
     */
    private boolean primeStoryVisibleToUser = false;
    private boolean primeStoryDataLoaded = false;
    private List<SubscriptionPlan> subscriptionPlans;
    /**
     * The header row is bound to this object rather than to newsItem. slikeDataFetchSuccess reads
     * its title, headline and Slike id to build playlist entries.
     */
    NewsItemNew podcastNewsItem = new NewsItemNew();

    @Override
    protected ViewGroup getListContainer() {
        return dataBinding.listContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_prime_single_story_fragment;
    }

    @Override
    protected void fetchStory() {
        // A refresh calls this method again, so the null check keeps the existing view model.
        if (primeNewsDetailViewModel == null) {
            primeNewsDetailViewModel = ViewModelProviders.of(this).get(PrimeNewsDetailViewModel.class);
        }

        // With no item there is nothing to request. The error view is shown without a retry button
        // unless the device is offline.
        if (newsItem == null) {
            showErrorView(false);
            return;
        }

        String clickedWebUrl = newsItem.getClickedWebUrl();

        // The query parameter is read only when no transcode was set, so a value from setTranscode
        // wins. For example, a clicked URL ending "?transcode=abc" yields "abc".
        if (!TextUtils.isEmpty(clickedWebUrl) && TextUtils.isEmpty(transcode)) {
            Uri uri = Uri.parse(clickedWebUrl);
            transcode = uri.getQueryParameter("transcode");
        }

        // Gift redemption comes first and ends in fetchSingleStory. Otherwise an item with no body
        // is downloaded, and an item that already has a body goes through the gifting check.
        if (!TextUtils.isEmpty(transcode) && PrimeHelper.getInstance().isUserLoggedin() && !PrimeHelper.getInstance().isUserSubscribed()) {
            mapGiftArticle();
        } else if (TextUtils.isEmpty(newsItem.getStory()))
            fetchSingleStory(true);
        else
            checkIfGiftingDataAvailable();
    }

    private void showInAppMessaging() {
    }

    private void trackReadStoryCount() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Rebuilds the whole row list from newsItem in this order: header, optional dateline, then the
     * content rows. It then marks the story as loaded and fires analytics if the page is already
     * visible.
     */
    private void setViewData() {
        dataBinding.setStatus(1);
        if (storyItemClickListener != null)
            storyItemClickListener.updateNewsItem(newsItem);


        dataBinding.setClickListener(storyItemClickListener);

        // A new list on each call means a refresh replaces the rows instead of adding duplicates.
        adapterParamsArrayList = new ArrayList<>();

        PrimeStoryHeaderView storyHeaderView = new PrimeStoryHeaderView(mContext, newsItem, PrimeStoryHeaderView.HeaderType.HEADING_TOP);
        storyHeaderView.setPodcastItemViewListener(this);
        // Only the first header built becomes the share-image listener. Later rebuilds keep that
        // earlier one.
        if (onShareImageBitmapListener == null) {
            onShareImageBitmapListener = storyHeaderView;
        }
        storyHeaderView.setStoryItemClickListener(storyItemClickListener);
        mAdapterParam = new com.obbenor.recyclerview.AdapterParam(podcastNewsItem, storyHeaderView);
        mAdapterParam.setNumOfColumns(1);
        adapterParamsArrayList.add(mAdapterParam);

//        Add story outline and author details views
        checkIfStoryOutlineAndAuthorDetails();

        // The adapter is attached once the header and dateline are in place. Rows added below go
        // into the same list and appear after notifyDataSetChanged.
        adapter = new com.obbenor.recyclerview.MultiItemRowAdapter();

        adapter.setAdapterParams(adapterParamsArrayList);
        multiItemRecycleView.setAdapter(adapter);

//        Add Content to the View
        if (!TextUtils.isEmpty(newsItem.getContent1())) {

            // Content1 is passed as the msid of the blocker row. A pending transcode shows the
            // gift blocker. A free article for a signed-out user shows its content behind sign-in.
            // Every other case shows the subscribe blocker.
            if (!TextUtils.isEmpty(transcode)) {
                bindGiftingBlockedView();
            } else if (newsItem.getIsFreeArticle() && !PrimeHelper.getInstance().isUserLoggedin()) {
                addContentBehindSignInView(newsItem.getContent1());
                adapter.notifyDataSetChanged();
            } else {
                bindBlockedView();
            }

        } else if (!TextUtils.isEmpty(newsItem.getStory())) {
            hideSubscribeFooter();
            // The full body has no blocker, so the subscribe footer is hidden. The tag names list
            // the element types bindStory should turn into their own rows.
            bindStory(newsItem.getStory(), true, "img", "video", "twitter", "mobileframe", "table", "iframe", "ul", "ol", "slideshow", "quote", "audio", "ad", "widget");
        } else {
            // Neither content1 nor a story body is present, so the error view is shown with retry.
            AnalyticsTracker.getInstance().trackEventsForSeldeLixOnly("Article Show Error Page", "Try Again Shown", PrimeHelper.getInstance().oAuthJsonResponse, null, null);
            showErrorView(true);
        }
        // Both flags are set on the error path as well, so analytics still run for an error page.
        primeStoryDataLoaded = true;
        isDataLoaded = true;
        if (primeStoryVisibleToUser) {
            trackAnalyticsForPrimeAndPremium();
            showInAppMessaging();
        }
    }

    /**
     * Adds the subscribe blocker, shows the footer that opens the plan page, and adds the benefits
     * row when benefits are loaded. One notify covers all the new rows.
     */
    private void bindBlockedView() {

        addBlockStoryItemView(newsItem.getContent1());
        showSubscribeFooter();
        dataBinding.subscribeFooterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(storyItemClickListener!=null){
                    storyItemClickListener.openPrimePlanPage(v, "BTF - Article Show", GADimensions.getPrimeSubscriptionFlowGaDimensions(newsItem));
                }
            }
        });

        addPrimeBenefitsView();
        adapter.notifyDataSetChanged();
    }

    private void bindGiftingBlockedView() {
        addGiftingBlockStoryItemView(newsItem.getContent1());
        adapter.notifyDataSetChanged();
    }

    private void addBlockStoryItemView(String msid) {
        // The sale variant is used only when all three root-feed checks pass: the blocker sale is
        // active, a stored offer deal code exists, and the region check succeeds. In any other
        // case the standard blocker is used.
        if (RootFeedManager.getInstance().isArticleBlockerSaleActive() && RootFeedManager.getInstance().isDynamicOfferDealCodeFromPrefAvailable(mContext) && RootFeedManager.getInstance().isINDRegion()) {
            BaseStoryItemView blockStoryView = new PrimeBlockStorySaleItemView(mContext, newsItem);
            blockStoryView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(blockStoryView, msid);
        } else {
            BaseStoryItemView blockStoryView = new PrimeBlockStoryItemView(mContext, newsItem);
            blockStoryView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(blockStoryView, msid);
        }

    }

    private void addGiftingBlockStoryItemView(String msid) {
        BaseStoryItemView blockStoryView = new PrimeGiftBlockedStoryItemView(mContext, newsItem);
        blockStoryView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(blockStoryView, msid);
    }

    private void addPrimeBenefitsView() {
        // The benefits row is skipped while PrimeBenefitsManager has no benefits. Unlike the
        // blocker rows, it is keyed by newsItem instead of an msid string.
        if (PrimeBenefitsManager.getInstance().getPrimeBenefits() != null) {
            BaseStoryItemView primeBenefitsItemView = new PrimeStoryBenefitsItemView(mContext, newsItem);
            primeBenefitsItemView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(primeBenefitsItemView, newsItem);
        }
    }

    @Override
    void addReadMoreDataOnParsingCompletion() {
        bindRelSlideShow();
        bindCommentsView();
        bindPopularWithReaders();
        adapter.notifyDataSetChanged();

    }

    @Override
    int getCommentItemsCountToBeShown() {
        return 3;
    }

    @Override
    void onRetryClicked() {
        trackOauthErrorUseCaseWithRetry();
        if (getParentFragment() instanceof NewStoryPageFragment) {
            ((NewStoryPageFragment) getParentFragment()).refreshStoryPage();
        }
    }

    private void trackOauthErrorUseCaseWithRetry() {

        // The event fires only for a logged-in user whose permissions are empty. The oAuth
        // response text is recorded as the label.
        if (Utils.isUserLoggedIn() && PrimeHelper.getInstance().isPermissionEmpty()) {
            if (newsItem != null) {
                String category = Utils.getCategoryForPrimeIssueTracking(newsItem.isPrimePlusArticle(), newsItem.isPrimeArticle());
                String errorMessage = PrimeHelper.getInstance().oAuthJsonResponse;
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(category, "Error View Shown - Articleshow", errorMessage, GADimensions.getArticleGADimension(getCurrentNewsItem()));
            }
        }
    }

    @Override
    boolean shouldSupportDropCapTextView() {
        return false;
    }

    private void showSubscribeFooter() {
        dataBinding.subscribeFooterContainer.setVisibility(View.VISIBLE);
    }

    private void hideSubscribeFooter() {
        dataBinding.subscribeFooterContainer.setVisibility(View.GONE);
    }

    private void showErrorView(boolean isRetryRequired) {
        // Status 2 goes with the error layout. Offline always offers Try Again. Online,
        // isRetryRequired decides whether the button is shown.
        dataBinding.setStatus(2);
        dataBinding.setRetryClickListener(onRetryPageRefreshListener);

        if (!Utils.hasInternetAccess(mContext)) {
            dataBinding.llNoInternet.buttonTryAgain.setVisibility(View.VISIBLE);
            dataBinding.llNoInternet.tvNoInternet.setText(R.string.no_internet_connection);
            dataBinding.llNoInternet.tvNoInternet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            dataBinding.llNoInternet.buttonTryAgain.setVisibility(isRetryRequired ? View.VISIBLE : View.GONE);
            dataBinding.llNoInternet.tvNoInternet.setText("Oops, something went wrong. Please try after sometime.");
            dataBinding.llNoInternet.tvNoInternet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        }
    }

    private void fetchSingleStory(boolean isRetryRequired) {

        // The gift button is hidden for the whole download. Status 0 is set only when
        // isRetryRequired is true, and every caller in this class passes true.
        hideGiftingIcon();
        if (isRetryRequired)
            dataBinding.setStatus(0);

        String completeUrl = getURL(newsItem.getId());
        if (RootFeedManager.getInstance().isINDRegion()) {
            completeUrl = getPayWallApiParams(completeUrl);
        }

        // Both values are read before the request because the response item replaces newsItem.
        // Autoplay is switched off on the current item while the request runs, and both values are
        // copied onto the new item.
        boolean autoPlayAudio = newsItem.isAutoPlayAudio();
        newsItem.setAutoPlayAudio(false);
        boolean isAdaptivePaywallArticle = newsItem.isAdaptivePaywallArticle();
        primeNewsDetailViewModel.fetch(completeUrl);
        // completeUrl may be reassigned above, so the lambda captures this copy. Java lambdas need
        // an effectively final variable.
        String tempCompleteUrl =  completeUrl;

        // The observer stays attached through status-668 errors and invalid 667 responses. It is
        // removed only after a 667 response that carries a news item.
        primeNewsDetailViewModel.getLiveData(completeUrl).observe(this, res -> {
            if (res.getStatus() == 667) {
                boolean isValidResponse = res.getData() != null && res.getData().getNewsItem() != null && res.getData().getNewsItem() != null;
                if (isValidResponse) {
                    multiItemRecycleView.onRefreshCompleted();
                    primeNewsDetailViewModel.getLiveData(tempCompleteUrl).removeObservers(this);
                    newsItem = res.getData().getNewsItem();
                    subscriptionPlans = res.getData().getSubscriptionPlan();

                    // The fragment's own flags override whatever the response says. Only secId is
                    // taken from the response in this block.
                    newsItem.setPrimePlus(isPrimePlus);
                    newsItem.setIsPrime(isPrime?"true":"false");
                    newsItem.setSecId(res.getData().getNewsItem().getSecId());
                    newsItem.setAdaptivePaywallArticle(isAdaptivePaywallArticle);
                    newsItem.setAutoPlayAudio(autoPlayAudio);
                    getStoryFragmentHelper().updateActionBarCta(newsItem);

                    // The rows are built first. Then the parent's list gets the new item, and any
                    // gifting data from the response goes to the parent.
                    setViewData();
                    updateList();
                    updateParentWithGiftingObject(res.getData().getGiftingData());

                } else {
                    String errorMessage = PrimeHelper.getInstance().oAuthJsonResponse;
                    AnalyticsTracker.getInstance().trackEventsForSeldeLixOnly("Article Show Error Page", "Try Again Shown", "API Failure :: " + errorMessage, null, null);
                    showErrorView(true);
                }
            } else if (res.getStatus() == 668) {
                String errorMessage = PrimeHelper.getInstance().oAuthJsonResponse;
                AnalyticsTracker.getInstance().trackEventsForSeldeLixOnly("Article Show Error Page", "Try Again Shown", "API Failure :: status :: " + res.getStatus() + " :: " + errorMessage, null, null);
                showErrorView(true);
            }

        });
    }

    /**
     * Adds the merchant, product and country codes, and the plan group from remote config when one
     * is set. For example, "U" becomes
     * "U&merchantCode=ET&productCode=ETPR&country_code=<country>". When the remote-config value is
     * empty, the plan group is left out.
     */
    private String getPayWallApiParams(String completeUrl) {
        StringBuilder sb = new StringBuilder(completeUrl);
        sb.append("&merchantCode=").append("ET");
        sb.append("&productCode=").append("ETPR");
        if (RootFeedManager.getInstance().isINDRegion()) {
            sb.append("&country_code=").append(RootFeedManager.getInstance().getCountryFromAPI());
        }

        String planGroupCode = RemoteConfigHelper.INSTANCE.getStringValue("subscription_plangroup");
        if (!TextUtils.isEmpty(planGroupCode)) {
            sb.append("&planGroupCode=").append(planGroupCode);
        }
        return sb.toString();
    }

    /**
     * Uses the Krypton prod API from the root feed, or the built-in default when it is missing. It
     * then adds a hostid of "318" for prime-plus articles or "153" for all others, followed by
     * "&msid=". So id "42" on a non-plus article gives prodApi + "153&msid=42", which relies on
     * prodApi ending in "hostid=".
     */
    private String getURL(String id) {

        KryptonAPI krypton = null;
        if (RootFeedManager.getInstance().getRootFeedItems() != null && RootFeedManager.getInstance().getRootFeedItems().getKryptonAPI()!=null ) {
            krypton = RootFeedManager.getInstance().getRootFeedItems().getKryptonAPI();
        }

        String prodApi    = (null != krypton && Utils.isNotNull(krypton.getProdApi()))?krypton.getProdApi():"https://api.example/api/view/153/nunjacks_xsl?hostid=";
        StringBuilder sb = new StringBuilder(prodApi);
        sb.append(isPrimePlusArticle()?"318":"153").append("&msid=" + id);
        return String.valueOf(sb);
    }

    private boolean isPrimeArticle() {
        return isPrime;
    }

    private boolean isPrimePlusArticle() {
        return isPrimePlus;
    }

    @Override
    public NewsItemNew getNewsItem() {
        return newsItem;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void trackAnalyticsForPrimeAndPremium() {
        // The read-count step needs visibility and loaded data, and the user must not be
        // subscribed. The story-analytics call below runs on every invocation.
        if (primeStoryVisibleToUser && primeStoryDataLoaded && !PrimeHelper.getInstance().isUserSubscribed()) {
            trackReadStoryCount();
        }
        if (!contentInsightArticleLoaded) {
            StoryAnalytics.trackStoryAnalytics(mContext, getConvertedNewsItemWithAdaptivePaywallAnalytics(getCurrentNewsItem()), mNavigationControl, true);
            contentInsightArticleLoaded = true;
        } else {
            StoryAnalytics.trackStoryAnalytics(mContext, getConvertedNewsItemWithAdaptivePaywallAnalytics(getCurrentNewsItem()), mNavigationControl, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void refreshArticle() {
        fetchStory();
    }

    @Override
    public void refreshView() {
        // Refreshes only if the list exists, since this can be called before setViewData has
        // created the adapter.
        if (adapter != null && multiItemRecycleView != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setPrimeArticle(boolean isPrimeArticle) {
        this.isPrime = isPrimeArticle;
    }

    public void setPrimePlusArticle(boolean isPrimePlusArticle) {
        this.isPrimePlus = isPrimePlusArticle;
    }

    public void setTranscode(String transcode){
        this.transcode = transcode;
    }

    @Override
    public boolean isAudioItemEnabled() {
        return false;
    }

    @Override
    public void loadMedia(String socialUrl) {
        super.loadMedia(socialUrl);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that setViewData can fire analytics if the data arrives after the page became
        // visible. Each time the page becomes visible, analytics fire again.
        this.primeStoryVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            trackAnalyticsForPrimeAndPremium();
            showInAppMessaging();
        }
    }

    @Override
    public void slikeDataFetchSuccess() {
        // Uses the header's podcastNewsItem fields, which the header fills just before this call,
        // for both the playlist entry and the media config, so both lists grow by one per call.
        PodcastPlayable podcastPlayable = new PodcastPlayable(podcastNewsItem.getHl(), podcastNewsItem.getSlikeId(), "3", Constants.PODCAST_LISTING);
        playlist.add(podcastPlayable);

        MediaConfig mediaData = new MediaConfig(podcastNewsItem.getSlikeId());
        mediaData.setTitle(podcastNewsItem.getTitle());
        mediaData.setDesc(podcastNewsItem.getHl());
        audioIds.add(mediaData);
    }

    @Override
    public int findInList(String audioId) {
        // Returns the row index of the header whose audio id matches, ignoring case. Header rows
        // come from setViewData. An empty id or no match gives -1.
        if (TextUtils.isEmpty(audioId)) {
            return -1;
        }
        if (adapterParamsArrayList != null && adapterParamsArrayList.size() > 0) {
            for (int i = 0; i < adapterParamsArrayList.size(); i++) {
                if (adapterParamsArrayList.get(i).getItemView() instanceof PrimeStoryHeaderView) {
                    if (audioId.equalsIgnoreCase(((PrimeStoryHeaderView)adapterParamsArrayList.get(i).getItemView()).getAudioId())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public void openPayUWebViewFromArticle(com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan, boolean isResubscribe) {
        // The GA label is "Paywall - " followed by the label MessageUtil derives from the plan and
        // the resubscribe flag.
        Map<Integer, String> gaMap = GADimensions.getPrimeSubscriptionFlowGaDimensions(newsItem);
        String gaLabel = "Paywall - " + MessageUtil.getGaLabelAndDimension(subscriptionPlan, isResubscribe, false);
        SubscriptionHelper.launchSubscriptionWebView(mContext, subscriptionPlan, isResubscribe, gaMap, gaLabel);
    }


    private void checkIfStoryOutlineAndAuthorDetails() {
        // The dateline row is added only when the item has dtline text. It goes right after the
        // header, before any content row.
        if (!TextUtils.isEmpty(newsItem.getDtline())) {
            DateLineAuthorView authView = new DateLineAuthorView(mContext, newsItem);
            mAdapterParam = new com.obbenor.recyclerview.AdapterParam(newsItem, authView);
            mAdapterParam.setNumOfColumns(1);
            adapterParamsArrayList.add(mAdapterParam);
        }
    }

    /**
     * When offline, the item is rendered as it is. When online, the item is downloaded again if
     * the NewStoryPageFragment parent has no gifting data, and that download pushes gifting data
     * back to the parent. If the parent is some other fragment while online, nothing is rendered
     * here.
     */
    private void checkIfGiftingDataAvailable() {
        if (!Utils.hasInternetAccess(mContext)) {
            setViewData();
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof NewStoryPageFragment) {
                GiftingData giftingData = ((NewStoryPageFragment) parentFragment).getGiftingData();
                if (giftingData == null && Utils.hasInternetAccess(mContext)) {
                    fetchSingleStory(true);
                } else {
                    setViewData();
                }
            }
        }
    }

    private void updateParentWithGiftingObject(GiftingData giftingData) {
        // A null value is ignored, so gifting data the parent already holds is never cleared from
        // here.
        if (giftingData != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof NewStoryPageFragment) {
                ((NewStoryPageFragment) parentFragment).setGiftingData(giftingData);
            }
        }
    }

    private void updateList() {
        Fragment parentFragment = getParentFragment();
        // Hands the refreshed item to the parent so its list holds the downloaded version instead
        // of the stale one.
        if (parentFragment instanceof NewStoryPageFragment) {
            ((NewStoryPageFragment) parentFragment).updateNewsList(newsItem);
        }
    }

    /**
     * Redeems the transcode through the subscription API and then reloads the story. Each
     * status-667 or status-668 result removes the observer, clears transcode and calls
     * fetchSingleStory once, so the gift is not redeemed again and the story gets reloaded.
     */
    private void mapGiftArticle() {
        dataBinding.setStatus(0);
        MapGiftArticleViewModel mapGiftArticleViewModel = ViewModelProviders.of(this).get(MapGiftArticleViewModel.class);
        String url = PrimeHelper.getSubscriptionDomain() + PrimeHelper.mapGiftArticleSubscriptionAPI(transcode);
        mapGiftArticleViewModel.fetch(url);
        mapGiftArticleViewModel.getLiveData(url).observe(this, new Observer<BaseViewModel.ViewModelDto<GiftMapFeed>>() {
            @Override
            public void onChanged(BaseViewModel.ViewModelDto<GiftMapFeed> res) {
                if (res == null) return;
                switch (res.getStatus()) {

                    case 667:
                        mapGiftArticleViewModel.getLiveData(url).removeObserver(this);
                        GiftMapFeed giftMapFeed = res.getData();
                        transcode = null;
                        // The mapping counts as done when the message is "SUCCESS" or the code is
                        // "200", ignoring case. Permissions and the session token are reset before
                        // the story is requested again.
                        if (giftMapFeed != null && ("SUCCESS".equalsIgnoreCase(giftMapFeed.getMessage()) || "200".equalsIgnoreCase(giftMapFeed.getCode()))) {
                            PrimeHelper.getInstance().resetPermissionsAndSessionToken();
                            fetchSingleStory(true);
                        } else {
                            Utils.showMessageSnackbar(getContext().getString(R.string.someting_went_wrong), getView());
                            fetchSingleStory(true);
                        }
                        break;

                    case 668:
                        mapGiftArticleViewModel.getLiveData(url).removeObserver(this);
                        // The error body is parsed only when a network response exists; otherwise,
                        // or when it cannot be parsed, a generic message is shown and the story
                        // is fetched.
                        GiftMapFeed giftError = null;
                        // The error is cast to VolleyError and its body is read only when a
                        // network response exists.
                        if (((VolleyError) res.getError()).networkResponse != null) {
                            String feedMessageError = new String(((VolleyError) res.getError()).networkResponse.data);
                            Gson gson = new Gson();
                            try {
                                giftError = gson.fromJson(feedMessageError, GiftMapFeed.class);
                            } catch (JsonSyntaxException e) {
                                giftError = null;
                            }
                            if (giftError != null) {
                                transcode = null;
                                // 1003: gifted article already mapped to this user
                                if (giftError.getErrorCode() == (Integer.parseInt("1003"))) {
                                    Utils.showMessageSnackbar(getContext().getString(R.string.msg_gifted_article_already_mapped), getView());
                                    fetchSingleStory(true);
                                } else if (giftError.getErrorCode() == (Integer.parseInt("1010"))) {
                                    fetchSingleStory(true);
                                } else {
                                    Utils.showMessageSnackbar(getContext().getString(R.string.someting_went_wrong), getView());
                                    fetchSingleStory(true);
                                }
                            }
                        }
                        if (giftError == null) {
                            transcode = null;
                            Utils.showMessageSnackbar(getContext().getString(R.string.someting_went_wrong), getView());
                            fetchSingleStory(true);
                        }

                        break;

                }
            }
        });
    }

    private void hideGiftingIcon() {
        // Detach the FAB from its anchor before hiding it
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) dataBinding.giftFab.getLayoutParams();
        // -1 equals View.NO_ID, which clears the FAB's anchor.
        param.setAnchorId(-1);
        dataBinding.giftFab.setLayoutParams(param);
        dataBinding.giftFab.setVisibility(View.GONE);
    }

    public void notifyPodCastStopped() {
    }

}
