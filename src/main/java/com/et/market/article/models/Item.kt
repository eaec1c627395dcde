/*
 * Carries the six string fields of an ad entry, mapped from JSON by Gson, and supports both
 * Android parceling and Java serialization. writeToParcel and createFromParcel handle the six
 * strings in the same fixed order, and that order is the only link between parcel slots and
 * fields.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class Item (

    @SerializedName("ad_durationms") var adDurationms : String,
    @SerializedName("ad_id") var adId : String,
    @SerializedName("ad_rmid") var adRmid : String,
    @SerializedName("ad_rmname") var adRmname : String,
    @SerializedName("ad_sys") var adSys : String,
    @SerializedName("ad_url") var adUrl : String
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adDurationms)
        parcel.writeString(adId)
        parcel.writeString(adRmid)
        parcel.writeString(adRmname)
        parcel.writeString(adSys)
        parcel.writeString(adUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Reads happen in declaration order. Because all six slots are strings, swapping two reads
         * would quietly move a value such as the ad id into the wrong field. A null in any slot
         * makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
