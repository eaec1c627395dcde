/*
 * Gson reads a company's overview JSON into one flat record. The "nse" and "bse" objects share the
 * NseBseModel type. Rank, flags, names and identifiers all arrive as plain strings. Every property
 * is nullable, so code reading this model has to handle keys the response leaves out.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * smeFlag and mdaFlag are strings rather than booleans. The JSON key "denmarkId" fills a list
 * named denmarkIdList.
 */
data class OverviewModel(
    @SerializedName("nse")
    val nse: NseBseModel?,
    @SerializedName("bse")
    val bse: NseBseModel?,
    @SerializedName("etRank")
    val etRank: String?,
    @SerializedName("etRankYear")
    val etRankYear: String?,
    @SerializedName("smeFlag")
    val smeFlag: String?,
    @SerializedName("mdaFlag")
    val mdaFlag: String?,
    @SerializedName("companyType")
    val companyType: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("companyId")
    val companyId: String?,
    @SerializedName("companyShortName")
    val companyShortName: String?,
    @SerializedName("denmarkId")
    val denmarkIdList: ArrayList<String>?,
    @SerializedName("industryName")
    val industryName: String?,
    @SerializedName("sectorName")
    val sectorName: String?,
    @SerializedName("sectorId")
    val sectorId: String?
)
