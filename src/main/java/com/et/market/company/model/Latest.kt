/*
 * Holds one announcement or corporate-action record that Gson decodes from JSON, with each
 * property bound to its JSON key by SerializedName.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * companyId is typed Any?, so Gson keeps whatever JSON type arrives: a number decodes as Double,
 * text as String, and an object as a map.
 */
data class Latest(
    @SerializedName("announced")
    val announced: String?,
    @SerializedName("companyId")
    val companyId: Any?,
    @SerializedName("exDate")
    val exDate: String?,
    @SerializedName("meetingDate")
    val meetingDate: String?,
    @SerializedName("purpose")
    val purpose: String?,
    @SerializedName("title")
    val title: String?
)
