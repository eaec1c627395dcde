/*
 * Holds a process-wide singleton that lazily creates a general request queue, a separate image
 * queue, and an image loader whose memory cache serves the image queue. Cancel, invalidate,
 * remove, reset and cache-status calls act only on queues or caches that already exist, so before
 * the matching getter has run they do nothing or return false.
 */
package com.et.market.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStackProvider;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.VolleyQueues;
import com.et.market.ETMarketApplication;
import com.et.market.managers.FeedRequest;

import java.util.HashMap;
import java.util.Map;

public class VolleyUtils {

	private static VolleyUtils instance = null;
	private RequestQueue mRequestQueue;
	private RequestQueue mImageRequestQueue;
	private ImageLoader mImageLoader;
	private LruBitmapCache mLruBitmapCache = null;

	private VolleyUtils() {
		init();
	}

	public static VolleyUtils getInstance() {
		if (instance == null)
			instance = new VolleyUtils();

		return instance;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		Request.Priority p = req.getPriority();
		// Both branches add to the general queue, so priority does not choose the queue here.
		if (p == Request.Priority.HIGH) {
			getRequestQueue().add(req);
		} else {
			getRequestQueue().add(req);
		}

	}

	public void cancelPendingImageRequests(Object tag) {
		if (mImageRequestQueue != null) {
			mImageRequestQueue.cancelAll(tag);
		}
	}

	public void cancelPendingRequests(Object tag) {
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

	public Map<String, String> getHeaderParams(FeedRequest request) {
		// The request argument is not read; each call returns a new map holding only the gzip
		// header.
		Map<String, String> header = new HashMap<>();
		header.put("Accept-Encoding", "gzip");
		return header;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			if (mLruBitmapCache == null)
				mLruBitmapCache = new LruBitmapCache();

			// Built once; an existing memory cache is reused, and later calls return this same
			// loader.
			mImageLoader = new CustomImageLoader(getImageRequestQueue(), mLruBitmapCache);
		}

		return this.mImageLoader;
	}

	public RequestQueue getImageRequestQueue() {
		if (mImageRequestQueue == null) {
			mImageRequestQueue = VolleyQueues.newImageRequestQueue(ETMarketApplication.getInstance(),
					HttpStackProvider.getHttpStack());
		}

		return mImageRequestQueue;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = VolleyQueues.newRequestQueue(ETMarketApplication.getInstance(),
					HttpStackProvider.getHttpStack());
		}
		return mRequestQueue;
	}

	/**
	 * Returns null until getImageLoader has run.
	 */
	public LruBitmapCache getmLruBitmapCache() {
		return mLruBitmapCache;
	}

	public void init() {
	}

	public void invalidateCache(String cacheKey) {
		if (mRequestQueue != null)
			mRequestQueue.getCache().invalidate(cacheKey, true);
	}

	public boolean isFromCache() {
		if (mLruBitmapCache != null)
			return mLruBitmapCache.isFromCache();
		else
			return false;
	}

	public void removeCache(String cacheKey) {
		if (mRequestQueue != null)
			mRequestQueue.getCache().remove(cacheKey);
	}

	public void resetCache() {
		// Clears only the queues' disk caches; bitmaps held in the LruBitmapCache stay.
		if (mRequestQueue != null)
			mRequestQueue.getCache().clear();

		if (mImageRequestQueue != null)
			mImageRequestQueue.getCache().clear();
	}

}
