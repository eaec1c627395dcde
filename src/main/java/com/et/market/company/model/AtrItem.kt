/*
 * Gson model carrying three ATR values keyed by period, each kept as a nullable String rather than
 * a number.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class AtrItem(
    @SerializedName("period28Value") val period28Value: String?,
    @SerializedName("period14Value") val period14Value: String?,
    @SerializedName("period5Value") val period5Value: String?
)
