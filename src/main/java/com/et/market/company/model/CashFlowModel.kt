/*
 * Wraps the response whose resultCashFlowStatement object Gson fills.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

/**
 * This is null when the JSON omits that key.
 */
data class CashFlowModel(
    @field:SerializedName("resultCashFlowStatement")
    val resultCashFlowStatement: ResultCashFlowStatement?
)
