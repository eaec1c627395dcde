/*
 * Gson-mapped bundle of six commodity feed strings, one per commodity_ JSON key, each read through
 * its own getter.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityDetailFeeds extends BusinessObjectNew {


    @Expose
    @SerializedName("commodity_overview")
    private String commodity_overview;
    @Expose
    @SerializedName("commodity_spot")
    private String commodity_spot;
    @Expose
    @SerializedName("commodity_exp_oth")
    private String commodity_exp_oth;
    @Expose
    @SerializedName("commodity_peer_range")
    private String commodity_peer_range;

    @Expose
    @SerializedName("commodity_oth_metal")
    private String commodity_oth_metal;

    /**
     * The getter name differs from the key: this commodity_detail value is read through
     * getCommodity_detail_news.
     */
    @Expose
    @SerializedName("commodity_detail")
    private String commodity_detail;

    /**
     * Unlike the bond, brief and comment URLs, these getters return stored values unchanged and
     * add no base prefix, so relative values reach callers as sent.
     */
    public String getCommodity_exp_oth() {
        return commodity_exp_oth;
    }

    public String getCommodity_oth_metal() {
        return commodity_oth_metal;
    }

    public String getCommodity_peer_range() {
        return commodity_peer_range;
    }

    public String getCommodity_overview() {
        return commodity_overview;
    }

    public String getCommodity_spot() {
        return commodity_spot;
    }
    public String getCommodity_detail_news() {
        return commodity_detail;
    }
}
