/*
 * Technical section categories, each keyed by a string equal to its name.
 */
package com.et.market.company.helper

enum class TechnicalType(val key: String) {
    BUYSELL("BUYSELL"),
    PRICEANALYSIS("PRICEANALYSIS"),
    ATR("ATR"),
    PIVOT("PIVOT");
}
