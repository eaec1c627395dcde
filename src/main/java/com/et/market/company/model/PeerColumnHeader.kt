/*
 * Holds nullable header text for one peer table column.
 */
package com.et.market.company.model

data class PeerColumnHeader(
    val data: String?)
