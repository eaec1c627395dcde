/*
 * Request carrying a key and an ssoId, mapped by Gson to JSON fields of the same names. It
 * implements Parcelable by hand, with a CREATOR that reads the two strings back in the order they
 * were written.
 */
package com.et.reader.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NewsLetterCheckStatusRequest(
    @SerializedName("key")
    val key: String,
    @SerializedName("ssoId")
    val ssoId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, key and then ssoId, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(ssoId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsLetterCheckStatusRequest> = NewsLetterCheckStatusRequestCreator()
    }

    class NewsLetterCheckStatusRequestCreator : Parcelable.Creator<NewsLetterCheckStatusRequest> {
        /**
         * Each !! throws if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): NewsLetterCheckStatusRequest {
            return NewsLetterCheckStatusRequest(
                key = parcel.readString()!!,
                ssoId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewsLetterCheckStatusRequest?> = arrayOfNulls(size)
    }
}
