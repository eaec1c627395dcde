/*
 * Maps the same NewsItem key as MultiNewsItemNew, but the override narrows the return type to
 * ArrayList<NewsItemNew>, so callers need no cast.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MultiNewsItems extends BusinessObjectNew {

    @SerializedName("NewsItem")
    private ArrayList<NewsItemNew> arrListNewsItems;

    @Override
    public ArrayList<NewsItemNew> getArrlistItem() {
        return arrListNewsItems;
    }
}
