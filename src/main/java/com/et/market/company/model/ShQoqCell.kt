package com.et.market.company.model

/**
 * One value of the quarterly shareholding table. type 1 draws it as a title value and 2 as a
 * sub-title value.
 */
data class ShQoqCell(
    val riskPart: Any?,
    val type: Int,
    val separatorVisibility: Boolean
)
