/*
 * Top of the insights response, which nests etmarketsresponse, then data, then
 * insightsBycompanyId.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class InsightsModel(
        @SerializedName("etmarketsresponse") val etmarketsresponse: InsightsResponse? = null
)
