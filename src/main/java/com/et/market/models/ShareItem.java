/*
 * Plain holder for five strings keyed twt, wa, fb, sms and gp, which Gson fills from JSON and the
 * setters can overwrite. Any key missing from the JSON leaves its getter returning null. It
 * extends no base type, so it cannot be passed where BusinessObjectNew is expected.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class ShareItem {
    @SerializedName("twt")
    private String twt;

    @SerializedName("wa")
    private String wa;

    @SerializedName("fb")
    private String fb;

    @SerializedName("sms")
    private String sms;

    @SerializedName("gp")
    private String gp;

    public String getTwt() {
        return twt;
    }

    public String getWa() {
        return wa;
    }

    public String getFb() {
        return fb;
    }

    public String getSms() {
        return sms;
    }

    public String getGp() {
        return gp;
    }

    public void setTwt(String twt) {
        this.twt = twt;
    }

    public void setWa(String wa) {
        this.wa = wa;
    }

    public void setFb(String fb) {
        this.fb = fb;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setGp(String gp) {
        this.gp = gp;
    }
}
