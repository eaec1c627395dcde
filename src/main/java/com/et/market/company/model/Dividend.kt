/*
 * Holds one dividend record that Gson fills from JSON keys matching each field name.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a key missing from the JSON stays null.
 */
data class Dividend(
    @SerializedName("announcementDate")
    val announcementDate: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("dps")
    val dps: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("xdDate")
    val xdDate: String?
)
