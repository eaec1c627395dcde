/*
 * Callback-based repository that posts the postBody map given at construction to the prime plan
 * upgrade URL with SubscriptionManager's header map. It relays the outcome to the caller's
 * callback.
 */
package com.et.market.subscription.model.repo

import com.et.market.repository.BaseRepository
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.model.feed.PrimePlanUpgradeApplyFeed
import com.et.market.subscription.model.network.APICallback
import com.et.market.subscription.model.network.SubscriptionApiWebService
import retrofit2.Call
import retrofit2.Response

class PrimePlanUpgradeApplyRepository(val postBody: HashMap<String, String>) : BaseRepository<PrimePlanUpgradeApplyFeed>() {
    override fun isTokenReqd(): Boolean {
        return true
    }

    /**
     * The callback may be null, in which case the result is dropped, and a successful call passes
     * on the parsed body, which may itself be null.
     */
    override fun fetchApi(apiUrl: String, callback: Callback<PrimePlanUpgradeApplyFeed>?) {
        SubscriptionApiWebService.getSubscriptionApiService().postPrimePlanUpgrades(
                apiUrl,
                SubscriptionManager.getHeaderMapWithXPayKey(true),
                postBody).enqueue(object : APICallback<PrimePlanUpgradeApplyFeed>() {
            override fun onFail(call: Call<PrimePlanUpgradeApplyFeed>?, e: Throwable?) {
                callback?.onFail(e)
            }

            // Only response.body() is forwarded, so the status code and error body are not passed
            // on.
            override fun onSuccess(call: Call<PrimePlanUpgradeApplyFeed>?, response: Response<PrimePlanUpgradeApplyFeed>?) {
                callback?.onSuccess(response?.body())
            }
        })
    }
}
