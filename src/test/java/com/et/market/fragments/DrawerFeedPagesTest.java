/*
 * Robolectric tests of drawer pages that load feeds of their own: the notification hub, the daily
 * brief and the forex converter, plus the drawer's error panel. Setup copies the start feeds into
 * a temporary folder, serves a root feed that names the menu (lhs) and URL feeds, serves both, and
 * starts the server. Each test serves its page's feed before or after opening it, depending on
 * whether the page should fail first. tapDrawerRow builds FragmentContainerActivity, opens the
 * drawer and taps a top-level row, storing the activity in a field the tests read for strings and
 * the shown fragment. Nested rows are tapped with tapListRow once their top-level row has expanded
 * them.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.PortfolioTabbedFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.volley.VolleyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feedserver.FeedServer;

/** The drawer's pages that read feeds of their own: a tap on the drawer's row opens the page with the served rows. */
@RunWith(RobolectricTestRunner.class)
public class DrawerFeedPagesTest {

    /** The drawer's menu: the app keeps it in its feed cache, so every test serves the same one. */
    private static final String MENU = "{\"Item\":["
            + "{\"nm\":\"Notifications\",\"dn\":\"Notifications\",\"tn\":\"Notification\",\"du\":\"https://news.example/hub.cms\"},"
            + "{\"nm\":\"More\",\"dn\":\"More\",\"tn\":\"More\",\"ss\":[{\"nm\":\"Daily Brief\",\"dn\":\"Daily Brief\",\"tn\":\"Brief\","
            + "\"du\":\"https://news.example/brief.cms?type=mb\"}]},"
            + "{\"nm\":\"Forex\",\"dn\":\"Forex\",\"tn\":\"Forex\",\"ss\":[{\"nm\":\"Converter\",\"dn\":\"Converter\","
            + "\"tn\":\"CurrencyConvertor\",\"du\":\"https://news.example/currencies.cms\"}]}]}";

    /**
     * A fresh folder for each test, so served feeds never carry over.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    /**
     * Set by tapDrawerRow or by the test itself; tests read it only after opening.
     */
    private FragmentContainerActivity activity;

