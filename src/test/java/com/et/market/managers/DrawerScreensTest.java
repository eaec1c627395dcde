package com.et.market.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LangPopUpActivity;
import com.et.market.fragments.BookmarkFragment;
import com.et.market.fragments.LHSFragment;
import com.et.market.fragments.NewsListFragment;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.PrimeTabbedFragment;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.fragments.RecosFragment;
import com.et.market.fragments.UlipFragmentNew;
import com.et.market.fragments.MoversFragmentNew;
import com.et.market.fragments.ForexFragmentNew;
import com.et.market.fragments.MutualFundFragmentNew;
import com.et.market.fragments.CommodityFragmentNew;
import com.et.market.fragments.IndicesFragment;
import com.et.market.fragments.IPOSFragment;
import com.et.market.fragments.SectorsFragment;
import com.et.market.fragments.ETFsFragment;
import com.et.market.fragments.ListedBondsFragment;
import com.et.market.fragments.TabbedFragment;
import com.et.market.fragments.DailyBriefFragment;
import com.et.market.fragments.NotificationHubFragment;
import com.et.market.fragments.SettingsFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.SectionItem;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import feedserver.FeedServer;

/** The drawer's modules: a section click goes through SectionManager.handleSectionClicked into the shell. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private ActivityController<FragmentContainerActivity> controller;
    private FragmentContainerActivity activity;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    /**
     * The drawer feed (a news row, a stocks row whose sub-section lists the gainers, a prime row whose sub-section is the
     * prime home) and the sections' feeds; the prime navigation's one tab lists a hero, a themed and a normal story.
     */
    @Before
    public void setUp() throws Exception {
        File f = folder.getRoot();
        TabScreens.serve(f, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
        TabScreens.serve(f, "https://news.example/rootfeed.cms", "{\"lhs\":\"https://news.example/lhs.cms\","
                + "\"etprimenav_api\":\"https://news.example/primenav.cms\"}");
        TabScreens.serve(f, "https://news.example/lhs.cms", "{\"Item\":["
                + "{\"nm\":\"Metals Desk\",\"dn\":\"Metals\",\"tn\":\"News\",\"du\":\"https://news.example/metals.cms\"},"
                + "{\"nm\":\"Stocks\",\"dn\":\"Stocks\",\"tn\":\"Stocks\",\"ss\":[{\"nm\":\"Top Gainers\",\"dn\":\"Gainers\","
                + "\"tn\":\"Movers\",\"du\":\"https://news.example/movers/gainers.cms?sort=gainers\"}]},"
                + "{\"nm\":\"Prime\",\"dn\":\"Prime\",\"tn\":\"Prime\",\"ss\":[{\"nm\":\"Prime Picks\",\"dn\":\"Picks\",\"tn\":\"PrimeHome\"}]}]}");
        TabScreens.serve(f, "https://news.example/metals.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Metals\","
                + "\"NewsItem\":[{\"id\":\"5\",\"hl\":\"Copper hits a high\",\"sv\":\"News\"}]}]}");
        TabScreens.serve(f, "https://news.example/movers/gainers.cms", "{\"stocks\":[{\"companyId\":\"13554\","
                + "\"companyName\":\"Acme Steel Ltd\",\"companyShortName\":\"Acme Steel\",\"lastTradedPrice\":\"512.4\","
                + "\"percentChange\":\"4.2\",\"netChange\":\"20.6\"}]}");
        TabScreens.serve(f, "https://news.example/primenav.cms", "{\"Item\":[{\"nm\":\"Top\",\"dn\":\"Top\","
                + "\"tn\":\"PrimeHome\",\"du\":\"https://news.example/primehome.cms\"}]}");
        TabScreens.serve(f, "https://news.example/primehome.cms", "{\"Item\":[{\"tn\":\"PrimeTopNews\",\"sn\":\"Top\",\"NewsItem\":["
                + "{\"id\":\"1\",\"hl\":\"Hero pick\",\"layout\":\"1\"},{\"id\":\"2\",\"hl\":\"Themed pick\",\"layout\":\"2\","
                + "\"theme\":\"pink\"},{\"id\":\"3\",\"hl\":\"Normal pick\",\"layout\":\"2\"}]}]}");
        server = TabScreens.start(f);
        controller = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Opens the drawer and taps the row of the given name as a finger does: the row's own click, or its list's item click. */
    private View tapDrawerRow(String name) throws InterruptedException {
        activity.mDrawerLayout.openDrawer(Gravity.LEFT, false);
        View root = activity.getWindow().getDecorView();
        TabScreens.waitFor("the drawer row " + name, () -> TabScreens.shows(root, name));
        View row = TabScreens.find(root, name);
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        assertTrue(name, row.hasOnClickListeners() ? row.performClick()
                : list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void drawerNewsRowListsItsStories() throws Exception {
        View root = tapDrawerRow("Metals Desk");
        TabScreens.waitFor("the news list", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof NewsListFragment);
        TabScreens.waitFor("a story of the section", () -> TabScreens.shows(root, "Copper hits a high"));
    }

    @Test
    public void drawerMoversRowListsTheServedStocks() throws Exception {
        tapDrawerRow("Stocks");
        View root = tapDrawerRow("Top Gainers");
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(f), f instanceof MoversFragmentNew);
        TabScreens.waitFor("a gainer's row", () -> TabScreens.shows(root, "Acme Steel"));
        assertTrue(TabScreens.shows(root, "512.4"));
    }

    private Fragment open(String template) {
        return open(null, template);
    }

    private Fragment open(String parentTemplate, String template) {
        SectionItem item = new SectionItem();
        item.setTemplateName(template);
        item.setName(template);
        item.setDefaultName(template);
        SectionItem parent = null;
        if (parentTemplate != null) {
            parent = new SectionItem();
            parent.setTemplateName(parentTemplate);
            parent.setName(parentTemplate);
            ArrayList<SectionItem> children = new ArrayList<>();
            children.add(item);
            parent.setSectionItems(children);
        }
        SectionManager.getInstance().handleSectionClicked(activity, parent, item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void drawerHoldsTheLeftMenu() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        assertTrue(String.valueOf(f), f instanceof LHSFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void bookmarks() {
        Fragment f = open("Bookmarks");
        assertTrue(String.valueOf(f), f instanceof BookmarkFragment);
        // The saved list is read from the database on opening; the spinner is gone once it is shown.
        assertEquals(View.GONE, f.getView().findViewById(R.id.list_progressBar).getVisibility());
    }

    @Test
    public void notificationHub() {
        Fragment f = open("Notification");
        assertTrue(String.valueOf(f), f instanceof NotificationHubFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void brief() {
        Fragment f = open("Brief");
        assertTrue(String.valueOf(f), f instanceof DailyBriefFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void settings() {
        Fragment f = open("Settings");
        assertTrue(String.valueOf(f), f instanceof SettingsFragment);
        TextView language = f.getView().findViewById(R.id.tv_settings_language_value);
        assertEquals(activity.getString(R.string.settings_language_default), language.getText().toString());
        f.getView().findViewById(R.id.ll_settings_language).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LangPopUpActivity.class.getName(), started.getComponent().getClassName());
    }
    @Test
    public void newsListUnderHome() {
        Fragment f = open("Home", "News");
        assertTrue(String.valueOf(f), f instanceof NewsListFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void webUnderHome() {
        Fragment f = open("Home", "web");
        assertTrue(String.valueOf(f), f instanceof CustomWebViewFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void drawerPrimeRowListsHeroNormalAndThemedStories() throws Exception {
        tapDrawerRow("Prime");
        View root = tapDrawerRow("Prime Picks");
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(f), f instanceof PrimeTabbedFragment);
        TabScreens.waitFor("the themed story", () -> TabScreens.shows(root, "Themed pick"));
        assertTrue(TabScreens.shows(root, "Hero pick"));
        assertTrue(TabScreens.shows(root, "Normal pick"));
    }

    @Test
    public void sensex() {
        Fragment f = open("Sensex");
        assertTrue(String.valueOf(f), f instanceof NewSensexFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void recos() {
        Fragment f = open("Recos");
        assertTrue(String.valueOf(f), f instanceof RecosFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void ulip() {
        Fragment f = open("ULIP");
        assertTrue(String.valueOf(f), f instanceof UlipFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void forex() {
        Fragment f = open("Forex", "Currencies");
        assertTrue(String.valueOf(f), f instanceof ForexFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void mutualFunds() {
        Fragment f = open("MutualFunds", "Equity");
        assertTrue(String.valueOf(f), f instanceof MutualFundFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void commodities() {
        Fragment f = open("Commodities", "CommoditiesOverview");
        assertTrue(String.valueOf(f), f instanceof CommodityFragmentNew);
        assertTrue(f.getView() != null);
    }

    @Test
    public void indices() {
        Fragment f = open("Indices", "All");
        assertTrue(String.valueOf(f), f instanceof IndicesFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void ipo() {
        Fragment f = open("IPO", "Upcoming");
        assertTrue(String.valueOf(f), f instanceof IPOSFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void sectors() {
        Fragment f = open("Sectors", "All");
        assertTrue(String.valueOf(f), f instanceof SectorsFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void etf() {
        Fragment f = open("ETF", "All");
        assertTrue(String.valueOf(f), f instanceof ETFsFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void bonds() {
        Fragment f = open("Bonds", "Listed");
        assertTrue(String.valueOf(f), f instanceof ListedBondsFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void cryptoCorner() {
        Fragment f = open("CryptoCorner");
        assertTrue(String.valueOf(f), f instanceof TabbedFragment);
        assertTrue(f.getView() != null);
    }
}
