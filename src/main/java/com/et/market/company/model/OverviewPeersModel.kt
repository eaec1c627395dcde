/*
 * Gson reads the "searchresult" array into peerList, a nullable list of SPItem entries.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OverviewPeersModel(@SerializedName("searchresult") val peerList: ArrayList<SPItem>?)
