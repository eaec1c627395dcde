/*
 * A Gson model for a paged news list: entries come from the JSON key Item and paging data from pn,
 * both returned unchanged.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsItemListModel extends BusinessObjectNew {

    @SerializedName("Item")
    private ArrayList<NewsItemsNew> newsItems;

    @SerializedName("pn")
    private PaginationNew pn;


    public ArrayList<NewsItemsNew> getNewsList() {
        return newsItems;
    }

    public PaginationNew getPagination() {
        return pn;
    }

}
