/*
 * Wraps one page of recommended stories: the paging metadata and a list of Recos. Parceling writes
 * the Page fields inline, then the list size, then each Recos inline. CREATOR reads the same
 * sequence back, so changing one side without the other shifts every later read.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class PopularStoriesResponse(
        @SerializedName("page")
        var page: Page,
        @SerializedName("recosList")
        var recosList: List<Recos>
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        page.writeToParcel(out, flags)
        // This count tells createFromParcel how many Recos to read back. For an empty list only 0
        // is written.
        out.writeInt(recosList.size)
        recosList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopularStoriesResponse> = object : Parcelable.Creator<PopularStoriesResponse> {
            override fun createFromParcel(parcel: Parcel): PopularStoriesResponse {
                val page = Page.CREATOR.createFromParcel(parcel)
                val recoList = mutableListOf<Recos>()
                var recoList_size = parcel.readInt()
                for (i in 0 until recoList_size) {
                    // Each Recos is read inline and added in the order it was written.
                    recoList.add(Recos.CREATOR.createFromParcel(parcel))
                }

                return PopularStoriesResponse(page, recoList)
            }

            override fun newArray(size: Int): Array<PopularStoriesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
