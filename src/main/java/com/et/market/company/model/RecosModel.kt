/*
 * Maps the single JSON key reco onto the property recos.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class RecosModel (
    @SerializedName("reco")
    val recos: String?,
)
