/*
 * Gson fills quarterlyResult from "resultQuarterlyResult" and annualStatement from
 * "resultIncomeStatement"; either can be null, so callers must check both.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class OverviewFinancialModel(
    @SerializedName("resultQuarterlyResult")
    val quarterlyResult: QuarterlyResult?,
    @SerializedName("resultIncomeStatement")
    val annualStatement: AnnualStatement?
)
