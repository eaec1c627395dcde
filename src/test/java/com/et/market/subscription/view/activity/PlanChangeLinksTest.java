package com.et.market.subscription.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.fragments.ServedScreens;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.FeedManager;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.PrimePlanSubscriptionCancellationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import feedserver.FeedServer;

/**
 * The plan change links a signed-in subscriber gets, on a phone's screen: {@code prime/extension} shows the extension
 * offer of the subscription server and accepting it shows the new expiry; {@code prime/upgrade} lists the offered
 * upgrade above the bar that pays for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PlanChangeLinksTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void setUp() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        com.et.market.feed.RootFeedManager.getInstance().setLocationResponse(new com.google.gson.Gson()
                .fromJson("{\"CountryCode\":\"IN\",\"geolocation\":\"IN\"}", com.et.market.models.LocationResponse.class));
        server = TabScreens.start(folder.getRoot());
        PlansPageTest.signIn(folder.getRoot());
        // the subscription messages the shell loads as it opens
        TabScreens.serve(folder.getRoot(), "https://newsfeed.example/feeds/primeapi_messageconfig_new.cms", "{\"upd\":\"1\",\"data\":{"
                + "\"config1\":{\"extension_recurring_non_trial\":\"Your %1$s plan now runs till %2$s, then renews at \u20B9%3$s\"},"
                + "\"error\":{\"error1009\":\"Sign in again\"}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the link as the launcher gets it: Splash, the container it starts, and the subscription page that starts. */
    private static SubscriptionActivity openLink(String link) throws InterruptedException {
        ServedScreens.openLink(link);
        Intent page = PlansPageTest.awaitStarted(SubscriptionActivity.class);
        assertNotNull("the plan page was not opened", page);
        return Robolectric.buildActivity(SubscriptionActivity.class, page).setup().get();
    }

    @Test
    public void extensionLinkShowsTheOfferAndAcceptingItShowsTheNewExpiry() throws Exception {
        TabScreens.serve(folder.getRoot(), PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getPlanExtensionAPI(), "{\"statusCode\":6700,"
                + "\"planShortName\":\"Monthly\",\"planExpireDate\":\"2024-06-01 00:00:00\",\"newPlanExpireDate\":\"2024-07-01 00:00:00\","
                + "\"extendDurationInDays\":30,\"amountPayable\":\"99\",\"extensionPrice\":\"199\",\"nextPayableAmount\":129,"
                + "\"recurring\":true,\"trial\":false,\"subscriptionStatus\":\"active\"}");
        TabScreens.serve(folder.getRoot(), PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getApplyPlanExtensionAPI(),
                "{\"status\":\"5600\",\"nextPaymentDate\":\"2024-07-01T00:00:00.000\"}");
        SubscriptionActivity page = openLink("etmarketandroidapp://prime/extension");
        View root = page.getWindow().getDecorView();

        TabScreens.waitFor("the offer", () -> TabScreens.shows(root, "Monthly"));
        assertTrue(TabScreens.shows(root, "01 Jul, 2024"));
        assertTrue(TabScreens.shows(root, "\u20B999"));
        // opened from a link, the page offers no cancellation, only the offer
        assertFalse(TabScreens.shows(root, "Cancel subscription"));

        TabScreens.tap(TabScreens.find(root, "Accept offer"));
        TabScreens.waitFor("the confirmed extension", () -> !TabScreens.shows(root, "Monthly") && TabScreens.shows(root, "01 Jul, 2024"));
    }

    @Test
    public void cancellationPageRetriesTheBenefitsItCouldNotLoad() throws Exception {
        SubscriptionActivity page = openLink("etmarketandroidapp://prime/extension");
        // the benefits feed is not served yet: the page shows its error and a retry
        SubscriptionManager.launchSubscriptionCancellationPage(page, new SubscriptionPlan(), null, "Cancel");
        View retry = TabScreens.await("the retry", () -> {
            View view = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
            view = view == null ? null : view.findViewById(R.id.btn_retry);
            return view != null && view.isShown() ? view : null;
        });
        TabScreens.serve(folder.getRoot(), "https://news.example/primefeed_blocker.cms", "{\"list\":[{\"Story\":\"Ad-free reading\"}]}");
        TabScreens.tap(retry);
        // the list has the served benefit and, after it, the cancellation text and button
        RecyclerView benefits = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()
                .findViewById(R.id.rv_prime_benefits);
        TabScreens.waitFor("the benefits", () -> benefits.getAdapter() != null && benefits.getAdapter().getItemCount() == 3);
    }

    @Test
    public void cancellationPageLeftBeforeItsBenefitsArriveClosesQuietly() throws Exception {
        SubscriptionManager.getInstance().setPrimeBenefitDataArrayList(null);
        SubscriptionActivity page = openLink("etmarketandroidapp://prime/extension");
        TabScreens.serve(folder.getRoot(), "https://news.example/primefeed_blocker.cms", "{\"list\":[{\"Story\":\"Ad-free reading\"}]}");
        SubscriptionManager.launchSubscriptionCancellationPage(page, new SubscriptionPlan(), null, "Cancel");
        page.getSupportFragmentManager().executePendingTransactions();
        // the reader goes back before the benefits' answer is run
        page.onBackPressed();
        page.getSupportFragmentManager().executePendingTransactions();

        TabScreens.waitFor("the benefits", () -> SubscriptionManager.getInstance().getPrimeBenefitDataArrayList() != null);
        assertFalse(page.isFinishing());
        assertFalse(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof PrimePlanSubscriptionCancellationFragment);
        // the other tests of this class start with the benefits neither kept nor cached
        SubscriptionManager.getInstance().setPrimeBenefitDataArrayList(null);
        FeedManager.getInstance().clearCache();
    }

    @Test
    public void upgradeLinkDrawsTheOfferAndTheBarThatPaysForIt() throws Exception {
        TabScreens.serve(folder.getRoot(), PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getPlanUpgradesAPI(), "{\"currentPlanShortName\":\"Monthly\","
                + "\"subscriptionStatus\":\"active\",\"trial\":false,\"recurring\":true,\"offeredPlansDetail\":[{\"planCode\":\"etpr_y1\","
                + "\"planName\":\"Yearly Gold\",\"planShortName\":\"Yearly\",\"planCurrency\":\"INR\",\"totalAmountPayable\":870.0,"
                + "\"planActualPrice\":999.0,\"planDuration\":1,\"planDurationUnit\":\"year\",\"newGraceDate\":\"2025-06-01\","
                + "\"newExpiryDate\":\"2025-06-01\"}]}");
        SubscriptionActivity page = openLink("etmarketandroidapp://prime/upgrade");
        View root = page.getWindow().getDecorView();

        // the heading, the offered plan under it and, last, the bar with the upgrade's price, each drawn as it comes on screen
        RecyclerView offers = TabScreens.await("the offers", () -> {
            RecyclerView list = TabScreens.findView(root, RecyclerView.class);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        TabScreens.scrollOnTo(offers, "the offered plan", () -> TabScreens.shows(root, "Monthly To Yearly"));
        assertTrue(TabScreens.shows(root, "Pay \u20B9870"));
        TabScreens.scrollOnTo(offers, "the upgrade bar", () -> TabScreens.find(root, "Upgrade for") != null);
        assertEquals("Upgrade for \u20B9870", TabScreens.find(root, "Upgrade for").getText().toString());
        // opened from a link, the bar offers no cancellation, only the upgrade
        assertFalse(root.findViewById(R.id.tv_upgrade_cancel).isShown());
    }
}
