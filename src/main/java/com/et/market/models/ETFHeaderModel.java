/*
 * Models a list of ETF search results, where each row is a flat set of text fields such as symbol,
 * price, change and volume. The outer object only holds the list. Each Searchresult is a
 * non-static inner class extending BusinessObjectNew, and none of its fields carries
 * @SerializedName, so Gson fills the fields whose names match JSON keys exactly, case included.
 * Every row value is kept as a String, so numeric work such as formatting or comparing changes is
 * left to callers.
 */
package com.et.market.models;

import java.util.ArrayList;

/**
 * Extends BusinessObjectNew like the row type does, so both levels can be handled wherever that
 * base type is expected.
 */
public class ETFHeaderModel extends BusinessObjectNew {

    /**
     * The searchresult.
     */
    private ArrayList<Searchresult> searchresult;

    /**
     * Returns the held list itself, not a copy, so changes made by callers show in this object. It
     * is null when the JSON had no searchresult key and no setter has run.
     */
    public ArrayList<Searchresult> getSearchresult() {
        return this.searchresult;
    }

    /**
     * Replaces the list reference outright, so nothing is merged with the previous list.
     */
    public void setSearchresult(ArrayList<Searchresult> searchresult) {
        this.searchresult = searchresult;
    }

    /**
     * The Class Searchresult.
     */
    public class Searchresult extends BusinessObjectNew {
        /**
         * The symbol.
         */
        private String symbol;

        /**
         * The last traded price.
         */
        private String lastTradedPrice;

        /**
         * The segment.
         */
        private String segment;

        /**
         * The schemeid.
         */
        private String schemeid;

        /**
         * The schemename.
         */
        private String schemename;

        /**
         * The instrument.
         */
        private String instrument;

        /**
         * The company name.
         */
        private String companyName;

        /**
         * The companyid.
         */
        private String companyid;

        /**
         * The premarket.
         */
        private String premarket;

        /**
         * The net change.
         */
        private String netChange;

        /**
         * The percent change.
         */
        private String percentChange;

        /**
         * The volume.
         */
        private String volume;

        /**
         * The company name2.
         */
        private String companyName2;

        /**
         * The datetime.
         */
        private String datetime;

        /**
         * The seoname.
         */
        private String seoname;

        /**
         * The entitytype.
         */
        private String entitytype;

        /**
         * Each getter and setter pair below just reads or writes one field. No trimming, parsing
         * or null checks happen, so a JSON key the feed left out comes back as null.
         */
        public String getSymbol() {
            return this.symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getLastTradedPrice() {
            return this.lastTradedPrice;
        }

        public void setLastTradedPrice(String lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public String getSegment() {
            return this.segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getSchemeid() {
            return this.schemeid;
        }

        public void setSchemeid(String schemeid) {
            this.schemeid = schemeid;
        }

        /**
         * This field is read-only: unlike its neighbours it has no setter, so it changes only
         * through deserialization or reflection.
         */
        public String getSchemename() {
            return this.schemename;
        }

        public String getInstrument() {
            return this.instrument;
        }

        public void setInstrument(String instrument) {
            this.instrument = instrument;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyid() {
            return this.companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getPremarket() {
            return this.premarket;
        }

        public void setPremarket(String premarket) {
            this.premarket = premarket;
        }

        public String getNetChange() {
            return this.netChange;
        }

        public void setNetChange(String netChange) {
            this.netChange = netChange;
        }

        public String getPercentChange() {
            return this.percentChange;
        }

        public void setPercentChange(String percentChange) {
            this.percentChange = percentChange;
        }

        public String getVolume() {
            return this.volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getCompanyName2() {
            return this.companyName2;
        }

        public void setCompanyName2(String companyName2) {
            this.companyName2 = companyName2;
        }

        public String getDatetime() {
            return this.datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getSeoname() {
            return this.seoname;
        }

        public void setSeoname(String seoname) {
            this.seoname = seoname;
        }

        public String getEntitytype() {
            return this.entitytype;
        }

        public void setEntitytype(String entitytype) {
            this.entitytype = entitytype;
        }

        /**
         * String concatenation prints absent values as the word null, so the output also shows
         * which keys the feed left out.
         */
        @Override
        public String toString() {
            return "ClassPojo [symbol = " + this.symbol + ", lastTradedPrice = " + this.lastTradedPrice + ", segment = " + this.segment + ", schemeid = " + this.schemeid + ", instrument = " + this.instrument + ", companyName = " + this.companyName + ", companyid = " + this.companyid + ", premarket = " + this.premarket + ", netChange = " + this.netChange + ", percentChange = " + this.percentChange + ", volume = " + this.volume + ", companyName2 = " + this.companyName2 + ", datetime = " + this.datetime + ", seoname = " + this.seoname + ", entitytype = " + this.entitytype + "]";
        }
    }
}
