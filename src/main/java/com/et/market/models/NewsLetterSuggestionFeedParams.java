/*
 * Request parameters for fetching newsletter suggestions, held as public strings under their JSON
 * keys; even limit is a string.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsLetterSuggestionFeedParams implements Serializable {
    @SerializedName("userId")
    public String userId;
    @SerializedName("src")
    public String src;
    @SerializedName("secname")
    public String secname;
    @SerializedName("limit")
    public String limit;
}
