/*
 * Fetches the data an article screen needs (the story, comments, widgets, social embeds,
 * slideshows, video details and the adaptive paywall check). Each method builds a FeedParams with
 * the URL, the class to parse into and a pair of callbacks, then queues it on the FeedManager
 * singleton. Results come back through the caller's MutableLiveData, or a PublishSubject of
 * Resource for Instagram. The class keeps no state. Most methods turn errors and wrongly typed
 * replies into null, and some check for a connection first and answer null without queuing
 * anything.
 */
package com.et.market.article.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.article.models.InstagramPostResponse;
import com.et.market.article.models.MoreOnCategoryResponse;
import com.et.market.article.models.PopularStoriesResponse;
import com.et.market.article.models.TwitterOembedResponse;
import com.et.market.article.models.adaptivepaywall.AdaptivePaywallRequest;
import com.et.market.article.models.adaptivepaywall.AdaptivePaywallResponse;
import com.et.market.seldelix.SeldeLixHelper;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CommentListModel;
import com.et.market.models.CompanySensexNiftyModel;
import com.et.market.models.ETPromotionObject;
import com.et.market.models.MetaDataInfo;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NewsItemsNew;
import com.et.market.models.SingleNewsItem;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.TrendingStockModel;
import com.et.market.util.Utils;
import com.et.reader.models.SlikeIdToDataModel;
import com.google.gson.Gson;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import core.data.resource.Resource;

/**
 * Has no fields, so calls share nothing but the FeedManager singleton and each call has its own
 * FeedParams and target.
 */
