/*
 * Describes a news service by its id, name and description, filled by Gson. It is parceled by
 * writing the description, id and name in that order, and createFromParcel reads them back in the
 * same order.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class NewsFeed (

    @SerializedName("serviceDesc") var serviceDesc : String,
    @SerializedName("serviceId") var serviceId : Int,
    @SerializedName("serviceName") var serviceName : String
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceDesc)
        parcel.writeInt(serviceId)
        parcel.writeString(serviceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsFeed> {
        /**
         * Reads a string, an int and a string to match writeToParcel. Reading in any other order
         * would misread the parcel's contents.
         */
        override fun createFromParcel(parcel: Parcel): NewsFeed {
            return NewsFeed(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewsFeed?> {
            return arrayOfNulls(size)
        }
    }
}
