/*
 * Reads and writes DMP state in one private preferences file: the config fetch time and lifetime,
 * a per-install id and the dsmi flag. It also builds the endpoint URLs from the shared base URL
 * and checks connectivity. Writes use apply, so they are queued and not yet on disk when the
 * method returns.
 */
package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.zalvilix.EndpointConfig;

import java.util.UUID;

/**
 * Settings and addresses of the DMP, kept in the "ColombiaDMPPref" preferences.
 */
public class Utils {

    /**
     * This is the same file name DmpManager reads the audience segments from.
     */
    private static final String PREF = "ColombiaDMPPref";
    /** A config is fetched again after a day unless the config itself says otherwise. */
    private static final long DEFAULT_TTL_SECONDS = 24 * 60 * 60;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /**
     * The config is expired when the seconds since it was fetched reach the ttl. With configTs
     * 1000, ttl 86400 and a current time of 87400 s, 86400 >= 86400, so it is expired. A missing
     * configTs counts as 0, so the config is expired.
     */
    public static boolean isRootConfigExpired(Context context) {
        SharedPreferences p = prefs(context);
        long fetched = p.getLong("configTs", 0L);
        long ttl = p.getLong("configTtl", DEFAULT_TTL_SECONDS);
        return System.currentTimeMillis() / 1000 - fetched >= ttl;
    }

    public static String getRootConfigUrl(Context context) {
        // The package name is appended without URL encoding.
        return EndpointConfig.getBaseUrl() + "/dmp/config?client=" + getPackageName(context);
    }

    public static String getSsoSyncUrl() {
        return EndpointConfig.getBaseUrl() + "/dmp/sso";
    }

    public static String getTokenSyncUrl() {
        return EndpointConfig.getBaseUrl() + "/dmp/token";
    }

    /**
     * Unlike the other setters, this writes to whichever preferences file is named.
     */
    public static void setPreferences(Context context, String prefName, String key, long value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /** The id this install is known by to the DMP; made once and kept. */
    public static String getAAID(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("aaid", null);
        // A random UUID is stored the first time and returned from then on; clearing app data
        // makes a new one.
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("aaid", id).apply();
        }
        return id;
    }

    public static boolean isDsmiSet(Context context) {
        // A null context gives false. Any stored dsmi value counts as set, whether true or false.
        return context != null && prefs(context).contains("dsmi");
    }

    public static boolean getDsmi(Context context) {
        return prefs(context).getBoolean("dsmi", false);
    }

    public static void setDsmi(Context context, boolean dsmi) {
        prefs(context).edit().putBoolean("dsmi", dsmi).apply();
    }

    public static boolean checkNetworkAvailibility(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
