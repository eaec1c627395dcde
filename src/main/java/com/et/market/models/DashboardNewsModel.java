/*
 * Models a paged news list for a dashboard: the key recosList fills the DashBoardNews list and the
 * key page fills the PageSummary, and both are reached through getters and setters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardNewsModel extends BusinessObjectNew {

    @SerializedName("recosList")
    private List<DashBoardNews> dashboardNews;

    @SerializedName("page")
    private PageSummary pageSummary;

    /**
     * This field is public and has no annotation, so Gson binds it from a key named dashboard if
     * one is present, and callers can also set it directly.
     */
    public Dashboard dashboard;

    public List<DashBoardNews> getDashboardNews() {
        return dashboardNews;
    }

    public void setDashboardNews(List<DashBoardNews> dashboardNews) {
        this.dashboardNews = dashboardNews;
    }

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }
}
