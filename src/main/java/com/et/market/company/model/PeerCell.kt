/*
 * One peer table cell; isBanded defaults to 0 when omitted.
 */
package com.et.market.company.model

data class PeerCell(
    val data: String?,
    val itemType: Int,
    val isBanded: Int = 0)
