/*
 * Holds the endpoint URLs and query fragments that the app's network code starts from. It also has
 * two helpers that add a page number to any URL. Many strings carry tokens in angle brackets or
 * curly braces, such as <schemeid> or {companyid}. Nothing here replaces those tokens, so callers
 * must swap each one, spelled exactly, before sending the request. Fields declared without final
 * are shared mutable state that any code can reassign at runtime. Final fields built only from
 * literals and other final literals are compile-time constants, which Java inlines into the
 * classes that use them.
 */
package com.et.market.constants;

/**
 * All members are static and the class keeps no instance state, so every value is read through the
 * class name.
 */
public class UrlConstants {

    /**
     * Not final, so this and the other non-final URLs can be swapped at runtime, for example to
     * point at another host, and every later reader sees the new value.
     */
    public static String Language_List_Feed = "http://economictimes.indiatimes.com/settinglabel.cms?feedtype=sjson&app=android";
    /**
     * Carries two tokens, <LANGUAGE> and <FEED_NAME>, and both must be replaced for the query to
     * be meaningful.
     */
    public static String Language_Feed = "http://mobilelivefeeds.indiatimes.com/ETMobileApps/labelData?language=<LANGUAGE>&feedName=<FEED_NAME>";
    public static String PORTFOLIO_BASE_URL = "https://pffeeds.indiatimes.com";
    /**
     * Built once from PORTFOLIO_BASE_URL when the class is initialised. Both fields are non-final,
     * so reassigning PORTFOLIO_BASE_URL later does not change this string.
     */
    public static String Porfolio_Langauge_Feed = PORTFOLIO_BASE_URL + "/mobileservices/LabelData.json?lang=<LANGUAGE>&source=mobile";
    public static String SLIDESHOW_URL = "http://economictimes.indiatimes.com/slideshowlisting_iphone.cms?feedtype=sjson";
    public static String SPLASH_ADD_DEVICETYPE = "http://economictimes.indiatimes.com/photofeeds_markets.cms?feedtype=sjson";

    /**
     * The <ButtonName> token sits in the path rather than the query, so the value put in its place
     * becomes a path segment and must be valid there.
     */
    public static String READ_MORE_URL = "http://economictimes.indiatimes.com/topic/<ButtonName>/apinews/";

    //CAMPAIGN FEED
    public static String CAMPAIGN_LOGIN_POST_URL = "http://etp.economictimes.indiatimes.com/guessthesensex/requestlog/";
    /**
     * This and the other campaign endpoints end with '/', so any path or id a caller adds goes
     * straight after it.
     */
    public static String CAMPAIGN_DEVICE_INFO = "http://etp.economictimes.indiatimes.com/guessthesensex/getuserdeviceinfo/";
    public static String CAMPAIGN_DEVICE_LOG = "http://etp.economictimes.indiatimes.com/guessthesensex/devicelog/";
    /**
     * Asks for the sjson feed type, while the newer feeds below ask for etjson, so the two kinds
     * of response are parsed differently.
     */
    public static String GUESS_THE_SENSEX_TERMS_CONDITIONS = "http://economictimes.indiatimes.com/gtstermsfeed_v1.cms?feedtype=sjson";
    public static String COMING_SOON_FEED = "http://etp.economictimes.indiatimes.com/guessthesensex/userfeedback/";

    //INDUSTRY DETAIL
    public static String INDUSTRY_DETAIL_URL = "http://json.bselivefeeds.indiatimes.com/ET_Community/industryCompanyListingController?&industryid=<industryId>&industryname=<industryName>&exchange=NSE&pagesize=25&sortorder=desc&sortby=percentChange&ismobile=true";
    //SECTOR DETAIL
    public static String SECTOR_DETAIL_URL = "http://json.bselivefeeds.indiatimes.com/ET_Community/sectorCompanyListingController?&sectorid=<sectorId>&sectorname=<sectorName>&exchange=NSE&pagesize=25&sortorder=desc&sortby=percentChange&ismobile=true";

    //Post comment
    public static String POST_YOUR_COMMENT = "http://economictimes.indiatimes.com/postcomment.cms?roaltdetails=1&parentid=0&rootid=0&userid=<UserId>&ArticleID=<ArticalId>&msid=<mSid>&fromname=<fromName>&fromaddress=<fromAddress>&location=<location>&message=<Message>";

