/*
 * Gson model exposing the "searchResult" array as a list of Ulip schemes.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UlipModel extends BusinessObjectNew {

    @SerializedName("searchResult")
    private ArrayList<Ulip> ulip;

    public ArrayList<Ulip> getUlipItems() {
        return ulip;
    }
}
