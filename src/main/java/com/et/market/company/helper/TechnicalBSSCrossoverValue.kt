/*
 * Pairs each crossover direction with its string key, which matches the constant's name.
 */
package com.et.market.company.helper

enum class TechnicalBSSCrossoverValue(val key: String) {
    Bearish("Bearish"), Bullish("Bullish")
}
