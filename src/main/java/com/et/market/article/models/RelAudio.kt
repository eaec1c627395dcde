/*
 * Groups a lead Item with a list of related Items, read from the Gson keys Item and Items.
 * Parceling writes the lead Item inline, then the list count, then each Item inline. CREATOR reads
 * the same sequence through Item.CREATOR, so this layout also depends on the order Item uses for
 * its own fields.
 */
package com.et.market.article.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class RelAudio(
        @SerializedName("Item")
        var item: Item,
        @SerializedName("Items")
        var itemList: List<Item>
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
        // The count prefix tells the reader where the list ends. An empty list writes only 0, and
        // for a list of 2 the reader's loop runs twice.
        out.writeInt(itemList.size)
        itemList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelAudio> = object : Parcelable.Creator<RelAudio> {
            override fun createFromParcel(parcel: Parcel): RelAudio {
                val item = Item.CREATOR.createFromParcel(parcel)
                val itemList = mutableListOf<Item>()
                var itemList_size = parcel.readInt()
                for (i in 0 until itemList_size) {
                    itemList.add(Item.CREATOR.createFromParcel(parcel))
                }

                return RelAudio(item, itemList)
            }

            override fun newArray(size: Int): Array<RelAudio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
