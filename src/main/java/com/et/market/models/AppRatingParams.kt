/*
 * Holds a rating, feedback text and device ID, all as strings mapped by Gson.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class AppRatingParams(
    @SerializedName("rating") var rating: String,
    @SerializedName("feedback") var feedback: String,
    @SerializedName("deviceId") var deviceId: String,
)
