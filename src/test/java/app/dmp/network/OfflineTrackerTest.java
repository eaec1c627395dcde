/*
 * Checks the offline tracker path against a local HTTP server: a tracker fired with no active
 * network sends nothing, a connectivity broadcast once the network is up sends the stored tracker
 * in one request, and a second connectivity change afterwards sends nothing more. setUp points
 * EndpointConfig at the local server and gives NetworkUtils the application context before any
 * tracker is fired.
 */
package app.dmp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.et.market.fragments.portfolio.TabScreens;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.zalvilix.EndpointConfig;
import net.zalvilix.NetworkHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A tracker fired while offline is kept, and sent when the connectivity broadcast says online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTrackerTest {

    private HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records raw path and query, so the test can strip the path prefix and URL-decode the
            // parameter itself.
            requests.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        EndpointConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        NetworkUtils.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo stands for online; a null active network stands for
        // offline.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void offlineTrackerIsSentOnceConnectivityReturns() throws Exception {
        setConnected(false);
        NetworkHelper.trackUrl(EndpointConfig.getBaseUrl() + "/clmbtech/imp?id=9", 5, "imp", true);
        // One second with no request shows the tracker was held back while offline.
        assertNull(requests.poll(1, TimeUnit.SECONDS));

        setConnected(true);
        boolean[] told = new boolean[1];
        new ConnectivityReceiver(connected -> told[0] = connected)
                .onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        String sent = requests.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS);
        // The request is expected at /ot with a d parameter holding URL-encoded JSON; the
        // tracker's query id=9 sits first in the array under key "3".
        JSONObject trackers = new JSONObject(URLDecoder.decode(sent.substring("/ot?d=".length()), "UTF-8"));
        assertEquals("id=9", trackers.getJSONArray("3").getString(0));
        // The receiver's callback is told true, matching the connected state set before the
        // broadcast.
        assertEquals(true, told[0]);
        // sent trackers are forgotten
        DmpController.getInstance().handleConnectivityChange(RuntimeEnvironment.getApplication());
        // No request within a second: nothing was left to resend.
        assertNull(requests.poll(1, TimeUnit.SECONDS));
    }
}
