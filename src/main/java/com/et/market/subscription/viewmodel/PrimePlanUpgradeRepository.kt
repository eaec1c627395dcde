/*
 * Fetches the prime plan upgrade feed through Retrofit and forwards the outcome to a
 * BaseRepository callback. fetchApi builds the call with SubscriptionManager's header map and
 * enqueues it asynchronously. APICallback's onFail and onSuccess then pass straight through to the
 * callback.
 */
package com.et.market.subscription.viewmodel

import com.et.market.repository.BaseRepository
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed
import com.et.market.subscription.model.network.APICallback
import com.et.market.subscription.model.network.SubscriptionApiWebService

import retrofit2.Call
import retrofit2.Response

class PrimePlanUpgradeRepository : BaseRepository<PrimePlanUpgradeFeed>() {
    override fun fetchApi(apiUrl: String?, callback: Callback<PrimePlanUpgradeFeed>?) {
        val apiWebService = SubscriptionApiWebService.getSubscriptionApiService()
        // A null apiUrl throws here, before any call is enqueued, so the callback is never
        // invoked.
        val call: Call<PrimePlanUpgradeFeed> = apiWebService.getPrimePlanUpgrades(
            apiUrl!!,
            SubscriptionManager.getHeaderMapWithXPayKey(true)
        )
        call.enqueue(object : APICallback<PrimePlanUpgradeFeed>() {
            override fun onFail(call: Call<PrimePlanUpgradeFeed?>?, e: Throwable?) {
                callback?.onFail(e)
            }

            override fun onSuccess(
                call: Call<PrimePlanUpgradeFeed?>?,
                response: Response<PrimePlanUpgradeFeed?>?
            ) {
                // The body may be null, and it is passed on unchanged. Checking for null is left
                // to the callback.
                callback?.onSuccess(response?.body())
            }
        })
    }

    override fun isTokenReqd(): Boolean {
        return true
    }
}
