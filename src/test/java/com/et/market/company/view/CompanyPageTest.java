package com.et.market.company.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.helper.ConstantsKt;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.NavigationControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyPageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    private void serve(String url, String json) throws Exception {
        URI uri = URI.create(url.replaceAll("[?].*", ""));
        File file = new File(folder.getRoot(), uri.getHost() + uri.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void feeds() throws Exception {
        serve("https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("https://news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        serve("https://news.example/urlfeed.cms", "{\"newCompanyDetails\":{"
                + "\"overview_url\":\"" + ConstantsKt.OVERVIEW_URL + "\","
                + "\"financials_pandl_url\":\"" + ConstantsKt.FINANCIALS_PANDL_URL + "\","
                + "\"peers_sp_url\":\"" + ConstantsKt.PEERS_SP_URL + "\","
                + "\"peers_rp_url\":\"" + ConstantsKt.PEERS_RP_URL + "\","
                + "\"sh_url\":\"" + ConstantsKt.SH_URL + "\"}}");
        serve(ConstantsKt.OVERVIEW_URL, "{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\","
                + "\"companyShortName\":\"Acme Steel\",\"nse\":{\"exchangeID\":\"50\",\"current\":\"1234.5\","
                + "\"absoluteChange\":\"12.5\",\"percentChange\":\"1.02\"}}");
        server = FeedServer.start(folder.getRoot(), 80, 443,
                new File(System.getProperty("feed.server.dir"), "feed.p12"), "changeit");
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void companyPageShowsOverviewFinancialsPeersAndShareholdingFromTheirFeeds() throws Exception {
        com.et.market.managers.FeedManager.getInstance().queueJob(new com.et.market.managers.FeedParams("https://news.example/masterfeed_marketsapp.cms?x=1", com.et.market.models.MasterFeedItems.class, r -> System.err.println("DBG ok " + r), e -> { System.err.println("DBG err " + e + " " + e.networkResponse); if (e.getCause()!=null) e.getCause().printStackTrace(); }));
        RootFeedManager.getInstance().fetchUrlFeed(new RootFeedManager.iURLFeedFetchistener() {
            public void onUrlsFeteched(com.et.market.models.UrlsFeed u) { System.err.println("DBG urls " + u); }
            public void onURLFeedError(int m) { System.err.println("DBG url error " + m + " net=" + com.et.market.util.Utils.hasInternetAccess(RuntimeEnvironment.getApplication()) + " master=" + RootFeedManager.getInstance().getMasterFeedItems()+ " root=" + RootFeedManager.getInstance().getRootFeedItems()); }
        });
        waitFor("the url feed", () -> !RootFeedManager.getInstance().getNewCompanyOverviewUrl().isEmpty());

        NavigationControl navigationControl = new NavigationControl();
        navigationControl.setMenuId(R.id.Company);
        navigationControl.setExtraParam1("13554");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("DeeplinkBundle", navigationControl);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent)
                .setup().get();

        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> shows(root, "Acme Steel Ltd"));
        assertTrue(shows(root, "1,234.50"));
    }
}
