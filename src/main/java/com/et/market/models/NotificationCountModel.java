/*
 * Wraps the single count value of a notification-count response, kept as a string.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class NotificationCountModel extends BusinessObjectNew {



    public String getCount() {
        return count;
    }

    @SerializedName("count")
    private String count;
}
