/*
 * Holds the plan page's title and its text for expired and normal users, mapped by Gson, and
 * passes them between Android components as a Parcelable.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ObjPlanPage(
    @SerializedName(value = "expiredUser")
    var expiredUser: String,
    @SerializedName(value = "normalUser")
    var normalUser: String,
    @SerializedName(value = "title")
    var title: String
) : BusinessObjectNew(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here is expiredUser, normalUser, title; createFromParcel reads the strings back in
     * that order, so reordering one side swaps the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(expiredUser)
            writeString(normalUser)
            writeString(title)
        }
    }

    /**
     * Named CREATOR so Android finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ObjPlanPage> {
        override fun createFromParcel(parcel: Parcel): ObjPlanPage {
            // A null string read from the parcel throws here because of !!.
            return ObjPlanPage(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ObjPlanPage?> {
            return arrayOfNulls(size)
        }
    }
}