    //PERSONALISED NOTIFICATION
    public static final String PersonalisedNotificationPostbackUrl = "http://etnstgga.economictimes.indiatimes.com/personalisation/logdata/et/eventlog?deviceid={deviceid}";
    /**
     * Non-final, unlike the postback URL just above it. That postback URL also uses the
     * curly-brace token {deviceid} rather than the angle-bracket style.
     */
    public static String Personalised_Notification_URL = "http://etnstgga.economictimes.indiatimes.com/personalisation/logdata/et/museractivity";

    /**
     * Holds the same value as BASE_URL and BASE_URL_HTTPS. They are separate fields, so changing
     * one leaves the others as they are.
     */
    public static final String BASE_ET_URL = "https://economictimes.indiatimes.com/";

    public static final String HOME_FEED_URL = "https://economictimes.indiatimes.com/homefeed_markets.cms?feedtype=etjson";

    public static final String MASTER_URL = "https://economictimes.indiatimes.com/masterfeed_marketsapp.cms?feedtype=etjson";

    public static final String STOCK_REPORT_FEED_URL = "https://economictimes.indiatimes.com/feed/feed_stockreport.cms?feedtype=etjson";
    /**
     * This URL and the next two end with '=', so the company id, report id or search text is added
     * directly with no separator.
     */
    public static final String STOCK_REPORT_PDF_DETAILS_FEED_URL = "https://kryptonp.economictimes.indiatimes.com/api/view/153/stock_reports?companyid=";
    public static final String STOCK_REPORT_PDF_WEB_VIEW_URL = "https://m.economictimes.com/stockreports_webview.cms?reportid=";
    public static final String STOCK_REPORT_SEARCH_COMPANY_URL = "https://economictimes.indiatimes.com/js_feed/searchfeed_etapp.cms?feedtype=etjson&platform=android&type=stockreports&query=";

    public static final String BASE_URL = "https://economictimes.indiatimes.com/";
    /**
     * Despite the separate name, the value matches BASE_URL exactly, since both use https.
     */
    public static final String BASE_URL_HTTPS = "https://economictimes.indiatimes.com/";
    /**
     * Only the scheme differs from WAP_HOME_PAGE_HTTPS, so code that needs https should use the
     * next field.
     */
    public static final String WAP_HOME_PAGE = "http://m.economictimes.com/";
    public static final String WAP_HOME_PAGE_HTTPS = "https://m.economictimes.com/";
    public static final String SENSEX_NEWS_URL = "https://economictimes.indiatimes.com//indexnewsfeed.cms?feedtype=etjson&concept=index+sensex";
    public static final String NIFTY_NEWS_URL = "https://economictimes.indiatimes.com//indexnewsfeed.cms?feedtype=etjson&concept=index+nifty";

    /**
     * Non-final, so the root navigation feed can be repointed at runtime.
     */
    public static String ROOT_FEED = "https://economictimes.indiatimes.com/dynamicfeed_markets_androidtab.cms?feedtype=etjson&nav=root";
    public static final String PARAMETER_RES = "res";
    public static final String SCHEME_HTTPS =  "https://";
    public static final String SCHEME_HTTP = "http";
    /**
     * A custom scheme prefix ending in "://", kept in the same form as SCHEME_HTTPS so a prefix
     * check or concatenation works the same way.
     */
    public static final String SCHEME_ETANDROIDAPP = "etmarketandroidapp://";

    //CONSENT
    public static final String CONSENT_API_URL = "https://etservices2.indiatimes.com/et/consent";

    //PrimeArticleShow
    public static final String PRIME_ARTICLE_SHOW_DEV = "https://krypton-dev.economictimes.indiatimes.com/api/view/153/nunjacks_xsl?hostid=";
    /**
     * The four PRIME_ARTICLE_SHOW variants differ only in host. Each ends with "hostid=" so the
     * host id can be added directly.
     */
    public static final String PRIME_ARTICLE_SHOW_STG = "https://krypton-s.economictimes.indiatimes.com/api/view/153/nunjacks_xsl?hostid=";
    public static final String PRIME_ARTICLE_SHOW_PP = "https://krypton-pp.economictimes.indiatimes.com/api/view/153/nunjacks_xsl?hostid=";
    public static final String PRIME_ARTICLE_SHOW_PROD = "https://kryptonp.economictimes.indiatimes.com/api/view/153/nunjacks_xsl?hostid=";

