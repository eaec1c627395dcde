package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Wraps the "searchResult" array of Ulip rows; the list is null when the key is missing.
 */
public class UlipModel extends BusinessObjectNew {

    @c_2("searchResult")
    private ArrayList<Ulip> ulip;

    public ArrayList<Ulip> getUlipItems() {
        return ulip;
    }
}
