/*
 * A Gson-mapped model holding two colour strings, a dl value, a title and an analytics category,
 * which can also be passed between Android components as a Parcelable. writeToParcel writes the
 * five strings in constructor order and CREATOR reads them back in that same order, so a field
 * added, removed or moved must change in both places.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class WithOutLogIn(
    @SerializedName("bgClr")
    var bgClr: String,
    @SerializedName("dl")
    var dl: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("txtClr")
    var txtClr: String,
    @SerializedName("ga_category")
    var gaCategory: String
): BusinessObjectNew(), Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bgClr)
            writeString(dl)
            writeString(title)
            writeString(txtClr)
            writeString(gaCategory)
        }

    }

    companion object CREATOR : Parcelable.Creator<WithOutLogIn> {
        /**
         * Each read is non-null asserted; because every field is a non-null String, a parcel
         * produced by writeToParcel holds no null at these positions.
         */
        override fun createFromParcel(source: Parcel): WithOutLogIn {
            return WithOutLogIn(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WithOutLogIn?> {
            return arrayOfNulls(size)
        }
    }
}
