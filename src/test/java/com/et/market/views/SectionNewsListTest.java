package com.et.market.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.NewsListFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.views.itemviews.BigImageNewsItemView;
import com.et.market.views.itemviews.HomeLiveBlogNewItemView;
import com.et.market.views.itemviews.NewsItemView;
import com.et.market.views.itemviews.SectionHeaderItemView;
import com.et.market.views.itemviews.SlideItemView;
import com.et.market.views.itemviews.VideoItemView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feedserver.FeedServer;

/** The section news list, opened as a section header opens it, shows each feed template through its item view. */
@RunWith(RobolectricTestRunner.class)
public class SectionNewsListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private NewsListView open(String name, String items) throws Exception {
        File feed = new File(tmp.getRoot(), "feeds.example/markets/" + name + ".cms");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), ("{\"Item\":[{\"tn\":\"News\",\"sn\":\"Markets\",\"NewsItem\":[" + items + "]}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = TabScreens.start(tmp.getRoot());

        // the fragment host, started for a screen it does not open itself; the list is then opened on it
        // as a section header opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("DeeplinkBundle", new NavigationControl());
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        SectionItem section = new SectionItem();
        section.setName("Markets");
        // one address per test: the app keeps the feeds it read in memory
        section.setDefaultUrl("https://feeds.example/markets/" + name + ".cms");
        NewsListFragment fragment = new NewsListFragment();
        fragment.setSectionItem(section);
        fragment.setNavigationControl(new NavigationControl());
        activity.changeFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        NewsListView list = findList(fragment.getView());
        assertNotNull("the fragment shows a news list", list);
        TabScreens.waitFor("the list's rows or its no-connection view", () -> list.mMultiItemRowAdapter != null
                || list.findViewById(R.id.layout_no_internet).getVisibility() == View.VISIBLE);
        return list;
    }

    private static NewsListView findList(View v) {
        if (v instanceof NewsListView) return (NewsListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NewsListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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

    /** Checks row p: built by the given item view class, and its bound row shows the text. */
    private static void assertRow(NewsListView list, RecyclerView rv, int p, Class<?> view, String text) {
        assertEquals("row " + p, view, list.mArrListAdapterParam.get(p).getItemView().getClass());
        rv.scrollToPosition(p);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(p);
        assertNotNull("row " + p + " is laid out", holder);
        assertTrue("row " + p + " shows " + text, showsText(holder.itemView, text));
    }

    @Test
    public void eachTemplateShowsThroughItsItemView() throws Exception {
        NewsListView list = open("all", "{\"id\":\"1\",\"hl\":\"Sensex climbs\",\"sv\":\"News\"},"
                + "{\"id\":\"2\",\"hl\":\"Rupee in pictures\",\"sv\":\"News\",\"big\":\"1\",\"im\":\"https://images.example/r.jpg\"},"
                + "{\"id\":\"3\",\"hl\":\"Budget in ten slides\",\"sv\":\"slide\"},"
                + "{\"id\":\"4\",\"hl\":\"Analyst on gold\",\"sv\":\"video\"},"
                + "{\"id\":\"5\",\"hl\":\"Market live\",\"sv\":\"liveblog\"}");
        RecyclerView rv = list.mMultiItemListView.getRecyclerView();
        // row 0 is the top ad the list puts first
        assertEquals(7, list.mArrListAdapterParam.size());
        assertRow(list, rv, 1, SectionHeaderItemView.class, "Markets");
        assertRow(list, rv, 2, NewsItemView.class, "Sensex climbs");
        assertRow(list, rv, 3, BigImageNewsItemView.class, "Rupee in pictures");
        assertRow(list, rv, 4, SlideItemView.class, "Budget in ten slides");
        assertRow(list, rv, 5, VideoItemView.class, "Analyst on gold");
        assertRow(list, rv, 6, HomeLiveBlogNewItemView.class, "Market live");
    }

    @Test
    public void unknownTemplateShowsAsNews() throws Exception {
        NewsListView list = open("unknown", "{\"id\":\"9\",\"hl\":\"Odd story\",\"sv\":\"hologram\"}");
        assertRow(list, list.mMultiItemListView.getRecyclerView(), 2, NewsItemView.class, "Odd story");
    }

    @Test
    public void emptyFeedShowsNoContent() throws Exception {
        NewsListView list = open("empty", "");
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_no_internet).getVisibility());
        TextView heading = list.findViewById(R.id.tv_no_internet_heading);
        assertEquals(list.getContext().getString(R.string.no_content_available), heading.getText().toString());
    }
}
