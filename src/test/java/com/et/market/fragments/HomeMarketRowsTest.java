package com.et.market.fragments;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.view.NewCompanyDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import feedserver.FeedServer;

/** Home's market tab ("Home" template) shows a row per widget of its served market-home feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeMarketRowsTest {

    private FeedServer server;

    @Before
    public void startFeedServer() throws Exception {
        server = ServedScreens.start(new File(HomeMarketRowsTest.class.getResource("/feeds").toURI()));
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
}
