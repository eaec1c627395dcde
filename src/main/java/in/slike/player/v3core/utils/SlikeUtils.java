/*
 * Holds the player's process-wide settings and device helpers as static members. Setters store
 * URLs, country, sample rate, timeouts and bitrate in static fields that the getters return, and
 * an application Context found by reflection stands in when callers pass null. Network helpers
 * combine a permission check with ConnectivityManager, WifiManager and TelephonyManager to report
 * connection, type and speed class. Other helpers serialize objects, cache them as files with an
 * age limit, measure the screen, and map numbers to buckets or nearest values. Only getAppContext
 * is synchronized.
 */
package in.slike.player.v3core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TimingLogger;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import in.slike.player.v3core.R;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.internal.encoding.MapEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class SlikeUtils {

    private static String userAgent = "";
    private static String appKey = "";
    private static String deviceName = "";
    private static int networkClass = 0;
    private static double screenDiagonal;
    private static Context appContext;
    private static String deviceId = "";
    public static int sessionTimeout = 900000;
    public static int requestTimeout = 5000;
    private static String host = "";
    private static int sampleRate = 0;
    private static String countryCode = "";
    private static String defaultUrl = "https://media.example/";
    private static String baseUrl = "https://media.example/";
    private static String analyticsUrl = "";
    private static int videoQuality = 0;
    public static String apiUrl = "https://media.example/";
    public static String clientInfo = "";
    private static String appVersion = "";
    private static boolean slowNetwork;
    private static TimingLogger timingLogger;
    /**
     * Filled lazily by loadPages with 100 fixed-size chunks of a raw resource; getPage reads from
     * it.
     */
    private static ArrayList<String> pages = new ArrayList<>();
    public static int defaultGifInterval = 5000;
    private static int currentBitrate = 0;

    /**
     * Resolves the Application once and caches it, trying ActivityThread.currentApplication first
     * and then AppGlobals.getInitialApplication, both by reflection. When both fail it returns
     * null and tries again on the next call. Being synchronized keeps concurrent first calls from
     * racing on the cached field.
     */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                final Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                final Method method = activityThreadClass.getMethod("currentApplication");
                Application app = (Application) method.invoke(null, (Object[]) null);
                if (app != null) {
                    appContext = app;
                    return app;
                }
            } catch (Exception e) {
                // fall back to AppGlobals
            }

            try {
                final Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
                final Method method = appGlobalsClass.getMethod("getInitialApplication");
                Application app = (Application) method.invoke(null, (Object[]) null);
                if (app != null) {
                    appContext = app;
                    return app;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return appContext;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Builds LayoutParams of the class that matches the view's current parent, so they can be set
     * on the view without a cast failing. A view with no parent, or with a parent of any other
     * kind, makes this throw IllegalArgumentException.
     */
    public static ViewGroup.LayoutParams createLayoutParams(View view, int width, int height) {
        ViewParent parent = view.getParent();
        Object params;
        if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(width, height);
        } else if (parent instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(width, height);
        } else {
            if (!(parent instanceof LinearLayout)) {
                throw new IllegalArgumentException("The PARENT of a FrameLayout container used by the GoogleMediaFramework must be a LinearLayout, FrameLayout, or RelativeLayout. Please ensure that the container is inside one of these three supported view groups.");
            }

            params = new LinearLayout.LayoutParams(width, height);
        }

        return (ViewGroup.LayoutParams) params;
    }

    /**
     * Return codes: 1 when Wi-Fi reports a link speed, 2 for 2G radio types, 3 for 3G ones, and 4
     * for any other type, LTE and unknown included. It returns 0 when a call throws, for example
     * when there is no telephony service.
     */
    public static int getNetworkGeneration(Context context) {
        try {
            int networkConnection = getWifiLinkSpeed(context);
            // getWifiLinkSpeed gives 0 when it cannot read Wi-Fi and -1 when the speed is unknown,
            // so neither counts as Wi-Fi.
            if (networkConnection != -1 && networkConnection != 0) {
                return 1;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return 4;
                default:
                    return 4;
            }
        } catch (Exception e) {
            // ignore
        }
        return 0;
    }

    /**
     * @param ctxt
     * @return type of the active connected network, one of
     * {@link ConnectivityManager#TYPE_DUMMY},
     * {@link ConnectivityManager#TYPE_BLUETOOTH},
     * {@link ConnectivityManager#TYPE_ETHERNET},
     * {@link ConnectivityManager#TYPE_MOBILE},
     * {@link ConnectivityManager#TYPE_WIFI}, {@link ConnectivityManager#TYPE_MOBILE_DUN},
     * {@link ConnectivityManager#TYPE_MOBILE_HIPRI} or {@link ConnectivityManager#TYPE_WIMAX};
     * -1 if there is none or the network permissions are missing
     */
    public static int getNetworkType2(Context ctxt) {
        // Returns -1 unless all three permissions checked by hasNetworkPermissions are granted,
        // and that check also turns a null context into -1.
        boolean connected = false;
        if (!hasNetworkPermissions(ctxt)) return -1;
        try {
            ConnectivityManager cm = ctxt == null ? null : ((ConnectivityManager) ctxt.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();
            return connected ? networkInfo.getType() : -1;
        } catch (final NullPointerException e) {
            // ignore
        }
        return -1;
    }

    /**
     * Generates a hashed id from the android id, the given id and the current time
     *
     * @return hashed id
     */
    public static String generateHash(String sid) {

        // A null id is treated as empty. The hashed input is the Android id, then the id, then the
        // current millis, so calls in different milliseconds hash different strings.
        if (null == sid) {
            sid = "";
        }

        sid = SlikeUtils.getAndroidId() + sid + SlikeUtils.getCurrentTime();
        String gid = MapEncoder.hash(sid);
        return gid;
    }

    /**
     * Returns null for null input, or when reading or casting fails, for example on truncated
     * bytes or a class that is not on the classpath.
     */
    public static Serializable deserialize(byte[] value) {
        if (value == null) return null;
        Serializable object = null;
        try {
            ByteArrayInputStream ins = new ByteArrayInputStream(value);
            ObjectInputStream ois = new ObjectInputStream(ins);
            object = (Serializable) ois.readObject();
        } catch (Exception e) {
            // ignore
        }
        return object;
    }

    /**
     * Returns null when writing fails, for example when the object graph holds a member that is
     * not Serializable.
     */
    public static byte[] serialize(Serializable obj) {
        byte[] data = null;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ObjectOutputStream oss = new ObjectOutputStream(stream);
            oss.writeObject(obj);
            oss.flush();
            data = stream.toByteArray();
        } catch (Exception e) {
            // ignore
        }

        return data;
    }

    public static String getArchitectureBits() {
        // SUPPORTED_64_BIT_ABIS exists from API 21. Older devices, and devices whose 64-bit ABI
        // list is empty, report "32".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) try {
            return Build.SUPPORTED_64_BIT_ABIS.length > 0 ? "64" : "32";
        } catch (NoSuchFieldError e) {
            // ignore
        }
        return "32";
    }

    /**
     * Needs getAppContext to resolve; otherwise this throws NullPointerException.
     */
    public static String getStringResource(int resId) {
        return getAppContext().getResources().getString(resId);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getNetworkClass() {
        return networkClass;
    }

    public static int getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * The first call loads the pages. pageNo must be 0 to 99. If the resource is empty, the list
     * stays empty and get throws.
     */
    public static String getPage(int pageNo) {
        if (pages.size() == 0) loadPages();
        return pages.get(pageNo);
    }

    /**
     * area is in square pixels and is turned into a percentage of the whole display, capped at
     * 100. Example: a 540x960 view on a 1080x1920 screen gives 518400*100/2073600 = 25.0, returned
     * as "25.0". An exception yields "".
     */
    public static String getAreaPercent(Context ctxt, float area) {
        String tempAreaPercent = "";
        try {
            int screenHeight = getScreenHeight();
            int screenWidth = getScreenWidth();
            float areaPercentFloat = area * 100 / (float) (screenHeight * screenWidth);
            if (areaPercentFloat > 100) {
                areaPercentFloat = 100;
            }
            tempAreaPercent = areaPercentFloat + "";
        } catch (Exception e) {
            // ignore
        }
        return tempAreaPercent;
    }

    /**
     * Returns the Wi-Fi link speed in Mbps from WifiInfo. It returns 0 with a null context,
     * without ACCESS_WIFI_STATE, without connection info or on an exception.
     */
    public static int getWifiLinkSpeed(Context ctxt) {
        if (ctxt == null) {
            return 0;
        }
        if (ContextCompat.checkSelfPermission(ctxt, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wm = (WifiManager) ctxt.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
                if (wi != null) {
                    return wi.getLinkSpeed();
                }
            } catch (Exception ignored) {
                // ignore
            }
        }

        return 0;
    }

    /**
     * Checks whether the device is an Amazon Fire TV
     */
    public static boolean isFireTv(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    public static boolean isAndroidTv(Context context) {
        // The leanback feature marks TV devices; before API 21 this reports false.
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context.getPackageManager().hasSystemFeature("android.software.leanback");
    }


    public static boolean isSlowNetwork(Context context) {
        // A null context returns the last computed flag, which is false until first set.
        if (context == null) return slowNetwork;
        int networkType = getNetworkType2(context);
        // Type 0 is ConnectivityManager.TYPE_MOBILE and 4 is TYPE_MOBILE_DUN, so only mobile
        // connections are graded; other types return false without touching the cached flag. A
        // generation of 1 or 2 counts as slow, while 3, 4 and the failure value 0 do not.
        if (networkType == 0 || networkType == 4) {
            int networkGen = getNetworkGeneration(context);
            slowNetwork = (networkGen > 0 && networkGen < 3);
            return slowNetwork;
        }
        return false;
    }

    public static boolean isEmulator() {
        // Only Build.PRODUCT is inspected: it must be exactly "sdk", or contain "_sdk" or "sdk_".
        boolean generic = Build.PRODUCT != null
                && (Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.contains("_sdk")
                || Build.PRODUCT.contains("sdk_"));
        return generic;
    }

    public static boolean isClassAvailable(String className) {
        try {
            // Class.forName also initializes the class when it is found, which runs its static
            // initializers.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns 0 when the music stream volume is above zero. It returns 1 when the stream is muted
     * or the volume cannot be read: null context, no service, or an exception.
     */
    public static int getSoundStatus(Context context) {
        if (context == null) return 1;
        try {
            AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

            if (audioManager != null) {
                float vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return (vol > 0) ? 0 : 1;
            } else
                return 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * @param container
     * @return true if auto rotation is enabled in mobile, else false. If {@param container} is {@code null} it will return false
     */
    public static boolean isAutoRotateEnabled(Context container) {
        if (container == null) return false;

        // A missing setting reads as 0 and gives false; only exactly 1 means enabled.
        int value = Settings.System.getInt(container.getContentResolver(), "accelerometer_rotation", 0);

        boolean mode = false;
        if (value == 1) {
            mode = true;
        }
        return mode;
    }


    public static boolean isConnected2() {
        // The raw field may still be null here; isNetworkConnected then resolves the context
        // through getAppContext.
        return isNetworkConnected(appContext);
    }

    /**
     * Cached after the first nonzero result. Pixel size over dpi gives inches per side. Example:
     * 1080x1920 at 420 dpi gives 2.571 and 4.571 inches, so the diagonal is about 5.245, left
     * unrounded, unlike getScreenSizeInches.
     */
    public static double getScreenDiagonal() {
        if (screenDiagonal != 0) return screenDiagonal;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dpiX = displayMetrics.xdpi;
        float dpiY = displayMetrics.ydpi;
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float widthInch = widthPixels / dpiX;
        float heightInch = heightPixels / dpiY;
        screenDiagonal = Math.sqrt(widthInch * widthInch + heightInch * heightInch);

        return screenDiagonal;
    }

    public static boolean isNetworkConnected(Context context) {
        // Falls back to the application context. It reports false with no context, missing
        // permissions, or a missing ConnectivityManager, whose NullPointerException is caught.
        context = context == null ? SlikeUtils.getAppContext() : context;
        if (context == null) return false;
        boolean connected = false;
        if (!hasNetworkPermissions(context)) return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo ni = cm.getActiveNetworkInfo();

            connected = (ni != null && ni.isConnected());
        } catch (final NullPointerException e) {
            // ignore
        }
        return connected;
    }

    /**
     * INTERNET, ACCESS_WIFI_STATE and ACCESS_NETWORK_STATE must all be granted. If any one is
     * missing, every network helper that calls this reports no connection.
     */
    private static boolean hasNetworkPermissions(Context contct) {
        if (contct == null) return false;
        if (ContextCompat.checkSelfPermission(contct, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED)
            return false;
        if (ContextCompat.checkSelfPermission(contct, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED)
            return false;
        if (ContextCompat.checkSelfPermission(contct, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
            return false;
        return true;
    }

    public static boolean isWifiConnected(Context context) {
        if (!hasNetworkPermissions(context)) return false;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null, for example on devices without Wi-Fi. The
            // NullPointerException that follows lands in the catch and gives false.
            NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            return wifiInfo.isConnected();

        } catch (Exception e) {
            return false;
        }
    }

    public static int getScreenWidth() {
        // Taken from Resources.getSystem() rather than from an activity, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDefaultUrl() {
        return defaultUrl;
    }

    /**
     * Returns the string with html tags removed when it contains ';'.
     * A {@code null} string gives an empty string.
     *
     * @param str string to strip
     */
    public static String stripHtml(String str) {
        if (null == str) {
            str = "";
        }

        try {
            // Html.fromHtml runs only when the text contains ';', as in an entity like "&amp;".
            // Text without ';' is returned with any tags still in it. Example: "a &amp; <b>b</b>"
            // becomes "a & b".
            if (str.contains(";"))
                str = Html.fromHtml(str).toString();       //this will strip all html tags
        } catch (Exception e) {
            //ignore
        }

        return str;
    }

    public static String getCountryCodeLower() {
        String country = countryCode;
        if (country != null) {
            // Lowercased with the default locale; a null code becomes "".
            country = country.toLowerCase(Locale.getDefault());
        } else {
            country = "";
        }
        return country;
    }

    public static String getDeviceName() {
        return deviceName;
    }

    public static String getHost2() {
        return host;
    }

    /**
     * @return always an empty {@link String}
     */
    @SuppressLint({"HardwareIds"})
    public static String getHardwareId() {
        return "";
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // Matches by class name, and counts the service only when it runs in the foreground.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                if (service.foreground)
                    return true;
            }
        }
        return false;
    }

    /**
     * Ranges: up to 50000 gives 1, 50001-99999 gives 2, 100001-200000 gives 3, 200001-350000 gives
     * 4, 350001-650000 gives 5, 650001-920000 gives 6, 920001-1620000 gives 7, and above 1620000
     * gives 8. Example: 300000 gives 4.
     */
    public static int getBucket(long probability) {
        if (probability < 50001) {
            return 1;
        } else if (probability > 50000 && probability < 100000) {
            return 2;
        } else if (probability > 100000 && probability < 200001) {
            return 3;
        } else if (probability > 200000 && probability < 350001) {
            return 4;
        } else if (probability > 350000 && probability < 650001) {
            return 5;
        } else if (probability > 650000 && probability < 920001) {
            return 6;
        } else if (probability > 920000 && probability < 1620001) {
            return 7;
        } else if (probability > 1620000) {
            return 8;
        }

        return 9;
    }

    public static float dpToPx(Resources resources, float pixels) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Multiplies by density and adds 0.5 so that an int cast rounds to the nearest value.
        // Example: 3 at density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5 rather than 4.
        return pixels * metrics.density + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        // scaledDensity includes the user's font scale, so sp sizes follow that setting; the
        // result is not rounded.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static String urlEncode(String url) {
        // Null or empty input gives "". Otherwise the text is form-encoded in UTF-8, where a space
        // becomes '+'.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String encodedURL = "";
        try {
            encodedURL = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedURL;
    }

    /**
     * @param min
     * @param max
     * @return random int number between {@param min} and {@param max} included both
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        // Both bounds are inclusive: randomInt(3, 5) calls nextInt(3), which gives 0..2, shifted
        // to 3..5. A max below min makes the bound zero or negative, and nextInt throws
        // IllegalArgumentException.
        return random.nextInt(max - min + 1) + min;
    }


    /**
     * @param values
     * @param target
     * @return returns a nearest value <strong>from {@param values}</strong> as per {@param target}. The {@param values} must be sorted && in ascending order.
     * In case both values are equidistant from {@param target}, return higher value.
     */
    public static int findNearestValue(int[] values, int target) {
        // values must be non-empty, since an empty array throws at values[0]. Targets outside the
        // range return the nearest end.
        int length = values.length;
        int lastIndex = length - 1;
        if (target <= values[0]) {
            return values[0];
        } else if (target >= values[lastIndex]) {
            return values[lastIndex];
        }
        int i = 0;
        int index = 0;
        // Binary search over the half-open range [i, length). Example: for values {144, 240, 360,
        // 480, 720} and target 400, index 2 holds 360 and 400 lies below 480, so pickNearer(360,
        // 480, 400) returns 360. Target 420 is 60 from each neighbour and returns 480.
        while (i < length) {
            index = (i + length) / 2;
            if (values[index] == target) {
                return values[index];
            } else if (target < values[index]) {
                if (index > 0 && target > values[index - 1]) {
                    return pickNearer(values[index - 1], values[index], target);
                }
                length = index;
            } else {
                if (index < lastIndex && target < values[index + 1]) {
                    return pickNearer(values[index], values[index + 1], target);
                }
                i = index + 1;
            }
        }
        return values[index];
    }

    public static int pickNearer(int pre, int post, int target) {
        // A tie goes to post, the higher value.
        return (target - pre) >= (post - target) ? post : pre;
    }


    /**
     * Reads back an object written by saveCachedObjectAsync from a file named key in the app's
     * internal files directory. The file's last-modified time is its age: a file older than
     * expiryTimeMills is deleted and null is returned, with 24 hours used when the limit is zero
     * or negative. Any read failure also deletes the file, so a corrupt entry is not read twice.
     */
    public static Serializable loadCachedObject(Context context, String key, long expiryTimeMills) {
        Serializable object = null;
        if (context == null) {
            return object;
        }
        context = context.getApplicationContext();
        if (expiryTimeMills <= 0) {
            expiryTimeMills = 86400000;//default 1 day
        }
        File file = null;
        try {
            file = new File(context.getFilesDir().getAbsolutePath() + File.separator + key);
            if (!file.exists()) {
                return object;
            }
            long lastModified = file.lastModified();
            if ((System.currentTimeMillis() - lastModified) > expiryTimeMills) {
                file.delete();
                return object;
            }
            FileInputStream fileIn = new FileInputStream(file.getAbsolutePath());
            ObjectInputStream ois = new ObjectInputStream(fileIn);
            Object read = ois.readObject();
            ois.close();
            fileIn.close();
            if (read != null) {
                object = (Serializable) read;
            }
        } catch (Exception e) {
            try {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (Exception ex) {
                // ignore
            }
        }
        return object;
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static void setApiUrl(String apiUrl) {
        // Null is ignored here. setBaseUrl also ignores empty values, while setAnalyticsUrl stores
        // any value.
        if (apiUrl != null)
            SlikeUtils.apiUrl = apiUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        SlikeUtils.baseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setVideoQuality(int videoQuality) {
        SlikeUtils.videoQuality = videoQuality;
    }

    public static void setAnalyticsUrl(String analyticsUrl) {
        SlikeUtils.analyticsUrl = analyticsUrl;
    }

    public static String getAnalyticsUrl() {
        return analyticsUrl;
    }

    public static String getAppName(Context mContext) {
        if (mContext == null) {
            return "";
        }
        final PackageManager pm = mContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        String name;
        try {
            // Returns "" with a null context or when the package lookup fails.
            applicationInfo = pm.getApplicationInfo(mContext.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        name = (String) (applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : "");
        return name;
    }

    public static void setSampleRate(int sampleRate) {
        SlikeUtils.sampleRate = sampleRate;
    }

    public static int getSampleRate() {
        return sampleRate;
    }

    public static Long getUnixTimeSeconds() {
        // Truncates to whole seconds.
        return System.currentTimeMillis() / 1000L;
    }


    @SuppressLint({"HardwareIds"})
    public static String getAndroidId() {

        Context context = getAppContext();
        // Emulators, and a policy that forbids sending data, get "anonymous". This is checked
        // before the context, so it holds even with no context; otherwise "" is returned when the
        // context or the id is missing.
        if (isEmulator() || !DebugFlags.getInstance().getPolicyConfig().canSendData()) {
            return "anonymous";
        }

        if (context == null) return "";
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) return androidId;
        return "";
    }

    public static String getAppVersion() {

        Context context = getAppContext();

        // Computed once and cached as versionCode.versionName; for example, 42 and "3.1" give
        // "42.3.1". A failed lookup throws an unchecked RuntimeException. With no context, "" is
        // returned and the lookup is retried on the next call.
        if (context != null && TextUtils.isEmpty(appVersion)) {
            PackageInfo app;
            try {
                app = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = app.versionCode + "." + app.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException("Could not get package name: " + e);
            }
        }

        return appVersion;
    }

    public static void setCountryCode(String countryCode) {
        SlikeUtils.countryCode = countryCode;
    }


    public static ActivityManager.MemoryInfo getMemoryInfo() {
        Context context = getAppContext();
        // A null context or service lands in the catch and gives null.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo;
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static void setHost(String host) {
        try {
            // Keeps only the host part of the URL, dropping scheme, port and path. A malformed URL
            // leaves the previous host in place.
            URL u = new URL(host);
            SlikeUtils.host = u.getHost();
        } catch (MalformedURLException e) {
            //ignore
        }
    }

    /**
     * @return screen diagonal in inches, rounded to one decimal place
     */
    /** True on large and extra-large screens (the tablet layouts). */
    public static boolean isTablet(Context context) {
        // The screen-size constants rise from small to extra-large, so one comparison covers both
        // sizes. The context must be non-null.
        int size = context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Logs a stream URL being played, in debug mode only. */
    public static void logUrl(String url) {
        if (in.slike.player.v3core.DebugFlags.debugMode) {
            android.util.Log.d("slike-player", "url: " + url);
        }
    }

    public static double getScreenSizeInches() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        double x = (double) width / dm.xdpi;
        double y = (double) height / dm.ydpi;
        double diagonal = Math.sqrt((x * x) + (y * y));
        // Rounds to one decimal with US symbols, so the '.' separator always parses back with
        // Double.valueOf. Example: 5.245 becomes "5.2" and then 5.2.
        return Double.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(diagonal));

    }

    public static void saveCachedObjectAsync(final Context context, final String key, final Serializable object) {
        // Each call starts its own thread, so two saves of the same key may finish in either
        // order, and errors are dropped. Deleting and recreating the file resets its modification
        // time, which loadCachedObject reads as the entry's age.
        new Thread(() -> {
            if (context == null) {
                return;
            }
            try {
                File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + key);
                if (file.exists()) {
                    file.delete();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                file.setLastModified(System.currentTimeMillis());
                FileOutputStream fileOut = new FileOutputStream(file.getAbsolutePath());
                ObjectOutputStream oos = new ObjectOutputStream(fileOut);
                oos.writeObject(object);
                oos.close();
                fileOut.close();
            } catch (Exception e) {
                // ignore
            }
        }).start();
    }

    public static String computeChecksum(String data) {
        // CRC32 over the default-charset bytes, returned as an unsigned decimal string from 0 to
        // 4294967295; null or empty input gives "".
        if (!TextUtils.isEmpty(data)) {
            Checksum checksum = new CRC32();
            byte bytes[] = data.getBytes();
            checksum.update(bytes, 0, bytes.length);
            String checksumValue = String.valueOf(checksum.getValue());
            return checksumValue;
        }
        return "";
    }

    public static void setSessionTimeout(int sessionTimeout) {
        SlikeUtils.sessionTimeout = sessionTimeout;
    }


    public static void logTiming(String tag, boolean log, boolean reset) {
        // Only prints a hint unless the "timing" tag is loggable at VERBOSE. The first call
        // creates the shared logger labelled with tag. Later calls optionally reset it and then
        // add a split named tag, and log=true dumps all splits.
        if (!Log.isLoggable("timing", Log.VERBOSE)) {
            Log.d("timing", "hit [adb shell setprop log.tag.timing VERBOSE] in terminal");
            return;
        }
        if (timingLogger == null) {
            timingLogger = new TimingLogger("timing", tag);
        } else {
            if (reset) {
                timingLogger.reset();

            }
            timingLogger.addSplit(tag);
        }
        if (log) {
            timingLogger.dumpToLog();
        }

    }


    public static void loadPages() {
        // Clearing first keeps a reload from appending duplicates.
        pages.clear();
        String resource = ResourceReader.readRawResource(getAppContext(), R.raw.data);
        if (TextUtils.isEmpty(resource)) return;
        int pageSize = 32;
        int i = 0, k = 0;
        // Each page is 32 characters: i from 1 to 100 takes [0,32), [32,64) and so on up to
        // [3168,3200). The resource must therefore hold at least 3200 characters, or substring
        // throws.
        while (++i < 101) {
            String temp = resource.substring(k, pageSize * i);
            pages.add(temp);
            k = k + pageSize;
        }
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // Time zone offset from UTC in minutes.
    public static int getZoneCode() {
        // Includes any daylight-saving shift in effect now. Example: UTC+5:30 gives 19800000 ms /
        // 60000 = 330.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static int getAgeGroup() {
        return DebugFlags.getInstance().getUserConfig().getAge();
    }

    public static String getGender() {
        String gender = DebugFlags.getInstance().getUserConfig().getGender();
        // A null value becomes "", and any other value is URL-encoded; getStateCode and getCity
        // follow the same rule.
        return gender == null ? "" : urlEncode(gender);
    }

    public static String getStateCode() {
        String state = DebugFlags.getInstance().getUserConfig().getState();
        return state == null ? "" : urlEncode(state);
    }

    public static String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    public static String getCity() {
        String city = DebugFlags.getInstance().getUserConfig().getCity();
        return city == null ? "" : urlEncode(city);
    }

    /**
     * The measured bandwidth in kbit/s, as reported with the stream bitrate.
     */
    public static int getBitrateIndex(long bitsPerSecond) {
        // Integer division drops the remainder: 2500000 bit/s gives 2500, 2500999 also gives 2500,
        // and zero or negative gives 0.
        return bitsPerSecond <= 0 ? 0 : (int) (bitsPerSecond / 1000);
    }

    /**
     * A connected network that is not a slow (2G) mobile one.
     */
    public static boolean isFastNetwork(Context context) {
        // isSlowNetwork grades only mobile connections, so Wi-Fi counts as fast here. With a null
        // context, the connection check falls back to the app context, while the slow check
        // returns its cached flag.
        return isNetworkConnected(context) && !isSlowNetwork(context);
    }

    /**
     * Bitrate (bit/s) of the media the player is loading now, as the player last reported it.
     */
    public static void setCurrentBitrate(int bitrate) {
        currentBitrate = bitrate;
    }

    public static int getCurrentBitrate() {
        return currentBitrate;
    }
}
