/*
 * Holds one fiscal-period estimate row that Gson fills from JSON. The reported, estimate, range,
 * surprise and count figures are kept as text rather than numbers.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Only fiscalPeriodYear and relativePeriodNumber are non-nullable Ints; every other field is a
 * nullable String, so numeric text needs parsing before any arithmetic.
 */
data class EpsSalAnnual(
    @SerializedName("fiscalPeriodLabel")
    val fiscalPeriodLabel: String?,
    @SerializedName("reported")
    val reported: String?,
    @SerializedName("avgEstimate")
    val avgEstimate: String?,
    @SerializedName("low")
    val low: String?,
    @SerializedName("high")
    val high: String?,
    @SerializedName("surprisePercent")
    val surprisePercent: String?,
    @SerializedName("numberOfEstimates")
    val numberOfEstimates: String?,
    @SerializedName("fiscalPeriodYear")
    val fiscalPeriodYear: Int,
    @SerializedName("fiscalPeriodType")
    val fiscalPeriodType: String?,
    @SerializedName("relativePeriodNumber")
    val relativePeriodNumber: Int
)
