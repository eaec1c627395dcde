/*
 * Checks that tapping a news-list row marked as a slideshow opens the slides served for it. The
 * test serves one group of two slides at the row's "ssu" address and starts the feed server.
 * StoryScreen.tapListRow receives the row's JSON and its headline, and returns the activity the
 * tap leaves shown.
 */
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

/** A slideshow item of a news list opens the slideshow: its slides from the served slideshow feed. */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        // Guarded because a failed start leaves the field null.
        if (server != null) server.stop();
    }

    @Test
    public void slideItemShowsTheServedSlides() throws Exception {
        // Only the first slide has a "cn" caption, so the second is checked by headline alone.
        TabScreens.serve(folder.getRoot(), "https://news.example/slides/9.cms", "{\"Item\":[{\"grpid\":\"9\",\"sn\":\"Budget in pictures\",\"total\":\"2\","
                + "\"SlideItem\":[{\"id\":\"91\",\"hl\":\"The finance minister arrives\",\"cn\":\"At the parliament gate\"},"
                + "{\"id\":\"92\",\"hl\":\"Markets react\"}]}]}");
        server = TabScreens.start(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"9\",\"hl\":\"Budget in pictures\",\"sv\":\"slide\","
                + "\"ssu\":\"https://news.example/slides/9.cms\"}", "Budget in pictures").getWindow().getDecorView();

        // Once the first slide shows, the caption and the next slide are read without waiting, so
        // all three must be on screen together.
        waitFor("the first slide", root, text("The finance minister arrives"));
        assertTrue("its caption", find(root, text("At the parliament gate")));
        assertTrue("the next slide", find(root, text("Markets react")));
    }
}
