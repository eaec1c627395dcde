/*
 * Short EMA labels exist only for the six EMA constants, with no entries for the other signal
 * types.
 */
package com.et.market.company.helper

enum class TechnicalBSSRegionText(val regionText : String) {

    EMA5("5D EMA:"),
    EMA10("10D EMA:"),
    EMA14("14D EMA:"),
    EMA20("20D EMA:"),
    EMA50("50D EMA:"),
    EMA200("200D EMA:");

}
