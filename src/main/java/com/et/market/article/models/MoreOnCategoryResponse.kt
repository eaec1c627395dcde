/*
 * Pairs the string su with a list of NewsItemNew that Gson builds from the "NewsItem" array. It is
 * parceled as su, then the list length, then each element through Java serialization, and
 * createFromParcel reads the parts back in that order.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.et.market.models.NewsItemNew
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class MoreOnCategoryResponse(

    @SerializedName("su")
    val su : String,

    @SerializedName("NewsItem")
    var newsItemList: ArrayList<NewsItemNew>

) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(su)
        // The count is written first so the reader knows how many serialized entries follow. An
        // empty list writes 0, and no entries are read back.
        parcel.writeInt(newsItemList.size)
        for (item in newsItemList) {
            parcel.writeSerializable(item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreOnCategoryResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MoreOnCategoryResponse {
            val su = parcel.readString()!!
            val size = parcel.readInt()
            val newsItemList = ArrayList<Any?>(size)
            for (i in 0 until size) {
                newsItemList.add(parcel.readSerializable())
            }
            // Because of generic erasure this cast is unchecked, so an element of another type
            // only fails where it is later used as a NewsItemNew.
            return MoreOnCategoryResponse(su, newsItemList as ArrayList<NewsItemNew>)
        }

        override fun newArray(size: Int): Array<MoreOnCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

}
