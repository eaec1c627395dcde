/*
 * Runs FeedManager requests against a local HttpServer. Its /feed path answers a JSON body, its
 * /broken path answers 503 with no body, and both count their hits. fetch builds a GET param that
 * parses the JSON into QuoteFeed, then waits for the OnDataProcessed callback and returns its
 * FeedResponse. The caching test reads one URL three times while the hit counter stays at 1: the
 * second answer comes from memory, and the third comes after the memory cache is truncated and the
 * database helper is set up again.
 */
package com.library.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.et.market.fragments.portfolio.TabScreens;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FeedManagerTest {

    public static class Quote implements Serializable {
        String name;
    }

    public static class QuoteFeed extends BusinessObject {
        String title;
        ArrayList<Quote> items;
    }

    private HttpServer server;
    /**
     * Both paths share this counter, which is how the tests tell a network answer from a cached
     * one.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            hits.incrementAndGet();
            // one item arrives as an object, not an array, as the feeds do
            byte[] body = "{\"title\":\"Sensex\",\"items\":{\"name\":\"TCS\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            hits.incrementAndGet();
            // A length of -1 tells HttpServer there is no response body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        FeedManager.getInstance().initDBHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        FeedManager.getInstance().clearFeedManager();
        server.stop(0);
    }

    private static FeedResponse fetch(String url) throws InterruptedException {
        // The one-element array is a holder the anonymous callback can write into while waitFor
        // polls it from here.
        final FeedResponse[] result = new FeedResponse[1];
        FeedParams.GetReqFeedParam param = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                result[0] = (FeedResponse) response;
            }
        }).setModelClassForJson(QuoteFeed.class).build();
        FeedManager.getInstance().executeRequest(param);
        TabScreens.waitFor("the feed manager's answer", () -> result[0] != null);
        return result[0];
    }

    @Test
    public void fetchesParsesAndThenServesFromCache() throws Exception {
        FeedResponse first = fetch(baseUrl + "/feed");
        assertTrue(first.hasSucceeded());
        assertFalse(first.isDataFromCache());
        QuoteFeed feed = (QuoteFeed) first.getBusinessObj();
        assertEquals("Sensex", feed.title);
        // A size of 1 shows that the single "items" object was read as a one-element list.
        assertEquals(1, feed.items.size());
        assertEquals("TCS", feed.items.get(0).name);

        FeedResponse second = fetch(baseUrl + "/feed");
        assertTrue(second.isDataFromCache());
        assertEquals("Sensex", ((QuoteFeed) second.getBusinessObj()).title);
        assertEquals(1, hits.get());

        // the disk cache serves the feed after the memory cache is gone
        FeedManager.getInstance().truncateFeedManager();
        FeedManager.getInstance().initDBHelper(RuntimeEnvironment.getApplication());
        FeedResponse third = fetch(baseUrl + "/feed");
        assertTrue(third.isDataFromCache());
        assertEquals("TCS", ((QuoteFeed) third.getBusinessObj()).items.get(0).name);
        assertEquals(1, hits.get());
    }

    @Test
    public void serverErrorGivesTheHttpStatus() throws Exception {
        FeedResponse response = fetch(baseUrl + "/broken");
        assertFalse(response.hasSucceeded());
        // The HTTP status is passed through on a failed response.
        assertEquals(503, response.getStatusCode());
    }
}
