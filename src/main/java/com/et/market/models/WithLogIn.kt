/*
 * Holds five strings parsed by Gson from JSON keys, and Parcelize generates the Parcelable code so
 * the object can travel in an Intent or Bundle.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, so any state inherited from
 * BusinessObjectNew is not carried through the parcel.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class WithLogIn(@SerializedName("bgClr")
                     var bgClr: String,
                     @SerializedName("dl")
                     var dl: String,
                     @SerializedName("title")
                     var title: String,
                     @SerializedName("txtClr")
                     var txtClr: String,
                     @SerializedName("ga_category")
                     var gaCategory: String
) : BusinessObjectNew() , Parcelable
