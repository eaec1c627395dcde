/*
 * String keys for each signal type; each key equals the constant's name, and the constant names
 * match the header and heading enums.
 */
package com.et.market.company.helper

enum class TechnicalBSSType(val key: String) {

    EMA5("EMA5"),
    EMA10("EMA10"),
    EMA14("EMA14"),
    EMA20("EMA20"),
    EMA50("EMA50"),
    EMA200("EMA200"),
    HEKIN_ASHI("HEKIN_ASHI"),
    MACD_DAILY("MACD_DAILY"),
    MACD_WEEKLY("MACD_WEEKLY"),
    STOCHASTIC_WEEKLY("STOCHASTIC_WEEKLY");
}
