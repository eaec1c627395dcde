/*
 * Holds request URL templates for the portfolio, mutual fund, ETF, transaction and watchlist
 * endpoints. Most are built by concatenating PORTFOLIO_BASE_URL with a path and a query containing
 * angle-bracket tokens such as <TicketId> or <Pid>, which callers replace before sending the
 * request. The add and edit transaction templates also fix values such as tradeType=DELIVERY and
 * zero charges. Several templates end with an empty parameter, such as watchListId= or notes=,
 * where a value can be appended.
 */
package com.et.market.constants;

/**
 * Every member is static and is read through the class name. Every field except SEARCH_URL is
 * non-final, so any code can reassign a template at runtime and later readers see the new value.
 */
public class PortfolioUrlConstants {
    /**
     * Each dependent field reads this value once, in textual order, while the class initializes.
     * Assigning a new base URL afterwards leaves those templates on the old host, and the field
     * must stay declared above every field that uses it.
     */
    public static String PORTFOLIO_BASE_URL = "https://pffeeds.newsfeeds.example";
    /**
     * This final URL is built on its own host rather than PORTFOLIO_BASE_URL. Its query already
     * fixes feedtype, entitytype and tcount=10, so further parameters are appended starting with
     * "&".
     */
    public static final String SEARCH_URL = "http://site.newsfeeds.example/feedsearch_new.cms?&feedtype=sjson&entitytype=all&tcount=10";
    /**
     * The literal token <TicketId> is replaced by the caller; for example, a ticket "abc" yields
     * ...getAllWatchListForUser.json?ticketId=abc&source=mobile.
     */
    public static String WATCHLIST_URL = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/getAllWatchListForUser.json?ticketId=<TicketId>&source=mobile";
    /**
     * The empty watchListId= at the end takes the list id after the ticket is substituted; for
     * example, appending 42 gives ...&watchListId=42.
     */
    public static String WATCHLIST_ITEMS_URL = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/getWatchAssetDetails.json?ticketId=<TicketId>&source=mobile&watchListId=";
    /**
     * The parameter name here is lowercase ticketid, but the token to replace is still <TicketId>.
     * The template also fixes platform=android and appType=ET_App.
     */
    public static String PORTFOLIO_UPDATE_USER_ACTION_HISTORY = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/UpdateUserActionHistory.json?ticketid=<TicketId>&source=mobile&platform=android&appType=ET_App";

    //mutual funds basic Info screens
    public static String MF_HOUSE = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AllMFAMCNames.json?ticketId=<TicketId>&source=mobile";
    public static String MF_CATEGORY = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"//mobileservices/AllMFCategories.json?ticketId=<TicketId>&source=mobile";
    /**
     * This template needs three substitutions: <amcId>, <CategoryId> and <TicketId>. Token casing
     * varies between templates, so each replacement must match the exact token.
     */
    public static String MF_SCHEME = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/SearchMFSchemes.json?amcId=<amcId>&categoryId=<CategoryId>&ticketId=<TicketId>&source=mobile";
    public static String MF_DASHBOARD = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/MobileDashBoard.json?ticketId=<TicketId>&source=mobile";

    //mutual fund Data URL
    public static String MF_DASHBOARD_DATA = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/UserDashboardData.json?ticketId=<TicketId>&source=mobile&pageId=viewportfolio&pid=<Pid>&aid=&cid=&schemeid";
    /**
     * The three asset-class templates share the path and pageId=viewassetdetails and differ only
     * in the fixed aid value: 2 here, then 15 and 18 below. Each still needs <TicketId> and <Pid>.
     */
    public static String MF_STOCK_PORTFOLIO_LEVEL = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/UserAssetClassDetails.json?ticketId=<TicketId>&source=mobile&pageId=viewassetdetails&pid=<Pid>&aid=2&cid=&schemeid";
    public static String MF_MUTUALFUND_PORTFOLIO_LEVEL = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/UserAssetClassDetails.json?ticketId=<TicketId>&source=mobile&pageId=viewassetdetails&pid=<Pid>&aid=15&cid=&schemeid";
    public static String MF_ETFS_PORTFOLIO_LEVEL =  PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/UserAssetClassDetails.json?ticketId=<TicketId>&source=mobile&pageId=viewassetdetails&pid=<Pid>&aid=18&cid=&schemeid";

    //mutual fund transaction Level
    public static String MF_TRANSATION_LEVEL_STOCK = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/CompanyTransactionHistory.json?pid=<Pid>&cid=<Cid>&ticketId=<TicketId>&source=mobile";
    /**
     * The scheme id goes into the <Cid> token even though the parameter is named schemeid. This
     * template also needs <DividendType> for mfDType, which the ETF variant below lacks.
     */
    public static String MF_TRANSATION_LEVEL_MFS = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/GetMFSchemeTransaction.json?ticketId=<TicketId>&source=mobile&pid=<Pid>&schemeid=<Cid>&mfDType=<DividendType>";
    public static String MF_TRANSATION_LEVEL_ETF = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/GetETFTransaction.json?ticketId=<TicketId>&source=mobile&pid=<Pid>&schemeid=<Cid>";

