/*
 * Carries one general meeting record from JSON. Every field, including the meeting date, is a
 * nullable string, so the date arrives unparsed.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class GeneralMeeting(
        @SerializedName("announcement") val announcement: String?,
        @SerializedName("details") val details: String?,
        @SerializedName("meetingDate") val meetingDate: String?,
        @SerializedName("particulars") val particulars: String?,
        @SerializedName("purpose") val purpose: String?
)
