package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.s.c_2;

/**
 * Contains data for stock screener
 **/

public class ScreenerData extends BusinessObjectNew {
    /**
     * Stock screener settings from the root feed; only the listing URL is made absolute.
     */
    @c_2("ss_url")
    private String ss_url;

    @c_2("active")
    private String active;

    @c_2("cta")
    private String cta;

    @c_2("txt1")
    private String descriptionText1;

    @c_2("txt2")
    private String descriptionText2;

    @c_2("hl")
    private String headline;

    @c_2("du")
    private String defaultUrl;

    @c_2("saveUrl")
    private String saveScreenerUrl;

    @c_2("detailUrl")
    private String screenerDetailUrl;

    @c_2("getUrl")
    private String getScreenerUrl;

    @SuppressWarnings("unused")
    @c_2("ss_upd")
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

    public String getListingStockScreenerUrl() {
        // The prefixed URL is stored back into ss_url, so the base host is added at most once.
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

    /**
     * The field name starts with "get" but holds the fetch URL bound from "getUrl".
     */
    public String getScreenerUrl() {
        return getScreenerUrl;
    }

    public String getStockScreenerupd() {
        return ss_upd;
    }

}
