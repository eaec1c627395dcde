/*
 * A request body carrying the ssoid and a do-not-sale consent string, sent by Gson under the keys
 * shown and also parcelable. Both values are strings written and read in the same order, ssoid
 * first.
 */
package com.et.market.models.requestbody

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class DnsmiCcpaConsentBody(
        @SerializedName("ssoid")
        var ssoid: String,
        @SerializedName("doNotSaleConsent")
        var doNotSaleConsent: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(ssoid)
            writeString(doNotSaleConsent)
        }

    }

    companion object CREATOR : Parcelable.Creator<DnsmiCcpaConsentBody> {
        /**
         * Reads must follow the write order; since both fields are strings, swapping them would
         * compile and silently exchange the values.
         */
        override fun createFromParcel(source: Parcel): DnsmiCcpaConsentBody{
            return DnsmiCcpaConsentBody(
                    source.readString()!!,
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DnsmiCcpaConsentBody?> {
            return arrayOfNulls(size)
        }
    }


}
