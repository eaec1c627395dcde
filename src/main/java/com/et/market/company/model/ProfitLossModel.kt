/*
 * Gson-mapped wrapper pairing an annual statement and a quarterly result from one JSON object.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, for example resultIncomeStatement maps to
 * annualStatement.
 */
data class ProfitLossModel(
    @SerializedName("resultIncomeStatement")
    val annualStatement: AnnualStatement?,
    @SerializedName("resultQuarterlyResult")
    val quarterlyResult: QuarterlyResult?
)
