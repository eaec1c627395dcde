/*
 * Holds a parsed list response of exchange-traded fund quotes. Gson fills the outer object from
 * the "searchresult" and "pagesummary" keys, and each list entry becomes an ETFModel whose flat
 * string fields carry one fund's quote, scheme and 52-week data. The outer class only passes the
 * list and the page summary through its getters and setters. The inner class is a plain holder
 * with one getter and one setter per field, plus a toString for logging. No value is parsed or
 * checked, so numbers and timestamps stay strings and any key missing from the JSON leaves its
 * field null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ETFsModel extends BusinessObjectNew {


    /**
     * Null when the "searchresult" key is missing from the JSON, while an empty JSON array gives
     * an empty list instead, so callers should check for both before iterating.
     */
    @SerializedName("searchresult")
    private ArrayList<ETFModel> etfModels;

    /**
     * Null when the key is absent, and independent of the list, so a summary can arrive with a
     * null list and the reverse.
     */
    @SerializedName("pagesummary")
    private PageSummary pageSummary;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this model.
     */
    public ArrayList<ETFModel> getEtfModels() {
        return etfModels;
    }

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public void setEtfModels(ArrayList<ETFModel> etfModels) {
        this.etfModels = etfModels;
    }

    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    public class ETFModel extends BusinessObjectNew{

        /**
         * Every field is a String, even prices, quantities and timestamps, so any arithmetic or
         * date handling must parse the text and cope with null or non-numeric values.
         */
        private String companyName2;
        /**
         * The capitalised names here and below are the exact JSON keys, so changing the case of
         * one of them to fit Java style would leave it null after parsing.
         */
        private String BestSellQty;
        private String entitytype;
        private String companyid;
        private String lastTradedPrice;
        private String BestBuyPrice;
        private String premarket;
        /**
         * TradedDateTime and dateTime are separate keys kept as raw text, and nothing here
         * compares or formats them.
         */
        private String TradedDateTime;
        private String dateTime;
        private String segment;
        private String TPILCode;
        private String BestBuyQty;
        private String percentChange;
        private String ClosePrice;
        private String Value;
        /**
         * The 52-week high and low each arrive as a price plus its own timestamp string. These are
         * four independent fields, with no check that the low is below the high.
         */
        private String FiftyTwoWeekHighDateTime;
        private String schemename;
        private String OpenPrice;
        private String HighPrice;
        private String volume;
        private String schemeid;
        private String LowPrice;
        private String FiftyTwoWeekHighPrice;
        /**
         * companyName and companyName2 are two distinct keys, and neither is derived from the
         * other.
         */
        private String companyName;
        private String FiftyTwoWeekLowDateTime;
        private String symbol;
        private String FiftyTwoWeekLowPrice;
        private String seoname;
        private String instrument;
        private String netChange;
        private String BestSellPrice;

        /**
         * Getters return the stored strings unchanged, so a missing key shows up as null here, not
         * as an empty string.
         */
        public String getBestBuyPrice ()
        {
            return BestBuyPrice;
        }

        public String getBestBuyQty ()
        {
            return BestBuyQty;
        }

        public String getBestSellPrice ()
        {
            return BestSellPrice;
        }

        public String getBestSellQty ()
        {
            return BestSellQty;
        }

        public String getClosePrice ()
        {
            return ClosePrice;
        }

        public String getCompanyName ()
        {
            return companyName;
        }

        public String getCompanyName2 ()
        {
            return companyName2;
        }

        public String getCompanyid ()
        {
            return companyid;
        }

        public String getDateTime ()
        {
            return dateTime;
        }

        /**
         * The accessor is spelled getEntityType while the field, and so the JSON key, is
         * entitytype, so the accessor can be renamed freely but the field cannot.
         */
        public String getEntityType ()
        {
            return entitytype;
        }

        public String getFiftyTwoWeekHighDateTime ()
        {
            return FiftyTwoWeekHighDateTime;
        }

        public String getFiftyTwoWeekHighPrice ()
        {
            return FiftyTwoWeekHighPrice;
        }

        public String getFiftyTwoWeekLowDateTime ()
        {
            return FiftyTwoWeekLowDateTime;
        }

        public String getFiftyTwoWeekLowPrice ()
        {
            return FiftyTwoWeekLowPrice;
        }

        public String getHighPrice ()
        {
            return HighPrice;
        }

        public String getInstrument ()
        {
            return instrument;
        }

        public String getLastTradedPrice ()
        {
            return lastTradedPrice;
        }

        public String getLowPrice ()
        {
            return LowPrice;
        }

        public String getNetChange ()
        {
            return netChange;
        }

        public String getOpenPrice ()
        {
            return OpenPrice;
        }

        public String getPercentChange ()
        {
            return percentChange;
        }

        public String getPremarket ()
        {
            return premarket;
        }

        public String getSchemeid ()
        {
            return schemeid;
        }

        public String getSchemename ()
        {
            return schemename;
        }

        public String getSegment ()
        {
            return segment;
        }

        public String getSeoname ()
        {
            return seoname;
        }

        public String getSymbol ()
        {
            return symbol;
        }

        public String getTPILCode ()
        {
            return TPILCode;
        }

        public String getTradedDateTime ()
        {
            return TradedDateTime;
        }

        public String getValue ()
        {
            return Value;
        }

        public String getVolume ()
        {
            return volume;
        }

        /**
         * Setters let code build or patch a quote without JSON, and they store the reference as
         * given, including null.
         */
        public void setBestBuyPrice(String bestBuyPrice) {
            BestBuyPrice = bestBuyPrice;
        }

        public void setBestBuyQty(String bestBuyQty) {
            BestBuyQty = bestBuyQty;
        }

        public void setBestSellPrice(String bestSellPrice) {
            BestSellPrice = bestSellPrice;
        }

        public void setBestSellQty(String bestSellQty) {
            BestSellQty = bestSellQty;
        }

        public void setClosePrice(String closePrice) {
            ClosePrice = closePrice;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyName2(String companyName2) {
            this.companyName2 = companyName2;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * Pairs with getEntityType and writes the lowercase entitytype field.
         */
        public void setEntityType(String entitytype) {
            this.entitytype = entitytype;
        }

        public void setFiftyTwoWeekHighDateTime(String fiftyTwoWeekHighDateTime) {
            FiftyTwoWeekHighDateTime = fiftyTwoWeekHighDateTime;
        }

        public void setFiftyTwoWeekHighPrice(String fiftyTwoWeekHighPrice) {
            FiftyTwoWeekHighPrice = fiftyTwoWeekHighPrice;
        }

        public void setFiftyTwoWeekLowDateTime(String fiftyTwoWeekLowDateTime) {
            FiftyTwoWeekLowDateTime = fiftyTwoWeekLowDateTime;
        }

        public void setFiftyTwoWeekLowPrice(String fiftyTwoWeekLowPrice) {
            FiftyTwoWeekLowPrice = fiftyTwoWeekLowPrice;
        }

        public void setHighPrice(String highPrice) {
            HighPrice = highPrice;
        }

        public void setInstrument(String instrument) {
            this.instrument = instrument;
        }

        public void setLastTradedPrice(String lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public void setLowPrice(String lowPrice) {
            LowPrice = lowPrice;
        }

        public void setNetChange(String netChange) {
            this.netChange = netChange;
        }

        public void setOpenPrice(String openPrice) {
            OpenPrice = openPrice;
        }

        public void setPercentChange(String percentChange) {
            this.percentChange = percentChange;
        }

        public void setPremarket(String premarket) {
            this.premarket = premarket;
        }

        public void setSchemeid(String schemeid) {
            this.schemeid = schemeid;
        }

        public void setSchemename(String schemename) {
            this.schemename = schemename;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public void setSeoname(String seoname) {
            this.seoname = seoname;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTPILCode(String TPILCode) {
            this.TPILCode = TPILCode;
        }

        public void setTradedDateTime(String tradedDateTime) {
            TradedDateTime = tradedDateTime;
        }

        public void setValue(String value) {
            Value = value;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        /**
         * Builds a one-line dump of all 31 fields for logging, with null fields printed as "null".
         * Its labels differ in case from the field names (for example CompanyName2 and
         * entityType), so the output does not match the JSON keys.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [CompanyName2 = "+companyName2+", BestSellQty = "+BestSellQty+", entityType = "+entitytype+", companyid = "+companyid+", LastTradedPrice = "+lastTradedPrice+", BestBuyPrice = "+BestBuyPrice+", premarket = "+premarket+", TradedDateTime = "+TradedDateTime+", DateTime = "+dateTime+", Segment = "+segment+", TPILCode = "+TPILCode+", BestBuyQty = "+BestBuyQty+", PercentChange = "+percentChange+", ClosePrice = "+ClosePrice+", Value = "+Value+", FiftyTwoWeekHighDateTime = "+FiftyTwoWeekHighDateTime+", schemename = "+schemename+", OpenPrice = "+OpenPrice+", HighPrice = "+HighPrice+", Volume = "+volume+", schemeid = "+schemeid+", LowPrice = "+LowPrice+", FiftyTwoWeekHighPrice = "+FiftyTwoWeekHighPrice+", CompanyName = "+companyName+", FiftyTwoWeekLowDateTime = "+FiftyTwoWeekLowDateTime+", Symbol = "+symbol+", FiftyTwoWeekLowPrice = "+FiftyTwoWeekLowPrice+", seoname = "+seoname+", Instrument = "+instrument+", NetChange = "+netChange+", BestSellPrice = "+BestSellPrice+"]";
        }
    }
}
