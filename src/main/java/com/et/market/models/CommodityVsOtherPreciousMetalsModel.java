/*
 * Holds the CommodityNew list from the JSON key commodities. The list starts empty, so a new
 * instance returns an empty list, not null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommodityVsOtherPreciousMetalsModel {
    @SerializedName("commodities")
    private ArrayList<CommodityNew> commodities = new ArrayList<CommodityNew>();

    public ArrayList<CommodityNew> getCommodities() {
        return commodities;
    }
}
