/*
 * Gson-mapped pair of nullable strings read from the "desc" and "hl" keys.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

data class Insight(
    @SerializedName(value = "desc")
    val desc: String?,
    @SerializedName(value = "hl")
    val hl: String?,
)
