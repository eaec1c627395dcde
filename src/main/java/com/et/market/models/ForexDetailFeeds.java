/*
 * Carries two strings from a forex detail response, the text under "currency_overview" and the
 * address under "forex_conv_url", each marked @Expose and read through a getter only.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForexDetailFeeds extends BusinessObjectNew{

@Expose
@SerializedName("currency_overview")
private String currency_overview;

@Expose
@SerializedName("forex_conv_url")
private String forex_conv_url;


    public String getCurrency_overview() {
        return currency_overview;
    }

    public String getForex_conv_url() {
        return forex_conv_url;
    }
}
