/*
 * Tests the "My Dashboard" footer tab and the device table behind it. Setup serves a feed chain:
 * master, root, footer tabs, a URL feed naming the dashboard, news, settings and uuid addresses
 * with a scrip limit of 2, plus the answers at those addresses. Three private helpers add, check
 * and remove a company through DBAdapter's callbacks, each blocking in waitFor until its callback
 * answers. The table is kept through all of this class's tests, so the limit test fills it
 * relative to whatever is there, and the tests that add ids remove them again.
 */
package com.et.market.fragments.dashboard;

import static com.et.market.fragments.portfolio.TabScreens.open;
import static com.et.market.fragments.portfolio.TabScreens.serve;
import static com.et.market.fragments.portfolio.TabScreens.shows;
import static com.et.market.fragments.portfolio.TabScreens.start;
import static com.et.market.fragments.portfolio.TabScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.ixvevel.bottomnav.TILBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import feedserver.FeedServer;

/**
 * The footer tab "My Dashboard": the scrips kept in the device's dashboard table, priced by the
 * dashboard feed; the table's add/remove rules; the watchlist deep link that adds a company.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTabTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in feeds and stopped after each test, so it holds ports 80/443 only for one test at
     * a time.
     */
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        File f = folder.getRoot();
        serve(f, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        // The root feed names both the footer-tab feed ("ftab") and the URL feed ("otherf").
        serve(f, "https://news.example/rootfeed.cms", "{\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\","
                + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // Four tabs; the fourth, at index 3, is the one the first test taps.
        serve(f, "https://news.example/footertabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"dn\":\"Markets\"},{\"nm\":\"News\",\"dn\":\"News\"},"
                + "{\"nm\":\"Portfolio\",\"dn\":\"Portfolio\"},{\"nm\":\"Watchlist\",\"dn\":\"My Dashboard\"}]}");
        // A "scripsLimit" of 2 is the number the limit test fills and then expects in the sign-in
        // message.
        serve(f, "https://news.example/urlfeed.cms", "{\"dashboard\":{\"dau\":\"https://news.example/dashboard.cms\",\"dn\":\"https://news.example/dashnews.cms\"},"
                + "\"settings\":{\"ss\":\"https://news.example/savesettings.cms\"},\"others\":{\"uuid\":\"https://news.example/uuid.cms\"},"
                + "\"scripsLimit\":\"2\"}");
        // serve drops the query, so this file answers for any list of ids: whatever the table
        // holds, the dashboard shows Acme Steel at a 1.02 change.
        serve(f, "https://news.example/dashboard.cms", "{\"companies\":[{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\","
                + "\"companyShortName\":\"Acme Steel\",\"lastTradedPrice\":\"1234.5\",\"percentChange\":\"1.02\"}]}");
        serve(f, "https://news.example/dashnews.cms", "{\"recosList\":[{\"subject\":\"Acme Steel wins a rail order\","
                + "\"storyDate\":\"14 Dec 2026\",\"msid\":\"55\",\"idType\":1,\"cnTypeId\":1}]}");
        serve(f, "https://news.example/uuid.cms", "{\"status\":\"success\",\"id\":\"uu-1\"}");
        serve(f, "https://news.example/savesettings.cms", "{\"status\":\"success\",\"id\":\"uu-1\"}");
        // Retries for up to WAIT_MS while another process holds the ports.
        server = start(f);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The model carries only an id and a type, so a name or price on screen must come from the
     * dashboard feed.
     */
    private static DBDashboardModel company(String id) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = id;
        model.type = "11";
        return model;
    }

    /** Adds a company to the device's table; answers whether it was there already. */
    private static boolean add(FragmentContainerActivity activity, String id) throws InterruptedException {
        // A list holds the callback's answer because the lambda can only capture an effectively
        // final variable; a failure adds null, which throws NullPointerException when returned as
        // a boolean.
        List<Boolean> answer = new ArrayList<>();
        DBAdapter.getInstance().updateDashboard(activity, company(id), new OnQueryListenerWithoutImageView() {
            @Override public void onQuerySuccess(boolean isExist) { answer.add(isExist); }
            @Override public void onQueryFailed() { answer.add(null); }
        });
        // waitFor drives the main looper until a callback has answered, failing after WAIT_MS.
        waitFor("the insert", () -> !answer.isEmpty());
        return answer.get(0);
    }

    private static boolean isAdded(FragmentContainerActivity activity, String id) throws InterruptedException {
        List<Boolean> answer = new ArrayList<>();
        DBAdapter.getInstance().isAddedToDashboard(activity, company(id), new OnQueryListenerWithoutImageView() {
            @Override public void onQuerySuccess(boolean isExist) { answer.add(isExist); }
            @Override public void onQueryFailed() { answer.add(null); }
        });
        waitFor("the query", () -> !answer.isEmpty());
        return answer.get(0);
    }

    /**
     * Answers true on the success callback and false on the failure callback.
     */
    private static boolean remove(FragmentContainerActivity activity, String id) throws InterruptedException {
        List<Boolean> removed = new ArrayList<>();
        DBAdapter.getInstance().deleteDashboardSingleItem(activity, company(id), new OnQuerySuccessListener() {
            @Override public void onQuerySuccess(boolean addedToDB, ImageView btnView) { removed.add(true); }
            @Override public void onQueryFailed(ImageView btnView) { removed.add(false); }
        }, null);
        waitFor("the delete", () -> !removed.isEmpty());
        return removed.get(0);
    }

    @Test
    public void myDashboardTabShowsTheScripsKeptOnTheDevice() throws Exception {
        FragmentContainerActivity activity = open(R.id.HomePage, null);
        // Added before the tab opens so the tab's first read of the table finds it.
        add(activity, "13554");
        TILBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        // The footer tabs arrive from their feed after the activity starts, so their count is
        // awaited before tapping.
        waitFor("the footer tabs", () -> tabs.getItemsCount() >= 4);
        TabScreens.tap(tabs.getViewAtPosition(3));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof DashBoardFragment);
        View root = shown.getView();
        waitFor("the scrip row", () -> shows(root, "Acme Steel"));
        // 1.02 appears only in the dashboard feed, which proves the row was priced from it.
        waitFor("the price from the dashboard feed", () -> shows(root, "1.02"));

        // back from a footer tab other than the first goes to the first
        activity.onBackPressed();
        // Lets the back navigation finish before the selected tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getCurrentItem());
        Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(first), first instanceof HomeFragmentNew);
    }

    @Test
    public void newsTabShowsTheNewsOfTheWatchlist() throws Exception {
        // the feed addresses as an earlier start left them
        RootFeedManager.getInstance().fetchUrlFeed(null);
        // Called with no listener, so the test polls the manager until it has the news address.
        waitFor("the url feed", () -> !RootFeedManager.getInstance().getDashBoardNewsUrl().isEmpty());
        FragmentContainerActivity activity = open(R.id.Watchlist, null);
        ViewPager pager = activity.findViewById(R.id.dashboard_pager);
        // The second page of the dashboard pager holds the news, filled from the served news feed.
        pager.setCurrentItem(1);
        waitFor("the news row", () -> shows(pager, "Acme Steel wins a rail order"));
    }

    @Test
    public void theDeviceTableKeepsAScripOnceAndForgetsItOnRemove() throws Exception {
        FragmentContainerActivity activity = open(R.id.HomePage, null);
        // add returns whether the id existed: false the first time, true the second, so a repeat
        // add keeps one entry.
        assertEquals(false, add(activity, "2211"));
        assertEquals(true, add(activity, "2211"));
        assertEquals(true, isAdded(activity, "2211"));

        // Removing a present id succeeds; removing it again reaches the failure callback, so the
        // second remove answers false.
        assertEquals(true, remove(activity, "2211"));
        assertEquals(false, isAdded(activity, "2211"));
        assertEquals(false, remove(activity, "2211"));
    }

    @Test
    public void watchlistLinkWithAddActionAddsTheCompany() throws Exception {
        FragmentContainerActivity activity = open(R.id.Watchlist,
                "etmarketandroidapp://watchlist/markets/stocks/companyid-3344.cms?action=addToWatchlist");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof DashBoardFragment);
        boolean[] added = {false};
        // isAdded is called on each pass until it answers true; added[0] keeps a true once seen,
        // and the checked InterruptedException is wrapped because BooleanSupplier cannot throw it.
        waitFor("the company in the table", () -> {
            try {
                added[0] = added[0] || isAdded(activity, "3344");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return added[0];
        });
        // The row name comes from the dashboard feed, which answers Acme Steel for any ids asked.
        waitFor("the scrip row", () -> shows(shown.getView(), "Acme Steel"));
    }

    @Test
    public void signedOutUserAtTheDeviceLimitIsSentToSignInAndNothingIsAdded() throws Exception {
        FragmentContainerActivity home = open(R.id.HomePage, null);
        // the table persists through this class's tests: two more scrips reach the limit of 2 whatever it held
        add(home, "101");
        add(home, "102");
        FragmentContainerActivity activity = open(R.id.Watchlist,
                "etmarketandroidapp://watchlist/markets/stocks/companyid-4455.cms?action=addToWatchlist");
        Intent[] started = {null};
        // getNextStartedActivity hands each started intent out once, so the one found is kept in
        // started[0] for the checks below.
        waitFor("the sign-in screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // The message is the limit string formatted with 2, the feed's "scripsLimit".
        assertEquals(activity.getString(R.string.scrips_limit_exceeded, 2), started[0].getStringExtra("LOGIN_MESSAGE"));
        assertEquals(false, isAdded(activity, "4455"));
        // Removed so later tests of this class do not find the table at the limit.
        remove(home, "101");
        remove(home, "102");
    }
}
