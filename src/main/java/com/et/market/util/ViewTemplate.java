/*
 * Maps each constant to a display or feed template string, which toString returns and fromValue
 * matches against. fromValue scans the constants in declaration order and takes the first exact,
 * case-sensitive match. When nothing matches it returns NEWS, so unknown or null names never
 * produce null. Several constants share a string, so fromValue can only ever return the one
 * declared first.
 */
package com.et.market.util;

public enum ViewTemplate {
    PRIME_PLUS_HERO_TOP_NEWS("primePlusHeroTopNews"),
    PRIME_PLUS_SMALL_TOP_NEWS("primePlusSmallTopNews"),
    PRIME_PLUS_NORMAL_TOP_NEWS("primePlusNormalTopNews"),
    PRIME_LISTING_SECTION_NEWS_LEFT_ALIGNED_HEADING("primeListingSectionNewsLeftAlignedHeading"),
    PRIME_LISTING_SECTION_NEWS_HEADING("primeListingSectionNewsHeading"),
    PRIME_PLUS_NORMAL_TOP_NEWS_WITH_THEME("primePlusNormalTopNewsWithTheme"),
    PRIME_LISTING_ESTEEMED_READERS("primeListingEsteemedReaders"),
    PRIME_LISTING_TOP_CATEGORIES("primeListingTopCategories"),
    PRIME_PLUS_IMAGE_HEADER("primePlusImageHeader"),
    /**
     * Same string as PRIME_PLUS_IMAGE_HEADER, so fromValue("primePlusImageHeader") always yields
     * PRIME_PLUS_IMAGE_HEADER, never this constant.
     */
    PRIME_PLUS_BIG_IMAGE("primePlusImageHeader"),
    PRIME_PLUS_BIG_THEME_IMAGE("primePlusBigThemeImage"),
    NEWS("News"),
    LIVEBLOG("liveblog"),
    NOTTOMISSED("NotToMissed"),
    BOOKMARKS_NEWS("BookmarksNews"),
    BOOKMARKS_SLIDESHOW("BookMarksSlideShow"),

    HOME("Home"),
    BRIEF("Brief"),
    SECTIONHEADER("SectionHeader"),
    SHOWCASEHEADER("ShowcaseHeader"),
    TABBEDHEADER("TabbedHeader"),
    BIGIMAGE("BigImage"),
    /**
     * "Slide" differs from SLIDE's "slide" only in case, and equals is case-sensitive, so the two
     * stay distinct in lookups.
     */
    SHOWCASE("Slide"),
    NOTIFICATION("Notification"),
    VIDEO("video"),
    SLIDE("slide"),
    MULTIMEDIA("Multimedia"),
    MOREAPPS("MoreApps"),
    RECOMMENDED_APPS("Recommended App"),
    PANACHE("Panache"),
    PARTNER("partner"),
    SLIDESHOWGROUP("slideshowgroup"),
    ETMARKETS("ETMarkets"),
    ET_AUDIO("ETAudio"),
    COLUMBIA("col"),
    MREC("mrec"),
    TOPMUTUALFUNDS("TopMutualFunds"),
    IFRAME("iframe"),
    BENCHMARK("Benchmarks"),
    PODCAST("Podcast"),
    INDICES("Indices"),
    IPOS("IPO"),
    GAINERS("Gainers"),
    LOSERS("Losers"),
    MOVERS("Movers"),
    UPCOMING_RESULTS("Upcoming results"),
    FOREX("Forex"),
    COMMODITY("Commodities"),
    /**
     * Shares "Indices" with INDICES, which is declared earlier and therefore wins in fromValue.
     */
    INDICESTAB("Indices"),
    MUTUALFUNDS("MutualFunds"),
    FIFTY_TWO_WEEKS("52Week"),
    LIVETV("LiveTv"),
    MARKET_NEWS("MarketNews"),
    ETF("ETF"),
    STOCKS("Stocks"),
    /**
     * Shares "IPO" with IPOS, so fromValue("IPO") returns IPOS.
     */
    IPOSTAB("IPO"),
    LAST_VISITED_STOCKS("VisitedStocks"),
    OFFLINE_WATCHLIST("OfflineWatchlist"),
    DASHBOARD("Dashboard"),
    DASHBOARD_NEWS("Dashboard_news"),
    DASHBOARD_SEARCH("DashboardSearch"),
    STOCK_SCREENER("stockScreener"),
    CARD_VIEW_AD_COLOMBIA("CardViewAdColombia"),
    NEWS_LETTER("newsletter"),
    TOPNEWS("topnews"),
    TOPICAL_FEED("topicalfeed"),
    TRENDING_STOCKS("trendingStock"),
    TECHNICAL_SIGNAL("TechnicalSignal"),
    PRIME_WRITERS_ON_PANEL("primeWritersOnPanel"),
    CRYPTOCURRENCY("cryptocurrency"),
    CRYPTO_CORNER("CryptoCorner"),
    CRYPTO_QUIZ("crypto_quiz");

    private final String templateName;

    ViewTemplate(String view) {
        templateName = view;
    }

    /**
     * Return from string.
     *
     * @param name the name
     * @return the TEMPLATE
     */
    public static ViewTemplate fromValue(String name) {
        // Linear scan over values() in declaration order; the first constant whose string equals
        // name is returned.
        for (ViewTemplate _template : ViewTemplate.values()) {
            if (_template.equalsName(name)) {
                return _template;
            }
        }
        // Fallback for null, empty or unrecognised names.
        return NEWS;
    }

    public boolean equalsName(String otherName) {
        // The null check keeps equals from being asked about null and makes fromValue(null) fall
        // through to NEWS.
        return otherName != null && templateName.equals(otherName);
    }

    /**
     * Returns the template string rather than the constant name, so string concatenation yields
     * e.g. "Indices"; name() still gives "INDICESTAB".
     */
    public String toString() {
        return this.templateName;
    }
}