    /**
     * Has no leading separator, so the caller adds '?' or '&' before it. FRMAPP_PARAMETER works
     * the same way.
     */
    public static final String PARAMETER_LOC_GDPR = "gdpr=1";
    /**
     * LANGUAGE, PLATFORM and ANDROID_VERSION_PARAMETER begin with '&', so they only form a valid
     * query after a URL that already has '?'.
     */
    public static final String LANGUAGE = "&language=";
    public static final String PLATFORM = "&platform=";
    public static final String ANDROID_VERSION_PARAMETER = "&andver=";
    /**
     * Meant to follow PLATFORM, giving "&platform=mktandroid".
     */
    public static final String PLATFORM_VALUE = "mktandroid";
    public static final String FRMAPP_PARAMETER = "frmapp=yes";

    /**
     * Ends with '/', so relative image paths can be added without a separator.
     */
    public static final String IMG_BASE_URL = "https://img.etimg.com/";

    public static final String LIVE_TV_SHARE_URL = "https://go.onelink.me/yUbC/e89821bb";

    public static final String LIVE_TV_THUMB_URL = "https://img.etimg.com/photo/60882360.cms";

    //Market Data feed
    public static final String MARKET_DATA_ETMOBILEAPPS_BASE_URL = "http://mobilelivefeeds.indiatimes.com/ETMobileApps/";
    /**
     * All three market-data base URLs end with '/'. The constants built from them add a path that
     * begins with its own '/'.
     */
    public static final String MARKET_DATA_ETSERVICE_BASE_URL = "http://etfeedscache.indiatimes.com/ETService/";
    public static final String MARKET_DATA_ETMCX_BASE_URL = "http://mcxlivefeeds.indiatimes.com/ET_MCX/";

    // For Market Movers
    public static final String MOVERS_URL = MARKET_DATA_ETMOBILEAPPS_BASE_URL + "/BuyerSellerMover?service=volumemovers&ismobile=true";

    // For MarketIndex
    public static final String MARKET_INDEX_DATA_URL = MARKET_DATA_ETMOBILEAPPS_BASE_URL + "/liveindicesmobile?exchangeid={exchange}&indexid={indexId}&sortby={sortby}&sortorder={sortorder}";
    /**
     * Carries three curly-brace tokens, {symbol}, {exchange} and {default_period}. All of them
     * must be replaced before the chart loads the right series.
     */
    public static final String MARKET_INDEX_GRAPH_URL = "http://m.economictimes.com/chart.cms?chart_type=mountain&dont_save=true&no_menu=1&ga_hit=true&pc_switch=false&symbol={symbol}&exchange={exchange}&periodicity=day&right_align=true&symbol_label=false&default_period={default_period}";
    /**
     * Has no tokens and can be requested as is.
     */
    public static final String MARKET_STATUS_URL = "http://json.bselivefeeds.indiatimes.com/ET_Community/holidaylist";

    // For Etupdate and moneyminute
    public static final String GEO_LOCATION_FEED_URL = "https://economictimes.indiatimes.com/geo_location.cms?feedtype=json";

    //For Top Gainers and Losers
    public static final String GAINERS_URL = MARKET_DATA_ETMOBILEAPPS_BASE_URL + "/Gain?ismobile=true";
    /**
     * Built only from final literals, so like GAINERS_URL it is a compile-time constant that is
     * inlined into every caller.
     */
    public static final String LOSERS_URL = MARKET_DATA_ETMOBILEAPPS_BASE_URL + "/Losers?ismobile=true";

    //Get Image Url
    public static final String DEFAULT_IMAGE_URL = "http://mytimes.indiatimes.com/image/profile/0/default";

    //Get Tiny url
    public static String GET_TINY_URL = "http://tinyurl.economictimes.indiatimes.com/etspeeds/tinyjson.ep?outputtype=json&callback=jQu&url=<webUrl>";

    //DashBord dynamic feed
    public static final String DASHBOARD_NEWS_COUNT_URL = "https://etprecos.economictimes.indiatimes.com/personaliseduserfiltering/getunreadcnt/";
    /**
     * Points at the same service path as DASHBOARD_NEWS_COUNT_URL but ends at the update endpoint.
     * Both end with '/', so the caller adds any path id after them.
     */
    public static final String DASHBOARD_NEWS_COUNT_NOTIFY_URL = "https://etprecos.economictimes.indiatimes.com/personaliseduserfiltering/updrdcnt/";

