/*
 * Carries the activeSubscriptions string that Gson reads from JSON and moves it through a Parcel
 * as a single string.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SubscriptionStatus(

    @SerializedName("activeSubscriptions")
    var activeSubscriptions: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(activeSubscriptions)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionStatus> {
        override fun createFromParcel(parcel: Parcel): SubscriptionStatus {
            return SubscriptionStatus(
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubscriptionStatus?> {
            return arrayOfNulls(size)
        }


    }

}
