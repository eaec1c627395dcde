/*
 * Holds one stock split entry parsed by Gson: announcement, ex and record dates plus details and
 * type, all as nullable strings.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Splits(

    @SerializedName("announcementDate") val announcementDate: String?,
    @SerializedName("details") val details: String?,
    @SerializedName("exDate") val exDate: String?,
    @SerializedName("recordDate") val recordDate: String?,
    @SerializedName("type") val type: String?
)
