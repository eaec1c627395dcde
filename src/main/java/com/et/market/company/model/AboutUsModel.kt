/*
 * Holds a company's profile as parsed by Gson: description text, annual reports, auditors,
 * executives, industry, locations and index membership, all in one object.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent JSON key leaves null rather than an empty list; only
 * companyExecutiveList is var and can be replaced after parsing.
 */
data class AboutUsModel(
    @SerializedName("AboutText") val aboutText: ArrayList<String>?,
    @SerializedName("annualReportList") val annualReportList: ArrayList<AnnualReport>?,
    @SerializedName("auditorList") val auditorList: ArrayList<String>?,
    @SerializedName("companyExecutiveList") var companyExecutiveList: ArrayList<CompanyExecutive>?,
    @SerializedName("Industry") val industry: Industry?,
    @SerializedName("locationList") val locationList: LocationList?,
    @SerializedName("PartOfIndex") val partOfIndex: ArrayList<String>?
)
