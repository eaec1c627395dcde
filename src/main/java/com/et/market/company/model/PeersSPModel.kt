/*
 * Gson fills peersSPItemList from the JSON key searchresult; it may be null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PeersSPModel (
        @SerializedName("searchresult")
        val peersSPItemList: ArrayList<SPItem>?)
