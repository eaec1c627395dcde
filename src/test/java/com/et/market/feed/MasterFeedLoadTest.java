/*
 * Checks RootFeedManager's master-feed load against a feed server that serves files from a
 * temporary folder. serveFeed writes the master feed JSON and starts the server. load registers a
 * listener and waits until one of its three callbacks fills a shared AtomicReference. A fresh
 * fetch yields the MasterFeedItems, the cache path yields "cache " plus root_upd, and the error
 * path yields "error " plus the message id, so one assertion on the returned object shows which
 * path ran. The last test launches the app, stops the server and drops the manager singleton,
 * which forces the next read to come from what was stored.
 */
package com.et.market.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.et.market.activities.AppStartTest;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.MasterFeedItems;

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
import org.robolectric.util.ReflectionHelpers;

import feedserver.FeedServer;

/** The job: the app loads the master feed and hands the parsed feed to its listener; the feeds it loads are kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class MasterFeedLoadTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Stays null until serveFeed or the launch test starts a server; the launch test stops it early
   * and nulls it again.
   */
  private FeedServer server;

  @After
  public void stopServer() {
    // The launch test has already stopped its server and set this to null, so the check keeps
    // @After from stopping it a second time.
    if (server != null) {
      server.stop();
    }
  }

  private Object load() throws InterruptedException {
    // Whichever callback fires sets this, and the wait polls it. The cache and error paths are
    // turned into strings so that the caller can tell all three outcomes apart from a single
    // value.
    AtomicReference<Object> got = new AtomicReference<>();
    RootFeedManager.getInstance().initMasterFeed(new RootFeedManager.iMasterFeedFetched() {
      @Override public void onMasterFeedFetched(MasterFeedItems items) { got.set(items); }
      // A stored feed with root_upd "7" gives "cache 7", which the second test expects.
      @Override public void onMasterFeedFetchedFromCache(MasterFeedItems items) { got.set("cache " + items.getRoot_upd()); }
      @Override public void onMasterFeedError(int msgId) { got.set("error " + msgId); }
    });
    // The wait is only for a value to be non-null, so an error answer is returned and shown in the
    // assertion rather than ending as a timeout.
    TabScreens.waitFor("the master feed", () -> got.get() != null);
    return got.get();
  }

  private File serveFeed() throws Exception {
    File feed = new File(folder.getRoot(), "news.example/masterfeed_marketsapp.cms");
    // Creates the news.example folder first; without it, Files.write cannot create the file.
    feed.getParentFile().mkdirs();
    Files.write(feed.toPath(), "{\"domain\":\"market-news.example\",\"root\":\"feeds/root.cms\",\"root_upd\":\"7\"}"
        .getBytes(StandardCharsets.UTF_8));
    server = TabScreens.start(folder.getRoot());
    return feed;
  }

  @Test
  public void masterFeedIsFetchedParsedAndStored() throws Exception {
    serveFeed();
    Object got = load();

    // Puts got in the message, so a failure shows whether the cache or error string came back
    // instead.
    assertTrue("initMasterFeed answered: " + got, got instanceof MasterFeedItems);
    MasterFeedItems items = (MasterFeedItems) got;
    assertEquals("market-news.example", items.getDomain());
    assertEquals("https://market-news.example/feeds/root.cms", items.getRoot());
    // Reads the feed back from the manager itself, proving it kept the feed and did not only pass
    // it to the listener.
    assertEquals("7", RootFeedManager.getInstance().getMasterFeedItems().getRoot_upd());
  }

  @Test
  public void whenTheServerFailsTheStoredFeedIsHandedOut() throws Exception {
    File feed = serveFeed();
    assertTrue(load() instanceof MasterFeedItems);
    // Once the first load has stored the feed, removing the served file makes the next fetch fail,
    // so the listener gets the cache callback.
    feed.delete();

    assertEquals("cache 7", load());
  }

  @Test
  public void urlFeedLoadedAtTheStartIsStoredForTheNextStart() throws Exception {
    // This is the root address built from the master feed's domain and root, and its otherf entry
    // leads on to the URL feed that holds the plan-page heading.
    TabScreens.serve(folder.getRoot(), "https://market-news.example/feeds/root.cms",
        "{\"otherf\":\"https://news.example/urlfeed.cms\"}");
    TabScreens.serve(folder.getRoot(), "https://news.example/urlfeed.cms",
        "{\"objPlanPage\":{\"title\":\"Join Plus\",\"normalUser\":\"TRY PLUS\",\"expiredUser\":\"SEE PLANS\"}}");
    serveFeed();
    AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
    // The server is gone before the restart, so the heading asserted below can only come from what
    // the first start stored.
    server.stop();
    server = null;

    restart();
    assertEquals("Join Plus", RootFeedManager.getInstance().getObPlanPageHeading());
  }

  /** A new start of the app: the feeds it held in memory are gone (what it stored stays). */
  private static void restart() {
    // Nulling the singleton field drops the manager together with its in-memory feeds, so the next
    // getInstance call starts over without them.
    ReflectionHelpers.setStaticField(RootFeedManager.class, "mInstance", null);
  }
}
