/*
 * Gson-mapped recommendation entry with a color, a reco and a reco_Lang string, all nullable.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Recos(
    @SerializedName("color") val color: String?,
    @SerializedName("reco") val reco: String?,
    @SerializedName("reco_Lang") val reco_Lang: String?
)
