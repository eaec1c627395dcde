/*
 * Maps a commodity watch response: the JSON key pagesummary fills marketPageSummary, and
 * commodities fills a list that starts empty. Both getters return the stored objects themselves.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommodityWatchItemModel extends BusinessObjectNew{

    @SerializedName("pagesummary")
    private MarketPageSummary marketPageSummary;

    @SerializedName("commodities")
    private ArrayList<CommodityNew> commodities = new ArrayList<CommodityNew>();

    public ArrayList<CommodityNew> getCommodities() {
        return commodities;
    }

    public MarketPageSummary getMarketPageSummary() {
        return marketPageSummary;
    }
}
