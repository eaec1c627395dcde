package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * One management discussion entry: a title shown as the group and its description shown when
 * the group is opened.
 */
data class SearchResult(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
