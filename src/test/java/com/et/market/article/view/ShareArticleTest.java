package com.et.market.article.view;

import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.et.market.R;
import com.et.market.models.NewsItemNew;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** The share action of a story page offers the story's headline and web address to the share targets. */
@RunWith(RobolectricTestRunner.class)
public class ShareArticleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void shareActionSendsHeadlineAndLink() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\",\"Story\":\"Shares rose.\","
                + "\"wu\":\"https://www.newsportal.example/markets/101.cms\"");
        server = StoryScreen.serve(folder.getRoot());

        NewsItemNew item = new NewsItemNew();
        item.setId("101");
        item.setTemplate("News");
        View root = StoryScreen.clickListItem(item).getWindow().getDecorView();
        assertTrue("the story", waitFor(root, text("Shares rose.")));

        root.findViewById(R.id.action_share).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a share chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Markets close higher", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Markets close higher\n\nhttps://www.newsportal.example/markets/101.cms"));
    }
}
