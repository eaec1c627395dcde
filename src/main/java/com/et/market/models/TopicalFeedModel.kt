/*
 * Gson fills this top-level feed holder from JSON, with its sections coming from the key Item.
 * Headline, date, title and isShown are typed non-null, while the countdown text and millisecond
 * value are nullable strings.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class TopicalFeedModel(
        @SerializedName("isShown")
        val isShown: String, @SerializedName("hl")
        val headLine: String, @SerializedName("date")
        val date: String, @SerializedName("title")
        val title: String, @SerializedName("marketCountDownText")
        val marketCountDownText: String?,
        @SerializedName("marketCountDownInMillis")
        val marketCountDownInMillis: String?,
        @SerializedName("Item")
        val topicalFeedItem: ArrayList<TopicalFeedItem>
)
