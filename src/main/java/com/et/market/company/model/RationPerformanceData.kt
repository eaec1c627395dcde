package com.et.market.company.model

import com.google.gson.s.c_2

/**
 * Every ratio is held as a nullable String, so any numeric parsing or formatting is left to the
 * caller, and exchangeid is the only Int. isSuggested and isSearched carry no c_2 key, are
 * mutable, and have defaults. As data class properties they still take part in equals, hashCode
 * and copy, so setting either flag changes equality between otherwise identical entries.
 */
data class RationPerformanceData(
        @c_2("PE")
        val pE: String?,
        @c_2("PB")
        val pB: String?,
        @c_2("returnonEquity")
        val returnonEquity: String?,
        @c_2("roce")
        val roce: String?,
        @c_2("returnonAssets")
        val returnonAssets: String?,
        @c_2("revCAGR")
        val revCAGR: String?,
        @c_2("OPM")
        val oPM: String?,
        @c_2("NPM")
        val nPM: String?,
        @c_2("basicEPS")
        val basicEPS: String?,
        @c_2("currentRatio")
        val currentRatio: String?,
        @c_2("debtEquityRatio")
        val debtEquityRatio: String?,
        @c_2("debtCFO")
        val debtCFO: String?,
        @c_2("companyid")
        val companyid: String?,
        @c_2("actualCompanyName")
        val actualCompanyName: String?,
        @c_2("companyType")
        val companyType: String?,
        @c_2("companyName")
        val companyName: String?,
        @c_2("exchangeid")
        val exchangeid: Int?,
        @c_2("nseScripCode")
        val nseScripCode: String?,
        @c_2("scripCode2")
        val scripCode2: String?,
        @c_2("PBAdjusted")
        val pbAdjusted: String?,
        @c_2("NIM")
        val nim: String?,
        @c_2("costToIncome")
        val costToIncome: String?,
        @c_2("interestIncomeByEarningAssets")
        val interestIncomeByEarningAssets: String?,
        @c_2("netNPA")
        val netNPA: String?,
        @c_2("capitalAdequacyRatio")
        val capitalAdequacyRatio: String?,
        var isSuggested:Boolean? = null,
        var isSearched: Boolean = false
)
