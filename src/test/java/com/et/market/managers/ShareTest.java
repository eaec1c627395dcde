/*
 * Drives the slideshow share end to end. A slideshow feed is written into the temporary folder for
 * the feed server, and a list row that points at that feed is tapped. Once the first slide's
 * headline shows, the mail share button is tapped. The activity this starts is then checked as a
 * send intent carrying the slideshow's name and web address.
 */
package com.et.market.managers;

import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.R;
import com.et.market.article.view.StoryScreen;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** The mail share of a slideshow hands its name and web address to a mail app through the share manager. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        // The server is null when the test failed before start returned; the check keeps the
        // teardown from throwing over that failure.
        if (server != null) server.stop();
    }

    @Test
    public void slideshowMailShareSendsNameAndLink() throws Exception {
        // The feed's "wu" is the address the mail text must carry, and it differs from the feed
        // address the row points at, so the last assertion shows which of the two the share uses.
        TabScreens.serve(folder.getRoot(), "https://news.example/slides/9.cms", "{\"Item\":[{\"grpid\":\"9\",\"sn\":\"Budget in pictures\",\"total\":\"1\","
                + "\"wu\":\"https://www.newsportal.example/slideshow/9.cms\",\"SlideItem\":[{\"id\":\"91\",\"hl\":\"The finance minister arrives\"}]}]}");
        server = TabScreens.start(folder.getRoot());
        // The row's "ssu" is the address served above, so tapping the row titled "Budget in
        // pictures" loads that slideshow.
        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"9\",\"hl\":\"Budget in pictures\",\"sv\":\"slide\","
                + "\"ssu\":\"https://news.example/slides/9.cms\"}", "Budget in pictures").getWindow().getDecorView();
        // Sharing only after the slide text shows makes the share run against a loaded slideshow.
        waitFor("the slideshow", root, text("The finance minister arrives"));

        TabScreens.tap(root.findViewById(R.id.share_mail));

        // Robolectric records started activities instead of launching them, so the next recorded
        // one is the share's.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a mail intent", mail);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Budget in pictures", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The check uses contains because the text may hold more than the link; the message
        // argument prints the whole text on failure.
        assertTrue(text, text.contains("https://www.newsportal.example/slideshow/9.cms"));
    }
}
