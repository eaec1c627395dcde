/*
 * Holds one page of daily brief news: NewsItemNew entries from NewsItem, plus paging data from pn
 * that getPagination returns.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DailyBriefItemsModel extends BusinessObjectNew {

    @SerializedName("pn")
    private Pagination pn;

    @SerializedName("NewsItem")
    private ArrayList<NewsItemNew> newsItems;

    public ArrayList<NewsItemNew> getNewsItems() {
        return newsItems;
    }

    public Pagination getPagination() {
        return pn;
    }
}
