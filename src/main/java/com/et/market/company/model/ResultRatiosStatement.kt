/*
 * Gson target that holds a cType string plus two RatioData lists, read from keys clist and list.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class ResultRatiosStatement(
    @SerializedName("cType") val cType: String?,
    @SerializedName("clist") val clist: List<RatioData>?,
    @SerializedName("list") val list: List<RatioData>?
)
