/*
 * Gson maps one trending stock entry from JSON, putting per-exchange data in Bse and Nse1 objects
 * and insights in a list. Every property is nullable, so a missing key leaves null.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashing use all eight properties, so two parses of identical JSON
 * compare equal.
 */
data class TrendingStockModel(@SerializedName("bse")
                              val bse: Bse?,
                              @SerializedName("companyId")
                              val companyId: String?,
                              @SerializedName("companyName")
                              val companyName: String?,
                              @SerializedName("companyShortName")
                              val companyShortName: String?,
                              @SerializedName("insights")
                              val insights: List<Insight>?,
                              @SerializedName("nse")
                              val nse: Nse1?,
                              @SerializedName("seoName")
                              val seoName: String?,
                              @SerializedName("url")
                              val url: String?
)
