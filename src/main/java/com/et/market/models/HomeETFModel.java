/*
 * Splits ETF listings by exchange: the JSON arrays "bse" and "nse" are read into two separate
 * ETFItemModel lists, and either one is null when its key is absent.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeETFModel extends BusinessObjectNew {


    @SerializedName("bse")
    private ArrayList<ETFItemModel> bseETFArrayList;

    @SerializedName("nse")
    private ArrayList<ETFItemModel> nseETFArrayList;

    public ArrayList<ETFItemModel> getBseETFArrayList() {
        return bseETFArrayList;
    }

    public ArrayList<ETFItemModel> getNseETFArrayList() {
        return nseETFArrayList;
    }

}
