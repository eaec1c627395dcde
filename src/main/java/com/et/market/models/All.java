package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "all" choice of the movers filter: a header and its one option.
 */
public class All {

    /**
     * Gson fills both fields by these JSON names; either stays null when the feed leaves it out.
     */
    @SerializedName("header")
    @Expose
    private String header;

    @SerializedName("data")
    @Expose
    private FilterData data;

    public FilterData getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }

    public void setData(FilterData data) {
        this.data = data;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
