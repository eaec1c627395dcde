/*
 * Checks that the company page's shareholding tab draws the served holders as a pie chart. Setup
 * writes a chain of feeds into a temporary folder, starts the feed server over it and loads the
 * URL feed before any screen opens. The chain runs from the master feed's "root" to the root
 * feed's "otherf" to the URL feed, whose "newCompanyDetails" names the overview and shareholding
 * addresses. The test opens the company by deep link, turns the pager to the shareholding page and
 * reads the chart's options, expecting one slice per summary entry in the feed's order.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.helper.ConstantsKt;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import feedserver.FeedServer;

/** The company page's shareholding tab charts the served holders as a pie (the Highcharts view), in the feed's groups. */
@RunWith(RobolectricTestRunner.class)
public class ShareholdingChartTest {

    /**
     * A new folder for each test; serve writes each answer under host and path inside it, so
     * nothing served leaks between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in feeds and stopped in stop, so each test has its own server on ports 80/443.
     */
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        // Must run before the app first asks Retrofit for its platform, so feed callbacks land on
        // the main looper that the waits drive.
        ServedScreens.retrofitAnswersOnTheMainThread();
        TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // The addresses are the app's own constants, so the files served at them answer whatever
        // the company screens request.
        TabScreens.serve(folder.getRoot(), "https://news.example/urlfeed.cms", "{\"newCompanyDetails\":{"
                + "\"overview_url\":\"" + ConstantsKt.OVERVIEW_URL + "\",\"sh_url\":\"" + ConstantsKt.SH_URL + "\"}}");
        // The company name served here is the text the test waits for as the sign that the page
        // has loaded.
        TabScreens.serve(folder.getRoot(), ConstantsKt.OVERVIEW_URL,
                "{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\",\"companyShortName\":\"Acme Steel\"}");
        // Two summary entries, so two slices are expected: Promoter at 72.45, then FII at 12.5.
        TabScreens.serve(folder.getRoot(), ConstantsKt.SH_URL, "{\"summary\":{"
                + "\"promoters\":{\"category\":\"Promoter\",\"percentage\":\"72.45\"},"
                + "\"fii\":{\"category\":\"FII\",\"percentage\":\"12.5\"}}}");
        server = ServedScreens.start(folder.getRoot());
        // Loaded up front because the company page takes its addresses from this feed; loadUrlFeed
        // returns on success or on error alike.
        ServedScreens.loadUrlFeed();
    }

    @After
    public void stop() {
        // Frees the ports for the next test; TabScreens.start retries a bound port for up to
        // WAIT_MS.
        server.stop();
    }

    @Test
    public void shareholdingTabChartsTheHoldersAsAPie() throws Exception {
        // The link goes through the app's launch handling, then the container starts with the
        // intent that handling produced.
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://company/13554");
        View root = activity.getWindow().getDecorView();
        // The pager is filled by the time the name shows, so turning it is safe only after this
        // wait.
        ServedScreens.waitForText(root, "Acme Steel Ltd");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.ShareHolding.getKey());
        // The chart view can exist before its options are set, so both are checked on each pass.
        ServedScreens.waitFor("the shareholding chart", () -> TabScreens.findView(root, HIChartView.class) != null
                && TabScreens.findView(root, HIChartView.class).getOptions() != null);

        HIOptions options = TabScreens.findView(root, HIChartView.class).getOptions();
        assertEquals("pie", options.getChart().getType());
        List<?> slices = options.getSeries().get(0).getData();
        assertEquals(2, slices.size());
        assertEquals("Promoter", ((Map<?, ?>) slices.get(0)).get("name"));
        // The feed gives the percentage as the string "72.45"; the slice must carry it as a
        // Double, matched within 0.001.
        assertEquals(72.45, (Double) ((Map<?, ?>) slices.get(0)).get("y"), 0.001);
        assertEquals("FII", ((Map<?, ?>) slices.get(1)).get("name"));
        assertEquals(12.5, (Double) ((Map<?, ?>) slices.get(1)).get("y"), 0.001);
    }
}
