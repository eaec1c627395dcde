/*
 * Covers two routes into topic content against files served from a temporary folder. The first is
 * a topic link, decoded by the app's start path and opened in FragmentContainerActivity; the
 * second is home's topical row, which opens the topical feed. Setup copies the start feeds, writes
 * a root feed naming home's tabs feed and the URL feed, and starts the server. Each test then
 * writes the rest of its feeds with serve before the screen reads them. Teardown clears
 * FeedManager's cache because the two topical cases serve different rows at the same addresses.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.AppStartTest;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.feed.RootFeedManager.iURLFeedFetchistener;
import com.et.market.managers.FeedManager;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.NavigationControl;
import com.et.market.models.UrlsFeed;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** The topic page (opened by a topic link) and the topical feed (opened from its home row). */
@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FeedServer server;

    private void serve(String path, String body) throws Exception {
        File file = new File(tmp.getRoot(), "news.example/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void startServer() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        // one root feed for both tests (the app keeps the first it reads): home's tabs and the URL feed
        ServedScreens.copyStartFeeds(tmp.getRoot());
        // homef points home at hometabs.cms, and otherf points at urls.cms, which the topic-link
        // test serves with the topic feed's address.
        serve("rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                + "\"otherf\":\"https://news.example/urls.cms\",\"otherf_upd\":\"1\"}");
        server = TabScreens.start(tmp.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
        // the home list's feeds are kept in the process: the next case serves rows of its own at those addresses
        FeedManager.getInstance().clearCache();
    }

    /**
     * Polls the condition through TabScreens.waitFor, with this page's label for the failure
     * message.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TabScreens.waitFor("the topic page", condition);
    }

    /**
     * Depth-first: returns true as soon as any TextView in the tree has exactly this text, and
     * false after the whole tree is walked.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void topicLinkOpensTheTopicTabsWithTheirNews() throws Exception {
        // tf is the topic feed's address with its query value left open. For the gold link the
        // page reads topic.cms?q=gold, the file served next.
        serve("urls.cms", "{\"feeds\":{\"tf\":\"https://news.example/topic.cms?q=\"}}");
        serve("topic.cms?q=gold", "{\"Item\":[{\"nm\":\"News\",\"dn\":\"News\",\"tn\":\"News\","
                + "\"du\":\"https://news.example/goldnews.cms\"}]}");
        serve("goldnews.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Gold\",\"NewsItem\":"
                + "[{\"id\":\"1\",\"hl\":\"Gold hits a record\",\"sv\":\"News\"},"
                + "{\"id\":\"2\",\"hl\":\"Silver follows gold\",\"sv\":\"News\"}]}]}");
        // The topic feed's address comes with the URL feed, which the app keeps from an earlier start.
        UrlsFeed[] urls = new UrlsFeed[1];
        // A one-element array lets the anonymous listener hand the feed back. An error leaves
        // urls[0] null, so the wait below fails with a timeout instead of a wrong result.
        RootFeedManager.getInstance().fetchUrlFeed(new iURLFeedFetchistener() {
            @Override
            public void onUrlsFeteched(UrlsFeed feed) {
                urls[0] = feed;
            }

            @Override
            public void onURLFeedError(int error) {
            }
        });
        waitFor(() -> urls[0] != null);

        // AppStartTest.launch turns the view intent into the intent the app starts next. Its
        // DeeplinkBundle must carry the TopicPage menu id.
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("etmarketandroidapp://topic/gold")));
        assertEquals(R.id.TopicPage, ((NavigationControl) started.getSerializableExtra("DeeplinkBundle")).getMenuId());
        // The class is set directly so Robolectric builds FragmentContainerActivity from the same
        // intent and extras.
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TopicPageFragmentNew);
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        waitFor(() -> showsText(page, "Gold hits a record"));
        // a news row is as high as its story: the next story shows on the same screen
        waitFor(() -> showsText(page, "Silver follows gold"));
        // No view on the page may show the TRY_AGAIN_SMALL text, which a failed load would bring
        // up.
        assertTrue("the retry button shows on a working page",
                TabScreens.find(page, activity.getString(R.string.TRY_AGAIN_SMALL)) == null);
        TabLayout tabs = page.findViewById(R.id.tabs);
        // The feed's dn is News but the tab reads NEWS, so the tab title is shown in upper case.
        assertEquals("NEWS", tabs.getTabAt(0).getText().toString());
    }

    /** Taps home's topical row, whose feed serves the given items, and gives the screen it opens. */
    private Fragment openTopicalFeed(String items) throws Exception {
        // home's market tab starts with the topical row, which reads its banner from du and opens su
        serve("markethome.cms", "{\"Item\":[{\"tn\":\"topicalfeed\",\"du\":\"https://news.example/topicalbanner.cms\","
                + "\"su\":\"https://news.example/topical.cms\"}]}");
        // The banner's desc, All of it, is the text home's row shows and the test later taps.
        serve("topicalbanner.cms", "{\"isShown\":\"1\",\"title\":\"Budget day\",\"desc\":\"All of it\"}");
        // The topical feed's own heading fields, with the caller's Item array spliced in as raw
        // JSON.
        serve("topical.cms", "{\"isShown\":\"1\",\"hl\":\"Budget day live\",\"date\":\"1 Feb\",\"title\":\"Budget\","
                + "\"Item\":" + items + "}");
        // A plain container launch with no deep link shows home, whose market tab reads
        // markethome.cms.
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View home = activity.getWindow().getDecorView();
        // Home loads asynchronously, so the row is tapped only once its banner text is on screen.
        waitFor(() -> TabScreens.find(home, "All of it") != null);
        TabScreens.clickRowOf(home, "All of it");
        // Whatever fragment holds the content frame right after the click is returned for the
        // caller to check.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void topicalRowOpensTheTopicalFeed() throws Exception {
        Fragment shown = openTopicalFeed("[{\"tn\":\"TopicalTopNews\",\"sn\":\"Top news\",\"TopicalNewsItem\":"
                + "[{\"id\":\"5\",\"hl\":\"Tax slabs change\",\"sv\":\"News\"}]}]");
        // Fed a single TopicalTopNews group with one story; the shown fragment must be
        // TopicalFeedFragment.
        assertTrue(String.valueOf(shown), shown instanceof TopicalFeedFragment);
        waitFor(() -> TabScreens.shows(shown.getView(), "Budget day live") && TabScreens.shows(shown.getView(), "Tax slabs change"));
    }

    @Test
    public void topicalFeedShowsATopItemWhoseNewsListIsEmpty() throws Exception {
        // The first group is a TopicalTopItem whose TopicalNewsItem list is empty. The screen must
        // still show that group's sn and the story in the group after it.
        Fragment shown = openTopicalFeed("[{\"tn\":\"TopicalTopItem\",\"sn\":\"Top story\",\"TopicalNewsItem\":[]},"
                + "{\"tn\":\"TopicalTopNews\",\"sn\":\"Top news\",\"TopicalNewsItem\":"
                + "[{\"id\":\"5\",\"hl\":\"Tax slabs change\",\"sv\":\"News\"}]}]");
        waitFor(() -> TabScreens.shows(shown.getView(), "Top story") && TabScreens.shows(shown.getView(), "Tax slabs change"));
    }
}
