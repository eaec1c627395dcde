/*
 * Holds one news entry parsed by Gson, mapping short JSON keys to nullable properties.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Index is the only mutable field and defaults to -1 when built from Kotlin code.
 */
data class NewsItem(
    @SerializedName("sv")
    val sv: String?,
    @SerializedName("hl")
    val hl: String?,
    @SerializedName("im")
    val im: String?,
    @SerializedName("Recos")
    val recos: Recos?,
    @SerializedName("syn")
    val syn: String?,
    @SerializedName("ga")
    val ga: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("da")
    val da: String?,
    @SerializedName("wu")
    val wu: String?,
    var index: Int = -1,
)
