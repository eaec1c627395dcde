/*
 * Serves a URL feed holding an index-detail address template and small and full chart addresses,
 * plus index details for the SENSEX, then opens the SENSEX page from home. The test scrolls the
 * page's list until the chart's WebView is bound and checks the URL it loaded. It then taps the
 * full-screen icon, checks the landscape fragment's URL, orientation and action bar, and presses
 * back to check that portrait and the action bar return.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import feedserver.FeedServer;

/** Home's SENSEX card opens the index page with its chart; the full-screen icon opens the chart in the rotatable landscape view. */
@RunWith(RobolectricTestRunner.class)
public class IndexChartTest {

    /**
     * Each chart address already has a query, so the expected URLs append
     * "&symbol=SENSEX&exchange=BSE&default_period=1D" to it.
     */
    private static final String SMALL = "https://news.example/chart.cms?type=small";
    private static final String FULL = "https://news.example/chart.cms?type=full";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        ServedScreens.copyStartFeeds(folder.getRoot());
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms",
                "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                        + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // The dt template has {indexId} and {exchange} slots, which the index's id and exchange
        // fill.
        TabScreens.serve(folder.getRoot(), "https://news.example/urlfeed.cms",
                "{\"indexNews\":{\"dt\":\"https://news.example/indexdetail.cms?id={indexId}&ex={exchange}\"},"
                        + "\"chart\":{\"small\":\"" + SMALL + "\",\"full\":\"" + FULL + "\"}}");
        // The values scripCode2GivenByExchange "SENSEX" and exchangeName "BSE" are what the
        // expected chart URLs carry as symbol and exchange.
        TabScreens.serve(folder.getRoot(), "https://news.example/indexdetail.cms",
                "{\"index_details\":{\"indexName\":\"S&P BSE Sensex\",\"indexId\":\"2369\",\"currentIndexValue\":\"81234.5\","
                        + "\"scripCode2GivenByExchange\":\"SENSEX\",\"exchangeName\":\"BSE\"}}");
        server = ServedScreens.start(folder.getRoot());
        // Loaded before any screen opens, so the chart addresses are known when the index page is
        // built.
        ServedScreens.loadUrlFeed();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sensexCardOpensItsChartAndTheChartOpensFullScreen() throws Exception {
        FragmentContainerActivity activity = ServedScreens.openSensexFromHome();
        View root = activity.getWindow().getDecorView();
        ServedScreens.waitForText(root, "81234.5");
        // the chart is the row under the index's figures: scrolled to
        RecyclerView list = TabScreens.findView(ServedScreens.shown(activity).getView(), RecyclerView.class);
        // Scrolls one position at a time, stopping at the first bound WebView or at the end of the
        // list; the 50 ms idle after each step lets that row bind.
        for (int i = 0; i < list.getAdapter().getItemCount() && ServedScreens.webView(list) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // The WebView can exist before it loads anything, so the wait also needs a loaded URL.
        ServedScreens.waitFor("the small chart", () -> ServedScreens.webView(root) != null
                && shadowOf(ServedScreens.webView(root)).getLastLoadedUrl() != null);
        assertEquals(SMALL + "&symbol=SENSEX&exchange=BSE&default_period=1D",
                shadowOf(ServedScreens.webView(root)).getLastLoadedUrl());

        TabScreens.tap(root.findViewById(R.id.fullScreenIcon));
        ServedScreens.waitFor("the landscape chart", () -> ServedScreens.shown(activity) instanceof LandScapeWebViewFragment);
        WebView full = ServedScreens.webView(ServedScreens.shown(activity).getView());
        assertEquals(FULL + "&symbol=SENSEX&exchange=BSE&default_period=1D", shadowOf(full).getLastLoadedUrl());
        // User orientation lets the landscape chart rotate with the device, and the action bar is
        // hidden while it shows.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
        assertFalse(activity.getSupportActionBar().isShowing());

        activity.onBackPressed();
        // Back returns to the index page, which must restore portrait and the action bar.
        ServedScreens.waitFor("the index page again", () -> ServedScreens.shown(activity) instanceof NewSensexFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
