/*
 * Holds a watchlist recommendation: a status plus company detail, news and target scores. Each
 * score stays the raw JSON string with no numeric parsing, so callers convert it and deal with
 * null or non-numeric values.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class WatchListReco extends BusinessObjectNew {
    @SerializedName("compDetailScore")
    private String compDetailScore ;

    @SerializedName("newsScore")
    private String newsScore;

    @SerializedName("status")
    private String status;

    @SerializedName("targetScore")
    private String targetScore;

    public String getCompDetailScore() {
        return compDetailScore;
    }

    public String getNewsScore() {
        return newsScore;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetScore() {
        return targetScore;
    }
}
