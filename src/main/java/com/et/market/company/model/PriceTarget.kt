/*
 * Gson-mapped statistics of price estimates, read from capitalised JSON keys such as Mean, High,
 * Low and Median.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Only currencyCode is nullable; the numeric fields are non-null Kotlin types, yet Gson leaves an
 * absent key at 0 or 0.0 rather than failing.
 */
data class PriceTarget(
    @SerializedName("StandardDeviation") val standardDeviation: Double,
    @SerializedName("Mean") val mean: Double,
    @SerializedName("High") val high: Double,
    @SerializedName("Low") val low: Double,
    @SerializedName("PreliminaryMean") val preliminaryMean: Double,
    @SerializedName("CurrencyCode") val currencyCode: String?,
    @SerializedName("UnverifiedMean") val unverifiedMean: Double,
    @SerializedName("NumberOfEstimates") val numberOfEstimates: Int,
    @SerializedName("Median") val median: Double,
)
