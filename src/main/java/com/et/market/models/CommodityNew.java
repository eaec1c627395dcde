/*
 * Gson-mapped row for one commodity quote, used as the element type by the commodity list models
 * in this package. Most values stay as the strings sent in the response. Fields bind either
 * through @SerializedName or by their own names, and plain getters read them. A few setters let
 * callers overwrite price, change, symbol, expiry and name values after parsing.
 * getShowCommodityName, which toString also uses, picks the label to display.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityNew extends BusinessObjectNew {
    @SerializedName("commodityHead")
    private String commodityHead;

    /**
     * Prices and changes are kept as strings, so callers do any numeric parsing and formatting,
     * and a missing key simply leaves the field null.
     */
    @SerializedName("closePrice")
    private String closePrice;

    @SerializedName("lastTradedPrice")
    private String lastTradedPrice;

    @SerializedName("netChange")
    private String netChange;

    @SerializedName("percentChange")
    private String percentChange;

    @SerializedName("commodityName")
    private String commodityName;

    @SerializedName("commodityName2")
    private String commodityName2;

    @SerializedName("displayDateTime")
    private String displayDateTime;

    @SerializedName("averageTradedPrice")
    private String averageTradedPrice;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("entitytype")
    private String entitytype;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("expiryDate2")
    private String expiryDate2;

    /**
     * expiryDates holds the raw string from the key expiryDates. expiryDatesNew below is a
     * separate structured list with no annotation, bound only by its own field name.
     */
    @SerializedName("expiryDates")
    private String expiryDates;

    public Expirydates getExpiryDatesNew() {
        return expiryDatesNew;
    }

    /**
     * Typed as the inner Expirydates class and stays null when its key is absent, so callers of
     * getExpiryDatesNew must check for null.
     */
    private Expirydates expiryDatesNew;

    private String fandoExpiryDate;
    @SerializedName("highPrice")
    private String highPrice;
    @SerializedName("lowPrice")
    private String lowPrice;
    @SerializedName("priceQuotationUnit")
    private String priceQuotationUnit;

    @SerializedName("spotSymbol")
    private String spotSymbol;

    @SerializedName("spread")
    private String spread;
    @SerializedName("symbol")
    private String symbol;
    private String tickSize;
    private String unit;
    @SerializedName("volume")
    private String volume;
    private String yearLowPrice;
    private String yearHighPrice;

    @SerializedName("openPrice")
    private String openPrice;

    private String bestBuyPrice;
    private String bestBuyQty;
    private String bestSellPrice;
    private String bestSellQty;

    private String monthLowPrice;
    private String monthHighPrice;
    private String discountPremium;

    private String fandOSymbol;
    private String location;
    private String lotSize;

    /**
     * Only the contract low and high prices are annotated; contractPercentChange and the
     * open-interest and week fields below bind by field name.
     */
    @SerializedName("contractLowPrice")
    private String contractLowPrice;
    @SerializedName("contractHighPrice")
    private String contractHighPrice;
    private String contractPercentChange;
    private String openIntNetChange;
    private String premiumDiscount;
    private String openIntPercChange;
    private String weekPercentChange;

    @SerializedName("spotPrice")
    private String spotPrice;

    /**
     * Public int with no annotation; it starts at 0 unless a JSON key named viewType or a caller
     * sets it.
     */
    public int viewType;

    private String openInterest;

    /**
     * Bound from the key value and returned as sent by getValue.
     */
    @SerializedName("value")
    private String value;

    public String getMonthHighPrice() {
        return monthHighPrice;
    }

    public String getCommodityName2() {
        return commodityName2;
    }

    public String getMonthLowPrice() {
        return monthLowPrice;
    }

    /**
     * Public flag that starts false; callers read and write it directly, with no accessor.
     */
    public boolean isEdit;

    public String getPriceQuotationUnit() {
        return priceQuotationUnit;
    }

    public String getTickSize() {
        return tickSize;
    }

    public String getUnit() {
        return unit;
    }

    public String getLotSize() {
        return lotSize;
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

    public String getOpenInterest() {
        return openInterest;
    }


    public String getCommodityName() {
        return commodityName;
    }

    public String getFandoExpiryDate() {
        return fandoExpiryDate;
    }

    public String getDisplayDateTime() {
        return displayDateTime;
    }


    public String getVolume() {
        return volume;
    }

    public String getDateTime() {
        return dateTime;
    }


    public String getHighPrice() {
        return highPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }


    public String getSpread() {
        return spread;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getValue() {
        return value;
    }

    public String getSpotSymbol() {
        return spotSymbol;
    }

    public void setSpotSymbol(String spotSymbol) {
        this.spotSymbol = spotSymbol;
    }

    public String getCommodityHead() {
        return commodityHead;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getLastTradedPrice() {
        return lastTradedPrice;
    }

    public String getNetChange() {
        return netChange;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public String getAverageTradedPrice() {
        return averageTradedPrice;
    }

    public String getEntitytype() {
        return entitytype;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExpiryDate2() {
        return expiryDate2;
    }

    public String getExpiryDates() {
        return expiryDates;
    }

    public String getYearLowPrice() {
        return yearLowPrice;
    }

    public String getYearHighPrice() {
        return yearHighPrice;
    }

    public String getSpotPrice() {
        return spotPrice;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getFandOSymbol() {
        return fandOSymbol;
    }

    public String getDiscountPremium() {
        return discountPremium;
    }

    public String getLocation() {
        return location;
    }

    public String getContractLowPrice() {
        return contractLowPrice;
    }

    public String getContractHighPrice() {
        return contractHighPrice;
    }

    public String getContractPercentChange() {
        return contractPercentChange;
    }

    public String getOpenIntNetChange() {
        return openIntNetChange;
    }

    public String getPremiumDiscount() {
        return premiumDiscount;
    }

    public String getOpenIntPercChange() {
        return openIntPercChange;
    }

    public String getWeekPercentChange() {
        return weekPercentChange;
    }

    /**
     * Prefers commodityName2, falls back to commodityName, and returns an empty string when both
     * are null or empty, so the result is never null. For example, commodityName2 "" with
     * commodityName "Gold" gives "Gold", while a non-empty commodityName2 always wins.
     */
    public String getShowCommodityName() {
        if (!TextUtils.isEmpty(commodityName2)) {
            return commodityName2;
        } else if (!TextUtils.isEmpty(commodityName)) {
            return commodityName;
        }
        return "";
    }

    /**
     * Non-static inner class implementing Serializable. Its list starts empty, so getExpirydate
     * returns an empty list unless the JSON supplies an explicit null.
     */
    public class Expirydates implements Serializable{
        @SerializedName("expirydate")
        private ArrayList<String> expirydate = new ArrayList<String>();

        public ArrayList<String> getExpirydate() {
            return expirydate;
        }
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Any code that renders this object through toString shows the same non-null label as
     * getShowCommodityName.
     */
    @Override
    public String toString() {
        return getShowCommodityName();
    }

    /**
     * These setters overwrite parsed values in place with no validation or formatting, so later
     * getter calls return exactly what was set.
     */
    public void setLastTradedPrice(String lastTradedPrice) {
        this.lastTradedPrice = lastTradedPrice;
    }

    public void setNetChange(String netChange) {
        this.netChange = netChange;
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Changing commodityName2 changes what getShowCommodityName and toString return, because a
     * non-empty commodityName2 takes priority over commodityName.
     */
    public void setCommodityName2(final String commodityName2) {
        this.commodityName2 = commodityName2;
    }
}
