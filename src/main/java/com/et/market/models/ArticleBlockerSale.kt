/*
 * Carries header, subHeader and call-to-action text from JSON (key cta_text) and packs them into a
 * Parcel as three strings.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ArticleBlockerSale(
    @SerializedName("header") var header: String,
    @SerializedName("subHeader") var subHeader: String,
    @SerializedName("cta_text") var ctaText: String
) : BusinessObjectNew(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order header, subHeader, ctaText must match the three reads in createFromParcel, or the
     * fields come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeString(subHeader)
        out.writeString(ctaText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleBlockerSale> = object : Parcelable.Creator<ArticleBlockerSale> {
            // Each read takes the next string, and the !! throws a NullPointerException when that
            // slot held null.
            override fun createFromParcel(parcel: Parcel): ArticleBlockerSale {
                return ArticleBlockerSale(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ArticleBlockerSale?> {
                return arrayOfNulls(size)
            }
        }
    }
}
