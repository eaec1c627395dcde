package com.et.market.company.model

/**
 * Holder group at the start of a row of the shareholding summary table. itemType 1 is a title
 * row and 2 a sub-title row. isBold marks the last row of a group, which gets the separator;
 * hasDivider marks the rows of a banded group.
 */
data class ShTotalRowHeader(
    val data: String?,
    val dotColor: Int,
    val itemType: Int,
    val isBold: Boolean = true,
    val hasDivider: Boolean = false
) {
    /**
     * The separator is shown only under the bold row, which is the last row of a group.
     */
    val sepratorVisibility: Boolean
        get() = isBold

    /**
     * Read by the cell binding to band the row's background.
     */
    val isBanded: Boolean
        get() = hasDivider
}
