/*
 * Gson model of a newsletter widget config: the subscribe, suggestion and status-check URLs plus a
 * status string. There are no setters, and every getter returns its value exactly as parsed, with
 * no base-URL prefixing.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class NewsLetterWidget extends BusinessObjectNew {

    @SerializedName("subscribeUrl")
    private String subscribeUrl;

    @SerializedName("suggestionUrl")
    private String suggestionUrl;

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    public String getSuggestionUrl() {
        return suggestionUrl;
    }

    public String getNewsLetterCheckStatusUrl() {
        return newsLetterCheckStatusUrl;
    }

    @SerializedName("newsLetterCheckStatusUrl")
    private String newsLetterCheckStatusUrl;

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    private String status;
}
