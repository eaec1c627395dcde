/*
 * Maps one company location record from JSON through Gson, using the key given in each
 * SerializedName annotation.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so keys missing from the JSON stay null. The locationid and pincode
 * fields take numbers, while the contact fields hold plain strings.
 */
data class Companylocation(
    @SerializedName("addressline")
    val addressline: String?,
    @SerializedName("addressline1")
    val addressline1: String?,
    @SerializedName("addressline2")
    val addressline2: String?,
    @SerializedName("addressline3")
    val addressline3: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("contactdetaillist")
    val contactdetaillist: String?,
    @SerializedName("emailid")
    val emailid: String?,
    @SerializedName("locationid")
    val locationid: Int?,
    @SerializedName("locationtype")
    val locationtype: String?,
    @SerializedName("pincode")
    val pincode: Int?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("telegram")
    val telegram: String?,
    @SerializedName("weburl")
    val weburl: String?
)
