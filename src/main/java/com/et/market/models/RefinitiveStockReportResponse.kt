/*
 * Holds one company's stock report as Gson fills it from JSON, with the "id" key mapped to
 * refinitiveId, and lets Android pass it between components as a Parcelable. writeToParcel writes
 * the nineteen fields in declaration order and CREATOR reads them back in that same order. Adding,
 * removing or reordering a field means changing both lists, or every later value lands in the
 * wrong property.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class RefinitiveStockReportResponse(
    val analystScore: String,
    val avgScore: String,
    val avgScoreOutlook: String,
    val busDesc: String,
    val companyId: Int,
    val companyname: String,
    val encodedLink: String,
    val fundScore: String,
    val highlight1Time: String,
    val highlight1Value: String,
    val highlight2: String,
    val highlight3: String,
    @SerializedName(value = "id")
    val refinitiveId: String,
    val pdfLink : String?,
    val riskScore: String,
    val rvScore: String,
    val seoname: String,
    val symbol: String,
    val techScore: String
) : BusinessObjectNew(), Parcelable {
    companion object CREATOR : Parcelable.Creator<RefinitiveStockReportResponse> {
        override fun createFromParcel(parcel: Parcel): RefinitiveStockReportResponse {
            // Every string except pdfLink, the fourteenth, is read with !!, so a null written into
            // any other slot throws NullPointerException here. companyId is read fifth with
            // readInt to match writeInt.
            return RefinitiveStockReportResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Returns a Parcelable array of the requested size in which every slot starts as null.
         */
        override fun newArray(size: Int): Array<RefinitiveStockReportResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(analystScore)
        out.writeString(avgScore)
        out.writeString(avgScoreOutlook)
        out.writeString(busDesc)
        out.writeInt(companyId)
        out.writeString(companyname)
        out.writeString(encodedLink)
        out.writeString(fundScore)
        out.writeString(highlight1Time)
        out.writeString(highlight1Value)
        out.writeString(highlight2)
        out.writeString(highlight3)
        out.writeString(refinitiveId)
        // pdfLink may be null; writeString records the null and readString gives it back, which is
        // why it is read without !!.
        out.writeString(pdfLink)
        out.writeString(riskScore)
        out.writeString(rvScore)
        out.writeString(seoname)
        out.writeString(symbol)
        out.writeString(techScore)
    }
}
