/*
 * Holds three strings read from the "sn", "nn" and "dt" keys. getSn and getNn turn a relative
 * value into an absolute address by prepending a fixed site prefix.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndexNewsFeed extends BusinessObjectNew {
    @Expose
    @SerializedName("sn")
    private String sn;
    @Expose
    @SerializedName("nn")
    private String nn;
    @Expose
    @SerializedName("dt")
    private String dt;

    public IndexNewsFeed() {
    }

    public String getSn() {
        // Skips null, empty, and values starting with lowercase "http". Otherwise "a/b" becomes
        // the prefix plus "a/b" and is written back, so later calls see an "https" value and leave
        // it alone.
        if (!TextUtils.isEmpty(sn) && !sn.startsWith("http")) {
            sn = "https://news.example/" + sn;
        }
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getNn() {
        if (!TextUtils.isEmpty(nn) && !nn.startsWith("http")) {
            nn = "https://news.example/" + nn;
        }
        return nn;
    }

    public void setNn(String nn) {
        this.nn = nn;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

}
