/*
 * Gson-mapped model holding one feed URL under the JSON key bf, which the getter turns into an
 * absolute address when it is read.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bonds extends BusinessObjectNew {


    @Expose
    @SerializedName("bf")
    private String bondsFeedUrl;

    /**
     * A relative value gets the fixed site base prefix and the field is overwritten, so later
     * calls return the stored absolute URL. For example, "feeds/b.json" becomes the base followed
     * by that path. Null, empty or http-prefixed values come back unchanged.
     */
    public String getBf() {
        if(!TextUtils.isEmpty(bondsFeedUrl) && !bondsFeedUrl.startsWith("http")){
            bondsFeedUrl= "https://newsportal.example/" +bondsFeedUrl;
        }
        return bondsFeedUrl;
    }

    public void setBf(String bondsFeedUrl) {
        this.bondsFeedUrl = bondsFeedUrl;
    }
}
