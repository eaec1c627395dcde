/*
 * Holds shareholding data parsed by Gson: a summary plus per-quarter details, each nullable.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OverviewShareHoldingModel(
        @SerializedName("summary")
        val summary: SHSummary?,
        @SerializedName("quarterDates")
        val quarterDates: ArrayList<SHQuarterlyDetail>?)
