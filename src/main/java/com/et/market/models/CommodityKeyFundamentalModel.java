/*
 * Parses a commodities list but exposes only its first entry.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommodityKeyFundamentalModel extends BusinessObjectNew {

    @SerializedName("commodities")
    private ArrayList<CommodityNew> commodities;

    /**
     * Returns the first element, or null when the list is missing or empty, so one null check in
     * callers covers both cases.
     */
    public CommodityNew getCommodity() {
        if(commodities!=null && commodities.size()>0){
            return commodities.get(0);
        }
        return null;
    }
}
