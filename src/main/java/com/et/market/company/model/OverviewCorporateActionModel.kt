/*
 * Wraps the list under JSON key "latest"; that list may be null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class OverviewCorporateActionModel(
    @SerializedName("latest") val latestList: ArrayList<Latest>?
)
