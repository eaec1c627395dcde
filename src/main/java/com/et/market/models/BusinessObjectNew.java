/*
 * Common base for the Gson-mapped market models, extending the library BusinessObject with request
 * bookkeeping: the source URL, a retry flag, any Volley error and a last-refresh label. Subclasses
 * inherit getHashKey, which returns the updl value from JSON. In this class getId and
 * getArrlistItem both return null, so subclasses that carry such data override them.
 */
package com.et.market.models;

import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class BusinessObjectNew extends BusinessObject {
    public static final long serialVersionUID = 1L;
    private String url;
    private boolean shouldRetry = false;
    private VolleyError volleyError;
    public int responseType;
    /**
     * Defaults to an empty string rather than null, so callers can read it before any refresh time
     * has been set.
     */
    private String lastRefreshTime = "";

    @SerializedName("updl")
    private String updl;

    /**
     * Returns the value parsed from the JSON key updl, or null when the response does not contain
     * that key.
     */
    public String getHashKey() {
        return updl;
    }

    public String getLastRefreshTime() {
        return lastRefreshTime;
    }
    public String getUrl() {
        return url;
    }
    public VolleyError getVolleyError() {
        return volleyError;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setShouldRetry(boolean shouldRetry) {
        this.shouldRetry = shouldRetry;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public void setVolleyError(VolleyError volleyError) {
        this.volleyError = volleyError;
    }

    public boolean shouldRetry() {
        return shouldRetry;
    }

    /**
     * The base versions return null. The comment item in this package overrides getId to return
     * its own _id value.
     */
    @Override
    public ArrayList<?> getArrlistItem() {
        return null;
    }

    public String getEpochTime() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }
}
