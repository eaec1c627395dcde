/*
 * One filter group: a header string and its list of FilterData options, both read by Gson. Because
 * data starts as null, a missing "data" key makes getData return null, not an empty list.
 */
package com.et.market.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterSection {

    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("data")
    @Expose
    private ArrayList<FilterData> data = null;

    public ArrayList<FilterData> getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }

    public void setData(ArrayList<FilterData> data) {
        this.data = data;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
