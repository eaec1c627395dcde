/*
 * Describes one crossover record for a price date, with every value kept as a string. The
 * currentPrice property is filled from the JSON key currentMovingAverage.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class CrossOverItem(
    @SerializedName("crossoverType")
    val crossoverType: String?,
    @SerializedName("priceDate")
    val priceDate: String?,
    @SerializedName("currentMovingAverage")
    val currentPrice: String?,
    @SerializedName("currentGainLoss")
    val currentGainLoss: String?,
    @SerializedName("region")
    val region: String?
)
