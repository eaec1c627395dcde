package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * A class containing list of quarterly data in [standaloneList], [consolidateList].
 */
data class QuarterlyResult(
    @SerializedName("cType") val cType: String?,
    @SerializedName("clist") val consolidateList: ArrayList<QuarterlyData>?,
    @SerializedName("list") val standaloneList: ArrayList<QuarterlyData>?
)
