/*
 * Gson model for a response carrying a status, a message and an id.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class UUIDPojo extends BusinessObjectNew
{
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Read from the "id" key but exposed as getUuid.
     */
    @SerializedName("id")
    private String uuid;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

}
