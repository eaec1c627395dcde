/*
 * Gson fills the status and message of the reply to a posted user activity, and the two getters
 * return them unchanged.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a posted user activity.
 */
public class PostUserActivityModel extends BusinessObjectNew {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
