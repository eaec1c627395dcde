/*
 * Gson-mapped record of an age string, a Float mean with its text form, and a recommendation
 * count.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Recommendations(
        @SerializedName("Age")
        val age: String?,
        @SerializedName("Mean")
        val mean: Float?,
        @SerializedName("MeanText")
        val meanText: String?,
        @SerializedName("NumberOfRecommendations")
        val numberOfRecommendation: Int?,
        @SerializedName("Statistics")
        val statistics: Statistic
)
