/*
 * Gson-mapped quote figures kept as nullable strings: change, ltp and percentage change.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class Nse1(
    @SerializedName(value = "change")
    val change: String?,
    @SerializedName(value = "ltp")
    val ltp: String?,
    @SerializedName(value = "percentageChange")
    val percentageChange: String?
)
