/*
 * Wraps the Gson-parsed "Statistic" array of analyst entries, which is null when absent.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Statistic(
    @SerializedName("Statistic") val statisticDetail: List<StatisticDetail>?
)
