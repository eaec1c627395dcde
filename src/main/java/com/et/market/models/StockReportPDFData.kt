/*
 * Wraps an optional RefinitiveStockReportResponse that Gson reads from the
 * "refinitiveMetaByCompanyId" key, and makes it parcelable. A null response is written as the int
 * 0. Any other response is written as 1 followed by its own fields. createFromParcel reads that
 * flag first and reads the nested object only when the flag is not 0.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class StockReportPDFData(
    @SerializedName(
        value = "refinitiveMetaByCompanyId"
    )
    val refinitiveStockReportResponse: RefinitiveStockReportResponse?,
) : BusinessObjectNew(), Parcelable {
    companion object CREATOR : Parcelable.Creator<StockReportPDFData> {
        override fun createFromParcel(parcel: Parcel): StockReportPDFData {
            // Any flag other than 0 counts as present, so only a 0 gives back null.
            return StockReportPDFData(
                if (parcel.readInt() == 0) null else RefinitiveStockReportResponse.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<StockReportPDFData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag has to be written even when the value is null, because the reader always takes
        // one int before it decides whether to read anything more.
        if (refinitiveStockReportResponse == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            refinitiveStockReportResponse.writeToParcel(out, flags);
        }

    }

}
