/*
 * Groups shareholding summaries by holder category, read through Gson; any category may be null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * The last field reads the capitalised key "Others", unlike the lower-case keys before it.
 */
data class SHSummary (@SerializedName("dii") val dii: SHSummaryDetail?,
                      @SerializedName("fii") val fii: SHSummaryDetail?,
                      @SerializedName("mf") val mf: SHSummaryDetail?,
                      @SerializedName("pledge") val pledge: SHSummaryDetail?,
                      @SerializedName("promoters") val promoters: SHSummaryDetail?
, @SerializedName("Others") val others: SHSummaryDetail?)
