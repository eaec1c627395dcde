/*
 * Carries technical overview figures that Gson parses from JSON keys matching each property name.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, counts and prices included, is a nullable String, so callers must parse numbers
 * themselves and handle absent keys.
 */
data class OverviewTechnicalModelResponse(
        @SerializedName("positiveMovementTotal")
        val positiveMovementTotal: String?,
        @SerializedName("gainLossYears")
        val gainLossYears: String?,
        @SerializedName("crossoverType")
        val crossoverType: String?,
        @SerializedName("signalCount")
        val signalCount: String?,
        @SerializedName("pivotPrice")
        val pivotPrice: String?,
        @SerializedName("positiveMovementGreaterThan5")
        val positiveMovementGreaterThan5: String?,
        @SerializedName("negativeMovementGreaterThan5")
        val negativeMovementGreaterThan5: String?,
        @SerializedName("dataAvailability")
        val dataAvailability: String?
)
