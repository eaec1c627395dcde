package com.et.market.company.model

import android.os.Parcel
import android.os.Parcelable
import com.et.market.models.BusinessObjectNew
import com.google.gson.annotations.SerializedName

/**
 * Company search reply: the matching companies sit under item.company.
 */
class SearchResponse(
    @SerializedName("item")
    val item: Item
) : BusinessObjectNew() {

    /**
     * company is nullable because Gson leaves it null when the reply has no "company" list.
     */
    data class Item(
        @SerializedName("company")
        val company: ArrayList<Company>?
    ) {

        /**
         * One company found: its type (for example "pp" or "dvr"), id and name. Parcelable so a
         * list of them can be handed to the search screen in its arguments.
         */
        data class Company(
            @SerializedName("cmptype")
            val cmptype: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("nm")
            val nm: String?
        ) : Parcelable {

            /**
             * Reads the fields in the order writeToParcel writes them: cmptype, id, nm. Changing
             * one order without the other swaps the fields silently.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun describeContents(): Int {
                // 0 means the parcel holds no file descriptors.
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cmptype)
                parcel.writeString(id)
                parcel.writeString(nm)
            }

            /**
             * Parcelable looks the creator up by the name CREATOR, so the companion object must
             * keep that name.
             */
            companion object CREATOR : Parcelable.Creator<Company> {
                override fun createFromParcel(parcel: Parcel): Company {
                    return Company(parcel)
                }

                override fun newArray(size: Int): Array<Company?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
