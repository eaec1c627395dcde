/*
 * Holds a statement's cType and two AnnualData lists that Gson reads from the JSON keys clist and
 * list.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class AnnualStatement(
    @SerializedName("cType")  val cType:String?,
    @SerializedName("clist") val consolidateList: ArrayList<AnnualData>?,
    @SerializedName("list") val standaloneList: ArrayList<AnnualData>?
)
