package com.et.market.company.helper

/**
 * Each topic carries a lowercase key with underscores; BALANCE_SHEET's key differs in case from
 * the top-level string BALANCE_SHEET.
 */
enum class InsightsTopic(val key: String) {
    OVERALL("overall"),
    PRICE_VOLUME("price_volume"),
    CORPACTION("corpaction"),
    FINANCIALS_PL("financials_pl"),
    BALANCE_SHEET("balance_sheet"),
    PEERS("peers"),
    RATIOS("ratios"),
    FINANCIALS_CFS("financials_cfs"),
    TECHNICAL("technical"),
    PRICE_BEHAVIOUR("price_behaviour")
}
