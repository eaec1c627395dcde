/*
 * Gson maps the JSON key searchresult to rationPerformanceData, alongside optional paging metadata
 * from pagesummary.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class PeersRPModel(
        @SerializedName("pagesummary")
        val pagesummary: Pagesummary?,
        @SerializedName("searchresult")
        val rationPerformanceData: ArrayList<RationPerformanceData>?)
