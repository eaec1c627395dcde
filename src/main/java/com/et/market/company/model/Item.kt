/*
 * Wraps the JSON NewsItem array, exposed in Kotlin as newsItem.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("NewsItem")
    val newsItem: List<NewsItem>?
)
