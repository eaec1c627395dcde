/*
 * Gson-mapped pair of feed strings under the JSON keys small and full, exposed read-only with no
 * prefixing or defaults.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartFeeds extends BusinessObjectNew {


    @Expose
    @SerializedName("small")
    private String small;
    @Expose
    @SerializedName("full")
    private String full;

    public String getFull() {
        return full;
    }

    public String getSmall() {
        return small;
    }
}
