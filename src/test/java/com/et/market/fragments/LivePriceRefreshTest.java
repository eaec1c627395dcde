/*
 * Opens the SENSEX index page with the market status served as "Live" or "CLOSED", serves a new
 * price, and advances main-looper time past the refresh period. openIndexPage clears the feed
 * cache, serves the start, root, URL, benchmark and holiday feeds, and waits for the first price,
 * 81234.5. The live test then waits for 81300.25. The closed test gives background work about a
 * second and asserts that the old price remains.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.managers.FeedManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import feedserver.FeedServer;

/** The index page refreshes its price every refresh period while the market is live, and not while it is closed. */
@RunWith(RobolectricTestRunner.class)
public class LivePriceRefreshTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    /** Each test reads its own index address: the app's feed cache outlives a test in this JVM. */
    private String indexFeed;

    /**
     * Rewrites the index file at the current test's address; calling it again after the page opens
     * changes what the next fetch returns.
     */
    private void serveIndex(String value) throws Exception {
        TabScreens.serve(folder.getRoot(), "https://news.example/" + indexFeed,
                "{\"index_details\":{\"indexName\":\"S&P BSE Sensex\",\"indexId\":\"2369\",\"currentIndexValue\":\"" + value
                        + "\",\"scripCode2GivenByExchange\":\"SENSEX\",\"exchangeName\":\"BSE\"}}");
    }

    private FragmentContainerActivity openIndexPage(String marketStatus) throws Exception {
        // "Live" gives indexLive.cms and "CLOSED" gives indexCLOSED.cms, so the two tests never
        // share an address.
        indexFeed = "index" + marketStatus + ".cms";
        // a URL feed kept under the same stamp by the other test would be current
        FeedManager.getInstance().clearCache();
        ServedScreens.copyStartFeeds(folder.getRoot());
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms",
                "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                        + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/urlfeed.cms",
                "{\"indexNews\":{\"dt\":\"https://news.example/" + indexFeed + "?id={indexId}&ex={exchange}\"}}");
        // The benchmarks feed and the holiday list carry the same status, so both give the app the
        // same answer about whether the market is live.
        TabScreens.serve(folder.getRoot(), "https://news.example/benchmarks.cms",
                "{\"market_status\":{\"currentMarketStatus\":\"" + marketStatus + "\"},\"sensex\":{\"shortName\":\"SENSEX\","
                        + "\"currentIndexValue\":\"81234.5\",\"indexid\":\"2369\",\"exchange\":\"BSE\"}}");
        TabScreens.serve(folder.getRoot(), "http://feeds.example/market/holidaylist",
                "{\"currentMarketStatus\":\"" + marketStatus + "\"}");
        serveIndex("81234.5");
        // Started after every file is written, including the first index value.
        server = ServedScreens.start(folder.getRoot());
        ServedScreens.loadUrlFeed();
        FragmentContainerActivity activity = ServedScreens.openSensexFromHome();
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "81234.5");
        return activity;
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void liveMarketRefreshesThePriceAfterTheRefreshPeriod() throws Exception {
        FragmentContainerActivity activity = openIndexPage("Live");
        View root = activity.getWindow().getDecorView();
        // The new value is served only after the page already shows the old one.
        serveIndex("81300.25");
        // Moves the main looper's clock 31 seconds ahead without real waiting, so a refresh
        // scheduled within that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ServedScreens.waitForText(root, "81300.25");
    }

    @Test
    public void closedMarketKeepsThePriceItLoaded() throws Exception {
        FragmentContainerActivity activity = openIndexPage("CLOSED");
        View root = activity.getWindow().getDecorView();
        serveIndex("81300.25");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Twenty rounds of idling and 50 ms real sleeps, about one second in all, let a background
        // fetch finish and post its result before the absence is asserted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(TabScreens.find(root, "81300.25"));
        assertNotNull(TabScreens.find(root, "81234.5"));
    }
}
