/*
 * Downloads notification thumbnails one at a time on a background thread, caches them by URL and
 * hands each result back on the main thread to one listener. getInstance creates the shared
 * instance on first use. downloadBitmap checks the cache, downloads on a miss, stores non-null
 * results and posts the bitmap with its id to the weakly held listener.
 */
package com.et.market.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.library.util.ImageDownloaderCrossFade;

import androidx.collection.LruCache;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FetchTTSImage {


    private WeakReference<OnImageLoaderListener> imageLoaderListener;
    private LruCache<String, Bitmap> bitmapLruCache;
    private static FetchTTSImage fetchTTSImage;
    /**
     * LruCache without a sizeOf override counts entries, so at most 10 bitmaps are kept and the
     * least recently used one is evicted.
     */
    private final int CACHE_SIZE = 10;
    private ExecutorService executorService;

    private Bitmap getBitmapFromCache(String url) {
        return bitmapLruCache.get(url);
    }


    private FetchTTSImage(OnImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = new WeakReference<>(imageLoaderListener);
        bitmapLruCache = new LruCache<>(CACHE_SIZE);
        // A single thread runs requests in submission order, never in parallel.
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * The listener argument takes effect only on the call that creates the instance.
     */
    public static FetchTTSImage getInstance(OnImageLoaderListener imageLoaderListener) {
        if (fetchTTSImage == null) {
            synchronized (FetchTTSImage.class) {
                if (fetchTTSImage == null)
                    fetchTTSImage = new FetchTTSImage(imageLoaderListener);
            }
        }
        return fetchTTSImage;
    }

    /**
     * Null results are not cached, so a failed download is tried again on the next request.
     */
    private void updateImageCache(String url, Bitmap bitmap) {
        if (bitmap != null && bitmapLruCache.get(url) == null)
            bitmapLruCache.put(url, bitmap);
    }

    public void downloadBitmap(final String url, final String id) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromCache(url);
                if( bitmap ==null ) {
                    bitmap = ImageDownloaderCrossFade.getInstance().downloadBitmap(url, 70, 50);
                    updateImageCache(url, bitmap);
                }

                final Bitmap loadedBitmap = bitmap;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Through the weak reference the listener can be collected, and its result
                        // is then dropped; a null bitmap is still delivered so the receiver can
                        // show a fallback.
                        if (imageLoaderListener != null && imageLoaderListener.get() != null) {
                            imageLoaderListener.get().updateImage(loadedBitmap, id);
                        }
                    }
                });

            }
        });

    }
}
