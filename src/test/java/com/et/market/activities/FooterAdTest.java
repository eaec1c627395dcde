package com.et.market.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.PodcastFragment;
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
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import feedserver.FeedServer;

/**
 * Ads from the start: Splash fetches the ad feed after the root feed; a screen opened from a drawer link then asks the
 * ad SDK for its section's footer banner. (Its own JVM: the start keeps the feeds it read in process-wide state.)
 */
@RunWith(RobolectricTestRunner.class)
public class FooterAdTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopFeedServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void footerBannerIsAskedForAndItsFailureLeavesTheScreenOn() throws Exception {
        // the root feed names the ad feed (footer ads on), the reader's location and the drawer feed, whose
        // section carries a footer ad
        File feeds = folder.getRoot();
        TabScreens.serve(feeds, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
        TabScreens.serve(feeds, "https://news.example/rootfeed.cms", "{\"adf\":\"https://news.example/adfeed.cms\",\"adf_upd\":\"1\","
                + "\"lhs\":\"https://news.example/drawer.cms\",\"locationUrl\":\"https://geo.news.example/location.json\"}");
        TabScreens.serve(feeds, "https://news.example/adfeed.cms", "{\"showfa\":\"1\"}");
        TabScreens.serve(feeds, "https://geo.news.example/location.json", "{\"CountryCode\":\"IN\",\"geolocation\":\"IN\"}");
        TabScreens.serve(feeds, "https://news.example/drawer.cms", "{\"Item\":[{\"nm\":\"Podcasts\",\"dn\":\"Podcasts\","
                + "\"tn\":\"Podcast\",\"dpl\":\"audiodesk\",\"du\":\"https://news.example/podcasts.cms\","
                + "\"fa\":\"/7176/markets/podcast_footer\"}]}");
        server = AppStartTest.startFeedServer(feeds);

        // The link's host "audiodesk" is the drawer item's "dpl", so this start opens the Podcasts
        // section.
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("etmarketandroidapp://audiodesk")));
        // The ad feed may be stored after launch returns, so the test waits for it before the
        // container is built.
        AppStartTest.waitFor(() -> RootFeedManager.getInstance().getAdFeedItemsFromPreference() != null);
        assertNotNull("the start fetched the ad feed", RootFeedManager.getInstance().getAdFeedItemsFromPreference());
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        ActivityController<FragmentContainerActivity> screen = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup();
        // The wait ends only when both the podcast screen is shown and the ad feed's "showfa" has
        // turned footer ads on.
        AppStartTest.waitFor(() -> AppStartTest.shownFragment(screen.get()) instanceof PodcastFragment && RootFeedManager.getInstance().isFooterAdEnabled());
        assertTrue(AppStartTest.shownFragment(screen.get()) instanceof PodcastFragment);
        assertTrue("the ad feed turns footer ads on", RootFeedManager.getInstance().isFooterAdEnabled());

        // the reader comes back to the screen, which asks for its footer ad again
        screen.pause().resume();
        // no ad server can be reached: once its request times out (a minute), the ad SDK answers with its failure callback
        TabScreens.waitFor("the ad SDK's answer", Duration.ofSeconds(1), () -> logged("Ad failur"));
        // The ad unit in the log is the drawer item's "fa" value, so the request was made for this
        // section.
        assertTrue("the section's footer ad was asked for", logged("Ad called : /7176/markets/podcast_footer"));
        // After the failure the footer ad view stays GONE, while the podcast screen stays shown
        // and the activity does not finish.
        assertEquals(View.GONE, screen.get().findViewById(R.id.footerAd).getVisibility());
        assertTrue(AppStartTest.shownFragment(screen.get()) instanceof PodcastFragment);
        assertFalse(screen.get().isFinishing());
    }

    /**
     * Only the "AdManager" tag is searched, and entries are matched by prefix, so "Ad failur"
     * matches any message that begins with it.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("AdManager").stream().anyMatch(log -> log.msg.startsWith(text));
    }
}
