package com.et.market.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.et.market.activities.AppStartTest;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.UrlsFeed;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/** Test support: feed files in a folder served to the app, links opened as the app opens them, waits. */
public final class ServedScreens {

    private ServedScreens() {
    }

    /** Copies the start's feeds (src/test/resources/feeds: master, root, home tabs and market-home feeds) into the folder. */
    static void copyStartFeeds(File folder) throws Exception {
        // The resource folder must be on the test classpath. Its files keep their names under
        // news.example, the same host folder that TopicPagesTest's serve writes into.
        File feeds = new File(ServedScreens.class.getResource("/feeds/news.example").toURI());
        File hostDir = new File(folder, "news.example");
        hostDir.mkdirs();
        for (File f : feeds.listFiles()) {
            // REPLACE_EXISTING lets this run over a folder that already holds a copy. A feed
            // written after this call still replaces the copied one.
            Files.copy(f.toPath(), new File(hostDir, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Opens home and taps the SENSEX card of its market tab, which opens the index page. */
    static FragmentContainerActivity openSensexFromHome() throws InterruptedException {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "SENSEX");
        View card = TabScreens.find(root, "SENSEX");
        // Climbs from the label to the SENSEX row, where the tap goes. The loop's only exit is
        // that id, so a layout without it ends in an exception at the top of the tree.
        while (card.getId() != com.et.market.R.id.benchmark_row_container) {
            card = (View) card.getParent();
        }
        TabScreens.tap(card);
        waitFor("the index page", () -> shown(activity) instanceof NewSensexFragment);
        return activity;
    }

    /**
     * On a device Retrofit hands its callbacks to the main thread (it sees the Dalvik VM); this JVM is not, so
     * Retrofit's platform is picked here as on a device before the app first asks for it.
     */
    public static void retrofitAnswersOnTheMainThread() throws ClassNotFoundException {
        // Static initialization runs once per class loader. forName(..., true) runs it now, while
        // the property says Dalvik. If Platform was already initialized, this changes nothing.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, ServedScreens.class.getClassLoader());
        } finally {
            // The real name is restored even if loading throws, so later readers see the JVM's
            // own.
            System.setProperty("java.vm.name", vm);
        }
    }

    public static FeedServer start(File folder) throws Exception {
        return TabScreens.start(folder);
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        TabScreens.waitFor(what, condition);
    }

    static void waitForText(View root, String text) throws InterruptedException {
        waitFor("\"" + text + "\"", () -> TabScreens.find(root, text) != null);
    }

    /** Opens the link as a tap on it does: Splash takes it, then the container opens on the screen it names. */
    public static FragmentContainerActivity openLink(String link) throws InterruptedException {
        // launch returns the intent Splash would start. Only its target is swapped, so the
        // container is built here directly.
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        return Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
    }

    /** Loads the master and root feeds the way the app's start does. */
    static void loadRootFeed() throws InterruptedException {
        // A one-element array, since the listener can't assign a local. An error also ends the
        // wait, which leaves the failure to the test's own assertions.
        boolean[] done = {false};
        RootFeedManager.getInstance().initRootFeed(new RootFeedManager.iRootFeedFetched() {
            @Override
            public void onRootFeedFetched(RootFeedItemsNew rootfeedItems) {
                done[0] = true;
            }

            @Override
            public void onRootFeedError(int messageId) {
                done[0] = true;
            }
        });
        waitFor("the root feed", () -> done[0]);
    }

    /** Loads the URL feed (the root feed's "otherf") the way the screens that read it do. */
    static void loadUrlFeed() throws InterruptedException {
        boolean[] done = {false};
        RootFeedManager.getInstance().fetchUrlFeed(new RootFeedManager.iURLFeedFetchistener() {
            @Override
            public void onUrlsFeteched(UrlsFeed mUrlFeedItems) {
                done[0] = true;
            }

            @Override
            public void onURLFeedError(int msgId) {
                done[0] = true;
            }
        });
        waitFor("the url feed", () -> done[0]);
    }

    static android.webkit.WebView webView(View view) {
        return TabScreens.findView(view, android.webkit.WebView.class);
    }

    /**
     * Null when nothing sits in content_frame.
     */
    static androidx.fragment.app.Fragment shown(FragmentContainerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.et.market.R.id.content_frame);
    }
}
