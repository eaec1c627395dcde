package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every ratio is held as a nullable String, so any numeric parsing or formatting is left to the
 * caller, and exchangeid is the only Int. isSuggested and isSearched carry no SerializedName key, are
 * mutable, and have defaults. As data class properties they still take part in equals, hashCode
 * and copy, so setting either flag changes equality between otherwise identical entries.
 */
data class RationPerformanceData(
        @SerializedName("PE")
        val pE: String?,
        @SerializedName("PB")
        val pB: String?,
        @SerializedName("returnonEquity")
        val returnonEquity: String?,
        @SerializedName("roce")
        val roce: String?,
        @SerializedName("returnonAssets")
        val returnonAssets: String?,
        @SerializedName("revCAGR")
        val revCAGR: String?,
        @SerializedName("OPM")
        val oPM: String?,
        @SerializedName("NPM")
        val nPM: String?,
        @SerializedName("basicEPS")
        val basicEPS: String?,
        @SerializedName("currentRatio")
        val currentRatio: String?,
        @SerializedName("debtEquityRatio")
        val debtEquityRatio: String?,
        @SerializedName("debtCFO")
        val debtCFO: String?,
        @SerializedName("companyid")
        val companyid: String?,
        @SerializedName("actualCompanyName")
        val actualCompanyName: String?,
        @SerializedName("companyType")
        val companyType: String?,
        @SerializedName("companyName")
        val companyName: String?,
        @SerializedName("exchangeid")
        val exchangeid: Int?,
        @SerializedName("nseScripCode")
        val nseScripCode: String?,
        @SerializedName("scripCode2")
        val scripCode2: String?,
        @SerializedName("PBAdjusted")
        val pbAdjusted: String?,
        @SerializedName("NIM")
        val nim: String?,
        @SerializedName("costToIncome")
        val costToIncome: String?,
        @SerializedName("interestIncomeByEarningAssets")
        val interestIncomeByEarningAssets: String?,
        @SerializedName("netNPA")
        val netNPA: String?,
        @SerializedName("capitalAdequacyRatio")
        val capitalAdequacyRatio: String?,
        var isSuggested:Boolean? = null,
        var isSearched: Boolean = false
)
