/*
 * Holds one currency pair's rate snapshot as parsed by Gson. Every JSON field, from spot and open
 * rates to weekly, monthly and 52-week highs and lows, is kept as a raw string with a getter and
 * no setter. Two public fields, viewType and isEdit, carry no annotation and can be changed
 * directly by other code. A caller that needs numbers or dates must parse these strings and handle
 * null for any key the response leaves out.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class ForexCurrencyItem extends BusinessObjectNew {
    @SerializedName("entitytype")
    private String entitytype;

    @SerializedName("openRate")
    private String openRate;

    @SerializedName("highWeek")
    private String highWeek;

    @SerializedName("lowRate")
    private String lowRate;

    @SerializedName("previousDay")
    private String previousDay;

    @SerializedName("currencyPairRank")
    private String currencyPairRank;

    @SerializedName("previousCloseRate")
    private String previousCloseRate;

    @SerializedName("change")
    private String change;

    @SerializedName("lowMonth")
    private String lowMonth;

    @SerializedName("lowWeek")
    private String lowWeek;

    @SerializedName("fileUpdated")
    private String fileUpdated;

    @SerializedName("percentChange")
    private String percentChange;

    @SerializedName("low52week")
    private String low52week;

    @SerializedName("high52week")
    private String high52week;

    @SerializedName("dayLow")
    private String dayLow;

    @SerializedName("highRate")
    private String highRate;

    @SerializedName("currencyPairName")
    private String currencyPairName;

    /**
     * Filled from "displayDateTime" or else from "dateTime". If an object holds both keys, the one
     * appearing later in the JSON is kept, and serialising writes only "displayDateTime".
     */
    @SerializedName(value = "displayDateTime",alternate = "dateTime")
    private String displayDateTime;

    @SerializedName("toCurrencyName")
    private String toCurrencyName;

    @SerializedName("fromCountryName")
    private String fromCountryName;

    @SerializedName("fromCurrencyName")
    private String fromCurrencyName;

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("dayCloseRate")
    private String dayCloseRate;

    @SerializedName("dataUpdated")
    private String dataUpdated;

    @SerializedName("toCountryName")
    private String toCountryName;

    @SerializedName("highMonth")
    private String highMonth;

    @SerializedName("dayHigh")
    private String dayHigh;

    @SerializedName("spotRate")
    private String spotRate;

    /**
     * Starts at 0. Having no annotation, it is still matched by Gson to a "viewType" key under
     * default naming, so a response carrying that key would overwrite it.
     */
    public int viewType;


    /**
     * Defaults to false and, like viewType, is public, mutable and included when the object is
     * serialised.
     */
    public boolean isEdit;

    /**
     * Getters return fields untouched, and change and percentChange are separate keys, so neither
     * is worked out from the rates here.
     */
    public String getChange ()
    {
        return change;
    }

    public String getCurrencyPairName ()
    {
        return currencyPairName;
    }

    public String getCurrencyPairRank ()
    {
        return currencyPairRank;
    }

    public String getDataUpdated ()
    {
        return dataUpdated;
    }

    public String getDayCloseRate ()
    {
        return dayCloseRate;
    }

    public String getDayHigh ()
    {
        return dayHigh;
    }

    public String getDayLow ()
    {
        return dayLow;
    }

    public String getDisplayDateTime() {
        return displayDateTime;
    }

    public String getEntitytype() {
        return entitytype;
    }

    public String getFileUpdated() {
        return fileUpdated;
    }

    public String getFromCountryName() {
        return fromCountryName;
    }

    public String getFromCurrencyName() {
        return fromCurrencyName;
    }

    public String getHigh52week() {
        return high52week;
    }

    public String getHighMonth() {
        return highMonth;
    }

    public String getHighRate() {
        return highRate;
    }

    public String getHighWeek() {
        return highWeek;
    }

    public String getLow52week() {
        return low52week;
    }

    public String getLowMonth() {
        return lowMonth;
    }

    public String getLowRate() {
        return lowRate;
    }

    public String getLowWeek() {
        return lowWeek;
    }

    public String getOpenRate() {
        return openRate;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public String getPreviousCloseRate() {
        return previousCloseRate;
    }

    public String getPreviousDay() {
        return previousDay;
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

    public String getUpdateTime() {
        return updateTime;
    }
}
