/*
 * Checks the Wi-Fi reminder. The preferences turn it on with an interval of 30, so a connectivity
 * broadcast while on Wi-Fi posts notification 10. Tapping that notification starts Splash with the
 * Wi-Fi deep link, and a second broadcast straight after posts nothing. connectivityChanges sends
 * the broadcast and then idles the main looper, so the receiver has already run when the test
 * reads the notification manager's shadow.
 */
package com.et.market.broadcastRecevier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;

import com.et.market.activities.Splash;
import com.ixbevan.services.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The job: joining Wi-Fi posts the "You are on Wifi" reminder, at most once per the set interval. */
@RunWith(RobolectricTestRunner.class)
public class WifiReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void connectivityChanges() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Without idling, the receiver's queued work would not have run and the notification would
        // not yet exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiReminderOpensTheAppAndWaitsForTheInterval() throws Exception {
        Util.writeToPrefrences(app, "wifi_enabled", "1");
        Util.writeToPrefrences(app, "wifi_in_min", "30");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Re-adds each network of type Wi-Fi with a connected state, so the receiver finds a
        // connected Wi-Fi network.
        for (Network network : cm.getAllNetworks()) {
            if (cm.getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI) {
                shadowOf(cm).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            }
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        connectivityChanges();
        Notification reminder = shadowOf(manager).getNotification(10);
        assertEquals("You are on Wifi", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Sending the content intent stands in for a tap; the started activity is then read from
        // the application's shadow.
        reminder.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
        assertEquals("etmarketandroidapp://Wifi", tap.getStringExtra("url"));

        // A second change within the 30 minutes posts nothing new.
        manager.cancelAll();
        connectivityChanges();
        // cancelAll cleared the earlier reminder, so a count of zero means the second broadcast
        // posted nothing inside the 30 minutes.
        assertEquals(0, shadowOf(manager).size());
    }
}
