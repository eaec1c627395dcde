/*
 * Gson maps one feed section from short JSON keys onto nullable fields, holding its news entries
 * in a nullable list of TopicalNewsItem objects.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class TopicalFeedItem(
        @SerializedName("sn")
        val sectionName: String?,
        @SerializedName("tn")
        val template: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("su")
        val sectionUrl: String?,
        @SerializedName("hl")
        val headline: String?,
        @SerializedName("TopicalNewsItem")
        val topicalNewsItem: ArrayList<TopicalNewsItem>?
)
