package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Responsibility: DataHolder for the Json Object.
 */

public class IndicesModel {

    /**
     * Plain holder with no BusinessObjectNew base. Both fields stay null when their keys are
     * absent.
     */
    @c_2("pagesummary")
    private PageSummary pageSummary;

    @c_2("searchresult")
    private ArrayList<HomeIndiciesModel> homeIndiciesList;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public ArrayList<HomeIndiciesModel> getHomeIndiciesList() {
        return homeIndiciesList;
    }
}
