/*
 * Parses a list of currency pair quotes from the JSON array "data" into HomeForexModel entries.
 * Each entry keeps every rate, change and timestamp as the raw string received. The outer class
 * only stores and returns the list, and the inner class adds getters, setters and a debug string.
 * Nothing here converts or validates numbers, so callers parse spotRate, change and the rest
 * themselves.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeForexModelList extends BusinessObjectNew {


    /**
     * Null if the response has no "data" key; the setter replaces the whole list and the getter
     * hands back the same reference.
     */
    @SerializedName("data")
    private List<HomeForexModel> homeForexModels;

    public List<HomeForexModel> getHomeForexModels() {
        return homeForexModels;
    }

    public void setHomeForexModels(List<HomeForexModel> homeForexModels) {
        this.homeForexModels = homeForexModels;
    }

    public class HomeForexModel extends BusinessObjectNew {


        private String change;

        private String currencyPairName;

        private String dateTime;

        /**
         * dayhigh and daylow are separate keys from highRate and lowRate, and nothing here relates
         * or compares the two pairs.
         */
        private String dayhigh;

        private String daylow;

        private String entitytype;

        private String fromCountryName;

        private String fromCurrencyName;

        /**
         * highRate and lowRate are filled only by parsing: no setter writes them and toString
         * leaves them out.
         */
        private String highRate;

        private String lowRate;

        private String percentChange;

        private String spotRate;

        private String toCountryName;

        private String toCurrencyName;



        public String getChange() {
            return change;
        }

        public String getCurrencyPairName() {
            return currencyPairName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDayhigh() {
            return dayhigh;
        }

        public String getDaylow() {
            return daylow;
        }

        public String getEntitytype() {
            return entitytype;
        }

        public String getFromCountryName() {
            return fromCountryName;
        }

        public String getFromCurrencyName() {
            return fromCurrencyName;
        }

        public String getHighRate() {
            return highRate;
        }

        public String getLowRate() {
            return lowRate;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public String getSpotRate() {
            return spotRate;
        }

        public String getToCountryName() {
            return toCountryName;
        }

        public String getToCurrencyName() {
            return toCurrencyName;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public void setCurrencyPairName(String currencyPairName) {
            this.currencyPairName = currencyPairName;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDayhigh(String dayhigh) {
            this.dayhigh = dayhigh;
        }

        public void setDaylow(String daylow) {
            this.daylow = daylow;
        }

        public void setEntitytype(String entitytype) {
            this.entitytype = entitytype;
        }

        public void setFromCountryName(String fromCountryName) {
            this.fromCountryName = fromCountryName;
        }

        public void setFromCurrencyName(String fromCurrencyName) {
            this.fromCurrencyName = fromCurrencyName;
        }

        public void setPercentChange(String percentChange) {
            this.percentChange = percentChange;
        }

        public void setSpotRate(String spotRate) {
            this.spotRate = spotRate;
        }

        public void setToCountryName(String toCountryName) {
            this.toCountryName = toCountryName;
        }

        public void setToCurrencyName(String toCurrencyName) {
            this.toCurrencyName = toCurrencyName;
        }

        /**
         * Builds a "ClassPojo [...]" string in its own field order, not declaration order, and a
         * null field prints as the text null, so a missing spotRate shows as "spotRate = null".
         */
        @Override
        public String toString() {
            return "ClassPojo [toCountryName = " + toCountryName + ", currencyPairName = " + currencyPairName + ", spotRate = " + spotRate + ", dateTime = " + dateTime + ", percentChange = " + percentChange + ", change = " + change + ", dayhigh = " + dayhigh + ", toCurrencyName = " + toCurrencyName + ", daylow = " + daylow + ", fromCurrencyName = " + fromCurrencyName + ", fromCountryName = " + fromCountryName + ", entitytype = " + entitytype + "]";
        }
    }
}
