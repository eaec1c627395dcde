/*
 * Drives the drawer screens of the container activity against feeds served from a temporary
 * folder. Before each test, the feed cache is cleared and the master, root, home-tab and drawer
 * feeds are written. The server is then started, the activity is built and the drawer is opened.
 * Each test serves its section's feed, taps a path of drawer row names with tapDrawer, which polls
 * drawerRow until each row is on screen, and waits with assertShows for texts in the content
 * frame. Feeds are written with single quotes, which serve() turns into double quotes before they
 * reach disk.
 */
package com.et.market.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LangPopUpActivity;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.NewsItemNew;
import com.et.market.views.DfpAdView;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemRecycleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import feedserver.FeedServer;

/**
 * The drawer, filled from the root feed's drawer feed and opened as the toolbar's menu button opens it (without the
 * slide, which Robolectric draws no frames for): a tap on a row of the top list (LHSFragment) opens its nested list
 * (LeftFragmentNew), whose group or child row opens the section's screen through SectionManager; the screen shows the
 * rows of the section's served feed. The notification hub and the daily brief are DrawerFeedPagesTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Base URL of every served feed; in the folder, a feed is stored under its host, path and
     * query, as the forex page-two file shows.
     */
    private static final String NEWS = "https://news.example/";
    /**
     * Each drawer item has an nm, the name tapDrawer matches, and a tn, and it has either a du
     * that names the section feed or an ss array of sub items. Items with an ss form the nested
     * list's groups and their children. "Major Currencies" alone carries a stryad, which the
     * ad-row test relies on. Prime, Saved Stories and Settings name no du.
     */
    private static final String DRAWER = "{'Item':[{'nm':'Metals Desk','dn':'Metals','tn':'News','du':'" + NEWS + "metals.cms'},"
            + "{'nm':'Markets','tn':'Markets','ss':["
            + "{'nm':'Indices','tn':'Indices','ss':[{'nm':'All Indices','tn':'All','dn':'All','du':'" + NEWS + "indices.cms'}]},"
            + "{'nm':'Stocks','tn':'Stocks','ss':[{'nm':'Top Gainers','tn':'Movers','dn':'Gainers','du':'" + NEWS + "gainers.cms?x=1'}]},"
            + "{'nm':'Commodities','tn':'Commodities','ss':[{'nm':'Overview','tn':'CommoditiesOverview','du':'" + NEWS + "commodities.cms'}]},"
            + "{'nm':'Forex','tn':'Forex','ss':[{'nm':'Currencies','tn':'TopCurrencies','du':'" + NEWS + "forex.cms'},"
            + "{'nm':'Major Currencies','tn':'TopCurrencies','du':'" + NEWS + "forexmajor.cms','stryad':'/mrec/forex'}]}]},"
            + "{'nm':'Investing','tn':'Investing','ss':["
            + "{'nm':'Mutual Funds','tn':'MutualFunds','ss':[{'nm':'Equity','tn':'MutualFunds','dn':'Equity','du':'" + NEWS + "funds.cms'}]},"
            + "{'nm':'ETFs','tn':'ETF','ss':[{'nm':'All ETFs','tn':'ETFOverview','du':'" + NEWS + "etfs.cms?x=1'},"
            + "{'nm':'Top ETFs','tn':'ETFOthers','du':'" + NEWS + "etfothers.cms'}]},"
            + "{'nm':'IPOs','tn':'IPO','ss':[{'nm':'Upcoming','tn':'Upcoming','du':'" + NEWS + "ipos.cms'}]}]},"
            + "{'nm':'More','tn':'More','ss':["
            + "{'nm':'Recommendations','tn':'Recos','du':'" + NEWS + "recos.cms?x=1'},"
            + "{'nm':'Crypto','tn':'CryptoCorner','ss':[{'nm':'Crypto Prices','tn':'CryptoCorner','du':'" + NEWS + "crypto.html'}]},"
            + "{'nm':'Prime','tn':'PrimeHome'}]},"
            + "{'nm':'Saved Stories','tn':'Bookmarks'},"
            + "{'nm':'Settings','tn':'Settings'}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    private FragmentContainerActivity activity;

    @Before
    public void startFromTheContainer() throws Exception {
        // a feed another test of this class cached (recos.cms) is not served to this one
        FeedManager.getInstance().clearCache();
        // The master feed names the root feed. The root feed names the drawer feed (lhs), the home
        // tabs (homef) and the prime navigation feed (etprimenav_api) that the prime tests serve.
        serve("masterfeed_marketsapp.cms", "{'root':'" + NEWS + "rootfeed.cms','root_upd':'1'}");
        serve("rootfeed.cms", "{'lhs':'" + NEWS + "lhs.cms','homef':'" + NEWS + "hometabs.cms',"
                + "'etprimenav_api':'" + NEWS + "primenav.cms'}");
        serve("hometabs.cms", "{'Item':[{'nm':'Top News','dn':'News','tn':'plain'}]}");
        serve("lhs.cms", DRAWER);
        // Started once the startup feeds are on disk and before the activity that reads them is
        // built; files written later by the tests are served too.
        server = TabScreens.start(folder.getRoot());
        activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        // The second argument, false, opens the drawer without its animation, so no frames need to
        // run.
        activity.mDrawerLayout.openDrawer(GravityCompat.START, false);
    }

    @After
    public void stopServer() {
        // Each test starts its own server in setUp, so each one is stopped here.
        server.stop();
    }

    private void serve(String path, String json) throws Exception {
        // Because every single quote becomes a double quote, no value in a feed written here can
        // contain an apostrophe.
        TabScreens.serve(folder.getRoot(), NEWS + path, json.replace('\'', '"'));
    }

    /** The row of the drawer's top list (the nested list once one is open) showing the name, the list scrolled on to it. */
    private TextView drawerRow(String name) {
        // The drawer fragment is looked up on each call because a tap replaces the top list with
        // the nested list in the same container.
        View drawer = activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer).getView();
        ListView list = drawer.findViewById(R.id.navigationList);
        // Only rows currently laid out are children of the list, so rows scrolled out of view are
        // not seen on this pass.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.leftmenu);
            // Top-list rows carry a leftmenu text and nested-list rows carry a submenu text, so
            // both ids are tried.
            text = text == null ? list.getChildAt(i).findViewById(R.id.submenu) : text;
            // isShown skips rows whose text is hidden, for example collapsed children;
            // contentEquals compares the CharSequence without converting it to a String.
            if (text != null && text.isShown() && name.contentEquals(text.getText())) {
                return text;
            }
        }
        // On a miss, the list moves down by one row, so the next poll of waitFor sees a further
        // row. For example, with rows 0 to 7 laid out out of 12, row 1 becomes the first one
        // shown. The method still returns null for this pass.
        if (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.setSelection(list.getFirstVisiblePosition() + 1);
        }
        return null;
    }

    /** Taps the drawer rows of the names in turn: a row of the top list, a group of the nested list, a group's child. */
    private void tapDrawer(String... names) throws InterruptedException {
        for (String name : names) {
            // Waits until the row is on screen, then looks it up again for the click, so each name
            // must be visible before the next tap.
            TabScreens.waitFor("the drawer row " + name, () -> drawerRow(name) != null);
            TabScreens.clickRow(drawerRow(name));
        }
    }

    private void assertShows(String... texts) throws InterruptedException {
        View content = activity.findViewById(R.id.content_frame);
        for (String text : texts) {
            // Polls the content frame until the text appears; the quoted text is the label the
            // wait reports on failure.
            TabScreens.waitFor("\"" + text + "\"", () -> TabScreens.shows(content, text));
        }
    }

    @Test
    public void newsRowListsItsStories() throws Exception {
        // The "Metals Desk" row's du is metals.cms, and its story's hl headline is the text the
        // screen must show.
        serve("metals.cms", "{'Item':[{'tn':'News','sn':'Metals','NewsItem':[{'id':'5','hl':'Copper hits a high','sv':'News'}]}]}");
        tapDrawer("Metals Desk");
        assertShows("Copper hits a high");
    }

    @Test
    public void indices() throws Exception {
        serve("indices.cms", "{'searchresult':[{'indexid':'2369','indexname':'Nifty Bank','lastvalue':'51234.5','percentChange':'0.24'}]}");
        // Three taps: the top row, the group in the nested list, and the group's child that opens
        // the screen.
        tapDrawer("Markets", "Indices", "All Indices");
        assertShows("Nifty Bank", "51234.5");
    }

    @Test
    public void movers() throws Exception {
        serve("gainers.cms", "{'stocks':[{'companyId':'13554','companyShortName':'Acme Steel','lastTradedPrice':'512.4','percentChange':'4.2'}]}");
        tapDrawer("Markets", "Stocks", "Top Gainers");
        assertShows("Acme Steel", "512.4");
        // Once the rows have loaded, the retry text must not be showing over them.
        assertFalse("a retry over the loaded list", TabScreens.shows(activity.findViewById(R.id.content_frame),
                activity.getString(R.string.TRY_AGAIN_SMALL)));
    }

    @Test
    public void commodities() throws Exception {
        serve("commodities.cms", "{'commodities':[{'commodityName2':'Gold','lastTradedPrice':'71250','netChange':'150','percentChange':'0.21'}]}");
        tapDrawer("Markets", "Commodities", "Overview");
        assertShows("Gold", "71250");
    }

    @Test
    public void forex() throws Exception {
        serve("forex.cms", "{'searchresult':[{'currencyPairName':'USD/INR','spotRate':'83.42','change':'0.05','percentChange':'0.06'}]}");
        tapDrawer("Markets", "Forex", "Currencies");
        assertShows("USD/INR", "83.42");
    }

    @Test
    public void forexNextPageAddsItsRowsBelowTheFirstPages() throws Exception {
        serve("forex.cms", "{'pageSummary':{'totalpages':'2'},'searchresult':[{'currencyPairName':'USD/INR','spotRate':'83.42',"
                + "'change':'0.05','percentChange':'0.06'}]}");
        // the second page, asked for with the page number once the first page's end is on screen
        File second = new File(folder.getRoot(), "news.example/forex.cms?page=2");
        Files.write(second.toPath(), ("{'pageSummary':{'totalpages':'2'},'searchresult':[{'currencyPairName':'EUR/INR',"
                + "'spotRate':'90.11','change':'0.10','percentChange':'0.11'}]}").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        tapDrawer("Markets", "Forex", "Currencies");
        assertShows("EUR/INR", "90.11");
        // The second page's row is added below the first page's row, not in place of it.
        assertTrue("the first page's rows stay", TabScreens.shows(activity.findViewById(R.id.content_frame), "USD/INR"));
    }

    @Test
    public void forexPulledToRefreshKeepsItsAdRow() throws Exception {
        // This screen comes from the "Major Currencies" child, whose stryad gives the list an ad
        // row.
        serve("forexmajor.cms", "{'searchresult':[{'currencyPairName':'USD/INR','spotRate':'83.42','change':'0.05','percentChange':'0.06'}]}");
        tapDrawer("Markets", "Forex", "Major Currencies");
        assertShows("USD/INR", "83.42");
        RecyclerView list = TabScreens.findView(activity.findViewById(R.id.content_frame), RecyclerView.class);
        assertTrue("the ad row", hasAdRow(list));

        // Rewriting the same file changes what the refresh receives: the spot rate goes from 83.42
        // to 83.57.
        serve("forexmajor.cms", "{'searchresult':[{'currencyPairName':'USD/INR','spotRate':'83.57','change':'0.20','percentChange':'0.24'}]}");
        pullDown(list);
        assertShows("83.57");
        // After the list is rebuilt with the refreshed rows, the ad row must still be there.
        assertTrue("the ad row after the refresh", hasAdRow(list));
    }

    private static boolean hasAdRow(RecyclerView list) {
        // Scans the adapter's items rather than the views on screen, so an ad row that is scrolled
        // off screen still counts.
        for (Object row : ((MultiItemRecycleAdapter) list.getAdapter()).getItems()) {
            if (((AdapterParams) row).getItemView() instanceof DfpAdView) {
                return true;
            }
        }
        return false;
    }

    /** The list's pull to refresh let go: the refresh layout's listener, which its spinner calls once it has settled. */
    private static void pullDown(View list) throws Exception {
        // The list's direct parent must be the SwipeRefreshLayout; otherwise this cast throws.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // private mListener field is read by reflection and its onRefresh is called.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void forexWithNoRowsSaysThereIsNoContent() throws Exception {
        // An empty object has no searchresult rows, and the screen shows the no-content message.
        serve("forex.cms", "{}");
        tapDrawer("Markets", "Forex", "Currencies");
        assertShows(activity.getString(R.string.no_content_available));
    }

    @Test
    public void mutualFunds() throws Exception {
        serve("funds.cms", "{'searchresult':[{'schemeId':'15','shortName':'Acme Equity Fund','latestNav':'45.67','r1Month':'1.2'}]}");
        tapDrawer("Investing", "Mutual Funds", "Equity");
        assertShows("Acme Equity Fund", "45.67");
    }

    @Test
    public void etfs() throws Exception {
        serve("etfs.cms", "{'searchresult':[{'companyid':'5','schemename':'Acme Gold ETF','lastTradedPrice':'61.2','percentChange':'0.3'}]}");
        tapDrawer("Investing", "ETFs", "All ETFs");
        assertShows("Acme Gold ETF", "61.2");
    }

    @Test
    public void etfWithoutACompanyIdTakesItsAddTap() throws Exception {
        // The row has a schemeid but no companyid, unlike the row in the etfs test above.
        serve("etfs.cms", "{'searchresult':[{'schemeid':'7001','schemename':'Acme Gold ETF','lastTradedPrice':'61.2'}]}");
        tapDrawer("Investing", "ETFs", "All ETFs");
        assertShows("Acme Gold ETF");
        View add = ((View) TabScreens.find(activity.findViewById(R.id.content_frame), "Acme Gold ETF").getParent())
                .findViewById(R.id.iv_add_to_my_stuff);
        // Waits until the add button's tag_save tag reads 1, the state the wait's label calls not
        // yet added.
        TabScreens.waitFor("the ETF not yet added", () -> Integer.valueOf(1).equals(add.getTag(R.string.tag_save)));
        // the add is asked for; the drawer's feeds name no address to save it to
        TabScreens.tap(add);
        // The snackbar's text view exists only once a snackbar is shown, so its appearance marks
        // the answer to the tap.
        TabScreens.waitFor("the answer to the add", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The answer must be the not-added message.
        assertEquals(activity.getString(R.string.not_added),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void topEtfsShowTheOneYearReturnUnderOneYear() throws Exception {
        // An r1Year of '14.25' must appear under the one-year label as "14.2500", with four
        // decimals.
        serve("etfothers.cms", "{'schemesbyetfcategory':[{'schemeId':'7001','shortName':'Acme Bank ETF','latestNav':'45.2',"
                + "'r1Day':'0.1','r1Week':'0.4','r1Month':'1.1','r1Year':'14.25','rytd':'6.5'}]}");
        tapDrawer("Investing", "ETFs", "Top ETFs");
        assertShows("Acme Bank ETF", activity.getString(R.string.one_year), "14.2500");
    }

    @Test
    public void ipos() throws Exception {
        serve("ipos.cms", "{'data':[{'companyId':'77','companyName':'Acme Foods'}]}");
        tapDrawer("Investing", "IPOs", "Upcoming");
        assertShows("Acme Foods");
    }

    @Test
    public void recos() throws Exception {
        serve("recos.cms", "{'Item':[{'NewsItem':[{'id':'1','Recos':{'cn':'Acme Steel','reco':'Buy','targetPrice':'600','on':'Acme Securities'}}]}]}");
        tapDrawer("More", "Recommendations");
        assertShows("Acme Steel", "Acme Securities");
    }

    @Test
    public void recosWithNoItemsOfferARetry() throws Exception {
        serve("recos.cms", "{'Item':[]}");
        tapDrawer("More", "Recommendations");
        assertShows(activity.getString(R.string.TRY_AGAIN_SMALL));
    }

    @Test
    public void cryptoCornerShowsItsPageInATab() throws Exception {
        // No feed is served here: the child's du is an .html page that the screen loads into a
        // WebView, under a tab that carries the row's name.
        tapDrawer("More", "Crypto", "Crypto Prices");
        assertShows("Crypto Prices");
        WebView page = TabScreens.findView(activity.findViewById(R.id.content_frame), WebView.class);
        assertNotNull("the crypto page", page);
        // The web view shadow records the last loaded URL, which must be the crypto page's du
        // exactly.
        assertEquals(NEWS + "crypto.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void primeHome() throws Exception {
        // The prime screen reads the feed named by the root feed's etprimenav_api. Its first
        // item's du points at primehome.cms.
        serve("primenav.cms", "{'Item':[{'nm':'Top Stories','tn':'PrimeHome','du':'" + NEWS + "primehome.cms'}]}");
        // the prime home's top news: a hero, a themed and a normal story (each its own row type)
        serve("primehome.cms", "{'Item':[{'tn':'PrimeTopNews','sn':'Top Stories','NewsItem':[{'id':'1','hl':'Hero pick','layout':'1'},"
                + "{'id':'2','hl':'Themed pick','layout':'2','theme':'pink'},{'id':'3','hl':'Normal pick','layout':'2'}]},"
                // then a prime plus section under its header, and the writers on the panel
                + "{'tn':'PrimePlus','sn':'Plus Desk','NewsItem':[{'id':'4','hl':'Plus pick'}]},"
                + "{'tn':'Writers','sn':'Our Panel','NewsItem':[{'id':'5','hl':'B. Columnist','designation':'Editor'}]}]}");
        tapDrawer("More", "Prime");
        assertShows("Top Stories", "Hero pick", "Themed pick", "Normal pick");
        RecyclerView list = TabScreens.findView(activity.findViewById(R.id.content_frame), RecyclerView.class);
        // the header's own text (the section's last story offers "View All Plus Desk Stories")
        TabScreens.scrollOnTo(list, "the prime plus header", () -> TabScreens.find(list, "Plus Desk") != null);
        // scrollOnTo scrolls the list until both the writer's name and the writer's designation
        // are shown.
        TabScreens.scrollOnTo(list, "a writer", () -> TabScreens.shows(list, "B. Columnist") && TabScreens.shows(list, "Editor"));
    }

    @Test
    public void primeHomeListsItsCategoriesWithRoundIcons() throws Exception {
        // a category's image, twice as wide as high
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 96 by 48 black PNG encoded in memory; a wide image makes a fitted icon differ from a
        // cropped one.
        ImageIO.write(new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // This serve overload writes raw bytes as the image's file, with no quote replacement.
        TabScreens.serve(folder.getRoot(), NEWS + "economy.png", png.toByteArray());
        serve("primenav.cms", "{'Item':[{'nm':'Top Stories','tn':'PrimeHome','du':'" + NEWS + "primehome.cms'}]}");
        serve("primehome.cms", "{'Item':[{'tn':'PrimeTopNews','sn':'Top Stories','NewsItem':[{'id':'1','hl':'Hero pick','layout':'1'}]},"
                + "{'tn':'Categories','sn':'Top Categories','NewsItem':[{'id':'6','hl':'Economy','im':'" + NEWS + "economy.png'}]}]}");
        tapDrawer("More", "Prime");
        assertShows("Hero pick");
        RecyclerView list = TabScreens.findView(activity.findViewById(R.id.content_frame), RecyclerView.class);
        TabScreens.scrollOnTo(list, "the category", () -> TabScreens.find(list, "Economy") != null);
        ImageView icon = ((View) TabScreens.find(list, "Economy").getParent()).findViewById(R.id.imageView);
        // The icon is read only once its image has loaded as a bitmap drawable.
        TabScreens.waitFor("the category's image", () -> icon.getDrawable() instanceof BitmapDrawable);
        // cropped to the icon's circle, the image fills its square; fitted into it, it would leave a band
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    @Test
    public void savedStories() throws Exception {
        NewsItemNew story = new NewsItemNew();
        story.setId("93017");
        story.setHl("Sensex ends higher");
        // The story is bookmarked straight through the manager before the screen opens; its hl
        // headline is the text the saved list must show.
        BookmarkManager.getInstance().addBookmark(story);
        tapDrawer("Saved Stories");
        assertShows("Sensex ends higher");
        // removing is for the edit mode only
        assertFalse(TabScreens.shows(activity.findViewById(R.id.content_frame), activity.getString(R.string.REMOVE)));
    }

    @Test
    public void settingsShowTheLanguageAndOpenItsChoice() throws Exception {
        tapDrawer("Settings");
        // Before any choice is made, the settings screen shows the default language label.
        assertShows(activity.getString(R.string.settings_language_default));
        TabScreens.tap(activity.findViewById(R.id.ll_settings_language));
        // The tap on the language row starts an activity, which the shadow records and hands back
        // here; it must be LangPopUpActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LangPopUpActivity.class.getName(), started.getComponent().getClassName());
    }
}
