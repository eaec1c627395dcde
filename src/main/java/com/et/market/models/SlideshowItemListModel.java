/*
 * Maps a slideshow list response: pagination from pn, tracking data from ibeat and slideshows from
 * Item. Each getter returns the parsed field, or null if its key was missing.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlideshowItemListModel extends BusinessObjectNew {

    /**
     * pn
     */
    @SerializedName("pn")
    private PaginationNew pn;
    /**
     * ibeat
     */
    @SerializedName("ibeat")
    private Ibeat ibeat;
    /**
     * slideshowItems
     */
    @SerializedName("Item")
    private ArrayList<SlideshowItemsNew> slideshowItems;


    /**
     * @return the a List<SlideshowItemsNew>  object
     */
    public ArrayList<SlideshowItemsNew> getNewsList() {
        // Returns the stored list itself, not a copy, so changes made through it show in this
        // model.
        return slideshowItems;
    }



    /**
     * @return the pagination
     */
    public PaginationNew getPagination() {
        return pn;
    }




    public Ibeat getIbeat() {
        return ibeat;
    }
}
