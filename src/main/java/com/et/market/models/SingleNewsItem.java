/*
 * Wraps a single NewsItem object read from JSON.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class SingleNewsItem extends BusinessObjectNew {


    /**
     * Delegates the base epoch time to the wrapped item, returning null when the NewsItem key was
     * absent.
     */
    @Override
    public String getEpochTime() {
        if (this.newsItem != null)
            return newsItem.getEpochTime();
        else
            return null;
    }

    /**
     * NewsItem
     */
    @SerializedName("NewsItem")
    private NewsItemNew newsItem;

    public NewsItemNew getNewsItem() {
        return newsItem;
    }

}
