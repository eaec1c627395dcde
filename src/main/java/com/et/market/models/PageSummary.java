/*
 * Holds the paging summary of a list response. The alternate names in SerializedName let one class
 * read feeds that spell keys differently. pageno or pageNo, pagesize or pageSize, and stattype or
 * statstype each fill one field, as do totalpages, totalPages and totalPage. Fields without the
 * annotation, such as lasttradeddate, tooltiptext and totalRecords, match only keys spelled
 * exactly like the field.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class PageSummary extends BusinessObjectNew {

    private String lasttradeddate;

    @SerializedName(value = "pageno", alternate = {"pageNo"})
    private String pageno;

    @SerializedName(value = "pagesize", alternate = {"pageSize"})
    private String pagesize;

    @SerializedName(value = "stattype", alternate = {"statstype"})
    private String stattype;

    private String tooltiptext;
    private String totalRecords;

    @SerializedName(value = "totalpages", alternate = {"totalPages", "totalPage"})
    private String totalpages;

    public String getLasttradeddate() {
        return this.lasttradeddate;
    }

    public String getPageno() {
        return this.pageno;
    }

    public String getPagesize() {
        return this.pagesize;
    }

    public String getStattype() {
        return this.stattype;
    }

    public String getTooltiptext() {
        return this.tooltiptext;
    }

    public String getTotalRecords() {
        return this.totalRecords;
    }

    public String getTotalpages() {
        return this.totalpages;
    }

    public void setLasttradeddate(String lasttradeddate) {
        this.lasttradeddate = lasttradeddate;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setStattype(String stattype) {
        this.stattype = stattype;
    }

    public void setTooltiptext(String tooltiptext) {
        this.tooltiptext = tooltiptext;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTotalpages(String totalpages) {
        this.totalpages = totalpages;
    }

    /**
     * Lists every field except lasttradeddate in a fixed order; through string concatenation, null
     * fields print as "null".
     */
    @Override
    public String toString() {
        return "ClassPojo [pagesize = " + this.pagesize + ", stattype = " + this.stattype + ", totalpages = " + this.totalpages + ", tooltiptext = " + this.tooltiptext + ", totalRecords = " + this.totalRecords + ", pageno = " + this.pageno + "]";
    }
}
