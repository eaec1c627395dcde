/*
 * Turns one article's HTML body into a list of rows for a recycler view, and adds comment,
 * related-content, ad and podcast features around it. `onCreateView` inflates the subclass layout.
 * `onViewCreated` obtains the view models and calls `prepareData`, which adds a
 * `MultiItemRecycleView` to the subclass container, resolves the article, and starts the subclass
 * story fetch and the comment fetch. `bindStory` feeds parser callbacks into `add*`/`bind*`
 * methods, and each of these appends an (`item`, view) pair to `adapterParamsArrayList` for
 * `adapter` to render. Audio tags build a playlist that `loadMedia` hands to `SlikePlayer3`.
 * `iMediaStatus` then maps player states to per-row states 0/1/2, and it is attached in `onResume`
 * and detached in `onPause`.
 */
package com.et.market.article.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.story.itemview.SignInPromptItemView;
import app.story.itemview.SpotlightItemView;
import app.story.itemview.TwitterOembedItemView;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.Splash;
import com.et.market.analytics.GADimensions;
import com.et.market.article.analytics.StoryAnalytics;
import com.et.market.article.helper.StoryBaseFragmentHelper;
import com.et.market.article.helper.StoryFragmentHelper;
import com.et.market.article.interfaces.OnRetryPageRefreshListener;
import com.et.market.article.interfaces.OnShareImageBitmapListener;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.MoreOnCategoryResponse;
import com.et.market.article.models.PopularStoriesResponse;
import com.et.market.article.view.itemview.BaseStoryItemView;
import com.et.market.article.view.itemview.DropCapStoryTextItemView;
import com.et.market.article.view.itemview.PrimeStockReportsBenefitsItemView;
import com.et.market.article.view.itemview.StoryColumbiaItemView;
import com.et.market.article.view.itemview.StoryCommentItemView;
import com.et.market.article.view.itemview.StoryCompanyWidgetItemView;
import com.et.market.article.view.itemview.StoryDataWrapperIframeItemView;
import com.et.market.article.view.itemview.StoryIframeItemView;
import com.et.market.article.view.itemview.StoryImageItemView;
import com.et.market.article.view.itemview.StoryInstagramIframeItemView;
import com.et.market.article.view.itemview.StoryMobileFrameItemView;
import com.et.market.article.view.itemview.StoryMoreFromPartnersItemView;
import com.et.market.article.view.itemview.StoryMoreFromWebCarouselItemView;
import com.et.market.article.view.itemview.StoryMoreFromWebItemView;
import com.et.market.article.view.itemview.StoryMrecItemView;
import com.et.market.article.view.itemview.StoryMutualFundWidgetItemView;
import com.et.market.article.view.itemview.StoryPodcastItemView;
import com.et.market.article.view.itemview.StoryPrimeWidgetItemView;
import com.et.market.article.view.itemview.StoryQuoteBackgroundItemTextView;
import com.et.market.article.view.itemview.StoryQuoteBoldItemTextView;
import com.et.market.article.view.itemview.StoryQuoteItemTextView;
import com.et.market.article.view.itemview.StoryReadMoreItemView;
import com.et.market.article.view.itemview.StoryRelSlideShowItemView;
import com.et.market.article.view.itemview.StoryRelatedNewsItemView;
import com.et.market.article.view.itemview.StorySlideShowItemView;
import com.et.market.article.view.itemview.StoryTableItemView;
import com.et.market.article.view.itemview.StoryTextItemView;
import com.et.market.article.view.itemview.StoryTrendingStockItemView;
import com.et.market.article.view.itemview.StoryVideoItemView;
import com.et.market.article.viewmodel.NewsLetterItemViewModel;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.constants.Constants;
import com.et.market.feed.HtmlStringParserNew;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.PodcastPlayerFragment;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.HomePodcastItemViewBinder;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommentListModel;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastPlayable;
import com.et.market.util.Utils;
import com.et.market.views.LoadMoreView;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.ixbevan.services.Util;
import com.google.android.gms.common.util.CollectionUtils;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemRecycleAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnPullToRefreshListener;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.PlayerCallbackDispatcher;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The type parameter `K` is the data-binding class of the layout that `getLayoutId` names;
 * `dataBinding` is cast to it when inflated.
 */
