/*
 * Runs the analytics SDK end to end against a local HTTP server: a tracked event, a profile update
 * and a push-open all have to appear in upload bodies. Before each test a server is bound that
 * stores every request body sent to the events path. The tests then poll those stored bodies until
 * one holds all the expected fragments, since uploads leave through the SDK's own queue rather
 * than the test thread.
 */
package com.seldelix.library;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.et.market.fragments.portfolio.TabScreens;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import com.google.gson.Gson;
import com.seldelix.entity.notifications.GrxPushMessage;
import com.seldelix.library.notifications.GrxPushActionsReceiver;
import com.seldelix.library.notifications.PushCallback;
import com.seldelix.library.notifications.entities.NotificationConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldelix.core.tracker.SeldeLixTracker;
import seldelix.event.SeldeLixEvent;
import seldelix.event.UserProfile;

/**
 * The job: the app starts the SDK, tracks an event and a profile update, registers for push and
 * a push is opened; all of it reaches the upload server (a local one here) through the SDK's
 * queue and storage.
 */
@RunWith(RobolectricTestRunner.class)
public class SeldeLixSdkTest {

  private HttpServer server;
  /**
   * Written on the server's handler thread and read by the polling test thread, hence a
   * copy-on-write list.
   */
  private final List<String> bodies = new CopyOnWriteArrayList<>();

  @Before
  public void startServer() throws Exception {
    // the upload address the app ships (res/values/strings_analytics.xml: upload_url) names a host the hosts setting
    // points at this machine, port 80, which another test JVM's feed server may hold a while
    server = HttpServer.create();
    TabScreens.waitFor("port 80", () -> {
      try {
        server.bind(new InetSocketAddress("127.0.0.1", 80), 0);
        return true;
      } catch (IOException e) {
        return false;
      }
    });
    server.createContext("/seldelix/events", exchange -> {
      bodies.add(readAll(exchange.getRequestBody()));
      // Status 200 with length -1 sends no response body; closing the exchange then ends the
      // request.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stopServer() {
    // A delay of 0 stops the server without waiting for open exchanges, freeing port 80 for the
    // next test.
    server.stop(0);
  }

  @Test
  public void trackedEventProfileUpdateAndPushOpenArePostedToTheUploadServer() throws Exception {
    // the app's start (ETMarketApplication) has initialised the SDK
    Context context = RuntimeEnvironment.getApplication();
    SeldeLixTracker tracker = SeldeLixSdk.INSTANCE.getTracker("project-1");
    tracker.start();

    tracker.trackEvent(SeldeLixEvent.builder().setEventName("article_read").putStringProperty("section", "markets").build());
    tracker.trackProfile(UserProfile.builder().setFirstName("Asha").putStringProperty("plan", "gold").build());

    // Each check needs only some stored body that contains both strings, whatever else that body
    // carries.
    awaitBody("article_read", "markets");
    awaitBody("Profile", "Asha");

    List<String> clicked = Collections.synchronizedList(new ArrayList<>());
    SeldeLixSdk.INSTANCE.registerNotifications("project-1", new NotificationConfig(1, null, null, new PushCallback() {
      @Override public void onPushReceived(GrxPushMessage message) { }
      @Override public void onPushDismissed(GrxPushMessage message) { }
      // Only clicks are recorded; the final assertion shows that opening the push reached this
      // callback with the message's id.
      @Override public void onPushClicked(GrxPushMessage message) { clicked.add(message.getNotificationId()); }
    }, false));
    GrxPushMessage push = new GrxPushMessage("Title", null, "push-42", 42, "news", null, 1, null, null,
        "project-1", new ArrayList<>(), null, false, null);
    // Delivers the open action straight to the receiver, with the message serialised by Gson under
    // the "message" extra.
    new GrxPushActionsReceiver().onReceive(context, new Intent("com.seldelix.library.NOTIFICATION_OPENED")
        .putExtra("message", new Gson().toJson(push)));

    awaitBody("NOTI_OPENED", "push-42");
    assertTrue(clicked.contains("push-42"));
  }

  @Test
  public void profileUpdateKeepsItsNumberPropertiesOnTheWayToTheUploadServer() throws Exception {
    SeldeLixTracker tracker = SeldeLixSdk.INSTANCE.getTracker("project-1");
    tracker.start();

    // the app's profile (SeldeLixHelper) carries numbers such as active_day
    tracker.trackProfile(UserProfile.builder().setFirstName("Ravi").putIntProperty("active_day", 3).build());

    // The int property 3 is expected in the upload as the JSON string "3", not as a bare number.
    awaitBody("Profile", "Ravi", "\"active_day\":\"3\"");
  }

  /**
   * Passes once any single stored body contains every part; parts spread across separate bodies do
   * not count.
   */
  private void awaitBody(String... parts) throws InterruptedException {
    TabScreens.waitFor("an upload holding " + String.join(", ", parts),
        () -> bodies.stream().anyMatch(body -> Arrays.stream(parts).allMatch(body::contains)));
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    // read returns -1 only at end of stream; the body is copied in 4 KiB chunks until then.
    while ((n = in.read(buffer)) != -1) {
      out.write(buffer, 0, n);
    }
    return out.toString(StandardCharsets.UTF_8.name());
  }
}
