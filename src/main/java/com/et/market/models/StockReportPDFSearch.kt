/*
 * Top-level search reply: Gson maps the JSON key "etmarketsresponse" onto a nested
 * StockReportPDFResponse, forming the chain search, response, data. Its Parcel form is a presence
 * int followed by the nested response's own bytes.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class StockReportPDFSearch(
    @SerializedName("etmarketsresponse")
    val stockReportPDFResponse: StockReportPDFResponse?,
) : BusinessObjectNew(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (stockReportPDFResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stockReportPDFResponse.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static field Android reads when rebuilding
     * parcels; a 0 flag yields null without reading any further bytes.
     */
    companion object CREATOR : Parcelable.Creator<StockReportPDFSearch> {
        override fun createFromParcel(parcel: Parcel): StockReportPDFSearch {
            return StockReportPDFSearch(
                if (parcel.readInt() == 0) null else StockReportPDFResponse.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<StockReportPDFSearch?> {
            return arrayOfNulls(size)
        }

    }
}
