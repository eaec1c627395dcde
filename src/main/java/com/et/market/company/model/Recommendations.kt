package com.et.market.company.model

import com.google.gson.s.c_2

/**
 * statistics is declared non-null while the other fields are nullable. mean is a Float, and the
 * count is an Int.
 */
data class Recommendations(
        @c_2("Age")
        val age: String?,
        @c_2("Mean")
        val mean: Float?,
        @c_2("MeanText")
        val meanText: String?,
        @c_2("NumberOfRecommendations")
        val numberOfRecommendation: Int?,
        @c_2("Statistics")
        val statistics: Statistic
)
