/*
 * Gson target that pairs an Item, a Pn and a recommendations list, all nullable.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("Item") val item: Item?,
    @SerializedName("pn") val pn: Pn?,
    @SerializedName("recommendations") val recommendations: List<Recommendations>?
)
