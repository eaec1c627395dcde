/*
 * Wraps the insight list, read from the JSON key insightsBycompanyId.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class InsightsData(
        @SerializedName("insightsBycompanyId") val insightsList: ArrayList<Insights>? = null
)
