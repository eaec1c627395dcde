package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Save result; responseCode is a String, so compare it as text.
 */
public class SaveUserScreenerModel extends BusinessObjectNew {

    @SuppressWarnings("unused")
    @c_2("response")
    private String response;
    @SuppressWarnings("unused")
    @c_2("responseCode")
    private String responseCode;

    public String getResponse() {
        return response;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
