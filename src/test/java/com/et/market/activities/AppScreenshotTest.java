package com.et.market.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.ServedScreens;
import com.et.market.subscription.view.activity.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import feedserver.FeedServer;

/**
 * The start command: runs the app from Splash against the feed server and writes a screenshot of the screen it
 * reaches. -Dfeeds=<folder> serves that folder instead of the test feeds, -Ddeeplink=<link> opens that link
 * instead of home (the screenshot is then named after the screen's fragment, or SubscriptionActivity when the linked
 * screen opens a subscription page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreenshotTest {

    @Test
    public void screenshotOfTheScreenTheAppReaches() throws Exception {
        // An empty value means the test feeds and the home screen.
        String feeds = System.getProperty("feeds", "");
        String deeplink = System.getProperty("deeplink", "");
        ServedScreens.retrofitAnswersOnTheMainThread();
        // as on a device: it has been up a while, and the installed app holds the permissions its manifest asks for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Without -Dfeeds, the feeds come from the test resources.
        FeedServer server = AppStartTest.startFeedServer(TextUtils.isEmpty(feeds)
                ? new File(AppScreenshotTest.class.getResource("/feeds").toURI()) : new File(feeds));
        try {
            Intent intent = TextUtils.isEmpty(deeplink)
                    ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            // Splash returns the intent it started. setClass makes it explicit, so Robolectric
            // builds the container with the same extras.
            Intent started = AppStartTest.launch(intent);
            started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
            FragmentContainerActivity activity =
                    Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
            // Only home has tabs to wait for; a linked screen may have none.
            if (TextUtils.isEmpty(deeplink)) {
                AppStartTest.waitFor(() -> AppStartTest.firstTabTitle(activity) != null);
            }
            // the screen's rows have no one sign that they have loaded: they are given 10 s
            long loaded = System.currentTimeMillis() + 10_000;
            AppStartTest.waitFor(() -> System.currentTimeMillis() > loaded);
            Fragment shown = AppStartTest.shownFragment(activity);
            assertNotNull(shown);
            // Home is required only when both defaults are in use. Other feeds or a link may lead
            // elsewhere.
            if (TextUtils.isEmpty(deeplink) && TextUtils.isEmpty(feeds)) {
                assertTrue(shown instanceof HomeFragmentNew);
            }

            // With no link, the file is named "home"; otherwise it takes the shown fragment's
            // class name.
            String name = TextUtils.isEmpty(deeplink) ? "home" : shown.getClass().getSimpleName();
            Activity screen = activity;
            // a link to a subscription page opens the container, which starts the page: the page is what the user sees
            Intent page = startedSubscriptionPage();
            if (page != null) {
                screen = Robolectric.buildActivity(SubscriptionActivity.class, page).setup().get();
                // The subscription page also has no single sign that it has loaded, so it gets the
                // same 10 s.
                long pageLoaded = System.currentTimeMillis() + 10_000;
                AppStartTest.waitFor(() -> System.currentTimeMillis() > pageLoaded);
                name = screen.getClass().getSimpleName();
            }

            View decor = screen.getWindow().getDecorView();
            // The decor's size follows the configured qualifiers. At xhdpi, 2 px per dp, 360 by
            // 640 dp gives a 720 by 1280 px bitmap.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // Native graphics mode makes this draw real pixels into the bitmap.
            decor.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
            // Creates the screenshot folder if it does not exist yet.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out);
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    /** The subscription page the container started, if it started one. */
    private static Intent startedSubscriptionPage() {
        // This drains the started-activity queue and returns the first subscription page.
        // Activities started before it are discarded.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a set component have a null component and are skipped.
            if (next.getComponent() != null && SubscriptionActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
