package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * A class containing list of quarterly data in [standaloneList], [consolidateList].
 */
data class QuarterlyResult(
    @SerializedName("cType") val cType: String?,
    @SerializedName("clist") val consolidateList: List<QuarterlyData>?,
    @SerializedName("list") val standaloneList: List<QuarterlyData>?
)
