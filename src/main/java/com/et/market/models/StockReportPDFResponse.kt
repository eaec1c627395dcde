/*
 * Holds the optional payload Gson reads from the JSON key "data" and lets Android carry it across
 * a Parcel. Writing and reading share one presence int ahead of the nested object, so the two
 * sides must stay in step.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class StockReportPDFResponse(
    @SerializedName("data")
    val stockReportPDFData: StockReportPDFData?,
) : BusinessObjectNew(), Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (stockReportPDFData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested fields follow the flag directly; createFromParcel hands the same parcel to
            // the data class's creator to read them.
            stockReportPDFData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StockReportPDFResponse> {
        override fun createFromParcel(parcel: Parcel): StockReportPDFResponse {
            return StockReportPDFResponse(
                if (parcel.readInt() == 0) null else StockReportPDFData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<StockReportPDFResponse?> {
            return arrayOfNulls(size)
        }

    }
}
