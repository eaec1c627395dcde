/*
 * Carries what a notification's share action needs (a URL, a message and the notification id)
 * between components as a Parcelable, so the write order and the read order must match.
 */
package com.seldelix.library.notifications.entities

import android.os.Parcel
import android.os.Parcelable

data class PushShareData(
        val shareUrl: String,
        val shareMessage: String,
        val notificationId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(shareUrl)
            writeString(shareMessage)
            writeInt(notificationId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushShareData> = object : Parcelable.Creator<PushShareData> {

            override fun createFromParcel(parcel: Parcel): PushShareData {
                // Fields are read back in the order writeToParcel wrote them. A null string read
                // from the parcel makes the !! throw NullPointerException.
                return PushShareData(
                        shareUrl = parcel.readString()!!,
                        shareMessage = parcel.readString()!!,
                        notificationId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PushShareData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
