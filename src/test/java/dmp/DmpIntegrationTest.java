/*
 * Starts a local HttpServer, points EndpointConfig at it and records every request URI in a queue,
 * so the test can read what the DMP integration sent and in what order. Config requests get a JSON
 * reply with a TTL and two audiences; every other path gets an empty 200. The test expects
 * building the integration to fetch the config for the app's package and the audiences to become
 * the permissions. It then expects one reset after a logged event to send that event, and a second
 * reset with nothing new to send no request.
 */
package dmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.et.market.fragments.portfolio.TabScreens;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.zalvilix.EndpointConfig;
import sdk.core.config.ConfigRequest;

/**
 * The DMP integration fetches its config (audiences) from the server, and sends the events of a
 * session when the session is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class DmpIntegrationTest {

    private HttpServer server;
    /**
     * Keeps the request URIs in arrival order; the test polls it with a timeout instead of
     * sleeping.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            requests.add(uri);
            byte[] body = uri.startsWith("/dmp/config")
                    ? "{\"ttl\":3600,\"auds\":[\"investors\",\"traders\"]}".getBytes(StandardCharsets.UTF_8)
                    : new byte[0];
            // A length of -1 tells HttpServer the reply has no body, which the empty answer to
            // event requests needs.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        EndpointConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void configAudiencesAndSessionEventsGoThroughTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> settings = new HashMap<>();
        settings.put("enabled", "true");

        DmpIntegration integration = new DmpIntegration(settings, new ConfigRequest(context));

        // No call besides the constructor comes first, so this first request must be the config
        // fetch.
        String config = requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS);
        assertTrue(config, config.startsWith("/dmp/config?client=" + context.getPackageName()));
        // The permissions may be filled only after the reply is read, so wait for them before
        // comparing.
        TabScreens.waitFor("the permissions", () -> integration.getPermissions().length > 0);
        assertArrayEquals(new String[]{"investors", "traders"}, integration.getPermissions());

        integration.logEvent("section", "markets");
        integration.reset();

        String events = requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS);
        assertTrue(events, events.startsWith("/dmp/events?uuid="));
        assertTrue(events, events.endsWith("&section=markets"));
        integration.reset();
        // A stray event request would show up within this second; null means the second reset sent
        // nothing.
        assertEquals(null, requests.poll(1, TimeUnit.SECONDS));
    }
}
