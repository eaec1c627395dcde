/*
 * Holds tooltip item lists that Gson fills from the buysellsignals, keymetrics and technicals
 * keys; a key missing from the JSON leaves its list null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class ToolTipModel(
        @SerializedName("buysellsignals")
        val buySellSignals: ArrayList<ToolTipItemModel>? = null,

        @SerializedName("keymetrics")
        val keymetrics: ArrayList<ToolTipItemModel>? = null,

        @SerializedName("technicals")
        val technicals: ArrayList<ToolTipItemModel>? = null

)
