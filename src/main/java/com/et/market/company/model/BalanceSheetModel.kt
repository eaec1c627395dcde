/*
 * Gson wrapper whose only field is the resultBalanceSheet object from the JSON response; it is
 * null if that key is missing.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class BalanceSheetModel(
    @SerializedName("resultBalanceSheet") val resultBalanceSheet: ResultBalanceSheet?
)
