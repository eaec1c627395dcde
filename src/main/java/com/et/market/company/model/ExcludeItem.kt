/*
 * Describes one item parsed from JSON by Gson. parameterValue is its only mutable field and
 * defaults to false when the item is built in code.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class ExcludeItem(
    @SerializedName("attributeName")
    val attributeName: String?,
    @SerializedName("parameterName")
    val parameterName: String?,
    @SerializedName("dateRangeString")
    val dateRangeString: String?,
    @SerializedName("parameterValue")
    var parameterValue: Boolean = false
)
