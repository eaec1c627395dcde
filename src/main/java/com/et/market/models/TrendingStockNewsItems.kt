/*
 * Wraps the JSON data array of trending stocks and returns it through the BusinessObjectNew list
 * accessor.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

class TrendingStockNewsItems : BusinessObjectNew() {
    @SerializedName("data")
    var arrListNewsItems: ArrayList<TrendingStockModel>? = null
        private set

    override fun getArrlistItem(): ArrayList<TrendingStockModel>? {
        return arrListNewsItems
    }
}
