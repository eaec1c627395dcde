/*
 * Holds the mutable nullable strings totalIncome, pat and date, each starting as null.
 */
package com.et.market.company.model

data class OverviewFinancialGraphModel(
    var totalIncome: String? = null,
    var pat: String? = null,
    var date: String? = null
)
