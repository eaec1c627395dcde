/*
 * Holds one company executive's name, initials, title and role flags, read from JSON through Gson
 * and passed between Android components as a Parcelable. The private Parcel constructor and
 * writeToParcel must handle the six fields in the same order. Each nullable role flag is written
 * as one or two ints.
 */
package com.et.market.company.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyExecutive(
    @SerializedName("initials")
    val initials: String?,
    @SerializedName("isboardofdirector")
    val isboardofdirector: Boolean?,
    @SerializedName("isceo")
    val isceo: Boolean?,
    @SerializedName("issecretary")
    val issecretary: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    // Each nullable Boolean is stored as a presence flag followed by its value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order (initials, the three role flags, name, title) must match the read order in
     * the private constructor, or later fields shift and read the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initials)
        // A null flag writes only 0. A set flag writes 1 and then its value, so false becomes 1,0
        // and true becomes 1,1.
        if (isboardofdirector == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isboardofdirector) 1 else 0)
        }
        if (isceo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isceo) 1 else 0)
        }
        if (issecretary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (issecretary) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompanyExecutive> {
        override fun createFromParcel(parcel: Parcel): CompanyExecutive {
            return CompanyExecutive(parcel)
        }

        override fun newArray(size: Int): Array<CompanyExecutive?> {
            return arrayOfNulls(size)
        }
    }
}
