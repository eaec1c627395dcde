/*
 * Starts a payment by posting caller-supplied parameters to a URL through Retrofit and hands the
 * parsed InitPaymentFeed to a callback. postAPI stores the pay flag and the body in fields and
 * then calls the base class fetch. fetchApi reads those fields, so they always hold the values
 * from the most recent postAPI call.
 */
package com.et.market.subscription.model.repo;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.InitPaymentFeed;
import com.et.market.subscription.model.network.APICallback;
import com.et.market.subscription.model.network.SubscriptionApiWebService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Init Payment Repository Class
 */

public class InitPaymentRepository extends BaseRepository<InitPaymentFeed> {
    private boolean isETPay;
    private HashMap<String, String> bodyParameters;


    @Override
    protected boolean isTokenReqd() {
        return true;
    }

    @Override
    protected void fetchApi(String postUrl, final Callback<InitPaymentFeed> callback) {

        // The isETPay flag decides which header map SubscriptionManager builds through
        // getHeaderMapWithXPayKey.
        SubscriptionApiWebService.getSubscriptionApiService().postInitPayment(postUrl, SubscriptionManager.getHeaderMapWithXPayKey(isETPay), bodyParameters).enqueue(new APICallback<InitPaymentFeed>() {
            @Override
            public void onFail(Call<InitPaymentFeed> call, Throwable t) {
                if (callback != null) {
                    callback.onFail(t);
                }
            }

            @Override
            public void onSuccess(Call<InitPaymentFeed> call, Response<InitPaymentFeed> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Both fields are assigned before fetch, so fetchApi sees this call's flag and body rather
     * than those of an earlier call.
     */
    public void postAPI(String postUrl, boolean isETPay, HashMap<String, String> bodyParameters, final Callback<InitPaymentFeed> callback) {
        this.isETPay = isETPay;
        this.bodyParameters = bodyParameters;
        fetch(postUrl, callback);
    }

}
