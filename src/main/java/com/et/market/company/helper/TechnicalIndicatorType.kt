/*
 * Indicator and timeframe keys. Unlike TechnicalBSSType, the EMA keys contain a space, as in "EMA
 * 5".
 */
package com.et.market.company.helper

enum class TechnicalIndicatorType(val key: String) {
    EMA5("EMA 5"),
    EMA10("EMA 10"),
    EMA14("EMA 14"),
    EMA20("EMA 20"),
    EMA50("EMA 50"),
    EMA200("EMA 200"),
    MACD("MACD"),
    STOCHASTIC("STOCHASTIC"),
    _1D("1D"),
    _1W("1W");
}
