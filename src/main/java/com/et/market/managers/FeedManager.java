/*
 * Loads feeds and images through Volley, reached through a lazily created singleton. Feed calls
 * take a FeedParams. They either build a FeedRequest or MultipartFeedRequest and add it to the
 * shared request queue, or, for cache-only params, answer straight from that queue's cache, looked
 * up by URL. Image calls go through the shared image loader, cast to CustomImageLoader where they
 * need memory-cache reads, writes or evictions, and deliver bitmaps to views or callbacks. Disk
 * bitmaps are decoded directly from a file path without any queue.
 */
package com.et.market.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.KeyListDiskBasedCache;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.volley.CustomImageLoader;
import com.et.market.volley.MultipartFeedRequest;
import com.et.market.volley.VolleyUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;

@SuppressWarnings("unchecked")
public class FeedManager {

    private static final String TAG = "FeedManager";
    private static FeedManager mFeedManager = null;

    /**
     * Returns null when the file does not exist, when decoding yields nothing, or when anything is
     * thrown. A thrown Exception is logged and an OutOfMemoryError is caught silently.
     */
    public static Bitmap getBitmapFromDisk(String imagePath) {

        Bitmap imageBitmap = null;

        try {
            {
                File file = new File(imagePath);
                if (!file.exists()) {
                    return imageBitmap;
                }
            }
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four for ARGB_8888 and drops alpha.
                // A 1000x1000 image then takes about 2 MB rather than 4 MB.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                imageBitmap = BitmapFactory.decodeFile(imagePath, options);
                if (imageBitmap == null) {
                    Log.w(TAG, "Fetching failed from Disc.Url is " + imagePath);
                }
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Log.w(TAG, "EXCEPTION:Error : " + e.getMessage());
        }

        return imageBitmap;
    }

