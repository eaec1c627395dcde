/*
 * Holds three lists of header items parsed by Gson and flattens them into one Parcel.
 * writeToParcel and CREATOR walk the lists in the same order, withLogIn, withOutLogIn, then
 * renewMembership, each prefixed by its count so the reader knows where one list stops. The last
 * two lists share the WithOutLogIn type and its CREATOR.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class HomeHeader(
    @SerializedName("withLogIn")
    var withLogIn: List<WithLogIn>,
    @SerializedName("withOutLogIn")
    var withOutLogIn: List<WithOutLogIn>,
    @SerializedName("renew_membership")
    var renewMembership: List<WithOutLogIn>
) : BusinessObjectNew(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as its size followed by its items
    override fun writeToParcel(out: Parcel, flags: Int) {
        val array = withLogIn
        out.writeInt(array.size)
        for (item in array) {
            // Each item writes its own fields in turn, and the reader relies on those writes
            // matching the item type's creator.
            item.writeToParcel(out,flags)
        }
        val logoutArray = withOutLogIn
        out.writeInt(logoutArray.size)
        for (item in logoutArray) {
            item.writeToParcel(out,flags)
        }
        val renewArray = renewMembership
        out.writeInt(renewArray.size)
        for (item in renewArray) {
            item.writeToParcel(out,flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeHeader> = object : Parcelable.Creator<HomeHeader> {
            override fun createFromParcel(parcel: Parcel): HomeHeader {
                // For example, lists of sizes 2, 0 and 1 arrive as 2, item, item, 0, 1, item, and
                // each count bounds the loop that follows.
                val size = parcel.readInt()
                val withLogIn = ArrayList<WithLogIn>(size)
                var i = 0
                while (i != size) {
                    // parcelableCreator looks up the CREATOR of WithLogIn through its reified
                    // type.
                    withLogIn.add(parcelableCreator<WithLogIn>().createFromParcel(parcel))
                    i++
                }

                val logoutSize = parcel.readInt()
                val withOutLogIn = ArrayList<WithOutLogIn>(logoutSize)
                // The counter is reset here because the same variable drives all three loops.
                i = 0
                while (i != logoutSize) {
                    withOutLogIn.add(WithOutLogIn.CREATOR.createFromParcel(parcel))
                    i++
                }

                val renewSize = parcel.readInt()
                val renewMembership = ArrayList<WithOutLogIn>(renewSize)
                i = 0
                while (i != renewSize) {
                    renewMembership.add(WithOutLogIn.CREATOR.createFromParcel(parcel))
                    i++
                }

                return HomeHeader(withLogIn,withOutLogIn,renewMembership)

            }

            override fun newArray(size: Int): Array<HomeHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
