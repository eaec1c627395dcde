package com.et.market.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.models.prime.Token;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/**
 * The job the prime checks rest on: a new reader is not a subscriber, and a token whose answer
 * grants no permissions keeps it so.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeSubscriptionStateTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private FeedServer server;

  @After
  public void stopServer() {
    if (server != null) {
      server.stop();
    }
  }

  @Test
  public void newUserIsNotSubscribedBeforeOrAfterATokenWithoutPermissions() throws Exception {
    PrimeHelper prime = PrimeHelper.getInstance();
    prime.resetPermissionsAndSessionToken();
    assertFalse(prime.isUserSubscribed());

    File answer = new File(folder.getRoot(), "auth.subs.news.example/api/token/generate");
    answer.getParentFile().mkdirs();
    Files.write(answer.toPath(), "{\"code\":\"200\",\"data\":{\"token\":\"anon-77\",\"permissions\":[]}}"
        .getBytes(StandardCharsets.UTF_8));
    server = TabScreens.start(folder.getRoot());

    AtomicReference<Object> got = new AtomicReference<>();
    prime.forceFetchPrimeToken(new OnTokenFetchListener() {
      @Override public void onTokenFetchSuccess(Token token) { got.set(token); }
      @Override public void onTokenFetchFailure(Throwable throwable) { got.set("failed: " + throwable); }
    });
    TabScreens.waitFor("the token fetch", () -> got.get() != null);

    assertTrue("token fetch answered " + got.get(), got.get() instanceof Token);
    assertEquals("anon-77", prime.sessionToken);
    assertEquals("200", prime.statusCode);
    assertTrue(prime.isPermissionEmpty());
    assertFalse(prime.isUserSubscribed());
    assertFalse(prime.isUserLoggedin());
  }
}
