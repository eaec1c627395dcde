/*
 * Holds one set of company financial ratios that Gson reads from JSON, with each field bound to
 * the key named in its @SerializedName. Every value is a nullable String, so a key missing from
 * the response becomes null and any numeric parsing or formatting is left to the code that reads
 * it.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * roa and returnOnAssets map to separate JSON keys, and the class reads both without merging them.
 */
data class RatioData(
    @SerializedName("ronw")
    val ronw: String?,
    @SerializedName("roce")
    val roce: String?,
    @SerializedName("roe")
    val roe: String?,
    @SerializedName("roa")
    val roa: String?,
    @SerializedName("returnOnAssets")
    val returnOnAssets: String?,
    @SerializedName("interestCoverage")
    val interestCoverage: String?,
    @SerializedName("assetTurnover")
    val assetTurnover: String?,
    @SerializedName("priceToEarnings")
    val priceToEarnings: String?,
    @SerializedName("priceToBV")
    val priceToBV: String?,
    @SerializedName("evPerEBITDA")
    val evPerEBITDA: String?,
    @SerializedName("pbditMargin")
    val pbditMargin: String?,
    @SerializedName("costToIncome")
    val costToIncome: String?,
    @SerializedName("interestIncomeByEarningAssets")
    val interestIncomeByEarningAssets: String?,
    @SerializedName("interestExpensesByEarningAssets")
    val interestExpensesByEarningAssets: String?,
    @SerializedName("priceToSales")
    val priceToSales: String?,
    @SerializedName("opm")
    val opm: String?,
    @SerializedName("yearEndingLong")
    val yearEndingLong: String?
)
