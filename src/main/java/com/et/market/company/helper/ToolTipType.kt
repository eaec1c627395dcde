/*
 * Tooltip categories identified by integer keys from 1 to 3.
 */
package com.et.market.company.helper

enum class ToolTipType(val key: Int) {
    KEY_METRICS(1),
    BUY_SELL_SIGNALS(2),
    TECHNICALS(3)
}
