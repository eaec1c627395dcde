/*
 * Holds the "etfDetails" list, with cv and tgla strings alongside it, and reuses
 * SacdObject.stocksObject as the element type.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EacdObject extends BusinessObjectNew {

    private String cv ;

    private String tgla ;

    /**
     * Starts as an empty list, so an instance built by its constructor returns a non-null list
     * from getEtfDetails.
     */
    @SerializedName("etfDetails")
    private ArrayList<SacdObject.stocksObject> etfDetails = new ArrayList<>() ;

    public String getCv() {
        return cv;
    }


    public ArrayList<SacdObject.stocksObject> getEtfDetails() {
        return etfDetails;
    }


    public String getTgla() {
        return tgla;
    }





}
