/*
 * Declares the Retrofit requests for subscription, payment, plan upgrade and plan extension work.
 * Every method takes its endpoint per call through @Url, which Retrofit resolves against the base
 * URL only when it is relative. Most methods also add per-call headers through @HeaderMap. Methods
 * that return Call send nothing until the caller executes or enqueues that Call. Suspend methods
 * run when awaited inside a coroutine and return the parsed body directly. Request maps become the
 * body through whatever converter the Retrofit instance was built with.
 */
package com.et.market.subscription.model.network

import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed
import com.et.market.subscription.model.feed.InitPaymentFeed
import com.et.market.subscription.model.feed.PrimeBenefitsFeed
import com.et.market.subscription.model.feed.PrimePlanExtensionApplyFeed
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed
import com.et.market.subscription.model.feed.PrimePlanUpgradeApplyFeed
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed
import com.et.market.subscription.model.feed.SubscriptionCancellationFeed
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed
import com.et.market.subscription.model.feed.SubscriptionOffersFeed
import com.et.market.subscription.model.feed.TokenFeed
import com.et.market.subscription.model.pojo.SubscriptionPlan
import com.et.market.subscription.model.pojo.SubscriptionStatus
import com.et.market.subscription.model.pojo.SubscriptionSuccess
import com.et.market.subscription.model.pojo.UnifiedReceiptMapping
import com.et.market.subscription.model.pojo.VerifyDealCode

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.Field

/**
 * Retrofit API Interface for Subscription related API's
 */
interface SubscriptionApiInterface {

    @POST
    fun mapUnifiedReceipt(@Url Url: String, @HeaderMap headers: HashMap<String, String>,
                          @Body body: HashMap<String, String>): Call<List<UnifiedReceiptMapping>>


    @POST
    fun postInitPayment(@Url Url: String, @HeaderMap headers: HashMap<String, String>,
                        @Body body: HashMap<String, String>): Call<InitPaymentFeed>

    @GET
    fun getSubscriptionListV2(@Url Url: String,@HeaderMap headers: HashMap<String, String>): Call<SubscriptionDetailsFeed>

    @GET
    fun getSubscriptionInvoices(@Url Url: String, @HeaderMap headers: HashMap<String, String>): Call<List<SubscriptionPlan>>

    @GET
    fun getSubscriptionSuccessDetails(@Url Url: String,@HeaderMap headers: HashMap<String, String>): Call<SubscriptionSuccess>

    @POST
    fun cancelSubscription(@Url Url: String, @HeaderMap headers: HashMap<String, String>, @Body body: HashMap<String, String>): Call<SubscriptionCancellationFeed>

    @GET
    fun getCancellationReasons(@Url Url: String, @HeaderMap headers: HashMap<String, String>): Call<CancelReasonSubscriptionFeed>

    @POST
    fun getSubscriptionDynamicOffers(@Url Url: String, @HeaderMap headers: HashMap<String, String>, @Body body: HashMap<String, String>):Call<SubscriptionOffersFeed>

    @POST
    fun getSubscriptionStatus(@Url Url: String, @HeaderMap headers: HashMap<String, String>):Call<SubscriptionStatus>

    @GET
    fun getPrimeBenefits(@Url Url: String):Call<PrimeBenefitsFeed>

    @GET
    fun getDealCodeAppliedStatus(@Url Url: String, @HeaderMap headers: HashMap<String, String>):Call<VerifyDealCode>

    /**
     * Because it is suspend and returns the feed type directly, a non-2xx response is raised as an
     * HttpException instead of being returned, so callers need to catch it.
     */
    @POST
    suspend fun postPlanExtension(@Url Url: String, @HeaderMap headers: HashMap<String, String>, @Body body: HashMap<String, String>):PrimePlanExtensionApplyFeed

    @GET
    suspend  fun getPrimePlansExtension1(@Url Url: String, @HeaderMap headers: HashMap<String, String>):PrimePlanExtensionFeed

    /**
     * Unlike the extension calls above, this returns a Call, so the caller chooses between
     * synchronous execute and asynchronous enqueue.
     */
    @GET
    fun getPrimePlanUpgrades(@Url Url: String, @HeaderMap headers: HashMap<String, String>):Call<PrimePlanUpgradeFeed>

    @POST
    fun postPrimePlanUpgrades(@Url Url: String, @HeaderMap headers: HashMap<String, String>, @Body body: HashMap<String, String>):Call<PrimePlanUpgradeApplyFeed>

    @FormUrlEncoded
    @POST
    suspend fun getSubscriptionTokeninKotlin(@HeaderMap header :HashMap<String, String>, @Field("grant_type") type : String,
                                @Url Url: String): TokenFeed

}
