package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Rating prompt settings; every value, including the delay and counts, arrives as a String and
 * must be parsed by the caller.
 */
public class RatingWidget extends BusinessObjectNew {
    @SuppressWarnings("unused")
    @c_2("popUpDelay")
    private String popUpDelay;
    @SuppressWarnings("unused")
    @c_2("ratingReconsider")
    private String ratingReconsider;
    @SuppressWarnings("unused")
    @c_2("ratingReconsiderSession")
    private String ratingReconsiderSession;
    @SuppressWarnings("unused")
    @c_2("ratingUrl")
    private String ratingUrl;
    @SuppressWarnings("unused")
    @c_2("sessionCount")
    private String sessionCount;
    @SuppressWarnings("unused")
    @c_2("status")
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
