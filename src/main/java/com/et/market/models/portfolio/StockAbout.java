/*
 * Binds the JSON "search_result" array as strings and exposes it through the inherited
 * getArrlistItem, typed there as ArrayList<?>. The list is null when the key is missing.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockAbout extends BusinessObjectNew {



    @SerializedName("search_result")
    private ArrayList<String> arrayList ;
    @Override
    public ArrayList<?> getArrlistItem() {
        return arrayList;
    }
}
