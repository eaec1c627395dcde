package com.et.market.article.view;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static com.et.market.article.view.StoryScreen.write;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.et.market.R;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** A prime story opened from a list stays behind the paywall for a reader who has not paid. */
@RunWith(RobolectricTestRunner.class)
public class PrimeStoryLockedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void primeStoryShowsTheBlockerNotTheBody() throws Exception {
        write(folder.getRoot(), "api.example/api/view/153/nunjacks_xsl", ("{\"NewsItem\":{\"id\":\"202\",\"hl\":\"Prime pick\","
                + "\"content1\":\"Teaser only\",\"Story\":\"Whole paid text\"}}").getBytes(StandardCharsets.UTF_8));
        server = StoryScreen.serve(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"202\",\"hl\":\"Prime pick\",\"isPrime\":\"true\"}", "Prime pick")
                .getWindow().getDecorView();

        String blocker = RuntimeEnvironment.getApplication().getString(R.string.blocker_header_text);
        waitFor("the paywall", root, text(blocker));
        assertTrue("the teaser above it", find(root, text("Teaser only")));
        assertFalse("the paid text", find(root, text("Whole paid text")));
    }
}
