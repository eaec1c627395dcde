package com.seldelix.library.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.et.market.activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The job: a tap on an analytics-SDK push reaches the app's action receiver, which opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushActionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // As on a device: an intent no activity answers can't be started.
        shadowOf(app).checkActivities(true);
    }

    private Intent tap(String deepLink) {
        // The package is set so that only this app's receivers get the broadcast.
        Intent action = new Intent("com.seldelix.library.NOTIFICATION_OPENED").setPackage(app.getPackageName());
        // The JSON the receiver parses; the deepLink field is added only when a link is given.
        action.putExtra("message", "{\"contentTitle\":\"Markets\",\"notificationId\":\"n-7\",\"projectId\":\"p-1\""
                + (deepLink == null ? "" : ",\"deepLink\":\"" + deepLink + "\"") + ",\"actions\":[]}");
        app.sendBroadcast(action);
        // The broadcast is delivered on the main looper, so the looper is idled before the test
        // reads what was started.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no activity was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedPushWithoutLinkRestartsTheAppFromItsLauncher() {
        Intent started = tap(null);
        // No activity answers the SDK's proxy action, so the launcher is started as a new task.
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        // Only these two flags are compared; any other flags on the intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void openedPushWithLinkLeavesTheOpeningToTheApp() {
        // With a link, no activity is started from here.
        assertNull(tap("etmarketandroidapp://articleshow/7788"));
    }
}
