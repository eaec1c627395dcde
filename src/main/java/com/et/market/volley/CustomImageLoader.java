/*
 * Extends Volley's ImageLoader with direct access to its memory cache and with per-call control
 * over low-resolution decoding and disk caching. Memory-cache entries are read, written or evicted
 * under keys built from URL, size bounds and scale type, so a lookup finds a bitmap only if all
 * four values match. The extended get sets a flag, then runs the inherited get, which reaches
 * makeImageRequest while the flag is still set.
 */
package com.et.market.volley;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public class CustomImageLoader extends ImageLoader {
	ImageCache mCache;
	String mCacheKey;
	/** Low-resolution images are decoded at most this wide (data-save mode). */
	private static final int LOW_RES_MAX_WIDTH = 360;
	/**
	 * Read by makeImageRequest; it is true except during the extended get, so loads through the
	 * plain inherited get are disk-cached.
	 */
	private boolean nextRequestShouldCache = true;

	public CustomImageLoader(RequestQueue queue, ImageCache imageCache) {
		super(queue, imageCache);
		this.mCache = imageCache;
	}

	/**
	 * For url "a.jpg", bounds 0 and 0 and CENTER_INSIDE, the key is "#W0#H0#S", then the scale
	 * type's ordinal, then "a.jpg".
	 */
	private static String getCacheKey(String requestURL, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
		return (new StringBuilder(requestURL.length() + 12)).append("#W").append(maxWidth).append("#H").append(maxHeight)
				.append("#S").append(scaleType.ordinal()).append(requestURL).toString();
	}

	/**
	 * The cache given to the constructor must be an LruBitmapCache, or this cast throws
	 * ClassCastException.
	 */
	public void clearMemoryCache(String requestURL, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
		String cacheKey = getCacheKey(requestURL, maxWidth, maxHeight, scaleType);
		((LruBitmapCache) mCache).remove(cacheKey);
	}

	public Bitmap getBitmapFromCache(String requestURL) {
		return getBitmapFromCache(requestURL, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
	}

	public void updateMemoryCache(String requestURL, Bitmap bitmap) {
		updateMemoryCache(requestURL, bitmap, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
	}

	public Bitmap getBitmapFromCache(String requestURL, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
		String cacheKey = getCacheKey(requestURL, maxWidth, maxHeight, scaleType);
		return mCache.getBitmap(cacheKey);
	}

	public void updateMemoryCache(String requestURL, Bitmap bitmap, int maxWidth, int maxHeight,
			ImageView.ScaleType scaleType) {
		String cacheKey = getCacheKey(requestURL, maxWidth, maxHeight, scaleType);
		mCache.putBitmap(cacheKey, bitmap);
	}

	/**
	 * Loads an image as ImageLoader.get does, with two more controls: asLowRes decodes it no wider
	 * than LOW_RES_MAX_WIDTH when no width is asked, and shouldCache false keeps the download out
	 * of the disk cache.
	 */
	public ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight,
			ImageView.ScaleType scaleType, boolean asLowRes, boolean shouldCache) {
		// asLowRes true with maxWidth 0 gives 360; a nonzero maxWidth such as 500 stays 500 either
		// way.
		int width = asLowRes && maxWidth == 0 ? LOW_RES_MAX_WIDTH : maxWidth;
		nextRequestShouldCache = shouldCache;
		try {
			return get(requestUrl, imageListener, width, maxHeight, scaleType);
		} finally {
			// Restored in finally so that a throw from get does not leave later loads uncached.
			nextRequestShouldCache = true;
		}
	}

	@Override
	protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
			ImageView.ScaleType scaleType, String cacheKey) {
		Request<Bitmap> request = super.makeImageRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);
		request.setShouldCache(nextRequestShouldCache);
		return request;
	}
}
