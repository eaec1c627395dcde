/*
 * Holds a newsletter suggestion query whose defaults are limit 1, src 2 and an empty userId, and
 * which can be sent through Gson, Java Serializable or a Parcel.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class NewsLetterSuggestionRequest(
        @SerializedName("limit")
        var limit: Int = 1,
        @SerializedName("secname")
        var secname: String,
        @SerializedName("src")
        var src: Int = 2,
        @SerializedName("userId")
        var userId: String = ""
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(limit)
        out.writeString(secname)
        out.writeInt(src)
        out.writeString(userId)
    }

    /**
     * The companion object is itself the Parcelable creator, which Java sees as the static CREATOR
     * field. It reads limit, secname, src and userId in the order writeToParcel writes them, and a
     * null string makes !! throw.
     */
    companion object CREATOR : Parcelable.Creator<NewsLetterSuggestionRequest> {
        override fun createFromParcel(parcel: Parcel): NewsLetterSuggestionRequest {
            return NewsLetterSuggestionRequest(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NewsLetterSuggestionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
