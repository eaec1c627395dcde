/*
 * Holds one LiveData per story widget and hands each fetch to StoryItemsRepository, which writes
 * its result into the holder passed in. Views call a fetch and then observe the matching getter.
 * Most fetches run only while their holder is empty, so one result is shared by every widget of
 * that type for the view model's lifetime. Slideshow, Twitter and Instagram instead create a new
 * holder on each fetch, so their getters return null before the first fetch and must be read after
 * it.
 */
package com.et.market.article.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.et.market.article.models.InstagramPostResponse;
import com.et.market.article.models.MoreOnCategoryResponse;
import com.et.market.article.models.PopularStoriesResponse;
import com.et.market.article.models.TwitterOembedResponse;
import com.et.market.article.models.adaptivepaywall.AdaptivePaywallRequest;
import com.et.market.article.models.adaptivepaywall.AdaptivePaywallResponse;
import com.et.market.article.repository.StoryItemsRepository;
import com.et.market.models.CommentListModel;
import com.et.market.models.CompanySensexNiftyModel;
import com.et.market.models.ETPromotionObject;
import com.et.market.models.MetaDataInfo;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NewsItemsNew;
import com.et.market.models.SingleNewsItem;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.TrendingStockModel;

import core.data.resource.Resource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * ViewModel for Story components.
 */
public class StoryItemsViewModel extends ViewModel {

    private MutableLiveData<CommentListModel> commentsMutableLiveData = new MutableLiveData<>();

    /**
     * Replaced on every fetchInstagramPost call. As a PublishSubject it keeps no value, so a
     * subscriber sees only the items emitted after it subscribes.
     */
    private PublishSubject<Resource<InstagramPostResponse>> instagramPostResponseMutableLiveData;

    private MutableLiveData<MetaDataInfo> metaDataInfoMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<CompanySensexNiftyModel> sensexNiftyModelMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<SlideshowItemListModel> slideShowMutableLiveData;

    /**
     * A single repository instance serves every fetch made by this view model.
     */
    private StoryItemsRepository storyItemsRepository = new StoryItemsRepository();

    private MutableLiveData<SingleNewsItem> newsItemMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<ETPromotionObject> etPromotionMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<NewsItemsNew> primeWidgetNewsItemsLiveData = new MutableLiveData<>();

    private MutableLiveData<MutualFundSchemesObject> fundSchemesObjectMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<PopularStoriesResponse> popularStoriesResponseMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<MoreOnCategoryResponse> moreOnCategoryResponseMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<TwitterOembedResponse> twitterResponseMutableLiveData;

    private MutableLiveData<AdaptivePaywallResponse> adaptivePaywallResponseMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<TrendingStockModel> trendingStockMutableLiveData = new MutableLiveData<>();

    public StoryItemsViewModel() {

    }

    /**
     * Unlike the guarded fetches, every call reaches the repository and writes into the same
     * holder.
     */
    public void fetchAdaptivePaywalldata(String url, AdaptivePaywallRequest requestBody) {
        storyItemsRepository.checkAdaptivePaywall(url, requestBody, adaptivePaywallResponseMutableLiveData);
    }

    /**
     * A value already present suppresses the request, even when it came from another caller with a
     * different URL. While no value has been set, each call repeats the request.
     */
    public void fetchComments(String url) {
        if (commentsMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchComments(url, commentsMutableLiveData);
        }
    }

    public void fetchCompanyDetails(String url) {
        if (sensexNiftyModelMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchCompanyWidgetData(url, sensexNiftyModelMutableLiveData);
        }
    }

    public void fetchInstagramPost(String url) {
        instagramPostResponseMutableLiveData = PublishSubject.create();
        storyItemsRepository.fetchInstagramPost(url, instagramPostResponseMutableLiveData);
    }

    public void fetchMetaData(String url) {
        if (metaDataInfoMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchMetaData(url, metaDataInfoMutableLiveData);
        }
    }

    public void fetchMoreOnCategory(String url) {
        if (moreOnCategoryResponseMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchMoreOnCategory(url, moreOnCategoryResponseMutableLiveData);
        }
    }

    public void fetchMutualFundsWidgetDetail(String url) {
        if (fundSchemesObjectMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchMutualFundWidgetDetails(url, fundSchemesObjectMutableLiveData);
        }
    }

