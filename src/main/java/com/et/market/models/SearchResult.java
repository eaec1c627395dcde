/*
 * Gson model of one quote-style search result with company identity, prices, day and 52-week
 * ranges, coupon, maturity and rating fields, and exchange data, nearly all kept as raw strings
 * with no parsing or checks. Most fields carry @Expose; ltp, netchange and percentChange do not,
 * so a Gson instance set to include only exposed fields skips them. getPercentageChange merges two
 * JSON keys into one value, and viewType and isEdit are public fields with no @SerializedName.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult extends BusinessObjectNew {

    /**
     * A boxed Integer, so it stays null when the JSON has no companyId, and unboxing it into an
     * int would then throw a NullPointerException.
     */
    @Expose
    @SerializedName("companyId")
    private Integer companyId;

    @Expose
    @SerializedName("companyShortName")
    private String companyShortName;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("callPutOption")
    private String callPutOption;

    /**
     * Price and change values are strings exactly as received; callers must parse them, and an
     * empty or non-numeric value is kept as it is.
     */
    @Expose
    @SerializedName("change")
    private String change;

    @Expose
    @SerializedName("coupon")
    private String coupon;

    @Expose
    @SerializedName("dateTime")
    private String dateTime;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("faceValue")
    private String faceValue;

    @Expose
    @SerializedName("fiftyTwoWeekHigh")
    private String fiftyTwoWeekHigh;

    @Expose
    @SerializedName("fiftyTwoWeekLow")
    private String fiftyTwoWeekLow;

    @Expose
    @SerializedName("highPrice")
    private String highPrice;

    @Expose
    @SerializedName("interestFrequency")
    private String interestFrequency;

    @Expose
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;

    @Expose
    @SerializedName("lowPrice")
    private String lowPrice;

    /**
     * maturityDate and maturityDateString are separate keys with separate setters; nothing keeps
     * them in step.
     */
    @Expose
    @SerializedName("maturityDate")
    private String maturityDate;

    @Expose
    @SerializedName("maturityDateString")
    private String maturityDateString;

    @Expose
    @SerializedName("openPrice")
    private String openPrice;

    @Expose
    @SerializedName("percentageChange")
    private String percentageChange;

    @Expose
    @SerializedName("previousClose")
    private String previousClose;

    @Expose
    @SerializedName("scriptName")
    private String scriptName;

    /**
     * seoName and scriptName are separate keys; neither is derived from companyName.
     */
    @Expose
    @SerializedName("seoName")
    private String seoName;

    @Expose
    @SerializedName("symbol")
    private String symbol;

    @Expose
    @SerializedName("volume")
    private String volume;

    @Expose
    @SerializedName("currentYield")
    private String currentYield;

    @Expose
    @SerializedName("creditRating")
    private String creditRating;

    @Expose
    @SerializedName("exchangeShortName")
    private String exchangeShortName;

    @SerializedName("ltp")
    private String ltp;

    @SerializedName("netchange")
    private String netchange;

    /**
     * Second source for the percentage change, used only when percentageChange is null or empty.
     */
    @SerializedName("percentChange")
    private String percentChange;

    /**
     * viewType and isEdit lie outside the JSON keys; viewType starts at 0 and isEdit at false.
     */
    public int viewType;
    public boolean isEdit;

    public String getCallPutOption() {
        return callPutOption;
    }

    /**
     * Returned as stored; unlike getPercentageChange it has no fallback to netchange.
     */
    public String getChange() {
        return change;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCreditRating() {
        return creditRating;
    }

    public String getCurrentYield() {
        return currentYield;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getFiftyTwoWeekHigh() {
        return fiftyTwoWeekHigh;
    }

    public String getFiftyTwoWeekLow() {
        return fiftyTwoWeekLow;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public String getInterestFrequency() {
        return interestFrequency;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getLtp() {
        return ltp;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getMaturityDateString() {
        return maturityDateString;
    }

    public String getNetchange() {
        return netchange;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    /**
     * Prefers percentageChange and falls back to percentChange when the former is null or empty.
     * Example: an empty percentageChange and a percentChange of 1.25 give 1.25, while a
     * percentageChange of -0.4 gives -0.4 whatever percentChange holds. When both are empty the
     * result is percentChange, which may be null.
     */
    public String getPercentageChange() {
        return !TextUtils.isEmpty(percentageChange) ? percentageChange : percentChange;
    }

    public String getPreviousClose() {
        return previousClose;
    }

    public String getScriptName() {
        return scriptName;
    }

    public String getSeoName() {
        return seoName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * The lower-case e in getexchangeShortName and setexchangeShortName is part of the names, so
     * callers must use them as spelled.
     */
    public String getexchangeShortName() {
        return exchangeShortName;
    }

    public void setCallPutOption(String callPutOption) {
        this.callPutOption = callPutOption;
    }

    public void setChange(String change) {
        this.change = change;
    }

    /**
     * Accepts null, which returns the id to the same state as a missing companyId key.
     */
    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCreditRating(String creditRating) {
        this.creditRating = creditRating;
    }

    public void setCurrentYield(String currentYield) {
        this.currentYield = currentYield;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setFiftyTwoWeekHigh(String fiftyTwoWeekHigh) {
        this.fiftyTwoWeekHigh = fiftyTwoWeekHigh;
    }

    public void setFiftyTwoWeekLow(String fiftyTwoWeekLow) {
        this.fiftyTwoWeekLow = fiftyTwoWeekLow;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public void setInterestFrequency(String interestFrequency) {
        this.interestFrequency = interestFrequency;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setMaturityDateString(String maturityDateString) {
        this.maturityDateString = maturityDateString;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    /**
     * Sets only the preferred key; passing null or empty makes the getter fall back to
     * percentChange again.
     */
    public void setPercentageChange(String percentageChange) {
        this.percentageChange = percentageChange;
    }

    public void setPreviousClose(String previousClose) {
        this.previousClose = previousClose;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Stores the value that getexchangeShortName returns, the same field the exchangeShortName
     * JSON key fills.
     */
    public void setexchangeShortName(String exchangeShortName) {
        this.exchangeShortName = exchangeShortName;
    }
}
