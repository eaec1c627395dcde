/*
 * Gson-mapped response pairing a nullable list of MarketsApiMapperDataDto entries with a nullable
 * DataMessage string.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class RecommendationModel (
    @SerializedName("MarketsApiMapperDataDto")
    val marketsApiMapperDataDto: List<MarketsApiMapperDataDto>?,
    @SerializedName("DataMessage")
    val dataMessage: String?
)
