/*
 * Wraps the JSON array "data" as HomeIPOSModel entries; the getter returns the stored list itself
 * and the setter swaps it out wholesale.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIPOSModelList extends BusinessObjectNew {



    @SerializedName("data")
    private List<HomeIPOSModel> iposModelArrayList;

    public List<HomeIPOSModel> getIposModelArrayList() {
        return iposModelArrayList;
    }

    public void setIposModelArrayList(List<HomeIPOSModel> iposModelArrayList) {
        this.iposModelArrayList = iposModelArrayList;
    }
}
