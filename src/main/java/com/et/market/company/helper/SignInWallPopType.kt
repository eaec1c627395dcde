package com.et.market.company.helper

/**
 * Keys run from 1 to 5 in declaration order, and the first two match StockPerformance and
 * RatioPerformance.
 */
enum class SignInWallPopType(val key: Int){
    STOCK_PERFORMANCE(1),
    RATIO_PERFORMANCE(2),
    STOCK_SCREENER(3),
    BREIFS(4),
    MARKET_STATS(5)
}
