/*
 * Carries the button label and buy link for one fund, which Gson reads from JSON.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class MFClientInfo(
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("buyNowUrl")
    val buyNowUrl: String?
)
