/*
 * Holds two address strings, ss and us, that Gson fills from JSON; each getter turns a relative
 * path into an absolute one before returning it.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsFeeds extends BusinessObjectNew {


    /**
     * ss
     */
    @SerializedName("ss")
    @Expose
    private String ss;


    /**
     * us
     */
    @SerializedName("us")
    @Expose
    private String us;

    /**
     * @return The us
     */
    public String getUs() {
        // Null, empty, and values already starting with http (which also covers https) pass
        // through; any other value gets the fixed base prefix and is saved back, so later calls
        // skip this branch.
        if (!TextUtils.isEmpty(us)&& !us.startsWith("http")) {
            this.us = "https://economictimes.indiatimes.com/" + us;
        }
        return us;
    }

    public String getSs() {
        if (!TextUtils.isEmpty(ss) && !ss.startsWith("http")) {
            this.ss = "https://economictimes.indiatimes.com/" + ss;
        }
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }
}
