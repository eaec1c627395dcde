/*
 * One entry with five string fields, adu, ag, dur, hl and id, each filled by Gson from the JSON
 * key of the same name. It is parcelled as five strings in declaration order and read back in that
 * same order.
 */
package com.et.reader.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SlikeIdToDataUnitModel(
    @SerializedName("adu")
    val adu: String,
    @SerializedName("ag")
    val ag: String,
    @SerializedName("dur")
    val dur: String,
    @SerializedName("hl")
    val hl: String,
    @SerializedName("id")
    val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The five writes must stay in the same order as the named arguments in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adu)
        out.writeString(ag)
        out.writeString(dur)
        out.writeString(hl)
        out.writeString(this.id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlikeIdToDataUnitModel> = SlikeIdToDataUnitModelCreator()
    }

    class SlikeIdToDataUnitModelCreator : Parcelable.Creator<SlikeIdToDataUnitModel> {
        /**
         * Each !! throws if its slot holds null. Because SlikeIdToDataModel reads these records
         * back to back, a mismatch in one record's reads shifts every later entry.
         */
        override fun createFromParcel(parcel: Parcel): SlikeIdToDataUnitModel {
            return SlikeIdToDataUnitModel(
                adu = parcel.readString()!!, ag = parcel.readString()!!,
                dur = parcel.readString()!!, hl = parcel.readString()!!,
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SlikeIdToDataUnitModel?> = arrayOfNulls(size)
    }
}
