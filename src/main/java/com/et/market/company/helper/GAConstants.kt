/*
 * Declares plain string labels as top-level compile-time constants, inlined wherever they are
 * used. They share a package with Constants.kt, so every top-level name must stay unique across
 * both files.
 */
package com.et.market.company.helper

const val IMPRESSION = "Impression"
const val CLICKS = "Clicks"
const val CO_PAGE_SECTIONAL_FEEDBACK = "Co Page Sectional Feedback"
const val SEARCH = "Search"

const val READ_MORE = "Read More"
const val DROPDOWN = "Dropdown"

const val EARNING_FORECAST = "Earning Forecast"
const val EXECUTIVE_LEADERSHIP = "Executive Leadership"
const val ANNOUNCEMENTS = "Announcements"
const val ANNUAL_REPORT = "Annual Report"
const val COMPANY_DESCRIPTION = "Company Description"
const val ABOUT_COMPANY = "About Company"
const val RATIO_PERFORMANCE = "Ratio Performance"
const val TECHNICALS = "Technicals"
const val SHAREHOLDING_PATTERN = "Shareholding Pattern"
const val CORPORATE_ACTIONS = "Corporate Actions"
const val RECOMMENDATION_WIDGET = "Recommendations"
const val AUDITORS = "Auditors"
const val VIEW_ALL = "View All"
const val TITLE_NAV = "Title Nav"
const val STOCK = "Stock"
const val TOP_BAND = "Top Band"
const val NEWS_AND_ANALYSIS = "News & Analysis"
const val CONTACT = "Contact"

const val EXCLUDE = "Exclude"
const val TIME_FRAME = "Time Frame"
const val SCROLL = "Scroll"
const val TIME_DURATION = "Time Duration"
const val QOQ_CHANGE = "QoQ Change"
const val EXPAND = "Expand"
const val TABLE = "Table"
const val OVERFLOW = "Overflow"
/**
 * Same text as the key of SectionalFeedbackTemplate.FinancialSection.
 */
const val FINANCIALS = "Financials"
const val PEERS_COMPARISON = "Peers Comparison"
const val RATIOS = "Ratios"
const val INCOME_PL  = "Income PL"
const val BALANCE_SHEET  = "Balance Sheet"
const val CASH_FLOW  = "Cash Flow"
const val EXCHANGE_DROPDOWN = "Exchange Dropdown"
const val ADD_TO_WATCHLIST_ = "Add to Watchlist"
const val LIST = "List"
const val CHART = "Chart"
const val CANDLESTICK = "Candlestick"
const val PRICE_CHART = "Price Chart"

const val ADD = "Add"
const val SCROLL_DEPTH = "Scroll Depth"
const val REVENUE_FORECAST = "Revenue Forecast"
const val OVERVIEW_FORECAST_WIDGET = "Co Page Overview Forecast"
const val OVERVIEW_RECOMMENDATION_WIDGET = "Co Page Overview Recommendations"
/**
 * Same text as NEWS_ANALYSIS_TEMPLATE_RECOS and the key of RecoSection, so one string value serves
 * all three.
 */
const val RECOS = "Recos"
const val PRICE_FORECAST = "Price Forecast"
/**
 * STOCK_PERFORMANCE here and RATIO_PERFORMANCE above are strings, while StockPerformance and
 * RatioPerformance in Constants.kt are the integers 1 and 2.
 */
const val STOCK_PERFORMANCE = "Stock Performance"
const val COLLAPSE = "Collapse"
const val DOWNLOAD = "Download"
const val MF_OWNERSHIP = "MF Ownership"
const val TOTAL_SHAREHOLDINGS = "Total Shareholdings"
const val PRICE_ANALYSIS = "Price Analysis"
/**
 * These are capitalised, unlike the lowercase keys of InsightsLabel.POSITIVE and NEGATIVE, so a
 * case-sensitive match between them fails.
 */
const val POSITIVE = "Positive"
const val NEGATIVE = "Negative"
const val HYPHEN = "-"
