/*
 * A Gson model holding the NewsItemsNew entries read from the JSON key NewsItem, returned as
 * stored.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsItemArrayListModelNew extends BusinessObjectNew {
    @SerializedName("NewsItem")
    private ArrayList<NewsItemsNew> newsItems;

    public ArrayList<NewsItemsNew> getNewsItems() {
        return newsItems;
    }
}
