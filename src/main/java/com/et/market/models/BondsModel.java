/*
 * Gson-mapped container that pairs a page summary with a list of search results. They are read
 * from the JSON keys pageSummary and searchResult and exposed through plain getters and setters.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BondsModel extends BusinessObjectNew {


    @Expose
    @SerializedName("pageSummary")
    private PageSummary pageSummary;
    /**
     * Starts as null rather than an empty list, so callers of getSearchResult must check for null
     * when the response has no searchResult key.
     */
    @Expose
    @SerializedName("searchResult")
    private ArrayList<com.et.market.models.SearchResult> searchResult = null;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    public ArrayList<com.et.market.models.SearchResult> getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(ArrayList<com.et.market.models.SearchResult> searchResult) {
        this.searchResult = searchResult;
    }

}
