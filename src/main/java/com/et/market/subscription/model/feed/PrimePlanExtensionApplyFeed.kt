/*
 * Gson model with a single nextPaymentDate string, plus whatever BaseFeed adds.
 */
package com.et.market.subscription.model.feed

import com.google.gson.annotations.SerializedName

data class PrimePlanExtensionApplyFeed(
    @SerializedName("nextPaymentDate")
    val nextPaymentDate: String
) : BaseFeed()
