package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Status reply carrying an identifier; the JSON key "id" is read into the field uuid.
 */
public class UUIDPojo extends BusinessObjectNew
{
    @c_2("status")
    private String status;

    @c_2("message")
    private String message;

    @c_2("id")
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
