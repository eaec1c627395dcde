package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

/**
 * One suggestion of the watchlist stock search: the name shown and the ids of the stock.
 */
public class WatchListSearchObject extends BusinessObjectNew {

    /**
     * The keys are case-sensitive and must match the search feed; a field stays null when its key
     * is absent.
     */
    @SerializedName("tagName")
    private String tagName;

    @SerializedName("tagId")
    private String tagId;

    @SerializedName("entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
