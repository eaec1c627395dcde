/*
 * Carries the settings for one feed request to FeedManager, which copies them onto a FeedRequest
 * or, for cache-only params, reads the cache by URL. Both constructors start from NORMAL priority,
 * JSON parsing and caching on, and differ only in the not-modified listener. Field initializers
 * supply the other defaults: method 0 (Volley's GET), a ten-minute caching time and a zero
 * timeout.
 */
package com.et.market.managers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ResponseNotModifiedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedParams {

    /**
     * Public and read directly by FeedManager. It passes them to the request it builds or, for
     * cache-only params, calls them itself.
     */
    public Response.Listener<Object> listener;
    public Response.ErrorListener errorListener;
    public ResponseNotModifiedListener responseNotModifiedListener;
    private String url;
    private Class<?> className;
    private Map<String, String> headerParams;
    private Map<String, String> postParams;
    private boolean isToBeRefreshed;
    private boolean isToClearCookies;
    private Request.Priority priority;
    private JSONObject jsonObject;
    private String tag;
    private String trackingCategory;
    private String trackingSectionName;
    private FeedRequest.PARSE_TYPE parseType;
    private String title;
    private int method = 0;
    /**
     * Copied onto the request as its caching time. It stays at 10 minutes unless
     * setCachingTimeInMins changes it.
     */
    private int cachingTimeInMins = 10;
    public String updTime;
    private boolean isToCacheRequest;
    private boolean isHashKeyEnabled = false;
    private boolean retrying = false;
    /**
     * Set the value in ms
     */
    public int timeoutInMs;

    /**
     * When true, queueJob answers from the cache and sends nothing to the network.
     */
    private boolean isCacheOnly;

    public FeedParams(String url, Class<?> className,
                      Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        this.priority = Request.Priority.NORMAL;
        this.parseType = FeedRequest.PARSE_TYPE.JSON;
        this.isToCacheRequest = true;
        this.url = url;
        this.className = className;
        this.listener = listener;
        this.errorListener = errorListener;
        this.responseNotModifiedListener = null;
        isToClearCookies = false;
    }

    public FeedParams(String url, Class<?> className,
                      Response.Listener<Object> listener, Response.ErrorListener errorListener,
                      ResponseNotModifiedListener responseNotModifiedListener) {
        this.priority = Request.Priority.NORMAL;
        this.parseType = FeedRequest.PARSE_TYPE.JSON;
        this.isToCacheRequest = true;
        this.url = url;
        this.className = className;
        this.listener = listener;
        this.errorListener = errorListener;
        this.responseNotModifiedListener = responseNotModifiedListener;
        isToClearCookies = false;
    }

    public int getCachingTimeInMins() {
        return cachingTimeInMins;
    }

    public void setCachingTimeInMins(int timeInMins) {
        cachingTimeInMins = timeInMins;
    }

    public Class<?> getClassName() {
        return className;
    }

    /**
     * Creates the map on first use and adds Content-Type application/json unless a caller already
     * set one, then returns the live map. FeedRequest stores this same object, so tracking headers
     * it adds also show up here. Example: after setHeaderParams with only Accept, this returns
     * Accept plus the JSON Content-Type.
     */
    public Map<String, String> getHeaderParams() {
        if (headerParams == null) {
            headerParams = new HashMap<String, String>();
        }

        if (!headerParams.containsKey("Content-Type")) {
            headerParams.put("Content-Type", "application/json");
        }
        return headerParams;
    }

    public boolean getIsToBeRefreshed() {
        return isToBeRefreshed;
    }

    /**
     * A setter despite its is- name; getIsToBeRefreshed reads the value back.
     */
    public void isToBeRefreshed(boolean refreshed) {
        isToBeRefreshed = refreshed;
    }

    public int getMethod() {
        return method;
    }

    public FeedRequest.PARSE_TYPE getParseType() {
        return parseType;
    }

    /**
     * queueJob turns this into a string for the request body. When it is null, the request sends
     * its post params instead.
     */
    public JSONObject getPostBody() {
        return jsonObject;
    }

    public Map<String, String> getPostParams() {
        return postParams;
    }

    public Request.Priority getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public int getTimeoutInMs() {
        return timeoutInMs;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackingCategory() {
        return trackingCategory;
    }

    public String getTrackingSectionName() {
        return trackingSectionName;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCacheOnly() {
        return isCacheOnly;
    }

    public boolean isHashKeyEnabled() {
        return isHashKeyEnabled;
    }

    public boolean isRetrying() {
        return retrying;
    }

    public void isToClearCookies(boolean clearCookiesFlag) {
        isToClearCookies = clearCookiesFlag;
    }

    public void setHashKeyEnabled(boolean hashKeyEnabled) {
        isHashKeyEnabled = hashKeyEnabled;
    }

    /**
     * Merges into any existing headers instead of replacing them. Repeated calls accumulate keys,
     * and a later value overwrites an earlier one under the same key.
     */
    public void setHeaderParams(Map<String, String> headerParams) {

        if (this.headerParams == null) {
            this.headerParams = new HashMap<String, String>();
        }
        this.headerParams.putAll(headerParams);
    }

    public void setIsCacheOnly(boolean isCacheOnly) {
        this.isCacheOnly = isCacheOnly;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setParseType(FeedRequest.PARSE_TYPE parseType) {
        this.parseType = parseType;
    }

    public void setPostBody(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setPostParams(Map<String, String> postParams) {
        this.postParams = postParams;
    }

    public void setPriority(Request.Priority priority) {
        this.priority = priority;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    /**
     * Stored in isToCacheRequest, which both constructors start as true.
     */
    public void setShouldCache(boolean shouldCache) {
        isToCacheRequest = shouldCache;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeoutInMs(int timeoutInMs) {
        this.timeoutInMs = timeoutInMs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingCategory(String trackingCategory) {
        this.trackingCategory = trackingCategory;
    }

    public void setTrackingSectionName(String trackingSectionName) {
        this.trackingSectionName = trackingSectionName;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public boolean shouldCache() {
        return isToCacheRequest;
    }


}
