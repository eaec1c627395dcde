/*
 * Gson model for one balance sheet entry: totals with their growth values, two ratios, figures for
 * advances, deposits, NPA percentages, capital adequacy and contingent liabilities, and a
 * year-ending field. Every field is a nullable String, so callers must parse the numbers
 * themselves and handle null when a JSON key is absent.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Each property name matches its JSON key one to one.
 */
data class BalanceSheetData(
    @SerializedName("totalAssets") val totalAssets: String?,
    @SerializedName("totalAssetsGrowth") val totalAssetsGrowth: String?,
    @SerializedName("totalLiabilities") val totalLiabilities: String?,
    @SerializedName("totalLiabilitiesGrowth") val totalLiabilitiesGrowth: String?,
    @SerializedName("totalEquity") val totalEquity: String?,
    @SerializedName("totalEquityGrowth") val totalEquityGrowth: String?,

    @SerializedName("currentRatio") val currentRatio: String?,
    @SerializedName("debtEquity") val debtEquity: String?,

    @SerializedName("advances") val advances: String?,
    @SerializedName("advancesGrowth") val advancesGrowth: String?,
    @SerializedName("deposits") val deposits: String?,
    @SerializedName("depositsGrowth") val depositsGrowth: String?,
    @SerializedName("grossNPAPercentage") val grossNPAPercentage: String?,
    @SerializedName("netNPAPercentage") val netNPAPercentage: String?,
    @SerializedName("capitalAdequacyRatios") val capitalAdequacyRatios: String?,
    @SerializedName("contingentLiabilities") val contingentLiabilities: String?,

    @SerializedName("yearEndingLong") val yearEndingLong: String?
)
