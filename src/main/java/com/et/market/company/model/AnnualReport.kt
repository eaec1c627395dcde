/*
 * Holds one annual report entry, with its link and year, as parsed by Gson.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * The ids, year and status are all nullable Ints.
 */
data class AnnualReport(
    @SerializedName("companyId") val companyId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("reportUrl") val reportUrl: String?,
    @SerializedName("reportYear") val reportYear: Int?,
    @SerializedName("status") val status: Int?
)
