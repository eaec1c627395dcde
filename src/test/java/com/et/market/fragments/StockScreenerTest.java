/*
 * Exercises the stock screener screens against served feeds. Setup serves the master and root
 * feeds, whose screener block names the screener list feed and the detail feed. It then starts the
 * server and loads the root feed, so those addresses are known before any link opens. The tests
 * open the screener link with or without a key, tap through the list, the More button and the
 * filter page, and check which fragment the container shows and what text it renders. The detail
 * feed answers every request with the same single stock and a totalRecords of 3, so each page
 * request gets that same row.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.volley.VolleyUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/** The screener link opens the screeners page from its feed; a predefined screener's key opens its stocks. */
@RunWith(RobolectricTestRunner.class)
public class StockScreenerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        // du is the list of screeners. detailUrl is the one address every screener's stocks are
        // asked from, whichever screener or filter is chosen.
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms",
                "{\"screener\":{\"du\":\"https://news.example/screeners.cms\","
                        + "\"detailUrl\":\"https://news.example/screenerdetail.cms\"}}");
        // Two predefined screeners, keyed bluechips and value. There is also one filter group
        // whose single value, column pe with operator < and value 15, is what the created-screener
        // test checks in the request body.
        TabScreens.serve(folder.getRoot(), "https://news.example/screeners.cms",
                "{\"pre-defined\":{\"item\":[{\"key\":\"bluechips\",\"name\":\"Blue Chips\",\"desc\":\"Large and steady\"},"
                        + "{\"key\":\"value\",\"name\":\"Value Picks\",\"desc\":\"Cheap on earnings\"}]},"
                        + "\"filters\":[{\"name\":\"Valuation\",\"item\":[{\"name\":\"P/E\",\"colname\":\"pe\","
                        + "\"values\":[{\"display\":\"Below 15\",\"operator\":\"<\",\"value\":\"15\"}]}]}]}");
        // totalRecords of 3 against one row per answer is what keeps the More button visible. The
        // feed's price, 512.4, is expected on screen as 512.40.
        TabScreens.serve(folder.getRoot(), "https://news.example/screenerdetail.cms",
                "{\"totalRecords\":\"3\",\"page\":[{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\","
                        + "\"lastTradedPrice\":\"512.4\",\"performanceD1\":\"1.5\"}]}");
        server = ServedScreens.start(folder.getRoot());
        // Loaded before any test opens a link, so the screener addresses from the root feed are in
        // place when the fragments ask for them.
        ServedScreens.loadRootFeed();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void screenerLinkShowsThePredefinedScreenersAndOneOpensItsStocks() throws Exception {
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockscreener");
        View root = activity.getWindow().getDecorView();
        assertTrue(ServedScreens.shown(activity) instanceof StockScreenerFragment);
        ServedScreens.waitForText(root, "Value Picks");
        // The tap goes to the parent of the name's text view, the row that holds it, rather than
        // to the text itself.
        TabScreens.tap(((View) TabScreens.find(root, "Blue Chips").getParent()));

        ServedScreens.waitFor("the screener's stocks", () -> ServedScreens.shown(activity) instanceof ScreenerDetailFragment);
        ServedScreens.waitForText(root, "Acme Steel Ltd");
        // The screen formats the price to two decimals, so 512.4 from the feed reads 512.40.
        assertNotNull(TabScreens.find(root, "512.40"));
        // The count comes from totalRecords, 3, not from the number of rows served, which is 1.
        assertNotNull(TabScreens.find(root, "3 stocks found"));
        // one of three stocks shown: the next page can be asked for
        assertEquals(View.VISIBLE, root.findViewById(R.id.screener_detail_more).getVisibility());
    }

    @Test
    public void screenerLinkWithAKeyOpensThatScreenersStocks() throws Exception {
        // The key after the slash, value, matches a predefined screener, so the link goes straight
        // to its stocks without showing the list first.
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockscreener/value");
        ServedScreens.waitFor("the screener's stocks", () -> ServedScreens.shown(activity) instanceof ScreenerDetailFragment);
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "Acme Steel Ltd");
    }

    @Test
    public void moreTappedTwiceAddsTheNextPageOnce() throws Exception {
        // Volley's request events may arrive off the test thread, so the answers are collected in
        // a copy-on-write list the waiting test can read safely.
        List<Request<?>> answered = new CopyOnWriteArrayList<>();
        // Counts every finished request for the detail address only, so the first page and each
        // More tap can be told apart by the list's size.
        VolleyUtils.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && "https://news.example/screenerdetail.cms".equals(request.getUrl())) {
                answered.add(request);
            }
        });
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockscreener/value");
        View root = activity.getWindow().getDecorView();
        ServedScreens.waitFor("the screener's stocks", () -> ServedScreens.shown(activity) instanceof ScreenerDetailFragment);
        ServedScreens.waitForText(root, "Acme Steel Ltd");
        // Counted after the first page shows, so the wait below measures only what the two taps
        // add.
        int firstPage = answered.size();

        // a second tap before the next page has come asks for that page again
        View more = root.findViewById(R.id.screener_detail_more);
        TabScreens.assertTappable(more);
        // Both clicks run back to back with no idle between them, so the second comes before the
        // first answer. performClick returns true only when a click listener ran.
        assertTrue(more.performClick() && more.performClick());
        // Two more finished requests means both taps were sent and answered. The list must still
        // hold just two rows: the first page plus one added page.
        ServedScreens.waitFor("both answers", () -> answered.size() == firstPage + 2);
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.screener_detail_list)).getChildCount());
    }

    @Test
    public void createdScreenerAsksForTheChosenFilterAndNeedsOneChosen() throws Exception {
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockscreener");
        View root = activity.getWindow().getDecorView();
        ServedScreens.waitForText(root, "Blue Chips");
        // Create is found by its visible text and must open the filter page.
        TabScreens.tap(TabScreens.find(root, "Create"));
        ServedScreens.waitFor("the filter page", () -> ServedScreens.shown(activity) instanceof ScreenerFilterFrgament);
        ServedScreens.waitForText(root, "Below 15");

        // nothing chosen: the page stays
        TabScreens.tap(root.findViewById(R.id.screener_filter_apply));
        // Idling runs anything the tap posted before the check, so the page staying put is not
        // just a navigation still waiting in the queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ServedScreens.shown(activity) instanceof ScreenerFilterFrgament);

        ((CheckBox) TabScreens.find(root, "Below 15")).setChecked(true);
        TabScreens.tap(root.findViewById(R.id.screener_filter_apply));
        ServedScreens.waitFor("the screener's stocks", () -> ServedScreens.shown(activity) instanceof ScreenerDetailFragment);
        // getFilterBody(1) builds the request body for page 1. Its first customFilterDtoList entry
        // must carry the ticked value's colname, operator and value from the filters feed.
        JSONObject filter = ((ScreenerDetailFragment) ServedScreens.shown(activity)).getFilterBody(1)
                .getJSONArray("customFilterDtoList").getJSONObject(0);
        assertEquals("pe", filter.getString("firstOperand"));
        assertEquals("<", filter.getString("operator"));
        assertEquals("15", filter.getString("customValue"));
        ServedScreens.waitForText(root, "Acme Steel Ltd");
    }
}
