/*
 * Holds an oEmbed JSON response that Gson fills through the serialized names, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same field order: four strings, width, a presence flag with an optional height, then five
 * strings. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TwitterOembedResponse(
    @SerializedName("url")
    var url: String,
    @SerializedName("author_name")
    var authorName: String,
    @SerializedName("author_url")
    var authorUrl: String,
    @SerializedName("html")
    var html: String,
    @SerializedName("width")
    var width: Int,
    @SerializedName("height")
    var height: Int?,
    @SerializedName("type")
    var type: String,
    @SerializedName("cache_age")
    var cacheAge: String,
    @SerializedName("provider_name")
    var providerName: String,
    @SerializedName("provider_url")
    var providerUrl: String,
    @SerializedName("version")
    var version: String
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and each !! requires that
     * string to have been written non-null, otherwise reading throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        // a 0 flag marks a null height, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(authorName)
        parcel.writeString(authorUrl)
        parcel.writeString(html)
        parcel.writeInt(width)
        // Copying the var into a local lets the null check and the write see the same value, and
        // allows the smart cast to Int.
        val height = this.height
        // A null height writes only 0, while a height of 250 writes 1 and then 250, which the
        // constructor's flag check reads back.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(type)
        parcel.writeString(cacheAge)
        parcel.writeString(providerName)
        parcel.writeString(providerUrl)
        parcel.writeString(version)
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TwitterOembedResponse> {
        override fun createFromParcel(parcel: Parcel): TwitterOembedResponse {
            return TwitterOembedResponse(parcel)
        }

        override fun newArray(size: Int): Array<TwitterOembedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
