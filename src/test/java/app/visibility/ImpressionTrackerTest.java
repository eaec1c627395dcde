/*
 * Puts one view into an activity's layout, registers it with an ImpressionTracker together with an
 * item carrying one impression URL, and advances the main looper two seconds. A visible view must
 * mark the item impressed, send its tracker to the local server and leave the tracker's list
 * empty, so tracking the same item again adds nothing; an invisible view must count nothing and
 * send nothing.
 */
package app.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.et.market.fragments.portfolio.TabScreens;
import com.ixvevel.colombia.android.service.NativeItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dmp.network.NetworkUtils;

/** An item whose view stays on screen long enough counts one impression and sends its tracker. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionTrackerTest {

    private HttpServer server;
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();
    private Activity activity;
    private FrameLayout.LayoutParams params;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkUtils.setContext(activity);
        // 200 by 100 pixels, pushed 100 pixels down from the top, so the view has real size and a
        // position on screen.
        params = new FrameLayout.LayoutParams(200, 100);
        params.topMargin = 100;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private NativeItem item() {
        NativeItem item = new NativeItem();
        // One impression URL on the local server, so the sent tracker can be read back from hits.
        item.impressionTrackers.add("http://127.0.0.1:" + server.getAddress().getPort() + "/imp?id=7");
        return item;
    }

    private View showView(int visibility) {
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        view.setVisibility(visibility);
        root.addView(view, params);
        activity.setContentView(root);
        // Runs the pending layout so the view is measured and placed before it is tracked.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void visibleItemIsImpressedOnceAndItsTrackerSent() throws Exception {
        ImpressionTracker tracker = new ImpressionTracker(activity);
        NativeItem item = item();
        View view = showView(View.VISIBLE);

        tracker.track(view, item);
        // Moves the main looper's clock two seconds forward and runs the work due by then, giving
        // the view time on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(item.isImpressed());
        assertEquals("/imp?id=7", hits.poll(TabScreens.WAIT_MS, TimeUnit.MILLISECONDS));
        assertTrue(tracker.trackedItems.isEmpty());
        tracker.track(view, item);
        // Still empty after tracking again: an already impressed item is not taken up a second
        // time.
        assertTrue(tracker.trackedItems.isEmpty());
    }

    @Test
    public void hiddenViewCountsNoImpression() throws Exception {
        ImpressionTracker tracker = new ImpressionTracker(activity);
        NativeItem item = item();
        View view = showView(View.INVISIBLE);

        tracker.track(view, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(item.isImpressed());
        // One second with no hit confirms no tracker went out.
        assertNull(hits.poll(1, TimeUnit.SECONDS));
    }
}
