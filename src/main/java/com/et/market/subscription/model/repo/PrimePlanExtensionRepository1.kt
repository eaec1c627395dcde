/*
 * Repository for prime plan extensions whose inherited fetch always demands a token. fetchApi then
 * loads PrimePlanExtensionFeed from the given URL with the header map, and applyExtension posts
 * the extension body from SubscriptionManager.
 */
package com.et.market.subscription.model.repo

import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.model.feed.PrimePlanExtensionApplyFeed
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed
import com.et.market.subscription.model.network.SubscriptionApiWebService

class PrimePlanExtensionRepository1() : KotlinBaseRepository<PrimePlanExtensionFeed, String>(){

    /**
     * Calls the service directly instead of going through fetch, so no token refresh or
     * connectivity check runs first.
     */
    suspend fun applyExtension(apiUrl: String): PrimePlanExtensionApplyFeed{
        return SubscriptionApiWebService.getSubscriptionApiService().postPlanExtension(
                apiUrl, SubscriptionManager.getHeaderMapWithXPayKey(true),
                SubscriptionManager.getPostBodyForExtensionAPI()
        )
    }

    override fun isTokenReqd(): Boolean {
        return true
    }

    override suspend fun fetchApi(apiUrl: String): PrimePlanExtensionFeed {
       return SubscriptionApiWebService.getSubscriptionApiService().getPrimePlansExtension1(
                apiUrl, SubscriptionManager.getHeaderMapWithXPayKey(true))
    }
}
