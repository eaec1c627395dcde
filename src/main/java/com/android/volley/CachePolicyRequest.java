package com.android.volley;

import com.android.volley.toolbox.KeyListDiskBasedCache;

/**
 * A request with the cache controls the app's feeds use (its Volley fork had them on Request):
 * <ul>
 * <li>setUpdTime: the feed's version stamp from the master feed. A cached copy saved under the
 * same stamp is served without going to the network; another stamp makes the copy stale.</li>
 * <li>setCachingTimeInMins: how long a cached copy stays fresh, overriding the server headers.</li>
 * <li>isToBeRefreshed(true): the cached copy is delivered and the network is asked as well
 * (not when the copy was saved under the request's stamp: that copy is current).</li>
 * <li>deliverResponseNotModified: called when the network confirmed the delivered cached copy
 * (HTTP 304); Volley then finishes the request with the "not-modified" marker.</li>
 * </ul>
 * The controls take effect through {@link KeyListDiskBasedCache}, which reads them for the
 * request's cache key when the cache dispatcher takes the request.
 */
public abstract class CachePolicyRequest<T> extends Request<T> {

    private static final String NOT_MODIFIED_MARKER = "not-modified";
    private static final String CACHE_TAKE_MARKER = "cache-queue-take";

    private int cachingTimeInMins;
    private String updTime;
    private boolean toBeRefreshed;
    private boolean hashKeyEnabled;
    private ResponseNotModifiedListener<T> notModifiedListener;
    private boolean notModifiedDelivered;

    public CachePolicyRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public void setCachingTimeInMins(int cachingTimeInMins) {
        this.cachingTimeInMins = cachingTimeInMins;
    }

    public int getCachingTimeInMins() {
        return cachingTimeInMins;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void isToBeRefreshed(boolean toBeRefreshed) {
        this.toBeRefreshed = toBeRefreshed;
    }

    public boolean getIsToBeRefreshed() {
        return toBeRefreshed;
    }

    /**
     * Marks the cache key as one to store under its hash. DiskBasedCache already names its files
     * by a hash of the key, so this is kept for callers to read back.
     */
    public void setHashKeyEnabled(boolean hashKeyEnabled) {
        this.hashKeyEnabled = hashKeyEnabled;
    }

    public boolean isHashKeyEnabled() {
        return hashKeyEnabled;
    }

    public void setResponseNotModifiedListener(ResponseNotModifiedListener<T> listener) {
        this.notModifiedListener = listener;
    }

    public boolean isResponseNotModifiedDelivered() {
        return notModifiedDelivered;
    }

    /**
     * Called with the response the request last delivered (null when it is not known here).
     */
    public void deliverResponseNotModified(T response) {
        notModifiedDelivered = true;
        if (notModifiedListener != null) {
            notModifiedListener.onResponseNotModified(response);
        }
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
        if (CACHE_TAKE_MARKER.equals(tag) && shouldCache()) {
            KeyListDiskBasedCache.setPolicy(getCacheKey(), updTime, cachingTimeInMins, toBeRefreshed);
        }
    }

    @Override
    void finish(String tag) {
        boolean notModified = NOT_MODIFIED_MARKER.equals(tag) && !isCanceled();
        super.finish(tag);
        if (notModified) {
            deliverResponseNotModified(null);
        }
    }
}
