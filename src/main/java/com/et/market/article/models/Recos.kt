/*
 * Holds ten nullable strings that Gson fills from the JSON keys in the SerializedName annotations,
 * and lets the value travel between Android components as a Parcelable or through Java
 * serialization. writeToParcel writes the fields in constructor order, and CREATOR reads them back
 * by position in that same order, so the two lists must always change together.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One recommended story of the recommendations feed, turned into a news item for the story page.
 * type "ET-Premium" or "ET-Prime" marks a paid story.
 */
@SuppressLint("ParcelCreator")
data class Recos(
        @SerializedName("msid")
        var msid: String?,
        @SerializedName("subject")
        var subject: String?,
        @SerializedName("synopsis")
        var synopsis: String?,
        @SerializedName("auname")
        var auname: String?,
        @SerializedName("subsec3")
        var subsec3: String?,
        @SerializedName("webUrl")
        var webUrl: String?,
        @SerializedName("imageUrl")
        var imageUrl: String?,
        @SerializedName("duration")
        var duration: String?,
        @SerializedName("gaUrl")
        var gaUrl: String?,
        @SerializedName("type")
        var type: String?
) : Parcelable, Serializable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format: a field added here must go in the same place in
     * createFromParcel, or every later string lands in the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msid)
        out.writeString(subject)
        out.writeString(synopsis)
        out.writeString(auname)
        out.writeString(subsec3)
        out.writeString(webUrl)
        out.writeString(imageUrl)
        out.writeString(duration)
        out.writeString(gaUrl)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recos> = object : Parcelable.Creator<Recos> {
            override fun createFromParcel(parcel: Parcel): Recos {
                // Each readString call takes the next string, so the ten calls fill msid through
                // type in order; a null that was written comes back as null.
                return Recos(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Recos?> {
                return arrayOfNulls(size)
            }
        }
    }
}
