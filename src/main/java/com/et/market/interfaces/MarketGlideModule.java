/*
 * Glide module that makes Glide load GlideUrl images through an OkHttp client. That client keeps
 * an HTTP disk cache in the app's cache directory, capped at IMAGE_CACHE_SIZE bytes.
 */
package com.et.market.interfaces;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class MarketGlideModule extends com.bumptech.glide.module.AppGlideModule {

    public static final int IMAGE_CACHE_SIZE = 1024 * 1024 * 10;  // this is 10 MiB

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().cache(new Cache(context.getCacheDir(),IMAGE_CACHE_SIZE)).build();
        // Using replace rather than append makes this OkHttp loader serve GlideUrl-to-InputStream
        // loads in place of Glide's default loader.
        registry.replace(GlideUrl.class, InputStream.class,  new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
