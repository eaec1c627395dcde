/*
 * Top-level result of a filter request: three FilterSection blocks for the period, marketcap and
 * sector keys, plus an All object under "all". Unlike most models here it does not extend
 * BusinessObjectNew, so it offers only these four getters and setters. Any block missing from the
 * JSON stays null.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterResponse {

    @SerializedName("period")
    @Expose
    private FilterSection period;
    @SerializedName("marketcap")
    @Expose
    private FilterSection marketcap;
    @SerializedName("sector")
    @Expose
    private FilterSection sector;
    @SerializedName("all")
    @Expose
    private All all;

    public All getAll() {
        return all;
    }

    public FilterSection getMarketcap() {
        return marketcap;
    }

    public FilterSection getPeriod() {
        return period;
    }

    public FilterSection getSector() {
        return sector;
    }

    public void setAll(All all) {
        this.all = all;
    }

    public void setMarketcap(FilterSection marketcap) {
        this.marketcap = marketcap;
    }

    public void setPeriod(FilterSection period) {
        this.period = period;
    }

    public void setSector(FilterSection sector) {
        this.sector = sector;
    }
}
