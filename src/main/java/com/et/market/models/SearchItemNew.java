/*
 * One search category: its count string and the list of entries under the list key.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchItemNew extends BusinessObjectNew {

    @SerializedName("count")
    public String count;

    @SerializedName("list")
    public ArrayList<SearchItemModel.SearchListItems.SearchItem> searchItems;

}
