/*
 * Starts home with the URL feed's rating widget status set to "1" or "0", waits for home and its
 * bottom tabs, then advances main-looper time by 61 seconds. With status "1" a ReviewFragment
 * tagged REVIEW_FRAGMENT must appear with its dialog showing; with "0" nothing under that tag may
 * exist. startHome serves the footer tabs address in the root feed because the prompt test waits
 * for the bottom tabs first.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import feedserver.FeedServer;

/** The rating prompt: once the bottom tabs are set up, it shows after the feed's delay when the feed turns it on. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    /** Starts home with the rating widget of the URL feed set to the given status; returns it once its bottom tabs are up. */
    private FragmentContainerActivity startHome(String status) throws Exception {
        ServedScreens.copyStartFeeds(folder.getRoot());
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms",
                "{\"homef\":\"https://news.example/hometabs.cms\",\"homf_upd\":\"1\","
                        + "\"ftab\":\"https://news.example/footertabs.cms\",\"ftab_upd\":\"1\","
                        + "\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        // A sessionCount of "0" and a popUpDelay of "1" keep the only difference between the two
        // tests in the status value.
        TabScreens.serve(folder.getRoot(), "https://news.example/urlfeed.cms",
                "{\"rating_widget\":{\"status\":\"" + status + "\",\"sessionCount\":\"0\",\"popUpDelay\":\"1\"}}");
        server = ServedScreens.start(folder.getRoot());
        // Loaded before home opens, so the widget settings are in place when home starts.
        ServedScreens.loadUrlFeed();
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        // "SENSEX" showing marks that home has loaded its content.
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "SENSEX");
        // the footer feed is asked for a second after the start; the bottom tabs follow it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The bottom tabs count as up once "Portfolio" is shown in the bottom navigation.
        ServedScreens.waitForText(activity.findViewById(com.et.market.R.id.bottom_navigation), "Portfolio");
        return activity;
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void promptShowsAfterTheDelayWhenTheFeedTurnsItOn() throws Exception {
        FragmentContainerActivity activity = startHome("1");
        // Sixty-one seconds of looper time lets a prompt scheduled after the feed's delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ServedScreens.waitFor("the rating prompt",
                () -> activity.getSupportFragmentManager().findFragmentByTag("REVIEW_FRAGMENT") instanceof ReviewFragment);
        // Finding the fragment is not enough: its dialog must also be on the screen.
        assertTrue(((ReviewFragment) activity.getSupportFragmentManager().findFragmentByTag("REVIEW_FRAGMENT")).getDialog().isShowing());
    }

    @Test
    public void noPromptWhenTheFeedTurnsItOff() throws Exception {
        FragmentContainerActivity activity = startHome("0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The extra idle runs anything posted by tasks that ran during idleFor before the absence
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("REVIEW_FRAGMENT"));
    }
}