    @Before
    public void feeds() throws Exception {
        File root = folder.getRoot();
        ServedScreens.copyStartFeeds(root);
        // lhs points the drawer at the menu feed, and otherf at the URL feed holding the forex
        // converter's address template.
        TabScreens.serve(root, "https://news.example/rootfeed.cms",
                "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\",\"lhs\":\"https://news.example/lhs.cms\",\"lhs_upd\":\"1\","
                        + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(root, "https://news.example/lhs.cms", MENU);
        // The converter fills the angle-bracket placeholders (currencies, amount, commission and
        // the date parts) before sending its request.
        TabScreens.serve(root, "https://news.example/urlfeed.cms",
                "{\"forex\":{\"forex_conv_url\":\"https://news.example/forexconv.cms?from=<fromcur>&to=<tocur>&amount=<amount>"
                        + "&commission=<commission>&date=<year>-<month>-<day>\"}}");
        server = ServedScreens.start(root);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens home and its drawer as the toolbar's menu button does, and taps the drawer's row of the name. */
    private View tapDrawerRow(String name) throws InterruptedException {
        // setup() takes the activity through create, start and resume so its views exist. The
        // drawer is then opened with animation off, so there is nothing to wait out.
        activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View drawer = activity.findViewById(R.id.left_drawer);
        // Drawer rows come from the menu feed, so the row's text is awaited before the tap.
        ServedScreens.waitForText(drawer, name);
        TabScreens.clickRowOf(drawer, name);
        return activity.getWindow().getDecorView();
    }

    /** Taps the row of a nested drawer list (an expandable list: the list handles the tap, not the row). */
    private static void tapListRow(View root, String name) throws InterruptedException {
        ServedScreens.waitForText(root, name);
        TabScreens.clickRowOf(root, name);
    }

    /** A menu feed that can't be read shows the drawer's error panel; its retry loads the menu, and the panel goes. */
    @Test
    public void drawerWhoseMenuFeedFailsOffersARetryThatLoadsTheMenu() throws Exception {
        // as on a first start: no menu kept from an earlier start
        VolleyUtils.getInstance().getRequestQueue().getCache().clear();
        // A body that isn't JSON makes the menu load fail, which is what brings up the error
        // panel.
        TabScreens.serve(folder.getRoot(), "https://news.example/lhs.cms", "not a feed");
        activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View drawer = activity.findViewById(R.id.left_drawer);
        String retry = activity.getString(R.string.try_again_small);
        String error = activity.getString(R.string.something_went_wrong);
        // The retry label appears with the error panel, so once it shows the failure has been
        // handled.
        ServedScreens.waitForText(drawer, retry);
        assertTrue(TabScreens.shows(drawer, error));

        // The good menu is served before the retry is tapped, so the retry's request loads it.
        TabScreens.serve(folder.getRoot(), "https://news.example/lhs.cms", MENU);
        TabScreens.tap(TabScreens.find(drawer, retry));
        ServedScreens.waitForText(drawer, "Notifications");
        // After the reload, neither the retry nor the error text may remain in the drawer.
        assertFalse("a retry under the loaded menu", TabScreens.shows(drawer, retry));
        assertFalse("an error under the loaded menu", TabScreens.shows(drawer, error));
    }

    @Test
    public void notificationHubRetriesItsFailedFeedThenListsTheNotificationsByDayAndOneOpensItsLink() throws Exception {
        // the hub's feed can't be had at first: the page offers one retry, which loads the feed once it is there
        View root = tapDrawerRow("Notifications");
        // The hub's feed is not served yet, so its first load fails. TRY_AGAIN_SMALL is a
        // different resource from the drawer's try_again_small.
        String retry = activity.getString(R.string.TRY_AGAIN_SMALL);
        TabScreens.waitFor("the retry", () -> TabScreens.shows(root, retry));
        // Counts retry labels among the children of the retry's parent. The box must hold exactly
        // one, so two stacked retry views fail the assert.
        ViewGroup errorBox = (ViewGroup) TabScreens.find(root, retry).getParent();
        int retries = 0;
        for (int i = 0; i < errorBox.getChildCount(); i++) {
            retries += TabScreens.shows(errorBox.getChildAt(i), retry) ? 1 : 0;
        }
        assertEquals("retry buttons shown", 1, retries);
        // Served after the failure: four notifications spread over three days. The first two are
        // on the latest day, one on the day before, and one two days older. Only the first carries
        // a deep link.
        TabScreens.serve(folder.getRoot(), "https://news.example/hub.cms", "{\"pushDetailsList\":["
                + "{\"appText\":\"Sensex ends 300 points up\",\"synopsis\":\"Banks lead the rally\",\"timeStamp\":\"2024-05-02 10:15:00.0\","
                + "\"deepLinkUrl\":\"portfolio\",\"webUrl\":\"https://news.example/markets/sensex.cms\"},"
                + "{\"appText\":\"Rupee firms against the dollar\",\"synopsis\":\"Exporters sell\",\"timeStamp\":\"2024-05-02 09:00:00.0\"},"
                + "{\"appText\":\"Gold slips\",\"timeStamp\":\"2024-05-01 16:00:00.0\"},"
                + "{\"appText\":\"Crude rises\",\"timeStamp\":\"2024-04-29 11:00:00.0\"}]}");
        // Tapping the retry reloads the feed, which is now served.
        TabScreens.clickRowOf(root, retry);

        ServedScreens.waitForText(root, "Sensex ends 300 points up");
        // The latest day's notifications sit under the recents header.
        assertNotNull(TabScreens.find(root, activity.getString(R.string.recents)));
        assertNotNull(TabScreens.find(root, "Banks lead the rally"));
        assertNotNull(TabScreens.find(root, "Rupee firms against the dollar"));
        // the previous day's notification comes under that day's dated header
        RecyclerView list = TabScreens.findView(ServedScreens.shown(activity).getView(), RecyclerView.class);
        // The RecyclerView is found inside the fragment now shown, so the scrolls act on the hub's
        // list and not the drawer's. Dated headers further down are bound only once scrolled to.
        TabScreens.scrollOnTo(list, "the previous day's header", () -> TabScreens.shows(list, "Yesterday, 01 May, 2024"));
        // one two days older than that comes under its own dated header
        TabScreens.scrollOnTo(list, "the older day's header", () -> TabScreens.shows(list, "Monday, 29 Apr, 2024"));
        // Back to the top, then the main looper is idled so the first row is laid out again before
        // it is tapped.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        TabScreens.clickRowOf(root, "Sensex ends 300 points up");
        // The first notification's deepLinkUrl is portfolio, so the tap must end with
        // PortfolioTabbedFragment shown.
        ServedScreens.waitFor("the notification's link", () -> ServedScreens.shown(activity) instanceof PortfolioTabbedFragment);
    }

    @Test
    public void dailyBriefShowsTheServedStoriesAsCardsWithoutTheRetryButton() throws Exception {
        // A brief of one page (tp and pno both 1) with two stories.
        TabScreens.serve(folder.getRoot(), "https://news.example/brief.cms", "{\"pn\":{\"tp\":\"1\",\"pno\":\"1\"},\"NewsItem\":["
                + "{\"id\":\"81\",\"hl\":\"Five things to watch today\",\"syn\":\"Results season starts\"},"
                + "{\"id\":\"82\",\"hl\":\"Oil slips below 80 dollars\",\"syn\":\"Supply worries ease\"}]}");
        View root = tapDrawerRow("More");
        // Daily Brief is nested under More, so More is tapped first to expand it.
        tapListRow(activity.findViewById(R.id.left_drawer), "Daily Brief");

        // Waits until the headline has a height, not just until it is attached, because the card's
        // size is checked next.
        ServedScreens.waitFor("the brief's first card", () -> {
            TextView headline = TabScreens.find(root, "Five things to watch today");
            return headline != null && headline.getHeight() > 0;
        });
        View card = TabScreens.find(root, "Five things to watch today");
        // Climbs to the card's container by id; the headline must lie inside one.
        while (card.getId() != R.id.daily_brief_relative_layout) {
            card = (View) card.getParent();
        }
        // Each card must be taller than a third of the window: on a 640-pixel window, more than
        // 213 pixels.
        assertTrue("card height " + card.getHeight(), card.getHeight() > root.getHeight() / 3);
        // The retry label is searched only in the shown fragment's view, so a label elsewhere in
        // the window does not count.
        assertTrue("the retry button shows on a working page", TabScreens.find(ServedScreens.shown(activity).getView(),
                activity.getString(R.string.TRY_AGAIN_SMALL)) == null);
    }

    @Test
    public void forexConverterConvertsTheTypedAmountAtTheServedRate() throws Exception {
        // ASK 83.25 is the US Dollar to Indian Rupee rate the converter uses.
        TabScreens.serve(folder.getRoot(), "https://news.example/forexconv.cms",
                "{\"RESPONSE\":{\"FROMCURNAME\":\"US Dollar\",\"TOCURNAME\":\"Indian Rupee\",\"EXCH\":[\"USD\",\"INR\"],"
                        + "\"CONVERSION\":[{\"ASK\":\"83.25\",\"BID\":\"83.1\"},{\"ASK\":\"0.012\",\"BID\":\"0.0119\"}]}}");
        // Records each request URL as it is queued. A copy-on-write list lets the listener add
        // while the final assert reads.
        List<String> asked = new CopyOnWriteArrayList<>();
        VolleyUtils.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) asked.add(request.getUrl());
        });
        View root = tapDrawerRow("Forex");
        tapListRow(activity.findViewById(R.id.left_drawer), "Converter");

        // 83.2500 is the rate for the first load's amount of 1, shown to four decimal places.
        ServedScreens.waitForText(root, "83.2500");
        EditText amount = root.findViewById(R.id.edit_forex_converter_value);
        // With 12 typed, the conversion must show 12 × 83.25 = 999.0000.
        amount.setText("12");
        // the button sits under the converter's fields: the list scrolled on to it, as a reader does
        View convert = root.findViewById(R.id.forex_converter_convert_button);
        View list = convert;
        // Climbs from the button to the RecyclerView that holds it; the button must lie inside
        // one.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        TabScreens.scrollOnTo((RecyclerView) list, "the convert button on the screen", () -> TabScreens.onScreen(convert));
        TabScreens.tap(convert);
        ServedScreens.waitForText(root, "999.0000");

        // The first request fills the template with USD, INR, amount 1 and an empty commission.
        // The date part varies, so only the prefix is matched.
        assertTrue(asked.toString(), asked.stream().anyMatch(url -> url.startsWith(
                "https://news.example/forexconv.cms?from=USD&to=INR&amount=1&commission=&date=")));
    }
}
