/*
 * Holds about text, annual reports and index names read from JSON keys.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null, so callers need fallbacks.
 */
data class OverviewAboutUsModel(
    @SerializedName("AboutText") val aboutText: ArrayList<String>?,
    @SerializedName("annualReportList") val annualReportList: List<AnnualReport>?,
    @SerializedName("PartOfIndex") val partOfIndex: ArrayList<String>?
)
