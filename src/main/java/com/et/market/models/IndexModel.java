/*
 * Holds an index's own figures, a list of Stock entries and a MarketPageSummary, filled either by
 * Gson from a JSON response or by hand through the setters. The class only stores and hands back
 * references, without copying or checking them. Only "index_details" carries an explicit key;
 * every other member takes its JSON key from Gson's field-naming policy, which by default is the
 * field name.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexModel extends BusinessObjectNew {
    private MarketPageSummary pageSummary;

    public MarketPageSummary getPageSummary() {
        return pageSummary;
    }

    public void setPageSummary(MarketPageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    /**
     * The JSON key here is the snake_case "index_details", so this field can be renamed without
     * affecting deserialization.
     */
    @SerializedName("index_details")
    private IndexDetails indexDetails;
    /**
     * Starts null and stays null when "stocks" is absent, so callers must check it before
     * iterating. setStocks replaces the reference without copying the list.
     */
    private List<Stock> stocks = null;

    public IndexDetails getIndexDetails() {
        return indexDetails;
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    public void setIndexDetails(IndexDetails indexDetails) {
        this.indexDetails = indexDetails;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing instance, as in
     * model.new IndexDetails(). None of its fields is annotated, so under the default policy each
     * JSON key must match its field name letter for letter, including advancesPercentange and
     * declinesPercentange.
     */
    public class IndexDetails extends BusinessObjectNew{

        private String currentIndexValue;
        private String netChange;
        private String percentChange;
        private String advances;
        private String declines;
        /**
         * Separate from dateTime further down, and setDateTime never touches it. The class
         * declares only a getter for it, so only deserialization can fill it.
         */
        private String dateTime2;
        private String advancesPercentange;
        private String declinesPercentange;
        private String todaysOpen;
        private String todaysLow;
        private String todaysHigh;
        private String prevClose;
        private String fiftyTwoWeekLow;
        private String fiftyTwoWeekHigh;
        private String volume;
        private String totalTradedValue;
        private String indexName;
        /**
         * Like dateTime2, this field has only a getter, so an IndexDetails built by hand through
         * the setters always returns null from getIndexId().
         */
        private String indexId;
        private String scripCode1GivenByExchange;
        private String scripCode2GivenByExchange;
        private String dateTime;
        private String exchange;
        private String exchangeName;

        /**
         * Every value is returned as the raw string sent. A figure such as "1.25" for
         * percentChange is not parsed, rounded or signed here.
         */
        public String getCurrentIndexValue() {
            return currentIndexValue;
        }

        public String getNetChange() {
            return netChange;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public String getAdvances() {
            return advances;
        }

        public String getDeclines() {
            return declines;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getAdvancesPercentange() {
            return advancesPercentange;
        }

        public String getDeclinesPercentange() {
            return declinesPercentange;
        }

        public String getTodaysOpen() {
            return todaysOpen;
        }

        public String getTodaysLow() {
            return todaysLow;
        }

        public String getTodaysHigh() {
            return todaysHigh;
        }

        public String getPrevClose() {
            return prevClose;
        }

        public String getFiftyTwoWeekLow() {
            return fiftyTwoWeekLow;
        }

        public String getFiftyTwoWeekHigh() {
            return fiftyTwoWeekHigh;
        }

        public String getVolume() {
            return volume;
        }

        public String getTotalTradedValue() {
            return totalTradedValue;
        }

        public String getIndexName() {
            return indexName;
        }

        public String getDateTime2() {
            return dateTime2;
        }

        public String getIndexId() {
            return indexId;
        }

        public String getScripCode1GivenByExchange() {
            return scripCode1GivenByExchange;
        }

        public String getScripCode2GivenByExchange() {
            return scripCode2GivenByExchange;
        }

        public String getExchange() {
            return exchange;
        }

        public String getExchangeName() {
            return exchangeName;
        }


        public void setCurrentIndexValue(String currentIndexValue) {
            this.currentIndexValue = currentIndexValue;
        }

        public void setNetChange(String netChange) {
            this.netChange = netChange;
        }

        public void setPercentChange(String percentChange) {
            this.percentChange = percentChange;
        }

        public void setAdvances(String advances) {
            this.advances = advances;
        }

        public void setDeclines(String declines) {
            this.declines = declines;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setAdvancesPercentange(String advancesPercentange) {
            this.advancesPercentange = advancesPercentange;
        }

        public void setDeclinesPercentange(String declinesPercentange) {
            this.declinesPercentange = declinesPercentange;
        }

        public void setTodaysOpen(String todaysOpen) {
            this.todaysOpen = todaysOpen;
        }

        public void setTodaysLow(String todaysLow) {
            this.todaysLow = todaysLow;
        }

        public void setTodaysHigh(String todaysHigh) {
            this.todaysHigh = todaysHigh;
        }

        public void setPrevClose(String prevClose) {
            this.prevClose = prevClose;
        }

        public void setFiftyTwoWeekLow(String fiftyTwoWeekLow) {
            this.fiftyTwoWeekLow = fiftyTwoWeekLow;
        }

        public void setFiftyTwoWeekHigh(String fiftyTwoWeekHigh) {
            this.fiftyTwoWeekHigh = fiftyTwoWeekHigh;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setTotalTradedValue(String totalTradedValue) {
            this.totalTradedValue = totalTradedValue;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public void setScripCode1GivenByExchange(String scripCode1GivenByExchange) {
            this.scripCode1GivenByExchange = scripCode1GivenByExchange;
        }

        public void setScripCode2GivenByExchange(String scripCode2GivenByExchange) {
            this.scripCode2GivenByExchange = scripCode2GivenByExchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }
    }

}
