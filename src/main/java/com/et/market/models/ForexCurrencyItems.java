/*
 * Holds a list of ForexCurrencyItem rows from the "searchresult" key plus a page summary, and
 * exposes the list only through the overridden getArrlistItem.
 */
package com.et.market.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ForexCurrencyItems extends BusinessObjectNew{

    private PageSummary pageSummary;

    @SerializedName("searchresult")
    private ArrayList<ForexCurrencyItem> forexCurrencyItemArrayList;

    private static final long serialVersionUID = 1L;

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }



    /**
     * Returned as ArrayList<?>, so callers must cast each element to ForexCurrencyItem, and the
     * result is null if the key was absent.
     */
    @Override
    public ArrayList<?> getArrlistItem() {
        return forexCurrencyItemArrayList;
    }
}
