package com.et.market.subscription.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.Splash;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.model.network.SubscriptionApiClient;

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

import feedserver.FeedServer;

/**
 * The plan change links a signed-in subscriber gets (J50): {@code prime/extension} shows the extension offer of the
 * subscription server and accepting it shows the new expiry; {@code prime/upgrade} lists the offered upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanChangeLinksTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        // Retrofit answers on OkHttp's thread on this JVM; on Dalvik it hands over to the main thread, as here
        ETPayPlansPageTest.retrofit(SubscriptionApiClient.getClient().newBuilder()
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable)).build());
        com.et.market.feed.RootFeedManager.getInstance().setLocationResponse(new com.google.gson.Gson()
                .fromJson("{\"CountryCode\":\"IN\",\"geolocation\":\"IN\"}", com.et.market.models.LocationResponse.class));
        host = URI.create(PrimeHelper.getSubscriptionDomain()).getHost();
        server = TabScreens.start(folder.getRoot());
        PlansPageTest.signIn(folder.getRoot());
        // the subscription messages the shell loads as it opens
        PlansPageTest.write(folder.getRoot(), "newsfeed.example/feeds/primeapi_messageconfig_new.cms", "{\"upd\":\"1\",\"data\":{"
                + "\"config1\":{\"extension_recurring_non_trial\":\"Your %1$s plan now runs till %2$s, then renews at \u20B9%3$s\"},"
                + "\"error\":{\"error1009\":\"Sign in again\"}}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ETPayPlansPageTest.retrofit(null);
    }

    /** Opens the link as the launcher gets it: Splash, the container it starts, and the subscription page that starts. */
    private static SubscriptionActivity openLink(String link) throws InterruptedException {
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent shell = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the link opened nothing", "android.intent.action.activity.FragmentContainer", shell.getAction());
        shell.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        Robolectric.buildActivity(FragmentContainerActivity.class, shell).setup();
        Intent page = PlansPageTest.awaitStarted(SubscriptionActivity.class);
        assertNotNull("the plan page was not opened", page);
        return Robolectric.buildActivity(SubscriptionActivity.class, page).setup().get();
    }

    private static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void extensionLinkShowsTheOfferAndAcceptingItShowsTheNewExpiry() throws Exception {
        PlansPageTest.write(folder.getRoot(), host + "/" + SubscriptionUrlConstant.getPlanExtensionAPI(), "{\"statusCode\":6700,"
                + "\"planShortName\":\"Monthly\",\"planExpireDate\":\"2024-06-01 00:00:00\",\"newPlanExpireDate\":\"2024-07-01 00:00:00\","
                + "\"extendDurationInDays\":30,\"amountPayable\":\"99\",\"extensionPrice\":\"199\",\"nextPayableAmount\":129,"
                + "\"recurring\":true,\"trial\":false,\"subscriptionStatus\":\"active\"}");
        PlansPageTest.write(folder.getRoot(), host + "/" + SubscriptionUrlConstant.getApplyPlanExtensionAPI(),
                "{\"status\":\"5600\",\"nextPaymentDate\":\"2024-07-01T00:00:00.000\"}");
        SubscriptionActivity page = openLink("etmarketandroidapp://prime/extension");
        View root = page.getWindow().getDecorView();

        assertNotNull("the offer was not shown", PlansPageTest.await(() -> shown(root, "Monthly")));
        assertNotNull(shown(root, "01 Jul, 2024"));
        assertNotNull(shown(root, "\u20B999"));
        // opened from a link, the page offers no cancellation, only the offer
        assertNull(shown(root, "Cancel subscription"));

        TabScreens.tap(shown(root, "Accept offer"));
        assertNotNull("the extension was not confirmed", PlansPageTest.await(() ->
                shown(root, "Monthly") == null ? shown(root, "01 Jul, 2024") : null));
    }

    @Test
    public void upgradeLinkListsTheOfferedUpgrade() throws Exception {
        PlansPageTest.write(folder.getRoot(), host + "/" + SubscriptionUrlConstant.getPlanUpgradesAPI(), "{\"currentPlanShortName\":\"Monthly\","
                + "\"subscriptionStatus\":\"active\",\"trial\":false,\"recurring\":true,\"offeredPlansDetail\":[{\"planCode\":\"etpr_y1\","
                + "\"planName\":\"Yearly Gold\",\"planShortName\":\"Yearly\",\"planCurrency\":\"INR\",\"totalAmountPayable\":870.0,"
                + "\"planActualPrice\":999.0,\"planDuration\":1,\"planDurationUnit\":\"year\",\"newGraceDate\":\"2025-06-01\","
                + "\"newExpiryDate\":\"2025-06-01\"}]}");
        SubscriptionActivity page = openLink("etmarketandroidapp://prime/upgrade");
        View root = page.getWindow().getDecorView();

        RecyclerView offers = PlansPageTest.await(() -> TabScreens.findView(root, RecyclerView.class));
        assertNotNull("the offers were not drawn", PlansPageTest.await(() -> offers.getChildCount() > 0 ? offers : null));
        // the first row is the heading, the offered plan under it
        offers.scrollToPosition(1);
        assertNotNull("the offer was not listed", PlansPageTest.await(() -> shown(root, "Monthly To Yearly")));
        assertEquals("Pay \u20B9870", shown(root, "Pay \u20B9").getText().toString());
    }
}
