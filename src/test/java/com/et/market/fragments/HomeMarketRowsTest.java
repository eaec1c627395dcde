/*
 * Robolectric tests of home's tabs. Each test serves a market-home feed of widgets, plus the feeds
 * those widgets name, then opens FragmentContainerActivity and checks the rows drawn. Setup clears
 * the FeedManager cache so no feed from an earlier test is reused, copies the start feeds into the
 * temporary folder and serves a home tabs feed with one Home-template tab. open serves the widgets
 * and feeds, starts the server and builds the activity, in that order, so every feed is in place
 * before the first request. Layout checks compare window positions through top and above, and rows
 * are found by climbing from a text to an ancestor with a known id.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.AppStartTest;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.managers.FeedManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import feedserver.FeedServer;

/**
 * Home's market tab ("Home" template) shows a row per widget of its served market-home feed: each widget's title
 * above its rows, the rows one under another (or side by side in a horizontal row that shows them), from the feeds
 * the widget names. A news tab lists its feed's stories.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMarketRowsTest {

    /**
     * A fresh folder for each test, so served feeds never carry over.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    /**
     * Set by open; tests that launch through AppStartTest build a local activity instead.
     */
    private FragmentContainerActivity activity;

    @Before
    public void serveStartFeeds() throws Exception {
        // FeedManager is a singleton that outlives a test, so its cache is cleared before the
        // feeds are rewritten.
        FeedManager.getInstance().clearCache();
        ServedScreens.copyStartFeeds(folder.getRoot());
        // the tab's GA name hands the widgets the navigation they pass on to their rows
        serve("https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"dn\":\"Markets\",\"tn\":\"Home\","
                + "\"ga\":\"Markets\",\"du\":\"https://news.example/markethome.cms\"}]}");
    }

    @After
    public void stopFeedServer() {
        if (server != null) {
            server.stop();
        }
    }

    private void serve(String url, String json) throws Exception {
        TabScreens.serve(folder.getRoot(), url, json);
    }

    /** Serves the market tab with the given widgets (none: the start's feeds) and the given feeds, and opens home. */
    private View open(String widgets, String... urlAndFeed) throws Exception {
        // null keeps the market-home feed from the start feeds. Any string is wrapped as the Item
        // array, so several widgets can be passed joined by commas.
        if (widgets != null) {
            serve("https://news.example/markethome.cms", "{\"Item\":[" + widgets + "]}");
        }
        // urlAndFeed alternates address and body, so ("a.cms", "{...}") serves one feed. An odd
        // count would read past the array's end.
        for (int i = 0; i < urlAndFeed.length; i += 2) {
            serve(urlAndFeed[i], urlAndFeed[i + 1]);
        }
        // Started only after every feed is served.
        server = ServedScreens.start(folder.getRoot());
        activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        return activity.getWindow().getDecorView();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow fills [x, y]; only y matters for stacking.
        return at[1];
    }

    private static boolean above(View upper, View lower) {
        // A zero-height view is never above anything, so a view not yet laid out can't pass. For
        // example, an upper view at y 100 with height 40 ends at 140: it is above a view starting
        // at 140 but not one at 139.
        return upper.getHeight() > 0 && top(upper) + upper.getHeight() <= top(lower);
    }

    /** Waits until the text is drawn on the screen, not only attached: some of it lies inside its row's bounds. */
    private static void waitForVisibleText(View root, String text) throws InterruptedException {
        // getGlobalVisibleRect returns false when no part of the view is visible, for instance
        // when it is clipped outside a horizontal row's bounds.
        ServedScreens.waitFor("\"" + text + "\" on screen", () -> {
            TextView view = TabScreens.find(root, text);
            return view != null && view.getGlobalVisibleRect(new Rect());
        });
    }

    private static View row(View view, int rowId) {
        // Climbs parents until the id matches; the view must lie inside such a row.
        while (view.getId() != rowId) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void marketTabShowsBenchmarksAndGainersFromTheirFeeds() throws Exception {
        // null serves the start feeds' market home, which carries the SENSEX, NIFTY 50 and gainer
        // rows checked here.
        View root = open(null);

        ServedScreens.waitForText(root, "SENSEX");
        assertNotNull(TabScreens.find(root, "81234.57"));
        assertNotNull(TabScreens.find(root, "NIFTY 50"));
        ServedScreens.waitForText(root, "Acme Steel");
        assertNotNull(TabScreens.find(root, "512.40"));
    }

    @Test
    public void gainerRowOpensItsCompanyPage() throws Exception {
        View root = open(null);
        ServedScreens.waitForText(root, "Acme Steel");
        // The tap goes to the gainer's row container rather than its text.
        TabScreens.tap(row(TabScreens.find(root, "Acme Steel"), R.id.gainer_row_container));
        // Either company detail fragment counts as the company page.
        ServedScreens.waitFor("the company page", () -> ServedScreens.shown(activity) instanceof NewCompanyDetailFragment
                || ServedScreens.shown(activity) instanceof CompanyDetailFragmentNew);
    }

    @Test
    public void commodityWidgetStacksTitleRowsAndSeeMore() throws Exception {
        // One Commodities widget whose MCX sub-section points at a feed of two commodities.
        View root = open("{\"tn\":\"Commodities\",\"sn\":\"Commodities\",\"ss\":[{\"sn\":\"MCX\",\"dn\":\"MCX\","
                        + "\"tn\":\"Commodities\",\"du\":\"https://news.example/mcx.cms\"}]}",
                "https://news.example/mcx.cms", "{\"data\":[{\"symbol\":\"GOLD\",\"commodityName2\":\"Gold\","
                        + "\"lastTradedPrice\":\"71200\",\"netChange\":\"120\"},{\"symbol\":\"SILVER\","
                        + "\"commodityName2\":\"Silver\",\"lastTradedPrice\":\"88100\",\"netChange\":\"-210\"}]}");
        // The widget draws See more last, so waiting for it means the rows are attached too.
        ServedScreens.waitForText(root, "See more");
        TextView title = TabScreens.find(root, "Commodities");
        View gold = row(TabScreens.find(root, "Gold"), R.id.home_commodity_row_container);
        View silver = row(TabScreens.find(root, "Silver"), R.id.home_commodity_row_container);
        TextView seeMore = TabScreens.find(root, "See more");
        // Layout can settle after the texts first appear, so the order is polled rather than
        // asserted once.
        ServedScreens.waitFor("the title, the rows and see-more one under another",
                () -> above(title, gold) && above(gold, silver) && above(silver, seeMore));
        // The see-more text joins its label and the sub-section name with two spaces.
        assertEquals("See more  MCX", seeMore.getText().toString());
    }

    @Test
    public void technicalSignalWidgetListsItsFirstTabsSignals() throws Exception {
        // The po address carries brace placeholders for indicator, exchange and crossover type,
        // which the widget fills before requesting signals.
        View root = open("{\"tn\":\"TechnicalSignal\",\"sn\":\"Technical Signals\",\"po\":\"https://news.example/"
                        + "signals.cms?indicator={indicatorName}&exchange={exchange}&type={crossoverType}\",\"ss\":[{\"sn\":"
                        + "\"Bullish Moving Average Crossover\",\"dn\":\"Bullish Moving Average Crossover\",\"tn\":\"TechnicalSignal\"}]}",
                "https://news.example/signals.cms", "{\"response\":[{\"companyId\":\"13554\",\"companyShortName\":\"Acme Steel\","
                        + "\"ltp\":512.4,\"absoluteChange\":20.6,\"percentChange\":4.2,\"averagePriceGainLossBullish\":3.5}],"
                        + "\"pagesummary\":{\"priceDate\":1772700000000,\"gainLossDays\":\"10\",\"gainLossYears\":\"5\"}}");
        ServedScreens.waitForText(root, "Acme Steel");
        // averagePriceGainLossBullish of 3.5 is shown as 3.50%.
        assertNotNull(TabScreens.find(root, "3.50%"));
    }

    /** A signals feed without its page summary still lists its signals, with the see-more link under them. */
    @Test
    public void technicalSignalWidgetListsSignalsServedWithoutAPageSummary() throws Exception {
        // Same widget and signal as the previous test; only the pagesummary object is left out of
        // the feed.
        View root = open("{\"tn\":\"TechnicalSignal\",\"sn\":\"Technical Signals\",\"po\":\"https://news.example/"
                        + "signals.cms?indicator={indicatorName}&exchange={exchange}&type={crossoverType}\",\"ss\":[{\"sn\":"
                        + "\"Bullish Moving Average Crossover\",\"dn\":\"Bullish Moving Average Crossover\",\"tn\":\"TechnicalSignal\"}]}",
                "https://news.example/signals.cms", "{\"response\":[{\"companyId\":\"13554\",\"companyShortName\":\"Acme Steel\","
                        + "\"ltp\":512.4,\"absoluteChange\":20.6,\"percentChange\":4.2,\"averagePriceGainLossBullish\":3.5}]}");
        ServedScreens.waitForText(root, "Acme Steel");
        ServedScreens.waitForText(root, "See more");
    }

    @Test
    public void fiftyTwoWeekWidgetListsItsFirstTabsStocks() throws Exception {
        // Two sub-sections, of which only the first, 52 Week High, is served. Its see-more link
        // names it, and its feed has one NSE stock and an empty BSE list.
        View root = open("{\"tn\":\"52Week\",\"sn\":\"52 Week High/Low\",\"ss\":[{\"sn\":\"52 Week High\",\"dn\":\"52WeekHigh\","
                        + "\"tn\":\"52Week\",\"du\":\"https://news.example/high.cms\"},{\"sn\":\"52 Week Low\",\"dn\":\"52WeekLow\","
                        + "\"tn\":\"52Week\",\"du\":\"https://news.example/low.cms\"}]}",
                "https://news.example/high.cms", "{\"nse\":[{\"companyId\":\"13556\",\"companyShortName\":\"Gamma Chem\","
                        + "\"lastTradedPrice\":\"742.1\",\"change\":\"16.0\"}],\"bse\":[]}");
        ServedScreens.waitForText(root, "Gamma Chem");
        assertNotNull(TabScreens.find(root, "See more 52 Week High"));
    }

    @Test
    public void fiftyTwoWeekWidgetWithOneTabListsItsStocks() throws Exception {
        // A widget with a single sub-section, so there is no tab choice to make.
        View root = open("{\"tn\":\"52Week\",\"sn\":\"52 Week High\",\"ss\":[{\"sn\":\"52 Week High\",\"dn\":\"52WeekHigh\","
                        + "\"tn\":\"52Week\",\"du\":\"https://news.example/high.cms\"}]}",
                "https://news.example/high.cms", "{\"nse\":[{\"companyId\":\"13556\",\"companyShortName\":\"Gamma Chem\","
                        + "\"lastTradedPrice\":\"742.1\",\"change\":\"16.0\"}],\"bse\":[]}");
        ServedScreens.waitForText(root, "Gamma Chem");
    }

    @Test
    public void trendingStocksWidgetShowsItsCards() throws Exception {
        // The widget names no feed address; its stocks come from the topstocks feed served
        // alongside.
        View root = open("{\"tn\":\"trendingStock\",\"sn\":\"Trending\"}",
                "https://feeds.example/feed/topstocks_insightsfeed.cms", "{\"data\":[{\"companyId\":\"13554\","
                        + "\"companyShortName\":\"Acme Steel\",\"nse\":{\"ltp\":\"512.40\",\"change\":\"20.6\","
                        + "\"percentageChange\":\"4.2\"},\"insights\":[{\"hl\":\"Breaks out of a range\",\"desc\":\"On volume.\"}]}]}");
        // The insight headline sits in a card that must be visibly drawn, not just attached.
        waitForVisibleText(root, "Breaks out of a range");
    }

    @Test
    public void topNewsWidgetListsItsStories() throws Exception {
        View root = open("{\"tn\":\"topnews\",\"sn\":\"Top News\",\"du\":\"https://news.example/top.cms\"}",
                "https://news.example/top.cms", "{\"data\":[{\"id\":\"3001\",\"hl\":\"Top story of the day\",\"sv\":\"News\"}]}");
        ServedScreens.waitForText(root, "Top News");
        waitForVisibleText(root, "Top story of the day");
    }

    @Test
    public void multimediaWidgetShowsItsPodcastCard() throws Exception {
        // sv audio marks the item as a podcast, and its duration string appears unchanged on the
        // card.
        View root = open("{\"tn\":\"Multimedia\",\"sn\":\"Listen\",\"du\":\"https://news.example/media.cms\"}",
                "https://news.example/media.cms", "{\"data\":[{\"id\":\"4002\",\"hl\":\"Podcast: market outlook\",\"sv\":\"audio\","
                        + "\"audioId\":\"1x2y3z\",\"duration\":\"08:15\",\"im\":\"https://news.example/4002.jpg\"}]}");
        waitForVisibleText(root, "Podcast: market outlook");
        assertNotNull(TabScreens.find(root, "08:15"));
    }

    @Test
    public void screenerWidgetShowsItsScreeners() throws Exception {
        // The screener widget's address comes from the root feed's screener entry, so the root
        // feed is rewritten with it before open.
        serve("https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                + "\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\","
                + "\"screener\":{\"ss_url\":\"https://news.example/screeners.cms\",\"active\":\"1\"}}");
        View root = open("{\"tn\":\"Stocks\",\"dn\":\"Screener\",\"sn\":\"Stock Screener\"}",
                "https://news.example/screeners.cms", "{\"screenerItems\":[{\"key\":\"value\",\"hl\":\"Value stocks\"}]}");
        waitForVisibleText(root, "Value stocks");
    }

    @Test
    public void newsTabSelectedAfterTheRecosTabListsItsStories() throws Exception {
        // home's tabs: the market tab, a Recos tab and a news tab without a GA name
        serve("https://news.example/hometabs.cms", "{\"Item\":["
                + "{\"nm\":\"Markets\",\"dn\":\"Markets\",\"tn\":\"Home\",\"du\":\"https://news.example/markethome.cms\"},"
                + "{\"nm\":\"Recos\",\"dn\":\"Recos\",\"tn\":\"Recos\"},"
                + "{\"nm\":\"Top News\",\"dn\":\"News\",\"tn\":\"News\",\"du\":\"https://news.example/topnews.cms\"}]}");
        serve("https://news.example/topnews.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Top News\","
                + "\"NewsItem\":[{\"id\":\"1\",\"hl\":\"Sensex climbs 300 points\",\"sv\":\"News\"}]}]}");
        // No open() here: the server is started directly, and the activity is launched with the
        // intent AppStartTest.launch returns for a MAIN intent, retargeted at
        // FragmentContainerActivity.
        server = ServedScreens.start(folder.getRoot());
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        // Polls until the tab layout exists and holds all three served tabs.
        ServedScreens.waitFor("home's tabs", () -> activity.findViewById(R.id.home_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabCount() == 3);
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        tabs.getTabAt(1).select();
        // Idling after selecting Recos lets its page be built before the news tab is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getTabAt(2).select();
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "Sensex climbs 300 points");
    }

    @Test
    public void marketTabsWithoutSubSectionsOpenAsEmptyPagers() throws Exception {
        // home's tabs: the market tab, then market tabs whose feed entries name no sub-sections
        serve("https://news.example/hometabs.cms", "{\"Item\":["
                + "{\"nm\":\"Markets\",\"dn\":\"Markets\",\"tn\":\"Home\",\"du\":\"https://news.example/markethome.cms\"},"
                + "{\"nm\":\"Stocks\",\"dn\":\"Stocks\",\"tn\":\"Stocks\"},"
                + "{\"nm\":\"Commodities\",\"dn\":\"Commodities\",\"tn\":\"Commodities\"},"
                + "{\"nm\":\"Forex\",\"dn\":\"Forex\",\"tn\":\"Forex\"},"
                + "{\"nm\":\"ETF\",\"dn\":\"ETF\",\"tn\":\"ETF\"},"
                + "{\"nm\":\"Mutual Funds\",\"dn\":\"MF\",\"tn\":\"MutualFunds\"}]}");
        server = ServedScreens.start(folder.getRoot());
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        ServedScreens.waitFor("home's tabs", () -> activity.findViewById(R.id.home_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabCount() == 6);
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        // each selection builds the page after it too
        for (int i = 1; i < 6; i++) {
            tabs.getTabAt(i).select();
            // Idling after each selection lets every page's build run before the next tab is
            // picked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Back to the first tab; its SENSEX row shows the market page still draws after the empty
        // pagers were built.
        tabs.getTabAt(0).select();
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "SENSEX");
    }
}