    //Company's Feed
    public static final String COMPANY_ABOUT_URL = MARKET_DATA_ETSERVICE_BASE_URL + "/GetCompanyAboutUs?companyid={companyid}&ismobile=true";
    /**
     * Holds the same string as COMPANY_FINANCIAL_COMPARISON, so either can be used. Each still
     * needs {companyid} replaced.
     */
    public static final String COMPANY_FINANCIAL_COMPARISON_URL = MARKET_DATA_ETSERVICE_BASE_URL + "/GetRatio?companyid={companyid}&ismobile=true";
    /**
     * Uses {companyId} with a capital I, unlike the {companyid} in its neighbours. A
     * case-sensitive replace of "{companyid}" leaves this token untouched.
     */
    public static final String COMPANY_FINANCIAL_COMPARISON_TREND_URL = "http://marketgraphs1.economictimes.indiatimes.com/charting/FinanceComparison.aspx?companyID={companyId}&noOfYear=10&currencyFormat=1&columnName={columnName}&Width=97&height=19";
    public static final String COMPANY_FINANCIAL_COMPARISON = MARKET_DATA_ETSERVICE_BASE_URL + "/GetRatio?companyid={companyid}&ismobile=true";
    public static final String COMPANY_FINANCIAL_PERFORMANCE_URL = "http://json.bselivefeeds.indiatimes.com/ET_Community/companykeyinformation?companyid={companyid}&exchange={exchange}";
    public static final String COMPANY_KEY_FUNDAMENTAL_URL = MARKET_DATA_ETSERVICE_BASE_URL + "/GetFinancialSnapshotInCurrencyFormat?companyid={companyid}";
    /**
     * Its path starts right after the base host with a double slash, and the only token is
     * {companyid}.
     */
    public static final String COMPANY_NEWS_RECOS_URL ="https://economictimes.indiatimes.com//stocknewsfeed.cms?feedtype=etjson&companyid={companyid}";
    public static final String COMPANY_PAGE_DETAIL_URL = MARKET_DATA_ETMOBILEAPPS_BASE_URL + "/bsensejson?companyid={companyid}&ismobile=true";
    /**
     * Needs both {exchange} and {companyid} replaced.
     */
    public static final String COMPANY_PERFORMANCE_URL = MARKET_DATA_ETMOBILEAPPS_BASE_URL + "/stockPerformance?exchangeid={exchange}&companyid={companyid}";
    /**
     * The exchange is set through {segment} rather than {exchange}. The currencypairname and
     * symbol-related fields stay fixed, so only {symbol}, {segment}, {companyid} and
     * {default_period} change.
     */
    public static final String COMPANY_PAGE_GRAPH_URL = "http://m.economictimes.com/chart.cms?chart_type=mountain&dont_save=true&no_menu=1&zoom=true&ga_hit=true&pc_switch=false&symbol={symbol}&currencypairname=&exchange={segment}&entity=company&companyid={companyid}&right_align=true&createdby=Mecklai&symbol_label=false&default_period={default_period}&second_menu=false&symbol_textbox=false";
    /**
     * Has three tokens, {companyid}, {columnName} and {resulttype}, so callers must fill each one.
     */
    public static final String COMPANY_QUARTERLY_RESULTS_TREND_CHART_URL = "http://marketgraphs1.economictimes.indiatimes.com/charting/CompanyQuaterBarchart.aspx?companyID={companyid}&noOfQuarter=12&currencyFormat=1&columnName={columnName}&Width=97&height=19&resulttype={resulttype}";
    public static final String COMPANY_QUARTERLY_RESULTS_URL = MARKET_DATA_ETSERVICE_BASE_URL + "/CompanyPageQuaterlyResult?companyid={companyid}&ismobile=true";
    public static final String COMPANY_SHARE_HOLDING_URL = MARKET_DATA_ETSERVICE_BASE_URL + "/ManageCompany/GetJSONProfile?companyid={companyid}&ismobile=true";

