/*
 * Opens the legacy company page, and the quarterly-results view on its own, under Robolectric
 * against a feed server started over a temporary folder. Feeds are found through a chain: the
 * master feed names the root feed, the root feed names the URL feed, and the URL feed holds
 * address templates with a <companyid> placeholder. fetchUrlFeed loads that chain into
 * RootFeedManager, and each test polls the needed getter until its address is non-empty before it
 * builds the activity. openFromAMoverRow then clicks a mover view whose tapped view carries a
 * Stock, and shows searches the view tree for visible text.
 */
package com.et.market.fragments;

import static com.et.market.fragments.portfolio.TabScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.managers.FeedManager;
import com.et.market.models.Stock;
import com.et.market.views.MoverItemView;
import com.et.market.views.StockEarningsView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feedserver.FeedServer;

/** With the new company page off (remote-config default), a stock row opens the legacy page. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCompanyPageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null until a test starts it; stop skips it in that case.
     */
    private FeedServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Files are named by host and path only, for example a file news.example/rootfeed.cms under
     * the folder. The template addresses' companyid query never appears in the name, so one file
     * answers any company.
     */
    private void serve(String hostPath, String json) throws Exception {
        File file = new File(folder.getRoot(), hostPath);
        // Creates the host directory on the first write for that host.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A depth-first search that returns at the first shown TextView whose text contains the given
     * text. isShown also checks ancestors, so text inside hidden groups never counts. The match is
     * on a substring: "1234.5" would also match "1234.55".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Only groups are searched further; any other view that is not a matching TextView
            // gives false.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a mover row of company 13554, whose quotes the company detail feed serves as given. */
    private FragmentContainerActivity openFromAMoverRow(String companyDetail) throws Exception {
        // Each link in the chain carries an update stamp of "1" next to the address it names.
        serve("news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // The <companyid> placeholder is filled in with the tapped stock's id to give the detail
        // address.
        serve("news.example/urlfeed.cms", "{\"companyDetails\":"
                + "{\"companyUrl\":\"https://news.example/companydetail.cms?companyid=<companyid>\"}}");
        serve("news.example/companydetail.cms", companyDetail);
        server = TabScreens.start(folder.getRoot());
        // Only starts the load; the wait below polls the getter until the company address is set.
        RootFeedManager.getInstance().fetchUrlFeed(null);
        waitFor("the url feed", () -> !RootFeedManager.getInstance().getCompanyDetailUrl().isEmpty());

        // setup() takes the activity through create, start and resume, so it can take the page's
        // fragment.
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        // Gson builds a Stock with only companyId set; nothing else in it is needed to open the
        // page.
        Stock stock = new Gson().fromJson("{\"companyId\":\"13554\"}", Stock.class);
        View row = new View(activity);
        // onClick reads the stock from the tapped view's tag.
        row.setTag(stock);
        new MoverItemView(activity).onClick(row);
        // Runs the main looper's queued tasks, such as the fragment transaction, so the page is in
        // place when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void stockRowOpensTheLegacyPageWithTheServedQuote() throws Exception {
        FragmentContainerActivity activity = openFromAMoverRow("{\"searchresult\":[{\"companyId\":\"13554\","
                + "\"companyShortName\":\"Acme Steel\",\"segment\":\"NSE\",\"lastTradedPrice\":\"1234.5\"}]}");
        // The message prints the fragment that was found, so a failure names the page that opened
        // instead.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(f), f instanceof CompanyDetailFragmentNew);

        View root = activity.getWindow().getDecorView();
        // The quote arrives after the page opens, hence a wait rather than an assert.
        waitFor("the company header", () -> shows(root, "Acme Steel"));
        assertTrue(shows(root, "1234.5"));
    }

    /** A stock's quarterly results set again before they are shown: the header row in the list offers the served result types. */
    @Test
    public void quarterlyResultsHeaderOffersTheResultTypesAfterTheStockIsSetAgain() throws Exception {
        // this URL feed, not one another test cached
        FeedManager.getInstance().clearCache();
        serve("news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // Besides the detail template, this URL feed carries the quarterly-results template that
        // StockEarningsView reads.
        serve("news.example/urlfeed.cms", "{\"companyDetails\":{\"companyUrl\":\"https://news.example/companydetail.cms?companyid=<companyid>\","
                + "\"comp_quat_res\":\"https://news.example/quarterly.cms?companyid=<companyid>\"}}");
        // One result row, of type Standalone, with both the consolidated and standalone flags set.
        serve("news.example/quarterly.cms", "{\"searchResult\":{\"resulttype\":\"Standalone\",\"consolidate\":\"true\","
                + "\"standalone\":\"true\",\"quaterlyDataDetail\":[{\"category\":\"Sales\",\"columnName\":\"sales\","
                + "\"currentValue\":\"1200\"}]}}");
        server = TabScreens.start(folder.getRoot());
        RootFeedManager.getInstance().fetchUrlFeed(null);
        // The wait is on the quarterly address, the one this view needs.
        waitFor("the url feed", () -> !RootFeedManager.getInstance().getCompanyQuaterlyResultUrl().isEmpty());
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();

        StockEarningsView earnings = new StockEarningsView(activity);
        Stock stock = new Gson().fromJson("{\"companyId\":\"13554\"}", Stock.class);
        // Set twice on purpose: the header must still offer the result types after the stock is
        // set again.
        earnings.setCurrentStock(stock);
        earnings.setCurrentStock(stock);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(earnings);
        // Polls until the one served row, Sales, is shown.
        waitFor("the results", () -> shows(earnings, "Sales"));

        View options = earnings.findViewById(R.id.secondary_options);
        // A height above zero means the control was laid out with room for a tap.
        assertTrue("the options control can be tapped", options.getHeight() > 0);
        options.performClick();
        // Lets the click's queued work run, so the picker is showing before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the most recent popup window shown; non-null means the picker
        // opened.
        assertNotNull("the result type picker", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Switching the header to BSE, whose quote has no 52-week range, shows none rather than NSE's. */
    @Test
    public void bseQuoteWithoutA52WeekRangeDoesNotShowNsesRange() throws Exception {
        // Two rows for one company: the NSE row carries the 52-week high and low, the BSE row
        // carries neither.
        FragmentContainerActivity activity = openFromAMoverRow("{\"searchresult\":[{\"companyId\":\"13554\",\"companyShortName\":\"Acme Steel\","
                + "\"segment\":\"NSE\",\"lastTradedPrice\":\"1234.5\",\"fiftyTwoWeekHigh\":\"1500.25\",\"fiftyTwoWeekLow\":\"900.75\"},"
                + "{\"companyId\":\"13554\",\"companyShortName\":\"Acme Steel\",\"segment\":\"BSE\",\"lastTradedPrice\":\"1235.5\"}]}");
        View root = activity.getWindow().getDecorView();
        // The header starts on NSE, the only row with a range.
        waitFor("NSE's 52-week high", () -> shows(root, "1500.25"));
        // The BSE label's text is read from resources and tapped like a finger would.
        TabScreens.tap(TabScreens.find(root, activity.getString(R.string.bse)));
        // BSE's own price shows that the switch has happened before the range is checked.
        waitFor("BSE's quote", () -> shows(root, "1235.5"));
        // Neither bound of NSE's range may be left on screen once BSE is shown.
        assertFalse(shows(root, "1500.25"));
        assertFalse(shows(root, "900.75"));
    }
}
