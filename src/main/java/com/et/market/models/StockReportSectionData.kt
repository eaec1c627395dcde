/*
 * Holds one section item with light and dark variants of icon and image, plus its texts and cta.
 * The seven strings go into a Parcel in declaration order and are read back positionally into the
 * constructor, so both orders must match.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StockReportSectionData(
    val cta: String,
    val icon: String,
    val icon_dark: String,
    val image: String,
    val image_dark: String,
    val subTitle: String,
    val title: String
): Parcelable {
    /**
     * Returns only the light icon; icon_dark is not consulted here.
     */
    fun getImgUrl(): String {
        return icon
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cta)
        out.writeString(icon)
        out.writeString(icon_dark)
        out.writeString(image)
        out.writeString(image_dark)
        out.writeString(subTitle)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<StockReportSectionData> {
        /**
         * Each read fills the next constructor parameter in turn, so swapping two lines would
         * silently swap their values.
         */
        override fun createFromParcel(parcel: Parcel) = StockReportSectionData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<StockReportSectionData?> {
            return arrayOfNulls(size)
        }
    }
}