    //Mutualfunds Feed
    public static final String MUTUALFUNDS_PERFORMANCE_OTHERDATA_URL = "http://mcxlivefeeds.indiatimes.com/mf/returnlatestfund.htm?schemeid=<schemeid>&outputtype=json";
    /**
     * The mutual fund URLs use the angle-bracket token <schemeid>, not the curly-brace style of
     * the company feeds.
     */
    public static final String MUTUALFUNDS_PERFORMANCE_PERIOD_URL = "http://mcxlivefeeds.indiatimes.com/mf/consolidatedperformance.htm?outputtype=json&schemeid=<schemeid>";
    /**
     * Besides <schemeid>, the <period> token fills chartfilter. The compare parameters are left
     * empty in the string itself.
     */
    public static final String MUTUALFUNDS_PERFORMANCE_GRAPH_URL = "http://marketgraphs1.economictimes.indiatimes.com/mfcharting/MFCompareSchemeIndex.aspx?schemeid=<schemeid>&width=640&height=170&chartfilter=<period>&compareschemeIDs=&compareindexIDs=&compareorderby=";

    public static final String MARKET_MUTUALFUNDS_FACTSHEET_URL = "http://mcxlivefeeds.indiatimes.com/mf/dailyupdate.htm?schemeid=<schemeid>";

    public static final String MUTUALFUNDS_PORTFOLIO_ASSET_URL = "http://mcxlivefeeds.indiatimes.com/mf/assetallocation.htm?outputtype=json&schemeid=<schemeid>";
    public static final String MUTUALFUNDS_PORTFOLIO_TOPFIVESECTOR_URL = "http://mcxlivefeeds.indiatimes.com/mf/topsectorforportfolio.htm?outputtype=json&schemeid=<schemeid>&count=5";
    /**
     * The top-holdings query asks for count=10, while the top-sector query above asks for count=5.
     * Both counts are fixed in the strings.
     */
    public static final String MUTUALFUNDS_PORTFOLIO_TOPTENHOLDING_URL = "http://mcxlivefeeds.indiatimes.com/mf/topholdingforportfolio.htm?schemeid=<schemeid>&outputtype=json&count=10";

    //Mutualfund Listing
    public static final String MUTUALFUND_LISTING_URL="http://mcxlivefeeds.indiatimes.com/mf/topfund.htm?count=5&fivestarreturn=true&primaryobj={primaryobj}&secondaryobj={secondaryobj}";
    /**
     * Takes only {primaryobj}. MUTUALFUND_LISTING_URL also needs {secondaryobj}, so the secondary
     * value presumably comes from the response to this request.
     */
    public static final String MUTUALFUND_SECONDARY_OBJ_URL="http://mcxlivefeeds.indiatimes.com/mf/secondaryobj.htm?isschemeexist=true&primaryobj={primaryobj}";

    // For more list Items in comment
    public static final String MERGED_COMMENT_LIST_URL = "http://myt.indiatimes.com/mytimes/mobile/comment/feed?msid={msid}&appkey={appkey}&sortcriteria=CREATIONDATE&order=asc&size=10&pagenum={pageNum}";
    /**
     * Same query as MERGED_COMMENT_LIST_URL, except the fixed size=10 becomes a {size} token. Both
     * also need {msid}, {appkey} and {pageNum}.
     */
    public static final String MERGED_COMMENT_LIST_SIZE_URL = "http://myt.indiatimes.com/mytimes/mobile/comment/feed?msid={msid}&appkey={appkey}&sortcriteria=CREATIONDATE&order=asc&size={size}&pagenum={pageNum}";

    //Details of several companies in one request
    public static String LastVisitedUpdatedFeed = "http://mobilelivefeeds.indiatimes.com/ETMobileApps/multibsensejson?companyid=";
    /**
     * The same path as LastVisitedUpdatedFeed, but over https and final. Both end with
     * "companyid=", so the ids are added directly.
     */
    public static final String MULTIPLE_COMPANY_DETAILS_URL = "https://mobilelivefeeds.indiatimes.com/ETMobileApps/multibsensejson?companyid=";

    //NEWS SEARCH
    public static final String SEARCH_URL = "http://economictimes.indiatimes.com/feedsearch_new.cms?&feedtype=sjson&entitytype=all&tcount=10";

    //SOURCE URL
    public static final String SOURCE_URL = "http://economictimes.indiatimes.com/urlfeed_marketsnew.cms?feedtype=etjson";

    //FOREX CURRENCY CONVERTER

