/*
 * Wraps the nullable text of one financial table column header.
 */
package com.et.market.company.model

data class FinancialColumnHeader(
        val data: String?
)
