/*
 * Gson target that holds a cType string plus two CashFlowData lists, read from keys clist and
 * list.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class ResultCashFlowStatement(
    @SerializedName("cType") val cType: String?,
    @SerializedName("clist") val clist: List<CashFlowData>?,
    @SerializedName("list") val list: List<CashFlowData>?
)
