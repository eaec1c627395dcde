/*
 * Holds the Gson-parsed technical data: buy/sell signals, price behaviour, pivot points and ATR,
 * each nullable.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class TechnicalItem(
    @SerializedName("buySellSignalList") val buySellSignalList:ArrayList<BuySellSignalItem>?,
    @SerializedName("priceBehaviour") val priceBehaviour: PriceBehaviourItem?,
    @SerializedName("pivotPoint") val pivotPoint: PivotPointItem?,
    @SerializedName("atr") val atr: AtrItem?
)
