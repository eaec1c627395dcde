/*
 * Gson model of the tp and pno paging pair plus a tts message. All three are kept as raw strings
 * and returned unparsed.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class Pagination extends BusinessObjectNew
{
    @SerializedName("tp")
    private String tp;

    @SerializedName("pno")
    private String pno;

    @SerializedName("tts")
    private String ttsMessage;

    public String getPageNo() {
        return pno;
    }

    public String getTotalPages() {
        return tp;
    }

    public String getTtsMessage() {
        return ttsMessage;
    }
}
