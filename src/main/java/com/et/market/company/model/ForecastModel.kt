/*
 * Holds a forecast response for Gson to fill. Each property reads the JSON key named in its
 * SerializedName and stays null when that key is absent.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class ForecastModel(
        @SerializedName("updatedDateTime") val updatedDateTime: Long?,
        @SerializedName("currentDateTime") val currentDateTime: Long?,
        @SerializedName("ric") val ric: String?,
        @SerializedName("companyId") val companyId: Int?,
        @SerializedName("isin") val isin: String?,
        @SerializedName("highlights") val highlights: List<Highlights>?,
        @SerializedName("statusCode") val statusCode: Int?,
        @SerializedName("epsAnnual") val epsAnnual: List<EpsSalAnnual>?,
        @SerializedName("salAnnual") val salAnnual: List<EpsSalAnnual>?,
        @SerializedName("priceTarget") val priceTarget: PriceTarget?
)
