/*
 * Maps an industry's id and name from JSON, both kept as strings.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Industry(
    @SerializedName("industryId")
    val industryId: String?,
    @SerializedName("industryName")
    val industryName: String?
)
