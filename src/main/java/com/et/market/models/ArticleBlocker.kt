/*
 * Holds four string fields read from JSON by Gson and lets them travel in an Android Parcel,
 * written and read back in one fixed order.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ArticleBlocker(
    @SerializedName("refText1") var refText1: String,
    @SerializedName("refText2") var refText2: String,
    @SerializedName("refTextEnable") var refTextEnable: String,
    @SerializedName("gaTrack") var gaTrack: String
) : BusinessObjectNew(), Parcelable {

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes refText1, refText2, refTextEnable and gaTrack in this order, and createFromParcel
     * must read them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(refText1)
        out.writeString(refText2)
        out.writeString(refTextEnable)
        out.writeString(gaTrack)
    }

    companion object {
        /**
         * This is a static field so Android can find the creator, and each readString()!! throws
         * if the parcel holds a null string in that slot.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleBlocker> = object : Parcelable.Creator<ArticleBlocker> {
            override fun createFromParcel(parcel: Parcel): ArticleBlocker {
                return ArticleBlocker(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ArticleBlocker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
