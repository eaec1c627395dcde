/*
 * Holds the parsed result of a currency search: the JSON array under "searchresult" becomes a list
 * of ForexCurrencyListItem entries, each carrying a country value, a country name and a currency
 * code. Callers read the list through the outer getter and can change single entries through the
 * inner setters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForexCurrencyListItems extends BusinessObjectNew {

    /**
     * Null when the response has no "searchresult" key, while an empty JSON array gives an empty
     * list, so callers have to handle both cases.
     */
    @SerializedName("searchresult")
    private ArrayList<ForexCurrencyListItem> forexCurrencyListItemArrayList;

    public ArrayList<ForexCurrencyListItem> getForexCurrencyItemArrayList() {
        return forexCurrencyListItemArrayList;
    }

    /**
     * Non-static inner class whose three JSON keys map one to one onto the fields below, each with
     * a getter and a setter.
     */
    public class ForexCurrencyListItem extends BusinessObjectNew {
        @SerializedName("country")
        private String country;
        @SerializedName("countryName")
        private String countryName;
        @SerializedName("currencyCode")
        private String currencyCode;

        public String getCountry() {
            return country;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }
    }
}
