package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * data has no SerializedName name, so it maps from a key named "data"; upd is kept as raw text.
 */
public class MessageConfigFeed extends PrimeBusinessObject {
    @SerializedName("upd")
    private String upd;
    private MessageConfigData data;

    public MessageConfigData getData() {
        return data;
    }

    public String getUpd() {
        return upd;
    }

    public void setData(MessageConfigData data) {
        this.data = data;
    }
}
