/*
 * Holds the page number, page size, total pages and total records read from the feeds, with no
 * conversion or checks.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * Paging summary of the market data feeds. The counts stay text, as the feeds send them.
 */
public class MarketPageSummary extends BusinessObjectNew {

    /**
     * Alternate names accept either spelling; if a feed sends both, Gson keeps the one it reads
     * last.
     */
    @SerializedName(value = "pageno", alternate = {"pageNo"})
    private String pageNo;

    @SerializedName(value = "pagesize", alternate = {"pageSize"})
    private String pageSize;

    @SerializedName(value = "totalpages", alternate = {"totalPages", "totalPage"})
    private String totalPages;

    @SerializedName(value = "totalRecords", alternate = {"totalrecords"})
    private String totalRecords;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalRecords() {
        return totalRecords;
    }
}
