package com.et.market.article.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import feedserver.FeedServer;

/** Test support for the story jobs: the feed server, a list row's tap, and looking through the screen. */
public final class StoryScreen {
    private StoryScreen() {
    }

    /** Writes a feed file under the served folder: {@code <host>/<path>}. */
    public static void write(File root, String path, byte[] body) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** The story {@code id} with the given fields in the story feed the root feed names. */
    public static void writeStory(File root, String id, String fields) throws Exception {
        write(root, "news.example/story/" + id, ("{\"NewsItem\":{\"id\":\"" + id + "\"," + fields + "}}").getBytes(StandardCharsets.UTF_8));
    }

    /** Ports 80/443 are shared by the test JVMs of this machine: waits up to a minute for them. */
    public static FeedServer serve(File root) throws Exception {
        for (long deadline = System.currentTimeMillis() + 60000; ; Thread.sleep(200)) {
            try {
                return FeedServer.start(root, 80, 443, new File(System.getProperty("feed.server.dir"), "feed.p12"), "changeit");
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
            }
        }
    }

    /**
     * The master and root feeds, a home feed of one news tab whose list holds the row (a list item's JSON), the app
     * started on home as Splash starts it, and the list's row of the headline tapped.
     */
    public static FragmentContainerActivity tapListRow(File root, String row, String headline) throws Exception {
        write(root, "news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/root.cms\"}".getBytes(StandardCharsets.UTF_8));
        write(root, "news.example/root.cms", ("{\"stf\":\"https://news.example/story/\",\"homef\":\"https://news.example/hometabs.cms\"}")
                .getBytes(StandardCharsets.UTF_8));
        write(root, "news.example/hometabs.cms", ("{\"Item\":[{\"nm\":\"Top News\",\"dn\":\"News\",\"tn\":\"News\",\"ga\":\"Top News\","
                + "\"du\":\"https://news.example/list.cms\"}]}").getBytes(StandardCharsets.UTF_8));
        write(root, "news.example/list.cms", ("{\"Item\":[{\"tn\":\"News\",\"NewsItem\":[" + row + "]}]}").getBytes(StandardCharsets.UTF_8));
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertTrue("the list row " + headline, waitFor(screen, text(headline)));
        TabScreens.clickRowOf(screen, headline);
        return activity;
    }

    /** Runs the main looper (frames included, so lists lay out their rows) until a view matches, for up to 10 s. */
    public static boolean waitFor(View root, Predicate<View> match) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (find(root, match)) {
                return true;
            }
        }
        return false;
    }

    public static Predicate<View> text(String text) {
        return v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text);
    }

    public static boolean find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), match)) {
                    return true;
                }
            }
        }
        return false;
    }
}