    /**
     * This has the same endpoint and parameters as PORTFOLIO_DELETE below, but it uses <Pid> where
     * that one uses <pid>. Replacing "<Pid>" leaves the lowercase token untouched.
     */
    public static String MF_REMOVE_PORTFOLIO = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeletePortfolio.json?portfolioId=<Pid>&ticketId=<TicketId>&source=mobile";
    /**
     * Needs <Pid>, <TicketId> and <PortfolioName>. The name sits inside the query, so a name
     * containing spaces or "&" must be URL-encoded before substitution or it splits the query.
     */
    public static String MF_EDIT_PORTFOLIO = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/EditPortfolio.json?portfolioId=<Pid>&ticketId=<TicketId>&source=mobile&portfolioName=<PortfolioName>";

    //Add transaction
    //add transaction stock
    public static String PORTFOLIO_ADD_STOCK =PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddStockTransaction.json?portfolioId=<Pid>&ticketId=<TicketId>&source=mobile&transactionDate=<Date>&companyId=<CompanyId>&transactionType=<TransactionType>&tradeType=DELIVERY&exchangeType=<ExchangeType>&quantity=<Quantity>&price=<Price>&stt=0&brokerage=0&serviceTax=0&otherCharges=0&notes=";
    //add transaction ETF Name
    public static String PORTFOLIO_ADD_ETF_NAME = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AllETFSchemes.json?ticketId=<TicketId>&source=mobile";
    //add transaction for stock price
    public static String PORTFOLIO_ADD_STOCK_PRICE = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/GetCompanyClosePrice.json?companyId=<Cid>&priceDate=<Date>&exchange=<ExchangeType>&ticketId=<TicketId>&source=mobile";
    //add transaction for mf price
    public static String PORTFOLIO_ADD_MF_PRICE = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/GetSchemeClosePrice.json?schemeId=<SchemeId>&navDate=<Date>&ticketId=<TicketId>&source=mobile";
    //add transaction for ETF price
    public static String PORTFOLIO_ADD_ETF_PRICE  = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/GetSchemeClosePrice.json?schemeId=<SchemeId>&navDate=<Date>&ticketId=<TicketId>&source=mobile";
    //SUBMIT BUTTON ETF
    public static String PORTFOLIO_SUBMIT_ETF = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddETFTransaction.json?portfolioId=<Pid>&ticketId=<TicketId>&source=mobile&transactionDate=<Date>&schemeId=<SchemeId>&transactionType=<TransationType>&tradeType=DELIVERY&exchangeType=<ExchangeType>&quantity=<Quantity>&price=<Price>&stt=0&brokerage=0&serviceTax=0&otherCharges=&notes=";
    //SUBMIT BUTTON MF_NORMAL
    public static String PORTFOLIO_SUBMIT_MF_NORMAL = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddMFTransaction.json?ticketId=<TicketId>&source=mobile&portfolioId=<Pid>&schemeId=<SchemeId>&mfType=<MfType>&dividendType=<DividendType>&stpSchemeId=&stpDType=NULL&withdrawlType=&transactionDate=<TrasationDate>&startDate=&transactionType=<TransationType>&frequency=ZERO&quantity=<Quantity>&sipAmount=0&units=0&installments=0&endDate=&price=<Price>&amount=<Amount>&folioNo=&otherCharges=&mfLoadType=PERCENT&loadValue=0&notes=";
    //SUBMIT BUTTON MF SIP
    public static String PORTFOLIO_SUBMIT_MF_SIP = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddMFTransaction.json?ticketId=<TicketId>&source=mobile&portfolioId=<Pid>&schemeId=<SchemeId>&mfType=<mfType>&dividendType=<DividendType>&stpSchemeId=&stpDType=NULL&withdrawlType=&transactionDate=&startDate=<StartDate>&transactionType=&frequency=<Friquency>&quantity=&sipAmount=<Amount>&units=0&installments=<Installments>&endDate=<EndDate>&price=<Price>&amount=&folioNo=&otherCharges=&mfLoadType=PERCENT&loadValue=0&notes=";
    //SUBMIT BUTTON MF SWP
    public static String PORTFOLIO_SUBMIT_MF_SWP = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddMFTransaction.json?ticketId=<TicketId>&source=mobile&portfolioId=<Pid>&schemeId=<SchemeId>&mfType=<mfType>&dividendType=<DividendType>&stpSchemeId=&stpDType=NULL&withdrawlType=<WithdrawalType>&transactionDate=&startDate=<StartDate>&transactionType=<TransationType>&frequency=<Friquency>&quantity=&sipAmount=<Amount>&units=&installments=<Installments>&endDate=<EndDate>&price=&amount=&folioNo=&otherCharges=&mfLoadType=PERCENT&loadValue=0&notes=";
    //SUBMIT REMOVE STOCK TRANSATION
    public static String PORTFOLIO_SUBMIT_REMOVE_STOCK =  PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeleteStockTransaction.json?pid=<Pid>&ticketId=<TicketId>&source=mobile&transactionId=<TransationId>&companyId=<CompanyId>";
    //SUBMIT REMOVE MFTransaction
    public static String PORTFOLIO_SUBMIT_REMOVE_MFS = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeleteMFTransactions.json?transactionIds=<TransationId>&schemeId=<SchemeId>&pid=<Pid>&ticketId=<TicketId>&source=mobile&dividendType=REINVEST";
    //SUBMIT REMOVE ETFTransaction
    public static String PORTFOLIO_SUBMIT_REMOVE_ETF = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeleteETFTransaction.json?transactionIds=<TransationId>&schemeId=<SchemeId>&pid=<Pid>&ticketId=<TicketId>&source=mobile";
    //SUBMIT EDIT STOCK TRANSATION
    public static String PORTFOLIO_EDIT_STOCK = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/EditStockTransaction.json?ticketId=<TicketId>&source=mobile&portfolioId=<Pid>&companyId=<Cid>&transactionId=<Tid>&transactionDate=<Date>&transactionType=<TransationType>&tradeType=DELIVERY&exchangeType=<ExchangeType>&quantity=<Quantity>&price=<Price>&stt=0&brokerage=0&serviceTax=0&otherCharges=0&notes=";
    //SUBMIT EDIT MFTransaction
    public static String PORTFOLIO_EDIT_MFS = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/EditMFTransaction.json?ticketId=<TicketId>&source=mobile&portfolioId=<Pid>&schemeId=<SchemeId>&transactionId=<Tid>&mfType=<mfType>&detailId=0&editTrans=true&dividendType=<DividendType>&transactionDate=<Date>&transactionType=<TransationType>&quantity=<Quantity>&price=<Price>&amount=<Amount>&folioNo=&otherCharges=0&mfLoadType=PERCENT&loadValue=0.0&notes=";
    //SUBMIT EDIT ETFTransaction
    public static String PORTFOLIO_EDIT_ETF = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/EditETFTransaction.json?ticketId=<TicketId>&source=mobile&portfolioId=<Pid>&schemeId=<SchemeId>&transactionId=<Tid>&transactionDate=<Date>&transactionType=<TransationType>&tradeType=DELIVERY&exchangeType=<ExchangeType>&quantity=<Quantity>&price=<Price>&stt=0&brokerage=0&serviceTax=0&otherCharges=0&notes=";

