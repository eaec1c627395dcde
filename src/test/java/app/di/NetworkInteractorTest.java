/*
 * Runs the upload path against a local HTTP server whose first response is 500 and later ones 200,
 * across three saves. A save while stopped sends nothing, the first upload after start fails and
 * leaves both events queued, and a later save sends one batch holding all three. The sender,
 * interactor and gateway share the uploadRequests and trackerState subjects, and the test drives
 * everything through those, the sender and the server.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import app.di.providers.IntegerEventSubject;
import app.di.providers.TrackerStateSubject;
import com.et.market.fragments.portfolio.TabScreens;
import com.seldelix.entity.keys.TrackerState;
import com.seldelix.gatewayimpl.EventQueue;
import com.seldelix.gatewayimpl.NetworkGateway;
import com.seldelix.gatewayimpl.flatbuffer.EventDetailEncoder;
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import seldelix.event.SeldeLixEventDetailModel;

/** Upload rules: nothing goes out while the tracker is stopped; a failed batch stays queued and is resent. */
@RunWith(RobolectricTestRunner.class)
public class NetworkInteractorTest {

  private HttpServer server;
  /**
   * Each request body in arrival order; a thread-safe list because the server's handler thread
   * adds while the test thread reads.
   */
  private final List<String> bodies = new CopyOnWriteArrayList<>();
  /**
   * How many more requests get a 500; starting at one, only the first upload fails.
   */
  private final AtomicInteger failuresLeft = new AtomicInteger(1);

  @Before
  public void startServer() throws IOException {
    // Port 0 lets the system pick a free port; the URL is built from the actual port once the
    // server is up.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/events", exchange -> {
      bodies.add(readAll(exchange.getRequestBody()));
      // getAndDecrement returns 1 for the first request (500), then 0 and negatives for the rest
      // (200); -1 sends no response body.
      exchange.sendResponseHeaders(failuresLeft.getAndDecrement() > 0 ? 500 : 200, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  @Test
  public void failedUploadKeepsEventsQueuedUntilALaterUploadSucceeds() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    IntegerEventSubject uploadRequests = new IntegerEventSubject();
    TrackerStateSubject trackerState = new TrackerStateSubject();
    // a queue of its own: the app's started tracker keeps its events in the app's queue directory
    Context queueContext = new ContextWrapper(context) {
      @Override
      public File getDir(String name, int mode) {
        return super.getDir("test_" + name, mode);
      }
    };
    EventSender sender = new EventSender(new EventQueue(queueContext), uploadRequests, new EventDetailEncoder());
    // The interactor is not kept: the test reaches it only through the shared subjects, the sender
    // and the server.
    new NetworkInteractor(Schedulers.from(Executors.newSingleThreadExecutor()),
        new NetworkGateway(() -> url, Schedulers.from(Executors.newSingleThreadExecutor())),
        sender, uploadRequests, trackerState, new PreferenceGatewayImpl(context));

    sender.saveEvent(event("first_event"));
    // Half a second gives an upload the chance to happen, so an empty list shows the stopped state
    // held it back.
    Thread.sleep(500);
    assertTrue("uploaded while stopped: " + bodies, bodies.isEmpty());

    trackerState.getSubject().onNext(TrackerState.STARTED);
    sender.saveEvent(event("second_event"));
    TabScreens.waitFor("the first upload", () -> bodies.size() == 1);
    // After the first, failing request, 300 ms lets its response be handled before the queue is
    // counted: 2 is the event saved while stopped plus the one saved after start.
    Thread.sleep(300);
    assertEquals("the failed batch stays queued", 2, sender.getQueueSize());

    sender.saveEvent(event("third_event"));
    TabScreens.waitFor("the queue sent", () -> sender.getQueueSize() == 0);
    // The last body must carry all three names, so the failed batch was resent rather than
    // dropped.
    String resent = bodies.get(bodies.size() - 1);
    assertTrue(resent, resent.contains("first_event") && resent.contains("second_event") && resent.contains("third_event"));
  }

  private static SeldeLixEventDetailModel event(String name) {
    return SeldeLixEventDetailModel.builder()
        .setName(name).setEventType("event").setProjectId("p").setCreatedAt(1L).setInsertId(name)
        .setBackgroundEvent(false).setPlatform("android").setSdkVersion("1").setSdkBuild(1)
        .setSessionId("s").setUserId("u").setUserUuid("uuid").setProperties(new HashMap<>())
        .build();
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) != -1; ) {
      out.write(buffer, 0, n);
    }
    // Reads the whole stream in 4 KB chunks and decodes it as UTF-8 so event names can be searched
    // as text.
    return out.toString(StandardCharsets.UTF_8.name());
  }
}
