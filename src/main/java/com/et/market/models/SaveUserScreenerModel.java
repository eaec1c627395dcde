/*
 * Holds the reply to a save-screener call: a response text and a response code, both kept as
 * strings.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class SaveUserScreenerModel extends BusinessObjectNew {

    @SuppressWarnings("unused")
    @SerializedName("response")
    private String response;
    /**
     * The code is a string, so a numeric check needs parsing first.
     */
    @SuppressWarnings("unused")
    @SerializedName("responseCode")
    private String responseCode;

    public String getResponse() {
        return response;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
