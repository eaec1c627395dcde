/*
 * Gson model of a section feed: the list of SectionItem entries under the Item key and an upd
 * string.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SectionFeedItems extends BusinessObjectNew {

    @SerializedName("upd")
    private String upd;
    /**
     * Overrides the inherited getEpochTime to return the raw upd text without parsing it.
     */
    @Override
    public String getEpochTime() {
        return upd;
    }

    @SerializedName("Item")
    private ArrayList<SectionItem> sectionList;

    public ArrayList<SectionItem> getSectionList() {
        return sectionList;
    }
}
