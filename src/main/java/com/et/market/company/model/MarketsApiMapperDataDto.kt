/*
 * Describes one markets API entry, made of a group name, an API name, a URL and a nested Response,
 * each bound to a capitalised JSON key.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class MarketsApiMapperDataDto(
    @SerializedName("GroupApiName")
    val groupApiName: String?,
    @SerializedName("ApiName")
    val apiName: String?,
    @SerializedName("ApiUrl")
    val apiUrl: String?,
    @SerializedName("Response")
    val response: Response?
)
