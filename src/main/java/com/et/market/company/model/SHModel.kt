/*
 * Gson target for shareholding data: a summary plus one quarterly series for each holder group,
 * each series an ArrayList of SHQuarterlyDetail.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * quarterDates reuses SHQuarterlyDetail rather than a date type; every property is nullable, so
 * callers must check each.
 */
data class SHModel(
    @SerializedName("summary") val summary: SHSummary?,
    @SerializedName("promotersQuarterly") val promotersQuarterly: ArrayList<SHQuarterlyDetail>?,
    @SerializedName("pledgeQuarterly") val pledgeQuarterly: ArrayList<SHQuarterlyDetail>?,
    @SerializedName("fiiQuarterly") val fiiQuarterly: ArrayList<SHQuarterlyDetail>?,
    @SerializedName("diiQuarterly") val diiQuarterly: ArrayList<SHQuarterlyDetail>?,
    @SerializedName("mfQuarterly") val mfQuarterly: ArrayList<SHQuarterlyDetail>?,
    @SerializedName("othersQuarterly") val othersQuarterly: ArrayList<SHQuarterlyDetail>?,
    @SerializedName("quarterDates") val quarterDates: ArrayList<SHQuarterlyDetail>?
)
