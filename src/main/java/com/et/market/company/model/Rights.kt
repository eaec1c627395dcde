/*
 * Gson target for one rights entry; its three dates stay raw nullable strings, so callers must
 * parse and null-check them.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Rights(
    @SerializedName("announcementDate") val announcementDate: String?,
    @SerializedName("details") val details: String?,
    @SerializedName("exDate") val exDate: String?,
    @SerializedName("recordDate") val recordDate: String?,
    @SerializedName("type") val type: String?
)
