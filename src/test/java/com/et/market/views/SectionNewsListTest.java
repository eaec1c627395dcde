/*
 * Checks home's news list for one served section under Robolectric. Setup starts the feed server
 * and opens home on a section whose feed mixes story templates, one of them a template the list
 * does not know. One test reads the list's adapter parameters for each row's item view class, then
 * scrolls each row into view and checks that it shows its headline. The other tests serve the
 * section's own feed and tap its header through openMarketsSection. That helper climbs from the
 * section's name to the view that takes the click, then waits until home's current fragment is the
 * section's list.
 */
package com.et.market.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.article.view.StoryScreen;
import com.et.market.fragments.NewsListFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.views.itemviews.BigImageNewsItemView;
import com.et.market.views.itemviews.HomeLiveBlogNewItemView;
import com.et.market.views.itemviews.NewsItemView;
import com.et.market.views.itemviews.SectionHeaderItemView;
import com.et.market.views.itemviews.SlideItemView;
import com.et.market.views.itemviews.VideoItemView;
import com.et.market.volley.VolleyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/**
 * Home's news tab lists a served section: each feed template shows through its item view, scrolled to as a reader
 * scrolls; the section's header opens the section's own list.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionNewsListTest {
    /**
     * Holds the served feeds; JUnit creates it fresh for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FeedServer server;
    private FragmentContainerActivity activity;

    @Before
    public void openHome() throws Exception {
        // Started before the list opens, so the list's feed requests find their answers.
        server = TabScreens.start(tmp.getRoot());
        // One Markets section with six stories: plain news, big-image news, slide, video, live
        // blog, and one with an unknown template.
        activity = StoryScreen.openList(tmp.getRoot(), "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Markets\","
                + "\"su\":\"https://news.example/markets.cms\",\"NewsItem\":["
                + "{\"id\":\"1\",\"hl\":\"Sensex climbs\",\"sv\":\"News\"},"
                + "{\"id\":\"2\",\"hl\":\"Rupee in pictures\",\"sv\":\"News\",\"big\":\"1\",\"im\":\"https://images.example/r.jpg\"},"
                + "{\"id\":\"3\",\"hl\":\"Budget in ten slides\",\"sv\":\"slide\"},"
                + "{\"id\":\"4\",\"hl\":\"Analyst on gold\",\"sv\":\"video\"},"
                + "{\"id\":\"5\",\"hl\":\"Market live\",\"sv\":\"liveblog\"},"
                + "{\"id\":\"9\",\"hl\":\"Odd story\",\"sv\":\"hologram\"}]}]}");
    }

    @After
    public void stopServer() {
        // Stopped before the cache is cleared.
        server.stop();
        // the section's list a test served stays in the feed cache, where the next test's tap would read it first
        VolleyUtils.getInstance().getRequestQueue().getCache().clear();
    }

    /** Checks row p: built by the given item view class, and, scrolled to, its row shows the text. */
    private static void assertRow(NewsListView list, int p, Class<?> view, String text) throws InterruptedException {
        // Compares the exact class of the item view held for row p, so a subclass would fail the
        // check.
        assertEquals("row " + p, view, list.mArrListAdapterParam.get(p).getItemView().getClass());
        RecyclerView rv = list.mMultiItemListView.getRecyclerView();
        // Rows are only bound once they are scrolled near; the wait polls until the holder for p
        // exists and shows the text.
        rv.scrollToPosition(p);
        TabScreens.waitFor("row " + p + " showing " + text, () -> {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(p);
            return holder != null && TabScreens.shows(holder.itemView, text);
        });
    }

    @Test
    public void eachTemplateShowsThroughItsItemView() throws Exception {
        // Waits until a NewsListView is found anywhere in home's window.
        NewsListView list = TabScreens.await("home's news list", () -> TabScreens.findView(activity.getWindow().getDecorView(), NewsListView.class));
        // Eight rows: the top ad, the section header and the six stories.
        TabScreens.waitFor("the list's rows", () -> list.mArrListAdapterParam != null && list.mArrListAdapterParam.size() == 8);
        // row 0 is the top ad the list puts first; a template the list does not know shows as news
        assertRow(list, 1, SectionHeaderItemView.class, "Markets");
        assertRow(list, 2, NewsItemView.class, "Sensex climbs");
        assertRow(list, 3, BigImageNewsItemView.class, "Rupee in pictures");
        assertRow(list, 4, SlideItemView.class, "Budget in ten slides");
        assertRow(list, 5, VideoItemView.class, "Analyst on gold");
        assertRow(list, 6, HomeLiveBlogNewItemView.class, "Market live");
        assertRow(list, 7, NewsItemView.class, "Odd story");
    }

    @Test
    public void sectionHeaderOpensTheSectionsListWhichSaysItHasNoContentYet() throws Exception {
        // The section's own feed has a News block with no stories.
        TabScreens.serve(tmp.getRoot(), "https://news.example/markets.cms", "{\"Item\":[{\"tn\":\"News\",\"NewsItem\":[]}]}");
        View section = openMarketsSection();
        // The empty section shows the layout_no_internet view, and its heading carries the
        // no-content text.
        TabScreens.waitFor("its no-content view", () -> section.findViewById(R.id.layout_no_internet).isShown());
        TextView heading = section.findViewById(R.id.tv_no_internet_heading);
        assertEquals(activity.getString(R.string.no_content_available), heading.getText().toString());
    }

    /** A section personalised through a feed of its own (uuid 1, du) still lists its stories when that feed fails. */
    @Test
    public void personalisedSectionWhoseOwnFeedFailsStillListsTheStories() throws Exception {
        // The first block names its own feed through du, with uuid 1. That feed is never served,
        // so its request fails, yet the story in the second block must still be listed.
        TabScreens.serve(tmp.getRoot(), "https://news.example/markets.cms", "{\"Item\":["
                + "{\"tn\":\"News\",\"uuid\":\"1\",\"du\":\"https://news.example/foryou.cms\",\"NewsItem\":[{\"id\":\"7\",\"hl\":\"Picked for you\",\"sv\":\"News\"}]},"
                + "{\"tn\":\"News\",\"NewsItem\":[{\"id\":\"8\",\"hl\":\"Bonds rally\",\"sv\":\"News\"}]}]}");
        View section = openMarketsSection();
        // Passes once the section's page shows the second block's story.
        StoryScreen.waitFor("the section's stories", section, StoryScreen.text("Bonds rally"));
    }

    /** Taps the Markets section's header on home's list; returns the section's own list page. */
    private View openMarketsSection() throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // Waits for a visible sectionName that reads Markets; a plain lookup could find a hidden
        // or unbound view first.
        View header = TabScreens.await("the section's header", () -> {
            TextView name = screen.findViewById(R.id.sectionName);
            return name != null && name.isShown() && "Markets".contentEquals(name.getText()) ? name : null;
        });
        // Climbs parent by parent to the first view with a click listener, which is the one tapped
        // below.
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        TabScreens.tap(header);
        // Passes once home's current fragment is a NewsListFragment, whose view is returned as the
        // section's page.
        TabScreens.waitFor("the section's list", () -> activity.getCurrentFragment() instanceof NewsListFragment);
        return activity.getCurrentFragment().getView();
    }
}
