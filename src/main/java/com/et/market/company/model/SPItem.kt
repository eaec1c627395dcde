/*
 * Carries one company's last traded price and its percentage changes from intraday to five years,
 * parsed through Gson as nullable strings.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * The last two fields have no SerializedName, are mutable, and default to null and false, so code
 * can mark an item after it is built.
 */
data class SPItem (
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("companyId") val companyId: String?,
    @SerializedName("companyType") val companyType: String?,
    @SerializedName("intradayPChange") val intradayPChange: String?,
    @SerializedName("week1PChange") val week1PChange: String?,
    @SerializedName("month1PChange") val month1PChange: String?,
    @SerializedName("month3PChange") val month3PChange: String?,
    @SerializedName("month6PChange") val month6PChange: String?,
    @SerializedName("year1PChange") val year1PChange: String?,
    @SerializedName("year3PChange") val year3PChange: String?,
    @SerializedName("year5PChange") val year5PChange: String?,
    @SerializedName("nseScripCode") val nseScripCode: String?,
    @SerializedName("scripCode2") val scripCode2: String?,
    @SerializedName("ltp") val ltp: String?,
    var isSuggested: Boolean? = null,
    var isSearched: Boolean = false)
