package com.et.market.article.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    public static FeedServer serve(File root) throws Exception {
        return TabScreens.start(root);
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

    /** Runs the main looper (frames included, so lists lay out their rows) until a view matches. */
    public static void waitFor(String what, View root, Predicate<View> match) throws InterruptedException {
        TabScreens.waitFor(what, () -> find(root, match));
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
