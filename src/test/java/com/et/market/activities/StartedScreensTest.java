package com.et.market.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.article.view.StoryScreen;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feedserver.FeedServer;

/** The screens the app starts by explicit intent: search, language pop-up, video (sign-in: SignInTest). */
@RunWith(RobolectricTestRunner.class)
public class StartedScreensTest {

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
        TabScreens.serve(f, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(f, "https://news.example/rootfeed.cms", "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(f, "https://news.example/urlfeed.cms", "{\"search\":{\"sf\":\"https://news.example/search.cms?q=\"}}");
        // only "acme" has an answer; any other query is not found on the server
        StoryScreen.write(f, "news.example/search.cms?q=acme&type=all", ("{\"Item\":{\"company\":{\"count\":\"1\",\"list\":["
                + "{\"nm\":\"Acme Steel Ltd\",\"id\":\"13554\",\"ex\":\"NSE\"}]}}}").getBytes(StandardCharsets.UTF_8));
        server = TabScreens.start(f);
        // the feed addresses as an earlier start left them
        RootFeedManager.getInstance().fetchUrlFeed(null);
        TabScreens.waitFor("the url feed", () -> !RootFeedManager.getInstance().getSearchFeedUrl().isEmpty());

        FragmentContainerActivity dashboard = TabScreens.open(R.id.Watchlist, null);
        dashboard.findViewById(R.id.fab_add_watchlist).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof SearchListFragmentNew);
        TextView query = activity.getSupportActionBar().getCustomView().findViewById(R.id.et_search_query);

        query.setText("acme");
        TabScreens.waitFor("the served result", () -> TabScreens.shows(shown.getView(), "Acme Steel Ltd"));
        query.setText("zzzz");
        TabScreens.waitFor("no results", () -> TabScreens.shows(shown.getView(), "No results found for \"zzzz\""));
    }

    @Test
    public void languagePopUpListsTheLanguagesAndCancelCloses() {
        LangPopUpActivity activity = Robolectric.buildActivity(LangPopUpActivity.class, intent(LangPopUpActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lang_list);
        assertEquals(9, list.getAdapter().getCount());
        activity.findViewById(R.id.lang_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoShowsTheHeadlineOfItsDetailFeed() throws Exception {
        File feed = new File(folder.getRoot(), "news.example/video.json");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), "{\"VideoItem\":{\"EmbededId\":\"1x2y\",\"HeadLine\":\"Markets close higher\"}}"
                .getBytes(StandardCharsets.UTF_8));
        server = TabScreens.start(folder.getRoot());
        Intent intent = intent(VideoViewActivity.class).putExtra("VideoDetailUrl", "http://news.example/video.json");
        VideoViewActivity activity = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        TextView headline = activity.findViewById(R.id.video_headline);
        TabScreens.waitFor("the headline", () -> "Markets close higher".contentEquals(headline.getText()));
        assertEquals("Markets close higher", headline.getText().toString());
    }
}
