/*
 * Wraps the JSON array under "data" as CommodityNew entries; the getter returns the stored list
 * itself, so changes made through it show in this object, and the setter replaces the whole list.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCommodityMCXModelList extends BusinessObjectNew {


    @SerializedName("data")
    private List<CommodityNew> homeCommodityMCXModels;

    public List<CommodityNew> getHomeCommodityMCXModels() {
        return homeCommodityMCXModels;
    }

    public void setHomeCommodityMCXModels(List<CommodityNew> homeCommodityMCXModels) {
        this.homeCommodityMCXModels = homeCommodityMCXModels;
    }
}
