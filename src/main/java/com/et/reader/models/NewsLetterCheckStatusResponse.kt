/*
 * Response holding a message, an integer status and a nested SubscriptionStatus, mapped from JSON
 * by Gson. Its Parcelable form writes message, then status, then the nested object's own fields
 * into the same parcel. The creator reads them back in that order, using
 * SubscriptionStatus.CREATOR.
 */
package com.et.reader.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.et.market.models.SubscriptionStatus
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NewsLetterCheckStatusResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: SubscriptionStatus
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeInt(status)
        // The nested object is written inline with no null marker, so subscriptionStatus must be
        // non-null, and its fields must be read straight after status.
        subscriptionStatus.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsLetterCheckStatusResponse> = NewsLetterCheckStatusResponseCreator()
    }

    class NewsLetterCheckStatusResponseCreator : Parcelable.Creator<NewsLetterCheckStatusResponse> {
        /**
         * The reads mirror writeToParcel field by field; any change in one order shifts every
         * later value.
         */
        override fun createFromParcel(parcel: Parcel): NewsLetterCheckStatusResponse {
            return NewsLetterCheckStatusResponse(
                message = parcel.readString()!!,
                status = parcel.readInt(),
                subscriptionStatus = SubscriptionStatus.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewsLetterCheckStatusResponse?> = arrayOfNulls(size)
    }
}
