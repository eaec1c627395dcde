package com.et.market.company.model

import com.google.gson.s.c_2

/**
 * All quote figures arrive as strings, so callers must parse them before doing arithmetic or
 * comparisons. Only fiftyTwoWeekLowPrice and fiftyTwoWeekHighPrice are declared non-null; every
 * other field may be null and needs a fallback when displayed. Each property is named after the
 * key given in its c_2 annotation.
 */
data class NseBseModel(
    @c_2("exchangeID") val exchangeID: String?,
    @c_2("segment") val segment: String?,
    @c_2("updatedDate") val updatedDate: String?,
    @c_2("percentChange") val percentChange: String?,
    @c_2("absoluteChange") val absoluteChange: String?,
    @c_2("current") val current: String?,
    @c_2("volume") val volume: String?,
    @c_2("pe") val pe: String?,
    @c_2("pb") val pb: String?,
    @c_2("pbAdjusted") val pbAdjusted: String?,
    @c_2("eps") val eps: String?,
    @c_2("faceValue") val faceValue: String?,
    @c_2("fiftyTwoWeekLowPrice") val fiftyTwoWeekLowPrice: String,
    @c_2("fiftyTwoWeekHighPrice") val fiftyTwoWeekHighPrice: String,
    @c_2("mcapRank") val mcapRank: String?,
    @c_2("marketCap") val marketCap: String?,
    @c_2("dividendYield") val dividendYield: String?,
    @c_2("performanceD1") val performanceD1: String?,
    @c_2("performanceW1") val performanceW1: String?,
    @c_2("performanceM1") val performanceM1: String?,
    @c_2("performanceM3") val performanceM3: String?,
    @c_2("performanceY1") val performanceY1: String?,
    @c_2("performanceY3") val performanceY3: String?,
    @c_2("performanceY5") val performanceY5: String?,
    @c_2("symbol") val symbol: String?,
    @c_2("bookValue") val bookValue: String?,
    @c_2("month1Beta") val month1Beta: String?,
    @c_2("priceToSales") val priceToSales: String?
)
