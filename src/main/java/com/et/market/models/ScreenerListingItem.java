/*
 * Gson model of a screener listing entry with key, hl and img strings; it has only getters, so
 * values come from parsing alone.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class ScreenerListingItem extends BusinessObjectNew {

    @SerializedName("key")
    private String key;

    @SerializedName("hl")
    private String hl;

    @SerializedName("img")
    private String img;

    public String getHl() {
        return hl;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }
}
