package com.et.market.fragments;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.et.market.R;
import com.et.market.activities.AppStartTest;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.google.android.material.tabs.TabLayout;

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

/**
 * Home's tabs: the market tab ("Home" template) shows a row per widget of its served market-home feed; a news tab
 * lists its feed's stories.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMarketRowsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    /** The start's feeds, home's tabs being the market tab, a Recos tab and a news tab (one without a GA name). */
    @Before
    public void startFeedServer() throws Exception {
        ServedScreens.copyStartFeeds(folder.getRoot());
        ServedScreens.serve(folder.getRoot(), "https://news.example/hometabs.cms", "{\"Item\":["
                + "{\"nm\":\"Markets\",\"dn\":\"Markets\",\"tn\":\"Home\",\"du\":\"https://news.example/markethome.cms\"},"
                + "{\"nm\":\"Recos\",\"dn\":\"Recos\",\"tn\":\"Recos\"},"
                + "{\"nm\":\"Top News\",\"dn\":\"News\",\"tn\":\"News\",\"du\":\"https://news.example/topnews.cms\"}]}");
        ServedScreens.serve(folder.getRoot(), "https://news.example/topnews.cms", "{\"Item\":[{\"tn\":\"News\",\"sn\":\"Top News\","
                + "\"NewsItem\":[{\"id\":\"1\",\"hl\":\"Sensex climbs 300 points\",\"sv\":\"News\"}]}]}");
        server = ServedScreens.start(folder.getRoot());
    }

    @After
    public void stopFeedServer() {
        server.stop();
    }

    @Test
    public void marketTabShowsBenchmarksAndGainersFromTheirFeeds() throws Exception {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View root = activity.getWindow().getDecorView();

        ServedScreens.waitForText(root, "SENSEX");
        assertNotNull(ServedScreens.findText(root, "81234.57"));
        assertNotNull(ServedScreens.findText(root, "NIFTY 50"));
        ServedScreens.waitForText(root, "Acme Steel");
        assertNotNull(ServedScreens.findText(root, "512.40"));
    }

    @Test
    public void gainerRowOpensItsCompanyPage() throws Exception {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        View root = activity.getWindow().getDecorView();
        ServedScreens.waitForText(root, "Acme Steel");
        View row = ServedScreens.findText(root, "Acme Steel");
        while (row.getId() != R.id.gainer_row_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        ServedScreens.waitFor("the company page", () -> ServedScreens.shown(activity) instanceof NewCompanyDetailFragment
                || ServedScreens.shown(activity) instanceof CompanyDetailFragmentNew);
    }

    @Test
    public void newsTabSelectedAfterTheRecosTabListsItsStories() throws Exception {
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        ServedScreens.waitFor("home's tabs", () -> activity.findViewById(R.id.home_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabCount() == 3);
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getTabAt(2).select();
        ServedScreens.waitForText(activity.getWindow().getDecorView(), "Sensex climbs 300 points");
    }
}
