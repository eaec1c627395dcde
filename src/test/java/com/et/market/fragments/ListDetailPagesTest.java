/*
 * Drives market lists to their detail pages under Robolectric against a served folder of feeds.
 * open clears the feed cache, copies the start feeds, and writes a root feed that names the
 * home-tabs, footer-tabs, drawer and URL feeds. It then serves URLS, home's one market widget, and
 * any extra address/feed pairs before it builds the activity. Each test taps a row by its text,
 * waits until ServedScreens.shown reports the expected fragment, then waits for a value that only
 * the detail feed holds, so the page is known to have read it. Drawer tests open the drawer
 * without its slide and tap through Markets.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.managers.FeedManager;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.views.ETFPortfolioViewNew;
import com.et.market.views.itemviews.ETFSummaryBaseView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import feedserver.FeedServer;

/**
 * A row of a market list leads on: a home market widget's row (commodity, fund, ETF, IPO) opens its detail page with
 * the page's served feed, a sector row of the drawer's sectors list opens the sector's companies, and a bond or ULIP
 * row of the drawer's lists names itself in a snackbar.
 */
@RunWith(RobolectricTestRunner.class)
public class ListDetailPagesTest {

    /**
     * Address templates for each section, with placeholders such as <symbol>, <schemeid>,
     * {sectorId} and {exchange}. The IPO address ends in companyid= with no placeholder, and the
     * bonds entry is a full list address. The ETF tests splice an extra address in by replacing
     * the one occurrence of the "etf" object's opening.
     */
    private static final String URLS = "{\"commodityDetails\":{\"commodity_overview\":"
            + "\"https://news.example/commodityoverview.cms?symbol=<symbol>&expiry=<expiry>\"},"
            + "\"mfDetails\":{\"factsheetUrl\":\"https://news.example/factsheet.cms?schemeid=<schemeid>\"},"
            + "\"etf\":{\"dh\":\"https://news.example/etfheader.cms?schemeid=<schemeid>\"},"
            + "\"ipo\":{\"ipoUrl\":\"https://news.example/ipodetail.cms?companyid=\"},"
            + "\"bonds\":{\"bf\":\"https://news.example/bonds.cms?x=1\"},"
            + "\"others\":{\"sectorUrl\":\"https://news.example/sectordetail.cms?sectorid={sectorId}&exchange={exchange}\"}}";
    /**
     * Named in the root feed as the drawer's feed; the drawer tests serve markets(...) at this
     * address.
     */
    private static final String DRAWER = "https://news.example/lhs.cms";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopFeedServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the start's feeds, a root feed naming the drawer's and URL feeds, home's one market widget and the
     *  given feeds, and opens home. */
    private FragmentContainerActivity open(String widget, String... urlAndFeed) throws Exception {
        // each test's drawer feed under the same stamp: another test's copy would be current
        FeedManager.getInstance().clearCache();
        File root = folder.getRoot();
        // The start feeds go in first; the feeds written after them give this test's root, URL and
        // home feeds.
        ServedScreens.copyStartFeeds(root);
        // Each named feed carries an update stamp of "1".
        TabScreens.serve(root, "https://news.example/rootfeed.cms",
                "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                        + "\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\","
                        + "\"lhs\":\"" + DRAWER + "\",\"lhs_upd\":\"1\","
                        + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(root, "https://news.example/urlfeed.cms", URLS);
        // The widget becomes the single Item. An empty string gives an empty list, so the drawer
        // tests have no home widget.
        TabScreens.serve(root, "https://news.example/markethome.cms", "{\"Item\":[" + widget + "]}");
        // Read as pairs: an even index is an address and the next is its feed, so an odd count
        // would overrun the array. A pair for the URL feed's address is served after URLS; the ETF
        // tests rely on this to add an address.
        for (int i = 0; i < urlAndFeed.length; i += 2) {
            TabScreens.serve(root, urlAndFeed[i], urlAndFeed[i + 1]);
        }
        server = ServedScreens.start(root);
        // Built only after every feed is written, so the app's first loads find them.
        return Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
    }

    /** Waits for the text and taps where a finger on it lands: the first view up from it that takes taps. */
    private static void tap(View root, String text) throws InterruptedException {
        // Waits first, since the rows fill in from feeds that load after setup.
        ServedScreens.waitForText(root, text);
        TabScreens.clickRowOf(root, text);
    }

    /** The drawer's feed: a Markets row holding the given section. */
    private static String markets(String section) {
        // For example, markets of the Bonds group gives one top row, Markets, whose children are
        // the given group.
        return "{\"Item\":[{\"nm\":\"Markets\",\"tn\":\"Markets\",\"ss\":[" + section + "]}]}";
    }

    /** Opens the drawer and goes Markets > the group (> the child), as a user taps them. */
    private static void drawer(FragmentContainerActivity activity, String... rows) throws InterruptedException {
        // The drawer's panel, which openDrawer below is given to open.
        View drawer = activity.findViewById(R.id.left_drawer);
        // opened at once: its slide runs on draw passes, which Robolectric does not make
        TabScreens.findView(activity.getWindow().getDecorView(), DrawerLayout.class).openDrawer(drawer, false);
        // Markets first, then each row in the order given. Each tap waits for its text, so rows
        // that appear only after their parent expands are waited for too.
        tap(drawer, "Markets");
        for (String row : rows) {
            tap(drawer, row);
        }
    }

    private static void assertSnackbar(FragmentContainerActivity activity, String text) throws InterruptedException {
        // The snackbar's text view exists only once a snackbar has been shown.
        ServedScreens.waitFor("the snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The whole text must equal the name, not just contain it.
        assertEquals(text, ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void commodityRowOpensItsOverview() throws Exception {
        // The list row shows the commodity's second name, which is tapped. The overview feed's
        // price, 71234.5, differs from the list's 71200, so seeing it proves that the overview
        // feed was read.
        FragmentContainerActivity activity = open("{\"tn\":\"Commodities\",\"dn\":\"Commodities\",\"sn\":\"Commodities\",\"ss\":["
                        + "{\"nm\":\"MCX\",\"tn\":\"Commodities\",\"du\":\"https://news.example/mcx.cms\"}]}",
                "https://news.example/mcx.cms", "{\"data\":[{\"symbol\":\"GOLD\",\"commodityName\":\"GOLD\","
                        + "\"commodityName2\":\"Gold\",\"expiryDate\":\"2026-04-05\",\"expiryDate2\":\"05 Apr 2026\","
                        + "\"lastTradedPrice\":\"71200\",\"netChange\":\"120\",\"percentChange\":\"0.17\"}]}",
                "https://news.example/commodityoverview.cms", "{\"commodities\":[{\"symbol\":\"GOLD\",\"commodityName\":\"GOLD\","
                        + "\"lastTradedPrice\":\"71234.5\",\"netChange\":\"154.5\",\"percentChange\":\"0.22\"}]}");
        View root = activity.getWindow().getDecorView();
        tap(root, "Gold");
        ServedScreens.waitFor("the commodity page", () -> ServedScreens.shown(activity) instanceof CommodityDetailTabFragment);
        // 71234.5 comes only from the overview feed; the list showed 71200.
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "71234.5");
    }

    @Test
    public void fundRowOpensItsFactsheet() throws Exception {
        // The list shows the scheme's short name; the full name with the plan suffix is found only
        // in the factsheet.
        FragmentContainerActivity activity = open("{\"tn\":\"MutualFunds\",\"dn\":\"MutualFunds\",\"sn\":\"Mutual Funds\",\"ss\":["
                        + "{\"nm\":\"Equity\",\"tn\":\"MutualFunds\",\"du\":\"https://news.example/funds.cms\"}]}",
                "https://news.example/funds.cms", "{\"topfunds\":[{\"schemeId\":\"3456\",\"shortName\":\"Acme Bluechip\","
                        + "\"nameOfScheme\":\"Acme Bluechip Fund\",\"latestNav\":\"45.6\",\"r1Month\":\"1.5\",\"VRRatings\":\"4\"}]}",
                "https://news.example/factsheet.cms", "{\"searchresult\":[{\"schemeId\":\"3456\",\"latestNav\":\"45.67\","
                        + "\"change\":\"0.12\",\"percentageChange\":\"0.26\","
                        + "\"schemesFullDetail\":{\"nameOfScheme\":\"Acme Bluechip Fund - Direct Plan\"}}]}");
        View root = activity.getWindow().getDecorView();
        tap(root, "Acme Bluechip");
        ServedScreens.waitFor("the fund page", () -> ServedScreens.shown(activity) instanceof MutualFundDetailFragmentNew);
        // This name is present only in the factsheet feed, not in the list.
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "Acme Bluechip Fund - Direct Plan");
    }

    @Test
    public void etfRowOpensItsHeader() throws Exception {
        // The ETF widget carries its own list address and no sections. The header feed's company
        // name appears nowhere in the list.
        FragmentContainerActivity activity = open("{\"tn\":\"ETF\",\"dn\":\"ETF\",\"sn\":\"ETFs\",\"du\":\"https://news.example/etfs.cms\"}",
                "https://news.example/etfs.cms", "{\"nse\":[{\"schemeId\":\"7001\",\"shortName\":\"ACMEBEES\","
                        + "\"nameOfScheme\":\"Acme Nifty ETF\",\"lastTardedPrice\":\"245.6\",\"netChange\":\"1.2\","
                        + "\"percentChange\":\"0.49\",\"volume\":\"1200\"}],\"bse\":[]}",
                "https://news.example/etfheader.cms", "{\"searchresult\":[{\"segment\":\"NSE\",\"schemeid\":\"7001\","
                        + "\"schemename\":\"Acme Nifty ETF\",\"companyName\":\"Acme Asset Management\",\"lastTradedPrice\":\"246.75\","
                        + "\"netChange\":\"1.15\",\"percentChange\":\"0.47\"}]}");
        View root = activity.getWindow().getDecorView();
        tap(root, "Acme Nifty ETF");
        ServedScreens.waitFor("the ETF page", () -> ServedScreens.shown(activity) instanceof ETFDetailFragment);
        // The company name comes only from the header feed.
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "Acme Asset Management");
    }

    /**
     * The URL feed passed to open gains a summary template inside the "etf" object, but no summary
     * feed is written yet, so the tab's first request fails.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, on which the summary tab's retry is in view under the header
    public void etfSummaryWhoseFirstLoadFailedLoadsOnRetry() throws Exception {
        // the summary feed is not served at first, so its first request fails
        FragmentContainerActivity activity = open("{\"tn\":\"ETF\",\"dn\":\"ETF\",\"sn\":\"ETFs\",\"du\":\"https://news.example/etfs.cms\"}",
                "https://news.example/urlfeed.cms", URLS.replace("\"etf\":{", "\"etf\":{\"sumUrl\":\"https://news.example/etfsummary.cms?schemeid=<schemeid>\","),
                "https://news.example/etfs.cms", "{\"nse\":[{\"schemeId\":\"7001\",\"shortName\":\"ACMEBEES\","
                        + "\"nameOfScheme\":\"Acme Nifty ETF\",\"lastTardedPrice\":\"245.6\",\"netChange\":\"1.2\","
                        + "\"percentChange\":\"0.49\",\"volume\":\"1200\"}],\"bse\":[]}",
                "https://news.example/etfheader.cms", "{\"searchresult\":[{\"segment\":\"NSE\",\"schemeid\":\"7001\","
                        + "\"schemename\":\"Acme Nifty ETF\",\"companyName\":\"Acme Asset Management\",\"lastTradedPrice\":\"246.75\","
                        + "\"netChange\":\"1.15\",\"percentChange\":\"0.47\"}]}");
        // this URL feed, not one another test loaded
        ServedScreens.loadUrlFeed();
        View root = activity.getWindow().getDecorView();
        tap(root, "Acme Nifty ETF");
        ServedScreens.waitFor("the ETF page", () -> ServedScreens.shown(activity) instanceof ETFDetailFragment);
        // await returns the summary view once findView finds one in the page.
        ETFSummaryBaseView summary = TabScreens.await("the summary tab",
                () -> TabScreens.findView(ServedScreens.shown(activity).getView(), ETFSummaryBaseView.class));
        View retry = summary.findViewById(R.id.base_item_no_internet_retry_button);
        // Shown and laid out with height, so the tap lands on it.
        ServedScreens.waitFor("the retry", () -> retry.isShown() && retry.getHeight() > 0);

        // Written only now, so only the request that the retry makes can find it.
        TabScreens.serve(folder.getRoot(), "https://news.example/etfsummary.cms", "{\"searchresult\":[{\"AMCName\":\"Acme Mutual Fund\"}]}");
        TabScreens.tap(retry);
        ServedScreens.waitForText(summary, "Acme Mutual Fund");
    }

    /**
     * A row with an empty percentage must not show a percentage left over from a row that was
     * recycled.
     */
    @Test
    public void etfPortfolioRowWithoutAPercentageShowsNoOtherRowsPercentage() throws Exception {
        // enough sectors to scroll rows off the list; the last one has no percentage
        StringBuilder sectors = new StringBuilder("{\"searchresult\":[");
        // 24 rows: i=1 gives "Sector B" with "1.25", and i=24 gives 'A'+24, "Sector Y", with
        // "24.25". The empty-percentage row makes 25 in all, enough for rows to scroll off and be
        // recycled.
        for (int i = 1; i <= 24; i++) {
            sectors.append("{\"sector\":\"Sector ").append((char) ('A' + i)).append("\",\"percentage\":\"")
                    .append(i).append(".25\",\"value\":\"120\"},");
        }
        sectors.append("{\"sector\":\"Zinc Mining\",\"percentage\":\"\",\"value\":\"80\"}]}");
        // The URL feed gains a sectors address ending in schemeid=, with no placeholder.
        FragmentContainerActivity activity = open("{\"tn\":\"ETF\",\"dn\":\"ETF\",\"sn\":\"ETFs\",\"du\":\"https://news.example/etfs.cms\"}",
                "https://news.example/urlfeed.cms", URLS.replace("\"etf\":{", "\"etf\":{\"ts\":\"https://news.example/etfsectors.cms?schemeid=\","),
                "https://news.example/etfs.cms", "{\"nse\":[{\"schemeId\":\"7001\",\"shortName\":\"ACMEBEES\","
                        + "\"nameOfScheme\":\"Acme Nifty ETF\",\"lastTardedPrice\":\"245.6\",\"netChange\":\"1.2\","
                        + "\"percentChange\":\"0.49\",\"volume\":\"1200\"}],\"bse\":[]}",
                "https://news.example/etfsectors.cms", sectors.toString());
        // this URL feed, not one another test loaded
        ServedScreens.loadUrlFeed();
        View root = activity.getWindow().getDecorView();
        tap(root, "Acme Nifty ETF");
        ServedScreens.waitFor("the ETF page", () -> ServedScreens.shown(activity) instanceof ETFDetailFragment);
        // a swipe on to the portfolio page, the pager come to rest on it
        ((ViewPager) ServedScreens.shown(activity).getView().findViewById(R.id.pager_indices)).setCurrentItem(1, false);
        ETFPortfolioViewNew portfolio = TabScreens.await("the portfolio tab",
                () -> TabScreens.findView(ServedScreens.shown(activity).getView(), ETFPortfolioViewNew.class));
        // The first row showing means the sectors feed has loaded.
        ServedScreens.waitForText(portfolio, "Sector B");
        RecyclerView list = TabScreens.findView(portfolio, RecyclerView.class);
        // Scrolls until the last row is bound; by then rows that held percentages have been
        // recycled.
        TabScreens.scrollOnTo(list, "the last sector", () -> TabScreens.find(list, "Zinc Mining") != null);
        View row = (View) TabScreens.find(list, "Zinc Mining").getParent();
        // The empty percentage shows as nothing rather than as a recycled row's value.
        assertEquals("", ((TextView) row.findViewById(R.id.column2)).getText().toString());
        // The value "80" is shown as "80.0".
        assertEquals("80.0", ((TextView) row.findViewById(R.id.column3)).getText().toString());
    }

    @Test
    public void ipoRowOpensItsOfferDetails() throws Exception {
        // The list row carries company id 88001, and the IPO template ends in companyid=. The
        // issue size appears only in the detail feed.
        FragmentContainerActivity activity = open("{\"tn\":\"IPO\",\"dn\":\"IPO\",\"sn\":\"IPOs\",\"ss\":["
                        + "{\"nm\":\"Upcoming\",\"tn\":\"Upcoming\",\"du\":\"https://news.example/ipos.cms\"}]}",
                "https://news.example/ipos.cms", "{\"data\":[{\"companyId\":\"88001\",\"companyName\":\"Acme Foods\","
                        + "\"openDate\":\"10 Mar\",\"closeDate\":\"12 Mar\",\"offerPriceRange\":\"100-110\"}]}",
                "https://news.example/ipodetail.cms", "{\"companyipodetail\":{\"companyid\":\"88001\","
                        + "\"issueopendate\":\"10 Mar 2026\",\"issuesize\":\"1,200 Cr\",\"facevalue\":\"10\"}}");
        View root = activity.getWindow().getDecorView();
        tap(root, "Acme Foods");
        ServedScreens.waitFor("the IPO page", () -> ServedScreens.shown(activity) instanceof IPOsDetailFragment);
        // The issue size is present only in the detail feed.
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "1,200 Cr");
    }