    /**
     * Double-checked creation. The outer test avoids locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static FeedManager getInstance() {
        if (mFeedManager == null) {
            synchronized (FeedManager.class) {
                if (mFeedManager == null) {
                    mFeedManager = new FeedManager();
                }
            }
        }

        return mFeedManager;
    }

    /**
     * Sets the loaded bitmap on the view when it arrives. Errors are only logged, so the view
     * keeps whatever it already showed.
     */
    public void bindImage(final ImageView imgView, String imageURL) {
        ImageLoader imageLoader = VolleyUtils.getInstance().getImageLoader();

        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e(TAG, "Image Load Error: " + e.getMessage());
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                // Responses that carry no bitmap are ignored, so the view changes only once real
                // image data is present.
                if (response.getBitmap() != null) {
                    imgView.setImageBitmap(response.getBitmap());
                }
            }
        });
    }

    /**
     * Forces a fresh load for a NetworkImageView. The URL is tagged on the view and its entry is
     * dropped from the loader's memory cache for this size and scale type and from the image
     * queue's disk cache. Only then does setImageUrl start the load.
     */
    public void bindImageFromNetwork(NetworkImageView imgView,
                                     String imageURL, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        ImageLoader imageLoader = VolleyUtils.getInstance().getImageLoader();
        imgView.setTag(R.id.volley_image_url_tag_id, imageURL);
        ((CustomImageLoader) imageLoader).clearMemoryCache(imageURL, maxWidth, maxHeight, scaleType);
        // Invalidating with fullExpire true and then removing the entry stops the image queue from
        // answering this URL out of its disk cache.
        VolleyUtils.getInstance().getImageRequestQueue().getCache().invalidate(imageURL, true);
        VolleyUtils.getInstance().getImageRequestQueue().getCache().remove(imageURL);

        imgView.setImageUrl(imageURL, imageLoader);
    }

    /**
     * Walks the feed cache's key list and removes each expired entry, then calls clear() on the
     * whole cache. The cast requires the request queue to be backed by a KeyListDiskBasedCache.
     */
    public void clearCache() {
        KeyListDiskBasedCache cache = (KeyListDiskBasedCache) VolleyUtils.getInstance().getRequestQueue().getCache();
        if (cache != null) {
            if (cache.getKeysList() != null) {
                for (String key : cache.getKeysList()) {
                    Cache.Entry entry = cache.get(key);
                    if (entry != null && entry.isExpired()) {
                        cache.remove(key);
                    }
                }
            }
            cache.clear();
        }
    }

    /**
     * Caches the bitmap and asks for full resolution, unless the app is in data-save mode.
     */
    public void getBitmap(String imageURL, Interfaces.OnBitmapRetrieved onBitmapRetrieved) {
        getBitmap(imageURL, onBitmapRetrieved, true, false);
    }

    public Bitmap getBitmapFromCache(String imageURL) {
        return ((CustomImageLoader) VolleyUtils.getInstance().getImageLoader()).getBitmapFromCache(imageURL);
    }

    /**
     * Serves a cache-only request. On a hit with a non-String target class the cached bytes are
     * parsed into a BusinessObjectNew and delivered, and a parse failure goes to the error
     * listener as a ParseError. In every other case the listener gets null.
     */
    public void getDataFromCache(final FeedParams feedParams) {
        Cache.Entry entry = VolleyUtils.getInstance().getRequestQueue().getCache().get(feedParams.getUrl());
        if (entry != null) {
            try {
                // Cached bytes are decoded as UTF-8. If that charset failed, the stack trace is
                // printed and control falls through to the null response.
                String stringCacheData = new String(entry.data, "UTF-8");
                try {
                    if (feedParams.getClassName() != null && feedParams.getClassName() != String.class) {
                        // Static and protected fields are left out of the mapping. Because the
                        // result is cast to BusinessObjectNew, a target class outside that
                        // hierarchy throws here and ends in the ParseError branch.
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.PROTECTED)
                                .create();
                        BusinessObjectNew responseObject = (BusinessObjectNew) gson.fromJson(stringCacheData,
                                feedParams.getClassName());
                        feedParams.listener.onResponse(responseObject);
                        // Returning here keeps the listener from also receiving the null response
                        // below.
                        return;
                    }
                } catch (Exception e) {
                    feedParams.errorListener.onErrorResponse(new ParseError(e));
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Runs on a miss, and on a hit whose target class skips parsing.
        feedParams.listener.onResponse(null);

    }

    /**
     * Builds and queues a network request unless the params are cache-only. In that case
     * getDataFromCache answers and nothing is sent.
     */
    public void queueJob(final FeedParams feedParams) {
        if (!feedParams.isCacheOnly()) {
            // A null post body becomes a null body string, so FeedRequest.getBody falls back to
            // the form-encoded post params.
            FeedRequest request = new FeedRequest(feedParams.getMethod(),
                    feedParams.getUrl(), feedParams.getClassName(),
                    feedParams.getPostBody() == null ?
                            null : feedParams.getPostBody().toString(),
                    feedParams.listener, feedParams.errorListener);
            request.setShouldCache(feedParams.shouldCache());
            request.setRetrying(feedParams.isRetrying());
            // FeedRequest keeps this exact map, which already holds the default JSON Content-Type.
            // The tracking setters below add their headers to it, so they must run after this line
            // or their headers would go into the map being replaced.
            request.setHeaderParams(feedParams.getHeaderParams());
            request.setCachingTimeInMins(feedParams.getCachingTimeInMins());
            request.setUpdTime(feedParams.getUpdTime());
            // Keying the cache by URL is what lets getDataFromCache find this response later.
            request.setCacheKey(feedParams.getUrl());
            request.isToBeRefreshed(feedParams.getIsToBeRefreshed());
            request.setTag(feedParams.getTag());
            request.setPriority(feedParams.getPriority());
            request.setHashKeyEnabled(feedParams.isHashKeyEnabled());
            request.setTitle(feedParams.getTitle());
            request.setParseType(feedParams.getParseType());

            request.setTrackingCategory(feedParams.getTrackingCategory());
            request.setTrackingSectionName(feedParams.getTrackingSectionName());
            // Skipped when null so the request keeps its own empty params map.
            if (feedParams.getPostParams() != null) {
                request.setPostParams(feedParams.getPostParams());
            }
            // A zero timeout keeps the request's default retry policy. A non-zero one replaces it
            // with a DefaultRetryPolicy of that timeout and the default retries.
            if (request.getRetryPolicy() != null && feedParams.getTimeoutInMs() != 0) {
                request.setRetryPolicy(new DefaultRetryPolicy(feedParams.getTimeoutInMs(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }
            VolleyUtils.getInstance().addToRequestQueue(request);
        } else {
            getDataFromCache(feedParams);
        }
    }

    /**
     * Multipart variant. The given body string is set unchanged, and only the cache flag, tag,
     * priority and parse type are copied from the params. Headers, timeout and cache key are not
     * applied here. Cache-only params are still served from the cache.
     */
    public void queueJobMultipart(final FeedParams feedParams, String body) {
        if (!feedParams.isCacheOnly()) {
            MultipartFeedRequest request = new MultipartFeedRequest(feedParams.getMethod(),
                    feedParams.getUrl(), feedParams.getClassName(), feedParams.listener, feedParams.errorListener);

            request.setBody(body);
            request.setShouldCache(feedParams.shouldCache());
            request.setTag(feedParams.getTag());
            request.setPriority(feedParams.getPriority());
            request.setParseType(feedParams.getParseType());
            VolleyUtils.getInstance().addToRequestQueue(request);
        } else {
            getDataFromCache(feedParams);
        }
    }

    /**
     * Adds the bitmap to the loader's memory cache only when nothing is stored for that URL, so an
     * existing entry is never replaced. A null bitmap is ignored.
     */
    public void updateImageCache(String urlString, Bitmap bitmap) {
        ImageLoader imageLoader = VolleyUtils.getInstance().getImageLoader();
        if (bitmap != null) {
            if (((CustomImageLoader) imageLoader).getBitmapFromCache(urlString) == null) {
                ((CustomImageLoader) imageLoader).updateMemoryCache(urlString, bitmap);
            }
        }
    }

    /**
     * Same as the two-argument form, but the caller chooses whether to cache.
     */
    public void getBitmap(String imageURL, Interfaces.OnBitmapRetrieved onBitmapRetrieved, boolean shouldCache) {
        getBitmap(imageURL, onBitmapRetrieved, shouldCache, false);
    }

    public class BitmapResponse {
        private Bitmap bmp;

        private android.graphics.Bitmap getBmp() {
            return this.bmp;
        }

        private void setBmp(android.graphics.Bitmap bmp) {
            this.bmp = bmp;
        }
    }

    /**
     * Used for providing a callback to the client when the Image to be retrieved has finished loading
     */
    public interface OnImageLoadedListener {
        public void onImageLoaded(Bitmap loadedImage);
    }

    /**
     * Binds the provided Image URL to the ImageView.
     *
     * @param imgView
     * @param imageURL
     * @param listener to provide some callback after the image has been loaded
     */
    public void bindImage(final ImageView imgView, String imageURL, final OnImageLoadedListener listener) {
        // The listener receives the bitmap before it is set on the view. Responses without a
        // bitmap reach neither.
        ImageLoader imageLoader = VolleyUtils.getInstance().getImageLoader();

        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e(TAG, "Image Load Error: " + e.getMessage());
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                if (response.getBitmap() != null) {
                    if (listener != null) {
                        listener.onImageLoaded(response.getBitmap());
                    }
                    imgView.setImageBitmap(response.getBitmap());
                }
            }
        });
    }

    /**
     * Low resolution is used when requested and otherwise follows the app's data-save mode. Zero
     * maximum width and height and CENTER_INSIDE are passed along with it.
     */
    public void getBitmap(String imageURL, final Interfaces.OnBitmapRetrieved onBitmapRetrieved,
                          boolean shouldCache, boolean requestAsLowRes) {

        CustomImageLoader imageLoader = (CustomImageLoader) VolleyUtils.getInstance().getImageLoader();
        boolean setAsLowRes = requestAsLowRes ? true : ETMarketApplication.getInstance().isAppInDataSaveMode();
        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Errors are always logged, and they are also forwarded when a callback was given.
                Log.e(TAG, "Image Load Error: " + e.getMessage());
                if (onBitmapRetrieved != null) {
                    onBitmapRetrieved.onErrorResponse(e);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                // Responses without a bitmap, and a null callback, are both skipped.
                if (response.getBitmap() != null && onBitmapRetrieved != null) {
                    onBitmapRetrieved.onSuccessfulResponse(response.getBitmap());
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, setAsLowRes, shouldCache);
    }

    /**
     * Tags the view with the URL and lets NetworkImageView load it through the shared loader,
     * without evicting any cached copy.
     */
    public void bindImage(final NetworkImageView imgView, String imageURL) {
        ImageLoader imageLoader = VolleyUtils.getInstance().getImageLoader();
        imgView.setTag(R.id.volley_image_url_tag_id, imageURL);
        imgView.setImageUrl(imageURL, imageLoader);
    }

}
