/*
 * Models a currency conversion response whose payload sits under the "RESPONSE" key. The outer
 * class only wraps one ForexConverterResponseItem, which holds the from and to currency names,
 * several lists, and a list of ForexConverterExchangeItem quotes, each with ask, bid and date
 * strings. Both nested classes are non-static inner classes, so an instance built by hand needs
 * its enclosing object, for example outer.new ForexConverterResponseItem(). Values are stored
 * exactly as parsed, and nothing here converts currency or checks that the lists line up.
 */
package com.et.market.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ForexConverterResponseItems extends BusinessObjectNew {

    /**
     * Null when the response has no "RESPONSE" key, and then none of the nested data can be
     * reached, so check this before drilling down.
     */
    @SerializedName("RESPONSE")
    private ForexConverterResponseItem forexConverterResponseItem;
    private static final long serialVersionUID = 1L;

    public ForexConverterResponseItem getForexConverterResponseItem() {
        return forexConverterResponseItem;
    }

    public void setForexConverterResponseItem(ForexConverterResponseItem forexConverterResponseItem) {
        this.forexConverterResponseItem = forexConverterResponseItem;
    }

    public class ForexConverterResponseItem extends BusinessObjectNew {
        /**
         * EXPR and EXCH are separate keys held in fields with near-identical names
         * (exchangedCurrencyList versus exchangeCurrencyList), so keep each field paired with its
         * key when editing.
         */
        @SerializedName("EXPR")
        private ArrayList<String> exchangedCurrencyList;

        @SerializedName("CONVERSION")
        private ArrayList<ForexConverterExchangeItem> forexConverterExchangeItems;

        @SerializedName("FROMCURNAME")
        private String fromCurrency;

        /**
         * Each AMOUNT entry is parsed as an Integer, so a fractional or out-of-range number in the
         * JSON makes Gson's parse fail instead of rounding the value.
         */
        @SerializedName("AMOUNT")
        private ArrayList<Integer> noOfCurrencyList;

        @SerializedName("TOCURNAME")
        private String toCurrency;

        @SerializedName("EXCH")
        private ArrayList<String> exchangeCurrencyList;

        public ArrayList<String> getExchangeCurrencyList() {
            return exchangeCurrencyList;
        }

        public ArrayList<String> getExchangedCurrencyList() {
            return exchangedCurrencyList;
        }

        public ArrayList<ForexConverterExchangeItem> getForexConverterExchangeItems() {
            return forexConverterExchangeItems;
        }

        public String getFromCurrency() {
            return fromCurrency;
        }

        public ArrayList<Integer> getNoOfCurrency() {
            return noOfCurrencyList;
        }

        public String getToCurrency() {
            return toCurrency;
        }

        public void setExchangeCurrencyList(ArrayList<String> exchangeCurrencyList) {
            this.exchangeCurrencyList = exchangeCurrencyList;
        }

        public void setExchangedCurrencyList(ArrayList<String> exchangedCurrencyList) {
            this.exchangedCurrencyList = exchangedCurrencyList;
        }

        public void setForexConverterExchangeItems(ArrayList<ForexConverterExchangeItem> forexConverterExchangeItems) {
            this.forexConverterExchangeItems = forexConverterExchangeItems;
        }

        /**
         * A second getter/setter pair over the same forexConverterExchangeItems field, so a list
         * set through either pair is returned by both.
         */
        public ArrayList<ForexConverterExchangeItem> getForexConverterItems() {
            return forexConverterExchangeItems;
        }

        public void setForexConverterItems(ArrayList<ForexConverterExchangeItem> forexConverterExchangeItems) {
            this.forexConverterExchangeItems = forexConverterExchangeItems;
        }

        public void setFromCurrency(String fromCurrency) {
            this.fromCurrency = fromCurrency;
        }

        public void setNoOfCurrency(ArrayList<Integer> noOfCurrencyList) {
            this.noOfCurrencyList = noOfCurrencyList;
        }

        public void setToCurrency(String toCurrency) {
            this.toCurrency = toCurrency;
        }

        /**
         * Fields are public as well as having accessors, so code may read or write them directly,
         * and ASK, BID and DATE all stay strings.
         */
        public class ForexConverterExchangeItem extends BusinessObjectNew {

            private static final long serialVersionUID = 1L;
            @SerializedName("ASK")
            public String askingPrice;
            @SerializedName("BID")
            public String biddingPrice;
            @SerializedName("DATE")
            public String date;

            public String getAskingPrice() {
                return askingPrice;
            }

            public String getBiddingPrice() {
                return biddingPrice;
            }

            public String getDate() {
                return date;
            }

            public void setAskingPrice(String askingPrice) {
                this.askingPrice = askingPrice;
            }

            public void setBiddingPrice(String biddingPrice) {
                this.biddingPrice = biddingPrice;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
