/*
 * Maps each signal type to a display title; the constant names mirror TechnicalBSSType.
 */
package com.et.market.company.helper

enum class TechnicalBSSHeader(val header : String) {

    EMA5("5 Day EMA Crossover"),
    EMA10("10 Day EMA Crossover"),
    EMA14("14 Day EMA Crossover"),
    EMA20("20 Day EMA Crossover"),
    EMA50("50 Day EMA Crossover"),
    EMA200("200 Day EMA Crossover"),
    HEKIN_ASHI("Heikin-Ashi Changeover"),
    MACD_DAILY("MACD Crossover"),
    /**
     * Shares its title with MACD_DAILY; only TechnicalBSSHeading tells the two apart, by daily or
     * weekly chart.
     */
    MACD_WEEKLY("MACD Crossover"),
    STOCHASTIC_WEEKLY("Stochastic Crossover");

}
