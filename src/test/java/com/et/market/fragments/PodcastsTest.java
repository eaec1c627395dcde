/*
 * Drives the podcast section end to end under Robolectric. Setup writes three things into a
 * temporary folder: a one-episode feed, the episode's media description and a looped mp3. A
 * FeedServer started over that folder answers the app's requests. The test opens the section
 * through SectionManager, waits for the list to fill and lays the RecyclerView out so its rows
 * exist. It then taps the episode row and checks both the player dialog and that the started
 * service plays the episode. Teardown shuts the player service down before it stops the server.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.managers.SectionManager;
import com.et.market.models.SectionItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.SlikePlayer3PlaybackTest;

/** The job: the drawer's podcast section lists the episodes, and tapping one opens the full-screen player and plays it. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest {

    /**
     * TemporaryFolder gives each test a fresh root and deletes it afterwards, so the files written
     * in setup never carry over to another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void startServer() throws Exception {
        File feed = new File(tmp.getRoot(), "news.example/podcasts.cms");
        feed.getParentFile().mkdirs();
        // One News group with one item: its hl is the headline the test later looks for, and its
        // audioId is the media id the player must end up playing.
        Files.write(feed.toPath(), ("{\"Item\":[{\"tn\":\"News\",\"NewsItem\":["
                + "{\"id\":\"11\",\"hl\":\"Markets this morning\",\"title\":\"Morning brief\",\"type\":\"1\","
                + "\"audioId\":\"1x3pod5m\",\"newDt\":\"01 Feb 2026\",\"im\":\"http://images.example/11.jpg\"}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        // the media host's description of the episode, and its mp3 (five seconds: it still plays when the test looks)
        TabScreens.serve(tmp.getRoot(), "https://media.example/feed/stream/3p/od/1x3pod5m/1x3pod5m.json", "{\"_id\":\"1x3pod5m\","
                + "\"name\":\"Morning brief\",\"audioOnly\":1,\"flavors\":[{\"type\":\"mp3\",\"url\":\"https://media.example/media/brief.mp3\"}]}");
        File mp3 = new File(tmp.getRoot(), "media.example/media/brief.mp3");
        mp3.getParentFile().mkdirs();
        // The same clip is appended ten times into one file. CREATE makes the first write create
        // the file and APPEND makes each later write extend it rather than replace it.
        for (int i = 0; i < 10; i++) {
            Files.write(mp3.toPath(), SlikePlayer3PlaybackTest.mp3(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        // Started last, once every file it must answer with is on disk.
        server = TabScreens.start(tmp.getRoot());
    }

    @After
    public void stopServer() {
        // The player service is shut down before the server stops, so playback does not keep
        // asking a stopped server for the mp3.
        SlikePlayer3.shutdown(RuntimeEnvironment.getApplication());
        server.stop();
    }

    /**
     * Polls the probe through TabScreens.await, labelled with this screen's name. The callers
     * assert the result is not null, so a null result counts as not found.
     */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        return TabScreens.await("the podcast screen", probe);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     * contentEquals compares CharSequence content, so styled text matches too. Returns null when
     * nothing in the tree matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void podcastSectionListsEpisodesAndATappedEpisodePlays() throws Exception {
        // a device grants the network permissions the manifest asks for when the app is installed
        Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions is the manifest's list, read with GET_PERMISSIONS, and all of it is
        // granted at once.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // take the section's fragment right away.
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        // A hand-built section whose Podcast template name must select PodcastFragment, as
        // asserted below; its default URL is the feed written in setup.
        SectionItem item = new SectionItem();
        item.setTemplateName("Podcast");
        item.setName("Podcasts");
        item.setDefaultUrl("https://news.example/podcasts.cms");
        SectionManager.getInstance().handleSectionClicked(activity, null, item, 0);
        // Idling the main looper runs the pending fragment transaction, so the content frame holds
        // the new fragment when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(list), list instanceof PodcastFragment);

        // The list fills asynchronously. The probe returns the RecyclerView only once its adapter
        // has at least one item; returning null keeps the wait going.
        RecyclerView rows = await(() -> {
            View v = list.getView();
            RecyclerView rv = v == null ? null : findRecycler(v);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        assertNotNull("the episodes are listed", rows);
        // Measuring and laying out the list at an exact 1080 by 4000 pixels makes the RecyclerView
        // bind its rows, so the headline exists as a child view withText can reach.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        View headline = withText(rows, "Markets this morning");
        assertNotNull("the episode's row shows its headline", headline);

        // A tap on the episode's row starts it and opens the player over the screen.
        View row = headline;
        while (row.getId() != R.id.pod_base_morning_pod) row = (View) row.getParent();
        // The row drops taps within a second of the clock's start (a device's clock counts from boot).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The tap goes to the row container, found by walking up from the headline until the id is
        // pod_base_morning_pod. By now the two-second idle has moved the clock past the row's
        // one-second guard.
        TabScreens.tap(row);
        // The player is found by its FRAG_TAG. The lookup gives null until the fragment is added,
        // which keeps await polling.
        PodcastPlayerFragment player = await(() -> (PodcastPlayerFragment)
                activity.getSupportFragmentManager().findFragmentByTag(PodcastPlayerFragment.FRAG_TAG));
        assertNotNull("the player is shown", player);
        assertNotNull(player.getDialog());
        assertTrue(player.getDialog().isShowing());
        // Idling again lets the dialog's view finish setting up before its big player and title
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.fl_big_player).getVisibility());
        assertEquals("Markets this morning",
                ((TextView) player.getView().findViewById(R.id.tv_title)).getText().toString());
        // the system starts the player service the tap asked for, and the served episode plays
        TabScreens.waitFor("the player service", () -> shadowOf(app).peekNextStartedService() != null);
        // Robolectric records started services without running them. Building the recorded
        // intent's service and calling create() is what brings SlikePlayer3 up.
        Robolectric.buildService(SlikePlayer3.class, shadowOf(app).getNextStartedService()).create();
        // The shared instance must both hold the feed's audioId as its current media and be
        // playing; a different item playing would not pass.
        TabScreens.waitFor("the episode to play", () -> SlikePlayer3.getInstance() != null
                && SlikePlayer3.getInstance().isCurrentMedia("1x3pod5m") && SlikePlayer3.getInstance().isPlaying());
    }

    /**
     * The same depth-first walk as withText, returning the first RecyclerView in the tree or null.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
