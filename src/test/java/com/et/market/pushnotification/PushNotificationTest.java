package com.et.market.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.Splash;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.NavigationControl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushdelivery.PushDelivery;

/** The job: a delivered push becomes a local notification, and tapping it deep-links through Splash. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        return TabScreens.await("the messaging service's answer", probe);
    }

    /** Delivers the message and runs the messaging service the delivery starts, as the host would. */
    private FCMService deliver(String title, String body, Map<String, String> data) throws Exception {
        PushDelivery.deliver(app, "1234", title, body, data);
        Intent started = await(() -> shadowOf(app).getNextStartedService());
        assertEquals(FCMService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(FCMService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void pushBecomesNotificationThatOpensTheStory() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("body", "Sensex ends 300 points higher");
        data.put("NotificationScheme", "articleshow/7788");
        deliver("Markets", "Sensex closes", data);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = await(() -> {
            List<Notification> all = shadowOf(manager).getAllNotifications();
            return all.isEmpty() ? null : all;
        });
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Sensex ends 300 points higher",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Tapping the notification opens Splash with the story's link, which opens the story page.
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
        assertEquals("etmarketandroidapp://articleshow/7788", tap.getStringExtra("url"));

        Splash splash = Robolectric.buildActivity(Splash.class, tap).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(opened, 0);
        assertEquals(FragmentContainerActivity.class.getName(), target.activityInfo.name);
        NavigationControl control = (NavigationControl) opened.getSerializableExtra("DeeplinkBundle");
        assertEquals(R.id.ArticleShow, control.getMenuId());
        assertEquals("7788", control.getExtraParam1());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void messageWithoutNotificationPartPostsNothing() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("body", "Data only");
        FCMService service = deliver(null, null, data);
        // The service stops itself once the message is handled.
        assertEquals(Boolean.TRUE, await(() -> shadowOf(service).isStoppedBySelf() ? Boolean.TRUE : null));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
