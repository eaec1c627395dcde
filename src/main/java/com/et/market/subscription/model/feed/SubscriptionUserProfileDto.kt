/*
 * Holds a user's profile and offer lists from the subscription response, named by Gson fields and
 * made Parcelable. writeToParcel writes twelve strings and then the discounts and moreOffers
 * lists, and the Parcel constructor reads them back in the same order. Each list is stored as a
 * presence flag, then its size, then each element written by SubscriptionDiscounts itself. Because
 * the layout is purely positional, adding, removing or reordering a field on one side only
 * misaligns every value read after it.
 */
package com.et.market.subscription.model.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SubscriptionUserProfileDto(
    @SerializedName("Traffic_Source")
    val Traffic_Source: String?,
    @SerializedName("articleLastClickSource")
    val articleLastClickSource: String?,
    @SerializedName("gid")
    val gid: String?,
    @SerializedName("first_name")
    val first_name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("hits_paywall")
    val hits_paywall: String?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("current_subscriber_status")
    val current_subscriber_status: String?,
    @SerializedName("deviceCategory")
    val deviceCategory: String?,
    @SerializedName("Days_Active_Life_Time")
    val Days_Active_Life_Time: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("first_date_on_et")
    val first_date_on_et: String?,
    @SerializedName("discounts")
    val discounts: ArrayList<SubscriptionDiscounts>?,
    @SerializedName("moreOffers")
    val moreOffers: ArrayList<SubscriptionDiscounts>?): Parcelable {
    /**
     * The twelve readString calls must follow the same order as the writeString calls. Each list
     * is then read as a flag, a size and that many elements.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<SubscriptionDiscounts>().apply {
            // For example, a discounts list of two items was written as 1, 2 and then two
            // elements, so this reads 2 and repeats twice. A written 1, 0 gives an empty list
            // rather than null.
            val size = parcel.readInt()

            repeat(size) {
                add(SubscriptionDiscounts.CREATOR.createFromParcel(parcel))
            }

        },
        if (parcel.readInt() == 0) null else arrayListOf<SubscriptionDiscounts>().apply {
            val size = parcel.readInt()

            repeat(size) {
                add(SubscriptionDiscounts.CREATOR.createFromParcel(parcel))
            }

        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Traffic_Source)
        parcel.writeString(articleLastClickSource)
        parcel.writeString(gid)
        parcel.writeString(first_name)
        parcel.writeString(email)
        parcel.writeString(hits_paywall)
        parcel.writeString(statusCode)
        parcel.writeString(current_subscriber_status)
        parcel.writeString(deviceCategory)
        parcel.writeString(Days_Active_Life_Time)
        parcel.writeString(userId)
        parcel.writeString(first_date_on_et)

        // Writing 0 for null and 1 for a present list keeps null distinct from an empty list when
        // the data is read back.
        parcel.apply {
            if(discounts == null) {
                writeInt(0)
            } else {
                writeInt(1)

                // The size goes before the elements so the reader's repeat count matches the
                // number of elements that follow.
                writeInt(discounts!!.size)

                // Elements are written back to back with no separator or per-element flag, so the
                // reader depends on each element reading exactly what it wrote.
                discounts.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // moreOffers uses the same flag, size and elements layout and is placed after the
        // discounts data.
        parcel.apply {
            if(moreOffers == null) {
                writeInt(0)
            } else {
                writeInt(1)

                writeInt(moreOffers!!.size)

                moreOffers.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * SubscriptionOffersFeed's Parcel constructor calls this creator to rebuild its nested
     * profile.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionUserProfileDto> {
        override fun createFromParcel(parcel: Parcel): SubscriptionUserProfileDto {
            return SubscriptionUserProfileDto(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionUserProfileDto?> {
            return arrayOfNulls(size)
        }
    }
}
