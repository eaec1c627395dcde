/*
 * Pairs a name with its list of highlight strings from JSON.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Highlights(
        @SerializedName("name") val name: String?,
        @SerializedName("highlights") val highlights: List<String>?
)
