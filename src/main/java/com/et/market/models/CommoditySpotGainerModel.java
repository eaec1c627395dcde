/*
 * Holds one page of commodity spot quotes: a page summary plus a list of SearchResultCommodity
 * rows, each a flat record of market fields. Every value goes in and out as a string through plain
 * getters and setters. Nothing here parses, checks or computes anything, so prices, quantities and
 * dates stay text until a caller converts them. The outer toString hands off to the list and to
 * each row's toString to print the whole page. Both outer fields are null until set, so readers
 * must expect a missing summary or a missing result list.
 */
package com.et.market.models;

import java.util.ArrayList;

/**
 * Adds exactly two fields to BusinessObjectNew, the summary and the rows. Each field is reached
 * only through its own getter and setter.
 */
public class CommoditySpotGainerModel extends BusinessObjectNew {

    /**
     * Stays null until setPagesummary stores a value or something fills it by reflection.
     */
    private PageSummary pagesummary;

    /**
     * Rows are kept in the order they were supplied. The list is held by reference, so a change
     * made through the getter, or to the list passed to the setter, shows up here too.
     */
    private ArrayList<SearchResultCommodity> searchresult;

    public PageSummary getPagesummary() {
        return pagesummary;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null, so check before iterating.
     */
    public ArrayList<SearchResultCommodity> getSearchresult() {
        return searchresult;
    }

    public void setPagesummary(PageSummary pagesummary) {
        this.pagesummary = pagesummary;
    }

    /**
     * Stores the given reference as is, with no copy. Passing null clears the rows.
     */
    public void setSearchresult(ArrayList<SearchResultCommodity> searchresult) {
        this.searchresult = searchresult;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as the word null. The list
        // prints through ArrayList.toString, which calls SearchResultCommodity.toString on each
        // row. For example, an empty list shows as searchresult = [].
        return "ClassPojo [searchresult = " + searchresult + ", pagesummary = " + pagesummary + "]";
    }


    /**
     * An inner, non-static class, so every row is tied to an enclosing CommoditySpotGainerModel.
     * Plain Java code can only create a row through an outer instance, as outer.new
     * SearchResultCommodity().
     */
    public class SearchResultCommodity {
        /**
         * These four order-book fields, like every field in this class, are stored exactly as
         * received. Nothing checks that they are numeric or non-negative, so parse them
         * defensively.
         */
        private String bestBuyPrice;
        private String bestBuyQty;
        private String bestSellPrice;
        private String bestSellQty;
        /**
         * The session prices (close, high, low and open) and the month and year ranges below are
         * independent strings. Nothing here keeps them consistent, for example that a low is not
         * above its high.
         */
        private String closePrice;
        private String commodityHead;
        private String commodityName;
        /**
         * dateTime and displayDateTime are separate fields. Neither is parsed or derived from the
         * other here, so the two can disagree.
         */
        private String dateTime;
        private String discountPremium;
        private String displayDateTime;
        private String entityType;
        /**
         * expiryDate and fandoExpiryDate are likewise independent, and no link between them is
         * enforced.
         */
        private String expiryDate;
        private String fandOSymbol;
        private String fandoExpiryDate;
        private String fandoPrice;
        private String highPrice;
        private String instrument;
        private String instrumentIdentifier;
        private String lastTradedPrice;
        private String location;
        private String lotSize;
        private String lowPrice;
        private String monthHighPrice;
        private String monthLowPrice;
        /**
         * netChange and percentChange are not computed from each other or from the prices. A
         * caller that needs the sign or size of a move must parse the text itself, such as a value
         * of -1.25.
         */
        private String netChange;
        private String openPrice;
        private String percentChange;
        private String priceQuotationUnit;
        private String segment;
        private String symbol;
        /**
         * The only field whose name starts with capitals. Its accessors keep that spelling as
         * getTPILCode and setTPILCode.
         */
        private String TPILCode;
        private String tickSize;
        private String unit;
        private String volume;
        private String yearHighPrice;
        private String yearLowPrice;

        /**
         * Each getter in this class returns its field unchanged. It yields null when the value was
         * never set.
         */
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

        public String getClosePrice() {
            return closePrice;
        }

        public String getCommodityHead() {
            return commodityHead;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDiscountPremium() {
            return discountPremium;
        }

        public String getDisplayDateTime() {
            return displayDateTime;
        }

        public String getEntityType() {
            return entityType;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getFandOSymbol() {
            return fandOSymbol;
        }

        public String getFandoExpiryDate() {
            return fandoExpiryDate;
        }

        public String getFandoPrice() {
            return fandoPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getInstrument() {
            return instrument;
        }

        public String getInstrumentIdentifier() {
            return instrumentIdentifier;
        }

        public String getLastTradedPrice() {
            return lastTradedPrice;
        }

        public String getLocation() {
            return location;
        }

        public String getLotSize() {
            return lotSize;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getMonthHighPrice() {
            return monthHighPrice;
        }

        public String getMonthLowPrice() {
            return monthLowPrice;
        }

        public String getNetChange() {
            return netChange;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public String getPriceQuotationUnit() {
            return priceQuotationUnit;
        }

        public String getSegment() {
            return segment;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTPILCode() {
            return TPILCode;
        }

        public String getTickSize() {
            return tickSize;
        }

        public String getUnit() {
            return unit;
        }

        public String getVolume() {
            return volume;
        }

        public String getYearHighPrice() {
            return yearHighPrice;
        }

        public String getYearLowPrice() {
            return yearLowPrice;
        }

        /**
         * Each setter stores the given string as is, including null or empty, and overwrites any
         * earlier value.
         */
        public void setBestBuyPrice(String bestBuyPrice) {
            this.bestBuyPrice = bestBuyPrice;
        }

        public void setBestBuyQty(String bestBuyQty) {
            this.bestBuyQty = bestBuyQty;
        }

        public void setBestSellPrice(String bestSellPrice) {
            this.bestSellPrice = bestSellPrice;
        }

        public void setBestSellQty(String bestSellQty) {
            this.bestSellQty = bestSellQty;
        }

        public void setClosePrice(String closePrice) {
            this.closePrice = closePrice;
        }

        public void setCommodityHead(String commodityHead) {
            this.commodityHead = commodityHead;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDiscountPremium(String discountPremium) {
            this.discountPremium = discountPremium;
        }

        public void setDisplayDateTime(String displayDateTime) {
            this.displayDateTime = displayDateTime;
        }

        public void setEntityType(String entityType) {
            this.entityType = entityType;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setFandOSymbol(String fandOSymbol) {
            this.fandOSymbol = fandOSymbol;
        }

        public void setFandoExpiryDate(String fandoExpiryDate) {
            this.fandoExpiryDate = fandoExpiryDate;
        }

        public void setFandoPrice(String fandoPrice) {
            this.fandoPrice = fandoPrice;
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public void setInstrument(String instrument) {
            this.instrument = instrument;
        }

        public void setInstrumentIdentifier(String instrumentIdentifier) {
            this.instrumentIdentifier = instrumentIdentifier;
        }

        public void setLastTradedPrice(String lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLotSize(String lotSize) {
            this.lotSize = lotSize;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public void setMonthHighPrice(String monthHighPrice) {
            this.monthHighPrice = monthHighPrice;
        }

        public void setMonthLowPrice(String monthLowPrice) {
            this.monthLowPrice = monthLowPrice;
        }

        public void setNetChange(String netChange) {
            this.netChange = netChange;
        }

        public void setOpenPrice(String openPrice) {
            this.openPrice = openPrice;
        }

        public void setPercentChange(String percentChange) {
            this.percentChange = percentChange;
        }

        public void setPriceQuotationUnit(String priceQuotationUnit) {
            this.priceQuotationUnit = priceQuotationUnit;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTPILCode(String TPILCode) {
            this.TPILCode = TPILCode;
        }

        public void setTickSize(String tickSize) {
            this.tickSize = tickSize;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setYearHighPrice(String yearHighPrice) {
            this.yearHighPrice = yearHighPrice;
        }

        public void setYearLowPrice(String yearLowPrice) {
            this.yearLowPrice = yearLowPrice;
        }

        @Override
        public String toString() {
            // Prints all 36 fields, in an order different from their declaration. An unset field
            // shows as null, so a row with only symbol set still lists every key, with null beside
            // the other 35.
            return "ClassPojo [dateTime = " + dateTime + ", location = " + location + ", segment = " + segment + ", fandoExpiryDate = " + fandoExpiryDate + ", monthHighPrice = " + monthHighPrice + ", bestBuyQty = " + bestBuyQty + ", openPrice = " + openPrice + ", discountPremium = " + discountPremium + ", monthLowPrice = " + monthLowPrice + ", commodityHead = " + commodityHead + ", entityType = " + entityType + ", closePrice = " + closePrice + ", displayDateTime = " + displayDateTime + ", TPILCode = " + TPILCode + ", instrumentIdentifier = " + instrumentIdentifier + ", yearHighPrice = " + yearHighPrice + ", tickSize = " + tickSize + ", symbol = " + symbol + ", lastTradedPrice = " + lastTradedPrice + ", priceQuotationUnit = " + priceQuotationUnit + ", expiryDate = " + expiryDate + ", bestBuyPrice = " + bestBuyPrice + ", fandoPrice = " + fandoPrice + ", bestSellQty = " + bestSellQty + ", instrument = " + instrument + ", commodityName = " + commodityName + ", lowPrice = " + lowPrice + ", lotSize = " + lotSize + ", unit = " + unit + ", netChange = " + netChange + ", percentChange = " + percentChange + ", volume = " + volume + ", fandOSymbol = " + fandOSymbol + ", highPrice = " + highPrice + ", bestSellPrice = " + bestSellPrice + ", yearLowPrice = " + yearLowPrice + "]";
        }
    }
}
