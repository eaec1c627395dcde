package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * All quote figures arrive as strings, so callers must parse them before doing arithmetic or
 * comparisons. Only fiftyTwoWeekLowPrice and fiftyTwoWeekHighPrice are declared non-null; every
 * other field may be null and needs a fallback when displayed. Each property is named after the
 * key given in its SerializedName annotation.
 */
data class NseBseModel(
    @SerializedName("exchangeID") val exchangeID: String?,
    @SerializedName("segment") val segment: String?,
    @SerializedName("updatedDate") val updatedDate: String?,
    @SerializedName("percentChange") val percentChange: String?,
    @SerializedName("absoluteChange") val absoluteChange: String?,
    @SerializedName("current") val current: String?,
    @SerializedName("volume") val volume: String?,
    @SerializedName("pe") val pe: String?,
    @SerializedName("pb") val pb: String?,
    @SerializedName("pbAdjusted") val pbAdjusted: String?,
    @SerializedName("eps") val eps: String?,
    @SerializedName("faceValue") val faceValue: String?,
    @SerializedName("fiftyTwoWeekLowPrice") val fiftyTwoWeekLowPrice: String,
    @SerializedName("fiftyTwoWeekHighPrice") val fiftyTwoWeekHighPrice: String,
    @SerializedName("mcapRank") val mcapRank: String?,
    @SerializedName("marketCap") val marketCap: String?,
    @SerializedName("dividendYield") val dividendYield: String?,
    @SerializedName("performanceD1") val performanceD1: String?,
    @SerializedName("performanceW1") val performanceW1: String?,
    @SerializedName("performanceM1") val performanceM1: String?,
    @SerializedName("performanceM3") val performanceM3: String?,
    @SerializedName("performanceY1") val performanceY1: String?,
    @SerializedName("performanceY3") val performanceY3: String?,
    @SerializedName("performanceY5") val performanceY5: String?,
    @SerializedName("symbol") val symbol: String?,
    @SerializedName("bookValue") val bookValue: String?,
    @SerializedName("month1Beta") val month1Beta: String?,
    @SerializedName("priceToSales") val priceToSales: String?
)
