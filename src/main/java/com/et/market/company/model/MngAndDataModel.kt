/*
 * Holds decoded search output: the list sits under "searchResult", and a separate "results" value
 * arrives as a String.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class MngAndDataModel(
    @SerializedName("searchResult")
    val searchResult: List<SearchResult>?,
    @SerializedName("results")
    val results: String?
)
