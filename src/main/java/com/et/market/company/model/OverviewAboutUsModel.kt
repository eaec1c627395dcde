package com.et.market.company.model

import com.google.gson.s.c_2

/**
 * Every list may be null, so treat null as empty.
 */
data class OverviewAboutUsModel(
    @c_2("AboutText") val aboutText: ArrayList<String>?,
    @c_2("annualReportList") val annualReportList: List<AnnualReport>?,
    @c_2("PartOfIndex") val partOfIndex: ArrayList<String>?
)
