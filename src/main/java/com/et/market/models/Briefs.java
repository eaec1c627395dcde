/*
 * Gson-mapped model carrying three brief feed URLs from the JSON keys db, mb and eb. When a stored
 * value does not start with http, each getter makes it absolute by prefixing the fixed site base.
 * Each setter stores its value as given.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Briefs extends BusinessObjectNew {


    @Expose
    @SerializedName("db")
    private String dailyBriefUrl;

    @Expose
    @SerializedName("mb")
    private String morningBriefUrl;

    @Expose
    @SerializedName("eb")
    private String eveningBriefUrl;

    /**
     * The field is rewritten in place, and the prefixed value then starts with http, so a second
     * call adds nothing. A value like "brief/daily" becomes the base followed by "brief/daily".
     * Null, empty or http-prefixed values pass through unchanged.
     */
    public String getDb() {
        if(!TextUtils.isEmpty(dailyBriefUrl) && !dailyBriefUrl.startsWith("http")){
            dailyBriefUrl= "https://newsportal.example/" +dailyBriefUrl;
        }
        return dailyBriefUrl;
    }

    public String getEb() {
        if(!TextUtils.isEmpty(eveningBriefUrl) && !eveningBriefUrl.startsWith("http")){
            eveningBriefUrl= "https://newsportal.example/" +eveningBriefUrl;
        }
        return eveningBriefUrl;
    }

    public String getMb() {
        if(!TextUtils.isEmpty(morningBriefUrl) && !morningBriefUrl.startsWith("http")){
            morningBriefUrl= "https://newsportal.example/" +morningBriefUrl;
        }
        return morningBriefUrl;
    }

    /**
     * Setters skip the prefix check, so a relative value stored here only becomes absolute on the
     * next getter call.
     */
    public void setDb(String dailyBriefUrl) {
        this.dailyBriefUrl = dailyBriefUrl;
    }

    public void setEb(String eveningBriefUrl) {
        this.eveningBriefUrl = eveningBriefUrl;
    }

    public void setMb(String morningBriefUrl) {
        this.morningBriefUrl = morningBriefUrl;
    }
}
