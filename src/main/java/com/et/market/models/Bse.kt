/*
 * Three nullable strings, change, ltp and percentageChange, any of which may be absent from the
 * JSON.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class Bse(
    @SerializedName("change")
    val change: String?,
    @SerializedName("ltp")
    val ltp: String?,
    @SerializedName("percentageChange")
    val percentageChange: String?
)
