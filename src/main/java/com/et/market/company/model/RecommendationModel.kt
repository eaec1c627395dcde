package com.et.market.company.model

import com.google.gson.s.c_2

/**
 * Both fields are nullable, so callers must handle a missing list as well as an empty one.
 */
data class RecommendationModel (
    @c_2("MarketsApiMapperDataDto")
    val marketsApiMapperDataDto: List<MarketsApiMapperDataDto>?,
    @c_2("DataMessage")
    val dataMessage: String?
)
