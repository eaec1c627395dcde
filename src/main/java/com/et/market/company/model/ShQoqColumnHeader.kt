package com.et.market.company.model

/**
 * Quarter shown at the top of a column of the quarterly shareholding table.
 */
data class ShQoqColumnHeader(val name: String?)
