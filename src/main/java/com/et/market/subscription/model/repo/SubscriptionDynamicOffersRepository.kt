/*
 * Callback-based repository that loads subscription dynamic offers. fetchApi sends the URL with
 * SubscriptionManager's offers header map and the dynamic-offers post body, then forwards the
 * parsed feed or the failure to the optional callback.
 */
package com.et.market.subscription.model.repo

import com.et.market.repository.BaseRepository
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.model.feed.SubscriptionOffersFeed
import com.et.market.subscription.model.network.APICallback
import com.et.market.subscription.model.network.SubscriptionApiWebService
import retrofit2.Call
import retrofit2.Response

class SubscriptionDynamicOffersRepository : BaseRepository<SubscriptionOffersFeed>(){

    override fun isTokenReqd(): Boolean {
        return true
    }

    override fun fetchApi(
            apiUrl: String,
            callback: Callback<SubscriptionOffersFeed>?
    ) {
        // Headers and body are rebuilt from SubscriptionManager on every call rather than kept in
        // the repository.
        SubscriptionApiWebService.getSubscriptionApiService().getSubscriptionDynamicOffers(apiUrl, SubscriptionManager.getHeaderMapForOffersAPI(),
                SubscriptionManager.getPostBodySubsDynamicOffersAPI()).enqueue(object : APICallback<SubscriptionOffersFeed>() {
            override fun onSuccess(call: Call<SubscriptionOffersFeed>?,
                                   response: Response<SubscriptionOffersFeed>?) {
                // A null callback discards the result, and a missing body reaches onSuccess as
                // null.
                callback?.onSuccess(response?.body())
            }

            override fun onFail(call: Call<SubscriptionOffersFeed>?, e: Throwable?) {
                callback?.onFail(e)
            }
        })
    }
}
