/*
 * Gson fills the list from the "data" key; callers read it through getArrlistItem, which returns
 * null if the key was absent.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MultiMediaNewsItems : BusinessObjectNew() {
     @SerializedName("data")
    var arrListNewsItems: ArrayList<NewsItemNew>? = null
        private set

    override fun getArrlistItem(): ArrayList<NewsItemNew>? {
        return  arrListNewsItems
    }
}
