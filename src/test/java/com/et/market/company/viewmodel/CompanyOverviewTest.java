package com.et.market.company.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.et.market.company.model.OverviewModel;

import com.et.market.fragments.portfolio.TabScreens;
import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The company page's overview: the quote and name feed and the insights feed, as the screen loads them. */
@RunWith(RobolectricTestRunner.class)
public class CompanyOverviewTest {

    /**
     * The feed files are named by host and path only, so the companyid query never picks a file;
     * it only has to reach the app unchanged.
     */
    private static final String OVERVIEW = "https://market-news.example/company/overview.cms?companyid=13554";
    private static final String INSIGHTS = "https://market-news.example/company/insights.cms?companyid=13554";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void start() throws Exception {
        // NSE falls (-3.10) and BSE rises (+2.00), so the movement check tells the two exchanges
        // apart; "pp" is the type the test expects to read "(Partly Paid)".
        write("company/overview.cms", "{\"companyName\":\"Acme Steel\",\"companyId\":\"13554\",\"companyType\":\"pp\","
                + "\"sectorId\":\"15\",\"nse\":{\"current\":\"512.40\",\"absoluteChange\":\"-3.10\","
                + "\"fiftyTwoWeekLowPrice\":\"400\",\"fiftyTwoWeekHighPrice\":\"600\"},"
                + "\"bse\":{\"current\":\"512.55\",\"absoluteChange\":\"2.00\","
                + "\"fiftyTwoWeekLowPrice\":\"401\",\"fiftyTwoWeekHighPrice\":\"601\"}}");
        // Three insights under one topic, so the two-per-topic cap shows as 2 rather than 3.
        write("company/insights.cms", "{\"etmarketsresponse\":{\"data\":{\"insightsBycompanyId\":["
                + "{\"title\":\"Profit up\",\"topicName\":\"financials\"},"
                + "{\"title\":\"Debt down\",\"topicName\":\"financials\"},"
                + "{\"title\":\"Margins\",\"topicName\":\"financials\"}]}}}");
        // Retrofit hands its callbacks to the main thread only on Dalvik; on this JVM they come on OkHttp's
        // thread, so LiveData is told that thread may set values (as the main thread does on a device)
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                // Disk work runs at once on the caller's thread, so nothing waits on a background
                // pool.
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                // Posted values still go through the main looper, as they do on a device.
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                // Claiming every thread is main lets setValue succeed from OkHttp's callback
                // thread instead of throwing.
                return true;
            }
        });
        // Started after the files are written, so the first request already finds them.
        server = TabScreens.start(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop();
        // Null restores the default executor, so later tests in the same process see the real
        // main-thread check.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private void write(String path, String body) throws Exception {
        File file = new File(folder.getRoot(), "market-news.example/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        TabScreens.waitFor("the company overview", done);
    }

    @Test
    public void overviewAndInsightsFillThePage() throws Exception {
        CompanyDetailViewModel model = new CompanyDetailViewModel();
        model.fetchCompanyDetailData(OVERVIEW, INSIGHTS);
        // Both feeds are fetched asynchronously; nothing can be asserted until the overview has
        // been set.
        await(() -> model.getCompanyDetailLiveData().getValue() != null);

        assertEquals("13554", model.getCompanyId());
        assertEquals("Acme Steel (Partly Paid)", model.getCompanyNameAndType());
        assertTrue(model.isCompanyBank());
        // NSE comes first, so exchange 0 is NSE and 1 is BSE
        assertEquals("512.40", model.getSelectedNseBseModel().getCurrent());
        // Exchange 0 is NSE with -3.10, so movement is not positive; BSE's +2.00 would have made
        // this true.
        assertFalse(model.isCompanyPositiveMovement());
        model.setSelectedExchangeId(1);
        assertEquals("512.55", model.getSelectedNseBseModel().getCurrent());
        // a topic other than the overall one shows two insights at most
        assertEquals(2, model.getInsightsListForTopic("financials").size());
    }

    @Test
    public void failedFeedsLeaveWhatTheyCan() throws Exception {
        // a missing insights feed still lets the overview through, with no insights
        CompanyDetailViewModel model = new CompanyDetailViewModel();
        // Asks for .../company/gone.cms?companyid=13554, for which no file exists, so the insights
        // request fails.
        model.fetchCompanyDetailData(OVERVIEW, INSIGHTS.replace("insights", "gone"));
        await(() -> model.getCompanyDetailLiveData().getValue() != null);
        OverviewModel shown = model.getCompanyDetailLiveData().getValue();
        assertNotNull(shown);
        assertEquals(0, model.getInsightsListForTopic("financials").size());

        // a failed auto refresh keeps the overview on screen
        AtomicInteger changes = new AtomicInteger();
        // LiveData hands a new observer its current value at once, so the count is already 1 here.
        model.getCompanyDetailLiveData().observeForever(v -> changes.incrementAndGet());
        // Asks for .../company/gone.cms, so this refresh fails.
        model.fetchOverViewData(OVERVIEW.replace("overview", "gone"));
        await(() -> changes.get() > 1);
        // Exactly one more change: the failure sets the value once and does not clear it first.
        assertEquals(2, changes.get());
        // The very overview shown before the refresh, not an empty or rebuilt one.
        assertEquals(shown, model.getCompanyDetailLiveData().getValue());

        // before any overview arrives there is no quote, and the name is blank rather than "null"
        CompanyDetailViewModel empty = new CompanyDetailViewModel();
        assertNull(empty.getSelectedNseBseModel());
        assertEquals("", empty.getCompanyNameAndType());
    }
}
