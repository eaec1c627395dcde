/*
 * Request parameters for a newsletter subscription call, held as four public strings that Gson
 * writes under the listed keys.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsLetterSubscribeFeedParams implements Serializable {
    @SerializedName("src")
    public  String src;
    @SerializedName("ssoCheck")
    public  String ssoCheck;
    @SerializedName("serviceIds")
    public  String serviceIds;
    @SerializedName("userId")
    public  String userId;
}
