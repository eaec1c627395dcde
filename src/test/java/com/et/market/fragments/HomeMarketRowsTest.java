package com.et.market.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.activities.FragmentContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import feedserver.FeedServer;

/** Home's market tab ("Home" template) shows a row per widget of its served market-home feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeMarketRowsTest {

    private FeedServer server;

    @Before
    public void startFeedServer() throws Exception {
        server = FeedServer.start(new File(HomeMarketRowsTest.class.getResource("/feeds").toURI()), 80, 443,
                new File(System.getProperty("feed.server.dir"), "feed.p12"), "changeit");
    }

    @After
    public void stopFeedServer() {
        server.stop();
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitForText(View root, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (findText(root, text) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return findText(root, text);
    }

    @Test
    public void marketTabShowsBenchmarksAndGainersFromTheirFeeds() throws Exception {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View root = activity.getWindow().getDecorView();

        assertNotNull(waitForText(root, "SENSEX"));
        assertNotNull(findText(root, "81234.57"));
        assertNotNull(findText(root, "NIFTY 50"));
        assertNotNull(waitForText(root, "Acme Steel"));
        assertTrue(findText(root, "512.40") != null || findText(root, "512.4") != null);
    }
}
