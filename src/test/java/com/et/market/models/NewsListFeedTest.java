/*
 * Writes a section feed under the temporary folder where the local feed server looks for it, then
 * queues a request for the matching address through the app's feed queue. fetch returns whichever
 * callback answers first, the parsed list or an error. The first test checks the items, their
 * fields and the page count taken from "pn". The second checks that a section entry with no
 * "NewsItem" array gives an empty item list.
 */
package com.et.market.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** A section's news list, fetched and parsed the way the news list view asks for it. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFeedTest {

    /**
     * fetch swaps only the file name, so the feedtype query stays on every request while the path
     * changes per test.
     */
    private static final String SECTION = "https://news.example/feeds/section_markets.cms?feedtype=etjson";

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

    private Object fetch(String name, String body) throws Exception {
        File file = new File(folder.getRoot(), "news.example/feeds/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        final Object[] result = new Object[1];
        FeedManager.getInstance().queueJob(new FeedParams(SECTION.replace("section_markets.cms", name),
                NewsItemListModel.class, response -> result[0] = response, error -> result[0] = error));
        TabScreens.waitFor("the section feed", () -> result[0] != null);
        return result[0];
    }

    @Test
    public void sectionNewsArriveAsItems() throws Exception {
        Object response = fetch("section_markets.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Markets\",\"NewsItem\":["
                + "{\"id\":\"901\",\"hl\":\"Index ends higher\",\"im\":\"https://images.example/901.jpg\"},"
                + "{\"id\":\"902\",\"hl\":\"Metal shares fall\"}]}],\"pn\":{\"tp\":\"4\",\"pno\":\"1\"}}");
        assertTrue(String.valueOf(response), response instanceof NewsItemListModel);
        NewsItemListModel list = (NewsItemListModel) response;
        NewsItemsNew section = list.getNewsList().get(0);
        assertEquals(2, section.getNewsItems().size());
        assertEquals("Index ends higher", section.getNewsItems().get(0).getHl());
        // Ids come back as the feed's strings, "902" not a number.
        assertEquals("902", section.getNewsItems().get(1).getId());
        assertEquals("4", list.getPagination().getTotalPages());
        // an item with no template is shown as plain news
        assertEquals("News", section.getNewsItems().get(1).getTemplate());
    }

    @Test
    public void sectionWithoutNewsGivesAnEmptyList() throws Exception {
        // The result is cast without a check, so an error answer here fails with a
        // ClassCastException rather than an assertion message.
        NewsItemListModel list = (NewsItemListModel) fetch("section_empty.cms", "{\"Item\":[{\"tn\":\"News\"}]}");
        assertEquals(0, list.getNewsList().get(0).getNewsItems().size());
    }
}
