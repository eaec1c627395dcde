package com.et.market.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.et.market.activities.FragmentContainerActivity;
import com.ixbevan.services.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import feedserver.FeedServer;

/** The in-app update prompt is asked for on every n-th launch, n from the root feed; launches between only count. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateLaunchesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        ServedScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        ServedScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms", "{\"inAppUpdateLaunchCount\":\"3\"}");
        server = ServedScreens.start(folder.getRoot());
        ServedScreens.loadRootFeed();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int launchAndCount() {
        ActivityController<FragmentContainerActivity> launch = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup();
        launch.pause().stop().destroy();
        return Util.getIntPrefrences(RuntimeEnvironment.getApplication(), "IN_APP_UPDATE_LAUNCH_COUNT", 1);
    }

    @Test
    public void everyThirdLaunchAsksForTheUpdateAndStartsCountingAgain() {
        assertEquals(2, launchAndCount());
        assertEquals(3, launchAndCount());
        assertEquals(1, launchAndCount());
        assertEquals(2, launchAndCount());
    }
}
