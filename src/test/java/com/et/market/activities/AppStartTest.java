package com.et.market.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.et.market.R;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.portfolio.PortfolioTabbedFragment;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.models.NavigationControl;
import com.et.market.volley.VolleyUtils;
import com.google.android.material.tabs.TabLayout;
import com.ixvevel.bottomnav.TILBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/** The start: Splash hands its intent to the deep-link manager, which opens the container on home or a linked screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private FeedServer server;

    @Before
    public void startFeedServer() throws Exception {
        server = startFeedServer(new File(AppStartTest.class.getResource("/feeds").toURI()));
    }

    @After
    public void stopFeedServer() {
        server.stop();
    }

    static FeedServer startFeedServer(File feeds) throws Exception {
        return TabScreens.start(feeds);
    }

    /** Runs Splash with the given intent and returns the intent it started. */
    static Intent launch(Intent intent) {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, intent).setup();
        assertTrue(splash.get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TabScreens.waitFor("the screen", condition);
    }

    static Fragment shownFragment(FragmentContainerActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }

    static String firstTabTitle(FragmentContainerActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        TabLayout.Tab tab = tabs == null || tabs.getTabCount() == 0 ? null : tabs.getTabAt(0);
        return tab == null || tab.getText() == null ? null : tab.getText().toString();
    }

    @Test
    public void splashWithoutExtrasOpensHomeWithTheTabsOfTheFeed() throws Exception {
        Set<Request<?>> inFlight = Collections.synchronizedSet(new HashSet<>());
        VolleyUtils.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
        });
        Intent started = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals("android.intent.action.activity.FragmentContainer", started.getAction());
        NavigationControl navigation = (NavigationControl) started.getSerializableExtra("DeeplinkBundle");
        assertEquals(R.id.HomePage, navigation.getMenuId());

        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> "MARKETS".equals(firstTabTitle(activity)));

        assertTrue(shownFragment(activity) instanceof HomeFragmentNew);
        assertEquals("MARKETS", firstTabTitle(activity));
        assertEquals("TOP NEWS", ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabAt(1).getText().toString());
        // the footer bar holds the footer feed's three tabs once, though the start asks for the root feed several times
        TILBottomNavigation footer = activity.findViewById(R.id.bottom_navigation);
        TabScreens.waitFor("the footer tabs", () -> footer.getItemsCount() >= 3 && inFlight.isEmpty());
        assertEquals(3, footer.getItemsCount());
    }

    @Test
    public void deepLinkOpensTheScreenItNames() throws Exception {
        Intent started = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("etmarketandroidapp://portfolio")));
        NavigationControl navigation = (NavigationControl) started.getSerializableExtra("DeeplinkBundle");
        assertEquals(R.id.Portfolio, navigation.getMenuId());

        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> shownFragment(activity) != null);

        assertNotNull(shownFragment(activity));
        assertTrue(shownFragment(activity) instanceof PortfolioTabbedFragment);
    }
}
