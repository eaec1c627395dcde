package com.et.market.company.model

/**
 * Column title of the shareholding summary table ("Shares" or "Percentage").
 */
data class ShTotalColumnHeader(val data: String?)
