/*
 * Groups news, announcement and recommendation items, all of type NewsModel, that Gson reads from
 * the "news", "announcement" and "recos" keys. An absent key leaves its list null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class NewsAnalysisModel(

    @SerializedName("news")
    val newsList: ArrayList<NewsModel>?,
    @SerializedName("announcement")
    val announcementList: ArrayList<NewsModel>?,
    @SerializedName("recos")
    val recosList: ArrayList<NewsModel>?
)
