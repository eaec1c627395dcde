/*
 * Holds a dashboard payload: summary strings bound by their field names and a "portfolios" list.
 * getPostion finds the index of a portfolio id in that list. There are no setters, so values
 * arrive only through deserialization.
 */
package com.et.market.models.portfolio;

import android.util.Log;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashBoardObject extends BusinessObjectNew {

    private String ogla ;
    private String overallGainLossAbsoluteInWords ;
    private String tgla ;
    private String tglp ;
    private String cv ;
    private String currentValuationInWords ;

    public String getCurrentValuationInWords() {
        return currentValuationInWords;
    }


    public String getCv() {
        return cv;
    }


    public String getOgla() {
        return ogla;
    }


    public String getOverallGainLossAbsoluteInWords() {
        return overallGainLossAbsoluteInWords;
    }


    public String getTgla() {
        return tgla;
    }


    public String getTglp() {
        return tglp;
    }


    @SerializedName("portfolios")
    private ArrayList<PortfoliosObject> portfolios ;

    public ArrayList<PortfoliosObject> getPortfolios() {
        return portfolios;
    }

    /**
     * Function to get the position of the index of the default id
     * @param defaultPid
     * @return the matching index, or 0 when no portfolio matches
     */
    public int getPostion(String defaultPid){
        // This is the default result, returned when defaultPid is null or nothing matches. A real
        // match at index 0 returns the same value.
        int i = 0 ;
        // The portfolios list must be non-null, and each visited entry must have a non-null
        // getPortfolio(), or this loop throws NullPointerException.
        for(int index=0;index<portfolios.size();index++){
            String pid = getPortfolios().get(index).getPortfolio().getPortfolioId();
            // Both sides are trimmed and compared ignoring case. For example, ids ["A1", " b2 "]
            // with defaultPid "B2" stop at index 1. The break keeps the first match when ids
            // repeat.
            if(defaultPid != null && pid != null && pid.trim().equalsIgnoreCase(defaultPid.trim())){
                Log.d("DashBoardObject","i matched: "+index);
                i = index ;
                break;
            }
        }
        return i ;
    }

}
