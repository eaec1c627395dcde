/*
 * Carries a "pagesummary" object and a "searchresult" array read into HomeIndiciesModel entries.
 * Each stays null when its key is absent, so callers must null-check both.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Responsibility: DataHolder for the Json Object.
 */

public class IndicesModel {

    @SerializedName("pagesummary")
    private PageSummary pageSummary;

    @SerializedName("searchresult")
    private ArrayList<HomeIndiciesModel> homeIndiciesList;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public ArrayList<HomeIndiciesModel> getHomeIndiciesList() {
        return homeIndiciesList;
    }
}
