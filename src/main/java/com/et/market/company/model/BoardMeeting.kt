/*
 * Gson model for a board meeting record; all five fields, including meetingDate, are nullable
 * Strings, so dates arrive unparsed.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class BoardMeeting(
    @SerializedName("announcement") val announcement: String?,
    @SerializedName("details") val details: String?,
    @SerializedName("meetingDate") val meetingDate: String?,
    @SerializedName("particulars") val particulars: String?,
    @SerializedName("purpose") val purpose: String?
)
