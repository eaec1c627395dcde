/*
 * Serves a master feed pointing at a root feed with inAppUpdateLaunchCount "3", loads that root
 * feed, then runs full activity lifecycles and checks Play Core's log after each one. The expected
 * false, false, true, false shows that the third launch asks Play and the fourth starts counting
 * again from one.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import feedserver.FeedServer;

/**
 * Play is asked for update info on every n-th launch, n from the root feed; launches between only count. Play Core's
 * update service logs each request it gets (with no Play Store on the device it answers each with onError(-9)).
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateLaunchesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void feeds() throws Exception {
        TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms", "{\"inAppUpdateLaunchCount\":\"3\"}");
        server = ServedScreens.start(folder.getRoot());
        // The root feed is loaded before any launch, so the count of 3 is already known at the
        // first launch.
        ServedScreens.loadRootFeed();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static boolean launchAsksPlay() {
        // Clearing first means that only this launch's log lines are searched.
        ShadowLog.clear();
        ActivityController<FragmentContainerActivity> launch = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup();
        // A full pause, stop and destroy makes each call a separate launch rather than a resumed
        // one.
        launch.pause().stop().destroy();
        // A request shows up as a "PlayCore" log message that mentions AppUpdateService.
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("AppUpdateService"));
    }

    @Test
    public void everyThirdLaunchAsksPlayForUpdateInfoAndStartsCountingAgain() {
        assertFalse(launchAsksPlay());
        assertFalse(launchAsksPlay());
        assertTrue(launchAsksPlay());
        assertFalse(launchAsksPlay());
    }
}
