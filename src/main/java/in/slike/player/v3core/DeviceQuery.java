/*
 * Builds a URL query string describing the device and app: OS and app versions, make and model,
 * screen density, API key, device id and user profile values. buildQuery fills the static
 * queryCache once and returns it on later calls. getQuery keeps a second copy and rebuilds only
 * while that copy is empty or null. formatVersion turns dotted versions into digit strings for the
 * osv and v fields, and getScreenCode maps width and height to a bucket number.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.os.Build;

import in.slike.player.v3core.utils.SlikeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

class DeviceQuery {
    /**
     * Starts empty, so the first getQuery call builds the query.
     */
    private static String cachedQuery = "";
    /**
     * Stays null until a build finishes without an encoding or security exception. While it is
     * null, each buildQuery call tries again and returns null on failure.
     */
    private static String queryCache;

    @SuppressLint("DefaultLocale")
    public static String buildQuery() {
        if (queryCache != null) return queryCache;

        String appVersion = "";
        // A NullPointerException here, such as from splitting a null version in formatVersion,
        // leaves the field empty instead of failing the build.
        try {
            appVersion = formatVersion(SlikeUtils.getAppVersion());
        } catch (NullPointerException ignored) {}

        String osVersion = "";
        try {
            osVersion = formatVersion(Build.VERSION.RELEASE);
        } catch (NullPointerException ignored) {}

        try {
            // Manufacturer, model and brand are URL-encoded; the other values go in as returned.
            // With Locale.US, "%.1f" always uses a dot as the density separator.
            queryCache = "oss=2&os=15&osv=" + osVersion + "&mf=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") + "&sd="
                    + String.format(Locale.US, "%.1f", SlikeUtils.getScreenDensity()) + "&apikey=" + DebugFlags.getInstance().getConfig().apikey + "&v=" + appVersion
                    + "&uuid=" + SlikeUtils.getAndroidId() + "&dm=" + URLEncoder.encode(Build.MODEL, "UTF-8") + "&brand="
                    + URLEncoder.encode(Build.BRAND, "UTF-8") + "&l=" + SlikeUtils.getLanguage() + "&zc=" + SlikeUtils.getZoneCode() + "&me=0&ag="
                    + SlikeUtils.getAgeGroup() + "&g=" + SlikeUtils.getGender() + "&ste=" + SlikeUtils.getStateCode() + "&c=" + SlikeUtils.getCountryCode();
        } catch (UnsupportedEncodingException | SecurityException ignored) {}

        return queryCache;
    }

    public static String getQuery() {
        // If buildQuery returns null, cachedQuery becomes null and the next call builds again.
        if (cachedQuery == null || cachedQuery.isEmpty()) {
            cachedQuery = buildQuery();
        }

        return cachedQuery;
    }

    // Joins the dotted version parts, zero-padding single-digit parts after the first (9.1.2 -> 90102).
    @SuppressLint("DefaultLocale")
    private static String formatVersion(String version) {
        String[] parts = version.split("\\.");
        int length = parts.length;
        // A version with no dot is returned unchanged, so "14" stays "14".
        if (length <= 1) {
            return version;
        }
        String result = "";
        for (int i = 0; i < length; i++) {
            String part = parts[i];
            if (part instanceof String) {
                try {
                    int parseInt = Integer.parseInt(part);
                    // The first part is never padded, and parts above 9 go in as they are, so
                    // "1.10.3" becomes "11003".
                    result = (parseInt <= 9 && i > 0) ? String.format("%s0%d", result, Integer.valueOf(parseInt)) : String.format("%s%s", result, part);
                } catch (NumberFormatException ignored) {}
            }
        }
        return result;
    }

    // Maps the screen size to a resolution bucket id.
    public static int getScreenCode() {
        int width = SlikeUtils.getScreenWidth(), height = SlikeUtils.getScreenHeight();
        // Tests run top to bottom and the first fit wins, so order matters: 800x600 matches the 24
        // test before reaching the 5 test. A 1080x1920 portrait screen fails every test and gets
        // 101, while 1920x1080 gets 19.
        return width <= 320 && height <= 480 ? 1 :
                width <= 480 && height <= 800 ? 2 :
                        width <= 480 && height <= 854 ? 3 :
                                width <= 540 && height <= 960 ? 4 :
                                        width <= 800 && height <= 1300 ? 24 :
                                                width <= 1024 && height <= 600 ? 5 :
                                                        width <= 1024 && height <= 768 ? 6 :
                                                                width <= 1152 && height <= 864 ? 7 :
                                                                        width <= 1280 && height <= 720 ? 8 :
                                                                                width <= 1280 && height <= 768 ? 9 :
                                                                                        width <= 1280 && height <= 800 ? 10 :
                                                                                                width <= 1280 && height <= 960 ? 11 :
                                                                                                        width <= 1280 && height <= 1024 ? 12 :
                                                                                                                width <= 1360 && height <= 768 ? 13 :
                                                                                                                        width <= 1366 && height <= 768 ? 14 :
                                                                                                                                width <= 1400 && height <= 1050 ? 15 :
                                                                                                                                        width <= 1440 && height <= 900 ? 16 :
                                                                                                                                                width <= 1600 && height <= 900 ? 17 :
                                                                                                                                                        width <= 1680 && height <= 1050 ? 18 :
                                                                                                                                                                width <= 1920 && height <= 1080 ? 19 :
                                                                                                                                                                        width <= 1920 && height <= 1200 ? 20 :
                                                                                                                                                                                width <= 2048 && height <= 1536 ? 21 :
                                                                                                                                                                                        width <= 2560 && height <= 1440 ? 22 :
                                                                                                                                                                                                width <= 2560 && height <= 1600 ? 23 : 101;
    }
}
