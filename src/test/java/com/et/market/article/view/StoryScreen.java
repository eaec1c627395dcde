package com.et.market.article.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;

import java.io.File;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** Test support for the story jobs: the story's feeds, a list row's tap, and looking through the screen for a view that matches. */
public final class StoryScreen {
    private StoryScreen() {
    }

    /** The master and root feeds (naming the story feed, the home tabs, the URL feed and the prime home's tabs), and the story {@code id} with the given fields. */
    public static void writeStory(File root, String id, String fields) throws Exception {
        // The root feed's stf is the story/ prefix, so the id appended to it gives the story's
        // address.
        writeRoot(root);
        TabScreens.serve(root, "https://news.example/story/" + id, "{\"NewsItem\":{\"id\":\"" + id + "\"," + fields + "}}");
    }

    private static void writeRoot(File root) throws Exception {
        TabScreens.serve(root, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/root.cms\"}");
        // stf, homef, otherf and etprimenav_api point to the story prefix, the home tabs, the URL
        // feed and the prime nav.
        TabScreens.serve(root, "https://news.example/root.cms", "{\"stf\":\"https://news.example/story/\",\"homef\":\"https://news.example/hometabs.cms\","
                + "\"otherf\":\"https://news.example/urls.cms\",\"etprimenav_api\":\"https://news.example/primenav.cms\"}");
    }

    /** The master and root feeds, a home feed of one news tab listing the list feed, and the app started on home as Splash starts it. */
    public static FragmentContainerActivity openList(File root, String listFeed) throws Exception {
        writeRoot(root);
        TabScreens.serve(root, "https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Top News\",\"dn\":\"News\",\"tn\":\"News\",\"ga\":\"Top News\","
                + "\"du\":\"https://news.example/list.cms\"}]}");
        TabScreens.serve(root, "https://news.example/list.cms", listFeed);
        // setup() takes the activity through to resumed, as a launch with this action would.
        return Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
    }

    /** Home's news tab listing the rows (list items' JSON), and the list's row of the headline tapped. */
    public static FragmentContainerActivity tapListRow(File root, String rows, String headline) throws Exception {
        // The rows are wrapped in a single News item, so they form one list.
        FragmentContainerActivity activity = openList(root, "{\"Item\":[{\"tn\":\"News\",\"NewsItem\":[" + rows + "]}]}");
        View screen = activity.getWindow().getDecorView();
        waitFor("the list row " + headline, screen, text(headline));
        TabScreens.clickRowOf(screen, headline);
        return activity;
    }

    /** Runs the main looper (frames included, so lists lay out their rows) until a view matches. */
    public static void waitFor(String what, View root, Predicate<View> match) throws InterruptedException {
        // The main looper keeps running while the predicate is retried.
        TabScreens.waitFor(what, () -> find(root, match));
    }

    public static Predicate<View> text(String text) {
        // Matches a substring of a TextView that is visible along with all of its ancestors. Views
        // set invisible or gone never match.
        return v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text);
    }

    /**
     * A depth-first search that tests the view itself first and stops at the first match.
     */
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
