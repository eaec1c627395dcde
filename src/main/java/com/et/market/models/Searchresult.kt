package com.et.market.models

import com.google.gson.s.c_2

/**
 * Gson model for one search hit, with every JSON field nullable because the response may omit any
 * of them.
 */
data class Searchresult(
    @c_2(
        value = "symbol"
    )
    val symbol : String?,
    @c_2(
        value = "price"
    )
    val price : String?,
    @c_2(
        value = "percentChange"
    )
    val percentChange : String?,
    @c_2(
        value = "coinName"
    )
    val coinName : String?,
    @c_2(
        value = "buyLink"
    )
    val buyLink : String?,
    @c_2(
        value = "pageUrl"
    )
    val pageUrl : String?,
    @c_2(
        value = "latestTimestamp"
    )
    val latestTimestamp : String?,
    var positionInArr : Int // To store the position of element in arr
)