    public static final String FOREX_CONVERTER_URL = "http://mfapps.economictimes.indiatimes.com/etcal/jsp/currency/currency.jsp?outputtype=json&fromcur=<fromcur>&tocur=<tocur>&commision=<commission>&amount=<amount>&day=<day>&month=<month>&year=<year>";
    /**
     * Uses the angle-bracket <currencypairname>, like the forex converter above, which also needs
     * its date parts <day>, <month> and <year> filled.
     */
    public static final String CURRENCY_OVERVIEW_URL="http://mfapps.economictimes.indiatimes.com/ET_Forex/currencyspotpair?currency=<currencypairname>";
    /**
     * Needs <currencypairname> and <default_period> replaced, and leaves symbol and exchange
     * empty.
     */
    public static final String CURRENCY_GRAPH_URL="https://economictimes.indiatimes.com//chart.cms?chart_type=mountain&dont_save=true&no_menu=1&zoom=false&ga_hit=true&pc_switch=false&symbol=&currencypairname=<currencypairname>&exchange=&entity=forex&periodicity=day&right_align=true&createdby=Mecklai&symbol_label=false&default_period=<default_period>&second_menu=false&symbol_textbox=false";

    //COMMODITY DETAIL
    public static final String COMMODITY_CATEGORY_FUTURE_PRICE_URL = MARKET_DATA_ETMCX_BASE_URL+"/commodityhead?type=fando&size=20&head=<commodityHead>&ismobile=true";
    /**
     * Differs from the future-price URL only in type=spot instead of type=fando. Both ask for
     * size=20 and need <commodityHead> replaced.
     */
    public static final String COMMODITY_CATEGORY_SPOT_PRICE_URL=MARKET_DATA_ETMCX_BASE_URL+"/commodityhead?type=spot&size=20&head=<commodityHead>&ismobile=true";
    public static final String COMMODITY_DETAIL_NEWS_URL = "https://economictimes.indiatimes.com//commoditynewsfeed.cms?feedtype=etjson&keyword=<symbol>";
    /**
     * Its expiry token is <expirydate>, while COMMODITY_OVERVIEW_KEY_FUNDAMENTAL uses <expiry>, so
     * each must be replaced under its own name.
     */
    public static final String COMMODITY_DETAIL_GRAPH_URL="https://economictimes.indiatimes.com//chart.cms?chart_type=mountain&dont_save=true&no_menu=1&ga_hit=true&pc_switch=false&symbol=<symbol>&expirydate=<expirydate>&entity=commodity&right_align=true&createdby=Mecklai&symbol_label=false&default_period=<default_period>&second_menu=false&symbol_textbox=false";
    /**
     * Takes <spotSymbol> rather than <symbol>, so a shared replace of "<symbol>" skips this URL.
     */
    public static final String COMMODITY_SPOT_DETAIL_URL = MARKET_DATA_ETMCX_BASE_URL+"/mcxetmobile?symbol=<spotSymbol>&type=spot";
    public static final String COMMODITY_OVERVIEW_KEY_FUNDAMENTAL=MARKET_DATA_ETMCX_BASE_URL+"/mcxetmobile?symbol=<symbol>&expiry=<expiry>&type=fando";
    public static final String COMMODITY_VS_OTHER_PRECIOUS_METALS=MARKET_DATA_ETMCX_BASE_URL+"/OtherCommodityController?type=fando&symbol=<symbol>&ismobile=true";
    public static final String COMMODITY_PEER_RANGE=MARKET_DATA_ETMCX_BASE_URL+"/peerrange?symbol=<symbol>";
    public static final String COMMODITY_EXPIRY_VS_OTHER_CONTRACT=MARKET_DATA_ETMCX_BASE_URL+"/othercontract?symbol=<symbol>&ismobile=true";

    //Portfolio Feed
    public static final String PORTFOLIO_DASHBOARD_URL = "https://m.economictimes.com/pf_dashboard.cms";
    /**
     * Both <companyId> and <companyName> fall in the query string, so the name goes in as a query
     * value.
     */
    public static final String PORTFOLIO_DASHBOARD_ADD_STOCK_URL = "https://m.economictimes.com/pf_add_asset.cms?cId=<companyId>&type=STOCK&cName=<companyName>";

    // Adds the page number as "curpg", using '&' if the url already has a query
    public static String appendPaginationUrl(String url, int pageNo) {
        return url.contains("?") ? url + "&curpg=" + String.valueOf(pageNo) : url + "?curpg=" + String.valueOf(pageNo);
    }

    // Adds the page number as "pageno", using '&' if the url already has a query
    public static String appendPaginationUrlForHub(String url, int pageNo) {
        return url.contains("?") ? url + "&pageno=" + String.valueOf(pageNo) : url + "?pageno=" + String.valueOf(pageNo);
    }
}