    @Test
    public void sectorRowOpensItsCompanies() throws Exception {
        // No home widget here. The drawer goes Markets, then Sectors, then All sectors, a ListView
        // row. The sectors list gives sector 21, which fills the detail template's {sectorId}.
        FragmentContainerActivity activity = open("", DRAWER, markets("{\"nm\":\"Sectors\",\"tn\":\"Sectors\","
                        + "\"du\":\"https://news.example/sectors.cms?x=1\",\"ss\":[{\"nm\":\"All sectors\",\"tn\":\"ListView\"}]}"),
                "https://news.example/sectors.cms", "{\"sectorList\":[{\"sectorId\":\"21\",\"sectorName\":\"Banks\","
                        + "\"sectorNameLang\":\"Banks\",\"marketCapCurrent\":\"4500000\",\"marketCapPercentChange\":\"0.8\","
                        + "\"percentCountLessThanMinus2\":\"10\",\"percentCountBetMinus2to0\":\"20\",\"percentCountEq0\":\"5\","
                        + "\"percentCountBet0toPlus2\":\"40\",\"percentCountGreaterThanPlus2\":\"25\"}]}",
                "https://news.example/sectordetail.cms", "{\"sectorcompanyList\":[{\"sectorId\":\"21\",\"sectorNameLang\":\"Banks\","
                        + "\"companyList\":[{\"companyName\":\"Acme Bank\",\"lastTradedPrice\":\"812.3\",\"change\":\"4.1\",\"percentChange\":\"0.5\"}]}]}");
        drawer(activity, "Sectors", "All sectors");
        ServedScreens.waitFor("the sectors list", () -> ServedScreens.shown(activity) instanceof SectorsFragment);
        tap(ServedScreens.shown(activity).getView(), "Banks");
        ServedScreens.waitFor("the sector page", () -> ServedScreens.shown(activity) instanceof SectorsAndIndustryDetailFragment);
        // The company name is present only in the sector detail feed.
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "Acme Bank");
    }

    @Test
    public void bondRowNamesItself() throws Exception {
        // The Listed bonds row carries no address of its own; its list is served at the bonds
        // address that URLS names.
        FragmentContainerActivity activity = open("", DRAWER, markets("{\"nm\":\"Bonds\",\"tn\":\"Bonds\","
                        + "\"ss\":[{\"nm\":\"Listed bonds\",\"tn\":\"ListedBonds\"}]}"),
                "https://news.example/bonds.cms", "{\"searchResult\":[{\"companyShortName\":\"Acme Infra 8.2% 2030\","
                        + "\"maturityDateString\":\"12 Jan 2030\",\"ltp\":\"1012.5\",\"change\":\"2.5\",\"percentageChange\":\"0.25\","
                        + "\"coupon\":\"8.2\",\"currentYield\":\"8.1\",\"volume\":\"300\"}]}");
        drawer(activity, "Bonds", "Listed bonds");
        ServedScreens.waitFor("the bonds list", () -> ServedScreens.shown(activity) instanceof ListedBondsFragment);
        tap(ServedScreens.shown(activity).getView(), "Acme Infra 8.2% 2030");
        // Tapping a bond row shows only its short name in the snackbar.
        assertSnackbar(activity, "Acme Infra 8.2% 2030");
    }

    @Test
    public void ulipRowNamesItself() throws Exception {
        // ULIPs is a direct child of Markets with its own list address, so drawer is given just
        // that one row.
        FragmentContainerActivity activity = open("", DRAWER, markets("{\"nm\":\"ULIPs\",\"tn\":\"ULIP\","
                        + "\"du\":\"https://news.example/ulip.cms?companyid=7&period=r6month\"}"),
                "https://news.example/ulip.cms", "{\"searchResult\":[{\"schemeName\":\"Acme Life Growth Fund\","
                        + "\"currentNavAmount\":\"31.2\",\"currentNavDateString\":\"05 Mar 2026\",\"change\":\"0.2\","
                        + "\"percentChange\":\"0.64\",\"periodReturn\":\"7.5\"}]}");
        drawer(activity, "ULIPs");
        ServedScreens.waitFor("the ULIP list", () -> ServedScreens.shown(activity) instanceof UlipFragmentNew);
        tap(ServedScreens.shown(activity).getView(), "Acme Life Growth Fund");
        // As with bonds, the row's scheme name fills the snackbar's whole text.
        assertSnackbar(activity, "Acme Life Growth Fund");
    }

    @Test
    public void ulipListShowsANonNumericReturnAsSent() throws Exception {
        // a scheme younger than the period has no return: the server sends "NA"
        FragmentContainerActivity activity = open("", DRAWER, markets("{\"nm\":\"ULIPs\",\"tn\":\"ULIP\","
                        + "\"du\":\"https://news.example/ulip.cms?companyid=7&period=r5year\"}"),
                "https://news.example/ulip.cms", "{\"searchResult\":[{\"schemeName\":\"Acme Life New Fund\","
                        + "\"currentNavAmount\":\"10.4\",\"currentNavDateString\":\"05 Mar 2026\",\"change\":\"0.1\","
                        + "\"percentChange\":\"0.97\",\"periodReturn\":\"NA\"}]}");
        drawer(activity, "ULIPs");
        ServedScreens.waitFor("the ULIP list", () -> ServedScreens.shown(activity) instanceof UlipFragmentNew);
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "Acme Life New Fund");
        // The return is shown as the raw "NA" string that was sent, rather than being read as a
        // number.
        ServedScreens.waitForText(ServedScreens.shown(activity).getView(), "NA");
    }
}
