package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the prime (subscription) feeds: the status code the server puts beside the data.
 */
public class PrimeBusinessObject extends BusinessObjectNew {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Shows the concrete subclass name with the code, e.g. "PrimeBusinessObject [code =
        // null]".
        return getClass().getSimpleName() + " [code = " + code + "]";
    }
}
