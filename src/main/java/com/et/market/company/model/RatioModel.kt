/*
 * Gson wrapper for the resultRatiosStatement key, which is null when the key is absent.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class RatioModel(
    @SerializedName("resultRatiosStatement")
    val resultRatiosStatement: ResultRatiosStatement?
)
