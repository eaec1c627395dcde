/*
 * Gson-mapped pair of nullable integers read from the keys pno and tp.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Pn(
    @SerializedName("pno")
    val pno: Int?,
    @SerializedName("tp")
    val tp: Int?
)
