/*
 * Middle wrapper in the insights chain, holding the JSON data object.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class InsightsResponse(
        @SerializedName("data") val  data: InsightsData? = null
)
