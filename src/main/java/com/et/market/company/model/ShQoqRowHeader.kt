package com.et.market.company.model

/**
 * Holder group at the start of a row of the quarterly shareholding table. itemType 1 is a title
 * row and 2 a sub-title row; dotColor tints its bullet.
 */
data class ShQoqRowHeader(
    val data: String?,
    val dotColor: Int,
    val itemType: Int,
    val sepratorVisibility: Boolean = true
)
