/*
 * Wraps the MFItem list that Gson reads from the JSON key "searchresult". A missing key leaves
 * mfItems null rather than empty.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class MFModel(

    @SerializedName("searchresult")
    val mfItems: ArrayList<MFItem>?

)
