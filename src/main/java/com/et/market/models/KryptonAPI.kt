/*
 * Holds staging, pre-prod and prod API strings mapped by Gson from the "stg", "pp" and
 * "stryf_prime" keys, and passes them between Android components as a Parcelable.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class KryptonAPI(
    @SerializedName(value = "stg")
    var StagingApi: String,
    @SerializedName(value = "pp")
    var PreProdApi: String,
    @SerializedName(value = "stryf_prime")
    var ProdApi: String
) : BusinessObjectNew(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(StagingApi)
            writeString(PreProdApi)
            writeString(ProdApi)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<KryptonAPI> {
        override fun createFromParcel(parcel: Parcel): KryptonAPI {
            // Each !! throws if the parcel yields a null string.
            return KryptonAPI(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KryptonAPI?> {
            return arrayOfNulls(size)
        }
    }
}
