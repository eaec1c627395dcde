/*
 * Holds paging metadata: page number, page size, total pages and total records, all kept as
 * strings. PopularStoriesResponse calls writeToParcel and CREATOR directly to embed it, so the
 * order of these four strings is also part of that class's parcel layout.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class Page(
        @SerializedName("pageNo")
        var pageNo: String,
        @SerializedName("pageSize")
        var pageSize: String,
        @SerializedName("totalPages")
        var totalPages: String,
        @SerializedName("totalRecords")
        var totalRecords: String
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageNo)
        out.writeString(pageSize)
        out.writeString(totalPages)
        out.writeString(totalRecords)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page {
                // The arguments follow the order used in writeToParcel, and a null string written
                // there makes !! throw here.
                return Page(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }
    }
}
