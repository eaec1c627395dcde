package com.et.market.article.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** Test support for the story jobs: the feed server, a list item's click, and looking through the screen. */
public final class StoryScreen {
    private StoryScreen() {
    }

    /** Writes a feed file under the served folder: {@code <host>/<path>}. */
    public static void write(File root, String path, byte[] body) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** The master and root feeds naming the story feed, and the story {@code id} in it with the given fields. */
    public static void writeStory(File root, String id, String fields) throws Exception {
        write(root, "news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/root.cms\"}".getBytes(StandardCharsets.UTF_8));
        write(root, "news.example/root.cms", "{\"stf\":\"https://news.example/story/\"}".getBytes(StandardCharsets.UTF_8));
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

    /** The fragment host; the item is then clicked as a list row's click listener handles it. */
    public static FragmentContainerActivity clickListItem(NewsItemNew item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("DeeplinkBundle", new NavigationControl());
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        View row = new View(activity);
        row.setTag(item);
        new NewsClickListener(activity, new NavigationControl(), null).onClick(row);
        shadowOf(Looper.getMainLooper()).idle();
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
