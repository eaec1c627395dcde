/*
 * Holds the links for a company detail page, each a string read from its named JSON key. The
 * getters for ddUlipCl, news and recos turn a relative path into an absolute address by prefixing
 * a fixed base. They write the result back into the field. The other getters return their values
 * untouched.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CompanyDetailsFeeds extends BusinessObjectNew {

    @SerializedName("ddUlipCl")
    private String ddUlipCl;

    @SerializedName("news")
    private String news;

    @SerializedName("recos")
    private String recos;

    @SerializedName("comp_fin_perf")
    private String comp_fin_perf;

    @SerializedName("comp_fin_com")
    private String comp_fin_com;

    @SerializedName("comp_share_hold_url")
    private String comp_share_hold_url;

    @SerializedName("comp_perf_url")
    private String comp_perf_url;

    @SerializedName("comp_quat_res")
    private String comp_quat_res;

    @SerializedName("comp_about_url")
    private String comp_about_url;

    @SerializedName("companyUrl")
    private String companyUrl;

    @SerializedName("screener_highlight_url")
    private String screener_highlight_url;

    public String getComp_about_url(){ return comp_about_url; }

    public String getComp_fin_com(){ return comp_fin_com; }

    public String getComp_fin_perf(){ return comp_fin_perf; }

    public String getComp_perf_url(){ return comp_perf_url; }

    public String getComp_quat_res(){ return comp_quat_res; }

    public String getComp_share_hold_url(){ return comp_share_hold_url; }

    public String getCompanyUrl() { return companyUrl; }

    public String getDdUlipCl()
    {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one is
        // returned without a prefix.
        if(!TextUtils.isEmpty(ddUlipCl)) {

            // Any value starting with http, https included, is left alone. For example, ul/123
            // becomes the base followed by ul/123, and since the stored value then starts with
            // https, a later call does not prefix it again.
            if (!ddUlipCl.startsWith("http")) {
                ddUlipCl = "https://marketnews.example/" + ddUlipCl;
            }
        }
        return ddUlipCl;
    }

    public String getNews ()
    {
        // Same rule as getDdUlipCl: a relative value is prefixed once and saved back into the
        // field.
        if(!TextUtils.isEmpty(news)) {

            if (!news.startsWith("http")) {
                news = "https://marketnews.example/" + news;
            }
        }
        return news;
    }

    public String getRecos ()
    {
        if(!TextUtils.isEmpty(recos)) {

            if (!recos.startsWith("http")) {
                recos = "https://marketnews.example/" + recos;
            }
        }
        return recos;
    }

    public String getScreenerHighlightUrl(){ return  screener_highlight_url; }

    /**
     * Stores the raw value. A relative path set here gets its prefix on the next call to the
     * matching getter.
     */
    public void setDdUlipCl (String ddUlipCl)
    {
        this.ddUlipCl = ddUlipCl;
    }

    public void setNews (String news)
    {
        this.news = news;
    }

    public void setRecos (String recos)
    {
        this.recos = recos;
    }



}
