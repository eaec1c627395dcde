/*
 * Holds a row header's non-null text and whether that row is banded.
 */
package com.et.market.company.model

data class FinancialRowHeader(val data: String, val isBanded: Boolean = false)
