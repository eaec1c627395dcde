/*
 * Gson model holding two feed paths, sf and mvsf, each turned into a full address when read.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchFeeds extends BusinessObjectNew {

    @Expose
    @SerializedName("sf")
    private String sf;

    @Expose
    @SerializedName("mvsf")
    private String mvsf;

    /**
     * Rewrites a relative path in place by prefixing a fixed base address, so later calls return
     * the stored full address. Null, empty and values starting with http come back unchanged.
     * Example: feeds/a.json becomes the base followed by feeds/a.json.
     */
    public String getMvsf() {
        if (!TextUtils.isEmpty(mvsf) && !mvsf.startsWith("http")) {
            mvsf = "https://markets.example/" + mvsf;
        }
        return mvsf;
    }
    public String getSf() {
        if (!TextUtils.isEmpty(sf) && !sf.startsWith("http")) {
            sf = "https://markets.example/" + sf;
        }
        return sf;
    }

    public void setMvsf(String mvsf) {
        this.mvsf = mvsf;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }
}
