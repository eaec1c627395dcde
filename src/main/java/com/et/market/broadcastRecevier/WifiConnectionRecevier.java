/*
 * Posts a "You are on Wifi" notification when a broadcast arrives, rate-limited by shared
 * preferences. onReceive first requires the "wifi_enabled" string preference to be non-empty and
 * not "0". While the IS_FIRST_LOCAL_NOTIFICATION flag is true, it posts as soon as Wi-Fi is
 * connected and then clears the flag. After that it posts only once the interval from
 * "wifi_in_min" (default one day) has passed since PREVIOUS_NOTIFICATION_TIME. isWifiConnected
 * supplies the connectivity test, and localNotification stores the new timestamp and builds a
 * notification that opens Splash.
 */
package com.et.market.broadcastRecevier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.et.market.R;
import com.et.market.activities.Splash;
import com.ixbevan.services.Util;

public class WifiConnectionRecevier extends BroadcastReceiver {

    /**
     * check if wifi is connected on the device or not
     */
    private boolean isWifiConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On API 21 and above each Network is inspected; older devices read the deprecated
            // getAllNetworkInfo array instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //execute this block for android version 5 and above.
                Network[] networks = connManager.getAllNetworks();
                for (Network network : networks) {
                    // getNetworkInfo returns null for a network that disappears between
                    // getAllNetworks and this call, so such a network is skipped.
                    NetworkInfo networkInfo = connManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (networkInfo.isConnected() && networkInfo.isAvailable()) {
                            return true;
                        }
                        // Only the first Wi-Fi network met decides the answer: a disconnected one
                        // ends the search with false, even if another Wi-Fi entry follows it.
                        break;
                    }
                }
                return false;
            } else {
                if (connManager != null) {
                    NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();
                    if (networkInfo != null) {
                        for (NetworkInfo info : networkInfo) {
                            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                                // The same first-match rule holds on older versions, where the
                                // first Wi-Fi entry's state is returned directly.
                                return info.isConnected() && info.isAvailable();
                            }
                        }
                    }
                }
                return false;
            }
    }

    /**
     * create a local notification telling the user they are on wifi.
     *
     * @param ctx
     */
    private void localNotification(Context ctx) {
        long timeStamp = System.currentTimeMillis();
        // Saving the time before posting gives onReceive the start point of the next interval.
        Util.writeLongToPrefrences(ctx, "PREVIOUS_NOTIFICATION_TIME", timeStamp);
        // The timestamp truncated to int becomes the PendingIntent request code, so the code
        // changes from call to call with the clock.
        int id = (int) timeStamp;
        Intent resultIntent = new Intent(ctx, Splash.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.putExtra("url", "etmarketandroidapp" + "://" + "Wifi");
        PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx, id,
                resultIntent, 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                ctx);

        // The chain ends by setting the PendingIntent
        // and is built on the next line.
        mBuilder.setAutoCancel(true).setWhen
                (timeStamp)
                .setSmallIcon(R.drawable.icon_statusbar).setLargeIcon
                (((BitmapDrawable) ctx.getResources().getDrawable(R.drawable.et_market_icon)).getBitmap()).setContentTitle
                ("You are on Wifi").setContentText
                ("Now read latest stories faster!").setContentIntent(resultPendingIntent);
        Notification note = mBuilder.build();
        note.flags |= Notification.FLAG_AUTO_CANCEL;
        note.defaults |= Notification.DEFAULT_VIBRATE;
        note.defaults |= Notification.DEFAULT_SOUND;
        note.defaults |= Notification.DEFAULT_LIGHTS;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 10 makes each new notification replace the earlier one instead of adding
        // another.
        nm.notify(10, note);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast delivered with a Splash activity as its context is ignored.
        if (context instanceof Splash) {
            return;
        }
        String inMinute = Util.getStringPrefrences(context,"wifi_enabled");
        if(TextUtils.isEmpty(inMinute) || "0".equalsIgnoreCase(inMinute)){
            return;
        }
        long currentTimeStamp = System.currentTimeMillis();
        if (Util.getBooleanDataFromSharedPref("IS_FIRST_LOCAL_NOTIFICATION", context)) {
            if (isWifiConnected(context)) {
                // The flag is cleared before posting, so every later broadcast takes the interval
                // branch.
                Util.addBooleanToSharedPref("IS_FIRST_LOCAL_NOTIFICATION", false, context);
                localNotification(context);
            }
        } else {
            String mNotificationInterval = Util.getStringPrefrences(context,"wifi_in_min");
            long diff=0;
            if (!TextUtils.isEmpty(mNotificationInterval)) {

                // Converts minutes to milliseconds, e.g. "30" gives 30 * 60 * 1000 = 1,800,000; a
                // non-numeric value makes parseInt throw NumberFormatException.
                diff = Integer.parseInt(mNotificationInterval) * 60 * 1000L;
            } else {
                // Without a stored interval the default is 24 hours, which is 86,400,000 ms.
                diff = 24 * 60 * 60 * 1000L; //hours * minutes 60 seconds * 1000L mils
            }
            long notificationTime = Util.getlongPrefrences(context, "PREVIOUS_NOTIFICATION_TIME", 0L);
            // With a stored time of 1,000,000 and a diff of 1,800,000, a notification posts only
            // once the clock passes 2,800,000. The Wi-Fi check runs only after the time test
            // passes. A missing stored time reads as 0, so the time test passes.
            if ((notificationTime + diff) < currentTimeStamp && isWifiConnected(context)) {
                localNotification(context);
            }
        }
    }
}
