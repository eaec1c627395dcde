package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;

import java.io.File;

/**
 * Request queues over a key-listing disk cache: one for feeds ("volley") and one for images
 * ("volley_images"), kept apart so images do not push feeds out of the cache. The served
 * Volley.newRequestQueue builds the same queue over a plain DiskBasedCache.
 */
public final class VolleyQueues {

    private static final String FEED_CACHE_DIR = "volley";
    private static final String IMAGE_CACHE_DIR = "volley_images";
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; the image cache gets four times that.
     */
    private static final int FEED_CACHE_BYTES = 5 * 1024 * 1024;
    private static final int IMAGE_CACHE_BYTES = 20 * 1024 * 1024;

    private VolleyQueues() {
    }

    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack) {
        return start(context, stack, FEED_CACHE_DIR, FEED_CACHE_BYTES);
    }

    public static RequestQueue newImageRequestQueue(Context context, BaseHttpStack stack) {
        return start(context, stack, IMAGE_CACHE_DIR, IMAGE_CACHE_BYTES);
    }

    /**
     * Each call builds and starts a new queue with its own dispatcher threads, so callers should
     * keep the queue they get rather than call again.
     */
    private static RequestQueue start(Context context, BaseHttpStack stack, String dir, int bytes) {
        // Each kind gets its own subfolder of the app cache, so each size limit counts only that
        // kind's files.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), dir);
        // With no stack given, requests go through HttpURLConnection.
        Network network = new BasicNetwork(stack != null ? stack : new HurlStack());
        RequestQueue queue = new RequestQueue(new KeyListDiskBasedCache(cacheDir, bytes), network);
        queue.start();
        return queue;
    }
}
