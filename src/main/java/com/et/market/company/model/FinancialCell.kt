/*
 * Holds one table cell's text, an Int item type and a banding flag.
 */
package com.et.market.company.model

data class FinancialCell(
        val data: String?,
        val itemType: Int,
        val isBanded: Boolean = false
)
