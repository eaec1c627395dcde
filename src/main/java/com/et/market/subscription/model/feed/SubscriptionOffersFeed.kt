/*
 * Holds the subscription offers response mapped by Gson field names and lets it be passed between
 * Android components as a Parcelable. writeToParcel writes the five strings and then the optional
 * user profile, and the Parcel constructor reads them back in that same order. The profile goes
 * behind an int presence flag, so a null profile survives the round trip as null.
 */
package com.et.market.subscription.model.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SubscriptionOffersFeed(
    @SerializedName("articleLastClickSource")
    val articleLastClickSource: String?,
    @SerializedName("userUuid")
    val userUuid: String?,
    @SerializedName("trafficSource")
    val trafficSource: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("userProfileDto")
    val userProfileDto: SubscriptionUserProfileDto?): BaseFeed(), Parcelable {
    /**
     * Reads in the exact order writeToParcel writes. A flag of 0 gives a null profile; any other
     * value means the profile's fields follow and SubscriptionUserProfileDto's creator decodes
     * them from the current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SubscriptionUserProfileDto.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleLastClickSource)
        parcel.writeString(userUuid)
        parcel.writeString(trafficSource)
        parcel.writeString(platform)
        parcel.writeString(statusCode)
        // The flag must come before the profile bytes so the reading constructor knows whether to
        // decode them, because nothing else marks their absence.
        parcel.writeInt(if (userProfileDto == null) 0 else 1)
        userProfileDto?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionOffersFeed> {
        override fun createFromParcel(parcel: Parcel): SubscriptionOffersFeed {
            return SubscriptionOffersFeed(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionOffersFeed?> {
            return arrayOfNulls(size)
        }
    }

}
