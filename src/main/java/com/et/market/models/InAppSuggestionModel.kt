/*
 * Three Gson-mapped strings, isShown, timeInMin and deepLinkId, all kept as text rather than
 * numbers or flags.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class InAppSuggestionModel(
    @SerializedName("isShown") var isShown: String,
    @SerializedName("timeInMin") var timeInMin: String,
    @SerializedName("deepLinkId") var deepLinkId: String
)