    //portfolio/watchlist screen
    public static String PORTFOLIO_CREATE =  PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/CreatePortfolio.json?portfolioName=<PortfolioName>&ticketId=<TicketId>&source=mobile";
    /**
     * The portfolio id token here is lowercase <pid>, unlike the <Pid> used by the templates
     * above.
     */
    public static String PORTFOLIO_DELETE = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeletePortfolio.json?portfolioId=<pid>&ticketId=<TicketId>&source=mobile";
    /**
     * Targets the same EditPortfolio.json as MF_EDIT_PORTFOLIO, but its tokens are <pid> and
     * <pName> rather than <Pid> and <PortfolioName>.
     */
    public static String PORTFOLIO_RENAME = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/EditPortfolio.json?portfolioId=<pid>&ticketId=<TicketId>&source=mobile&portfolioName=<pName>";


    //watch list edit screen
    public static String WATCHLIST_CHANGE_NAME = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/EditWatchList.json?ticketId=<TicketId>&source=mobile&watchListId=<WatchListId>&watchListName=<WatchListNewName>&description=test&isDefault=N";
    /**
     * Ends with an empty masterDataKey=, so keys are appended after <TicketId> and <WatchListId>
     * are replaced.
     */
    public static String WATCHLIST_REMOVE_STOCK = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeleteMultipleAssetWatchList.json?ticketId=<TicketId>&source=mobile&watchListId=<WatchListId>&masterDataKey=";
    /**
     * Has the same shape and trailing masterDataKey= as the removal template, but uses the
     * AddWatchListAssets path.
     */
    public static String WATCHLIST_ADD_STOCK = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddWatchListAssets.json?ticketId=<TicketId>&source=mobile&watchListId=<WatchListId>&masterDataKey=";
    /**
     * Fixes assetClass=STOCK and isDefault=N, so every list created with this template carries
     * those values; only <TicketId> and <WatchListNewName> vary.
     */
    public static String WATCHLIST_ADD_NEW_WATCHLIST = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/AddWatchList.json?ticketId=<TicketId>&source=mobile&watchListName=<WatchListNewName>&assetClass=STOCK&isDefault=N";
    public static String WATCHLIST_REMOVE = PortfolioUrlConstants.PORTFOLIO_BASE_URL+"/mobileservices/DeleteWatchList.json?ticketId=<TicketId>&source=mobile&watchListId=<WatchListId>";

}
