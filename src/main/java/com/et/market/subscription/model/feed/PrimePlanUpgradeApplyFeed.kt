/*
 * Gson model with the payment URL, transaction code and plan code. It has no SerializedName, so
 * JSON keys must match the property names exactly.
 */
package com.et.market.subscription.model.feed

data class PrimePlanUpgradeApplyFeed(
    val planChangePaymentUrl: String,
    val transCode: String,
    val planCode: String
) : BaseFeed()
