/*
 * Carries a newsletter subscription request that Gson can turn into JSON and that can also be
 * passed through a Parcel. writeToParcel and CREATOR must handle the four fields in the same
 * order: serviceIds, src, ssoCheck, userId.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NewsLetterSubscribeRequest(
        @SerializedName("serviceIds")
        var serviceIds: String,
        @SerializedName("src")
        var src: Int,
        @SerializedName("ssoCheck")
        var ssoCheck: String,
        @SerializedName("userId")
        var userId: String
) : Parcelable {
    /**
     * This secondary constructor sets src to 2, so callers that leave out the source get the same
     * value that NewsLetterSuggestionRequest uses as its default.
     */
    constructor(serviceIds: String, ssoCheck: String, userId: String) : this(serviceIds, 2, ssoCheck, userId)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceIds)
        out.writeInt(src)
        out.writeString(ssoCheck)
        out.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsLetterSubscribeRequest> = object : Parcelable.Creator<NewsLetterSubscribeRequest> {
            override fun createFromParcel(parcel: Parcel): NewsLetterSubscribeRequest {
                // The arguments are read in the order they were written, and !! throws if a null
                // string was written for any field.
                return NewsLetterSubscribeRequest(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NewsLetterSubscribeRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
