/*
 * Drives home's lists against a chain of feeds served from a temporary folder. The @Before step
 * writes the root feed, the home tabs, a markets home with gainers and a crypto section, top news
 * with a live blog, and a URL feed with device-id and settings addresses, then starts the server.
 * Each test opens FragmentContainerActivity, waits for a known text, scrolls or taps, and waits
 * for the outcome. rowOf climbs from a text view to its enclosing row by id, so taps land on the
 * row rather than on the label.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.article.view.NewStoryPageFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import feedserver.FeedServer;

/** Rows of home's lists that read feeds of their own or act in place: the crypto widget, a live blog, a stock's "+". */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetRowsTest {

    /**
     * Each test gets a fresh folder for the served files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        File root = folder.getRoot();
        ServedScreens.copyStartFeeds(root);
        TabScreens.serve(root, "https://news.example/rootfeed.cms",
                "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\",\"ftab\":\"https://news.example/footertabs.cms\","
                        + "\"ftab_upd\":\"1\",\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // There are two home tabs: index 0 is Markets (tn Home) and index 1 is Top News, which the
        // live-blog test taps.
        TabScreens.serve(root, "https://news.example/hometabs.cms", "{\"Item\":["
                + "{\"nm\":\"Markets\",\"dn\":\"Markets\",\"tn\":\"Home\",\"du\":\"https://news.example/markethome.cms\",\"ga\":\"Markets\"},"
                + "{\"nm\":\"Top News\",\"dn\":\"News\",\"tn\":\"News\",\"du\":\"https://news.example/topnews.cms\",\"ga\":\"Top News\"}]}");
        // Gainers come before the crypto corner, so the crypto widget lies below them and has to
        // be scrolled to.
        TabScreens.serve(root, "https://news.example/markethome.cms", "{\"Item\":["
                + "{\"tn\":\"Stocks\",\"dn\":\"Gainers\",\"sn\":\"Top Gainers\",\"du\":\"https://news.example/gainers.cms\"},"
                + "{\"tn\":\"cryptocurrency\",\"dn\":\"Crypto\",\"sn\":\"Crypto Corner\",\"du\":\"https://news.example/cryptonews.cms\"}]}");
        TabScreens.serve(root, "https://news.example/urlfeed.cms", "{\"scripsLimit\":\"40\","
                + "\"others\":{\"uuid\":\"https://news.example/uuid.cms\"},\"settings\":{\"ss\":\"https://news.example/savesettings.cms\"}}");
        // The first item is the widget itself (sv crypto_widget), pointing at coins.cms; the
        // second is a plain story, which is the one the first test opens.
        TabScreens.serve(root, "https://news.example/cryptonews.cms", "{\"NewsItem\":["
                + "{\"sv\":\"crypto_widget\",\"du\":\"https://news.example/coins.cms\",\"wu\":\"https://exchange.example/\"},"
                + "{\"id\":\"91\",\"hl\":\"Bitcoin tops its March high\",\"sv\":\"news\"}]}");
        // The price 5890000 is expected on screen as "Rs 58,90,000" with Indian digit grouping,
        // and percentChange 2.5 as "2.5%".
        TabScreens.serve(root, "https://news.example/coins.cms", "{\"searchresult\":[{\"symbol\":\"BTC\",\"coinName\":\"Bitcoin\","
                + "\"price\":\"5890000\",\"percentChange\":\"2.5\",\"pageUrl\":\"https://exchange.example/btc\"}]}");
        // The live flag "1" and the lbu address tie this row to lb/7.cms, which the live-blog test
        // opens.
        TabScreens.serve(root, "https://news.example/topnews.cms", "{\"Item\":[{\"tn\":\"News\",\"NewsItem\":[{\"id\":\"7\","
                + "\"hl\":\"Budget day: all the updates\",\"sv\":\"liveblog\",\"live\":\"1\",\"lbu\":\"https://news.example/lb/7.cms\"}]}]}");
        TabScreens.serve(root, "https://news.example/lb/7.cms", "{\"lbcontainer\":{\"msName\":\"Budget day live\","
                + "\"ctext\":\"All the updates\"},\"lbcontent\":[{\"title\":\"Sensex up 300 points\",\"type\":\"text\"}]}");
        // These are the uuid and save-settings addresses named in the URL feed above; both answer
        // with success.
        TabScreens.serve(root, "https://news.example/uuid.cms", "{\"status\":\"success\",\"id\":\"device-5\"}");
        TabScreens.serve(root, "https://news.example/savesettings.cms", "{\"status\":\"success\"}");
        // Started only after every file is written, so no screen can ask for a feed that is not
        // there yet.
        server = ServedScreens.start(root);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static FragmentContainerActivity openHome() {
        return Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
    }

    /**
     * The text must sit inside a view with rowId. Otherwise the climb runs past the top of the
     * view tree and the cast of a non-View parent fails.
     */
    private static View rowOf(View root, String text, int rowId) {
        View row = TabScreens.find(root, text);
        while (row.getId() != rowId) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void cryptoWidgetShowsItsCoinsAndNewsAndAStoryOpens() throws Exception {
        FragmentContainerActivity activity = openHome();
        View home = activity.getWindow().getDecorView();
        // the widget sits under the gainers: scrolled to, as a reader does
        ServedScreens.waitForText(home, "Acme Steel");
        RecyclerView list = home.findViewById(R.id.recycleViewHome);
        TabScreens.scrollOnTo(list, "the crypto widget's coins", () -> TabScreens.find(home, "2.5%") != null);
        assertNotNull(TabScreens.find(home, "Rs 58,90,000"));
        // Waits until the headline exists and its row is on the screen, so the tap below reaches
        // the row.
        TabScreens.scrollOnTo(list, "the crypto widget's story on the screen", () -> TabScreens.find(home, "Bitcoin tops") != null
                && TabScreens.onScreen(rowOf(home, "Bitcoin tops its March high", R.id.market_new_container)));

        TabScreens.tap(rowOf(home, "Bitcoin tops its March high", R.id.market_new_container));
        // Either story page class counts as the story opening.
        ServedScreens.waitFor("the story page", () -> ServedScreens.shown(activity) instanceof NewStoryPageFragment
                || ServedScreens.shown(activity) instanceof StoryPageFragmentNew);
    }

    @Test
    public void liveBlogRowOpensTheLiveBlog() throws Exception {
        View home = openHome().getWindow().getDecorView();
        // The Top News tab (nm "Top News") shows its label as "TOP NEWS".
        ServedScreens.waitForText(home, "TOP NEWS");
        TabScreens.tap(((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(1).view);
        // the tab's page slides in as the screen draws its frames
        Canvas screen = new Canvas(Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888));
        ServedScreens.waitFor("the live blog's row on the screen", () -> {
            home.draw(screen);
            return TabScreens.find(home, "Budget day") != null
                    && TabScreens.onScreen(rowOf(home, "Budget day: all the updates", R.id.lbContainer));
        });
        TabScreens.tap(rowOf(home, "Budget day: all the updates", R.id.lbContainer));
        // "Sensex up 300 points" comes from lbcontent, and "All the updates" comes from the
        // container's ctext, so both parts of lb/7.cms must have reached the screen.
        ServedScreens.waitForText(home, "Sensex up 300 points");
        assertNotNull(TabScreens.find(home, "All the updates"));
    }

    @Test
    public void stockPlusAddsItToTheWatchlistOnAFreshInstall() throws Exception {
        View home = openHome().getWindow().getDecorView();
        ServedScreens.waitForText(home, "Acme Steel");
        // The "+" is looked up inside the Acme Steel row, so it belongs to that stock.
        View plus = rowOf(home, "Acme Steel", R.id.gainer_row_container).findViewById(R.id.iv_add);
        // A tag_save of 1 marks the stock as not yet in the watchlist, and 0 marks it as added, as
        // the two waits state.
        ServedScreens.waitFor("the stock not yet in the watchlist", () -> Integer.valueOf(1).equals(plus.getTag(R.string.tag_save)));

        TabScreens.tap(plus);
        // the first add also brings the bottom bar back for the watchlist hint, before the row shows the stock added
        ServedScreens.waitFor("the stock added", () -> Integer.valueOf(0).equals(plus.getTag(R.string.tag_save)));
        // The bottom bar must be visible after the first add.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_bottom_navigation).getVisibility());
    }
}
