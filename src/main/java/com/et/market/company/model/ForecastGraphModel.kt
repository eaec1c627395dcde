/*
 * Mutable holder for a period label, an average estimate and a reported value, all optional.
 */
package com.et.market.company.model

data class ForecastGraphModel(
    var fiscalPeriodLabel: String? = null,
    var avgEstimate: String? = null,
    var reported: String? = null
)
