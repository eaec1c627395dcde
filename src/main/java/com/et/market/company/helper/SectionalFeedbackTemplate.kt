package com.et.market.company.helper

/**
 * Each section carries a label key; the FinancialSection and RecoSection keys equal the FINANCIALS
 * and RECOS strings in GAConstants.
 */
enum class SectionalFeedbackTemplate(val key: String) {
    OverviewInsightsSection("Overview Insights"),
    OverviewPeersSection("Overview Peers"),
    OverviewFinancialSection("Overview Financials"),
    PeersSection("Peers"),
    FinancialSection("Financials"),
    OverviewRecosSection("Overview Recos"),
    RecoSection("Recos"),
    ForecastSection("Forecast"),
    OverviewForecastSection("Overview Forecast")
}
