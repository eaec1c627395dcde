/*
 * Holds an Instagram post response whose fields Gson fills from the JSON keys in the
 * @SerializedName annotations, and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so adding, removing or reordering a field means changing both methods.
 * height, the only nullable field, is written with a presence flag in front of it.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class InstagramPostResponse(

    @SerializedName("author_id")
    var authorId: Long,

    @SerializedName("author_name")
    var authorName: String,

    @SerializedName("author_url")
    var authorUrl: String,

    @SerializedName("height")
    var height: Int?,

    @SerializedName("html")
    var html: String,

    @SerializedName("media_id")
    var mediaId: String,

    @SerializedName("provider_name")
    var providerName: String,

    @SerializedName("provider_url")
    var providerUrl: String,

    @SerializedName("thumbnail_height")
    var thumbnailHeight: Int,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String,

    @SerializedName("thumbnail_width")
    var thumbnailWidth: Int,

    @SerializedName("title")
    var title: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("version")
    var version: String,

    @SerializedName("width")
    var width: Int
) : Parcelable {

    /**
     * The parcel has no keys, so the reader depends only on this exact sequence of long, string
     * and int writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(authorId)
        parcel.writeString(authorName)
        parcel.writeString(authorUrl)
        // Nullable height: a presence flag, followed by the value when present
        val height = this.height
        // A null height writes only the 0 flag, while a height of 640 writes 1 and then 640.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(html)
        parcel.writeString(mediaId)
        parcel.writeString(providerName)
        parcel.writeString(providerUrl)
        parcel.writeInt(thumbnailHeight)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(thumbnailWidth)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(version)
        parcel.writeInt(width)
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstagramPostResponse> {
        override fun createFromParcel(parcel: Parcel): InstagramPostResponse {
            // Arguments are read in constructor order. The height expression reads the flag first
            // and reads a value only when the flag is non-zero, so a flag of 0 gives null and
            // leaves the next read at the html string. Each !! throws if that string slot held
            // null.
            return InstagramPostResponse(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<InstagramPostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
