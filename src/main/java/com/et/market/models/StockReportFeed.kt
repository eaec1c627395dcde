/*
 * Wraps a list of StockReportSection objects so the feed can travel as a Parcelable. writeToParcel
 * writes the section count and then each section in list order. CREATOR reads that count and
 * rebuilds the same number of sections from the one parcel. Each section must read back exactly
 * what it wrote, or the sections after it are misread.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StockReportFeed(val sections: MutableList<StockReportSection>): BusinessObjectNew(), Parcelable {

    companion object CREATOR : Parcelable.Creator<StockReportFeed> {
        override fun createFromParcel(parcel: Parcel): StockReportFeed {
            val sections =  mutableListOf<StockReportSection>()
            // A count of 0 skips the loop and gives an empty mutable list. For example, a count of
            // 3 makes three calls that read the sections one after another.
            val count = parcel.readInt()
            for (i in 0 until count) {
                sections.add(StockReportSection.CREATOR.createFromParcel(parcel))
            }
            return StockReportFeed(sections)
        }

        override fun newArray(size: Int): Array<StockReportFeed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // let only renames the parcel as bundle; the count has to come before the sections so that
        // createFromParcel knows how many to read.
        out.let { bundle ->
            bundle.writeInt(sections.count())

            for (section in sections) {
                section.writeToParcel(bundle, flags)
            }

        }
    }

}
