/*
 * Holds the app's configuration of feed URLs and settings, which Gson fills from JSON by matching
 * each field's @SerializedName key. Each section of the response is its own model object, read
 * through a getter, and some sections also have a setter so callers can replace that part after
 * parsing. The upd string also serves as the object's epoch time through getEpochTime. Two count
 * limits arrive as strings and are parsed only when read, with -1 standing for a missing or
 * non-numeric value. PrimeDealItem and RenewPopupItem are nested models for two of the sections.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.et.market.models.prime.PrimeBanners;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlsFeed extends BusinessObjectNew {

    private static final long serialVersionUID = 1L;

    @SerializedName("search")
    @Expose
    private SearchFeeds search;
    @SerializedName("feeds")
    @Expose
    private Feeds feeds;
    @SerializedName("bonds")
    @Expose
    private Bonds bonds;

    @SerializedName("ipo")
    @Expose
    private IPOFeeds ipo;

    @SerializedName("chart")
    @Expose
    private ChartFeeds chart;

    @SerializedName("etf")
    @Expose
    private EtfUrls etf;

    @SerializedName("dashboard")
    @Expose
    private DashboardFeedUrl dashboard;

    @SerializedName("forex")

    @Expose
    private ForexDetailFeeds forex;

    @SerializedName("comments")
    @Expose
    private Comments comments;

    @SerializedName("others")
    @Expose
    private OtherFeeds others;

    @SerializedName("briefs")
    @Expose
    private Briefs briefs;

    @SerializedName("commodityDetails")
    @Expose
    private CommodityDetailFeeds commodityDetails;

    @SerializedName("mfDetails")
    @Expose
    private MutualFundDetailFeeds mfDetails;

    @SerializedName("companyDetails")
    @Expose
    private CompanyDetailsFeeds companyDetails;

    @SerializedName("lb")
    @Expose
    private lbFeeds lb;
    @SerializedName("renew_popup")
    private RenewPopupItem renewPopupItem;
    @SerializedName("primeDeal")
    private PrimeDealItem primeDeal;
    @SerializedName("adaptive")
    private Adaptive adaptive;

    @SerializedName("settings")
    @Expose
    private SettingsFeeds settings;

    @SerializedName("indexNews")
    @Expose
    private IndexNewsFeed indexNews;

    @SerializedName("personalisation")
    private Personalisation personalisation;

    @SerializedName("watchlistReco")
    private WatchListReco watchListReco;

    @SerializedName("stockReports")
    private StockReports stockReports;

    @SerializedName("newCompanyDetails")
    private NewCompanyDetailFeeds newCompanyDetails;

    @SerializedName("crypto")
    private CrptoDetails crptoDetails;

    @SerializedName("ccpaDetails")
    private CcpaDetails ccpaDetails;

    @SerializedName("portfolio")
    private PortfolioWebFeeds portfolio;

    /**
     * Returns the lb section, whose getters turn relative paths into absolute URLs when read.
     */
    public lbFeeds getLb() {
        return lb;
    }

    public Feeds getFeeds() {
        return feeds;
    }

    public IndexNewsFeed getIndexNews() {
        return indexNews;
    }

    public CompanyDetailsFeeds getCompanyDetails() {
        return companyDetails;
    }

    public Comments getComments() {
        return comments;
    }

    public Briefs getBriefs() {
        return briefs;
    }

    public CommodityDetailFeeds getCommodityDetails() {
        return commodityDetails;
    }

    public MutualFundDetailFeeds getMfDetails() {
        return mfDetails;
    }

    public OtherFeeds getOthers() {
        return others;
    }

    public SettingsFeeds getSettings() {
        return settings;
    }

    public ChartFeeds getChart() {
        return chart;
    }

    public EtfUrls getEtf() {
        return etf;
    }

    public ForexDetailFeeds getForex() {
        return forex;
    }

    public Bonds getBonds() {
        return bonds;
    }

    public IPOFeeds getIpo() {
        return ipo;
    }

    public DashboardFeedUrl getDashboard() {
        return dashboard;
    }

    /**
     * Reports upd as the epoch time, so this returns the same string as getUpd, or null when the
     * JSON had no upd key.
     */
    @Override
    public String getEpochTime() {
        return upd;
    }

    /**
     * Gson matches fields by the upd key and not by where they sit in the class, so declaring this
     * after its getters changes nothing.
     */
    @SerializedName("upd")
    @Expose
    private String upd;

    public SearchFeeds getSearch() {
        return search;
    }

    public String getUpd() {
        return upd;
    }

    /**
     * Only some sections have setters; sections without one can only be set by deserialization.
     */
    public void setFeeds(Feeds feeds) {
        this.feeds = feeds;
    }

    public void setOthers(OtherFeeds others) {
        this.others = others;
    }

    public void setSearch(SearchFeeds search) {
        this.search = search;
    }

    public void setBonds(Bonds bonds) {
        this.bonds = bonds;
    }

    public void setUpd(String upd) {
        this.upd = upd;
    }

    public void setBriefs(Briefs briefs) {
        this.briefs = briefs;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public void setDashboard(DashboardFeedUrl dashboard) {
        this.dashboard = dashboard;
    }

    public void setSettings(SettingsFeeds settings) {
        this.settings = settings;
    }

    /**
     * The getter name differs from the field: this returns the section parsed from the
     * newCompanyDetails key.
     */
    public NewCompanyDetailFeeds getNewCompanyDetailFeeds() {
        return newCompanyDetails;
    }

    /**
     * Returns the section parsed from the crypto key.
     */
    public CrptoDetails getCrptoDetails() {
        return crptoDetails;
    }

    /**
     * Returns the section parsed from the portfolio key.
     */
    public PortfolioWebFeeds getPortfolioWebFeeds() {
        return portfolio;
    }

    public void setEtf(EtfUrls etf) {
        this.etf = etf;
    }


    public void setIndexNews(IndexNewsFeed indexNews) {
        this.indexNews = indexNews;
    }

    public void setIpo(IPOFeeds ipo) {
        this.ipo = ipo;
    }

    @SerializedName("objPlanPage")
    private ObjPlanPage objPlanPage;

    @SerializedName("newsLetterWidget")
    private NewsLetterWidget newsLetterWidget;

    public Personalisation getPersonalisation() {
        return personalisation;
    }

    public NewsLetterWidget getNewsLetterWidget() {
        return newsLetterWidget;
    }

    public ObjPlanPage getObjPlanPage() {
        return objPlanPage;
    }

    public WatchListReco getWatchListReco() {
        return watchListReco;
    }

    /**
     * Model for the primeDeal key: a status string plus a list of banners, with no setters, so its
     * values come only from parsing.
     */
    public class PrimeDealItem extends BusinessObjectNew {

        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }

        /**
         * Null when the banners key is missing, and an empty list when the array is empty.
         */
        @SerializedName("banners")
        private List<PrimeBanners> banners;

        public List<PrimeBanners> getBanners() {
            return banners;
        }
    }


    /**
     * Model for the renew_popup key; every value, including the session count and timer, stays a
     * string and is not parsed here.
     */
    public class RenewPopupItem extends BusinessObjectNew {

        @SerializedName("heading")
        private String heading;
        /**
         * The JSON key ses_cnt is exposed as sessionCount.
         */
        @SerializedName("ses_cnt")
        private String sessionCount;
        @SerializedName("cta_text")
        private String ctaText;
        @SerializedName("timer")
        private String timer;

        public String getCtaText() {
            return ctaText;
        }

        public String getHeading() {
            return heading;
        }

        public String getSessionCount() {
            return sessionCount;
        }

        public String getTimer() {
            return timer;
        }

        public void setCtaText(String ctaText) {
            this.ctaText = ctaText;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setSessionCount(String sessionCount) {
            this.sessionCount = sessionCount;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }
    }

    public StockReports getStockReports() {
        return stockReports;
    }

    @SerializedName("sparkLineGraphUrls")
    private SparkLineGraphUrls sparkLineGraphUrls;

    /**
     * Kept as the raw show_ga_impression string; nothing here turns it into a flag.
     */
    @SerializedName("show_ga_impression")
    private String gaImpression;

    /**
     * Both limits are stored as strings and only become numbers inside their getters.
     */
    @SerializedName("scripsLimit")
    private String scripsLimit;

    @SerializedName("scripsLimitLogin")
    private String scripsLimitLogin;

    /**
     * Parses scripsLimit only when it is non-empty and made only of digits, otherwise returns -1:
     * "25" gives 25, while null, "" , "-5" and "10a" all give -1. A digit string past the int
     * range, such as "99999999999", passes the checks and makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getScripsLimit() {
        if (!TextUtils.isEmpty(scripsLimit) && TextUtils.isDigitsOnly(scripsLimit)) {
            return Integer.parseInt(scripsLimit);
        } else {
            return -1;
        }
    }

    /**
     * Same rule as getScripsLimit, applied to the scripsLimitLogin value.
     */
    public int getScripsLimitLogin() {
        if (!TextUtils.isEmpty(scripsLimitLogin) && TextUtils.isDigitsOnly(scripsLimitLogin)) {
            return Integer.parseInt(scripsLimitLogin);
        } else {
            return -1;
        }
    }

    public RenewPopupItem getRenewPopupItem() {
        return renewPopupItem;
    }

    public PrimeDealItem getPrimeDeal() {
        return primeDeal;
    }

    public Adaptive getAdaptive() {
        return adaptive;
    }

    /**
     * Returns the share section, whose field is declared further down under the share key.
     */
    public ShareUrls getShareUrls() {
        return share;
    }

    public SparkLineGraphUrls getSparkLineGraphUrls() {
        return sparkLineGraphUrls;
    }

    public String getGaImpression() {
        return gaImpression;
    }

    @SerializedName("share")
    private ShareUrls share;

    public CcpaDetails getCcpaDetails() {
        return ccpaDetails;
    }

    /**
     * The field keeps the JSON spelling rating_widget, while its getter is getRatingWidget.
     */
    @SerializedName("rating_widget")
    private RatingWidget rating_widget;

    @SerializedName("article_blocker_sale")
    private ArticleBlockerSale articleBlockerSale;

    public RatingWidget getRatingWidget() {
        return rating_widget;
    }

    public ArticleBlockerSale getArticleBlockerSale() {
        return articleBlockerSale;
    }

    @SerializedName("slike")
    private Slike slike;

    public Slike getSlike() {
        return slike;
    }
}
