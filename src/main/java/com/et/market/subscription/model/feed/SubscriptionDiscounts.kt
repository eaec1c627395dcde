/*
 * Gson fills a deal from the JSON reply through the serialized names, and the deal then travels
 * between components as a Parcelable. writeToParcel writes the three strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.et.market.subscription.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One deal offered to the user: its code and the heading and text shown for it.
 */
data class SubscriptionDiscounts(
    @SerializedName("dealCode")
    val dealCode: String?,
    @SerializedName("dealHeading")
    val dealHeading: String?,
    @SerializedName("dealText")
    val dealText: String?
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them; any of them may come back null,
     * which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealCode)
        parcel.writeString(dealHeading)
        parcel.writeString(dealText)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionDiscounts> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDiscounts {
            return SubscriptionDiscounts(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionDiscounts?> {
            return arrayOfNulls(size)
        }
    }
}
