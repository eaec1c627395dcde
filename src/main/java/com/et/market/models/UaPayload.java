package com.et.market.models;

import com.et.market.interfaces.PreferenceInterface;

/**
 * A stored notification payload, kept in preferences as a JSON list.
 */
public class UaPayload implements PreferenceInterface {

    /**
     * Stored entries hold these fields by name, so renaming one leaves earlier entries unread.
     */
    private String message;
    private String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
