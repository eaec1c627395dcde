/*
 * Maps a spot-detail response whose commodities key holds a single object, not a list, into one
 * CommoditySpotItem. The inner class exposes its values both as public fields and through matching
 * getters, all as unconverted strings.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class CommoditySpotDetailModel extends BusinessObjectNew {


    /**
     * Non-static inner class whose fields carry no annotations, so each binds to the JSON key of
     * the same name under Gson's default naming. Because the fields are public, callers can also
     * write them directly without going through the getters.
     */
    public class CommoditySpotItem extends BusinessObjectNew {

        /**
         * Unlike CommodityNew, this item has no display-name fallback or toString override, so
         * callers must build labels from commodityName themselves.
         */
        public String commodityHead;

        public String closePrice;

        public String lastTradedPrice;

        public String netChange;

        public String percentChange;

        public String commodityName;
        public String symbol;

        public String dateTime;

        /**
         * Price, quantity and range values are strings taken as sent. A missing key leaves the
         * field null, and the matching getter returns that null.
         */
        public String fandoExpiryDate;
        public String highPrice;
        public String lowPrice;
        public String priceQuotationUnit;
        public String volume;
        public String openPrice;
        public String bestBuyPrice;
        public String bestBuyQty;
        public String bestSellPrice;
        public String bestSellQty;
        public String monthLowPrice;
        public String monthHighPrice;
        public String discountPremium;

        public String fandOSymbol;
        public String location;
        public String lotSize;
        public String unit;
        public String tickSize;
        /**
         * fandoPrice, segment, instrument, instrumentIdentifier and tPILCode have no counterpart
         * fields in CommodityNew, so values parsed here cannot be moved into a CommodityNew
         * without losing them.
         */
        public String fandoPrice;
        public String segment;
        public String instrument;
        public String yearLowPrice;
        public String yearHighPrice;
        public String instrumentIdentifier;
        /**
         * The lowercase t means the JSON key must be spelled exactly tPILCode to bind, and the
         * getter for it is gettPILCode.
         */
        public String tPILCode;

        /**
         * Getters just return the public fields, so a value written straight into a field is what
         * the matching getter returns next.
         */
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

        public String getCommodityName() {
            return commodityName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getFandoExpiryDate() {
            return fandoExpiryDate;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getPriceQuotationUnit() {
            return priceQuotationUnit;
        }

        public String getVolume() {
            return volume;
        }

        public String getOpenPrice() {
            return openPrice;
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

        public String getMonthLowPrice() {
            return monthLowPrice;
        }

        public String getMonthHighPrice() {
            return monthHighPrice;
        }

        public String getDiscountPremium() {
            return discountPremium;
        }

        public String getFandOSymbol() {
            return fandOSymbol;
        }

        public String getLocation() {
            return location;
        }

        public String getLotSize() {
            return lotSize;
        }

        public String getUnit() {
            return unit;
        }

        public String getTickSize() {
            return tickSize;
        }

        public String getFandoPrice() {
            return fandoPrice;
        }

        public String getSegment() {
            return segment;
        }

        public String getInstrument() {
            return instrument;
        }

        public String getYearLowPrice() {
            return yearLowPrice;
        }

        public String getYearHighPrice() {
            return yearHighPrice;
        }

        public String getInstrumentIdentifier() {
            return instrumentIdentifier;
        }

        public String gettPILCode() {
            return tPILCode;
        }
    }

    /**
     * Although the key name is plural, it maps to a single object, so a response that sends an
     * array here makes Gson parsing fail.
     */
    @SerializedName("commodities")
    private CommoditySpotItem commoditySpotItem;

    /**
     * Returns null when the commodities key was absent, so callers must check it before reading
     * any item field.
     */
    public CommoditySpotItem getCommoditySpotItem() {
        return commoditySpotItem;
    }
}
