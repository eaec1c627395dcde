/*
 * Gson wrapper whose nullable response field holds the technical overview data.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class OverviewTechnicalModel(
        @SerializedName("response")
        val response: OverviewTechnicalModelResponse?)