public class StoryItemsRepository {
    /**
     * Serializes the object with Gson and parses that text into a JSONObject for FeedParams. For
     * example, a request with only platform set gives a single-key object, since Gson drops null
     * fields.
     */
    private JSONObject getPostBody(Object postObject) {
        Gson gson = new Gson();
        String json = gson.toJson(postObject);
        JSONObject jsonObject = null;
        try {
            // Fails when the Gson text is not a JSON object; a null postObject becomes the text
            // null, JSONObject rejects it, and the method returns null.
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
        return jsonObject;
    }

    /**
     * Posts the request with the SeldeLix uuid as the Authorization header; without a connection
     * or a uuid the LiveData gets null at once and no call is made.
     */
    public void checkAdaptivePaywall(final String url, AdaptivePaywallRequest request, final MutableLiveData<AdaptivePaywallResponse> liveData) {
        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            liveData.setValue(null);
            return;
        }
        String uuid = SeldeLixHelper.getInstance().getUuId();
        if (TextUtils.isEmpty(uuid)) {
            liveData.setValue(null);
            return;
        }

        // A Volley error and any reply that is not an AdaptivePaywallResponse both end as null, so
        // observers cannot tell a network failure from an unusable payload.
        FeedParams params = new FeedParams(url, AdaptivePaywallResponse.class, (Object data) -> {
            if (data instanceof AdaptivePaywallResponse) {
                AdaptivePaywallResponse response = (AdaptivePaywallResponse) data;
                if (response != null) {
                    liveData.setValue(response);
                } else {
                    liveData.setValue(null);
                }
            } else {
                liveData.setValue(null);
            }
        }, (VolleyError volleyError) -> {
            liveData.setValue(null);
        });
        HashMap<String, String> headerMap = new HashMap<>();
        // The raw uuid is the whole header value, with no scheme prefix in front of it.
        headerMap.put("Authorization", uuid);
        headerMap.put("Accept", "application/json");
        // POST is set here explicitly; the other fetch methods here leave the request method to
        // FeedParams.
        params.setMethod(Request.Method.POST);
        params.setHeaderParams(headerMap);
        // getPostBody can return null, in which case the job is queued with a null body.
        params.setPostBody(getPostBody(request));
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * Both branches use setValue, which LiveData only allows on the main thread. A
     * CommentListModel reply is set as is, and anything else, or an error, sets null.
     */
    public void fetchComments(final String url, final MutableLiveData<CommentListModel> liveData) {
        FeedParams feedParams = new FeedParams(url, CommentListModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof CommentListModel) {
                    CommentListModel model = (CommentListModel) response;
                    liveData.setValue(model);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Success uses postValue, which applies the value on a later main-thread pass and keeps only
     * the latest pending post. Failure uses setValue, which applies at once.
     */
    public void fetchCompanyWidgetData(final String url, final MutableLiveData<CompanySensexNiftyModel> liveData) {
        FeedParams feedParams = new FeedParams(url, CompanySensexNiftyModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof CompanySensexNiftyModel) {
                    CompanySensexNiftyModel model = (CompanySensexNiftyModel) response;
                    liveData.postValue(model);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * With no connection the subject gets Resource.empty() at once, and a Volley error emits
     * Resource.error(null). A reply that is not an InstagramPostResponse emits nothing, so
     * subscribers should not wait on an event for every call.
     */
    public void fetchInstagramPost(final String url, final PublishSubject<Resource<InstagramPostResponse>> subject) {
        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            subject.onNext(Resource.empty());
            return;
        }
        FeedParams feedParams = new FeedParams(url, InstagramPostResponse.class, o -> {
            if (o instanceof InstagramPostResponse) {
                InstagramPostResponse res = (InstagramPostResponse) o;
                if (res != null) {
                    subject.onNext(Resource.success(res));
                }
            }
        }, error -> {
            subject.onNext(Resource.error(null));
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Null or wrongly typed replies and errors all set null.
     */
    public void fetchMetaData(final String url, final MutableLiveData<MetaDataInfo> liveData) {
        FeedParams feedParams = new FeedParams(url, MetaDataInfo.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof MetaDataInfo) {
                    MetaDataInfo data = (MetaDataInfo) response;
                    liveData.setValue(data);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * No connection sets null before anything is queued. A MoreOnCategoryResponse is delivered;
     * any other reply or an error sets null.
     */
    public void fetchMoreOnCategory(String dataUrl, final MutableLiveData<MoreOnCategoryResponse> liveData) {
        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            liveData.setValue(null);
            return;
        }
        FeedParams feedParams = new FeedParams(dataUrl, MoreOnCategoryResponse.class, (Object data) -> {
            if (data instanceof MoreOnCategoryResponse) {
                MoreOnCategoryResponse response = (MoreOnCategoryResponse) data;
                if (response != null) {
                    liveData.setValue(response);
                }
            } else {
                liveData.setValue(null);
            }
        }, (VolleyError error) -> {
            liveData.setValue(null);
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Any reply but a MutualFundSchemesObject, and any error, sets null.
     */
    public void fetchMutualFundWidgetDetails(final String url, final MutableLiveData<MutualFundSchemesObject> liveData) {
        FeedParams feedParams = new FeedParams(url, MutualFundSchemesObject.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof MutualFundSchemesObject) {
                    MutualFundSchemesObject data = (MutualFundSchemesObject) response;
                    liveData.setValue(data);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Same flow as fetchMoreOnCategory: a connection check first, the matching reply is delivered,
     * and everything else sets null.
     */
    public void fetchPopularStories(String dataUrl, final MutableLiveData<PopularStoriesResponse> liveData) {
        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            liveData.setValue(null);
            return;
        }
        FeedParams feedParams = new FeedParams(dataUrl, PopularStoriesResponse.class, (Object data) -> {
            if (data instanceof PopularStoriesResponse) {
                PopularStoriesResponse response = (PopularStoriesResponse) data;
                if (response != null) {
                    liveData.setValue(response);
                }
            } else {
                liveData.setValue(null);
            }
        }, (VolleyError error) -> {
            liveData.setValue(null);
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Success is posted while failure is set at once, as in fetchCompanyWidgetData.
     */
    public void fetchPrimeWidgetData(final String url, final MutableLiveData<NewsItemsNew> liveData) {
        FeedParams feedParams = new FeedParams(url, NewsItemsNew.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof NewsItemsNew) {
                    NewsItemsNew nin = (NewsItemsNew) response;
                    liveData.postValue(nin);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Posts the promotion object on success; wrong types and errors set null right away.
     */
    public void fetchPromotionsWidgetData(final String url, final MutableLiveData<ETPromotionObject> liveData) {
        FeedParams feedParams = new FeedParams(url, ETPromotionObject.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof ETPromotionObject) {
                    ETPromotionObject data = (ETPromotionObject) response;
                    liveData.postValue(data);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Checks the connection first and sets null without queuing if there is none. The story is
     * fetched fresh, with caching off.
     */
    public void fetchSingleStory(String dataUrl, String updTime, final MutableLiveData<SingleNewsItem> liveData) {

        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            liveData.setValue(null);
            return;
        }
        FeedParams feedParams = new FeedParams(dataUrl, SingleNewsItem.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof SingleNewsItem) {
                    SingleNewsItem data = (SingleNewsItem) response;
                    // A SingleNewsItem without an inner news item sets nothing, so the LiveData
                    // keeps whatever it last held.
                    if (data.getNewsItem() != null) {
                        liveData.setValue(data);
                    }
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                liveData.setValue(null);
            }
        });

        // TextUtils.isEmpty treats null and an empty string alike, so updTime reaches the job only
        // when it has text.
        if (!TextUtils.isEmpty(updTime)) {
            feedParams.setUpdTime(updTime);
        }
        // Caching is off and the job is marked for refresh so the story is not stored for reuse.
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * There is no connection check here. The failure reaches the observer only through the error
     * callback, as null.
     */
    public void fetchSlideShowDetails(String url, final MutableLiveData<SlideshowItemListModel> liveData) {
        FeedParams feedParams = new FeedParams(url, SlideshowItemListModel.class, (Object data) -> {
            if (data instanceof SlideshowItemListModel) {
                SlideshowItemListModel response = (SlideshowItemListModel) data;
                liveData.setValue(response);
            } else {
                liveData.setValue(null);
            }
        }, (VolleyError error) -> {
            liveData.setValue(null);
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Checks the connection, then fetches with caching off and refresh set. A matching reply is
     * delivered, and other replies or errors set null.
     */
    public void fetchSlikeDetailsForNewsItem(final String url, final MutableLiveData<SlikeIdToDataModel> liveData) {
        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            liveData.setValue(null);
            return;
        }
        FeedParams feedParams = new FeedParams(url, SlikeIdToDataModel.class, (Object data) -> {
            if (data instanceof SlikeIdToDataModel) {
                SlikeIdToDataModel response = (SlikeIdToDataModel) data;
                if (response != null) {
                    liveData.setValue(response);
                }
            } else {
                liveData.setValue(null);
            }
        }, (VolleyError error) ->
                liveData.setValue(null));
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Any reply but a TrendingStockModel, and any error, sets null.
     */
    public void fetchTrendingStockData(final String url, final MutableLiveData<TrendingStockModel> liveData) {
        FeedParams feedParams = new FeedParams(url, TrendingStockModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof TrendingStockModel) {
                    TrendingStockModel model = (TrendingStockModel) response;
                    liveData.setValue(model);
                } else {
                    liveData.setValue(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                liveData.setValue(null);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Checks the connection first. A TwitterOembedResponse is set as is, and other replies or
     * errors set null.
     */
    public void fetchTwitterOEmbed(String dataUrl, final MutableLiveData<TwitterOembedResponse> liveData) {
        if (!Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
            liveData.setValue(null);
            return;
        }
        FeedParams feedParams = new FeedParams(dataUrl, TwitterOembedResponse.class, (Object data) -> {
            if (data instanceof TwitterOembedResponse) {
                TwitterOembedResponse response = (TwitterOembedResponse) data;
                liveData.setValue(response);
            } else {
                liveData.setValue(null);
            }
        }, (VolleyError error) -> {
            liveData.setValue(null);
        });
        FeedManager.getInstance().queueJob(feedParams);
    }
}