public abstract class StoryBaseFragment<K extends ViewDataBinding> extends BaseFragmentETMarket implements OnPullToRefreshListener,
        Interfaces.HomePodcastItemViewListener {

    /**
     * Obtained in `onViewCreated` before `prepareData` runs, because `fetchComments` and the
     * related-story fetches use it.
     */
    StoryItemsViewModel storyItemsViewModel;
    NewsLetterItemViewModel newsLetterItemViewModel;
    // recycler view
    protected MultiItemRecycleView multiItemRecycleView;
    /**
     * Rows in display order; every `add*` and `bind*` method appends here through
     * `addToAdapterList`, and `hideLoading` removes from the tail.
     */
    protected ArrayList<AdapterParams> adapterParamsArrayList;
    protected MultiItemRecycleAdapter adapter;
    protected K dataBinding;
    /**
     * May be replaced in `prepareData` by the application's stored copy of the same article, so
     * item views built later see that copy.
     */
    NewsItemNew newsItem;
    OnShareImageBitmapListener onShareImageBitmapListener;
    // boolean to check whether fragment is visible to user
    protected boolean visibleToUser;
    private StoryFragmentHelper storyFragmentHelper;
    // dust url is taken from the parent fragment
    protected String dustUrl;
    private PopularStoriesResponse popularStoriesResponse;
    private MoreOnCategoryResponse moreOnCategoryResponse;
    private StoryBaseFragmentHelper helper;

    /**
     * Holds the last nonzero total returned by the comments feed; a response with total 0 leaves
     * the earlier value in place.
     */
    private int commentCount = 0;
    protected StoryItemClickListener storyItemClickListener;
    // last item added to the recycler list
    protected AdapterParams mAdapterParam;

    /**
     * Read together with `visibleToUser` by `getCurrentNewsItem`; nothing here sets it, so
     * subclasses flip it once the story has loaded.
     */
    protected boolean isDataLoaded = false;

    /**
     * Set by the first drop-cap paragraph; nothing here resets it, so the drop cap appears once
     * per fragment instance.
     */
    private boolean hasFirstParaHandled = false;

    // retry on clicked
    OnRetryPageRefreshListener onRetryPageRefreshListener = new OnRetryPageRefreshListener() {
        @Override
        public void onRetryClick(View v) {
            onRetryClicked();
        }
    };
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name rather than this base
     * class.
     */
    private final String TAG = getClass().getName();

    /**
     * True after a media request; the first buffering or progress event after that clears it and
     * resets the current row, so the reset happens once per new media.
     */
    private boolean resetOnProgress = true;
    /**
     * Counts consecutive 409 player errors so the no-connection snackbar is shown only every tenth
     * time; progress and exit events set it back to 0.
     */
    private int noNetErrCount = 0;
    /**
     * When true, the next `loadMedia` starts a fresh `SlikePlayer3` session with the whole
     * playlist; when false, it only toggles play and pause on the running one.
     */
    private boolean loadPlayer = true;
    /**
     * Kept parallel to `playlist`: `addAudioItemView` appends to both in the same call, so index i
     * in each refers to the same audio embed.
     */
    protected ArrayList<MediaConfig> audioIds = new ArrayList<>();
    protected ArrayList<PodcastPlayable> playlist = new ArrayList<>();
    /**
     * The id last passed to `loadMedia`; `resetListToPause` and `playPauseMediaUpdatePlayer` act
     * on this id, not on whatever the player reports.
     */
    private String audioId;

    /**
     * Builds one podcast row from an audio tag. Analytics ids are recorded before the check, but
     * an audio tag with an empty slikeid adds nothing to the playlist, the media list or the rows.
     */
    private void addAudioItemView(String tagName) {
        if (isAudioItemEnabled()) {
            StoryAnalytics.setAudioEmbedIdsForAnalytics(tagName, newsItem);
            NewsItemNew nin = createPodcastNewsItem(tagName);
            if (TextUtils.isEmpty(nin.getSlikeId()))
                return;
            // The headline is passed as the playable's title, and the row source is the podcast
            // listing constant, which `loadMedia` later compares with the player's current
            // playlist source.
            PodcastPlayable podcastPlayable = new PodcastPlayable(nin.getHl(), nin.getSlikeId(), "3", Constants.PODCAST_LISTING);
            playlist.add(podcastPlayable);

            MediaConfig mediaConfig = new MediaConfig(nin.getSlikeId());
            mediaConfig.setTitle(nin.getTitle());
            mediaConfig.setDesc(nin.getHl());
            audioIds.add(mediaConfig);

            BaseStoryItemView storyItemView = new StoryPodcastItemView(mContext, newsItem);
            ((StoryPodcastItemView) storyItemView).setAudioId(nin.getSlikeId());
            ((StoryPodcastItemView) storyItemView).setPodcastItemViewListener(this);
            storyItemView.setStoryItemClickListener(storyItemClickListener);
            // The row's data object is the new `NewsItemNew`, not the article; `setPlayStatus`
            // relies on that when it casts the data at a found position to `NewsItemNew`.
            addToAdapterList(storyItemView, nin);
        }
    }

    /**
     * Parses the same tag once per attribute through `getAtrribute`. Of the nine values read, only
     * slikeid, hl, title, da and duration are copied into the returned item. Missing attributes
     * come back as empty strings from Jsoup.
     */
    private NewsItemNew createPodcastNewsItem(String tagName) {

        String type = getAtrribute(tagName, "type");
        String duration = getAtrribute(tagName, "duration");
        String id = getAtrribute(tagName, "id");
        String sid = getAtrribute(tagName, "slikeid");
        String hl = getAtrribute(tagName, "hl");
        String title = getAtrribute(tagName, "title");
        String ag = getAtrribute(tagName, "ag");
        String da = getAtrribute(tagName, "da");
        String audiourl = getAtrribute(tagName, "audiourl");
        NewsItemNew newsItemNew = new NewsItemNew();
        newsItemNew.setSlikeId(sid);
        newsItemNew.setHl(hl);
        newsItemNew.setTitle(title);
        newsItemNew.setDa(da);
        newsItemNew.setDuration(duration);
        return newsItemNew;
    }


    /**
     * Called from `bindStory` only when a parse with `isReparse` true finishes, so subclasses can
     * append the closing sections after the body rows.
     */
    abstract void addReadMoreDataOnParsingCompletion();

    abstract boolean shouldSupportDropCapTextView();

    abstract int getCommentItemsCountToBeShown();

    public abstract boolean isAudioItemEnabled();

    @Override
    public void onPulltoRefreshCalled() {
    }

    abstract void onRetryClicked();

    protected abstract int getLayoutId();

    protected abstract ViewGroup getListContainer();

    protected abstract void fetchStory();

    protected abstract void refreshArticle();


    /**
     * Base version reports every id as absent (-1), so `setPlayStatus` and `addSlikeListener`
     * change no row unless a subclass maps an audio id to a row position.
     */
    protected int findInList(String audioId) {
        return -1;
    }

    /**
     * `storyItemClickListener` is created from `newsItem` as it stands here, before `prepareData`
     * may swap in the cached copy of the article.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storyItemsViewModel = ViewModelProviders.of(this).get(StoryItemsViewModel.class);
        newsLetterItemViewModel = new ViewModelProvider(this).get(NewsLetterItemViewModel.class);
        storyItemClickListener = new StoryItemClickListener(newsItem, mNavigationControl, mSectionItem);
        prepareData();
    }

    /**
     * The `StoryBaseFragmentHelper` is created here, before `onViewCreated`, so the related-story
     * callbacks always find it. The binding is inflated without attaching to `container`, because
     * the fragment manager adds the returned root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        helper = new StoryBaseFragmentHelper(mContext, mNavigationControl);
        dataBinding = (K) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Falls back to the superclass view only when inflation produced no binding.
        if (dataBinding != null)
            return dataBinding.getRoot();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }

    /**
     * The order matters: the list view must exist before `fetchStory` adds rows, and `dustUrl`
     * must be known before the cache lookup. Prime and prime-plus articles skip the cache and keep
     * the item they were given. With no article at all, the parent pager is asked to refresh
     * instead of fetching anything.
     */
    private void prepareData() {
        initViews();
        // A non-null parent is cast directly to `NewStoryPageFragment`; without a parent the cache
        // key part is the empty string.
        dustUrl = (getParentFragment() != null) ? ((NewStoryPageFragment) getParentFragment()).getmDustUrl() : "";
        if (newsItem != null) {
            if (!newsItem.isPrimeArticle()&&!newsItem.isPrimePlusArticle()){
                BusinessObjectNew businessObject = ETMarketApplication.getInstance().getNewsItem(dustUrl, newsItem.getId());
                // Only a cached entry that is a `NewsItemNew` replaces the current item; any other
                // result keeps the item that was set on the fragment.
                if (businessObject instanceof NewsItemNew)
                    newsItem = (NewsItemNew) businessObject;
            }

            // fetch story
            fetchStory();

            fetchComments();

        } else {
            if (getParentFragment() != null && getParentFragment() instanceof NewStoryPageFragment) {
                ((NewStoryPageFragment) getParentFragment()).refreshPager();
            }
        }
    }

    /**
     * Creates the recycler wrapper in code and adds its populated view to whatever container the
     * subclass returns, so `getListContainer` must be ready once the view exists.
     */
    private void initViews() {
        multiItemRecycleView = new MultiItemRecycleView(mContext);
        multiItemRecycleView.setPullToRefreshListener(this);
        getListContainer().addView(multiItemRecycleView.getPopulatedView());
    }

    /**
     * Requests the first page of comments, sized by the subclass, and records the reported total.
     * Example: id "123" with a count of 3 yields msid=123, size=3 and pagenum=1 in the query.
     */
    void fetchComments() {
        if (newsItem == null || newsItem.getId() == null)
            return;
        Fragment fragment = getParentFragment();

        String queryString = "http://comments.example/mobile/comment/feed?msid={msid}&appkey={appkey}&sortcriteria=CREATIONDATE&order=asc&size={size}&pagenum={pageNum}";
        queryString = queryString.replace("{msid}", newsItem.getId())
                .replace("{pageNum}", Integer.toString(1))
                .replace("{appkey}", newsItem.getCommentChannelName())
                .replace("{size}", Integer.toString(getCommentItemsCountToBeShown()));

        // The fetch is started before observing. The observer then receives the value the view
        // model posts, and it is tied to the view lifecycle so it stops when the view is
        // destroyed.
        storyItemsViewModel.fetchComments(queryString);
        storyItemsViewModel.getCommentsMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CommentListModel>() {
            @Override
            public void onChanged(CommentListModel commentListModel) {
                if (commentListModel != null && commentListModel.getPg() != null &&
                        !TextUtils.isEmpty(commentListModel.getPg().getTr())) {

                    // `tr` is the total-records string from the paging block; it is parsed as a
                    // decimal int.
                    int tr = Integer.parseInt(commentListModel.getPg().getTr());
                    if (tr != 0) {
                        commentCount = tr;
                        // The count reaches the parent header only while this page is visible; an
                        // off-screen page keeps it for `getCommentCount` to return later.
                        if (visibleToUser) {
                            ((NewStoryPageFragment) fragment).setCommentCount(commentCount);
                        }
                    }
                }
                // The observer removes itself after the first emission, so each `fetchComments`
                // call handles exactly one response.
                storyItemsViewModel.getCommentsMutableLiveData().removeObserver(this);
            }
        });
    }

    /**
     * Every row goes through here. The last pair is remembered in `mAdapterParam`, which
     * `showLoading` later adjusts.
     */
    protected void addToAdapterList(BaseRecyclerItemView adapter, Object item) {

        this.mAdapterParam = new AdapterParams(item, adapter);
        adapterParamsArrayList.add(this.mAdapterParam);
    }

    /**
     * Text blocks reach this from the parser, and from both list handlers with bullet or number
     * prefixes already applied.
     */
    protected void addTextView(String text) {
        if (shouldSupportDropCapTextView()) {
            // With drop cap on, only the first paragraph gets the drop cap; every later text block
            // is added as plain text.
            if (!hasFirstParaHandled) {
                addToAdapterList(new DropCapStoryTextItemView(mContext, newsItem), text);
                hasFirstParaHandled = true;
            } else {
                addToAdapterList(new StoryTextItemView(mContext, newsItem), text);
            }
        } else {
            // Without drop cap, a block that is exactly a closing em tag, in any case, is dropped
            // instead of rendered as an empty row.
            if (!"</em>".equalsIgnoreCase(text)) {
                addToAdapterList(new StoryTextItemView(mContext, newsItem), text);
            }
        }

    }

    protected void addImageView(String tagName) {
        BaseStoryItemView storyItemView = new StoryImageItemView(mContext, newsItem);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, tagName);
    }

    protected void addVideoView(String tagName) {
        StoryAnalytics.setVideoEmbedIdsForAnalytics(tagName, newsItem);
        BaseStoryItemView storyItemView = new StoryVideoItemView(mContext, newsItem);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, tagName);
    }

    /**
     * Entry point for the related sections at the end of an article; it starts a chain that adds
     * popular stories and then more-on-category.
     */
    protected void bindPopularWithReaders() {
        fetchPopularStories();
    }

    protected void bindReadMoreView() {
        BaseStoryItemView storyItemView = new StoryReadMoreItemView(mContext, newsItem);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        storyItemView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyItemView, newsItem);
    }

    protected void bindStockReportWidget() {
        BaseStoryItemView storyItemView = new PrimeStockReportsBenefitsItemView(mContext, newsItem);
        storyItemView.setViewModel(storyItemsViewModel);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, newsItem);
    }

    /**
     * Adds the spotlight row only when the article carries at least one spotlight entry; an empty
     * or null list adds nothing.
     */
    protected void bindSpotlightView() {
        if (newsItem.getSpotlight() != null && newsItem.getSpotlight().size() > 0) {
            BaseStoryItemView storyItemView = new SpotlightItemView(mContext, newsItem);
            storyItemView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(storyItemView, newsItem);
        }
    }

    /**
     * The comments row is sized by the same subclass count used for the comments query, and the
     * newsletter hook always follows it directly.
     */
    protected void bindCommentsView() {
        BaseStoryItemView storyItemView = new StoryCommentItemView(mContext, newsItem);
        ((StoryCommentItemView) storyItemView).setItemsCount(getCommentItemsCountToBeShown());
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        storyItemView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyItemView, newsItem);
        bindNewsLetter();
    }

    protected void bindNewsLetter() {

    }

    protected void bindRelSlideShow() {
        if (newsItem != null && newsItem.getRelatedSlideshow() != null) {
            BaseStoryItemView storyItemView = new StoryRelSlideShowItemView(mContext, newsItem);
            storyItemView.setViewModel(storyItemsViewModel);
            storyItemView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(storyItemView, newsItem);
        }
    }

    protected void bindRelatedNews() {
        BaseStoryItemView story = new StoryRelatedNewsItemView(mContext, newsItem);
        story.setStoryItemClickListener(storyItemClickListener);
        story.setViewModel(storyItemsViewModel);
        addToAdapterList(story, newsItem);
    }

    /**
     * Requires the Columbia flag on, a non-empty `getWu` value and a location outside the EU;
     * otherwise no row is added.
     */
    protected void bindMoreFromWebAndAroundWeb() {
        // Dont show on ads disabled
        if (isAdDisabled())
            return;


        if (RootFeedManager.getInstance().isColumbiaAdEnabled() && !TextUtils.isEmpty(newsItem.getWu()) && !RootFeedManager.getInstance().isLocationFromEU()) {
            BaseStoryItemView story = new StoryMoreFromWebItemView(mContext, newsItem);
            story.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(story, newsItem);
        }
    }

    /**
     * Unlike the web-content rows, this partner row depends only on the ad-disabled check.
     */
    protected void bindMoreFromPartnersView() {
        // Dont show on ads disabled
        if (isAdDisabled())
            return;

        BaseStoryItemView storyItemView = new StoryMoreFromPartnersItemView(mContext, newsItem);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        storyItemView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyItemView, newsItem);
    }

    protected void bindMoreFromWebCarouselView() {
        // Dont show on ads disabled
        if (isAdDisabled())
            return;
        if (RootFeedManager.getInstance().isColumbiaAdEnabled() && !TextUtils.isEmpty(newsItem.getWu()) && !RootFeedManager.getInstance().isLocationFromEU()) {
            BaseStoryItemView storyItemView = new StoryMoreFromWebCarouselItemView(mContext, newsItem);
            storyItemView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(storyItemView, newsItem);
        }
    }


    void addQuoteTextView(String qouteString) {
        addToAdapterList(new StoryQuoteItemTextView(mContext, newsItem), qouteString);
    }

    void addQuoteBgTextView(String qouteString) {
        addToAdapterList(new StoryQuoteBackgroundItemTextView(mContext, newsItem), qouteString);
    }

    void addQuoteBoldTextView(String qouteString) {
        addToAdapterList(new StoryQuoteBoldItemTextView(mContext, newsItem), qouteString);
    }

    /**
     * Casting null to `NewsItemNew` selects the item-view constructor overload that takes an
     * article, without passing one.
     */
    protected void addTableView(String tableHtml) {
        addToAdapterList(new StoryTableItemView(mContext, (NewsItemNew) null), tableHtml);
    }

    protected void addIFrameView(String iframeTag) {
        addToAdapterList(new StoryIframeItemView(mContext, (NewsItemNew) null), iframeTag);
    }

    /**
     * The row's data is the bare id attribute rather than the whole tag; a tag with no id produces
     * no row.
     */
    protected void addTwitterView(String twitterTag) {
        String tagId = getAtrribute(twitterTag, "id");
        if (!TextUtils.isEmpty(tagId)) {
            BaseStoryItemView storyItemView = new TwitterOembedItemView(mContext);
            storyItemView.setViewModel(storyItemsViewModel);
            addToAdapterList(storyItemView, tagId);
        }
    }

    protected void addSlideShow(String slideshowTag) {
        BaseStoryItemView storyItemView = new StorySlideShowItemView(mContext, newsItem);
        storyItemView.setViewModel(storyItemsViewModel);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, slideshowTag);
    }

    protected void addContentBehindSignInView(String embedTag) {
        BaseStoryItemView storyItemView = new SignInPromptItemView(mContext, newsItem);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, embedTag);
    }

    protected void addMobileFrameView(String iframeTag) {
        addToAdapterList(new StoryMobileFrameItemView(mContext, (NewsItemNew) null), iframeTag);
    }

    /**
     * Needs a non-subscribed user and both mutual-fund tag values. The fund value is appended
     * directly to `mf_api` with no separator, so `mf_api` must already end where the fund id
     * belongs.
     */
    private void addMutualFundWidgetView() {
        if (PrimeHelper.getInstance().isUserSubscribed())
            return;

        if (newsItem == null || newsItem.getTags() == null)
            return;
        String mfApi = newsItem.getTags().getMf_api();
        String mf = newsItem.getTags().getMf();

        if (TextUtils.isEmpty(mfApi) || TextUtils.isEmpty(mf))
            return;
        mfApi = mfApi + mf;

        StoryMutualFundWidgetItemView storyItemView = new StoryMutualFundWidgetItemView(mContext, null);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        storyItemView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyItemView, mfApi);
    }

    /**
     * A comma list such as "a,b" becomes the two ids "a" and "b"; the pieces are not trimmed, so
     * "a, b" keeps the leading space on the second id.
     */
    private void addCompanyWidgetView() {
        if (newsItem == null || newsItem.getTags() == null)
            return;
        String companyId = newsItem.getTags().getCompany();
        if (TextUtils.isEmpty(companyId))
            return;
        String[] companyIds = companyId.split(",");
        StoryCompanyWidgetItemView storyItemView = new StoryCompanyWidgetItemView(mContext, newsItem);
        storyItemView.setViewModel(storyItemsViewModel);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, companyIds);
    }

    /**
     * When the stock-report widget is enabled it replaces the prime widget; only one of the two
     * rows is ever added.
     */
    protected void bindPrimeWidget() {
        if (RootFeedManager.getInstance().isStockReportWidgetEnabled()) {
            bindStockReportWidget();
        } else {

            BaseStoryItemView storyItemView = new StoryPrimeWidgetItemView(mContext, newsItem);
            storyItemView.setViewModel(storyItemsViewModel);
            storyItemView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(storyItemView, newsItem);
        }

    }

    protected void bindDataWrapperItem(String dataId) {
        addDataWrapperIFrameView(dataId);
    }

    protected void bindInstagramPost(String url) {
        addInstagramIFrameView(url);
    }

    protected void addDataWrapperIFrameView(String dataWrapperTag) {
        BaseStoryItemView storyItemView = new StoryDataWrapperIframeItemView(mContext, (NewsItemNew) null);
        storyItemView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyItemView, dataWrapperTag);
    }

    protected void addInstagramIFrameView(String instagramTag) {
        BaseStoryItemView storyItemView = new StoryInstagramIframeItemView(mContext, (NewsItemNew) null);
        storyItemView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyItemView, instagramTag);
    }

    /**
     * Dispatches on the widget's type attribute without regard to case. An unknown or missing type
     * adds nothing, and the instagram, datawrapper and trendingStocks types also need their
     * cmsdata attribute to be non-empty.
     */
    protected void addWidgetView(String widgetTag) {
        String widgetType = getAtrribute(widgetTag, "type");
        if (widgetType.equalsIgnoreCase("rel_company")) {
            addCompanyWidgetView();
        } else if (widgetType.equalsIgnoreCase("mf")) {
            addMutualFundWidgetView();
        } else if (widgetType.equalsIgnoreCase("instagram")) {
            String url = getAtrribute(widgetTag, "cmsdata-url");
            if (!TextUtils.isEmpty(url)) {
                bindInstagramPost(url);
            }
        } else if (widgetType.equalsIgnoreCase("datawrapper")) {
            String id = getAtrribute(widgetTag, "cmsdata-src");
            if (!TextUtils.isEmpty(id)) {
                bindDataWrapperItem(id);
            }
        } else if ("trendingStocks".equalsIgnoreCase(widgetType)) {
            String trendingStockId = getAtrribute(widgetTag, "cmsdata-id");
            if (!TextUtils.isEmpty(trendingStockId)) {
                addStockInsightView(trendingStockId);
            }
        }
    }

    private void addStockInsightView(String trendingStockId) {
        BaseStoryItemView storyView = new StoryTrendingStockItemView(mContext);
        storyView.setViewModel(storyItemsViewModel);
        addToAdapterList(storyView, trendingStockId);
    }

    /**
     * Splits a bullet list into one row per item. Example: "<ul><li>A</li><li>B</li></ul>" becomes
     * "<li>A<li>B", which splits into "", "A" and "B", giving two bullet rows. `items[0]` holds
     * whatever preceded the first item, including an opening tag with attributes, and is skipped.
     */
    protected void getUnorderedListViewForString(String ulTag) {
        String[] items = ulTag.replaceAll("<ul>", "").replaceAll("</ul>", "").replaceAll("</li>", "").split("<li>");
        if (items.length > 1) {
            for (int index = 1; index < items.length; index++) {
                // An item holding embedded media is re-parsed through `bindStory` with `isReparse`
                // false, so nested parsing never triggers the read-more step. "ul" is left out of
                // the allowed tags, so a nested bullet list is not expanded again.
                if (items[index].contains("<table") || (items[index].contains("<img") && items[index].contains("src"))
                        || items[index].contains("<video") || items[index].contains("<twitter") || items[index].contains("<iframe") || items[index].contains("<mobileframe") || items[index].contains("<ad") || items[index].contains("<ol") || items[index].contains("<slideshow") || items[index].contains("<quote"))
                    bindStory("<font color='black'>\u25e6</font>  " + items[index] + "<br />", false, "img", "video", "twitter", "mobileframe", "table", "iframe", "ol", "slideshow", "quote", "audio", "ad", "widget");

                else {
                    addTextView("<font color='black'>\u25e6</font>  " + items[index] + "<br />");
                }
            }
        }
    }

    /**
     * Same splitting as the bullet list, but each item is prefixed with a bold running number.
     * Example: three items get "1. ", "2. " and "3. ".
     */
    protected void getOrderedListViewForString(String olTag) {
        String[] items = olTag.replaceAll("<ol>", "").replaceAll("</ol>", "").replaceAll("</li>", "").split("<li>");
        if (items.length > 1) {
            int counter = 1;
            for (int index = 1; index < items.length; index++) {
                if (items[index].contains("<table") || (items[index].contains("<img") && items[index].contains("src"))
                        || items[index].contains("<video") || items[index].contains("<twitter") || items[index].contains("<iframe") || items[index].contains("<mobileframe") || items[index].contains("<ad") || items[index].contains("<ul") || items[index].contains("<slideshow") || items[index].contains("<quote")) {

                    bindStory("<strong>" + counter + ". </strong>" + items[index] + "<br />", false, "img", "video", "twitter", "mobileframe", "table", "iframe", "ul", "slideshow", "quote", "audio", "ad", "widget");
                } else {
                    addTextView("<strong>" + counter + ". </strong>" + items[index] + "<br />");
                }
                // The counter advances for every item, whether it went to `bindStory` or to
                // `addTextView`, so numbering stays continuous across both kinds.
                counter++;
            }
        }
    }

    /**
     * Only the "mrec" and "col" types produce rows; any other ad type is ignored.
     */
    protected void handleAdItemView(String adTag) {
        // Dont show on ads disabled
        if (isAdDisabled())
            return;

        String adType = getAtrribute(adTag, "type");
        if (adType.equalsIgnoreCase("mrec")) {
            getMrecAdItemView(adTag);
        } else if (adType.equalsIgnoreCase("col")) {
            getColumbiaAdItemView(adTag);
        }


    }

    /**
     * Ads are off when the article's `noad` flag is "1" or the user is subscribed; either
     * condition alone is enough.
     */
    protected boolean isAdDisabled() {
        if (newsItem != null && !TextUtils.isEmpty(newsItem.getNoad()) && "1".equalsIgnoreCase(newsItem.getNoad()))
            return true;
        if (PrimeHelper.getInstance().isUserSubscribed())
            return true;
        return false;
    }

    // Returns the given attribute of the last element in the parsed html
    protected String getAtrribute(String elementStr, String key) {
        // Jsoup wraps a fragment in html, head and body, and `getAllElements` lists elements in
        // document order. For a single tag such as `<audio id='x'/>`, the last element is that
        // tag. For a tag with nested children, the last element is the last descendant instead.
        Document doc = Jsoup.parse(elementStr);
        Elements elements = doc.getAllElements();
        Element element = elements.get(elements.size() - 1);
        return element.attr(key);
    }

    /**
     * On resume, marks the last requested audio row paused, then, if a player session with a
     * config exists, reattaches the listener and marks that config's row as playing (1) or paused
     * (2). With no session, `loadPlayer` is set so the next tap starts a new one.
     */
    public void addSlikeListener() {

        resetOnProgress = true;
        resetListToPause();

        if ((SlikePlayer3.currentPlayerEngine() != null
                && SlikePlayer3.getInstance().getCurrentConfig() != null)) {
            SlikePlayer3.getInstance().setEventListener(iMediaStatus);
            Log.d("SLIKE_LISTENER", "addSlikeListener: adding...");

            int pos = findInList(SlikePlayer3.getInstance().getCurrentConfig().getId());
            if (pos != -1) {
                if (SlikePlayer3.currentPlayerEngine().isPlaying()) {
                    setPlayStatus(1, SlikePlayer3.getInstance().getCurrentConfig().getId());
                } else {
                    setPlayStatus(2, SlikePlayer3.getInstance().getCurrentConfig().getId());
                }
            }
        } else {
            loadPlayer = true;
        }
    }

    // PlayerListener with all callbacks
    private PlayerListener iMediaStatus = new PlayerListener() {

        @Override
        public void onAdStatus(AdsStatus ads) {
            PlayerCallbackDispatcher.notifyAdsStatus(this, ads);
        }

        // Any error sets `loadPlayer`, so the next `loadMedia` rebuilds the session.
        @Override
        public void onError(SAException ex) {
            Log.e(TAG, "onError: " + ex.getMessage());
            Log.e(TAG, "onError: " + ex.getCode());
            loadPlayer = true;

            // With the counter starting at 0 and incremented after this check, the no-internet
            // message shows on the 1st, 11st and 21st consecutive 409 error.
            if (ex.getCode() == 409 && noNetErrCount % 10 == 0) {
                Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found));
            }

            else if (ex.getCode() == 404) {
                PodcastPlayerFragment playerFragment = (PodcastPlayerFragment)
                        ((BaseActivity) mContext).getSupportFragmentManager().findFragmentByTag("PodcastPlayerFragment");
                // A 404 on the playlist's last item shuts the player down; otherwise the user is
                // told the next podcast will be tried.
                if (playerFragment != null && playerFragment.isPlayingLastMedia()) {
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                    Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong));
                } else {
                    Utils.showSnackBar(mContext, mContext.getString(R.string.trying_to_play_next_podcast));
                }
            }
            else {
                // This branch also catches a 409 that is skipped by the every-tenth rule, so such
                // errors show nothing and keep the player running.
                if (ex.getCode()!= 409) {
                    Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong));
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                }
            }

            if (ex.getCode() == 409) {
                noNetErrCount++;
            }
        }

        @Override
        public void onVolumeChanged(float vol) {
            PlayerCallbackDispatcher.notifyVolumeChanged(this, vol);
        }

        @Override
        public void onCues(Object cues) {
            PlayerCallbackDispatcher.notifyCues(this, cues);
        }

        @Override
        public Pair<Integer, FragmentManager> onContainerRequired() {
            return PlayerCallbackDispatcher.getProgress(this);
        }

        // Maps player states to row states, using 0 for loading, 1 for playing and 2 for paused.
        // Completed and ended both count as paused, so the row offers play again.
        @Override
        public void onStatus(PlayerState mediaStatus, Status minStatus) {
            if (PlayerState.MEDIAREQUEST == mediaStatus) {
                setPlayStatus(0, minStatus.id);
                resetOnProgress = true;
                Log.d(TAG + "RESET", "RESET ON PROGRESS " + resetOnProgress);
            } else if (PlayerState.MEDIA_START == mediaStatus) {
                setPlayStatus(1, minStatus.id);
            } else if (PlayerState.MEDIA_BUFFERING == mediaStatus) {
                // Only the first buffering after a media request resets the last requested row to
                // paused; later buffering events just show loading.
                if (resetOnProgress) {
                    resetOnProgress = false;
                    Log.d(TAG + "RESET", "RESET ON PROGRESS IS NOW " + resetOnProgress);
                    resetListToPause();
                }
                setPlayStatus(0, minStatus.id);
            } else if (PlayerState.MEDIA_PROGRESS == mediaStatus) {
                // Progress proves the connection works, so the 409 counter restarts, and the first
                // progress after a request marks the row playing.
                noNetErrCount = 0;
                if (resetOnProgress) {
                    resetOnProgress = false;
                    Log.d(TAG + "RESET", "RESET ON PROGRESS IS NOW " + resetOnProgress);
                    resetListToPause();
                    setPlayStatus(1, minStatus.id);
                }
            } else if (PlayerState.MEDIA_PLAY == mediaStatus) {
                setPlayStatus(1, minStatus.id);
            } else if (PlayerState.MEDIA_PAUSE == mediaStatus) {
                setPlayStatus(2, minStatus.id);
            } else if (PlayerState.MEDIA_COMPLETED == mediaStatus) {
                setPlayStatus(2, minStatus.id);
            } else if (PlayerState.MEDIA_ENDED == mediaStatus) {
                setPlayStatus(2, minStatus.id);
            } else if (PlayerState.MEDIA_USER_EXIT == mediaStatus) {
                noNetErrCount = 0;
                // A user exit without a media id resets the last requested row instead of a
                // specific one.
                if (TextUtils.isEmpty(minStatus.id)) {
                    resetListToPause();
                } else {
                    setPlayStatus(2, minStatus.id);
                }
            } else if (PlayerState.MEDIA_PLAYER_EXIT == mediaStatus) {
                noNetErrCount = 0;
                loadPlayer = true;
            }
        }

        @Override
        public AdObject onAdFor(MediaConfig mediaConfig, AdType adType, long timeout) {
            return PlayerCallbackDispatcher.fetchAd(this, mediaConfig, adType, timeout);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int rotationDegree, float pixelWidthHeightRatio) {
            PlayerCallbackDispatcher.notifyVideoSizeChanged(this, width, height, rotationDegree, pixelWidthHeightRatio);
        }

        // Once the player is ready, the requested item is started or toggled, and `loadPlayer` is
        // cleared so later taps toggle instead of reloading.
        @Override
        public void onPlayerReady(boolean b) {
            Log.e(TAG, "onPlayerReady: " + b);
            playPauseMediaUpdatePlayer();
            loadPlayer = false;
        }

        @Override
        public PolicyConfig onPolicyConfig(MediaConfig mediaConfig) {
            return PlayerCallbackDispatcher.getPolicyConfig(this, mediaConfig);
        }

        // Tapping the player notification reopens the app through `Splash` as a launcher intent;
        // `FLAG_UPDATE_CURRENT` makes repeated requests reuse the same pending intent with updated
        // extras.
        @Override
        public PendingIntent onPendingIntent(MediaConfig mediaConfig) {
            final Intent intent = new Intent(getContext(), Splash.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            return PendingIntent.getActivity(mContext.getApplicationContext(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    };

    /**
     * Called from a podcast row tap. Offline taps only show a snackbar and change no state.
     * Otherwise the row shows loading, and either a new session is started with every collected
     * `MediaConfig`, or the running session is toggled.
     */
    @Override
    public void loadMedia(String audioId) {

        Log.d(TAG, "loadMedia: loading audio id " + audioId);

        if (!Utils.isConnected(mContext)) {
            Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found));
            return;
        }

        this.audioId = audioId;
        setPlayStatus(0, audioId);

        try {
            // A session left from another page with a different playlist source forces a reload;
            // with an empty playlist, `get(0)` throws and the catch leaves `loadPlayer` unchanged.
            if (!loadPlayer && playlist.get(0).getPlaylistSrc() != PodcastPlayerFragment.getCurrentPlaylistSrc()) {
                Log.d(TAG, "loadMedia: fragment was not recreated and playlist needs to be updated");
                loadPlayer = true;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        if (loadPlayer) {
            if (audioIds == null) return;
            MediaConfig[] myArray = new MediaConfig[audioIds.size()];
            myArray = audioIds.toArray(myArray);
            // The whole `audioIds` list is handed over in order with a start pair of (0, 0L),
            // along with `iMediaStatus` as the listener.
            SlikePlayer3.playMedia(new PlayerView(null, null, null), myArray, new Pair<>(0, 0L), iMediaStatus);
            PodcastPlayerFragment.showPlayerFragment((BaseActivity) mContext, playlist.get(0), playlist, false);
        } else {
            playPauseMediaUpdatePlayer();
        }
    }

    /**
     * If the player already holds `audioId`, it pauses or resumes; after an ended or all-completed
     * state it restarts instead of resuming. If another media is loaded, the engine is rewound to
     * 0 and played. The player fragment is shown again in every case.
     */
    public void playPauseMediaUpdatePlayer() {
        if (SlikePlayer3.getInstance() != null && SlikePlayer3.getInstance().isCurrentMedia(audioId)) {
            if (SlikePlayer3.getInstance().isPlaying()) {
                //pause
                SlikePlayer3.getInstance().pause();
            } else {
                if (SlikePlayer3.currentPlayerEngine().getStatus().currentState == PlayerState.MEDIA_ENDED || SlikePlayer3.currentPlayerEngine().getStatus().currentState == PlayerState.MEDIA_ALLCOMPLETED)
                    SlikePlayer3.currentPlayerEngine().restartAsync();
                else
                    SlikePlayer3.getInstance().play();
            }
        } else if (SlikePlayer3.currentPlayerEngine() != null) {
            SlikePlayer3.currentPlayerEngine().seekToPositionAsync(0);
            if (!SlikePlayer3.getInstance().isPlaying()) {
                SlikePlayer3.getInstance().play();
            }
        }
        PodcastPlayerFragment.showPlayerFragment((BaseActivity) mContext, playlist.get(0), playlist, false);
    }

    @Override
    public void share(String pdata, String headLine, String summary) {
        HomePodcastItemViewBinder.bindPodcastItemView(this, pdata, headLine, summary);
    }

    @Override
    public void slikeDataFetchSuccess() {
        HomePodcastItemViewBinder.unbindPodcastItemView(this);
    }

    // state: 0 = loading, 1 = playing, 2 = paused
    private void setPlayStatus(int state, String id) {
        int pos = findInList(id);
        if (pos != -1) {
            if (adapterParamsArrayList != null) {
                ((NewsItemNew) adapterParamsArrayList.get(pos).getDataObject()).setPlayerState(state);
                try {
                    if (adapter != null && multiItemRecycleView != null)
                        adapter.notifyItemChanged(pos);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Called from `onPause` so a page that is not in front stops receiving player callbacks;
     * `onResume` reattaches the listener.
     */
    public void removeSlikeListener() {
        if (SlikePlayer3.getInstance() != null) {
            Log.d("SLIKE_LISTENER", "removeSlikeListener: removing...");
            SlikePlayer3.getInstance().removeListener(iMediaStatus);
        }
    }

    /**
     * Only the row for the last requested `audioId` is set to paused, not every podcast row in the
     * list.
     */
    public void resetListToPause() {
        setPlayStatus(2, audioId);
    }

    public int getCommentCount() {
        return commentCount;
    }

    public NewsItemNew getNewsItem() {
        return newsItem;
    }

    public Bitmap getLeadImageBitmap() {
        return onShareImageBitmapListener.getLeadImageBitmap();
    }

    /**
     * Returns the article only while this page is visible and its story has loaded; otherwise
     * null.
     */
    public NewsItemNew getCurrentNewsItem() {
        if (visibleToUser && isDataLoaded)
            return newsItem;
        else return null;
    }

    public void setNewsItem(NewsItemNew newsItemNew) {
        this.newsItem = newsItemNew;
    }

    public void refreshView() {
        if (adapter != null && multiItemRecycleView != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeSlikeListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        addSlikeListener();
    }

    /**
     * Runs after the popular-stories response, so the more-on-category section always comes after
     * it in the list.
     */
    private void bindMoreOnCategory() {
        fetchMoreOnCategory();
    }

    /**
     * The URL ends with the section id and an excludeid parameter. The results are still filtered
     * against the current article id, so the open story never appears in its own list. The loading
     * row is removed on any response, even an empty one.
     */
    private void fetchMoreOnCategory() {
        showLoading();
        String url = RootFeedManager.getInstance().getMoreOnCategory() + newsItem.getSecId() + "&excludeid=" + newsItem.getId();
        storyItemsViewModel.fetchMoreOnCategory(url);
        storyItemsViewModel.getMoreOnCategoryResponseLiveData().observe(getViewLifecycleOwner(), new Observer<MoreOnCategoryResponse>() {
            @Override
            public void onChanged(MoreOnCategoryResponse moreOnCategoryResponseNew) {
                hideLoading();
                if (moreOnCategoryResponseNew != null) {
                    ArrayList<NewsItemNew> newsItemList = moreOnCategoryResponseNew.getNewsItemList();
                    if (!CollectionUtils.isEmpty(newsItemList)) {

                        List<NewsItemNew> filtered = Stream.of(newsItemList)
                                .filter(nin -> !nin.getId().equals(newsItem.getId()))
                                .collect(Collectors.toList());

                        moreOnCategoryResponse = moreOnCategoryResponseNew;
                        helper.handleSectionNews(String.format(mContext.getString(R.string.more_on_category), newsItem.getSection_name()),
                                adapterParamsArrayList, new ArrayList<>(filtered), moreOnCategoryResponse.getSu());
                        adapter.notifyDataSetChanged();

                    }
                }
                // Like the comments observer, it removes itself after the first emission, so each
                // fetch is handled once.
                storyItemsViewModel.getMoreOnCategoryResponseLiveData().removeObserver(this);
            }
        });
    }

    /**
     * The request is keyed by the stored "prefernce_uuid" preference. Whatever the response, the
     * loading row is removed and `bindMoreOnCategory` runs next, so a failed popular fetch still
     * leads to the category section.
     */
    private void fetchPopularStories() {
        showLoading();
        String url = RootFeedManager.getInstance().getPopularWithReadersApi() + Util.getStringPrefrences(mContext, "prefernce_uuid");
        storyItemsViewModel.fetchPopularStories(url);
        storyItemsViewModel.getPopularWithReadersLiveData().observe(getViewLifecycleOwner(), new Observer<PopularStoriesResponse>() {
            @Override
            public void onChanged(PopularStoriesResponse popularStoriesResponseNew) {
                hideLoading();
                if (popularStoriesResponseNew != null) {
                    if (!CollectionUtils.isEmpty(popularStoriesResponseNew.getRecosList())) {
                        popularStoriesResponse = popularStoriesResponseNew;
                        helper.handleSectionNews(mContext.getString(R.string.popular_with_readers_normal),
                                adapterParamsArrayList, new ArrayList<>(helper.convertToNewsItems(popularStoriesResponse.getRecosList(), newsItem.getId())), "");
                        adapter.notifyDataSetChanged();
                    }
                }

                bindMoreOnCategory();
                storyItemsViewModel.getPopularWithReadersLiveData().removeObserver(this);
            }
        });
    }

    /**
     * Empty content adds nothing. Newlines become line breaks before parsing, and `tagsIncluded`
     * limits which embedded tags the parser reports. Rows are appended in the order the parser
     * calls back, interleaving text and embeds as they appear.
     */
    protected void bindStory(final String content, boolean isReparse, final String... tagsIncluded) {
        if (TextUtils.isEmpty(content))
            return;

        HtmlStringParserNew htmlStringParser = HtmlStringParserNew.getInstance();
        htmlStringParser.setNavigationControl(mNavigationControl);

        htmlStringParser.getHtmlStoryView(0, content.replaceAll("\n", "<br />"), new HtmlStringParserNew.OnTagEncounteredListener() {

            @Override
            public void onTagEncountered(String tagName) {
                // Branches test substrings of the whole tag string, so the first match wins. For
                // example, a fragment holding an image with src is handled as an image even if it
                // also contains a later marker. An image tag without src falls through to the
                // other checks.
                if (tagName.contains("<img") && tagName.contains("src")) {
                    addImageView(tagName);
                } else if (tagName.contains("<video")) {
                    addVideoView(tagName);
                } else if (tagName.contains("<twitter")) {
                    addTwitterView(tagName);
                } else if (tagName.contains("<mobileframe")) {
                    addMobileFrameView(tagName);
                } else if (tagName.contains("<iframe")) {
                    addIFrameView(tagName);
                } else if (tagName.contains("<quote")) {
                    handleQuote(tagName);
                } else if (tagName.contains("<slideshow")) {
                    addSlideShow(tagName);
                } else if (tagName.contains("<widget")) {
                    addWidgetView(tagName);
                } else if (tagName.contains("<ul")) {
                    getUnorderedListViewForString(tagName);
                } else if (tagName.contains("<ol")) {
                    getOrderedListViewForString(tagName);
                } else if (tagName.contains("<table")) {
                    addTableView(tagName);
                } else if (tagName.contains("<audio")) {
                    addAudioItemView(tagName);
                } else if (tagName.contains("<ad")) {
                    handleAdItemView(tagName);
                }
            }

            @Override
            public void onTextCompleted() {
                // Only a top-level parse with `isReparse` true lets the subclass append its
                // read-more content after the last text block.
                if (isReparse) {
                    addReadMoreDataOnParsingCompletion();
                }
            }

            @Override
            public void onTextEncountered(String htmlText) {
                addTextView(htmlText);

            }
        }, tagsIncluded);
    }

    /**
     * A quote without data-type is treated as the background style; an unrecognised data-type adds
     * no row.
     */
    protected void handleQuote(String tagName) {

        String dataType = getAtrribute(tagName, "data-type");
        if (TextUtils.isEmpty(dataType)) {
            //default case
            dataType = "quote_bg";
        }
        if ("quote_bold".equalsIgnoreCase(dataType)) {
            addQuoteBoldTextView(tagName);
        } else if ("quote_border".equalsIgnoreCase(dataType)) {
            addQuoteTextView(tagName);
        } else if ("quote_bg".equalsIgnoreCase(dataType)) {
            addQuoteBgTextView(tagName);
        }
    }

    /**
     * MREC rows are skipped for CCPA locations; the Columbia ad row has no such location check.
     */
    void getMrecAdItemView(String adItemTag) {
        if (!RootFeedManager.getInstance().isCcpaLocation()) {
            BaseStoryItemView storyItemView = new StoryMrecItemView(mContext, newsItem);
            storyItemView.setStoryItemClickListener(storyItemClickListener);
            addToAdapterList(storyItemView, adItemTag);
        }
    }

    void getColumbiaAdItemView(String adItemTag) {
        BaseStoryItemView storyItemView = new StoryColumbiaItemView(mContext, newsItem);
        storyItemView.setStoryItemClickListener(storyItemClickListener);
        addToAdapterList(storyItemView, adItemTag);
    }

    /**
     * Appends a "Loading ..." row at the end of the list; `hideLoading` expects that row to still
     * be last when the response arrives.
     */
    private void showLoading() {
        LoadMoreView loadMoreView = new LoadMoreView(mContext);
        AdapterParams loadingParam = new AdapterParams("Loading ...", loadMoreView);
        mAdapterParam.setSupportsLoadMore(true);
        mAdapterParam.setNumOfColumn(1);
        adapterParamsArrayList.add(loadingParam);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes whatever row is last, which is the loading row only if nothing else was appended
     * since `showLoading`.
     */
    private void hideLoading() {
        if (adapterParamsArrayList != null)
            adapterParamsArrayList.remove(adapterParamsArrayList.size() - 1);
        adapter.notifyDataSetChanged();
    }

    public void setStoryFragmentHelper(StoryFragmentHelper storyFragmentHelper) {
        this.storyFragmentHelper = storyFragmentHelper;
    }

    public StoryFragmentHelper getStoryFragmentHelper() {
        return storyFragmentHelper;
    }

    /**
     * Updates `visibleToUser` for the pager, which decides whether `fetchComments` pushes the
     * count to the parent and whether `getCurrentNewsItem` returns the article.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    public Map<Integer, String> getStoryWidgetGaDimension() {
        return GADimensions.getArticleShowPageWidgetGADimension(newsItem);
    }

    public Map<Integer, String> getStoryWidgetGaDimensionForSubscription() {
        return GADimensions.getArticleShowPageWidgetGADimensionForSubscription(newsItem);
    }

    /**
     * Base version returns the given item unchanged.
     */
    public NewsItemNew getConvertedNewsItemWithAdaptivePaywallAnalytics(NewsItemNew mNewsItem) {

        return mNewsItem;

    }


}
