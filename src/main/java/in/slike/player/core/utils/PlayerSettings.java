/*
 * Keeps static player settings and session ids, and persists two API keys and some preferences.
 * Each API key lives in a static field first and falls back to the default shared preferences
 * through PrefsHelper; its setter updates the field at once and saves on a new thread, storing an
 * empty string for null or empty. savePref and clearPrefs use a separate "MyPref" preferences
 * file, and savePref writes only while PlayerConfig has caching enabled. shouldPlayPreroll decides
 * from a cached pair read through AnalyticsManager.
 */
package in.slike.player.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import in.slike.player.core.enums.PrerollResume;
import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.Pair;

import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Settings for dynamically adjustable features
 */
public class PlayerSettings extends SlikeUtils {

    public static String prefetchMode = "prefetch";

    public static String sessionId = "";
    public static String trackingSessionId = "";
    public static String prefetchId = "";

    public static String prefetchKey;

    public static String prefetchType = "prefetch";
    public static String prefetchPolicy = "prefetch";
    public static String prefetchSource = "prefetch";
    public static String prefetchTarget = "prefetch";
    public static String prefetchScope = "prefetch";
    public static String cdnHost = "";
    public static int retryCount = 0;
    public static int defaultDelayMs = 5000;
    public static int defaultTimeoutMs = 900000;
    public static String tokenHint = "";
    public static String sessionTag = "";
    public static String configTag = "";
    private static String apiKey;
    private static String ytApiKey;
    /**
     * Reassigned by clearPrefs and savePref on every call, so it points at the "MyPref" file of
     * the last context used.
     */
    private static SharedPreferences prefs;

    public static void setYtApiKey(String ytApiKey) {
        PlayerSettings.ytApiKey = ytApiKey;

        // PrefsHelper.putString commits synchronously, so the save runs on its own thread;
        // getYtApiKey reads the field and sees the new key before the save ends.
        new Thread(() -> PrefsHelper.putString(PlayerConfig.getInstance2().getAppContext(), "string_api_key_yt", TextUtils.isEmpty(PlayerSettings.ytApiKey) ? "" : PlayerSettings.ytApiKey)).start();
    }

    @SuppressLint("RestrictedApi")
    public static boolean shouldPlayPreroll(String configUrl, PrerollResume prerollResume) {
        Pair<Long, Long> ids = AnalyticsManager.getInstance().getCachedPair(PlayerConfig.getInstance2().getAppContext(), configUrl);

        // With no cached pair for configUrl the preroll always plays; with a pair, NO and YES
        // decide outright, and any other value falls through to the time check.
        if (ids != null) {
            if (prerollResume == PrerollResume.NO) {
                return false;
            } else if (prerollResume == PrerollResume.YES) {
                return true;
            }

            long endTime = getCurrentTime();
            long timeElapsed = endTime - getCachedTimestamp(configUrl);

            // Plays only when at least 15 * 60 = 900 units of getCurrentTime have passed since the
            // pair's second value. For example, a gap of 600 returns false and a gap of 1,000
            // returns true.
            if (timeElapsed < 15 * 60)
                return false;
        } else
            return true;

        return true;
    }

    // Function to compute CRC32 checksum of a string
    public static String crc32Of(String str) {
        // Null or empty input returns an empty string.
        if (!TextUtils.isEmpty(str)) {
            // getBytes uses the platform default charset, so non-ASCII text hashes by that
            // encoding; getValue gives the unsigned 32-bit result as a long, written out in
            // decimal.
            Checksum checksum = new CRC32();

            // Update the current checksum with the specified string
            byte[] bytes = str.getBytes();
            checksum.update(bytes, 0, bytes.length);

            // Get the current checksum value
            return String.valueOf(checksum.getValue());
        }

        return "";
    }

    public static void clearPrefs(Context context) {
        if (context == null)
            return;

        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Returns null when no key was set in memory and none is stored; an empty stored string is
     * returned as is.
     */
    public static String getApiKey() {
        if (apiKey != null) {
            return apiKey;
        }

        return PrefsHelper.getString(PlayerConfig.getInstance2().getAppContext(), "string_api_key");
    }

    /**
     * Unlike getApiKey, this uses the given context and turns a null context or any exception into
     * an empty string; a missing stored key still gives null.
     */
    public static String getApiKeyFrom(Context context) {
        try {
            if (apiKey != null)
                return apiKey;

            if (context == null)
                return "";

            return PrefsHelper.getString(context, "string_api_key");
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

        return "";
    }

    public static String getPackageName() {
        try {
            Context context = PlayerConfig.getInstance2().getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // A missing package is rethrown unchecked, so callers get a RuntimeException rather
            // than a checked exception.
            throw new RuntimeException("Could not get package name: " + nameNotFoundException);
        }
    }

    /**
     * Returns the pair's second value; falling back to the current time makes the gap in
     * shouldPlayPreroll about zero, so that call then returns false.
     */
    @SuppressLint("RestrictedApi")
    private static long getCachedTimestamp(String configUrl) {
        try {
            Pair<Long, Long> ids = AnalyticsManager.getInstance().getCachedPair(PlayerConfig.getInstance2().getAppContext(), configUrl);
            if (ids != null) {
                return ids.second;
            }
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

        return SlikeUtils.getCurrentTime();
    }

    public static String getYtApiKey() {
        if (ytApiKey != null)
            return ytApiKey;

        return PrefsHelper.getString(PlayerConfig.getInstance2().getAppContext(), "string_api_key_yt");
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity appears; an
     * application context, or a chain ending in another type, gives null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    public static void setApiKey(String apiKey) {
        PlayerSettings.apiKey = apiKey;

        new Thread(() -> PrefsHelper.putString(PlayerConfig.getInstance2().getAppContext(), "string_api_key", TextUtils.isEmpty(PlayerSettings.apiKey) ? "" : PlayerSettings.apiKey)).start();
    }

    public static void savePref(Context context, String key, String value) {
        if (context == null)
            return;

        // When caching is not enabled, the whole "MyPref" file is cleared and the value is not
        // written.
        if (!PlayerConfig.getInstance2().isCachingEnabled()) {
            clearPrefs(context);
            return;
        }

        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * With analytics turned off no session is tracked: the ids go and nothing queued is kept.
     */
    public static void handleAnalyticsDisabled(Context context) {
        sessionId = "";
        trackingSessionId = "";
        prefetchId = "";
        AnalyticsManager.getInstance().clearAll(context);
    }
}
