/*
 * Gson model for a screener listing: the items list plus the "ssim", "ssurl" and "upd" strings.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockScreenerListingModel extends BusinessObjectNew {

    @SerializedName("screenerItems")
    private ArrayList<ScreenerListingItem> screenerItems;

    @SerializedName("ssim")
    private String ssim;

    @SerializedName("ssurl")
    private String ssurl;

    @SerializedName("upd")
    private String upd;


    /**
     * Overrides the base epoch-time hook to report the "upd" value, so callers of getEpochTime
     * read the listing's own update field as raw text.
     */
    @Override
    public String getEpochTime() {
        return upd;
    }


    public ArrayList<ScreenerListingItem> getScreenerItems() {
        return screenerItems;
    }

    public String getSsim() {
        return ssim;
    }

    public String getSsurl() {
        return ssurl;
    }


}
