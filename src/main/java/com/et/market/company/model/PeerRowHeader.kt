/*
 * Peer table row header with required text; isBanded defaults to 0.
 */
package com.et.market.company.model

data class PeerRowHeader(
    val data: String,
    val isBanded: Int = 0)
