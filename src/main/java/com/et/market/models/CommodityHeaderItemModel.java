/*
 * Holds the list from the JSON key commodities; it defaults to null, so callers must check it
 * before iterating.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommodityHeaderItemModel extends BusinessObjectNew {

    @SerializedName("commodities")
    private ArrayList<CommodityNew> commodities = null;


    public ArrayList<CommodityNew> getCommodities() {
        return commodities;
    }

}
