/*
 * Gson-mapped pair of response text and response code, both strings.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class AppRatingAPIResponse(
    @SerializedName("response") val response: String,
    @SerializedName("responseCode") val responseCode: String
)
