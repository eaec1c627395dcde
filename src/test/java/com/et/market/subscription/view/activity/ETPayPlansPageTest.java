package com.et.market.subscription.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.activities.OBPlanPageActivity;
import com.et.market.activities.Splash;
import com.et.market.databinding.FragmentSubscriptionPlansBinding;
import com.et.market.databinding.ItemSubscriptionBottomPartBinding;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.SectionManager;
import com.et.market.models.SectionItem;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.subscription.common.ETPayWebViewFragment;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.model.network.SubscriptionApiClient;
import com.et.market.subscription.model.network.SubscriptionApiWebService;
import com.et.market.subscription.view.fragment.PrimeDealBottomSheetFragment;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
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

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import feedserver.FeedServer;
import retrofit2.Retrofit;

/**
 * The ETPay plans page (J47): the drawer's ETPay "become a member" item opens it for a reader in India; it lists
 * the plans of its feed; a tap on a plan by a signed-out reader asks for a sign-in, by a signed-in reader it opens the
 * ETPay checkout (J48) on the payment page the subscription server returns, and nothing is granted without the server.
 * The onboarding plan page, shown once by the first start when the remote config turns it on, leads to the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class ETPayPlansPageTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    private boolean signIn;

    @Before
    public void setUp() throws Exception {
        // Retrofit answers on OkHttp's thread on this JVM; on Dalvik it hands over to the main thread, as here
        retrofit(SubscriptionApiClient.getClient().newBuilder()
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable)).build());
    }

    /** Sets (or with null clears) the subscription service's Retrofit client, and drops the service built on the old one. */
    static void retrofit(Retrofit client) throws Exception {
        Field field = SubscriptionApiClient.class.getDeclaredField("retrofitClient");
        field.setAccessible(true);
        field.set(null, client);
        field = SubscriptionApiWebService.class.getDeclaredField("webService");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        retrofit(null);
    }

    private void serve(String path, String body) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        return PlansPageTest.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Serves the plans feed and the message config, and signs the reader in when the test asks for it. */
    private void servePlans() throws Exception {
        com.et.market.feed.RootFeedManager.getInstance().setLocationResponse(new com.google.gson.Gson()
                .fromJson("{\"CountryCode\":\"IN\",\"geolocation\":\"IN\"}", com.et.market.models.LocationResponse.class));
        serve(URI.create(PrimeHelper.getSubscriptionDomain()).getHost() + "/" + SubscriptionUrlConstant.getSubscriptionPlanListAPI(),
                "{\"status\":\"success\",\"planModel\":[{\"planName\":\"Yearly Gold\",\"planCode\":\"etpr_y1\",\"planPrice\":\"999\",\"trialPeriod\":\"0\"},"
                        + "{\"planName\":\"Monthly Gold\",\"planCode\":\"etpr_m1\",\"planPrice\":\"129\",\"trialPeriod\":\"0\"}]}");
        serve("newsfeed.example/feeds/primeapi_messageconfig_new.cms",
                "{\"upd\":\"1\",\"data\":{\"config1\":{\"refund_text\":\"Cancel any time\"},\"error\":{\"error1009\":\"Sign in again\"}}}");
        server = TabScreens.start(folder.getRoot());
        if (signIn) {
            AtomicReference<Object> signedIn = new AtomicReference<>();
            TILSDKSSOManager.getInstance().LoginWithIndiatimes("asha@mail.example", "secret1", new TILSDKSSOManager.OnSSOProcessed() {
                @Override public void onSSOSuccess(User user) { signedIn.set(user); }
                @Override public void onSSOFailure(com.et.market.sso.SSOResponse response) { signedIn.set(response); }
            });
            assertTrue("sign-in answered " + PlansPageTest.await(signedIn::get), signedIn.get() instanceof User);
        }
    }

    /** Opens the plans page the intent starts and checks that it lists the plans of the feed. */
    private static SubscriptionActivity showPlans(Intent started) throws InterruptedException {
        assertNotNull("the plans page was not opened", started);
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
        assertNotNull("no plans shown", PlansPageTest.await(plans(page)::getAdapter));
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

    /** Opens the page and taps the checkout of the chosen plan. */
    private SubscriptionActivity openAndTapPlan() throws Exception {
        SubscriptionActivity page = openPlans();
        TabScreens.tap(((ItemSubscriptionBottomPartBinding) DataBindingUtil.getBinding(row(plans(page), 2))).continueWithTvContainer);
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
        String host = URI.create(PrimeHelper.getSubscriptionDomain()).getHost();
        serve("sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword", "{\"status\":\"SUCCESS\",\"code\":200,"
                + "\"data\":{\"ssoid\":\"u-81\",\"primaryEmail\":\"asha@mail.example\",\"firstName\":\"Asha\",\"ticketId\":\"tkt-5\"}}");
        serve("auth.subs.news.example/api/token/generate", "{\"code\":\"200\",\"data\":{\"token\":\"t-1\",\"permissions\":[\"loggedin\"]}}");
        String payPage = "https://" + host + "/pay/tx-7";
        serve(host + "/" + SubscriptionUrlConstant.getSubscriptionInitApi("etpr_m1"),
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
    public void aDealCodeIsCheckedByTheServerAndGrantsNothingByItself() throws Exception {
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

        String host = URI.create(PrimeHelper.getSubscriptionDomain()).getHost();
        serve(host + "/" + SubscriptionUrlConstant.verifyDealCodeUrl("SAVE20", "NORMAL").replaceAll("[?].*", ""),
                "{\"statusCode\":\"5000\",\"dealDetails\":{\"dealCode\":\"SAVE20\",\"msg\":\"SAVE20 takes 30 off\","
                        + "\"planDetails\":[{\"planCode\":\"etpr_y1\",\"dealAmount\":\"969\"},{\"planCode\":\"etpr_m1\",\"dealAmount\":\"99\"}]}}");
        ((TextView) form.findViewById(R.id.enter_deal_code)).setText("SAVE20");
        TabScreens.tap(apply);
        View applied = form.findViewById(R.id.dealAppliedContainer);
        assertNotNull("the accepted code is not shown", PlansPageTest.await(() ->
                applied.getVisibility() == View.VISIBLE && texts(applied).contains("SAVE20 takes 30 off") ? applied : null));

        // closing the sheet hands the deal to the plans page; the reader is no subscriber for it
        TabScreens.tap(applied.findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertFalse(page.isFinishing());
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

        // the next start goes on to home without it
        Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup();
        Application app = RuntimeEnvironment.getApplication();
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
}
