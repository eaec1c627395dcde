/*
 * Wraps the JSON "items" array as a list of SlikeIdToDataUnitModel entries. As a Parcelable it
 * writes the entry count and then each entry's fields back to back, and the creator uses that
 * count to read the same number of entries.
 */
package com.et.reader.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SlikeIdToDataModel(
    @SerializedName("items")
    val items: List<SlikeIdToDataUnitModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many records follow; for example, two items
        // write 2 and then two records of five strings each.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlikeIdToDataModel> = SlikeIdToDataModelCreator()
    }

    class SlikeIdToDataModelCreator : Parcelable.Creator<SlikeIdToDataModel> {
        override fun createFromParcel(parcel: Parcel): SlikeIdToDataModel {
            // Here items is the count, not the list. A count of zero or less makes repeat run no
            // times, which gives an empty list.
            val items = parcel.readInt()
            val list = mutableListOf<SlikeIdToDataUnitModel>()
            repeat(items) {
                list.add(SlikeIdToDataUnitModel.CREATOR.createFromParcel(parcel))
            }

            return SlikeIdToDataModel(
                items = list
            )
        }

        override fun newArray(size: Int): Array<SlikeIdToDataModel?> = arrayOfNulls(size)
    }
}
