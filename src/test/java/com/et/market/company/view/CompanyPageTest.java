package com.et.market.company.view;

import static com.et.market.fragments.portfolio.TabScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.company.helper.ConstantsKt;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.portfolio.TabScreens;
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

    /**
     * On a device Retrofit hands its callbacks to the main thread (it sees the Dalvik VM); this JVM is
     * not Dalvik, so Retrofit's platform is picked here as on a device before the app first asks for it.
     */
    private static void retrofitAsOnADevice() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, CompanyPageTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void feeds() throws Exception {
        retrofitAsOnADevice();
        serve("https://news.example/masterfeed_marketsapp.cms",
                "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("https://news.example/rootfeed.cms",
                "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        serve("https://news.example/urlfeed.cms", "{\"newCompanyDetails\":{"
                + "\"overview_url\":\"" + ConstantsKt.OVERVIEW_URL + "\","
                + "\"insight_url\":\"" + ConstantsKt.INSIGHT_URL + "\","
                + "\"financials_pandl_url\":\"" + ConstantsKt.FINANCIALS_PANDL_URL + "\","
                + "\"peers_sp_url\":\"" + ConstantsKt.PEERS_SP_URL + "\","
                + "\"peers_rp_url\":\"" + ConstantsKt.PEERS_RP_URL + "\","
                + "\"sh_url\":\"" + ConstantsKt.SH_URL + "\"}}");
        serve(ConstantsKt.OVERVIEW_URL, "{\"companyId\":\"13554\",\"companyName\":\"Acme Steel Ltd\","
                + "\"companyShortName\":\"Acme Steel\",\"nse\":{\"exchangeID\":\"50\",\"current\":\"1234.5\","
                + "\"absoluteChange\":\"12.5\",\"percentChange\":\"1.02\"}}");
        serve(ConstantsKt.FINANCIALS_PANDL_URL, "{\"resultQuarterlyResult\":{\"clist\":["
                + "{\"totalIncome\":\"5678.9\",\"yearEndingLong\":\"1703980800000\"}]}}");
        serve(ConstantsKt.PEERS_SP_URL, "{\"searchresult\":[{\"companyName\":\"Acme Steel\",\"companyId\":\"13554\"},"
                + "{\"companyName\":\"Beta Metals\",\"companyId\":\"2211\",\"week1PChange\":\"3.1\"}]}");
        serve(ConstantsKt.SH_URL, "{\"summary\":{\"promoters\":{\"category\":\"Promoter\","
                + "\"shares\":\"1000\",\"percentage\":\"72.45\"}}}");
        server = TabScreens.start(folder.getRoot());
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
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

    /** Opens the company page for a company id as a deep link does, once the app has its feed addresses. */
    private static FragmentContainerActivity openCompanyPage(String companyId) throws InterruptedException {
        RootFeedManager.getInstance().fetchUrlFeed(null);
        waitFor("the url feed", () -> !RootFeedManager.getInstance().getNewCompanyOverviewUrl().isEmpty());
        NavigationControl navigationControl = new NavigationControl();
        navigationControl.setMenuId(R.id.Company);
        navigationControl.setExtraParam1(companyId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("DeeplinkBundle", navigationControl);
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    @Test
    public void companyPageShowsOverviewFinancialsPeersAndShareholdingFromTheirFeeds() throws Exception {
        FragmentContainerActivity activity = openCompanyPage("13554");
        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> shows(root, "Acme Steel Ltd"));
        assertTrue(shows(root, "1,234.50"));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.Financials.getKey());
        waitFor("the financials table", () -> shows(root, "5,678.90"));
        assertTrue(shows(root, "Total Income"));

        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.Peers.getKey());
        waitFor("a peer", () -> shows(root, "Beta Metals"));

        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.ShareHolding.getKey());
        waitFor("the promoters' share", () -> shows(root, "72.45%"));
    }

    @Test
    public void signedOutUserSeesOneFinancialsInsightUnderTheSignInWall() throws Exception {
        serve(ConstantsKt.INSIGHT_URL, "{\"etmarketsresponse\":{\"data\":{\"insightsBycompanyId\":["
                + "{\"title\":\"Income up 12%\",\"topicName\":\"financials_pl\"},"
                + "{\"title\":\"Margins widen\",\"topicName\":\"financials_pl\"}]}}}");
        FragmentContainerActivity activity = openCompanyPage("13554");
        View root = activity.getWindow().getDecorView();
        waitFor("the overview header", () -> shows(root, "Acme Steel Ltd"));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(NewCompanyDetailFragment.ViewMoreClickItems.Financials.getKey());
        waitFor("the financials insight", () -> shows(root, "Income up 12%"));
        assertTrue(shows(root, "Invest smart with our analysis of Income Statement"));
        // the wall stops the list after the first insight
        assertFalse(shows(root, "Margins widen"));
    }
}
