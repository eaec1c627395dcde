/*
 * Holds three lb paths; two getters turn relative values into absolute URLs on the site host, and
 * the third is returned as parsed.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class lbFeeds extends BusinessObjectNew {
    @SerializedName("lb_dpl")
    private String lb_dpl;

    // Relative paths are turned into absolute URLs on the site host.
    public String getLbSlot() {
        // The rewritten value is stored back into the field, so later calls see a value that
        // starts with http and return it without adding the prefix again. Null or empty values are
        // returned as they are.
        if (!TextUtils.isEmpty(lb_slot) && !lb_slot.startsWith("http"))
            lb_slot = "https://news-portal.example/" + lb_slot;
        return lb_slot;
    }

    public String getLbDpl_vdu() {
        // Same rule as getLbSlot, applied to lbDpl_vdu; a value already starting with http or
        // https is left unchanged.
        if (!TextUtils.isEmpty(lbDpl_vdu) && !lbDpl_vdu.startsWith("http"))
            lbDpl_vdu = "https://news-portal.example/" + lbDpl_vdu;
        return lbDpl_vdu;
    }

    /**
     * Unlike the other two getters, this returns lb_dpl exactly as parsed, with no prefix added.
     */
    public String getLbl_dpl() {
        return lb_dpl;
    }

    @SerializedName("lb_slot")
    private String lb_slot;

    @SerializedName("lbDpl_vdu")
    private String lbDpl_vdu;
}
