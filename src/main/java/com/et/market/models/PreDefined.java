/*
 * Wraps the list of predefined screener entries parsed from the JSON array under the key item.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreDefined extends BusinessObjectNew {

    @SuppressWarnings("unused")
    @SerializedName("item")
    private ArrayList<PreDefinedScreenerItem> preDefinedScreenerItems;

    public ArrayList<PreDefinedScreenerItem> getPreDefinedScreenerItems() {
        return preDefinedScreenerItems;
    }

    public void setPreDefinedScreenerItems(ArrayList<PreDefinedScreenerItem> preDefinedScreenerItems) {
        this.preDefinedScreenerItems = preDefinedScreenerItems;
    }
}
