/*
 * Describes one report section: Gson fills the text fields, putting the "tn" key into template and
 * the "items" array into sectionItems. writeToParcel lays out seven strings, then a presence int,
 * then a count and each item; createFromParcel reads them back in exactly that order, so adding or
 * moving a field needs the same change on both sides.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class StockReportSection(
    @SerializedName("tn")
    val template: String,
    val title: String,
    val subTitle: String?,
    val footerText: String,
    val footerSubText: String?,
    val sampleReport: String?,
    val title2: String?,
    @SerializedName("items")
    val sectionItems: List<StockReportSectionData>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(template)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(footerText)
        out.writeString(footerSubText)
        out.writeString(sampleReport)
        out.writeString(title2)
        // Null and empty lists stay distinct: null writes a single 0, while an empty list writes 1
        // then a size of 0 and reads back as an empty list.
        if (sectionItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sectionItems.size)
            for (data in sectionItems) {
                data.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StockReportSection> {
        override fun createFromParcel(parcel: Parcel): StockReportSection {
            // The !! reads line up with the non-null properties template, title and footerText.
            val template = parcel.readString()!!
            val title = parcel.readString()!!
            val subTitle = parcel.readString()
            val footerText = parcel.readString()!!
            val footerSubText = parcel.readString()
            val sampleReport = parcel.readString()
            val title2 = parcel.readString()
            val sectionItems = if (parcel.readInt() == 0) null
            else {
                // Example: two items read back as flag 1, size 2, then two item blocks back to
                // back.
                val size = parcel.readInt()
                val list = arrayListOf<StockReportSectionData>()
                for (i in 0 until size) {
                    list.add(StockReportSectionData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return StockReportSection(
                template, title, subTitle, footerText, footerSubText, sampleReport, title2, sectionItems
            )
        }

        override fun newArray(size: Int): Array<StockReportSection?> {
            return arrayOfNulls(size)
        }
    }
}
