/*
 * Robolectric tests of the company page, driven by a chain of feeds served from a temporary
 * folder. The master feed names the root feed, the root feed names the URL feed, and the URL feed
 * maps each company section to the address constant its request uses. Setup serves that chain and
 * one feed per section before starting the server, so each test opens the page with overview,
 * financials, peers, shareholding and corporate actions ready. Tests that need the insight or
 * technicals feeds add them afterwards. Each test opens the page through a company deep link,
 * waits for the overview header, then moves the ViewPager to a section and polls for its text.
 */
package com.et.market.company.view;

import static com.et.market.fragments.ServedScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.helper.ConstantsKt;
import com.et.market.fragments.ServedScreens;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    /**
     * Writes a feed into this test's folder, which is the folder the server is started from.
     */
    private void serve(String url, String json) throws Exception {
        TabScreens.serve(folder.getRoot(), url, json);
    }

    @Before
    public void feeds() throws Exception {
        // Called before any feed is served or screen opened.
        ServedScreens.retrofitAnswersOnTheMainThread();
        serve("https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("https://news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // The addresses come from the app's own constants, so the URL feed sends the page to
        // exactly the addresses served below. The corporate-actions address keeps a companyId
        // placeholder for the page to fill in.
        serve("https://news.example/urlfeed.cms", "{\"newCompanyDetails\":{"
                + "\"overview_url\":\"" + ConstantsKt.OVERVIEW_URL + "\","
                + "\"insight_url\":\"" + ConstantsKt.INSIGHT_URL + "\","
                + "\"financials_pandl_url\":\"" + ConstantsKt.FINANCIALS_PANDL_URL + "\","
                + "\"peers_sp_url\":\"" + ConstantsKt.PEERS_SP_URL + "\","
                + "\"peers_rp_url\":\"" + ConstantsKt.PEERS_RP_URL + "\","
                + "\"sh_url\":\"" + ConstantsKt.SH_URL + "\","
                + "\"overview_ftp_url\":\"" + ConstantsKt.OVERVIEW_FTP_URL + "\","
                + "\"corporate_action_url\":\"https://news.example/corporate.cms?companyid=<companyId>\"}}");
        // NSE values arrive as strings and the page formats them: current 1234.5 shows as
        // 1,234.50, and pe 24.5 as 24.50.
        serve(ConstantsKt.OVERVIEW_URL, "{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\","
                + "\"companyShortName\":\"Acme Steel\",\"nse\":{\"exchangeID\":\"50\",\"current\":\"1234.5\","
                + "\"absoluteChange\":\"12.5\",\"percentChange\":\"1.02\",\"pe\":\"24.5\",\"dividendYield\":\"1.75\"}}");
        serve(ConstantsKt.FINANCIALS_PANDL_URL, "{\"resultQuarterlyResult\":{\"clist\":["
                + "{\"totalIncome\":\"5678.9\",\"yearEndingLong\":\"1703980800000\"}]}}");
        // The peers feed lists the company itself first, then one peer; only the peer's name is
        // checked.
        serve(ConstantsKt.PEERS_SP_URL, "{\"searchresult\":[{\"companyName\":\"Acme Steel\",\"companyId\":\"13554\"},"
                + "{\"companyName\":\"Beta Metals\",\"companyId\":\"2211\",\"week1PChange\":\"3.1\"}]}");
        serve(ConstantsKt.SH_URL, "{\"summary\":{\"promoters\":{\"category\":\"Promoter\","
                + "\"shares\":\"1000\",\"percentage\":\"72.45\"}}}");
        serve("https://news.example/corporate.cms", "{\"latest\":[{\"title\":\"Dividend\",\"purpose\":\"Final dividend Rs 5\"}]}");
        server = ServedScreens.start(folder.getRoot());
    }

    @After
    public void stop() {
        // server stays null if setup threw before the start call, hence the check.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Returns null both when the view is missing and when it is hidden. A waitFor comparing
     * against it therefore keeps polling until the value is visibly drawn.
     */
    private static String shownText(View root, int id) {
        TextView view = root.findViewById(id);
        return view != null && view.isShown() ? view.getText().toString() : null;
    }

    /** Opens the company page from a company link, as a first launch does: Splash, then the screen. */
    private static FragmentContainerActivity openCompanyPage(String companyId) throws InterruptedException {
        return ServedScreens.openLink("etmarketandroidapp://company/" + companyId);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen, on which the key metrics card is in view
    public void companyPageShowsOverviewFinancialsPeersShareholdingAndCorporateActionsFromTheirFeeds() throws Exception {
        FragmentContainerActivity activity = openCompanyPage("13554");
        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> TabScreens.shows(root, "Acme Steel Ltd"));
        assertTrue(TabScreens.shows(root, "1,234.50"));
        // the key metrics card shows the listing's P/E and dividend yield
        waitFor("the key metrics", () -> "24.50".equals(shownText(root, R.id.pe_ratio_value))
                && "1.75".equals(shownText(root, R.id.dividend_yield_value)));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Each section's page index is the ViewMoreClickItems key, so setting it selects the same
        // page as that section's view-more item.
        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.Financials.getKey());
        // Total income 5678.9 from the quarterly list shows as 5,678.90 in the table.
        waitFor("the financials table", () -> TabScreens.shows(root, "5,678.90"));
        assertTrue(TabScreens.shows(root, "Total Income"));

        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.Peers.getKey());
        waitFor("a peer", () -> TabScreens.shows(root, "Beta Metals"));

        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.ShareHolding.getKey());
        // The promoters' percentage of 72.45 is shown with a percent sign added.
        waitFor("the promoters' share", () -> TabScreens.shows(root, "72.45%"));

        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.CorporateActions.getKey());
        waitFor("the recent corporate action", () -> TabScreens.shows(root, "Final dividend Rs 5"));
    }

    @Test
    public void signedOutUserSeesOneFinancialsInsightUnderTheSignInWall() throws Exception {
        // Both insights share the financials_pl topic, so both belong to the financials section.
        // The feed is added after setup has started the server, and the test relies on it still
        // being answered.
        serve(ConstantsKt.INSIGHT_URL, "{\"etmarketsresponse\":{\"data\":{\"insightsBycompanyId\":["
                + "{\"title\":\"Income up 12%\",\"topicName\":\"financials_pl\"},"
                + "{\"title\":\"Margins widen\",\"topicName\":\"financials_pl\"}]}}}");
        FragmentContainerActivity activity = openCompanyPage("13554");
        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> TabScreens.shows(root, "Acme Steel Ltd"));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.Financials.getKey());
        waitFor("the financials insight", () -> TabScreens.shows(root, "Income up 12%"));
        // For a user who is not signed in, the sign-in wall's text shows below the first insight.
        assertTrue(TabScreens.shows(root, "Invest smart with our analysis of Income Statement"));
        // the wall stops the list after the first insight
        assertFalse(TabScreens.shows(root, "Margins widen"));
    }

    @Test
    public void overviewTechnicalsCardTellsTheRiseAndTheSignalsOfTheCompany() throws Exception {
        // Values for the technicals card: positiveMovementGreaterThan5 of 25 shows as 25.00%,
        // dataAvailability of 3 as the period in years, and signalCount of 3 as the number of buy
        // signals.
        serve(ConstantsKt.OVERVIEW_FTP_URL, "{\"technical\":{\"response\":{\"positiveMovementTotal\":\"4\","
                + "\"positiveMovementGreaterThan5\":\"25\",\"dataAvailability\":\"3\",\"signalCount\":\"3\","
                + "\"crossoverType\":\"Bullish\"}}}");
        FragmentContainerActivity activity = openCompanyPage("13554");
        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> TabScreens.shows(root, "Acme Steel Ltd"));
        View list = TabScreens.find(root, "Acme Steel Ltd");
        // Climbs from the header text to the overview's RecyclerView, which holds the technicals
        // card further down; the header must lie inside one.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // the NSE price rose 12.5 today, so the card tells the rise over the years, for the company's short name
        TabScreens.scrollOnTo((RecyclerView) list, "the technicals card",
                () -> TabScreens.shows(root, "has positive movement of 25.00% in the last 3 years."));
        // Checked after the scroll, since both lines belong to the same card.
        assertTrue(TabScreens.shows(root, "3 Buy Signals for Acme Steel"));
    }
}
