/*
 * Subtitle templates for each signal type; each %s is a format placeholder that must be filled
 * before display.
 */
package com.et.market.company.helper

enum class TechnicalBSSHeading(val heading : String) {

    EMA5("%s signal on daily chart"),
    EMA10("%s signal on daily chart"),
    EMA14("%s signal on daily chart"),
    EMA20("%s signal on daily chart"),
    EMA50("%s signal on daily chart"),
    EMA200("%s signal on daily chart"),
    HEKIN_ASHI("%s indication on daily chart"),
    MACD_DAILY("%s signal on daily chart"),
    MACD_WEEKLY("%s signal on weekly chart"),
    STOCHASTIC_WEEKLY("%s signal on weekly chart");

}
