/*
 * Opens live blogs from a news list row or from a deep link against a local feed server, and
 * checks what the blog shows. This covers the header and entries of the served blog feed, its
 * video player's playback or error, and a web page opened from an entry's link. Tests write feeds
 * into a temporary folder, start the server, reach the blog through StoryScreen.tapListRow or
 * ServedScreens.openLink, and poll the decor view for text. Feed state kept in process-wide
 * managers is reset in some tests and the feed cache is cleared after each, because tests reuse
 * the same addresses with different content.
 */
package com.et.market.fragments;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.article.view.StoryScreen;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.managers.FeedManager;
import com.google.android.exoplayer2.Player;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.v3.SlikePlayer3PlaybackTest;

/** A live blog item of a news list opens the live blog: its header and entries from the served feed, and its video. */
@RunWith(RobolectricTestRunner.class)
public class LiveBlogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null until a test starts it; the teardown checks this before stopping it.
     */
    private FeedServer server;

    @After
    public void stopServer() {
        // The stop is skipped when a test failed before starting the server; the cache is cleared
        // in either case.
        if (server != null) server.stop();
        // the home list's feed is kept in the process: the next case serves rows of its own at that address
        FeedManager.getInstance().clearCache();
    }

    private void serveBlog() throws Exception {
        // msName is the blog's title and ctext its header text, followed by two text entries. The
        // tests await the first entry and the header, and scroll to the second.
        TabScreens.serve(folder.getRoot(), "https://news.example/lb/7.cms", "{\"lbcontainer\":{\"msName\":\"Budget day live\",\"ctext\":\"All the updates\"},"
                + "\"lbcontent\":[{\"title\":\"Sensex up 300 points\",\"type\":\"text\"},{\"title\":\"Rupee steady\",\"type\":\"text\"}]}");
    }

    /** The blog and the older player's settings for the app's key and package, on a first start of an installed app. */
    private void serveBlogAndItsPlayer() throws Exception {
        // a device grants the network permissions the manifest asks for when the app is installed
        Application app = RuntimeEnvironment.getApplication();
        // The requested permissions are read back from the package info with GET_PERMISSIONS, so
        // the grant follows whatever the manifest lists.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // a first start: no feed kept in the process from the other test, whose root feed names no home tabs
        RootFeedManager.getInstance().resetAllFeeds();
        serveBlog();
        // The settings file's address is built from the app's slike_api_key string, and its
        // packageName equals the app's own package.
        TabScreens.serve(folder.getRoot(), "https://media.example/feed/playerconfig/beta/r001/" + app.getString(R.string.slike_api_key) + ".json",
                "{\"settings\":{\"packageName\":\"" + app.getPackageName() + "\"}}");
    }

    @Test
    public void liveBlogItemShowsTheServedEntriesAndStartsItsVideo() throws Exception {
        serveBlogAndItsPlayer();
        // the live TV stream the blog's player plays: its description on the media host and an HLS list of one segment
        TabScreens.serve(folder.getRoot(), "https://media.example/feed/stream/13/qp/1x13qpcggu/1x13qpcggu.json", ("{\"_id\":\"1x13qpcggu\","
                + "\"name\":\"Live TV\",\"flavors\":[{\"type\":\"hls\",\"url\":\"https://media.example/live/index.m3u8\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The list has one segment of 0.52 seconds; the duration of 520 checked below matches that
        // length in milliseconds.
        TabScreens.serve(folder.getRoot(), "https://media.example/live/index.m3u8", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n"
                + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:0.52,\nseg0.mp3\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        // The segment's body is the bytes from SlikePlayer3PlaybackTest.mp3(), served as raw bytes
        // rather than a string.
        TabScreens.serve(folder.getRoot(), "https://media.example/live/seg0.mp3", SlikePlayer3PlaybackTest.mp3());
        server = TabScreens.start(folder.getRoot());

        // the row's video address only tells the blog to show its player, which plays the live TV stream
        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"7\",\"hl\":\"Budget day live\",\"sv\":\"liveblog\","
                + "\"lbu\":\"https://news.example/lb/7.cms\",\"vdu\":\"https://news.example/video/9.json\"}", "Budget day live")
                .getWindow().getDecorView();

        waitFor("the first entry", root, text("Sensex up 300 points"));
        assertTrue("the header", find(root, text("All the updates")));
        // the blog's video: the older player, full width at 16:9 above the entries, plays the served stream to its end
        SlikePlayer video = root.findViewById(R.id.videoView_liveblog);
        // Both conditions are polled together: playback must reach STATE_ENDED and report a
        // duration of 520. A stream that ends with another length keeps the wait going.
        TabScreens.waitFor("the video played", () -> video.getPlaybackState() == Player.STATE_ENDED && video.getDuration() == 520);
        assertTrue(video.isShown());
        assertEquals(((View) video.getParent()).getWidth(), video.getWidth());
        // Integer arithmetic: for a width of 1080 pixels the expected height is 1080 * 9 / 16 =
        // 607, with the fraction dropped.
        assertEquals(video.getWidth() * 9 / 16, video.getHeight());
        RecyclerView entries = TabScreens.findView(root, RecyclerView.class);
        int[] videoAt = new int[2], entriesAt = new int[2];
        video.getLocationInWindow(videoAt);
        entries.getLocationInWindow(entriesAt);
        // Both positions are in window coordinates. For example, a video at y=100 with height 607
        // needs the entries to start at y≥707.
        assertTrue("the entries below the video", entriesAt[1] >= videoAt[1] + video.getHeight());
        // The second entry may lie below the visible area, so the list is scrolled until it is
        // found.
        TabScreens.scrollOnTo(entries, "the next entry", () -> find(root, text("Rupee steady")));
    }

    @Test
    public void liveBlogVideoWhoseStreamCannotBeHadShowsThePlayersError() throws Exception {
        // the player's settings are served, the live TV stream's description is not
        serveBlogAndItsPlayer();
        // Only the blog and the player settings are written before the start; no stream
        // description or playlist is served.
        server = TabScreens.start(folder.getRoot());

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"7\",\"hl\":\"Budget day live\",\"sv\":\"liveblog\","
                + "\"lbu\":\"https://news.example/lb/7.cms\",\"vdu\":\"https://news.example/video/9.json\"}", "Budget day live")
                .getWindow().getDecorView();

        waitFor("the first entry", root, text("Sensex up 300 points"));
        // the blog's player tells that its video can't be played
        waitFor("the player's error", root, text(SlikePlayer.getSlikeStrings().getGenericError()));
    }

    /** An entry whose link is a web page, not an article, opens that page in the app's web view when tapped. */
    @Test
    public void entryLinkingToAWebPageOpensThePage() throws Exception {
        // Clears kept feeds so this test's list row and blog load from its own files.
        RootFeedManager.getInstance().resetAllFeeds();
        // The single entry carries a hoverridLink to an .html page. Tapping the entry's text must
        // bring up CustomWebViewFragment as the shown fragment.
        TabScreens.serve(folder.getRoot(), "https://news.example/lb/7.cms", "{\"lbcontainer\":{\"msName\":\"Budget day live\"},"
                + "\"lbcontent\":[{\"title\":\"Tax slabs explained\",\"type\":\"text\",\"hoverridLink\":\"https://news.example/tax.html\"}]}");
        server = TabScreens.start(folder.getRoot());
        FragmentContainerActivity activity = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"7\",\"hl\":\"Budget day live\","
                + "\"sv\":\"liveblog\",\"lbu\":\"https://news.example/lb/7.cms\"}", "Budget day live");
        View root = activity.getWindow().getDecorView();
        waitFor("the entry", root, text("Tax slabs explained"));
        TabScreens.tap(TabScreens.find(root, "Tax slabs explained"));
        TabScreens.waitFor("the web page", () -> ServedScreens.shown(activity) instanceof CustomWebViewFragment);
    }

    /** A first launch from a live blog link: the blog's address comes from the URL feed, which Splash loads first. */
    @Test
    public void firstLaunchLiveBlogLinkShowsTheServedEntries() throws Exception {
        // The URL feed's lb_dpl template with {msid} set to the 7 at the end of the opened deep
        // link gives lb/7.cms, the address serveBlog writes.
        serveBlog();
        // the addresses the other test's root feed names: the process keeps a root feed loaded before
        TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/root.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/root.cms",
                "{\"otherf\":\"https://news.example/urls.cms\",\"otherf_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/urls.cms",
                "{\"lb\":{\"lb_dpl\":\"https://news.example/lb/{msid}.cms\"}}");
        server = TabScreens.start(folder.getRoot());

        // The entries and header are awaited just as in the list-row test, but here the blog's
        // address comes only through the served URL feed.
        View root = ServedScreens.openLink("etmarketandroidapp://liveblog/7").getWindow().getDecorView();
        waitFor("the first entry", root, text("Sensex up 300 points"));
        assertTrue("the header", find(root, text("All the updates")));
    }
}
