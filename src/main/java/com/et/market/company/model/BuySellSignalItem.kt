/*
 * Holds one signal entry that Gson deserializes, including a nested list of CrossOverItem records.
 * Price, gain and loss values stay as strings, so any arithmetic needs parsing first.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The type property reads the JSON key technicalInsightType. Renaming the property is harmless,
 * but changing that annotation stops the value from parsing.
 */
data class BuySellSignalItem(
    @field:SerializedName("technicalInsightType")
    val type: String?,
    @field:SerializedName("crossoverType")
    val crossoverType: String?,
    @field:SerializedName("priceDate")
    val priceDate: String?,
    @field:SerializedName("averagePriceGainLossBullish")
    val averagePriceGainLossBullish: String?,
    @field:SerializedName("averagePriceGainLossBearish")
    val averagePriceGainLossBearish: String?,


    @field:SerializedName("gainLossYears")
    val gainLossYears: String?,

    @field:SerializedName("gainLossDays")
    val gainLossDays: String?,

    @field:SerializedName("currentHekinAshiClose")
    val currentHekinAshiClose: String?,

    @field:SerializedName("allCrossoverList")
    val allCrossoverList : ArrayList<CrossOverItem>?

)
