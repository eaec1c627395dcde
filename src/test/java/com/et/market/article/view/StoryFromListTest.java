package com.et.market.article.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import feedserver.FeedServer;

/** A list item opens the story pager; its page shows the served story, or the paywall for a prime story. */
@RunWith(RobolectricTestRunner.class)
public class StoryFromListTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void serveFeeds() throws Exception {
        write("news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/root.cms\"}");
        write("news.example/root.cms", "{\"stf\":\"https://news.example/story/\"}");
        write("news.example/story/101", "{\"NewsItem\":{\"id\":\"101\",\"hl\":\"Markets close higher\","
                + "\"Story\":\"Shares rose for a third day.<br/><img src=\\\"https://news.example/p.jpg\\\"/>\"}}");
        write("api.example/api/view/153/nunjacks_xsl", "{\"NewsItem\":{\"id\":\"202\",\"hl\":\"Prime pick\","
                + "\"content1\":\"Teaser only\",\"Story\":\"Whole paid text\"}}");
        server = startServer(folder.getRoot());
    }

    /** Ports 80/443 are shared by the tests of this machine: waits up to a minute for them. */
    static FeedServer startServer(File root) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return FeedServer.start(root, 80, 443, new File(System.getProperty("feed.server.dir"), "feed.p12"), "changeit");
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listItemOpensStoryWithTextAndImage() throws Exception {
        View root = open("101", "false");
        assertTrue(waitFor(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Shares rose for a third day")));
        assertTrue(find(root, v -> v instanceof TextView && "Markets close higher".contentEquals(((TextView) v).getText())));
        assertTrue(find(root, v -> v instanceof ImageView && v.getVisibility() == View.VISIBLE));
    }

    @Test
    public void primeStoryStaysLockedForUnpaidUser() throws Exception {
        View root = open("202", "true");
        assertTrue(waitFor(root, v -> v.getClass().getSimpleName().startsWith("PrimeBlockStory")));
        assertTrue(!find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Whole paid text")));
    }

    private View open(String id, String prime) {
        // The container starts on a story page (R.id.Article, an id the feed lacks) rather than home.
        NavigationControl start = new NavigationControl();
        start.setMenuId(R.id.Article);
        start.setExtraParam1("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        intent.putExtra("DeeplinkBundle", start);
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, intent);
        controller.get().setTheme(R.style.DefaultTheme);
        FragmentContainerActivity activity = controller.setup().get();
        NewsItemNew item = new NewsItemNew();
        item.setId(id);
        item.setTemplate("News");
        item.setIsPrime(prime);
        View tile = new View(activity);
        tile.setTag(item);
        new NewsClickListener(activity, new NavigationControl(), null).onClick(tile);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    private void write(String path, String body) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean waitFor(View root, Predicate<View> match) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // idleFor lets the frame callbacks (layout, and with it the pager's pages) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (find(root, match)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }


    private static boolean find(View view, Predicate<View> match) {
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
