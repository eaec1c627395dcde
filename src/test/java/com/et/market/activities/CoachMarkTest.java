/*
 * A single test serves a small feed set from a temporary folder: master, root, home tabs, market
 * home, a gainers list with one stock, and a footer of two tabs. It starts the app through
 * AppStartTest.launch and opens the container. It then opens the stock row and goes back to home.
 * Finally it checks that the coach mark that appears names Watchlist and that its target bounds
 * equal the on-screen rectangle of the footer's second tab.
 */
package com.et.market.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.et.market.R;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.portfolio.TabScreens;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.ixvevel.bottomnav.TILBottomNavigation;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import feedserver.FeedServer;

/**
 * Coach marks: on a new install, home shown again (the reader back from a screen opened from its market tab) points
 * the watchlist coach mark at the footer's watchlist tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachMarkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopFeedServer() {
        // The server is set only partway through the test, so it stays null if serving a feed
        // fails first.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void homeShownAgainPointsTheWatchlistCoachMarkAtItsFooterTab() throws Exception {
        File feeds = folder.getRoot();
        // The master feed points at the root feed, which in turn names the home tabs and footer
        // feeds.
        TabScreens.serve(feeds, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(feeds, "https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\","
                + "\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\"}");
        TabScreens.serve(feeds, "https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"dn\":\"Markets\",\"tn\":\"Home\","
                + "\"du\":\"https://news.example/markethome.cms\"}]}");
        // The market home's one Stocks entry points at the gainers list.
        TabScreens.serve(feeds, "https://news.example/markethome.cms", "{\"Item\":[{\"tn\":\"Stocks\",\"dn\":\"Gainers\","
                + "\"sn\":\"Top Gainers\",\"du\":\"https://news.example/gainers.cms\"}]}");
        // One NSE row, "Acme Steel", gives home a list row to tap; the BSE list is empty.
        TabScreens.serve(feeds, "https://news.example/gainers.cms", "{\"nse\":[{\"companyId\":\"13554\",\"companyShortName\":\"Acme Steel\","
                + "\"lastTradedPrice\":\"512.4\",\"percentChange\":\"4.2\",\"change\":\"20.6\"}],\"bse\":[]}");
        // Two footer entries; Watchlist is the second, at position 1.
        TabScreens.serve(feeds, "https://news.example/footertabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"dn\":\"Markets\"},"
                + "{\"nm\":\"Watchlist\",\"dn\":\"Watchlist\"}]}");
        server = TabScreens.start(feeds);

        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        View window = activity.getWindow().getDecorView();
        TILBottomNavigation footer = activity.findViewById(R.id.bottom_navigation);
        // Both must hold: the stock row is on screen and the footer has exactly its two tabs, so
        // the later position lookup finds Watchlist.
        TabScreens.waitFor("the stock and the footer tabs", () -> TabScreens.shows(window, "Acme Steel") && footer.getItemsCount() == 2);

        // the reader opens the stock from home's list, and goes back to home
        TabScreens.clickRowOf(window, "Acme Steel");
        // Home is no longer the visible fragment once the stock's page has opened.
        TabScreens.waitFor("the stock's page", () -> !(AppStartTest.shownFragment(activity) instanceof HomeFragmentNew));
        // Going back shows home again, which is when the coach mark appears.
        activity.getOnBackPressedDispatcher().onBackPressed();

        TapTargetView coachMark = TabScreens.await("the coach mark", () -> TabScreens.findView(window, TapTargetView.class));
        // Reads the TapTargetView's private "target" field by reflection, so this line depends on
        // that field's name in the library.
        TapTarget target = ReflectionHelpers.getField(coachMark, "target");
        assertEquals("Watchlist", ReflectionHelpers.getField(target, "title").toString());
        // Position 1 is the Watchlist tab from the footer feed.
        View tab = footer.getViewAtPosition(1);
        int[] at = new int[2];
        tab.getLocationOnScreen(at);
        // The bounds are compared only once the coach mark is visible.
        TabScreens.waitFor("the coach mark over the tab", coachMark::isVisible);
        // The expected rectangle is the tab's screen location plus its size. For example, a tab at
        // (x, y) sized w by h gives (x, y, x+w, y+h).
        assertEquals(new Rect(at[0], at[1], at[0] + tab.getWidth(), at[1] + tab.getHeight()), target.bounds());
    }
}
