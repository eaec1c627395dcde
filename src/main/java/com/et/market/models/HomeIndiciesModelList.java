/*
 * Wraps the JSON array "data" as HomeIndiciesModel entries; the getter returns the stored list
 * itself, so edits to it or to its entries, including isEdit and viewType, are seen by every
 * holder of this object.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIndiciesModelList extends BusinessObjectNew {



    @SerializedName("data")
    private List<HomeIndiciesModel> homeIndiciesModels;

    public List<HomeIndiciesModel> getHomeIndiciesModels() {
        return homeIndiciesModels;
    }

    public void setHomeIndiciesModels(List<HomeIndiciesModel> homeIndiciesModels) {
        this.homeIndiciesModels = homeIndiciesModels;
    }
}
