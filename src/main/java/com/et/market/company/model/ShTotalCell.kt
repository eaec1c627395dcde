package com.et.market.company.model

/**
 * One value of the shareholding summary table. cellStyleType picks the font and colour (11 value,
 * 12 signed change, 13 sub value); isSubTXT shows the separator under the cell (the last row of a
 * group) and hasDivider bands its background.
 */
data class ShTotalCell(
    val cellData: Any?,
    val cellStyleType: Int,
    val isSubTXT: Boolean = false,
    val hasDivider: Boolean = false
)
