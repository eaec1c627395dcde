/*
 * Carries one search result, with each nullable field filled by Gson from the JSON key named in
 * its annotation. A key missing from the JSON leaves that field null.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class Searchresult(
    @SerializedName(
        value = "symbol"
    )
    val symbol : String?,
    @SerializedName(
        value = "price"
    )
    val price : String?,
    @SerializedName(
        value = "percentChange"
    )
    val percentChange : String?,
    @SerializedName(
        value = "coinName"
    )
    val coinName : String?,
    @SerializedName(
        value = "buyLink"
    )
    val buyLink : String?,
    @SerializedName(
        value = "pageUrl"
    )
    val pageUrl : String?,
    @SerializedName(
        value = "latestTimestamp"
    )
    val latestTimestamp : String?,
    var positionInArr : Int // To store the position of element in arr
)
