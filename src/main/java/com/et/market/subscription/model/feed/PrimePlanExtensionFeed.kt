/*
 * Gson model describing a plan extension quote: prices, durations, old and new expiry dates, and
 * trial and recurring flags, layered on BaseFeed.
 */
package com.et.market.subscription.model.feed

import com.google.gson.annotations.SerializedName

/**
 * Two properties differ from their JSON keys: newPlanExpireDate fills newExpireDate and
 * nextPayableAmount fills planPrice. Gson fills fields reflectively, so a missing key can leave a
 * non-null String null or an Int at 0.
 */
data class PrimePlanExtensionFeed(
    @SerializedName("amountPayable")
    val amountPayable: String,
    @SerializedName("extensionPrice")
    val extensionPrice: String,
    @SerializedName("extendDurationInDays")
    val extendDurationInDays: Int,
    @SerializedName("planCode")
    val planCode: String,
    @SerializedName("planDuration")
    val planDuration: Int,
    @SerializedName("planDurationTimeUnit")
    val planDurationTimeUnit: String,
    @SerializedName("planExpireDate")
    val planExpireDate: String,
    @SerializedName("newPlanExpireDate")
    val newExpireDate: String,
    @SerializedName("planId")
    val planId: Int,
    @SerializedName("planName")
    val planName: String,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("trial")
    val trial: Boolean,
    @SerializedName("recurring")
    val recurring: Boolean,
    @SerializedName("planShortName")
    val planShortName: String,
    @SerializedName("nextPayableAmount")
    val planPrice: Double,
    @SerializedName("extendedTrialEndDate")
    val extendedTrialEndDate: String,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String
) : BaseFeed()
