/*
 * Holds two link strings read from the JSON keys dau and dn. Each getter turns a non-empty value
 * that lacks an http prefix into an absolute link on a fixed portal base, and it writes that
 * result back into the field.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardFeedUrl extends BusinessObjectNew {

    @SerializedName("dau")
    @Expose
    private String dau;
    @SerializedName("dn")
    @Expose
    private String dn;

    public String getDau() {
        // The prefix check also matches https, so absolute links pass through unchanged, and
        // TextUtils.isEmpty lets null or empty values through as they are. For example, "news/a"
        // becomes the base plus "news/a", and because the stored value now starts with http, a
        // second call returns it unchanged.
        if (!TextUtils.isEmpty(dau) && !dau.startsWith("http")) {
            dau = "https://markets-portal.example/" + dau;
        }
        return dau;
    }

    /**
     * Uses the same rule as getDau, applied to dn.
     */
    public String getDn() {
        if (!TextUtils.isEmpty(dn) && !dn.startsWith("http")) {
            dn = "https://markets-portal.example/" + dn;
        }
        return dn;
    }

    /**
     * Stores the raw value, and the next getDn call adds the base if the value needs it.
     */
    public void setDn(String dn) {
        this.dn = dn;
    }
}
