package app.dmp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.zalvilix.NetworkHelper;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

/**
 * Shared network state of the ad SDK: the application context, the cookie store the tracker
 * connections share, and whether responses may be cached.
 */
public class NetworkUtils {

    private static Context context;
    private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private static final boolean cacheDisabled = false;

    /** Keeps the application context, never an Activity. */
    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static CookieStore getCookieStore() {
        return cookieManager.getCookieStore();
    }

    /** True when there is an active, connected network. A null context counts as offline. */
    public static boolean isOnline(Context ctx) {
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isCacheDisabled() {
        return cacheDisabled;
    }


    /** Sends a failure report URL to the tracker, stored for later when offline. */
    public static void reportFailure(String failureUrl) {
        NetworkHelper.trackUrl(failureUrl, 5, "failure reported", true);
    }
}
