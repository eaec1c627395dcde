package com.et.market.fragments;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.et.market.article.view.StoryScreen;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/** A live blog item of a news list opens the live blog: its header and entries from the served feed. */
@RunWith(RobolectricTestRunner.class)
public class LiveBlogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void serveBlog() throws Exception {
        TabScreens.serve(folder.getRoot(), "https://news.example/lb/7.cms", "{\"lbcontainer\":{\"msName\":\"Budget day live\",\"ctext\":\"All the updates\"},"
                + "\"lbcontent\":[{\"title\":\"Sensex up 300 points\",\"type\":\"text\"},{\"title\":\"Rupee steady\",\"type\":\"text\"}]}");
    }

    @Test
    public void liveBlogItemShowsTheServedEntries() throws Exception {
        serveBlog();
        server = TabScreens.start(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"7\",\"hl\":\"Budget day live\",\"sv\":\"liveblog\","
                + "\"lbu\":\"https://news.example/lb/7.cms\"}", "Budget day live").getWindow().getDecorView();

        waitFor("the first entry", root, text("Sensex up 300 points"));
        assertTrue("the header", find(root, text("All the updates")));
        assertTrue("the next entry", find(root, text("Rupee steady")));
    }

    /** A first launch from a live blog link: the blog's address comes from the URL feed, which Splash loads first. */
    @Test
    public void firstLaunchLiveBlogLinkShowsTheServedEntries() throws Exception {
        serveBlog();
        // the addresses the other test's root feed names: the process keeps a root feed loaded before
        TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/root.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/root.cms",
                "{\"otherf\":\"https://news.example/urls.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/urls.cms",
                "{\"lb\":{\"lb_dpl\":\"https://news.example/lb/{msid}.cms\"}}");
        server = TabScreens.start(folder.getRoot());

        View root = ServedScreens.openLink("etmarketandroidapp://liveblog/7").getWindow().getDecorView();
        waitFor("the first entry", root, text("Sensex up 300 points"));
        assertTrue("the header", find(root, text("All the updates")));
    }
}
