/*
 * Describes one holder category's shares, percentage and quarter-on-quarter change, mapped from
 * JSON keys by Gson.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, numeric ones and flag included, is a non-null String.
 */
data class SHSummaryDetail(@SerializedName("category") val category: String,
                           @SerializedName("shares") val shares: String,
                           @SerializedName("percentage") val percentage: String,
                           @SerializedName("changeQoQ") val changeQoQ: String,
                           @SerializedName("flag") val flag: String)
