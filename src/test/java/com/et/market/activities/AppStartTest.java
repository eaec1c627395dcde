/*
 * Robolectric tests of the app start. Each test runs Splash through launch, which waits until
 * Splash finishes and returns the intent it started. The test then points that intent at
 * FragmentContainerActivity, builds it, and waits for the expected screen or home tab. A
 * FeedServer serving the /feeds test resources starts before each test and stops after it.
 * badUrlFeedStillReachesHome swaps it for one serving a temporary folder. The static helpers are
 * reused by other tests in this package.
 */
package com.et.market.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.et.market.R;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.portfolio.PortfolioTabbedFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.NavigationControl;
import com.et.market.volley.VolleyUtils;
import com.google.android.material.tabs.TabLayout;
import com.ixvevel.bottomnav.TILBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/** The start: Splash hands its intent to the deep-link manager, which opens the container on home or a linked screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * A fresh directory for each test, removed afterwards; only badUrlFeedStillReachesHome writes
     * into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void startFeedServer() throws Exception {
        // The /feeds resource must be on the test classpath, or getResource returns null and the
        // setup fails before any test runs.
        server = startFeedServer(new File(AppStartTest.class.getResource("/feeds").toURI()));
    }

    @After
    public void stopFeedServer() {
        server.stop();
    }

    /**
     * Static so other test classes start their servers the same way, passing their own feed
     * directory.
     */
    static FeedServer startFeedServer(File feeds) throws Exception {
        return TabScreens.start(feeds);
    }

    /** Runs Splash with the given intent until it hands on (once it has the feeds), and returns the intent it started. */
    public static Intent launch(Intent intent) throws InterruptedException {
        // setup() takes Splash through create, start and resume, which begins the start's feed
        // requests.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, intent).setup();
        waitFor(() -> splash.get().isFinishing());
        // Re-checks after the wait, so the test fails here rather than later if Splash never
        // finished.
        assertTrue(splash.get().isFinishing());
        // Takes the earliest started intent not yet taken, so intents left over from an earlier
        // start in the same test would come back first; null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TabScreens.waitFor("the screen", condition);
    }

    /**
     * The last visible fragment in the manager's list order, or null while none is visible yet.
     */
    static Fragment shownFragment(FragmentContainerActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }

    static String firstTabTitle(FragmentContainerActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        // Null when the shown screen has no home_tabs view or no tabs yet, so a polling condition
        // can call this without failing.
        TabLayout.Tab tab = tabs == null || tabs.getTabCount() == 0 ? null : tabs.getTabAt(0);
        return tab == null || tab.getText() == null ? null : tab.getText().toString();
    }

    @Test
    public void splashWithoutExtrasOpensHomeWithTheTabsOfTheFeed() throws Exception {
        // Synchronized because Volley can report request events from its own threads while the
        // test thread reads the set.
        Set<Request<?>> inFlight = Collections.synchronizedSet(new HashSet<>());
        // Registered before launch so every request the start queues is counted; the set is empty
        // only once each queued request has finished.
        VolleyUtils.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
        });
        Intent started = launch(new Intent(Intent.ACTION_MAIN));
        // Splash hands on by action rather than class, so the class must be set before the
        // activity can be built.
        assertEquals("android.intent.action.activity.FragmentContainer", started.getAction());
        // The menu id inside this Serializable extra picks the screen the container opens.
        NavigationControl navigation = (NavigationControl) started.getSerializableExtra("DeeplinkBundle");
        assertEquals(R.id.HomePage, navigation.getMenuId());

        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> "MARKETS".equals(firstTabTitle(activity)));

        assertTrue(shownFragment(activity) instanceof HomeFragmentNew);
        assertEquals("MARKETS", firstTabTitle(activity));
        assertEquals("TOP NEWS", ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabAt(1).getText().toString());
        // the footer bar holds the footer feed's three tabs once, though the start asks for the root feed several times
        TILBottomNavigation footer = activity.findViewById(R.id.bottom_navigation);
        // Waiting for at least three items and no request still in flight gives any repeated
        // footer answer its chance to add items before the exact count is checked.
        TabScreens.waitFor("the footer tabs", () -> footer.getItemsCount() >= 3 && inFlight.isEmpty());
        assertEquals(3, footer.getItemsCount());
    }

    @Test
    public void deepLinkOpensTheScreenItNames() throws Exception {
        // The host of the custom-scheme link names the screen; "portfolio" should lead to
        // R.id.Portfolio.
        Intent started = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("etmarketandroidapp://portfolio")));
        NavigationControl navigation = (NavigationControl) started.getSerializableExtra("DeeplinkBundle");
        assertEquals(R.id.Portfolio, navigation.getMenuId());

        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        // Waits for any visible fragment, then checks its type, so a wrong screen fails the
        // assertion instead of timing out.
        waitFor(() -> shownFragment(activity) != null);

        assertNotNull(shownFragment(activity));
        assertTrue(shownFragment(activity) instanceof PortfolioTabbedFragment);
    }

    /** A URL feed answered with a body that doesn't parse counts as the feed's failure: the start goes on to home. */
    @Test
    public void badUrlFeedStillReachesHome() throws Exception {
        // the start's feeds, with a root feed naming a URL feed whose answer holds no feed
        File feeds = folder.getRoot();
        File start = new File(AppStartTest.class.getResource("/feeds/news.example").toURI());
        for (File feed : start.listFiles()) {
            TabScreens.serve(feeds, "https://news.example/" + feed.getName(), new String(Files.readAllBytes(feed.toPath()), UTF_8));
        }
        // The root feed names the home tabs and footer tabs, and through "otherf" the URL feed
        // whose answer will not parse.
        TabScreens.serve(feeds, "https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                + "\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\",\"otherf\":\"https://news.example/urlfeed.cms\"}");
        // An empty body, which holds no feed.
        TabScreens.serve(feeds, "https://news.example/urlfeed.cms", "");
        // The @Before server is stopped before one is started on the temporary folder, so only one
        // server runs.
        server.stop();
        server = startFeedServer(feeds);

        Intent started = launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> "MARKETS".equals(firstTabTitle(activity)));
        assertTrue(shownFragment(activity) instanceof HomeFragmentNew);
    }
}
