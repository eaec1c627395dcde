/*
 * Describes a news entry for Gson with NewsItem's keys minus im and ga, Recos parsed as
 * RecosModel, and no index.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class NewsModel(
    @SerializedName("hl") val hl: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("sv") val sv: String?,
    @SerializedName("da") val da: String?,
    @SerializedName("Recos") val recos: RecosModel?,
    @SerializedName("wu") val wu: String?,
    @SerializedName("syn") val syn: String?,
)
