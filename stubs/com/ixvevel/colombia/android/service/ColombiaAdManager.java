package com.ixvevel.colombia.android.service;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Colombia ad SDK's ad manager (the ad server behind it is not part of this
 * build): it keeps the views registered for ad items and hands out no ad views.
 */
public class ColombiaAdManager {

    public enum ITEM_TYPE { CONTENT, APP, PRODUCT, VIDEO, BANNER, LEADGEN, PARALLAX, SURVEY, FB_NATIVE, FB_NATIVE_BANNER, GOOGLE }

    public enum AD_NTWK { COLOMBIA, GOOGLE, FACEBOOK }

    public enum BANNER_TYPE { ADX, COL_GPA, DFP_GPA, HTML, STATIC_IMAGE }

    public enum PARALLAX_TYPE { HTML, STATIC_IMAGE, UNKNOWN }

    public enum GENDER { MALE, FEMALE, UNKNOWN }

    public enum URL_TYPE { MEDIA_, CLICK_, IMAGE_ }

    public enum VIEW_TYPE { FULLSCREEN, MID, FUTURE, OPTIONS }

    public final Context context;
    public final Map<String, View> views = new HashMap<>();

    private ColombiaAdManager(Context context) {
        this.context = context;
    }

    public static ColombiaAdManager create(Context context) {
        return new ColombiaAdManager(context);
    }

    public void addView(String uid, View view) {
        views.put(uid, view);
    }

    public ColombiaNativeVideoAdView getColombiaNativeVideoAdView(String uid) {
        View view = views.get(uid);
        return view instanceof ColombiaNativeVideoAdView ? (ColombiaNativeVideoAdView) view : null;
    }

    public BannerAdView getBannerAdView(String uid) {
        View view = views.get(uid);
        return view instanceof BannerAdView ? (BannerAdView) view : null;
    }

    public ParallaxAdView getParallaxAdView(String uid) {
        View view = views.get(uid);
        return view instanceof ParallaxAdView ? (ParallaxAdView) view : null;
    }

    /** Forgets the registered views, for a new page of ads. */
    public void reset() {
        views.clear();
    }

    public void destroy() {
        views.clear();
    }
}
