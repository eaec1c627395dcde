/*
 * Top-level Gson wrapper that turns the "response" object into a nullable TechnicalItem.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class TechnicalModel(

    @SerializedName("response") val technicalItem: TechnicalItem?
)
