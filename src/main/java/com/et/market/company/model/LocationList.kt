/*
 * Pairs a location type string with its Companylocation object, which Gson reads from the
 * "companylocation" and "locationtype" keys.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class LocationList(
    @SerializedName("companylocation")
    val companylocation: Companylocation?,
    @SerializedName("locationtype")
    val locationtype: String?
)
