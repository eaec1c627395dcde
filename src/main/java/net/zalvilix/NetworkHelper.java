/*
 * Fires tracker URLs and handles cookies and outbound links. trackUrl hands a URL to the SDK's
 * offline tracker store when the device is offline. Otherwise it enqueues the URL on
 * TaskDispatcher with a callback that waits and resubmits at priority 10 until RetrySettings'
 * attempt limit is passed. storeCookie fills the shared cookie store that attachCookies reads when
 * a connection goes to a host under .adtracker.example.
 */
package net.zalvilix;

import app.dmp.network.NetworkUtils;
import app.dmp.network.RetrySettings;
import app.visibility.CookieSyncHelper;
import app.visibility.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvevel.colombia.android.internal.Log;
import com.ixvevel.colombia.android.service.CmOfflineTrackers;
import com.ixvevel.colombia.android.service.Colombia;

import java.lang.reflect.Method;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.Collection;

import net.zalvilix.callback.ResponseCallback;

public class NetworkHelper {



    /**
     * A null Uri does nothing. Starting an activity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK. Failures are logged and rethrown wrapped.
     */
    public static void openUri(Context context, Uri u) throws Exception {
        if (u != null) {
            Intent defI = new Intent(Intent.ACTION_VIEW, u);
            if (!(context instanceof Activity)) {
                defI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(defI);
            } catch (Exception e) {
                Log.internal("Col:aos:5.4.0", "openUri", e);
                throw new Exception(e);
            }
        }
    }



    /**
     * Keeps only the first cookie parsed from the string. Malformed input is logged and ignored,
     * and a cookie without a domain is not stored, but syncCookies still runs in that case.
     */
    public static void storeCookie(String cookie) {
        if(cookie==null){
            return;
        }
        HttpCookie c;
        try {
            c = HttpCookie.parse(cookie).get(0);
        } catch (IllegalArgumentException e) {
            Log.internal("Col:aos:5.4.0", "storeCookie", e);
            return;
        }
        if(c != null && c.getDomain() != null ){
            NetworkUtils.getCookieStore().add(null, c);
        }
        CookieSyncHelper.syncCookies();
    }


    /**
     * Null or empty URLs are skipped. The tag is logged on success, and with "FAILED:" appended
     * once retries run out.
     */
    public static void trackUrl(final String u,final int priority, final String tag, boolean tryOffline) {
        if (StringUtils.isEmpty(u)) {
            return;
        }
        if(!tryOfflineTrack(u,tryOffline)){
            TaskDispatcher.enqueue(u, priority, new ResponseCallback() {
                @Override
                public void onSuccess(SendTask req, SendResult res) {
                    Log.internal("Col:aos:5.4.0", tag);
                }

                @Override
                public void onFailure(SendTask req, SendResult res) {
                    // The wait is RetrySettings' delay while other tasks are still queued, and one
                    // second otherwise.
                    try {
                        if (TaskDispatcher.getInstance().getQueueSize() > 0) {
                            Thread.sleep(RetrySettings.getRetryDelay());
                        } else {
                            Thread.sleep(1000);
                        }
                    } catch (java.lang.InterruptedException e) {
                        Log.internal("Col:aos:5.4.0", "", e);
                    }

                    // retry with raised priority until the attempt limit is reached
                    req.setPriority(10);
                    // Example: enqueue starts at attempt 1. With a maximum of 3, the first two
                    // failures raise it to 2 and 3 and resubmit. The third failure makes it 4, and
                    // the task stops.
                    req.setAttempts(req.getAttempts() + 1);
                    if (req.getAttempts() <= RetrySettings.getMaxAttempts()) {
                        // Passing this same callback keeps the retry chain going on every later
                        // failure.
                        TaskDispatcher.getInstance().submit(req, this);
                    } else {
                        Log.internal("Col:aos:5.4.0", tag + "FAILED:");
                    }
                }
            });
        }
    }

    /**
     * Cookies are attached only for hosts matching .adtracker.example. All stored cookies are
     * joined with ";", whatever their own domain.
     */
    public static void attachCookies(HttpURLConnection conn) {
        if(HttpCookie.domainMatches(".adtracker.example", conn.getURL().getHost() ) ){
            if(NetworkUtils.getCookieStore().getCookies().size() >= 0){
                String cookies = TextUtils.join(";", NetworkUtils.getCookieStore().getCookies());
                conn.setRequestProperty("Cookie", cookies);
            }
        }
    }

    /**
     * A null or empty collection does nothing. Each URL is tracked on its own, with the same
     * priority, tag and offline flag.
     */
    public static void trackAll(Collection<String> urls,int priority, String tag, boolean trackOffline){
        if(urls!=null && urls.size()!=0){
            for(String s:urls){
                trackUrl(s, priority, tag, trackOffline);
            }
        }
    }

    // when offline, hands the url to the SDK's offline tracker store instead of sending it
    public static boolean tryOfflineTrack(String url,boolean tryOffline){

        // Returns true whenever the flag is set and the device is offline, even if the reflective
        // calls throw. The caller then does not enqueue the URL.
        if(tryOffline && !NetworkUtils.isOnline(NetworkUtils.getContext())){
            try {
                // Looks up the accessor on Colombia and the add method on the returned object by
                // name. setAccessible lets them be called whatever their access modifier.
                Method getTrackerEnumMethod = Colombia.class.getDeclaredMethod("getCmOfflineTrackers");
                getTrackerEnumMethod.setAccessible(true);
                CmOfflineTrackers cmOfflineTrackers = (CmOfflineTrackers) getTrackerEnumMethod.invoke(null);

                Method getAllTrackerMethod = cmOfflineTrackers.getClass().getDeclaredMethod("addOfflineTrackers", String.class);
                getAllTrackerMethod.setAccessible(true);
                getAllTrackerMethod.invoke(cmOfflineTrackers, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }



}
