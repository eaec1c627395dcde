/*
 * Plain holder for three link strings read from the JSON keys ddUlipCl, news and recos. Unlike
 * CompanyDetailsFeeds, these getters return values unchanged. The @Expose marks take effect only
 * when Gson is built to require them.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyDetailUrls{

    @SerializedName("ddUlipCl") @Expose
    private String ddUlipCl;

    @SerializedName("news")  @Expose
    private String news;

    @SerializedName("recos") @Expose
    private String recos;

    public String getDdUlipCl ()
    {
        return ddUlipCl;
    }

    public String getNews ()
    {
        return news;
    }

    public String getRecos ()
    {
        return recos;
    }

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
