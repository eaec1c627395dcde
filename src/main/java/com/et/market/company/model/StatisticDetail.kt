/*
 * Holds one Gson-parsed statistic entry with a nullable analyst count and a nullable
 * recommendation value.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class StatisticDetail(
    @SerializedName("NumberOfAnalysts") val numberOfAnalysts: Int?, @SerializedName(
        "Recommendation"
    ) val recommendations: Int?
)
