/*
 * Carries the rating prompt settings parsed from JSON, each kept as the raw string from the
 * response.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class RatingWidget extends BusinessObjectNew {
    /**
     * Even the delay and count values are strings here, so a caller must parse them into numbers
     * and handle missing or non-numeric text itself.
     */
    @SuppressWarnings("unused")
    @SerializedName("popUpDelay")
    private String popUpDelay;
    @SuppressWarnings("unused")
    @SerializedName("ratingReconsider")
    private String ratingReconsider;
    @SuppressWarnings("unused")
    @SerializedName("ratingReconsiderSession")
    private String ratingReconsiderSession;
    @SuppressWarnings("unused")
    @SerializedName("ratingUrl")
    private String ratingUrl;
    @SuppressWarnings("unused")
    @SerializedName("sessionCount")
    private String sessionCount;
    /**
     * status is also a plain string, and this class does no value check on it.
     */
    @SuppressWarnings("unused")
    @SerializedName("status")
    private String status;

    public String getPopUpDelay() {
        return popUpDelay;
    }

    public String getRatingReconsider() {
        return ratingReconsider;
    }

    public String getRatingReconsiderSession() {
        return ratingReconsiderSession;
    }

    public String getRatingUrl() {
        return ratingUrl;
    }

    public String getSessionCount() {
        return sessionCount;
    }

    public String getStatus() {
        return status;
    }
}
