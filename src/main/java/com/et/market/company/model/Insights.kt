/*
 * Holds one insight entry from JSON. Every field defaults to null, so a bare Insights() is valid.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Insights(
        @SerializedName("title") val title:String? = null,
        @SerializedName("description") val description:String? = null,
        @SerializedName("label") val label:String? = null,
        @SerializedName("topicName") val topicName:String? = null
)
