/*
 * Checks the indices feed through the app's feed queue against a local feed server rooted in a
 * temporary folder. One test writes a file where the indices address maps and checks the parsed
 * table; the other asks for an address with no file behind it and expects an error. fetch queues
 * one job whose success and error callbacks both store into a shared slot, then polls until either
 * has filled it. It therefore returns whichever arrived: the parsed model or the error.
 */
package com.et.market.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The indices table (each index with its value and move), fetched and parsed the way the indices view asks for it. */
@RunWith(RobolectricTestRunner.class)
public class MarketIndexTableTest {

    /**
     * The query string plays no part in where the server looks; the test writes the file at host
     * plus path, markets.example/indices/indiceslist.cms.
     */
    private static final String INDICES = "http://markets.example/indices/indiceslist.cms?exchange=nse&pageno=1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void start() throws Exception {
        server = TabScreens.start(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Object fetch(String url) throws Exception {
        // This is a one-element array because the lambdas below may only capture effectively final
        // locals, so they write into its slot instead.
        final Object[] result = new Object[1];
        FeedManager.getInstance().queueJob(new FeedParams(url, IndicesModel.class,
                response -> result[0] = response, error -> result[0] = error));
        // The wait ends once either callback has stored its argument, so an error ends it as
        // surely as a parsed table.
        TabScreens.waitFor("the indices feed", () -> result[0] != null);
        return result[0];
    }

    @Test
    public void indicesArriveAsRowsWithTheirPageCount() throws Exception {
        // The file sits under the folder as host directory, then the address's path.
        File file = new File(folder.getRoot(), "markets.example/indices/indiceslist.cms");
        file.getParentFile().mkdirs();
        // the feed comes wrapped as a script assignment, and the page count under its other spelling
        Files.write(file.toPath(), ("var etmarketdata={\"pagesummary\":{\"totalPages\":\"3\",\"pageno\":\"1\"},\"searchresult\":["
                + "{\"indexid\":\"2369\",\"indexname\":\"Nifty 50\",\"currentIndexValue\":\"22104.05\",\"percentChange\":\"0.42\"},"
                + "{\"indexid\":\"2365\",\"indexname\":\"Sensex\",\"currentIndexValue\":\"72831.94\",\"percentChange\":\"-0.10\"}]}")
                .getBytes(StandardCharsets.UTF_8));

        Object response = fetch(INDICES);
        assertTrue(String.valueOf(response), response instanceof IndicesModel);
        IndicesModel table = (IndicesModel) response;
        assertEquals("3", table.getPageSummary().getTotalpages());
        assertEquals(2, table.getHomeIndiciesList().size());
        HomeIndiciesModel first = table.getHomeIndiciesList().get(0);
        assertEquals("Nifty 50", first.getIndexname());
        assertEquals("22104.05", first.getCurrentIndexValue());
        // Values stay as the feed's strings, sign and trailing zero included: "-0.10" comes back
        // as "-0.10", not as a number.
        assertEquals("-0.10", table.getHomeIndiciesList().get(1).getPercentChange());
    }

    @Test
    public void missingTableGivesAnError() throws Exception {
        // the view shows its error state for an error, not for a half-filled table
        assertTrue(fetch(INDICES.replace("indiceslist", "gone")) instanceof VolleyError);
    }
}
