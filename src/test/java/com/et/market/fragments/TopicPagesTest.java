package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.AppStartTest;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.feed.RootFeedManager.iURLFeedFetchistener;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.NavigationControl;
import com.et.market.models.UrlsFeed;
import com.et.market.views.itemviews.TopicalItemView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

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

/** The topic page (opened by a topic link) and the topical feed (opened from its home row). */
@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FeedServer server;

    private void serve(String path, String body) throws Exception {
        File file = new File(tmp.getRoot(), "news.example/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void startServer() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        server = TabScreens.start(tmp.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TabScreens.waitFor("the topic page", condition);
    }

    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void topicLinkOpensTheTopicTabsWithTheirNews() throws Exception {
        serve("masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("rootfeed.cms", "{\"otherf\":\"https://news.example/urls.cms\",\"otherf_upd\":\"1\"}");
        serve("urls.cms", "{\"feeds\":{\"tf\":\"https://news.example/topic.cms?q=\"}}");
        serve("topic.cms?q=gold", "{\"Item\":[{\"nm\":\"News\",\"dn\":\"News\",\"tn\":\"News\","
                + "\"du\":\"https://news.example/goldnews.cms\"}]}");
        serve("goldnews.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Gold\",\"NewsItem\":"
                + "[{\"id\":\"1\",\"hl\":\"Gold hits a record\",\"sv\":\"News\"},"
                + "{\"id\":\"2\",\"hl\":\"Silver follows gold\",\"sv\":\"News\"}]}]}");
        // The topic feed's address comes with the URL feed, which the app keeps from an earlier start.
        UrlsFeed[] urls = new UrlsFeed[1];
        RootFeedManager.getInstance().fetchUrlFeed(new iURLFeedFetchistener() {
            @Override
            public void onUrlsFeteched(UrlsFeed feed) {
                urls[0] = feed;
            }

            @Override
            public void onURLFeedError(int error) {
            }
        });
        waitFor(() -> urls[0] != null);

        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("etmarketandroidapp://topic/gold")));
        assertEquals(R.id.TopicPage, ((NavigationControl) started.getSerializableExtra("DeeplinkBundle")).getMenuId());
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TopicPageFragmentNew);
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        waitFor(() -> showsText(page, "Gold hits a record"));
        // a news row is as high as its story: the next story shows on the same screen
        waitFor(() -> showsText(page, "Silver follows gold"));
        assertTrue("the retry button shows on a working page",
                TabScreens.find(page, activity.getString(R.string.TRY_AGAIN_SMALL)) == null);
        TabLayout tabs = page.findViewById(R.id.tabs);
        assertEquals("NEWS", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void topicalRowOpensTheTopicalFeed() throws Exception {
        serve("topicalbanner.cms", "{\"isShown\":\"1\",\"title\":\"Budget day\",\"desc\":\"All of it\"}");
        serve("topical.cms", "{\"isShown\":\"1\",\"hl\":\"Budget day live\",\"date\":\"1 Feb\",\"title\":\"Budget\","
                + "\"Item\":[{\"tn\":\"TopicalTopNews\",\"sn\":\"Top news\",\"TopicalNewsItem\":"
                + "[{\"id\":\"5\",\"hl\":\"Tax slabs change\",\"sv\":\"News\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("DeeplinkBundle", new NavigationControl());
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        HomeNewsItemList item = new Gson().fromJson("{\"du\":\"https://news.example/topicalbanner.cms\","
                + "\"su\":\"https://news.example/topical.cms\"}", HomeNewsItemList.class);
        TopicalItemView itemView = new TopicalItemView(activity);
        itemView.setNavigationControl(new NavigationControl());
        View row = itemView.onGetViewCalled(null, new FrameLayout(activity), item, false);
        TabScreens.tap(row);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof TopicalFeedFragment);
        RecyclerView list = shown.getView().findViewById(R.id.tf_recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(showsText(list, "Budget day live"));
        assertTrue(showsText(list, "Tax slabs change"));
    }
}
