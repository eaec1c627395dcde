/*
 * Checks how SubscriptionDetailsViewModel turns the subscription service's plan-list answer into a
 * ViewModelDto. A served JSON body becomes a PASS state with the parsed plans, and a missing
 * answer or an error body becomes a FAIL state whose error is a FeedException carrying the
 * service's error code. Each test gets its own FeedServer over the temporary folder, started
 * before it and stopped after it, and TabScreens.serve places each answer in that folder under its
 * full URL. The fetch helper drives one request and waits until the state has settled before it
 * returns.
 */
package com.et.market.subscription.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import androidx.lifecycle.MutableLiveData;

import com.et.market.fragments.ServedScreens;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.network.FeedException;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.viewmodel.BaseViewModel;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The plan page's list of subscription plans, from the subscription service, as the plan screen asks for it. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlanListTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void start() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        server = TabScreens.start(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A fresh view model is built for each call, so no live data carries over between fetches. It
     * is given country "IN" and false before fetch is called.
     */
    private static BaseViewModel.ViewModelDto<SubscriptionDetailsFeed> fetch(String api) throws InterruptedException {
        SubscriptionDetailsViewModel model = new SubscriptionDetailsViewModel();
        model.setData("IN", false);
        model.fetch(api);
        // The live data is looked up with the same api string that was passed to fetch.
        MutableLiveData<BaseViewModel.ViewModelDto<SubscriptionDetailsFeed>> live = model.getLiveData(api);
        // INIT is the only state waited through, so the helper returns as soon as the request has
        // passed or failed.
        TabScreens.waitFor("the plan list", () -> live.getValue().getStatus() != BaseViewModel.Status.INIT);
        return live.getValue();
    }

    @Test
    public void planListArrivesForTheScreen() throws Exception {
        String api = SubscriptionUrlConstant.getSubscriptionPlanListAPI();
        // Only the Yearly plan uses the planPrice key and sets bestPlan. Monthly gives its price
        // under "price", so the asserts below cover both keys.
        TabScreens.serve(folder.getRoot(), PrimeHelper.getSubscriptionDomain() + api, "{\"status\":\"success\",\"planModel\":["
                + "{\"planName\":\"Yearly\",\"planCode\":\"Y1\",\"planPrice\":\"999\",\"bestPlan\":true},"
                + "{\"planName\":\"Monthly\",\"planCode\":\"M1\",\"price\":\"129\"}]}");

        BaseViewModel.ViewModelDto<SubscriptionDetailsFeed> result = fetch(api);
        assertEquals(BaseViewModel.Status.PASS, result.getStatus());
        assertEquals("success", result.getData().getStatus());
        SubscriptionPlan yearly = result.getData().getSubscriptionPlan().get(0);
        assertEquals("Yearly", yearly.getName());
        // the price is read under either of its keys
        assertEquals("999", yearly.getPrice());
        assertTrue(yearly.isBestOffer());
        assertEquals("129", result.getData().getSubscriptionPlan().get(1).getPrice());
        // The answer has no deal-code part, so that field stays null.
        assertNull(result.getData().getVerifyDealCode());
    }

    @Test
    public void errorStatusGivesTheFailStateWithTheServiceErrorCode() throws Exception {
        // no plan list on the feed server: a bare 404
        BaseViewModel.ViewModelDto<SubscriptionDetailsFeed> missing = fetch(SubscriptionUrlConstant.getSubscriptionPlanListAPI());
        assertEquals(BaseViewModel.Status.FAIL, missing.getStatus());
        // A 404 with no error body still yields a FeedException, with an empty error code rather
        // than null.
        assertEquals("", ((FeedException) missing.getError()).getErrorCode());

        // an error body names the service's error code
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port. The handler answers every path with 401 and a
        // JSON error body, and fetch is pointed at its /plans URL directly.
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"errorCode\":\"4001\",\"errorMessage\":\"token expired\"}".getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, which is written out right
            // after the headers.
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            BaseViewModel.ViewModelDto<SubscriptionDetailsFeed> refused =
                    fetch("http://127.0.0.1:" + refusing.getAddress().getPort() + "/plans");
            assertEquals(BaseViewModel.Status.FAIL, refused.getStatus());
            assertNull(refused.getData());
            // The error code comes from the body's errorCode field, not from the HTTP status.
            assertEquals("4001", ((FeedException) refused.getError()).getErrorCode());
        } finally {
            // Stopping in finally frees the port even when an assert above fails.
            refusing.stop(0);
        }
    }
}
