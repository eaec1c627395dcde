/*
 * Holds the stock screener settings reached through the screener key of the root feed: texts, an
 * active flag and several endpoint addresses. Only the listing address gets a base prefix; the
 * save, detail, get and default addresses are returned exactly as parsed.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Contains data for stock screener
 **/

public class ScreenerData extends BusinessObjectNew {
    @SerializedName("ss_url")
    private String ss_url;

    @SerializedName("active")
    private String active;

    @SerializedName("cta")
    private String cta;

    @SerializedName("txt1")
    private String descriptionText1;

    @SerializedName("txt2")
    private String descriptionText2;

    @SerializedName("hl")
    private String headline;

    @SerializedName("du")
    private String defaultUrl;

    @SerializedName("saveUrl")
    private String saveScreenerUrl;

    @SerializedName("detailUrl")
    private String screenerDetailUrl;

    /**
     * The field is named getScreenerUrl, is filled from the key getUrl, and is returned by
     * getScreenerUrl().
     */
    @SerializedName("getUrl")
    private String getScreenerUrl;

    @SuppressWarnings("unused")
    @SerializedName("ss_upd")
    private String ss_upd;

    public String getActive() {
        return active;
    }

    public String getCta() {
        return cta;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getDescriptionText1() {
        return descriptionText1;
    }

    public String getDescriptionText2() {
        return descriptionText2;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Uses the same one-time rewrite as the root feed getters: a non-empty value not starting with
     * http gets the base prepended and is stored back into ss_url, so later calls skip the
     * rewrite.
     */
    public String getListingStockScreenerUrl() {
        if(!TextUtils.isEmpty(ss_url)&&!ss_url.startsWith("http")) {
            ss_url = "https://news.example/"+ss_url;
        }
        return ss_url;
    }

    public String getSaveScreenerUrl() {
        return saveScreenerUrl;
    }

    public String getScreenerDetailUrl() {
        return screenerDetailUrl;
    }

    public String getScreenerUrl() {
        return getScreenerUrl;
    }

    public String getStockScreenerupd() {
        return ss_upd;
    }

}
