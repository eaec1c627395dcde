package com.android.volley;

/**
 * Told when the server answers that a cached response is still current (HTTP 304), so the
 * response already delivered from the cache stands. The served Volley has no such callback; the
 * app's fork named it Response.ResponseNotModifiedListener.
 */
public interface ResponseNotModifiedListener<T> {

    void onResponseNotModified(T response);
}