    public void fetchPopularStories(String url) {
        if (popularStoriesResponseMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchPopularStories(url, popularStoriesResponseMutableLiveData);
        }
    }

    public void fetchPrimeWidgetDetails(String url) {
        if (primeWidgetNewsItemsLiveData.getValue() == null) {
            storyItemsRepository.fetchPrimeWidgetData(url, primeWidgetNewsItemsLiveData);
        }
    }

    public void fetchPromotionsDetails(String url) {
        if (etPromotionMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchPromotionsWidgetData(url, etPromotionMutableLiveData);
        }
    }

    public void fetchSingleStory(String url, String id) {
        if (newsItemMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchSingleStory(url, id, newsItemMutableLiveData);
        }
    }

    /**
     * Each call swaps in a new holder, so observers attached to the previous holder stop receiving
     * results.
     */
    public void fetchSlideShowDetail(String url) {
        slideShowMutableLiveData = new MutableLiveData<>();
        storyItemsRepository.fetchSlideShowDetails(url, slideShowMutableLiveData);
    }

    public void fetchTrendingStockDetails(String url) {
        if (trendingStockMutableLiveData.getValue() == null) {
            storyItemsRepository.fetchTrendingStockData(url, trendingStockMutableLiveData);
        }
    }

    public void fetchTwitterEmbed(String url) {
        twitterResponseMutableLiveData = new MutableLiveData<>();
        storyItemsRepository.fetchTwitterOEmbed(url, twitterResponseMutableLiveData);
    }

    /**
     * Skips the empty check and writes into the existing holder, so current observers receive the
     * refreshed story.
     */
    public void forceFetchSingleStory(String url, String id) {
        storyItemsRepository.fetchSingleStory(url, id, newsItemMutableLiveData);
    }

    public MutableLiveData<AdaptivePaywallResponse> getAdaptivePaywallResponseMutableLiveData() {
        return adaptivePaywallResponseMutableLiveData;
    }

    public MutableLiveData<CommentListModel> getCommentsMutableLiveData() {
        return commentsMutableLiveData;
    }

    public MutableLiveData<ETPromotionObject> getEtPromotionMutableLiveData() {
        return etPromotionMutableLiveData;
    }

    public MutableLiveData<MutualFundSchemesObject> getFundSchemesObjectMutableLiveData() {
        return fundSchemesObjectMutableLiveData;
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot emit. It is null until
     * fetchInstagramPost has run.
     */
    public Observable<Resource<InstagramPostResponse>> getInstagramResponseLiveData() {
        return instagramPostResponseMutableLiveData;
    }

    public MutableLiveData<MetaDataInfo> getMetaDataInfoMutableLiveData() {
        return metaDataInfoMutableLiveData;
    }

    public MutableLiveData<MoreOnCategoryResponse> getMoreOnCategoryResponseLiveData() {
        return moreOnCategoryResponseMutableLiveData;
    }

    public MutableLiveData<SingleNewsItem> getNewsItemMutableLiveData() {
        return newsItemMutableLiveData;
    }

    public MutableLiveData<PopularStoriesResponse> getPopularWithReadersLiveData() {
        return popularStoriesResponseMutableLiveData;
    }

    public MutableLiveData<NewsItemsNew> getPrimeWidgetNewsItemsLiveData() {
        return primeWidgetNewsItemsLiveData;
    }

    public MutableLiveData<CompanySensexNiftyModel> getSensexNiftyModelMutableLiveData() {
        return sensexNiftyModelMutableLiveData;
    }

    public MutableLiveData<SlideshowItemListModel> getSlideShowMutableLiveData() {
        return slideShowMutableLiveData;
    }

    /**
     * This holder lasts for the view model's lifetime, so an observer attached before or after the
     * fetch receives the value, because LiveData delivers the latest value when an observer
     * attaches.
     */
    public MutableLiveData<TrendingStockModel> getTrendingStockMutableLiveData() {
        return trendingStockMutableLiveData;
    }

    public MutableLiveData<TwitterOembedResponse> getTwitterResponseMutableLiveData() {
        return twitterResponseMutableLiveData;
    }

}
