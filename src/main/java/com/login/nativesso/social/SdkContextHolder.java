package com.login.nativesso.social;

import android.content.Context;

/**
 * Holds what the sign-in SDK needs process-wide: the application context, and the service base
 * URLs the app configured (an empty string keeps the SDK's default host, see BaseUrls). The URLs
 * must be set before BaseUrls is first used.
 */
public class SdkContextHolder {

    public static String ssoBaseUrl = "";
    public static String socialBaseUrl = "";

    private static final SdkContextHolder instance = new SdkContextHolder();
    private Context context;

    private SdkContextHolder() {
    }

    public static SdkContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keeps the application context, so no activity is held.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
