/*
 * Gson-mapped summary of price movement for a period: positive, negative and neutral totals, a
 * gain/loss years value, and lists of PAMovement and ExcludeItem entries.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Totals stay strings, and every list may be null when its key is absent, so callers need a null
 * check before iterating.
 */
data class PriceBehaviourItem(
    @SerializedName("positiveMovementTotal")
    val positiveMovementTotal: String?,
    @SerializedName("negativeMovementTotal")
    val negativeMovementTotal: String?,
    @SerializedName("neutralMovementTotal")
    val neutralMovementTotal: String?,
    @SerializedName("gainLossYears")
    val gainLossYears: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("positiveMovementList")
    val positiveMovementList: ArrayList<PAMovement>?,
    @SerializedName("negativeMovementList")
    val negativeMovementList: ArrayList<PAMovement>?,
    @SerializedName("excludeList")
    val excludeList: ArrayList<ExcludeItem>?
)
