/*
 * Holds one company's market snapshot as parsed by Gson. It covers identifiers, names, prices,
 * day, week, month and year changes, best buy and sell orders, and sector and industry data.
 * Nearly every field is a String exactly as sent, so numeric use needs parsing and a null check.
 * The class has no setters. After parsing, its only change to itself is getCompanyType filling in
 * a default.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Stock extends BusinessObjectNew {

    /**
     * companyId
     */
    private String companyId;
    /**
     * companyName
     */
    private String companyName;
    /**
     * companyShortName
     */
    private String companyShortName;
    /**
     * segment
     */
    private String segment;
    /**
     * lastTradedPrice
     */
    @SerializedName(value = "lastTradedPrice", alternate = "ltp")
    private String lastTradedPrice;
    /**
     * netChange
     */
    private String netChange;
    /**
     * percentChange
     */
    @SerializedName(value = "percentChange", alternate = "percentageChange")
    private String percentChange;
    /**
     * volume
     */
    private String volume;
    /**
     * value
     */
    private String value;
    /**
     * dateTime
     */
    private String dateTime;
    /**
     * seoName
     */
    private String seoName;
    /**
     * FiftyTwoWeekHigh
     */
    private String fiftyTwoWeekHigh;
    /**
     * FiftyTwoWeekLow
     */
    private String fiftyTwoWeekLow;
    /**
     * MonthPerChange
     */
    private String monthPerChange;
    /**
     * MonthNetChange
     */
    private String monthNetChange;
    /**
     * WeekPerChange
     */
    private String weekPerChange;
    /**
     * YearPerChange
     */
    private String yearPerChange;
    /**
     * YearNetChange
     */
    private String yearNetChange;
    /**
     * todaysHigh
     */
    private String todaysHigh;
    /**
     * todaysLow
     */
    private String todaysLow;
    /**
     * todaysOpen
     */
    private String todaysOpen;
    /**
     * prevClose
     */
    private String prevClose;
    /**
     * bestBuyPrice
     */
    private String bestBuyPrice;
    /**
     * bestSellPrice
     */
    private String bestSellPrice;
    /**
     * bestBuyQty
     */
    private String bestBuyQty;
    /**
     * bestSellQty
     */
    private String bestSellQty;
    /**
     * IndustryId
     */
    private String industryId;

    /**
     * IndustryName
     */
    private String industryName;

    /**
     * bank
     */
    private Boolean bank;
    /**
     * companyTypeLang
     */
    private String companyTypeLang;
    /**
     * Volume in K
     */
    private String volumeInK;

    /**
     * isSME
     */
    private String isSME;

    /**
     * companyTradable
     */
    private String companyTradable;

    /**
     * companyName2
     */
    private String companyName2;

    /**
     * latestQDate
     */
    @SerializedName("latestQDate")
    private String latestQDate;

    /**
     * companyType
     */
    private String companyType;

    /**
     * scripCode
     */
    private String scripCode;

    /**
     * scripCode2
     */
    private String scripCode2;

    /**
     * nseScripCode
     */
    private String nseScripCode;

    /**
     * sectorName
     */
    private String sectorName;

    /**
     * symbol
     */
    private String symbol;

    /**
     * sectorId
     */
    private String sectorId;

    /**
     * performanceD1
     */
    private String performanceD1;

    /**
     * Returns a Boolean that is null when the bank key is missing, so unboxing it without a check
     * throws NullPointerException.
     */
    public Boolean getBank() {
        return bank;
    }

    public String getBestBuyPrice() {
        return bestBuyPrice;
    }

    public String getBestBuyQty() {
        return bestBuyQty;
    }

    public String getBestSellPrice() {
        return bestSellPrice;
    }

    public String getBestSellQty() {
        return bestSellQty;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Read independently of companyName; neither getter falls back to the other when empty.
     */
    public String getCompanyName2() {
        return companyName2;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCompanyTradable() {
        return companyTradable;
    }

    public String getCompanyType() {
        // A null or empty type is replaced by equity and stored. Every later call, and any later
        // serialization of this object, then sees equity too.
        if (TextUtils.isEmpty(companyType)) {
            companyType = "equity";
        }
        return companyType;
    }

    public String getCompanyTypeLang() {
        return companyTypeLang;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFiftyTwoWeekHigh() {
        return fiftyTwoWeekHigh;
    }

    public String getFiftyTwoWeekLow() {
        return fiftyTwoWeekLow;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    /**
     * Returned as the raw string, not as a Boolean.
     */
    public String getIsSME() {
        return isSME;
    }

    /**
     * Filled from either the lastTradedPrice or the ltp key; if both appear, Gson keeps the one
     * read last.
     */
    public String getLastTradedPrice() {
        return lastTradedPrice;
    }

    /**
     * The annotation names the same key the field name would, so the key stays fixed even if the
     * field is renamed.
     */
    public String getLatestQDate() {
        return latestQDate;
    }

    public String getMonthNetChange() {
        return monthNetChange;
    }

    public String getMonthPerChange() {
        return monthPerChange;
    }

    /**
     * Net and percent changes, including the week, month and year variants, come from the server
     * and are not computed from prices here.
     */
    public String getNetChange() {
        return netChange;
    }

    public String getNseScripCode() {
        return nseScripCode;
    }

    /**
     * Filled from either the percentChange or the percentageChange key; if both appear, the one
     * read last wins.
     */
    public String getPercentChange() {
        return percentChange;
    }

    public String getPerformanceD1() {
        return performanceD1;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public String getScripCode() {
        return scripCode;
    }

    /**
     * Kept separate from scripCode and nseScripCode; nothing here picks between them.
     */
    public String getScripCode2() {
        return scripCode2;
    }

    public String getSectorId() {
        return sectorId;
    }

    public String getSectorName() {
        return sectorName;
    }

    public String getSegment() {
        return segment;
    }

    public String getSeoName() {
        return seoName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTodaysHigh() {
        return todaysHigh;
    }

    public String getTodaysLow() {
        return todaysLow;
    }

    public String getTodaysOpen() {
        return todaysOpen;
    }

    public String getValue() {
        return value;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Separate field from volume; nothing in this class derives one from the other.
     */
    public String getVolumeInK() {
        return volumeInK;
    }

    public String getWeekPerChange() {
        return weekPerChange;
    }

    public String getYearNetChange() {
        return yearNetChange;
    }

    public String getYearPerChange() {
        return yearPerChange;
    }
}
