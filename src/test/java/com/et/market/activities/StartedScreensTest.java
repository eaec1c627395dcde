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
import com.et.market.fragments.LoginFragmentNew;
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

/** The screens the app starts by explicit intent: search, sign-in, language pop-up, video. */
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
    public void searchHostsTheSearchList() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof SearchListFragmentNew);
    }

    @Test
    public void loginShowsTheLoginForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent(LoginActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof LoginFragmentNew);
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
