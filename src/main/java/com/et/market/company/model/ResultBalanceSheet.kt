/*
 * Gson target that holds a cType string plus two BalanceSheetData lists, read from keys clist and
 * list.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class ResultBalanceSheet(
    @SerializedName("cType") val cType: String?,
    @SerializedName("clist") val clist: List<BalanceSheetData>?,
    @SerializedName("list") val list: List<BalanceSheetData>?
)
