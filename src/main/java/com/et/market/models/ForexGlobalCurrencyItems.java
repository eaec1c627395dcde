/*
 * Parses a global currency listing: the "searchresult" array becomes ForexGlobalCurrencyItem
 * entries, each with a country name, a weekly high and a percent change kept as raw strings.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForexGlobalCurrencyItems extends BusinessObjectNew {

    private static final long serialVersionUID = 1L;

    @SerializedName("searchresult")
    private ArrayList<ForexGlobalCurrencyItem> forexGlobalCurrencyItemArrayList;

    public ArrayList<ForexGlobalCurrencyItem> getForexGLobalCurrencyItemArrayList() {
        return forexGlobalCurrencyItemArrayList;
    }

    /**
     * Values stay strings with no parsing, so number formatting and sign handling are left to the
     * caller, and entries offer getters only.
     */
    public class ForexGlobalCurrencyItem extends BusinessObjectNew {
        @SerializedName("countryName")
        private String countryName;
        @SerializedName("highWeek")
        private String highWeek;
        @SerializedName("percentChange")
        private String percentChange;

        public String getCountryName() {
            return countryName;
        }

        public String getHighWeek() {
            return highWeek;
        }

        public String getPercentChange() {
            return percentChange;
        }
    }
}
