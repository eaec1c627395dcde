/*
 * A nullable label and value pair that Gson fills from JSON.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class PAMovement (
        @SerializedName("label")
        val label : String?,
        @SerializedName("value")
        val value : String?
)
