/*
 * Checks the tracker sender against a local HTTP server: URL encoding on send, retries after
 * server errors up to the configured attempt count, no resend after a response with a cookie
 * header it cannot parse, and batching of feed URLs into one JSON POST. The catch-all handler
 * records each request as method, raw path and query, and body in a blocking queue, and answers
 * 500 while failuresLeft is above zero. Tests poll the queue with timeouts, so the absence of a
 * request can be asserted as well as its arrival.
 */
package net.zalvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.et.market.fragments.portfolio.TabScreens;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dmp.network.NetworkUtils;
import app.dmp.network.RetrySettings;

/** Tracker URLs are sent through the priority pool, retried on failure, and batched. */
@RunWith(RobolectricTestRunner.class)
public class TrackerSendTest {

    private HttpServer server;
    private String base;
    /**
     * Lets the test block until the server thread has recorded a request.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * Starts at 0, so unless a test sets it, every reply is 200.
     */
    private final AtomicInteger failuresLeft = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        NetworkUtils.setContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            // The raw path and query keep the percent-encoding that was sent; a request with no
            // body leaves a trailing space after the path.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery())
                    + " " + body.toString("UTF-8"));
            // getAndDecrement returns the old value: with failuresLeft at 100, the first 100
            // requests get 500; at 0 it returns 0 and the counter goes negative, so all later
            // replies are 200.
            int code = failuresLeft.getAndDecrement() > 0 ? 500 : 200;
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        EndpointConfig.setBaseUrl(base);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void trackUrl_encodesAndSendsTheUrl() throws Exception {
        NetworkHelper.trackUrl(base + "/imp?q=a b", 5, "imp", true);

        // The space in the query arrives as %20, and the empty body leaves the trailing space.
        assertEquals("GET /imp?q=a%20b ", requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS));
    }

    @Test
    public void trackUrl_failedSendIsRetriedUpToTheAttemptLimit() throws Exception {
        // 100 failures is more than the attempts made here, so every attempt fails.
        failuresLeft.set(100);

        NetworkHelper.trackUrl(base + "/clk", 5, "clk", false);

        // first send plus attempts 2 and 3; attempt 4 is only logged
        for (int i = 0; i < RetrySettings.getMaxAttempts(); i++) {
            assertEquals("GET /clk ", requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS));
        }
        // After the last attempt, 3 s with no new request shows that nothing more is sent.
        assertEquals(null, requests.poll(3, TimeUnit.SECONDS));
    }

    @Test
    public void trackUrl_sentTrackerWithACookieHeaderItCannotParseIsNotSentAgain() throws Exception {
        // HttpServer routes a request to the context with the longest matching path prefix, so /ck
        // goes to this handler rather than the catch-all; it records no body and no trailing
        // space.
        server.createContext("/ck", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath());
            exchange.getResponseHeaders().add("Set-Cookie", "=1");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });

        NetworkHelper.trackUrl(base + "/ck", 5, "imp", false);

        assertEquals("GET /ck", requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS));
        // Waits 6 s to show that this tracker is not sent again.
        assertEquals(null, requests.poll(6, TimeUnit.SECONDS));
    }

    @Test
    public void eventBatcher_postsPendingFeedUrlsAsOneJsonArray() throws Exception {
        EventBatcher batcher = new EventBatcher();

        batcher.addFeedUrl("https://feed.example/a?x=1");
        batcher.addFeedUrl("https://feed.example/b");

        String request = requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS);
        // Both URLs arrive in a single POST, and the body after the "POST /fd " prefix is parsed
        // as a JSON array.
        assertTrue(request, request.startsWith("POST /fd "));
        JSONArray batch = new JSONArray(request.substring("POST /fd ".length()));
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < batch.length(); i++) {
            urls.add(batch.getString(i));
        }
        // Sorted so the check does not depend on the order inside the batch.
        Collections.sort(urls);
        assertEquals(List.of("https://feed.example/a?x=1", "https://feed.example/b"), urls);
        // After posting, the batcher's pending collection is empty; shutdown then stops the
        // batcher before the test ends.
        assertTrue(batcher.feedPending.isEmpty());
        batcher.shutdown();
    }
}
