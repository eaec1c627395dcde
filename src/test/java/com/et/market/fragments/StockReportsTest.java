/*
 * Checks where a stockreportspdf link lands for a user without a subscription. Setup serves a
 * chain of feeds: master feed to root feed to URL feed. The URL feed's stockReports block names
 * the landing feed, the viewer's base address and the free ids. Each test opens a link through
 * ServedScreens and reads the fragment the container shows. The last two tests serve a different
 * landing feed at the same address before opening the link, to cover sections with unusual
 * content.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/** Stock report links, opened from Splash: a report opens for a non-subscriber only when it is a free sample; else the landing page. */
@RunWith(RobolectricTestRunner.class)
public class StockReportsTest {

    /**
     * Base of the viewer address. The free-sample test expects the id appended to it as the
     * WebView's last loaded URL.
     */
    private static final String PDF_WEB = "https://news.example/stockreports/viewer.cms?id=";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // sr_freeids lists the ids a non-subscriber may open. 777 is in it and 12345 is not, which
        // is what separates the first two tests.
        TabScreens.serve(folder.getRoot(), "https://news.example/urlfeed.cms",
                "{\"stockReports\":{\"sr_feed\":\"https://news.example/stockreports/landing.cms\","
                        + "\"sr_pdf_webUrl\":\"" + PDF_WEB + "\",\"sr_freeids\":[\"777\"]}}");
        // The benefits section's title and its item's title are the two texts the locked-link test
        // waits for.
        TabScreens.serve(folder.getRoot(), "https://news.example/stockreports/landing.cms",
                "{\"sections\":[{\"tn\":\"benefits\",\"title\":\"Research that pays\",\"footerText\":\"See a sample\","
                        + "\"sampleReport\":\"777\",\"items\":[{\"title\":\"Deep analysis\"}]}]}");
        server = ServedScreens.start(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void lockedReportLinkOpensTheLandingPageForANonSubscriber() throws Exception {
        // 12345 is not among sr_freeids, so the link falls back to the landing page instead of the
        // viewer.
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockreportspdf/12345");
        assertTrue(String.valueOf(ServedScreens.shown(activity)), ServedScreens.shown(activity) instanceof StockReportFragment);
        View root = activity.getWindow().getDecorView();
        ServedScreens.waitForText(root, "Research that pays");
        ServedScreens.waitForText(root, "Deep analysis");
    }

    @Test
    public void freeSampleReportLinkOpensTheReportViewer() throws Exception {
        // 777 is the free id, so the viewer opens and loads PDF_WEB with 777 appended.
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockreportspdf/777");
        assertTrue(String.valueOf(ServedScreens.shown(activity)), ServedScreens.shown(activity) instanceof StockReportPDFFragment);
        WebView webView = ServedScreens.webView(activity.getWindow().getDecorView());
        assertEquals(PDF_WEB + "777", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void landingPageWithAnEmptyHeaderSectionShowsItsOtherSections() throws Exception {
        // Served again at the same address, replacing setup's landing feed for this test only. A
        // header section with an empty items list comes first, and the benefits section after it
        // must still render.
        TabScreens.serve(folder.getRoot(), "https://news.example/stockreports/landing.cms",
                "{\"sections\":[{\"tn\":\"header\",\"items\":[]},"
                        + "{\"tn\":\"benefits\",\"title\":\"Research that pays\",\"items\":[{\"title\":\"Deep analysis\"}]}]}");
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockreportspdf/12345");
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "Deep analysis");
    }

    @Test
    public void headerFooterWithNothingAfterItsQuestionIsShown() throws Exception {
        // A header whose footerText is only the question, with nothing after it; the footer must
        // still appear on screen.
        TabScreens.serve(folder.getRoot(), "https://news.example/stockreports/landing.cms",
                "{\"sections\":[{\"tn\":\"header\",\"footerText\":\"Have an account?\",\"items\":[{\"title\":\"Reports\"}]}]}");
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://stockreportspdf/12345");
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "Have an account?");
    }
}
