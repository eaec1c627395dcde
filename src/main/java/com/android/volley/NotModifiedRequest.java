package com.android.volley;

/**
 * A request that learns when the network confirmed its cached response (HTTP 304 after the cache
 * entry was already delivered). Volley finishes such a request with the "not-modified" marker and
 * delivers nothing; this class turns that into a deliverResponseNotModified call on the main
 * thread path, which subclasses may override.
 */
public abstract class NotModifiedRequest<T> extends Request<T> {

    private static final String NOT_MODIFIED_MARKER = "not-modified";

    private ResponseNotModifiedListener<T> notModifiedListener;
    private boolean notModifiedDelivered;

    public NotModifiedRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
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
    void finish(String tag) {
        boolean notModified = NOT_MODIFIED_MARKER.equals(tag) && !isCanceled();
        super.finish(tag);
        if (notModified) {
            deliverResponseNotModified(null);
        }
    }
}
