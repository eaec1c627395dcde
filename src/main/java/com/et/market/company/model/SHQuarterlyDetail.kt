/*
 * Holds one quarter's shareholding entry read through Gson key names, with every field nullable.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * The percentage is kept as text.
 */
data class SHQuarterlyDetail(@SerializedName("date") val date: String?,
                             @SerializedName("dateStr") val dateStr: String?,
                             @SerializedName("percentage") val percentage: String?,
                             @SerializedName("flag") val flag: Boolean?)
