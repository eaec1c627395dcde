/*
 * Holds one company's market quote as Gson-parsed strings: price, change, percent change, volume
 * and company details, each under the JSON key of the same name. Most fields also have setters, so
 * code can build or patch a quote by hand. id, companyTypeLang and volumeInK are written nowhere
 * in this class, so within it they are set only by parsing. isEdit and viewType are public fields
 * outside the annotated set.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class NSE extends BusinessObjectNew {
    @SerializedName("change")
    private String change;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("companyShortName")
    private String companyShortName;
    @SerializedName("companyType")
    private String companyType;
    @SerializedName("companyTypeLang")
    private String companyTypeLang;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("entityType")
    private String entityType;
    @SerializedName("exchange")
    private String exchange;
    @SerializedName("id")
    private String id;
    /**
     * Public and unannotated, default false; nothing in this class reads it.
     */
    public boolean isEdit;
    /**
     * Kept as a string, not a boolean, so whatever flag text the response sends is returned
     * unchanged.
     */
    @SerializedName("isBank")
    private String isBank;
    @SerializedName("lastTradedPrice")
    private String lastTradedPrice;
    @SerializedName("percentChange")
    private String percentChange;
    @SerializedName("scripCode")
    private String scripCode;
    @SerializedName("stockRating")
    private String stockRating;
    @SerializedName("volume")
    private String volume;
    /**
     * Independent of volume. setVolume does not touch it, so the two can disagree after a manual
     * update.
     */
    @SerializedName("volumeInK")
    private String volumeInK;
    /**
     * Public int defaulting to 0, not annotated and unused in this class.
     */
    public int viewType;

    public String getChange() {
        return change;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCompanyTypeLang() {
        return companyTypeLang;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * Overrides the base getId with this quote's "id" key, which is separate from companyId and
     * scripCode.
     */
    @Override
    public String getId() {
        return id;
    }

    public String getIsBank() {
        return isBank;
    }

    public String getLastTradedPrice() {
        return lastTradedPrice;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public String getScripCode() {
        return scripCode;
    }

    public String getStockRating() {
        return stockRating;
    }

    public String getVolume() {
        return volume;
    }

    public String getVolumeInK() {
        return volumeInK;
    }

    /**
     * Setters store values as given, with no parsing. change, percentChange and lastTradedPrice
     * are not recalculated from one another, so a caller updating one must set the others itself.
     */
    public void setChange(String change) {
        this.change = change;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setIsBank(String isBank) {
        this.isBank = isBank;
    }

    public void setLastTradedPrice(String lastTradedPrice) {
        this.lastTradedPrice = lastTradedPrice;
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }

    public void setScripCode(String scripCode) {
        this.scripCode = scripCode;
    }

    public void setStockRating(String stockRating) {
        this.stockRating = stockRating;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
