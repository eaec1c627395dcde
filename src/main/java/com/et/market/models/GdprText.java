/*
 * Wraps one text response, exposing the JSON "Story" value as the GDPR text, which is null if the
 * key is absent.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class GdprText extends BusinessObjectNew {


    @SerializedName("Story")
    private String gdprText;

    public String getGdprText() {
        return gdprText;
    }

}
