/*
 * Fetches the subscription plan list and passes the resulting SubscriptionDetailsFeed to the
 * callback. postAPI records the country and the pay flag and then calls the base class fetch, and
 * fetchApi uses that flag to choose the header map.
 */
package com.et.market.subscription.model.repo;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.network.APICallback;
import com.et.market.subscription.model.network.SubscriptionApiWebService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subscription Details Repository Class
 */

public class SubscriptionDetailsRepository extends BaseRepository {

    private String country;
    private boolean isETPayTransaction;


    /**
     * Returns false, so the plan list is requested without asking the base class for a token,
     * unlike the other repositories here, which return true.
     */
    @Override
    protected boolean isTokenReqd() {
        return false;
    }

    @Override
    protected void fetchApi(String postUrl, final Callback callback) {

        // isETPayTransaction holds the value from the latest postAPI call, so postAPI must run
        // before this fetch for its flag to apply.
        SubscriptionApiWebService.getSubscriptionApiService().getSubscriptionListV2(postUrl, SubscriptionManager.getHeaderMapWithXPayKey(isETPayTransaction)).enqueue(new APICallback<SubscriptionDetailsFeed>() {
            @Override
            public void onFail(Call<SubscriptionDetailsFeed> call, Throwable t) {
                if (callback != null) {
                    callback.onFail(t);
                }
            }

            @Override
            public void onSuccess(Call<SubscriptionDetailsFeed> call, Response<SubscriptionDetailsFeed> response) {
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }

    public void postAPI(String postUrl, String country, boolean isETPayTransaction, final Callback<SubscriptionDetailsFeed> callback) {
        this.country = country;
        this.isETPayTransaction = isETPayTransaction;
        fetch(postUrl, callback);
    }

}
