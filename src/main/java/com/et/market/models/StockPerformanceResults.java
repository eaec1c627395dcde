/*
 * Gson model that exposes the "stocks" array of Stock items through the getArrlistItem hook.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockPerformanceResults extends BusinessObjectNew {

    @SerializedName("stocks")
    private ArrayList<Stock> arrayList;

    @Override
    public ArrayList<?> getArrlistItem() {
        return arrayList;
    }
}
