/*
 * Holds five endpoint strings read from the dh, dg, sumUrl, ts and th keys, and each getter turns
 * a relative path into an absolute URL on first read. The rewritten value is stored back in the
 * field, so the prefix is added once per value. Calling a setter stores the raw string again, and
 * the next get adds the prefix again.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EtfUrls extends BusinessObjectNew{

    @SerializedName("dh")
    @Expose
    private String dh;

    @SerializedName("dg")
    @Expose
    private String dg;

    @SerializedName("sumUrl")
    @Expose
    private String sumUrl;

    @SerializedName("ts")
    @Expose
    private String ts;
    @SerializedName("th")
    @Expose
    private String th;

    /**
     * Null or empty values are returned untouched, and a value that already starts with "http"
     * (which covers "https") is also left as it is.
     */
    public String getDg() {
        if(!TextUtils.isEmpty(dg)&&!dg.startsWith("http")){
            dg = "https://markets.example/"+dg;
        }
        return dg;
    }

    public String getDh() {
        if(!TextUtils.isEmpty(dh)&&!dh.startsWith("http")){
            dh = "https://markets.example/"+dh;
        }
        return dh;
    }

    public String getSumUrl() {
        if(!TextUtils.isEmpty(sumUrl)&&!sumUrl.startsWith("http")){
            sumUrl = "https://markets.example/"+sumUrl;
        }
        return sumUrl;
    }

    public String getTh() {
        if(!TextUtils.isEmpty(th)&&!th.startsWith("http")){
            th = "https://markets.example/"+th;
        }
        return th;
    }

    public String getTs() {
        if(!TextUtils.isEmpty(ts)&&!ts.startsWith("http")){
            ts = "https://markets.example/"+ts;
        }
        return ts;
    }

    public void setDg(String dg) {
        this.dg = dg;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setSumUrl(String sumUrl) {
        this.sumUrl = sumUrl;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
