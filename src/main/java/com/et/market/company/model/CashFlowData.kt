/*
 * Holds one cash flow row that Gson deserializes. It carries operating, investing and financing
 * totals, each paired with a growth value, plus the net change, closing cash, totalDebtCFO and
 * yearEndingLong. Every value arrives as a nullable string, so absent keys become null and callers
 * must parse numbers themselves.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName


/**
 * Each property name matches its JSON key exactly, so the annotations only pin those keys against
 * renaming.
 */
data class CashFlowData(
    @field:SerializedName("netCashFlowFromOperatingActivities")
    val netCashFlowFromOperatingActivities: String?,
    @field:SerializedName("cfoGrowth")
    val cfoGrowth: String?,
    @field:SerializedName("netCashUsedInInvestingActivities")
    val netCashUsedInInvestingActivities: String?,
    @field:SerializedName("cfiGrowth")
    val cfiGrowth: String?,
    @field:SerializedName("netCashUsedFromFinancingActivities")
    val netCashUsedFromFinancingActivities: String?,
    @field:SerializedName("cffGrowth")
    val cffGrowth: String?,
    @field:SerializedName("netIncDecInCashAndCashEquivalents")
    val netIncDecInCashAndCashEquivalents: String?,
    @field:SerializedName("netCashFlowGrowth")
    val netCashFlowGrowth: String?,
    @field:SerializedName("cashAndCashEquivalentEndOfYear")
    val cashAndCashEquivalentEndOfYear: String?,
    @field:SerializedName("closingCashCashEquivalentGrowth")
    val closingCashCashEquivalentGrowth: String?,
    @field:SerializedName("totalDebtCFO")
    val totalDebtCFO: String?,
    @field:SerializedName("yearEndingLong")
    val yearEndingLong: String?

)
