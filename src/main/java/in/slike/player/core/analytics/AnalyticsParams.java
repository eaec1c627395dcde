/*
 * Builds and caches the device and app description that goes with analytics as a URL query string.
 * It also supplies a screen-size bucket and a device hash kept for one session. The query is built
 * once per process: buildQueryString stores its result in a static field and returns that on later
 * calls. getQueryString keeps a second copy and rebuilds only while that copy is empty. Version
 * strings pass through formatVersion before they go into the query, and all state is static.
 */
package in.slike.player.core.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AnalyticsParams {
    /**
     * Set once a build completes; while it is null, each buildQueryString call builds again.
     */
    private static String queryString;
    private static String cachedQuery = "";
    private static String cachedDeviceId;
    /**
     * Time of the most recent getDeviceId call, used to decide when cachedDeviceId expires.
     */
    private static long lastIdTime;

    @SuppressLint("DefaultLocale")
    public static String buildQueryString() {
        if (queryString != null)
            return queryString;
        PlayerConfig.getInstance2().getAppContext();

        String av = "";

        try {
            // A null version makes formatVersion throw NullPointerException, which is caught here
            // so the parameter is sent empty.
            av = formatVersion(SlikeUtils.getAppVersion());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        String mv = "";
        try {
            mv = formatVersion(Build.VERSION.RELEASE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // If URL encoding throws, this assignment never completes and queryString stays null,
            // so the next call builds again.
            queryString = "oss=2" +
                    "&os=15" +
                    "&osv=" + mv +
                    "&mf=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") +
                    "&sd=" + String.format("%.1f", SlikeUtils.getScreenDensity())
                    + "&apikey=" + PlayerSettings.getApiKey()
                    + "&v=" + av
                    + "&uuid=" + SlikeUtils.getAndroidId() +
                    "&dm=" + URLEncoder.encode(Build.MODEL, "UTF-8") +
                    "&brand=" + URLEncoder.encode(Build.BRAND, "UTF-8") +
                    "&l=" + SlikeUtils.getLanguage() +
                    "&zc=" + SlikeUtils.getZoneCode() +
                    "&me=0&ag=" + SlikeUtils.getAgeGroup() +
                    "&g=" + SlikeUtils.getGender() +
                    "&ste=" + SlikeUtils.getStateCode() +
                    "&c=" + SlikeUtils.getCity();

            // The hardware id is added only when caching is disabled and the id is non-null; a
            // SecurityException while reading it leaves the query set without the imei part.
            if (!PlayerConfig.getInstance2().isCachingEnabled()) {
                String deviceId = SlikeUtils.getHardwareId();
                if (deviceId != null)
                    queryString += "&imei=" + deviceId;
            }
        } catch (UnsupportedEncodingException ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        } catch (SecurityException e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }

        return queryString;
    }

    /**
     * An empty or null cache triggers a rebuild, so a null build result is retried on the next
     * call.
     */
    public static String getQueryString() {
        if (cachedQuery == null || cachedQuery.isEmpty())
            cachedQuery = buildQueryString();
        return cachedQuery;
    }

    @SuppressLint("DefaultLocale")
    private static String formatVersion(String v) {
        // Parts after the first that parse to 9 or less get a leading zero, so 4.1.2 becomes 40102
        // and 10.12 becomes 1012, while a string with no dot, such as 12, comes back unchanged.
        String[] vv = v.split("\\.");
        int len = vv.length;
        if (len <= 1)
            return v;
        String result = "";
        for (int i = 0; i < len; i++) {
            Object info = vv[i];
            if (info instanceof String) {
                try {
                    int vs = Integer.parseInt((String) info);
                    if (vs <= 9 && i > 0)
                        result = String.format("%s0%d", result, vs);
                    else
                        result = String.format("%s%s", result, info);
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return result;
    }

    public static int getScreenBucket() {
        int width = SlikeUtils.getScreenWidth();
        int height = SlikeUtils.getScreenHeight();
        int sid;
        // Checks run in order and the first pair of limits that holds wins, so 720x1280 lands at
        // 24 and 1280x720 at 8; a 1080x1920 portrait screen matches no pair and gets 101.
        if (width <= 320 && height <= 480)
            sid = 1;
        else if (width <= 480 && height <= 800)
            sid = 2;
        else if (width <= 480 && height <= 854)
            sid = 3;
        else if (width <= 540 && height <= 960)
            sid = 4;
        else if (width <= 800 && height <= 1300)
            sid = 24;
        else if (width <= 1024 && height <= 600)
            sid = 5;
        else if (width <= 1024 && height <= 768)
            sid = 6;
        else if (width <= 1152 && height <= 864)
            sid = 7;
        else if (width <= 1280 && height <= 720)
            sid = 8;
        else if (width <= 1280 && height <= 768)
            sid = 9;
        else if (width <= 1280 && height <= 800)
            sid = 10;
        else if (width <= 1280 && height <= 960)
            sid = 11;
        else if (width <= 1280 && height <= 1024)
            sid = 12;
        else if (width <= 1360 && height <= 768)
            sid = 13;
        else if (width <= 1366 && height <= 768)
            sid = 14;
        else if (width <= 1400 && height <= 1050)
            sid = 15;
        else if (width <= 1440 && height <= 900)
            sid = 16;
        else if (width <= 1600 && height <= 900)
            sid = 17;
        else if (width <= 1680 && height <= 1050)
            sid = 18;
        else if (width <= 1920 && height <= 1080)
            sid = 19;
        else if (width <= 1920 && height <= 1200)
            sid = 20;
        else if (width <= 2048 && height <= 1536)
            sid = 21;
        else if (width <= 2560 && height <= 1440)
            sid = 22;
        else if (width <= 2560 && height <= 1600)
            sid = 23;
        else
            sid = 101;
        return sid;
    }

    public static String getDeviceId(Context context) {
        // A new hash is made when none exists or when more than the session timeout has passed
        // since the previous call; since the timestamp is refreshed on every call, regular calls
        // keep the same id.
        if (cachedDeviceId == null || (System.currentTimeMillis() - lastIdTime) > SlikeUtils.getSessionTimeout()) {
            cachedDeviceId = SlikeUtils.generateHash("");
        }
        lastIdTime = System.currentTimeMillis();
        return cachedDeviceId;
    }
}
