/*
 * Holds one year's financial figures for a company as parsed by Gson, with every value kept as a
 * String rather than a number, so callers must convert it before doing any arithmetic.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class AnnualData(
    @SerializedName("totalRevenue") val totalRevenue: String?,
    @SerializedName("totalRevenueGrowth") val totalRevenueGrowth: String?,
    @SerializedName("totalExpenses") val totalExpenses: String?,
    @SerializedName("totalExpensesGrowth") val totalExpensesGrowth: String?,
    @SerializedName("profitLossAfterMIAndAssociates") val profitLossAfterMIAndAssociates: String?,
    @SerializedName("patGrowth") val patGrowth: String?,
    @SerializedName("pbitMargin") val pbitMargin: String?,
    @SerializedName("npMargin") val npMargin: String?,
    @SerializedName("basicEPS") val basicEPS: String?,
    @SerializedName("yearEndingLong") val yearEndingLong: String?,
    @SerializedName("totalIncome") val totalIncome: String?,
    @SerializedName("profitLossForThePeriod") val profitLossForThePeriod: String,
    @SerializedName("totalIncomeGrowth") val totalIncomeGrowth: String,
    @SerializedName("totalProvisionsAndContingenciesGrowth") val totalProvisionsAndContingenciesGrowth: String,
    @SerializedName("totalProvisionsAndContingencies") val totalProvisionsAndContingencies: String,
    @SerializedName("netProfitLossForTheYearAfterEI") val netProfitLossForTheYearAfterEI: String?,
    @SerializedName("nim") val nim: String?,
    @SerializedName("npmAfterMI") val npmAfterMI: String?
)
