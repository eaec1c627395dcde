/*
 * Describes one mutual fund scheme's holding record as Gson decodes it from JSON.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every value stays a nullable String, including numeric-looking ones such as assetValue and
 * percentageAssets. A missing key yields null, and callers must parse any numbers themselves.
 * mfBuyClientInfo nests the buy button data.
 */
data class MFItem(
     @SerializedName("schemeId")
     val schemeId: String?,
     @SerializedName("schemeName")
     val schemeName: String?,
     @SerializedName("schemeShortName")
     val schemeShortName: String?,
     @SerializedName("rating")
     val rating: String?,
     @SerializedName("category")
     val category: String?,
     @SerializedName("assetValue")
     val assetValue: String?,
     @SerializedName("percentChangeShares")
     val percentChangeShares: String?,
     @SerializedName("percentageAssets")
     val percentageAssets: String?,
     @SerializedName("assetDate2")
     val assetDate2: String?,
     @SerializedName("mfBuyClientInfo")
     val mfBuyClientInfo: MFClientInfo?
)
