/*
 * Wraps three subscription service calls, for cancellation reasons, benefits and cancelling a
 * subscription. Each call runs asynchronously through Retrofit's enqueue, and its result is
 * forwarded to the caller's callback. fetchApi overrides the base class hook, while
 * fetchPrimeBenefits and cancelSubscriptionApi are called directly. The reasons call and the
 * cancel call send the header map from SubscriptionManager; the benefits call sends none.
 */
package com.et.market.subscription.model.repo;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.model.feed.PrimeBenefitsFeed;
import com.et.market.subscription.model.feed.SubscriptionCancellationFeed;
import com.et.market.subscription.model.network.SubscriptionApiWebService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CancelReasonSubscriptionRepository extends BaseRepository<CancelReasonSubscriptionFeed> {


    /**
     * Always returns true, which tells the base class that a token is required for every fetch.
     */
    @Override
    protected boolean isTokenReqd() {
        return true;
    }


    @Override
    public void fetchApi(String url, final Callback<CancelReasonSubscriptionFeed> callback) {

        SubscriptionApiWebService.getSubscriptionApiService().getCancellationReasons(url, SubscriptionManager.getHeaderMapForOtherAPIs()).enqueue(new retrofit2.Callback<CancelReasonSubscriptionFeed>() {
            @Override
            public void onResponse(Call<CancelReasonSubscriptionFeed> call, Response<CancelReasonSubscriptionFeed> response) {
                // Every callback is null-checked, so a caller may pass null to send the request
                // and ignore the result. Retrofit calls onResponse for any HTTP reply, including
                // error statuses. In that case body() is null, and the callback receives onSuccess
                // with null rather than onFail.
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            // Only network or conversion failures reach this method, and the Throwable is passed
            // on unchanged.
            @Override
            public void onFailure(Call<CancelReasonSubscriptionFeed> call, Throwable t) {
                if (callback != null) {
                    callback.onFail(t);
                }
            }
        });
    }

    public void fetchPrimeBenefits(String url, final Callback<PrimeBenefitsFeed> callback){

        // Unlike the other two calls, this one passes no header map, so the request carries only
        // the headers that the service interface itself adds.
        SubscriptionApiWebService.getSubscriptionApiService().getPrimeBenefits(url).enqueue(new retrofit2.Callback<PrimeBenefitsFeed>() {
            @Override
            public void onResponse(Call<PrimeBenefitsFeed> call, Response<PrimeBenefitsFeed> response) {
                if(callback != null){
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PrimeBenefitsFeed> call, Throwable t) {
                if(callback != null){
                    callback.onFail(t);
                }
            }
        });

    }

    /**
     * The request sends body as its payload along with the header map, and the caller decides
     * which keys it contains.
     */
    public void cancelSubscriptionApi(String url, HashMap<String, String> body, final Callback<SubscriptionCancellationFeed> callback) {
        SubscriptionApiWebService.getSubscriptionApiService().cancelSubscription(url, SubscriptionManager.getHeaderMapForOtherAPIs(), body).enqueue(new retrofit2.Callback<SubscriptionCancellationFeed>() {
            @Override
            public void onResponse(Call<SubscriptionCancellationFeed> call, Response<SubscriptionCancellationFeed> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<SubscriptionCancellationFeed> call, Throwable t) {
                if (callback != null) {
                    callback.onFail(t);
                }
            }
        });

    }
}
