package com.et.market.subscription.model.feed

import com.google.gson.annotations.SerializedName

/**
 * Upgrade offers for the current plan: the current plan's state and the plans it can move to,
 * the first of which is the one offered.
 */
data class PrimePlanUpgradeFeed(
    @SerializedName("currentPlanShortName")
    val currentPlanShortName: String,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
    @SerializedName("trial")
    val trial: Boolean,
    @SerializedName("recurring")
    val recurring: Boolean,
    @SerializedName("offeredPlansDetail")
    val offeredPlansDetail: ArrayList<UpgradedPlansDetail>
) : BaseFeed()
