/*
 * Hosts the subscription screens in one fragment container and picks which screen to show at
 * creation from the page type in the launching intent. onCreate reads the intent extras into
 * fields and sets up the toolbar. It then either starts the payment flow (or a login request when
 * no user is logged in) or adds a plan, upgrade, extension or my-subscription fragment to the
 * container. Later events, such as login results, deal-code and cancellation callbacks, back
 * presses and back-stack changes, are routed by looking up whichever fragment sits in that
 * container at the time and calling its handler.
 */
package com.et.market.subscription.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.et.market.R;
import com.et.market.activities.LoginActivity;
import com.et.market.subscription.common.ETPayWebViewFragment;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.ETPaySuccessFragment;
import com.et.market.subscription.view.fragment.FreeTrialExhaustFragment;
import com.et.market.subscription.view.fragment.MySubscriptionDetailFragment;
import com.et.market.subscription.view.fragment.PlanUpgradeSuccessFragment;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.fragment.PrimeGooglePlayNativeSubscriptionFragment;
import com.et.market.subscription.view.fragment.PrimePlanExtensionFragment;
import com.et.market.subscription.view.fragment.PrimePlanSubscriptionCancellationFragment;
import com.et.market.subscription.view.fragment.PrimeSubscriptionCancellationFragment;
import com.et.market.subscription.view.fragment.SubscriptionBaseFragment;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.dortazo.et.view.fragment.PrimePlanUpgradeFragment;

/**
 * Implements the deal-code dialog and cancellation-success callbacks, and forwards each one to the
 * current container fragment if it is a type that can handle it.
 */
public class SubscriptionActivity extends AppCompatActivity implements SubscriptionInterfaces.OnDealCodeDialogClosed, SubscriptionInterfaces.OnSubscriptionCancellationSuccess {

    /**
     * Intent extra key for a query-parameter string that is passed unchanged into the upgrade
     * fragment's arguments and goes to no other page.
     */
    public static final String PARAM_QUERY_PARAMETERS = "PARAM_QUERY_PARAMETERS";
    public static final String ENUM_TYPE = "enum_type";
    /**
     * Used both to read the label from the launching intent and to pass it on in the upgrade and
     * extension fragment arguments under the same key.
     */
    public static final String IN_APP_MESSAGING = "isFromDeepLinkIAM";

    private String planName;
    private String planPrice;
    /**
     * Read for every page type, but only the upgrade and extension pages use it.
     */
    public static final String IS_UPGRADE_EXTENSION_FROM_DEEPLINK = "isFromDeepLink";
    private Context mContext;
    private boolean isUpgradeExtensionFromDeepLink = false;
    /**
     * Read from the "IS_RECURRING" extra, default false, and forwarded either to the payment flow
     * or to the login request.
     */
    private boolean isETPayRecurringMode;
    private ProgressBar progressBar;
    private String planShortName;
    /**
     * Holds the system UI flags from before setToolbar forces a light status bar, so onDestroy can
     * restore them; both steps run only on API 23 and above, so below that it stays 0 and is never
     * used.
     */
    private int decorSystemUIVisibility;
    private final String TAG = "subscription_flow";
    /**
     * Starts empty, but getExtraParams overwrites it with getStringExtra, which yields null when
     * the extra is absent.
     */
    private String inAppGaLabel = "";
    private  String paramQueryParameters = "";

    public interface ARGS {
        String F_NAME = "f_name";
        String F_BUNDLE = "f_bundle";
    }

    /**
     * Selects the screen in onCreate; it is read as a serializable extra under "enum_type", the
     * same text as ENUM_TYPE.
     */
    public enum PageType {
        PLAN_PAGE, PAYMENT_PAGE, MY_SUBSCRIPTION_PAGE, PLAN_UPGRADE, PLAN_EXTENSION
    }

    private PageType pageType;
    private TextView titleTextView;
    /**
     * These two flags come from the login result and are kept in fields because the token callback
     * that uses them runs later.
     */
    private boolean isGPlayRestoreFlow = false;
    private boolean isContinueWithExistingEmail = false;

