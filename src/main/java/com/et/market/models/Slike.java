/*
 * Carries the single detail_url string from JSON; the getter returns it unchanged, or null if
 * absent.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class Slike extends BusinessObjectNew{

    /**
     * detail_url
     */
    @SerializedName("detail_url")
    private String detailUrl;

    /**
     * @return The detail-url.
     */
    public String getDetailUrl() {
        return detailUrl;
    }


}
