package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * Map to hold  urls for sparkline graph
 */
public class SparkLineGraphUrls extends BusinessObjectNew {

    /**
     * currency sparkline graph Url
     */
    @SerializedName("currencySparkLine")
    private String currencySparkLine;

    /**
     * commodity sparkline graph Url
     */
    @SerializedName("commoditySparkLine")
    private String commoditySparkLine;

    /**
     * commodity sparkline premium discount graph Url
     */
    @SerializedName("commoditySparkLinePremiumDiscount")
    private String commoditySparkLinePremiumDiscount;

    /**
     * company performance sparkline graph Url
     */
    @SerializedName("companyPerformanceSparkLine")
    private String companyPerformanceSparkLine;

    /**
     * index sparkline graph Url
     */
    @SerializedName("indexSparkLine")
    private String indexSparkLine;

    /**
     * index future and option graph Url
     */
    @SerializedName("indexFutureOption")
    private String indexFutureOption;

    /**
     * company quarterly bar graph Url
     */
    @SerializedName("companyQuarterlyBar")
    private String companyQuarterlyBar;

    /**
     * company financial bar graph Url
     */
    @SerializedName("companyFinancialBar")
    private String companyFinancialBar;


    /**
     * commodity peer comparision graph Url
     */
    @SerializedName("commodityPeerComparision")
    private String commodityPeerComparision;

    /**
     * premium discount graph Url
     */
    @SerializedName("commodityPremiumDiscount")
    private String commodityPremiumDiscount;

    /**
     * spot price graph Url
     */
    @SerializedName("commoditySpot")
    private String commoditySpot;

    /**
     * spot price premium discount
     */
    @SerializedName("commoditySpotPremiumDiscount")
    private String commoditySpotPremiumDiscount;

    /**
     * spread price Url
     */
    @SerializedName("commoditySpread")
    private String commoditySpread;

    /**
     * The getters return the raw strings, or null when a key is absent.
     */
    public String getCurrencySparkLine() {
        return currencySparkLine;
    }

    public String getCommoditySparkLine() {
        return commoditySparkLine;
    }

    public String getCommoditySparkLinePremiumDiscount() {
        return commoditySparkLinePremiumDiscount;
    }

    public String getCompanyPerformanceSparkLine() {
        return companyPerformanceSparkLine;
    }

    public String getIndexSparkLine() {
        return indexSparkLine;
    }

    public String getIndexFutureOption() {
        return indexFutureOption;
    }

    public String getCompanyQuarterlyBar() {
        return companyQuarterlyBar;
    }

    public String getCompanyFinancialBar() {
        return companyFinancialBar;
    }

    public String getCommodityPeerComparision() {
        return commodityPeerComparision;
    }

    public String getCommodityPremiumDiscount() {
        return commodityPremiumDiscount;
    }

    public String getCommoditySpot() {
        return commoditySpot;
    }

    public String getCommoditySpotPremiumDiscount() {
        return commoditySpotPremiumDiscount;
    }

    public String getCommoditySpread() {
        return commoditySpread;
    }
}
