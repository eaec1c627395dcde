/*
 * Gson model of a benefits feed: a title, an upd string and a list of benefit entries read from
 * the list key.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.PrimeBenefitData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrimeBenefitsFeed extends BaseFeed {
    @SerializedName("upd")
    private String upd;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key is list, but the getter is getBenefitsList and the setter is setList; both
     * reach this same field.
     */
    @SerializedName("list")
    private ArrayList<PrimeBenefitData> primeBenefitsList;


    public ArrayList<PrimeBenefitData> getBenefitsList() {
        return primeBenefitsList;
    }

    public String getTitle() {
        return title;
    }

    public String getUpd() {
        return upd;
    }

    public void setList(ArrayList<PrimeBenefitData> list) {
        this.primeBenefitsList = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpd(String upd) {
        this.upd = upd;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which shows each element however
        // PrimeBenefitData formats itself.
        return "ClassPojo [upd = " + upd + ", title = " + title + ", list = " + primeBenefitsList + "]";
    }
}
