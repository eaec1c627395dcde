package com.et.market.subscription.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.et.market.subscription.view.activity.PlansPageTest.row;
import static com.et.market.subscription.view.activity.PlansPageTest.texts;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.AppStartTest;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.activities.OBPlanPageActivity;
import com.et.market.activities.Splash;
import com.et.market.databinding.FragmentSubscriptionPlansBinding;
import com.et.market.fragments.ServedScreens;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.SectionManager;
import com.et.market.models.SectionItem;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.subscription.common.ETPayWebViewFragment;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.view.fragment.ETPaySuccessFragment;
import com.et.market.subscription.view.fragment.PrimeDealBottomSheetFragment;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.web.WebAppInterface;
import com.et.market.util.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import feedserver.FeedServer;

/**
 * The ETPay plans page, on a phone's screen: the drawer's ETPay "become a member" item opens it for a reader in India;
 * it lists the plans of its feed under its header and, below them, the ways to pay the bindings choose; a tap on a way
 * to pay by a signed-out reader asks for a sign-in, by a signed-in reader it opens the ETPay checkout on the payment
 * page the subscription server returns, and nothing is granted without the server. The onboarding plan page, shown
 * once by the first start when the remote config turns it on, leads to the same page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ETPayPlansPageTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    private boolean signIn;
    /** The plans page showPlans opened last. */
    private static ActivityController<SubscriptionActivity> shown;

    @Before
    public void setUp() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void serve(String url, String body) throws Exception {
        TabScreens.serve(folder.getRoot(), url, body);
    }

    /**
     * Serves the plans feed and the message config (which has none of the header's texts, but the words of a deal for
     * card payments), and signs the reader in when the test asks for it.
     */
    private void servePlans() throws Exception {
        com.et.market.feed.RootFeedManager.getInstance().setLocationResponse(new com.google.gson.Gson()
                .fromJson("{\"CountryCode\":\"IN\",\"geolocation\":\"IN\"}", com.et.market.models.LocationResponse.class));
        serve(PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getSubscriptionPlanListAPI(),
                "{\"status\":\"success\",\"planModel\":[{\"planName\":\"Yearly Gold\",\"planCode\":\"etpr_y1\",\"planPrice\":\"999\",\"trialPeriod\":\"0\"},"
                        + "{\"planName\":\"Monthly Gold\",\"planCode\":\"etpr_m1\",\"planPrice\":\"129\",\"trialPeriod\":\"0\"}]}");
        serve("https://newsfeed.example/feeds/primeapi_messageconfig_new.cms", "{\"upd\":\"1\",\"data\":{\"config1\":{"
                + "\"refund_text\":\"Cancel any time\",\"payment_under_process\":\"Payment under process\","
                + "\"INSTANT_DISCOUNT_NO_TRIAL_RECURRING_CTA_1\":\"Pay \u20B9<discounted_plan_price> by card\","
                + "\"INSTANT_DISCOUNT_FREE_TRIAL_RECURRING_CTA_1_MSG\":\"instead of \u20B9<original_plan_price>\"},"
                + "\"error\":{\"error1009\":\"Sign in again\"}}}");
        server = TabScreens.start(folder.getRoot());
        if (signIn) {
            PlansPageTest.signIn(folder.getRoot());
        }
    }

    /** Opens the plans page the intent starts and checks that it lists the plans of the feed under its header. */
    private static SubscriptionActivity showPlans(Intent started) throws InterruptedException {
        assertNotNull("the plans page was not opened", started);
        shown = Robolectric.buildActivity(SubscriptionActivity.class, started).setup();
        SubscriptionActivity page = shown.get();
        assertNotNull("no plans shown", PlansPageTest.await(plans(page)::getAdapter));
        // the message config has no texts for the header: it shows its own line and nothing in place of the missing ones
        List<String> header = texts(row(plans(page), 0));
        assertTrue(header.toString(), header.contains("Read. Lead. Succeed."));
        assertFalse(header.toString(), header.toString().contains("null"));
        List<String> plans = texts(row(plans(page), 1));
        assertTrue(plans.toString(), plans.contains("\u20B9999"));
        assertTrue(plans.toString(), plans.contains("\u20B9129"));
        return page;
    }

    private static RecyclerView plans(SubscriptionActivity page) {
        PrimeETPaySubscriptionFragment fragment = (PrimeETPaySubscriptionFragment)
                page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return ((FragmentSubscriptionPlansBinding) DataBindingUtil.getBinding(fragment.getView())).rvPricingNew;
    }

    /** Opens the page from the drawer; its plan list shows the feed's plans. */
    private SubscriptionActivity openPlans() throws Exception {
        servePlans();
        FragmentContainerActivity shell = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        SectionItem item = new SectionItem();
        item.setTemplateName("ETPrime_Become_Member_Payu");
        item.setName("Become a member");
        item.setDefaultName("Become a member");
        SectionManager.getInstance().handleSectionClicked(shell, null, item, 0);
        return showPlans(PlansPageTest.awaitStarted(SubscriptionActivity.class));
    }

    /** Opens the page and taps the card payment of the chosen plan (the last one) where its price is written. */
    private SubscriptionActivity openAndTapPlan() throws Exception {
        SubscriptionActivity page = openPlans();
        TabScreens.clickRowOf(row(plans(page), 2), "Continue with \u20B9129");
        return page;
    }

    @Test
    public void plansOfTheFeedAreListedAndASignedOutTapAsksForSignIn() throws Exception {
        openAndTapPlan();
        assertNotNull("the signed-out tap did not ask for a sign-in", PlansPageTest.awaitStarted(LoginActivity.class));
        assertFalse(SubscriptionManager.isUserSubscribed());
    }

    @Test
    public void aSignedInTapOpensTheServedPaymentPageAndGrantsNothing() throws Exception {
        signIn = true;
        String payPage = PrimeHelper.getSubscriptionDomain() + "pay/tx-7";
        serve(PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getSubscriptionInitApi("etpr_m1"),
                "{\"statusCode\":\"200\",\"initTransactionId\":\"tx-7\",\"resultUrl\":\"" + payPage + "\"}");
        SubscriptionActivity page = openAndTapPlan();

        ETPayWebViewFragment checkout = PlansPageTest.await(() -> (ETPayWebViewFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ETPayWebViewFragment && f.getView() != null).findFirst().orElse(null));
        assertNotNull("the checkout page was not opened", checkout);
        WebView web = checkout.getView().findViewById(R.id.etpay_web_view);
        assertEquals(payPage, shadowOf(web).getLastLoadedUrl());
        assertFalse(SubscriptionManager.isUserSubscribed());
    }

    @Test
    public void aPaidCheckoutsStatusPageLeftBeforeItsTokenArrivesClosesQuietly() throws Exception {
        signIn = true;
        SubscriptionActivity page = openPlans();
        // the checkout's address names the reader's country, which openPlans sets
        serve(PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getSubscriptionInitApi("etpr_m1"),
                "{\"statusCode\":\"200\",\"initTransactionId\":\"tx-7\",\"resultUrl\":\"" + PrimeHelper.getSubscriptionDomain() + "pay/tx-7\"}");
        TabScreens.clickRowOf(row(plans(page), 2), "Continue with \u20B9129");
        ETPayWebViewFragment checkout = PlansPageTest.await(() -> (ETPayWebViewFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ETPayWebViewFragment && f.getView() != null).findFirst().orElse(null));

        // the payment page reports the paid checkout: the status page opens and asks for a fresh token, and the
        // reader leaves it before the token's answer arrives
        ((WebAppInterface) shadowOf((WebView) checkout.getView().findViewById(R.id.etpay_web_view)).getJavascriptInterface("Android"))
                .onETPayCheckout("S100");
        page.getSupportFragmentManager().executePendingTransactions();
        PrimeHelper.getInstance().statusCode = null;
        page.onBackPressed();
        assertTrue(page.isFinishing());
        shown.pause().stop().destroy();
        TabScreens.waitFor("the token's answer", () -> PrimeHelper.getInstance().statusCode != null);

        // the reader signs out again, as the other tests of this class expect to start
        boolean[] signedOut = {false};
        TILSDKSSOManager.getInstance().signOutUser(RuntimeEnvironment.getApplication(), new TILSDKSSOManager.OnSSOLogout() {
            @Override public void onSSOLogoutSuccess(boolean status) { signedOut[0] = true; }
            @Override public void onSSOLogoutFailed(boolean status) { signedOut[0] = true; }
        });
        TabScreens.waitFor("the sign-out", () -> signedOut[0]);
        assertFalse(Utils.isUserLoggedIn());
    }

    @Test
    public void aPaidCheckoutWhoseDetailsCannotBeReadShowsItIsUnderProcess() throws Exception {
        signIn = true;
        SubscriptionActivity page = openPlans();
        serve(PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getSubscriptionInitApi("etpr_m1"),
                "{\"statusCode\":\"200\",\"initTransactionId\":\"tx-7\",\"resultUrl\":\"" + PrimeHelper.getSubscriptionDomain() + "pay/tx-7\"}");
        TabScreens.clickRowOf(row(plans(page), 2), "Continue with \u20B9129");
        ETPayWebViewFragment checkout = PlansPageTest.await(() -> (ETPayWebViewFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ETPayWebViewFragment && f.getView() != null).findFirst().orElse(null));

        // the payment page reports the paid checkout; its details come back as a page that is no answer
        serve(PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getSubscriptionSuccessApi("tx-7"), "<html>Service Unavailable</html>");
        ((WebAppInterface) shadowOf((WebView) checkout.getView().findViewById(R.id.etpay_web_view)).getJavascriptInterface("Android"))
                .onETPayCheckout("S100");
        View statusPage = PlansPageTest.await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ETPaySuccessFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null));
        TabScreens.waitFor("the page's status", () -> statusPage.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(TabScreens.shows(statusPage, "Payment under process"));

        // the reader signs out again, as the other tests of this class expect to start
        boolean[] signedOut = {false};
        TILSDKSSOManager.getInstance().signOutUser(RuntimeEnvironment.getApplication(), new TILSDKSSOManager.OnSSOLogout() {
            @Override public void onSSOLogoutSuccess(boolean status) { signedOut[0] = true; }
            @Override public void onSSOLogoutFailed(boolean status) { signedOut[0] = true; }
        });
        TabScreens.waitFor("the sign-out", () -> signedOut[0]);
    }

    @Test
    public void aDealCodeIsCheckedByTheServerLeavesTheWayToPayItIsForAndGrantsNothingByItself() throws Exception {
        SubscriptionActivity page = openPlans();
        RecyclerView list = plans(page);
        TabScreens.tap(row(list, 1).findViewById(R.id.tv_deal_code));
        PrimeDealBottomSheetFragment sheet = PlansPageTest.await(() -> (PrimeDealBottomSheetFragment)
                page.getSupportFragmentManager().findFragmentByTag("primeDealDialog"));
        assertNotNull("the deal code sheet was not opened", sheet);
        View form = sheet.getView();
        View apply = form.findViewById(R.id.tv_apply_deal_code);

        // an empty code is refused on the sheet, which keeps its form instead of turning to the check
        TabScreens.tap(apply);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(form).contains("Please enter deal code"));
        assertTrue(form.findViewById(R.id.enter_deal_code).isShown());

        // a discount for recurring card payments only
        String discount = "\"rewardDetails\":{\"rewardCategory\":\"PRICE\",\"rewardType\":\"DISCOUNT\",\"rewardValue\":\"30\"}";
        serve(PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.verifyDealCodeUrl("SAVE20", "NORMAL"),
                "{\"statusCode\":\"5000\",\"dealDetails\":{\"dealCode\":\"SAVE20\",\"msg\":\"SAVE20 takes 30 off\",\"recurringStatus\":\"RECURRING\","
                        + "\"planDetails\":[{\"planCode\":\"etpr_y1\",\"dealAmount\":\"969\"," + discount + "},"
                        + "{\"planCode\":\"etpr_m1\",\"dealAmount\":\"99\"," + discount + "}]}}");
        ((TextView) form.findViewById(R.id.enter_deal_code)).setText("SAVE20");
        TabScreens.tap(apply);
        View applied = form.findViewById(R.id.dealAppliedContainer);
        assertNotNull("the accepted code is not shown", PlansPageTest.await(() ->
                applied.getVisibility() == View.VISIBLE && texts(applied).contains("SAVE20 takes 30 off") ? applied : null));

        // closing the sheet hands the deal to the plans page, which offers the card payment alone, at the deal's price;
        // the reader is no subscriber for it
        TabScreens.tap(applied.findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertFalse(page.isFinishing());
        assertEquals(List.of("Pay \u20B999 by card", page.getString(R.string.credit_card_only), "instead of \u20B9129"),
                texts(row(list, 2)));
        assertFalse(PrimeHelper.getInstance().isUserSubscribed());
        assertFalse(SubscriptionManager.isUserSubscribed());
    }

    /** The remote config turns the onboarding plan page on for every reader; the start then shows it above home. */
    private OBPlanPageActivity firstStart() throws Exception {
        // a first launch: the app's settings object outlives a test in this JVM
        Util.addBooleanToSharedPref("PREFERENCE_KEY_OB_PLAN_PAGE_FIRST_LAUNCH", true, RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance(RuntimeEnvironment.getApplication()).setDefaultsAsync(Map.of(
                "onboarding_subscription_type", "1", "onboarding_with_subscription_login_dependency", "3"));
        servePlans();
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent shown = PlansPageTest.awaitStarted(OBPlanPageActivity.class);
        assertNotNull("the first start shows the onboarding plan page", shown);
        return Robolectric.buildActivity(OBPlanPageActivity.class, shown).setup().get();
    }

    @Test
    public void onboardingPlanPageShowsOnceAndItsContinueOpensThePlans() throws Exception {
        OBPlanPageActivity onboarding = firstStart();
        TabScreens.tap(onboarding.findViewById(R.id.button_continue_reading));
        assertTrue(onboarding.isFinishing());
        showPlans(PlansPageTest.awaitStarted(SubscriptionActivity.class));

        // the next start goes on to home without it: once it has opened home, no onboarding page follows
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the first start opened
        }
        assertEquals("android.intent.action.activity.FragmentContainer", AppStartTest.launch(new Intent(Intent.ACTION_MAIN)).getAction());
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, OBPlanPageActivity.class), next.getComponent());
        }
    }

    @Test
    public void onboardingPlanPageSkipShowsAndClosesIt() throws Exception {
        TextView skip = firstStart().findViewById(R.id.skip_obplanpage);
        assertEquals("Skip", skip.getText().toString());
        TabScreens.tap(skip);
        assertTrue(((Activity) skip.getContext()).isFinishing());
    }

    @Test
    public void onboardingPlanPageShowsTheFeedsHeadingAsWritten() throws Exception {
        serve("https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\",\"root_upd\":\"1\"}");
        serve("https://news.example/rootfeed.cms", "{\"otherf\":\"https://news.example/urlfeed.cms\",\"otherf_upd\":\"1\"}");
        serve("https://news.example/urlfeed.cms", "{\"objPlanPage\":{\"title\":\"Save 20% on Plus\"}}");
        TextView heading = firstStart().findViewById(R.id.headingTv);
        assertEquals("Hi Reader,\nSave 20% on Plus", heading.getText().toString());
    }
}
