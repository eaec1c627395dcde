/*
 * Serves a small script under /js/ and a 404 under /gone/ from a local server, runs
 * ResourceDownloadTask's background step directly, and checks through ResponseReader.isValidUid
 * which keys ended up cached.
 */
package app.visibility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dmp.network.NetworkUtils;
import app.mainthread.ResponseReader;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad scripts are downloaded and cached under their keys; one failing URL fails the whole set. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTaskTest {

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        NetworkUtils.setContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/js/", exchange -> {
            byte[] body = "var ad = 1;".getBytes("UTF-8");
            // The script is sent with its known length; the /gone/ handler instead answers 404
            // with no body (-1).
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/gone/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadsAndCachesEveryScript() {
        HashMap<String, String> urls = new HashMap<>();
        urls.put("uid-1", base + "/js/a.js");
        urls.put("uid-2", base + "/js/b.js");
        // An empty URL beside two good ones: the set still succeeds, but that key is not cached.
        urls.put("uid-3", "");

        // doInBackground runs on the test thread, so its result is read at once with no executor
        // involved.
        assertTrue(new ResourceDownloadTask(true, urls, null).doInBackground());
        assertTrue(ResponseReader.isValidUid("uid-1"));
        assertTrue(ResponseReader.isValidUid("uid-2"));
        assertFalse(ResponseReader.isValidUid("uid-3"));
    }

    @Test
    public void aFailingUrlFailsTheDownload() {
        HashMap<String, String> urls = new HashMap<>();
        // A single key whose URL answers 404, so the whole download reports false and nothing is
        // cached under it.
        urls.put("uid-4", base + "/gone/a.js");

        assertFalse(new ResourceDownloadTask(true, urls, null).doInBackground());
        assertFalse(ResponseReader.isValidUid("uid-4"));
    }
}
