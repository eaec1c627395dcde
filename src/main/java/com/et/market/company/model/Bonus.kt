/*
 * Holds one bonus record that Gson fills from JSON, with every date and description kept as raw
 * text.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key becomes null.
 */
data class Bonus(
    @field:SerializedName("announcementDate")
    val announcementDate: String?,
    @field:SerializedName("details")
    val details: String?,
    @field:SerializedName("exDate")
    val exDate: String?,
    @field:SerializedName("recordDate")
    val recordDate: String?,
    @field:SerializedName("type")
    val type: String?

)
