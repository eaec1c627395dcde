/*
 * Robolectric tests that drive screens the app opens by explicit intent against feeds served from
 * a temporary folder. One test goes from the dashboard's add button to search, checks the
 * most-searched list and a query's row with its price fields, then checks a query with no answer.
 * The other goes from home's news tab to the video screen: one clip plays from its served media,
 * and a clip whose id has no media feed shows the error view. Each test serves its files, starts
 * the feed server and waits on TabScreens polling, since loading happens off the test thread.
 */
package com.et.market.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.SearchListFragmentNew;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feedserver.FeedServer;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.SlikePlayer3PlaybackTest;

/** The screens the app starts by explicit intent: search, video from a news list's row (the sign-in form and its Facebook button: SignInTest). */
@RunWith(RobolectricTestRunner.class)
public class StartedScreensTest {

    /**
     * Served files live in this folder; the server started on them is stopped after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void searchFromTheDashboardListsTheServedResultsOrNone() throws Exception {
        File f = folder.getRoot();
        // The master feed points to the root feed, which points to the url feed whose search
        // section gives the search and prices addresses.
        TabScreens.serve(f, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(f, "https://news.example/rootfeed.cms", "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(f, "https://news.example/urlfeed.cms", "{\"search\":{\"sf\":\"https://news.example/search.cms?q=\","
                + "\"mvsf\":\"https://news.example/searchprices.cms\"}}");
        // only "acme" has an answer; any other query is not found on the server
        Files.write(new File(f, "news.example/search.cms?q=acme&type=all").toPath(), ("{\"Item\":{\"company\":{\"count\":\"1\",\"list\":["
                + "{\"nm\":\"Acme Steel Ltd\",\"id\":\"13554\",\"ex\":\"NSE\",\"ctype\":\"equity\"}]}}}").getBytes(StandardCharsets.UTF_8));
        // the prices of the companies asked for: the most searched ones before a query, then the results
        TabScreens.serve(f, "https://news.example/searchprices.cms", "{\"companies\":[{\"companyId\":\"13554\",\"companyType\":\"equity\","
                + "\"companyShortName\":\"Acme Steel\",\"lastTradedPrice\":\"512.40\",\"change\":\"6.20\",\"percentChange\":\"1.22\","
                + "\"volumeInK\":\"84.5\",\"dateTime\":\"13 Dec, 2026 15:30\"}]}");
        server = TabScreens.start(f);
        // the feed addresses as an earlier start left them
        RootFeedManager.getInstance().fetchUrlFeed(null);
        TabScreens.waitFor("the url feed", () -> !RootFeedManager.getInstance().getSearchFeedUrl().isEmpty());

        FragmentContainerActivity dashboard = TabScreens.open(R.id.Watchlist, null);
        TabScreens.tap(dashboard.findViewById(R.id.fab_add_watchlist));
        // The add button starts SearchActivity by intent; Robolectric only records it, so the test
        // builds that activity from the recorded intent.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // Runs pending main-thread work so the search fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof SearchListFragmentNew);
        // Before any query the fragment shows the most-searched heading and the names from the
        // prices feed.
        TabScreens.waitFor("the most searched scrips", () -> TabScreens.shows(shown.getView(),
                activity.getString(R.string.most_searched_scripts)) && TabScreens.shows(shown.getView(), "Acme Steel"));
        // the query box is on the screen's bar, where a finger reaches it
        TextView query = activity.findViewById(R.id.et_search_query);
        TabScreens.assertTappable(query);

        query.setText("acme");
        TabScreens.waitFor("the served result with its price", () -> {
            View row = TabScreens.find(shown.getView(), "Acme Steel Ltd");
            // Walks up from the name to its row container so the price fields are checked within
            // that row, not anywhere on the screen.
            while (row != null && row.getId() != R.id.gainer_row_container) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row != null && TabScreens.shows(row, "512.40") && TabScreens.shows(row, "6.20")
                    && TabScreens.shows(row, "1.22%") && TabScreens.shows(row, "84.5") && TabScreens.shows(row, "13 Dec, 2026");
        });
        query.setText("zzzz");
        // A query with no served file is not found on the server, and the screen shows the
        // no-results message with the query quoted.
        TabScreens.waitFor("no results", () -> TabScreens.shows(shown.getView(), "No results found for \"zzzz\""));
    }

    /** The start's feeds with a home tab of news whose list has two video rows, and the media host's feed of one clip. */
    private void serveVideoList() throws Exception {
        // Only the second clip's media feed is missing; everything else the start and the video
        // screen ask for is served.
        File feeds = folder.getRoot();
        TabScreens.serve(feeds, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
        TabScreens.serve(feeds, "https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\"}");
        TabScreens.serve(feeds, "https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Top News\",\"dn\":\"News\","
                + "\"tn\":\"News\",\"ga\":\"News\",\"du\":\"https://news.example/topnews.cms\"}]}");
        TabScreens.serve(feeds, "https://news.example/topnews.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Top News\",\"NewsItem\":["
                + "{\"id\":\"4\",\"hl\":\"Analyst on gold\",\"sv\":\"video\",\"vdu\":\"https://news.example/video/4.json\"},"
                + "{\"id\":\"5\",\"hl\":\"Rupee at noon\",\"sv\":\"video\",\"vdu\":\"https://news.example/video/5.json\"}]}]}");
        TabScreens.serve(feeds, "https://news.example/video/4.json", "{\"VideoItem\":{\"EmbededId\":\"1x9kab7q\",\"HeadLine\":\"Analyst on gold\"}}");
        // the second clip's id has no feed on the media host
        TabScreens.serve(feeds, "https://news.example/video/5.json", "{\"VideoItem\":{\"EmbededId\":\"1x0none0\",\"HeadLine\":\"Rupee at noon\"}}");
        TabScreens.serve(feeds, "https://media.example/feed/stream/9k/ab/1x9kab7q/1x9kab7q.json", "{\"_id\":\"1x9kab7q\","
                + "\"name\":\"Analyst on gold\",\"flavors\":[{\"type\":\"mp3\",\"url\":\"https://media.example/media/gold.mp3\"}]}");
        // The first clip's media address serves real MP3 bytes so the player can get past loading.
        TabScreens.serve(feeds, "https://media.example/media/gold.mp3", SlikePlayer3PlaybackTest.mp3());
        server = TabScreens.start(feeds);
    }

    /** From the start: home's news tab lists the videos; a tap on the row opens the video screen and starts its player. */
    private ActivityController<VideoViewActivity> tapVideoRow(FragmentContainerActivity home, String headline) throws Exception {
        TabScreens.waitFor(headline, () -> TabScreens.shows(home.getWindow().getDecorView(), headline));
        TabScreens.clickRowOf(home.getWindow().getDecorView(), headline);
        Application app = RuntimeEnvironment.getApplication();
        // Taps on the row start the video screen through the application, so the started intent is
        // taken from the application's shadow.
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, VideoViewActivity.class), video.getComponent());
        ActivityController<VideoViewActivity> screen = Robolectric.buildActivity(VideoViewActivity.class, video).setup();
        // Robolectric records service starts without running them, so the test waits for the
        // request and then creates the player service itself.
        TabScreens.waitFor("the player service", () -> shadowOf(app).peekNextStartedService() != null);
        // the system starts the player service the screen asked for
        Robolectric.buildService(SlikePlayer3.class, shadowOf(app).getNextStartedService()).create();
        return screen;
    }

    @Test
    public void newsListVideoRowPlaysItsServedClipAndAClipWithNoFeedShowsTheError() throws Exception {
        serveVideoList();
        // a device grants the network permissions the manifest asks for when the app is installed
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, as an install would.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The intent AppStartTest.launch returns is pointed at FragmentContainerActivity, and home
        // is built from it.
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(app, FragmentContainerActivity.class);
        FragmentContainerActivity home = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();

        ActivityController<VideoViewActivity> screen = tapVideoRow(home, "Analyst on gold");
        VideoViewActivity gold = screen.get();
        // Playback counts as started once the service exists, its current media is the first
        // clip's id and the progress bar is gone.
        TabScreens.waitFor("the clip to play", () -> SlikePlayer3.getInstance() != null
                && SlikePlayer3.getInstance().isCurrentMedia("1x9kab7q")
                && gold.findViewById(R.id.video_progress_bar).getVisibility() == View.GONE);
        assertEquals("Analyst on gold", ((TextView) gold.findViewById(R.id.video_headline)).getText().toString());
        assertEquals(View.GONE, gold.findViewById(R.id.video_error).getVisibility());
        // the reader leaves the screen, which shuts the player down, and taps the next video
        screen.pause().stop().destroy();
        VideoViewActivity rupee = tapVideoRow(home, "Rupee at noon").get();
        // The second clip's id has no media feed, so the screen must end on its error view.
        TabScreens.waitFor("the error view", () -> rupee.findViewById(R.id.video_error).getVisibility() == View.VISIBLE);
    }
}
