package com.et.market.subscription.model.feed;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the subscription service replies: the status word ("success" or a failure word) that
 * the service puts beside each reply's own data.
 */
public class BaseFeed extends BusinessObjectNew {

    @SerializedName("status")
    private String status;

    /**
     * Text, not a number. It stays null when the reply has no errorCode.
     */
    @SerializedName("errorCode")
    private String errorCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
