/*
 * Holds one lazily built request queue with a disk cache, plus an image loader with a small
 * in-memory bitmap cache on top of it, shared across the process through a synchronized singleton.
 * Callers create requests with the factory methods, enqueue them with addToRequestQueue and cancel
 * them by tag or all at once. release stops the queue, and the next getRequestQueue builds a fresh
 * one.
 */
package in.slike.player.v3core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.Map;

/**
 * Process-wide Volley request queue and image loader of the player SDK. Requests are tagged by
 * their callers so they can be cancelled as a group.
 */
public final class NetworkManager {
    /**
     * Created on first request; the context given on that first call is kept and later contexts
     * are ignored.
     */
    private static NetworkManager instance;
    private final Context context;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private boolean cacheDisabled = false;
    private boolean posterLoadingDisabled = false;

    private NetworkManager(Context context) {
        // Uses the application context when there is one, so the singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            // With no context the first call falls back to SlikeUtils.getAppContext().
            instance = new NetworkManager(context == null ? SlikeUtils.getAppContext() : context);
        }
        return instance;
    }

    public static NetworkManager getInstance() {
        return getInstance(null);
    }

    public synchronized RequestQueue getRequestQueue() {
        // Built on first use with a disk cache in the "slikevolley" folder under the app cache
        // dir; start() launches the dispatcher threads, without which queued requests would never
        // run.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "slikevolley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // The image loader is tied to the current queue; release clears both, so a new loader
            // is built on the new queue.
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // LruCache counts entries by default, so this holds up to 20 bitmaps whatever
                // their size.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * Only builds the request; nothing is sent until it is passed to addToRequestQueue.
     */
    public StringRequest createStringRequest(int method, String url, Response.Listener<String> listener,
                                             Response.ErrorListener errorListener) {
        return new StringRequest(method, url, listener, errorListener);
    }

    public StringRequest createStringRequest(String url, Response.Listener<String> listener,
                                             Response.ErrorListener errorListener) {
        return createStringRequest(Request.Method.GET, url, listener, errorListener);
    }

    /**
     * The params map is returned as the request body parameters, which Volley sends for POST and
     * PUT.
     */
    public StringRequest createStringRequest(int method, String url, Response.Listener<String> listener,
                                             Response.ErrorListener errorListener, final Map<String, String> params) {
        return new StringRequest(method, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Goes through getRequestQueue, so adding a request also creates and starts the queue if
        // needed.
        getRequestQueue().add(request);
    }

    public void cancelRequest(Request<?> request) {
        if (request != null) request.cancel();
    }

    public void cancelAll(Object tag) {
        // Nothing happens before the queue exists or with a null tag; only requests carrying this
        // tag are cancelled.
        if (requestQueue != null && tag != null) requestQueue.cancelAll(tag);
    }

    public void clearCache() {
        if (requestQueue != null && requestQueue.getCache() != null) requestQueue.getCache().clear();
    }

    public void clear() {
        // The filter accepts every request, so all pending ones are cancelled while the queue
        // keeps running.
        if (requestQueue != null) requestQueue.cancelAll(request -> true);
    }

    /**
     * Stops the dispatchers; requests still queued on the old queue are not carried over to the
     * next one.
     */
    public synchronized void release() {
        if (requestQueue != null) requestQueue.stop();
        requestQueue = null;
        imageLoader = null;
    }

    public boolean isCacheDisabled() {
        return cacheDisabled;
    }

    public void setCacheDisabled(boolean cacheDisabled) {
        this.cacheDisabled = cacheDisabled;
    }

    public boolean isPosterLoadingDisabled() {
        return posterLoadingDisabled;
    }
}
