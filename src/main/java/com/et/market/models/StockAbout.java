/*
 * Reads the search_result string array and exposes it, uncopied or null if absent, only through
 * the base getArrlistItem.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockAbout extends BusinessObjectNew {

    @SerializedName("search_result")
    private ArrayList<String> arrayList;

    /**
     * @return the ArrayList<String>  object
     */

    @Override
    public ArrayList<?> getArrlistItem() {
        return arrayList;
    }
}