    /**
     * This method fetched intent extras
     */
    private void getExtraParams() {
        if (getIntent() != null) {
            planName = getIntent().getStringExtra("PLAN_NAME");
            planPrice = getIntent().getStringExtra("PLAN_PRICE");
            planShortName = getIntent().getStringExtra("PLAN_SHORT_NAME");
            isETPayRecurringMode = getIntent().getBooleanExtra("IS_RECURRING", false);
            // A missing extra gives null here, so no branch in onCreate matches and only the
            // toolbar is shown.
            pageType = (PageType) getIntent().getSerializableExtra("enum_type");
            isUpgradeExtensionFromDeepLink = getIntent().getBooleanExtra(IS_UPGRADE_EXTENSION_FROM_DEEPLINK, false);
            inAppGaLabel = getIntent().getStringExtra(IN_APP_MESSAGING);
            paramQueryParameters = getIntent().getStringExtra(PARAM_QUERY_PARAMETERS);
        }
    }

    /**
     * This method opens ETPayWebView page
     */
    private void openETPayWebViewPage() {
        // Builds the chosen plan from the three intent strings; any extra that is missing leaves
        // its property null.
        SubscriptionPlan selectedPlan = new SubscriptionPlan();
        selectedPlan.setPlanCode(planName);
        selectedPlan.setPrice(planPrice);
        selectedPlan.setShortName(planShortName);
        // A logged-in user starts payment at once with the spinner showing; otherwise login is
        // requested first and onActivityResult resumes the flow.
        if (SubscriptionManager.isUserLoggedin()) {
            progressBar.setVisibility(View.VISIBLE);
            SubscriptionManager.initPaymentFlow(mContext, "Prime - Checkout PayU - Loggedin", findViewById(R.id.main_coord_layout), isETPayRecurringMode, selectedPlan);
        } else {
            requestLogin(isETPayRecurringMode, selectedPlan, "Ad Free - Checkout PayU-Non Loggedin");
        }
    }

    /**
     * This method opens My_Subscription page
     */
    private void openMySubscriptionPage() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        Fragment fragmentPlan = new MySubscriptionDetailFragment();
        fragmentPlan.setArguments(bundle);

