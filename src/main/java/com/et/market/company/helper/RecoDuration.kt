package com.et.market.company.helper

/**
 * Keys are relative labels; Today maps to "Current", not "Today".
 */
enum class RecoDuration(val key: String) {
    Today("Current"),
    OneWeekAgo("1W Ago"),
    ThirtyDaysAgo("1M Ago"),
    NinetyDaysAgo("3M Ago")
}
