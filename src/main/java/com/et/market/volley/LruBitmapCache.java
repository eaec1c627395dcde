/*
 * An LRU memory cache of bitmaps for Volley's ImageLoader, with capacity and entry sizes both
 * counted in kilobytes.
 */
package com.et.market.volley;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

import androidx.collection.LruCache;

public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	static boolean isFromCache;

	public static int getDefaultLruCacheSize() {
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// An eighth of the heap limit: a 262144 KB limit gives 32768 KB.
		final int cacheSize = maxMemory / 8;

		return cacheSize;
	}

	public LruBitmapCache() {
		this(getDefaultLruCacheSize());
	}

	public LruBitmapCache(int sizeInKiloBytes) {
		super(sizeInKiloBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Bitmaps under 1 KB count as 0.
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		Bitmap bm = get(url);
		if (bm != null) {
			// Static, so it records the most recent lookup across every instance.
			isFromCache = true;
		} else {
			isFromCache = false;
		}
		return bm;
	}

	public boolean isFromCache() {
		return isFromCache;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}

}
