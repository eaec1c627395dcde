/*
 * Holds one set of pivot-point levels mapped by Gson from JSON: a central pivot price plus three R
 * and three S prices.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so an absent key stays null and callers must parse numbers
 * themselves.
 */
data class PivotPointItem(
    @SerializedName("pivotPrice")
    val pivotPrice: String?,
    @SerializedName("pivotR1Price")
    val pivotR1Price: String?,
    @SerializedName("pivotR2Price")
    val pivotR2Price: String?,
    @SerializedName("pivotR3Price")
    val pivotR3Price: String?,
    @SerializedName("pivotS1Price")
    val pivotS1Price: String?,
    @SerializedName("pivotS2Price")
    val pivotS2Price: String?,
    @SerializedName("pivotS3Price")
    val pivotS3Price: String?
)
