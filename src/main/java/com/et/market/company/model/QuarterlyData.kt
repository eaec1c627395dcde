package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Model for Quarterly data.
 *
 * @property totalIncome - Total Income
 * @property totalIncomeGrowth - Total Income Growth
 * @property totalExpenses - Total Expenses
 * @property ebit - EBIT
 * @property ebitGrowth - EBIT Growth
 * @property totalExpensesGrowth - Total Expenses Growth
 * @property pat - Profit After Tax
 * @property patGrowth - Profit After Tax Growth
 * @property ebitMargin - Ebit margin
 * @property netProfitMargin - Net profit margin
 * @property basicEPS - Basic EPS
 * @property yearEndingLong - Year ending in long format
 *
 */
data class QuarterlyData(

    @SerializedName("totalIncome") val totalIncome: String?,
    @SerializedName("totalIncomeGrowth") val totalIncomeGrowth: String?,
    @SerializedName("totalExpenses") val totalExpenses: String?,
    @SerializedName("totalExpensesGrowth") val totalExpensesGrowth: String?,
    @SerializedName("ebit") val ebit: String?,
    @SerializedName("ebitGrowth") val ebitGrowth: String?,
    @SerializedName("pat") val pat: String?,
    @SerializedName("profitAfterTaxPAT") val profitAfterTaxPAT: String?,
    @SerializedName("patGrowth") val patGrowth: String?,
    @SerializedName("ebitMargin") val ebitMargin: String?,
    @SerializedName("netProfitMargin") val netProfitMargin: String?,
    @SerializedName("basicEPS") val basicEPS: String?,
    @SerializedName("provisionsContingencies") val provisionsContingencies: String?,
    @SerializedName("provisionsContingenciesGrowth") val provisionsContingenciesGrowth: String?,
    @SerializedName("grossNpa") val grossNpa: String?,
    @SerializedName("netNpa") val netNpa: String?,
    @SerializedName("yearEndingLong") val yearEndingLong: String?
)
