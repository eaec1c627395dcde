/*
 * Holds the company screen's request URL templates and its integer and string codes as
 * compile-time constants, which are inlined at each use site. Templates carry angle-bracket tokens
 * such as <companyId>, <exchangeId>, <period> or <scripCode> that mark where a value goes. Integer
 * codes are unique only within their own group, because several groups reuse 1, 2, 11, 12 or 13.
 */
package com.et.market.company.helper

const val OVERVIEW_URL = "https://market-api.example/ET_LivePush/company?outputType=json&companyid=<companyId>"
const val NEWS_URL = "https://news-portal.example/newsanalysis_detail_feed.cms?feedtype=etjson&companyid=<companyId>&stype=recos"
const val SH_URL = "https://market-api.example/ET_LivePush/shareholding?outputType=json&companyid=<companyId>"
/**
 * The RP and SP pairs differ only in pagesize: 10 for the list variants and 1 for the _DATA
 * variants.
 */
const val PEERS_RP_URL = "https://live-feeds.example/ET_Community/ratioperformance?companyid=<companyId>&pagesize=10"
const val PEERS_SP_URL = "https://live-feeds.example/ET_Community/peerperformance?companyid=<companyId>&pagesize=10"
const val PEERS_RP_DATA_URL = "https://live-feeds.example/ET_Community/ratioperformance?companyid=<companyId>&pagesize=1"
const val PEER_SP_DATA_URL = "https://live-feeds.example/ET_Community/peerperformance?companyid=<companyId>&pagesize=1"
/**
 * Token names are case-sensitive and differ between templates: this one uses <scripcode>, while
 * TECHNICAL_URL uses <scripCode>.
 */
const val PEERS_SP_CHART_URL = "https://mobile-portal.example/stocks_peerchart_app.cms?period=<period>&scripcode=<scripcode>&height=200"
const val TOOL_TIP_URL = "https://news-portal.example/stockstooltip_feed.cms?feedtype=etjson"
const val FINANCIALS_MDA_DATA_URL = "https://feeds-cache.example/ETService/GetMdaData?companyid=<companyId>"
const val FINANCIALS_RATIO_URL = "https://stats-api.example/ET_Stats/mobile?companyId=<companyId>&events=Ratio&last=5&bType=all"
const val FINANCIALS_CASH_FLOW_URL = "https://stats-api.example/ET_Stats/mobile?companyId=<companyId>&events=CashFlow&last=5&&bType=all"
const val FINANCIALS_BALANCE_SHEET_URL = "https://stats-api.example/ET_Stats/mobile?companyId=<companyId>&events=Balance&last=5&bType=all"
const val FINANCIALS_PANDL_URL = "https://stats-api.example/ET_Stats/mobile?companyId=<companyId>&events=Income,Quarterly&last=5&bType=all"
const val ABOUT_US_URL = "https://feeds-cache.example/ETService/GetCompanyAboutUsCombined?companyid=<companyId>&annualreport=true"
/**
 * These template names are exact-case text, so any comparison must match case; "Recos" also equals
 * RECOS in GAConstants.
 */
const val NEWS_ANALYSIS_TEMPLATE_ANNOUNCEMENT = "Announcement"
const val NEWS_ANALYSIS_TEMPLATE_RECOS = "Recos"
const val NEWS_ANALYSIS_TEMPLATE_NEWS = "News"
/**
 * Unlike the templates above, this one has no token and ends in query=, leaving the search text to
 * follow it.
 */
const val SEARCH_COMPANY_URL = "https://news-portal.example/searchfeed_etapp.cms?andver=404&feedtype=etjson&type=company&query="
const val TECHNICAL_URL = "https://technical-api.example/ET_TechnicalIndicator/getTechnicalMobileDetail?scripCode=<scripCode>"
const val BLANK = 0
const val INSIGHT_URL = "https://insights-view.example/api/view/153/markets_insights?entityId=<companyId>"
const val OVERVIEW_NEWS_URL = "https://news-portal.example/newsanalysis_feed.cms?feedtype=etjson&companyid=<companyId>&stype=recos"
const val CORPORATE_ACTION_URL = "https://stats-api.example/ET_Stats/mobile?companyId=<companyId>&events=boardMeeting,generalMeeting,dividend,rights,splits,bonus"
/**
 * Same request as MF_URL except that pagesize is 3 instead of 10.
 */
const val OVERVIEW_MF_URL = "https://fund-apps.example/Ulip/mfsInvestingInStock.htm?sortby=numberOfSharesHeld&pagesize=3&companyid=<companyId>"
const val MF_URL = "https://fund-apps.example/Ulip/mfsInvestingInStock.htm?sortby=numberOfSharesHeld&pagesize=10&companyid=<companyId>"
/**
 * 13 also equals SH_TOTAL_CELL_SUB_TITLE, so these codes only mean something within their own
 * group.
 */
const val SHOW_CLOSE_BTN = 13
const val HIDE_CLOSE_BTN = 14
const val OVERVIEW_CHART_URL = "https://mobile-portal.example/stocks_pricechart_app.cms?companyid=<companyId>&interval=<interval>&symbol=<symbol>&height=160"
/**
 * SCA and FTP differ only in apino: 2 for SCA and 1 for FTP.
 */
const val OVERVIEW_SCA_URL = "https://live-feeds.example/ET_Community/companypagemobile?companyid=<companyId>&exchangeid=<exchangeId>&apino=2"
const val OVERVIEW_FTP_URL = "https://live-feeds.example/ET_Community/companypagemobile?companyid=<companyId>&exchangeid=<exchangeId>&apino=1"

/**
 * QUARTERLY is 2 and ANNUALLY is 1, so a zero value matches neither.
 */
const val QUARTERLY = 2
const val ANNUALLY = 1

const val bandedGreyColor = 1
const val bandedPinkColor = 2
const val bandedNoColor = 0

/**
 * The four dialog codes 1 to 4 are distinct, so a single handler can tell all four apart.
 */
const val financeTypeDialog = 1
const val financeDurationDialog = 2

const val chOneDialog = 3
const val chTwoDialog = 4

const val SH_QOQ_CELL_TITLE = 1
const val SH_QOQ_CELL_SUB_TITLE = 2

const val SH_RH_HEADER = 1
const val SH_RH_SUB_HEADER = 2


const val SH_TOTAL_CELL_TITLE = 11
const val SH_TOTAL_CELL_TITLE_WITH_ARROW = 12
const val SH_TOTAL_CELL_SUB_TITLE = 13

/**
 * These share 11 and 12 with SH_TOTAL_CELL_TITLE and SH_TOTAL_CELL_TITLE_WITH_ARROW, so a value
 * alone cannot show which set it came from.
 */
const val FINANCIAL_CELL_TITLE = 11
const val FINANCIAL_CELL_TITLE_WITH_ARROW = 12

const val StockPerformance = 1
const val RatioPerformance = 2

const val ADD_MORE = "Add More"
