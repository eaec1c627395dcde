/*
 * Gson model for a technical-signals page: the "response" list of per-company signal rows and the
 * "pagesummary" paging and pricing block. The page summary can also be replaced through its
 * setter.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TechnicalSignalsObject extends BusinessObjectNew {

    @SerializedName("response")
    private ArrayList<TechSignalRes> response;

    @SerializedName("pagesummary")
    private PageSummary pageSummary;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public ArrayList<TechSignalRes> getResponse() {
        return response;
    }

    /**
     * The only mutator here; lets a caller attach or replace the page summary after parsing.
     */
    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    /**
     * Plain class with public fields and no annotations, so Gson matches JSON keys to these exact
     * field names; a missing numeric key stays 0.
     */
    public class PageSummary
    {
        public int totalpages;
        public int pageno;
        public int totalRecords;
        public int pagesize;
        public long priceDate;
        public String gainLossDays;
        public String gainLossYears;
        public String exchange;
    }

    /**
     * Numeric fields are typed, so Gson converts them while parsing, and a missing key leaves 0
     * rather than null.
     */
    public class TechSignalRes extends BusinessObjectNew
    {
        public String companyId;
        public String companyName;
        public String companyShortName;
        public String seoName;
        public String companyType;
        public double ltp;
        public double absoluteChange;
        public double percentChange;
        public int volume;
        public double indicatorValue;
        public double averagePriceGainLossBearish;
        public double averagePriceGainLossBullish;

    }
}
