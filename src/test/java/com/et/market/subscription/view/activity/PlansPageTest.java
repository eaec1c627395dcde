package com.et.market.subscription.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.fragments.ServedScreens;
import com.et.market.databinding.FragmentGooglePlaySubscriptionPlansBinding;
import com.et.market.databinding.ItemSubscriptionNativeBottomBinding;
import com.et.market.databinding.ItemSubscriptionRestorePurchaseBinding;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.SectionManager;
import com.et.market.models.SectionItem;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.view.fragment.PrimeGooglePlayNativeSubscriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import feedserver.FeedServer;
import playstore.PlayStore;

/**
 * The Play plans page and its restore of a store purchase: opened from the drawer's "become a member" item, it lists
 * the plans of its feed with the store's details; the store takes no payment, so a checkout ends unpaid; a purchase
 * the store already holds goes to the subscription server for receipt mapping, and only the server can grant access.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PlansPageTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    /**
     * A new store per test; setUp adds its products and a test may add purchases before the page
     * opens.
     */
    private final PlayStore store = new PlayStore();

    @Before
    public void setUp() throws Exception {
        ServedScreens.retrofitAnswersOnTheMainThread();
        // the host offers the store stand-in as Play's billing service; it connects as soon as the page binds,
        // so the store is ready before the page's plan feed arrives and asks it for the plans' details
        Application app = RuntimeEnvironment.getApplication();
        // Registering the service and its filter lets the page's bind intent resolve.
        ComponentName service = new ComponentName(PlayStore.PACKAGE, PlayStore.SERVICE);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(PlayStore.BIND_ACTION));
        // With this, bindService calls onServiceConnected at once, so the store is connected
        // within the bind call.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // This mapping only applies to a bind intent equal to this one: same action, package and
        // component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(PlayStore.BIND_ACTION).setPackage(PlayStore.PACKAGE).setComponent(service), service, store);

        // price_amount_micros is the price times 1,000,000: 999000000 is 999.00, the "Rs 999.00"
        // the list must show. The ids match the planCode values of the plans feed.
        store.addProduct("{\"productId\":\"etpr_y1\",\"type\":\"subs\",\"title\":\"Yearly\",\"price\":\"Rs 999.00\","
                + "\"price_amount_micros\":999000000,\"price_currency_code\":\"INR\",\"subscriptionPeriod\":\"P1Y\"}");
        store.addProduct("{\"productId\":\"etpr_m1\",\"type\":\"subs\",\"title\":\"Monthly\",\"price\":\"Rs 129.00\","
                + "\"price_amount_micros\":129000000,\"price_currency_code\":\"INR\",\"subscriptionPeriod\":\"P1M\"}");
    }

    @After
    public void tearDown() {
        // server is only set in openSignedIn, so it is null if a test fails before that.
        if (server != null) {
            server.stop();
        }
    }

    static <T> T await(Supplier<T> probe) throws InterruptedException {
        return TabScreens.await("the page's answer", probe);
    }

    /** The next screen of that class the app starts (the shell also starts others, e.g. its language pop-up). */
    static Intent awaitStarted(Class<?> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return await(() -> {
            // Each call removes one started intent, so screens of other classes started before the
            // wanted one are dropped. Null once the queue is empty keeps the wait polling.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // An intent with no component is skipped.
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** Serves the sign-in service's answers into the served folder and signs a reader in with the app's sign-in client. */
    static void signIn(File served) throws Exception {
        // Both answers must be served before the sign-in call, at the addresses the sign-in client
        // calls.
        TabScreens.serve(served, "https://sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword", "{\"status\":\"SUCCESS\",\"code\":200,"
                + "\"data\":{\"ssoid\":\"u-81\",\"primaryEmail\":\"asha@mail.example\",\"firstName\":\"Asha\",\"ticketId\":\"tkt-5\"}}");
        TabScreens.serve(served, "https://auth.subs.news.example/api/token/generate", "{\"code\":\"200\",\"data\":{\"token\":\"t-1\",\"permissions\":[\"loggedin\"]}}");
        // Either callback sets it, so a failed sign-in ends the wait too and its answer is shown
        // in the assertion message.
        AtomicReference<Object> signedIn = new AtomicReference<>();
        TILSDKSSOManager.getInstance().LoginWithIndiatimes("asha@mail.example", "secret1", new TILSDKSSOManager.OnSSOProcessed() {
            @Override public void onSSOSuccess(User user) { signedIn.set(user); }
            @Override public void onSSOFailure(com.et.market.sso.SSOResponse response) { signedIn.set(response); }
        });
        // await returns the first non-null answer; only a User counts as signed in.
        assertTrue("sign-in answered " + await(signedIn::get), signedIn.get() instanceof User);
    }

    /** Serves the plans feed and the subscription config, signs the reader in, opens the page from the drawer. */
    private SubscriptionActivity openSignedIn() throws Exception {
        // the reader's country, as the geo lookup answers it (the plan flow asks for one)
        com.et.market.feed.RootFeedManager.getInstance().setLocationResponse(new com.google.gson.Gson()
                .fromJson("{\"CountryCode\":\"IN\",\"geolocation\":\"IN\"}", com.et.market.models.LocationResponse.class));
        // Served before the server starts and before sign-in, so the page's first plan request is
        // answered.
        TabScreens.serve(folder.getRoot(), PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getSubscriptionPlanListAPI(),
                "{\"status\":\"success\",\"planModel\":[{\"planName\":\"Yearly\",\"planCode\":\"etpr_y1\",\"planPrice\":\"999\"},"
                        + "{\"planName\":\"Monthly\",\"planCode\":\"etpr_m1\",\"planPrice\":\"129\"}]}");
        TabScreens.serve(folder.getRoot(), "https://newsfeed.example/feeds/primeapi_messageconfig_new.cms",
                "{\"upd\":\"1\",\"data\":{\"config1\":{\"refund_text\":\"Cancel any time\"},\"error\":{\"error1009\":\"Sign in again\"}}}");
        server = TabScreens.start(folder.getRoot());
        signIn(folder.getRoot());

        // The drawer click starts the plans page from this shell.
        FragmentContainerActivity shell = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        SectionItem item = new SectionItem();
        // The template name decides where the drawer item leads.
        item.setTemplateName("ETPrime_Become_Member");
        item.setName("Become a member");
        item.setDefaultName("Become a member");
        SectionManager.getInstance().handleSectionClicked(shell, null, item, 0);
        Intent started = awaitStarted(SubscriptionActivity.class);
        assertNotNull("the plans page was not opened", started);
        return Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
    }

    private static RecyclerView planList(SubscriptionActivity page) throws InterruptedException {
        // Throws ClassCastException if fragment_container holds any other fragment.
        PrimeGooglePlayNativeSubscriptionFragment fragment = (PrimeGooglePlayNativeSubscriptionFragment)
                page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = ((FragmentGooglePlaySubscriptionPlansBinding) fragment.getBinding()).rvPricingNew;
        // The adapter is set only once the plans arrive, so the wait lasts until it is non-null.
        assertNotNull("no plans shown", await(list::getAdapter));
        return list;
    }

    /** The list's row at the position, scrolled into the window as a finger would. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // The scroll applies at the next layout; until then the holder is null or its row has
        // height 0, and the wait keeps polling.
        list.scrollToPosition(position);
        return await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null || holder.itemView.getHeight() == 0 ? null : holder.itemView;
        });
    }

    /** The texts a reader sees in the view, in their order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView that is not shown adds nothing; the texts come in depth-first child order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void plansOfTheFeedAreListedAndTheCheckoutEndsUnpaid() throws Exception {
        SubscriptionActivity page = openSignedIn();
        RecyclerView list = planList(page);

        // On this page row 1 is the restore link, row 2 the plans and row 3 the checkout bar.
        List<String> plans = texts(row(list, 2));
        assertTrue(plans.toString(), plans.contains("Rs 999.00"));
        assertTrue(plans.toString(), plans.contains("Rs 129.00"));

        View checkout = ((ItemSubscriptionNativeBottomBinding) DataBindingUtil.getBinding(row(list, 3))).continueWithTv;
        TabScreens.tap(checkout);
        TextView message = await(() -> page.findViewById(com.google.android.material.R.id.snackbar_text));
        assertNotNull("the refused checkout is not told", message);
        // Compared character for character, spacing around the full stop included.
        assertEquals("Purchase failed .Kindly try again.", message.getText().toString());
        assertFalse(page.isFinishing());
        // Access is checked in both places that hold it; an unpaid checkout must grant it in
        // neither.
        assertFalse(PrimeHelper.getInstance().isUserSubscribed());
        assertFalse(SubscriptionManager.isUserSubscribed());
    }

    @Test
    public void purchaseTheStoreHoldsGoesToTheServerWhichDecidesTheAccess() throws Exception {
        // The purchase is held for this app's package and for etpr_y1, the yearly plan of the
        // feed.
        store.addPurchase(RuntimeEnvironment.getApplication().getPackageName(), "etpr_y1", "subs", "GPA.1234-5678",
                "token-y1", 1_700_000_000_000L);
        // the server does not take the receipt for this reader: it asks for a sign-in with the owning account
        TabScreens.serve(folder.getRoot(), PrimeHelper.getSubscriptionDomain() + SubscriptionUrlConstant.getUnifiedReceiptMappingApi(),
                "[{\"status\":\"FAILURE\",\"errorCode\":\"1009\",\"planCode\":\"etpr_y1\"}]");
        SubscriptionActivity page = openSignedIn();
        RecyclerView list = planList(page);

        TabScreens.tap(((ItemSubscriptionRestorePurchaseBinding) DataBindingUtil.getBinding(row(list, 1))).restorePurchase);
        Intent login = awaitStarted(LoginActivity.class);
        assertNotNull("the receipt was not mapped", login);
        // The login screen gets the error code and plan code of the failing entry.
        assertEquals("1009", login.getStringExtra("error_code_login"));
        assertEquals("etpr_y1", login.getStringExtra("PRIME_SUBS_PLAN_CODE"));
        assertFalse(PrimeHelper.getInstance().isUserSubscribed());
        assertFalse(SubscriptionManager.isUserSubscribed());
    }
}