        // The fragment is added without a back-stack entry, so it is the first thing in the
        // container and back presses reach it through onBackPressed.
        transaction.add(R.id.fragment_container, fragmentPlan);
        transaction.commit();
    }

    private void openPlanExtensionPage(boolean isfromDeepLink) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString(IN_APP_MESSAGING, inAppGaLabel);
        PrimePlanExtensionFragment fragmentPlan = new PrimePlanExtensionFragment();
        // The deep-link flag is set on the fragment directly, while the label travels in the
        // argument bundle.
        fragmentPlan.setDeeplink(isfromDeepLink);
        fragmentPlan.setArguments(bundle);

        transaction.add(R.id.fragment_container, fragmentPlan);
        transaction.commit();
    }

    /**
     * This method opens Plan page
     */
    private void openPlanPage() {
        Fragment fragmentPlan = null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // A payment mode equal to "GOOGLEPLAY", ignoring case, picks the native store fragment;
        // any other value, null included, picks the web-payment fragment, since equalsIgnoreCase
        // on a literal returns false for null.
        if ("GOOGLEPLAY".equalsIgnoreCase(SubscriptionManager.getInstance().getPaymentMode())) {
            fragmentPlan = new PrimeGooglePlayNativeSubscriptionFragment();
        } else {
            fragmentPlan = new PrimeETPaySubscriptionFragment();
        }
        fragmentPlan.setArguments(bundle);

        transaction.add(R.id.fragment_container, fragmentPlan);
        transaction.commit();
        e.h.a.a.PrimeDropOffEvents.Stream.get().onNext(1);
    }
 /**
     * This method opens Plan Upgrade page
     */
    private void openPlanUpgradePage(boolean isfromDeepLink) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString(IN_APP_MESSAGING, inAppGaLabel);
        // Only the upgrade page receives the query parameters.
        bundle.putString(PARAM_QUERY_PARAMETERS,paramQueryParameters);
        PrimePlanUpgradeFragment fragmentPlan = new PrimePlanUpgradeFragment();
        fragmentPlan.setFromDeepLink(isfromDeepLink);
        fragmentPlan.setArguments(bundle);

        transaction.add(R.id.fragment_container, fragmentPlan);
        transaction.commit();
    }

    /**
     * This method launches the login screen for the selected plan
     */
    private void requestLogin(boolean isRecurring, SubscriptionPlan selectedPlan, String gaEventCategory) {
        // The plan object and recurring flag travel with the login request, and the result comes
        // back to onActivityResult under the same request code.
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        loginIntent.putExtra("PRIME_SUBS_ETPAY_RECURRING", isRecurring);
        loginIntent.putExtra("GA_EVENT_CATEGORY", gaEventCategory);
        loginIntent.putExtra("ETPAY_SUBS_SELECTED_PLAN_OBJ", selectedPlan);
        ((Activity) mContext).startActivityForResult(loginIntent, SubscriptionManager.getLoginRequestCode());
    }

    /**
     * This method sets toolbar
     */
    private void setToolbar() {
        // setSystemUiVisibility replaces the whole flag set with just the light-status-bar flag,
        // which is why the previous flags are saved one line earlier.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // set the status bar icons to dark
            final View decor = getWindow().getDecorView();
            decorSystemUIVisibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.prime_subs_colorPrimaryDark));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        titleTextView = findViewById(R.id.titleTextView);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
        // The action bar's own title is cleared; titles are shown in the custom text view instead,
        // which setToolbarCustomTitle updates later.
        ab.setTitle("");
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("");
        Drawable upArrow = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_back);
        // Tints the back arrow with the theme-aware colour resource before it is set as the up
        // indicator.
        upArrow.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.color_000000_e4e4e4), PorterDuff.Mode.SRC_ATOP);
        ab.setHomeAsUpIndicator(upArrow);

    }

    @Override
    public void doRefresh(boolean flag) {

        // Called after a cancellation succeeds; only a my-subscription fragment in the container
        // is refreshed, and any other fragment is left alone.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Log.d("subs_cancel", "inside doRefresh SubscriptionActivity ");
        if (fragment instanceof MySubscriptionDetailFragment) {
            ((MySubscriptionDetailFragment) fragment).refreshPage();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "SubscriptionActivity :: onActivityResult :: requestCode  --- > " + requestCode + "resultCode --- > " + resultCode);
        // Only a successful login result resumes the purchase; a successful result with any other
        // request code does nothing.
        if (resultCode == RESULT_OK) {
            /*Login Success*/
            if (requestCode == SubscriptionManager.getLoginRequestCode()) {
                if (data != null) {
                    // The restore flag is true if either restore extra is set, for example a
                    // mapping-flow result with the plain restore flag false.
                    isGPlayRestoreFlow = data.getBooleanExtra("SUBS_IS_RESTORE_FLOW", false) || data.getBooleanExtra("SUBS_IS_RESTORE_MAPPING_FLOW", false);
                    isContinueWithExistingEmail = data.getBooleanExtra("continue_with_existing_email", false);
                }
                // Refresh the token after login, then resume the purchase flow on the current plan fragment.

                SubscriptionManager.getOAuthToken(this, "refresh_token", new com.et.market.subscription.common.SubscriptionInterfaces.OnTokenFetched() {
                    @Override
                    public void onSuccess() {
                        // The fragment is looked up when the token arrives, not when the result
                        // came in, so it resumes whichever plan fragment is showing then; only the
                        // native store fragment gets the two flags.
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof PrimeGooglePlayNativeSubscriptionFragment) {
                            ((PrimeGooglePlayNativeSubscriptionFragment) fragment).handleETPrimeFlow(isGPlayRestoreFlow, isContinueWithExistingEmail);
                        } else if (fragment instanceof PrimeETPaySubscriptionFragment) {
                            ((PrimeETPaySubscriptionFragment) fragment).handleETPrimeFlow();
                        }
                    }

                    @Override
                    public void onFailure() {
                        SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", findViewById(R.id.main_coord_layout));
                    }
                });
            }
        } else {
            // Closes the activity when nothing is in the container. For example, the payment page
            // with no login adds no fragment, so cancelling the login closes the activity instead
            // of leaving a blank screen.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            // These fragment types handle back themselves. Each must extend
            // SubscriptionBaseFragment, or the cast below throws, so any type added to this list
            // must keep that rule.
            if (fragment instanceof ETPaySuccessFragment || fragment instanceof PrimeETPaySubscriptionFragment || fragment instanceof PrimeGooglePlayNativeSubscriptionFragment
                    || fragment instanceof PrimeSubscriptionCancellationFragment || fragment instanceof MySubscriptionDetailFragment || fragment instanceof PrimePlanSubscriptionCancellationFragment
                    || fragment instanceof PlanUpgradeSuccessFragment || fragment instanceof PrimePlanExtensionFragment
                    || fragment instanceof PrimePlanUpgradeFragment || fragment instanceof FreeTrialExhaustFragment) {
                ((SubscriptionBaseFragment) fragment).onBackPressed();
            } else if (fragment instanceof ETPayWebViewFragment) {
                // Reset the refresh-token flag when leaving the payment web view.
                SubscriptionManager.getInstance().setRefreshToken(false);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets a fragment that took over back handling run the default behaviour directly, without
     * going through the dispatch in onBackPressed.
     */
    public void onBackPressedTaskCompletion() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The saved night-mode preference defaults to the SYSTEM ordinal when unset.
        int nightMode = SubscriptionUtil.getIntFromUserSettingsPreferences(SubscriptionActivity.this, "PREFERENCE_KEY_NIGHT_MODE", SubscriptionUtil.DayNight.SYSTEM.ordinal());

        // Follows the system theme only on Android 10 and above and only when the preference is
        // SYSTEM; any explicit choice returns here unchanged.
        if (!SubscriptionUtil.isAndroid10AndAbove() || nightMode != SubscriptionUtil.DayNight.SYSTEM.ordinal()) {
            return;
        }

        // Masking keeps just the night bits of uiMode; an undefined night state matches neither
        // case and changes nothing.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                // 2 and 1 are AppCompatDelegate's night-yes and night-no modes; recreate rebuilds
                // the activity so the new theme applies, and onCreate runs again with the same
                // intent.
                AppCompatDelegate.setDefaultNightMode(2);
                recreate();
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(1);
                recreate();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before the page dispatch, because the payment and login paths use
        // it.
        mContext = this;
        setContentView(R.layout.activity_subscription);
        // Extras are read before setToolbar and the page dispatch, since the dispatch depends on
        // pageType and the plan fields.
        getExtraParams();
        setToolbar();
        // The progress bar is found before the dispatch because the payment path makes it visible
        // immediately.
        progressBar = findViewById(R.id.progressbar_subscription);
        if (pageType == PageType.PAYMENT_PAGE) {
            openETPayWebViewPage();
        } else if (pageType == PageType.MY_SUBSCRIPTION_PAGE) {
            openMySubscriptionPage();
        } else if (pageType == PageType.PLAN_PAGE) {
            openPlanPage();
        } else if (pageType == PageType.PLAN_UPGRADE) {
            openPlanUpgradePage(isUpgradeExtensionFromDeepLink);
        } else if (pageType == PageType.PLAN_EXTENSION ) {
            openPlanExtensionPage(isUpgradeExtensionFromDeepLink);
        }

    }

    @Override
    public void onDealCodeFailure() {

    }

    @Override
    public void onDealCodeSuccess(VerifyDealCode dealData) {
        // A successful deal code is passed on only to the web-payment plan fragment; any other
        // container content ignores it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof PrimeETPaySubscriptionFragment) {
            ((PrimeETPaySubscriptionFragment) fragment).onDealCodeSuccessfullyApplied(dealData);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onStart, and the restore below puts back the status-bar
        // flags saved in setToolbar.
        getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // restore the original system UI visibility
            final View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decorSystemUIVisibility);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * On each back-stack change, the toolbar title is taken from the new top fragment's getTitle;
     * a fragment that is not a SubscriptionBaseFragment leaves the previous title in place.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

            if (fragment instanceof SubscriptionBaseFragment) {
                setToolbarCustomTitle(((SubscriptionBaseFragment) fragment).getTitle());
            }

        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the same fragment-aware back dispatch as the system
        // back button.
        onBackPressed();
        return true;
    }

    public void setToolbarCustomTitle(String title){
        // titleTextView is assigned in setToolbar, so this must not be called before onCreate has
        // run it.
        titleTextView.setText(title);
    }
}
