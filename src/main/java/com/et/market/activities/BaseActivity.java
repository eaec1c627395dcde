/*
 * Hosts one shared layout with a toolbar, drawers, a content frame, a footer ad slot and a bottom
 * tab bar, and swaps fragments into the content frame. setContentView binds every view and builds
 * the drawer toggle, so it must run before any method that touches views. onCreate reads the
 * deep-link NavigationControl, schedules the footer-tab feed and starts the in-app update check.
 * Tab taps, toolbar call-to-action buttons and deep links all route into the changeFragment
 * family. onBackPressed works through drawers, fragment-specific handling, the deep-link return
 * and double-press exit, and snackbars share a flag in HomeScreenPopManager so only one shows at a
 * time.
 */
package com.et.market.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.analytics.GADimensions;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BackFragment;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.LHSFragment;
import com.et.market.fragments.ScreenerDetailFragment;
import com.et.market.fragments.TabbedFragment;
import com.et.market.fragments.dashboard.DashBoardFragment;
import com.et.market.fragments.portfolio.PortfolioTabbedFragment;
import com.et.market.seldelix.SeldeLixHelper;
import com.et.market.helper.PrimeHelper;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.interfaces.InstallStateUpdatedListenerImpl;
import com.et.market.listener.OnSingleClickListener;
import com.et.market.managers.AdManagerNew;
import com.et.market.managers.AppIndexingManager;
import com.et.market.managers.DeepLinkingManagerNew;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.InAppSuggestionsManager;
import com.et.market.managers.LanguageManagerNew;
import com.et.market.models.DashBoardNewsCountModel;
import com.et.market.models.HomeHeader;
import com.et.market.models.NavigationControl;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.models.WithLogIn;
import com.et.market.models.WithOutLogIn;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.util.AppRatingManager;
import com.et.market.util.HomeScreenPopManager;
import com.et.market.util.LocaleHelper;
import com.et.market.util.RemoteConfigHelper;
import com.et.market.util.ScrollingFooterBehavior;
import com.et.market.util.Utils;
import com.et.market.views.CustomDrawerLayout;
import com.et.market.views.CustomSnackBar;
import com.ixbevan.services.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.ixvevel.bottomnav.TILBottomNavigation;
import com.ixvevel.bottomnav.TILBottomNavigationItem;
import com.ixvevel.bottomnav.notification.TILNotification;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import in.slike.player.v3.SlikePlayer3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult matches it to log whether
     * the user accepted the update.
     */
    private static final int IN_APP_UPDATE_REQUEST_CODE = 7001;


    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Built in setDrawerTogggleProperties and null until setContentView runs, which is why
     * onPostCreate and onConfigurationChanged check it.
     */
    protected ActionBarDrawerToggle mDrawerToggle;
    public CustomDrawerLayout mDrawerLayout;
    /**
     * Set to true only when the Portfolio tab is opened; every changeFragment call and every tab
     * selection resets it to false first.
     */
    private boolean footerAdMarginDouble;
    public LHSFragment mLeftFragment;
    /**
     * The fragment registered through setCurrentFragment, which can differ from the one in
     * content_frame; shouldGoBack, the action buttons, footer ads and bottom-bar visibility read
     * this field, not the fragment manager.
     */
    protected BaseFragment mFragment;
    /**
     * Non-null after onCreate: when the intent carries no "DeeplinkBundle", a default pointing at
     * HomePage is created. Its menu id decides the initial bottom tab.
     */
    protected NavigationControl mNavigationControl;
    protected int isFromDeeplinkPath = -1;
    /**
     * Bottom-bar index of each known tab, filled in initBottomNavigationView: slot 0 Markets, 1
     * News, 2 Portfolio, 3 any other name. -1 means the tab is absent, and setTabPosition ignores
     * -1.
     */
    int[] tabPositions = {-1, -1, -1, -1};
    /**
     * True for 2000 ms after the first back press on a fragment that allows double-tap exit; a
     * second press inside that window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    protected LinearLayout footerAdView;
    private FrameLayout flContainer;
    private LinearLayout ll_container;
    /**
     * Set by rightViewType; picks which GA label is sent when the right drawer opens, with
     * different meanings for logged-in and logged-out users (see onOptionsItemSelected).
     */
    private int right_view = 0;
    private boolean isBSE = true;
    private boolean isRightOpen = false;
    private boolean isLeftOpen = false;
    private CharSequence mTitle;
    private String appPackage;
    private String appVersion;
    private TwitterLoginButton loginButton;
    private TILBottomNavigation bottomNavigationView;
    private LinearLayout bottomNavigationViewContainer;
    private ProgressDialog mProgressDialog = null;
    private Toolbar mToolbar;
    private ImageView mLogoImageView;
    private TextView mActionButton1;
    private TextView mActionButton2;
    private TextView mActionButton3;
    private TextView titleTextView;
    private RelativeLayout mToolBarLayout;
    private LinearLayout mToolBarActionsLayout;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private HomeFragmentNew mHomeFragmentNew = null;
    private boolean isFromAppIndexing = false;
    private CoordinatorLayout coordinatorLayout = null;
    /**
     * Set in onCreate when the intent targets a screen other than HomePage or StockScreener;
     * onBackPressed then returns to a fresh home screen once the fragment reports its deep link
     * consumed.
     */
    public boolean isFromDeepLinking;
    public int deeplinkFragmentHashCode;
    // Last Added Fragment Tag
    public String mCurrentFra;
    private Snackbar snackbar;
    /**
     * When true the home button opens the left drawer instead of going back; set to the inverse of
     * the flag given to setActionBarBackButtonVisibility or setToolbarBackButtonEnabled.
     */
    private boolean isNavIcon = false;

    /**
     * Replaced by a fresh instance on every callInAppUpdate; onDestroy and onResume use whichever
     * instance was created last.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Reacts to the update download: DOWNLOADED prompts a restart, INSTALLED detaches the
     * listener, FAILED or UNKNOWN detach it, show a message and re-run the check, and CANCELED
     * only informs the user.
     */
    private InstallStateUpdatedListener appUpdateListener = new InstallStateUpdatedListenerImpl() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADING: {
                    break;
                }
                case InstallStatus.DOWNLOADED: {
                    popupSnackBarForCompleteUpdate();
                    break;
                }
                case InstallStatus.INSTALLED: {
                    appUpdateManager.unregisterListener(appUpdateListener);
                    break;
                }
                case InstallStatus.FAILED:
                case InstallStatus.UNKNOWN: {
                    appUpdateManager.unregisterListener(appUpdateListener);
                    Utils.showSnackBar(BaseActivity.this,"Update failed. Please try again later");
                    // Re-running the check registers this listener again on a new manager if an
                    // update is still available, so a failed download can be retried without
                    // relaunching.
                    callInAppUpdate();
                    break;
                }
                case InstallStatus.CANCELED: {
                    Utils.showSnackBar(BaseActivity.this,"Update Cancelled");
                    break;
                }
            }
        }
    };

    /**
     * Asks Play Core for update info on Lollipop and later; on older versions nothing happens. The
     * listener is registered before the flow starts so the DOWNLOADED state can reach it, and the
     * flow's result returns to onActivityResult under IN_APP_UPDATE_REQUEST_CODE.
     */
    private void callInAppUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager = AppUpdateManagerFactory.create(BaseActivity.this);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    // Starts a FLEXIBLE flow, gated on the IMMEDIATE type being allowed; with a
                    // flexible flow the download runs while the app stays usable and the install
                    // waits for completeUpdate.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            appUpdateManager.registerListener(appUpdateListener);
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    BaseActivity.this,
                                    IN_APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // A failure to fetch update info is ignored and no prompt is shown.
            appUpdateInfoTask.addOnFailureListener(e -> {
            });
        }
    }

    private GestureDetector gestureDetector;
    private CustomSnackBar customSnackbar;

    /**
     * onScroll returns false, so scroll gestures on the content frame are not consumed by onTouch.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

    };

    /**
     * Inflates no layout itself; the views are bound later by setContentView. The deep-link extra
     * decides the start screen and isFromDeepLinking, the footer-tab feed is fetched one second
     * later only when isBottomBarNavigationVisible is true, and launchInAppUpdate applies the
     * launch-count throttle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mNavigationControl = (NavigationControl) getIntent().getSerializableExtra("DeeplinkBundle");
        }
        if (mNavigationControl == null) {
            mNavigationControl = new NavigationControl();
            mNavigationControl.setMenuId(R.id.HomePage);
        } else if (mNavigationControl.getMenuId() == R.id.StockScreener) {
            isFromDeepLinking = false;
        } else if (mNavigationControl.getMenuId() != R.id.HomePage) {
            isFromDeepLinking = true;
            isFromAppIndexing = mNavigationControl.isFromAppIndexing();
        }
        // Overwrites the value copied from the NavigationControl above, so the final flag comes
        // only from the "IS_CALLED_FROM_APP_INDEXING" intent extra, defaulting to false.
        isFromAppIndexing = getIntent().getBooleanExtra("IS_CALLED_FROM_APP_INDEXING", false);
        callTwitter();

        AppIndexingManager.getInstance(BaseActivity.this).initAppIndexing();

        if (isBottomBarNavigationVisible()) {
            // Runs one second later on the main thread; initBottomNavigationView does nothing if
            // bottomNavigationView has not been bound by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchFooterFeed();
                }
            }, 1000);
        }
        TILSDKSSOManager.getInstance().enableDMP();

        launchInAppUpdate();
    }

    /**
     * Styles one toolbar button from a logged-out header item: its title, a "#"-prefixed text
     * colour, and a 1 dp stroke in that colour over the item's background colour. A click logs a
     * GA event whose category comes from the button's current text, then routes the deep link:
     * "/prime/Payu" links set the product content type first, "/login" links carry a
     * NavigationControl marking the source, and other links go straight to DeepLinkingManagerNew.
     */
    private void handleDeepLinkWithoutLogin(@NonNull TextView actionButton, @NonNull WithOutLogIn withoutLogin) {
        actionButton.setText(withoutLogin.getTitle());
        actionButton.setTextColor(Color.parseColor("#" + withoutLogin.getTxtClr()));
        // Only the gradient call is guarded; an IllegalArgumentException from a malformed colour
        // there is printed and the binding continues with the click listener.
        try {
            Utils.setBackgroundGradientStrokeColor(actionButton, "#" + withoutLogin.getTxtClr(), Utils.convertDpToPixelInt(1, this), "#" + withoutLogin.getBgClr());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        actionButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String gaCat = AnalyticsUtil.getHomeHeaderClickGaCategory(withoutLogin.getGaCategory(), actionButton.getText().toString());
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCat, "Click - " + actionButton.getText(), "ETMarket Home", GADimensions.getBelowHeaderCTAGADimension(false, withoutLogin.getDl()));
                if (withoutLogin != null && !TextUtils.isEmpty(withoutLogin.getDl()) && withoutLogin.getDl().contains("/prime/Payu")) {
                    GADimensions.getETProductContentType(null, false);
                    DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(BaseActivity.this, withoutLogin.getDl());

                } else if (withoutLogin != null && !TextUtils.isEmpty(withoutLogin.getDl()) && withoutLogin.getDl().contains("/login")) {
                    NavigationControl navigationControl = new NavigationControl();
                    navigationControl.setExtraParam1("ATF - ET Home");
                    DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(BaseActivity.this, withoutLogin.getDl(), navigationControl);
                } else {
                    DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(BaseActivity.this, withoutLogin.getDl());
                }
            }
        });
        actionButton.setTextColor(Color.parseColor("#" + withoutLogin.getTxtClr()));
    }

    /**
     * Binds the single renewal button. Unlike the other two binders, the GA category, renewal
     * label and subscription GA dimensions are computed once here and captured, so a click reports
     * the values current when the header was bound. A click launches the subscription flow with
     * the fixed "ETPR" and "ETPAY" codes.
     */
    private void handleDeepLinkWithRenewal(@NonNull TextView actionButton, @NonNull WithOutLogIn withRenew) {
        actionButton.setText(withRenew.getTitle());
        actionButton.setTextColor(Color.parseColor("#" + withRenew.getTxtClr()));
        try {
            Utils.setBackgroundGradientStrokeColor(actionButton, "#" + withRenew.getTxtClr(), Utils.convertDpToPixelInt(1, this), "#" + withRenew.getBgClr());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        String action = Utils.getLabelForPrimeRenewalFlow(Utils.getRenewalPlanDetails(), "Top_Button");
        final Map hmGaDimension = GADimensions.getPrimeSubscriptionFlowGaDimensions(GADimensions.getETProductContentType(null, false), "homepage", action);
        String gaCat = AnalyticsUtil.getHomeHeaderClickGaCategory(withRenew.getGaCategory(), actionButton.getText().toString());
        final String finalAction = action;
        actionButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCat, "Click - " + actionButton.getText(), finalAction, hmGaDimension);
                SubscriptionHelper.launchSubscription(BaseActivity.this, "ETPR", ("ETPAY"), finalAction, hmGaDimension);
            }
        });
        actionButton.setTextColor(Color.parseColor("#" + withRenew.getTxtClr()));
    }

    /**
     * Binds a logged-in header item. The label is the remote-config string
     * "subscription_action_bar_cta" only when both that string and the stored dynamic offer deal
     * code are non-empty; otherwise the item's title is used. A click logs GA and always passes
     * the deep link to DeepLinkingManagerNew, setting the product content type first for
     * "/prime/Payu" links.
     */
    private void handleDeepLinkWithLogin(@NonNull TextView actionButton, @NonNull WithLogIn withLogin) {

        // Check for strings values coming from RC
        String actionBarCta = RemoteConfigHelper.INSTANCE.getStringValue("subscription_action_bar_cta");
        if (TextUtils.isEmpty(actionBarCta) || TextUtils.isEmpty(SubscriptionManager.getDynamicOfferDealCodeFromPref(getApplicationContext()))) {
            actionButton.setText(withLogin.getTitle());
        } else {
            actionButton.setText(actionBarCta);
        }

        actionButton.setTextColor(Color.parseColor("#" + withLogin.getTxtClr()));
        try {
            Utils.setBackgroundGradientStrokeColor(actionButton, "#" + withLogin.getTxtClr(), Utils.convertDpToPixelInt(1, this), "#" + withLogin.getBgClr());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        actionButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String gaCat = AnalyticsUtil.getHomeHeaderClickGaCategory(withLogin.getGaCategory(), actionButton.getText().toString());
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCat, "Click - " + actionButton.getText(), "ETMarket Home", GADimensions.getBelowHeaderCTAGADimension(false, withLogin.getDl()));
                if (withLogin != null && !TextUtils.isEmpty(withLogin.getDl()) && withLogin.getDl().contains("/prime/Payu")) {
                    GADimensions.getETProductContentType(null, false);
                }
                DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(BaseActivity.this, withLogin.getDl());
            }
        });
        actionButton.setTextColor(Color.parseColor("#" + withLogin.getTxtClr()));
    }

    /**
     * Binds every view field from activity_base and makes this activity the content frame's touch
     * listener; setContentView calls it before the drawer and left fragment are set up, since
     * those steps need mDrawerLayout.
     */
    private void initUI() {
        gestureDetector = new GestureDetector(BaseActivity.this, gestureListener);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        mDrawerLayout = (CustomDrawerLayout) findViewById(R.id.drawer_layout);
        footerAdView = (LinearLayout) findViewById(R.id.footerAd);
        flContainer = (FrameLayout) findViewById(R.id.content_frame);
        bottomNavigationView = (TILBottomNavigation) findViewById(R.id.bottom_navigation);
        bottomNavigationViewContainer = (LinearLayout) findViewById(R.id.ll_bottom_navigation);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        mLogoImageView = findViewById(R.id.title_imageView);
        mActionButton1 = findViewById(R.id.tv_action_1);
        mActionButton2 = findViewById(R.id.tv_action_2);
        mActionButton3 = findViewById(R.id.tv_action_3);
        titleTextView = findViewById(R.id.titleTextView);
        mToolBarActionsLayout = (LinearLayout) findViewById(R.id.layout_toolbar_actions);
        mToolBarLayout = findViewById(R.id.toolbar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ll_container = findViewById(R.id.ll_container);
        flContainer.setOnTouchListener(this);
    }

    /**
     * Throttles the update check with a launch counter kept in preferences. With a root-feed value
     * of "3" and the counter starting at 1: launch 1 stores 2, launch 2 stores 3, launch 3
     * satisfies 3 <= 3, checks for an update and resets to 1. An empty feed value checks on every
     * launch; a non-empty value must be numeric for Integer.parseInt.
     */
    private void launchInAppUpdate() {
        String inAppUpdateLaunchCount = RootFeedManager.getInstance().getInAppUpdateLaunchCount();
        int inAppUpdateLaunch = Util.getIntPrefrences(this, "IN_APP_UPDATE_LAUNCH_COUNT", 1);
        if (!TextUtils.isEmpty(inAppUpdateLaunchCount)) {
            if (Integer.parseInt(inAppUpdateLaunchCount) <= inAppUpdateLaunch) {
                callInAppUpdate();
                Util.writeToPrefrences(this, "IN_APP_UPDATE_LAUNCH_COUNT", 1);
            } else {
                Util.writeToPrefrences(this, "IN_APP_UPDATE_LAUNCH_COUNT", inAppUpdateLaunch + 1);
            }
        } else {
            callInAppUpdate();
        }
    }

    /**
     * -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until RESTART or another dismissal;
     * completeUpdate installs the downloaded update. If another snackbar is already up,
     * showSnackBar returns false and the prompt waits until onResume sees DOWNLOADED again.
     */
    @SuppressLint("RestrictedApi")
    private void popupSnackBarForCompleteUpdate() {
        showSnackBar("An update has just been downloaded.",
                -2, "RESTART", view -> appUpdateManager.completeUpdate());
    }

    /**
     * Acts only for prime users. When remote config enables "renew_prime_header" and both
     * Utils.isPrimeRenewalActiveForUser and canRenewSubscription hold, the first renewMembership
     * item goes on the third button and buttons 1 and 2 are hidden; an empty list leaves the
     * buttons as they were. Otherwise the logo margin is zeroed and the action row hidden.
     */
    public void handleActionBarForPrime(boolean isPrime, @NonNull HomeHeader header) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLogoImageView.getLayoutParams();

        if (isPrime) {

            if (RemoteConfigHelper.INSTANCE.getBooleanValue("renew_prime_header") && Utils.isPrimeRenewalActiveForUser() && PrimeHelper.getInstance().canRenewSubscription()) {
                // isEmpty is called directly, so the header must return a non-null list here.
                List<WithOutLogIn> renewMembership = header.getRenewMembership();
                if (!renewMembership.isEmpty()) {
                    mActionButton1.setVisibility(View.GONE);
                    mActionButton2.setVisibility(View.GONE);
                    mActionButton3.setVisibility(View.VISIBLE);
                    WithOutLogIn withRenew = renewMembership.get(0);
                    handleDeepLinkWithRenewal(mActionButton3, withRenew);
                }
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
                mLogoImageView.setLayoutParams(layoutParams);
                mToolBarActionsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the toolbar's call-to-action buttons. A fragment whose showRefinitivLogo is true
     * gets that logo and no buttons; otherwise the standard logo is set and buttons show only when
     * getDeviceSize exceeds 4.5 and a header exists. Two or more items fill buttons 1 and 2 from
     * the first two, later items being ignored; exactly one item goes on button 3. An empty or
     * null list returns without changing button visibility.
     */
    public void handleActionBarOnSignIn(boolean isUserLoggedIn, @NonNull HomeHeader header) {
        if (mFragment instanceof BaseFragment && mFragment.showRefinitivLogo()) {
            mLogoImageView.setImageResource(R.drawable.ic_refinitive_logo);
            mToolBarActionsLayout.setVisibility(View.GONE);
            return;
        } else {
            mLogoImageView.setImageResource(R.drawable.ic_logo_actionbar);
        }

        double deviceSize = com.et.market.company.helper.Utils.getDeviceSize(this);
        if (deviceSize > 4.5) {
            mToolBarActionsLayout.setVisibility(View.VISIBLE);
        } else {
            mToolBarActionsLayout.setVisibility(View.GONE);
            return;
        }
        // A null header hides the whole action row.
        if (header == null) {
            mToolBarActionsLayout.setVisibility(View.GONE);
            return;
        }

        if (isUserLoggedIn) {
            List<WithLogIn> withLogin = header.getWithLogIn();
            if (withLogin == null || withLogin.isEmpty()) {
                return;
            }
            if (withLogin.size() > 1) {
                mActionButton1.setVisibility(View.VISIBLE);
                mActionButton2.setVisibility(View.VISIBLE);
                mActionButton3.setVisibility(View.GONE);
                WithLogIn withLogin1 = withLogin.get(0);
                WithLogIn withLogin2 = withLogin.get(1);

                handleDeepLinkWithLogin(mActionButton1, withLogin1);
                handleDeepLinkWithLogin(mActionButton2, withLogin2);
            } else {
                mActionButton1.setVisibility(View.GONE);
                mActionButton2.setVisibility(View.GONE);
                mActionButton3.setVisibility(View.VISIBLE);
                WithLogIn withLogin1 = withLogin.get(0);
                handleDeepLinkWithLogin(mActionButton3, withLogin1);
            }
        } else {
            List<WithOutLogIn> withOutLogin = header.getWithOutLogIn();
            if (withOutLogin == null || withOutLogin.isEmpty()) {
                return;
            }
            if (withOutLogin.size() > 1) {
                mActionButton1.setVisibility(View.VISIBLE);
                mActionButton2.setVisibility(View.VISIBLE);
                mActionButton3.setVisibility(View.GONE);
                WithOutLogIn withOutLogin1 = withOutLogin.get(0);
                WithOutLogIn withOutLogIn2 = withOutLogin.get(1);
                handleDeepLinkWithoutLogin(mActionButton1, withOutLogin1);
                handleDeepLinkWithoutLogin(mActionButton2, withOutLogIn2);
            } else {
                mActionButton1.setVisibility(View.GONE);
                mActionButton2.setVisibility(View.GONE);
                mActionButton3.setVisibility(View.VISIBLE);
                WithOutLogIn withOutLogin1 = withOutLogin.get(0);
                handleDeepLinkWithoutLogin(mActionButton3, withOutLogin1);
            }
        }
    }

    /**
     * Wraps the base context with the locale of the saved "PREFERENCE_LANGUAGE" before any
     * resource is read, so every string this activity loads follows the chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, LanguageManagerNew.getLanguageCodeFromLanguageType(Util.getStringPrefrences(base, "PREFERENCE_LANGUAGE"))));
    }

    protected void openDashboard(int screenNo) {
    }

    /**
     * Creates a Twitter login button and attaches a callback; success does nothing and failure
     * shows a short toast. The button is not placed in any layout here.
     */
    public void callTwitter() {
        loginButton = new TwitterLoginButton(BaseActivity.this);
        loginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {

            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(BaseActivity.this, "Could not get connected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Forwards results by hand to the fragment in content_frame when it is a dashboard, portfolio
     * or screener fragment; a company-detail fragment receives only request code 9002 with
     * RESULT_OK. That same pair also sends the local broadcast "SCREENER_LOGIN_LOCAL_BROADCAST"
     * whatever fragment is showing, and the update request code only logs the user's choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment instanceof DashBoardFragment) {
            ((DashBoardFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
        if (fragment instanceof PortfolioTabbedFragment) {
            ((PortfolioTabbedFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
        if (fragment instanceof ScreenerDetailFragment) {
            ((ScreenerDetailFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
        if (fragment instanceof NewCompanyDetailFragment) {
            if (requestCode == 9002 && resultCode == RESULT_OK) {
                ((NewCompanyDetailFragment) fragment).onActivityResult(requestCode, resultCode, data);
            }

        }
        if (requestCode == 9002 && resultCode == RESULT_OK) {
            Intent screenerIntent = new Intent("SCREENER_LOGIN_LOCAL_BROADCAST");
            LocalBroadcastManager.getInstance(this).sendBroadcast(screenerIntent);
        }

        if (requestCode == IN_APP_UPDATE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("In-app Update", "Clicks Update", Util.getVersionName(this));
                Utils.showSnackBar(this,"Downloading...");
            } else {
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("In-app Update", "Clicks No Thanks", Util.getVersionName(this));
            }
        }
    }

    /**
     * Lets a fragment finish its own back handling and then pop. The check runs before the pop, so
     * a count of 2 means one entry remains afterwards and the bottom bar is restored for that root
     * screen.
     */
    public void onBackPressTaskCompleted() {
        // show the bottom navigation again when going back to the first fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (null != fragmentManager && null != bottomNavigationView && fragmentManager.getBackStackEntryCount() == 2 && isBottomBarNavigationVisible()) {
            bottomNavigationViewContainer.setVisibility(View.VISIBLE);
            setBottomNavigationView(false);
        }
        super.onBackPressed();
    }

    /**
     * Handles back in a fixed order: close an open left drawer; in FragmentContainerActivity on a
     * non-first tab with one back-stack entry, let an editing dashboard or a navigable web view go
     * back, else jump to tab 0; then let a dashboard, a home screen whose web view can go back, or
     * a tabbed fragment handle it. Remaining cases use double-press exit, the deep-link return or
     * a plain pop.
     */
    @Override
    public void onBackPressed() {
        //Update GA Analytics
        modifyGAString();
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
            return;
        }
        if (this instanceof FragmentContainerActivity) {
            if (bottomNavigationView != null && bottomNavigationView.getCurrentItem() != 0 && null != getSupportFragmentManager() && getSupportFragmentManager().getBackStackEntryCount() == 1) {
                BaseFragment baseFragment = getCurrentFragment();
                if (null != baseFragment && baseFragment instanceof DashBoardFragment && ((DashBoardFragment) baseFragment).isInEditMode() || baseFragment instanceof CustomWebViewFragment && ((CustomWebViewFragment) baseFragment).canGoBack()) {
                    baseFragment.onBackPressed();
                } else {
                    setTabPosition(0);
                }
                return;
            }
        }
        // An empty content frame yields null, which skips every branch below and ends in a plain
        // super.onBackPressed.
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (baseFragment instanceof DashBoardFragment) {
            baseFragment.onBackPressed();
            return;
        } else if (baseFragment instanceof HomeFragmentNew) {
            if (((HomeFragmentNew) baseFragment).canCurrentWebViewGoBack()) {
                baseFragment.onBackPressed();
                return;
            }
        } else if (baseFragment instanceof TabbedFragment) {
            ((TabbedFragment) baseFragment).onBackPressed();
            return;
        }
        // The first press shows the hint and sets the flag for 2000 ms; a second press within that
        // time stops the player and tracker and finishes the activity.
        if (baseFragment != null && baseFragment.isDoubleTapBackingAllowed()) {
            if (doubleBackToExitPressedOnce) {
                stopPlayer();
                SeldeLixHelper.getInstance().stopTracker();
                finish();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Utils.showSnackBar(this, getString(R.string.press_again_to_exit));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // A deep-link entry returns to a new home screen with the back stack cleared only
            // after the fragment reports its deep link consumed; until then a normal pop happens.
            // Without a deep link, a BackFragment registered as mFragment handles back itself.
            if ((isFromDeepLinking || shouldGoBack()) && baseFragment != null) {
                if (isFromDeepLinking) {
                    if (baseFragment.isDeeplinkConsumed()) {
                        isFromDeepLinking = false;
                        changeFragment(getHomeFragmentNew(), null, true, true);
                    } else {
                        super.onBackPressed();
                        return;
                    }
                } else {
                    mFragment.onBackPressed();
                    return;
                }
            } else {
                super.onBackPressed();
            }
            // After a pop or the return to home, the bottom bar reappears when only the root entry
            // is left: a count of 2 when the left-menu fragment exists, otherwise 1.
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (null != fragmentManager && null != bottomNavigationView && fragmentManager.getBackStackEntryCount() == getLHSStackCount() + 1 && isBottomBarNavigationVisible()) {
                bottomNavigationViewContainer.setVisibility(View.VISIBLE);
                setBottomNavigationView(false);
            }
        }
    }

    /**
     * Returns 1 when a fragment tagged "LeftFragmentNew" exists, else 0; onBackPressed adds it to
     * the expected size of the root back stack.
     */
    public int getLHSStackCount() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag("LeftFragmentNew") != null) {
            return 1;
        }
        return 0;
    }

    /**
     * Installs the toolbar as the support action bar with its title hidden and links a drawer
     * toggle to mDrawerLayout, so initUI must have run. Opening the drawer sends minimize
     * broadcast 5 and marks the left menu as showing in HomeScreenPopManager; closing clears that
     * mark.
     */
    private void setDrawerTogggleProperties() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_close, R.string.drawer_open) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                HomeScreenPopManager.INSTANCE.setShowingLeftFragmentNew(false);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Utils.sendMinimizeBroadcast(5);
                HomeScreenPopManager.INSTANCE.setShowingLeftFragmentNew(true);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    /**
     * When isLeftMenuVisible is true the left drawer gets a new LHSFragment, and an
     * IllegalStateException from the commit, as after state is saved, is swallowed. Otherwise the
     * left drawer is locked closed so it cannot be swiped open.
     */
    private void setBehindViews() {
        if (isLeftMenuVisible()) {
            mLeftFragment = new LHSFragment();
            try {
                getSupportFragmentManager().beginTransaction().replace(R.id.left_drawer, mLeftFragment).commit();
            } catch (IllegalStateException e) {
            }
        } else {
            lockDrawerLeft();
        }
    }

    /**
     * Returns false in this class, so here the left drawer stays locked and holds no fragment.
     */
    public boolean isLeftMenuVisible() {
        return false;
    }

    /**
     * Returns false in this class; while false the footer-tab feed is never fetched, onBackPressed
     * never restores the bar, and the footer ad anchors to the screen bottom.
     */
    public boolean isBottomBarNavigationVisible() {
        return false;
    }

    /**
     * Only stores the value; it takes effect the next time the right drawer is opened from the eye
     * action.
     */
    public void rightViewType(int number) {
        right_view = number;
    }

    /**
     * The one-edge lock helpers dereference mDrawerLayout directly and need setContentView to have
     * run; unLockDrawer and lockDrawer below cover both edges and accept a null layout.
     */
    public void disablelockDrawerLeft() {

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);

    }

    public void lockDrawerLeft() {

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);

    }

    public void unLockDrawer() {
        if (null != mDrawerLayout) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void lockDrawer() {
        if (null != mDrawerLayout) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void lockDrawerRight() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }

    public void disableLockDrawerRight() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }


    /**
     * Delegates to the toggle, which stays null until setContentView runs.
     */
    public void syncState() {
        mDrawerToggle.syncState();
    }

    /**
     * Home toggles the left drawer when isNavIcon is set, closing an open right drawer first, and
     * otherwise acts as back after clearing isFromAppIndexing. The eye action opens the right
     * drawer and picks the GA label from right_view: logged in, 0 is portfolio, 1 trending and
     * anything else watchlist; logged out, 0 is trending, 1 portfolio, and other values send no
     * label. The event always reaches the superclass too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                if (isNavIcon) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        mDrawerLayout.closeDrawers();
                    } else {
                        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                            mDrawerLayout.closeDrawers();
                        }
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("General", "Clicks", "Hamburger Menu");
                        mDrawerLayout.openDrawer(Gravity.LEFT);
                    }
                    break;
                } else {
                    isFromAppIndexing = false;
                    onBackPressed();
                    break;
                }
            case R.id.action_search:
                sendLotameEvents("search");
                break;
            case R.id.action_eye:
                if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        mDrawerLayout.closeDrawers();
                    }
                    if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
                        if (right_view == 0) {
                            modifyGAString("RHS Portfolio");
                            updateGaAnalytics();
                        } else if (right_view == 1) {
                            if (isBSE) {
                                modifyGAString("RHS Trending BSE");
                            } else {
                                modifyGAString("RHS Trending NSE");
                            }
                            updateGaAnalytics();
                        } else {
                            modifyGAString("RHS Watchlist");
                            updateGaAnalytics();
                        }

                    } else {
                        if (right_view == 0) {
                            if (isBSE) {
                                modifyGAString("RHS Trending BSE");
                            } else {
                                modifyGAString("RHS Trending NSE");
                            }
                            updateGaAnalytics();
                        } else if (right_view == 1) {
                            modifyGAString("RHS Portfolio");
                            updateGaAnalytics();
                        }
                    }
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                    sendLotameEvents("RHS.visited");
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pins the toolbar by clearing its scroll flags, forces the bottom bar container visible and
     * removes the app bar's coordinator behavior; turnOnToolbarScrolling restores flags and
     * behavior but leaves the container's visibility alone.
     */
    public void turnOffToolbarScrolling() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(0);
        toolbar.setLayoutParams(params);
        toolbar.requestLayout();
        bottomNavigationViewContainer.setVisibility(View.VISIBLE);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(null);
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout();
    }

    /**
     * Scroll plus enter-always makes the toolbar leave on upward scroll and come back on any
     * downward scroll; ScrollingFooterBehavior is put back on the app bar.
     */
    public void turnOnToolbarScrolling() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        toolbar.setLayoutParams(params);
        toolbar.requestLayout();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(new ScrollingFooterBehavior());
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout();
    }

    /**
     * Records that the player should auto-minimize and clears the minimize-broadcast flag, then
     * shuts the player engine down only when one exists and the application is not visible; any
     * exception from the player is ignored.
     */
    private void stopPlayer() {
        Util.addBooleanToSharedPref("PREFERENCE_AUTO_MINIMIZE", true, getApplicationContext());
        ETMarketApplication.minimizeBroadCastSend = false;
        try {
            if (SlikePlayer3.currentPlayerEngine() != null) {
                if (!ETMarketApplication.isApplicationVisible) {
                    SlikePlayer3.shutdown(getApplicationContext());
                }
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Two-step chain: the root feed supplies the footer tab feed URL and its getFtabUpd value,
     * then that feed's sections build the bottom bar. A null root feed, an empty footer URL or an
     * error at either step leaves the bar unbuilt, with no message.
     */
    public void fetchFooterFeed() {
        RootFeedManager.getInstance().initRootFeed(new RootFeedManager.iRootFeedFetched() {
            @Override
            public void onRootFeedFetched(RootFeedItemsNew rootFeedItemsNew) {
                if (rootFeedItemsNew != null) {
                    if (!TextUtils.isEmpty(rootFeedItemsNew.getFooterTabFeed())) {
                        RootFeedManager.getInstance().fetchFooterFeed(new RootFeedManager.iHomeTabsFeedFetchedListener() {
                            @Override
                            public void onHomeTabsFeedFetched(SectionFeedItems sectionFeedItems) {
                                initBottomNavigationView(sectionFeedItems);
                            }

                            @Override
                            public void onHomeTabsFeedError(int feedErrorType) {
                            }
                        }, rootFeedItemsNew.getFooterTabFeed(), rootFeedItemsNew.getFtabUpd());
                    }
                }
            }

            @Override
            public void onRootFeedError(int rootFeedError) {

            }
        });
    }

    /**
     * Adds one tab per section, choosing the icon and recording the index in tabPositions by the
     * section's default name. Sections Markets, News, Portfolio, My Dashboard give {0, 1, 2, 3};
     * News, Markets, Watchlist give {1, 0, -1, 2}, since any unmatched name takes slot 3. A null
     * or empty list collapses the bar. The initial tab is selected before the listener is
     * attached, so that selection does not reach this listener.
     */
    private void initBottomNavigationView(SectionFeedItems items) {
        AppRatingManager.INSTANCE.checkToShowRatingDialog(this);
        if (bottomNavigationView != null) {

            if (isBottomNavigationVisibileInFragment()) {
                bottomNavigationViewContainer.setVisibility(View.VISIBLE);
                setBottomNavigationView(false);
            }

            final HashMap<Integer, SectionItem> bottomNavSectionItemMap = new HashMap<>();
            if (items != null && items.getSectionList() != null && items.getSectionList().size() > 0) {
                if (isBottomNavigationVisibileInFragment()) {
                    bottomNavigationViewContainer.setVisibility(View.VISIBLE);
                    setBottomNavigationView(false);
                }

                // tabCount is static, so it holds the count from the latest feed for every
                // instance.
                TILBottomNavigation.tabCount = items.getSectionList().size();
                int iconResource;
                int position = 0;
                for (SectionItem item : items.getSectionList()) {
                    if ("Markets".equalsIgnoreCase(item.getDefaultName())) {
                        iconResource = R.drawable.market_item_selector;
                        tabPositions[0] = position;
                    } else if ("News".equalsIgnoreCase(item.getDefaultName())) {
                        iconResource = R.drawable.news_item_selector;
                        tabPositions[1] = position;
                    } else if ("Portfolio".equalsIgnoreCase(item.getDefaultName())) {
                        iconResource = R.drawable.portfolio_item_selector;
                        tabPositions[2] = position;
                    } else {
                        iconResource = R.drawable.dashboard_item_selector;
                        tabPositions[3] = position;
                    }
                    TILBottomNavigationItem bottomNavItem = new TILBottomNavigationItem(item.getName(), iconResource, R.color.white);
                    bottomNavSectionItemMap.put(position, item);
                    position++;
                    bottomNavigationView.addItem(bottomNavItem);
                }

            } else {
                setBottomNavigationView(true);
            }

            setBottomTabSelected();

            // Looks sections up by tab position in bottomNavSectionItemMap; reselecting the
            // current tab returns false and changes nothing. Every tab switch clears the back
            // stack and keeps the bar visible.
            bottomNavigationView.setOnTabSelectedListener(new TILBottomNavigation.OnTabSelectedListener() {
                @Override
                public boolean onTabSelected(final int position, boolean wasSelected) {


                    final SectionItem sectionItem = bottomNavSectionItemMap.get(position);
                    footerAdMarginDouble = false;
                    Utils.sendMinimizeBroadcast(9);
                    if (sectionItem != null && !wasSelected) {
                        // Markets and News both open a new home screen, passing the section's URL
                        // and update value as arguments when a URL exists.
                        if ("Markets".equalsIgnoreCase(sectionItem.getDefaultName()) || "News".equalsIgnoreCase(sectionItem.getDefaultName())) {
                            String tabUrl = sectionItem.getDefaultUrl();
                            String sec_upd = sectionItem.getSection_upd();
                            if (!TextUtils.isEmpty(tabUrl)) {
                                BaseFragment homeFragmentNew = getHomeFragmentNew(tabUrl, sec_upd);
                                homeFragmentNew.setSectionItem(sectionItem);
                                changeFragment(homeFragmentNew, null, true, true);
                            } else {
                                BaseFragment homeFragmentNew = getHomeFragmentNew();
                                homeFragmentNew.setSectionItem(sectionItem);
                                changeFragment(homeFragmentNew, null, true, true);
                            }
                        } else if ("Portfolio".equalsIgnoreCase(sectionItem.getDefaultName())) {


                            // Logged-out users get the native portfolio screen; logged-in users
                            // get the web dashboard with portfolio cookies and no back button.
                            // footerAdMarginDouble is set after changeFragment because
                            // changeFragment resets it.
                            if (!TILSDKSSOManager.getInstance().isUserLoggedIn()) {
                                BaseFragment portfolioTabbedFragment = new PortfolioTabbedFragment();
                                portfolioTabbedFragment.setSectionItem(sectionItem);
                                if (mNavigationControl != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                                    mNavigationControl.setParentSection(sectionItem.getGA());
                                }
                                portfolioTabbedFragment.setNavigationControl(mNavigationControl);
                                changeFragment(portfolioTabbedFragment, null, true, true);
                            } else {
                                CustomWebViewFragment portfolioTabbedFragment = new CustomWebViewFragment();
                                portfolioTabbedFragment.setShowTopAd(false);
                                portfolioTabbedFragment.setWebUrl(RootFeedManager.getInstance().getWebDashBoardUrl());
                                portfolioTabbedFragment.setCookies(Utils.getPortfolioCookieDetails());
                                portfolioTabbedFragment.setSectionItem(sectionItem);
                                portfolioTabbedFragment.showBackButton(false);
                                if (mNavigationControl != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                                    mNavigationControl.setParentSection(sectionItem.getGA());
                                }
                                portfolioTabbedFragment.setNavigationControl(mNavigationControl);
                                changeFragment(portfolioTabbedFragment, null, true, true);
                            }
                            footerAdMarginDouble = true;

                        } else if ("My Dashboard".equalsIgnoreCase(sectionItem.getDefaultName())) {
                            BaseFragment dashBoardFragment = new DashBoardFragment();
                            dashBoardFragment.setSectionItem(sectionItem);
                            if (mNavigationControl != null && !TextUtils.isEmpty(sectionItem.getGA())) {
                                mNavigationControl.setParentSection(sectionItem.getGA());
                            }
                            dashBoardFragment.setNavigationControl(mNavigationControl);
                            changeFragment(dashBoardFragment, null, true, true);
                        }
                        // A tab whose default name matches none of the branches still returns true
                        // without changing the screen.
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Maps the start menu id to a tab: HomePage to Markets, Portfolio to Portfolio, Watchlist to
     * slot 3; Portfolio and Watchlist also force the bar visible. Other ids leave the selection
     * alone, and a -1 slot is ignored by setTabPosition.
     */
    private void setBottomTabSelected() {
        if (mNavigationControl != null) {
            int menuId = mNavigationControl.getMenuId();
            if (menuId == R.id.HomePage) {
                setTabPosition(tabPositions[0]);
            } else if (menuId == R.id.Portfolio) {
                bottomNavigationViewContainer.setVisibility(View.VISIBLE);
                setBottomNavigationView(false);
                setTabPosition(tabPositions[2]);
            } else if (menuId == R.id.Watchlist) {
                bottomNavigationViewContainer.setVisibility(View.VISIBLE);
                setBottomNavigationView(false);
                setTabPosition(tabPositions[3]);
            }
        } else {
            setTabPosition(0);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
            // Sync the toggle state after onRestoreInstanceState has occurred.
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Whatever layout id is passed, activity_base is inflated; the override then binds views,
     * installs the left fragment or locks the drawer, and builds the drawer toggle, in that order
     * because each later step uses fields set by initUI. overridePendingTransition(0, 0) turns off
     * the activity transition animation.
     */
    @Override
    public void setContentView(int code) {
        super.setContentView(R.layout.activity_base);

        overridePendingTransition(0, 0);

        initUI();

        setBehindViews();

        setDrawerTogggleProperties();

        appPackage = Util.getPackageName(this);
        appVersion = Util.getVersionName(this);
    }

    /**
     * Goes through the override above, so it performs the same full setup.
     */
    public void setContentViewAsFragment() {
        setContentView(R.layout.activity_base);
    }

    /**
     * Null until setContentView has run setDrawerTogggleProperties.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * An IllegalArgumentException from dismiss, as when the dialog's window is no longer attached,
     * is swallowed.
     */
    public void hideProgressDialog() {
        try {
            if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (final IllegalArgumentException e) {
        }
    }

    /**
     * Ignores -1, the marker for an absent tab, and a bar not yet bound.
     */
    private void setTabPosition(int position) {
        if (bottomNavigationView != null && position != -1) {
            bottomNavigationView.setCurrentItem(position);
        }
    }

    /**
     * Passes false to selectItem, unlike setTabPosition; -1 and an unbound bar are ignored the
     * same way.
     */
    public void setTabPositionWithoutCallback(int position) {
        if (bottomNavigationView != null && position != -1) {
            bottomNavigationView.selectItem(position, false);
        }
    }

    /**
     * The three selectors use the recorded slot, so an absent tab (-1) leaves the selection
     * unchanged; the portfolio one also closes the drawers 200 ms later.
     */
    public void setDashboardTabSelected() {
        setTabPosition(tabPositions[3]);
    }

    public void setMarketTabSelected() {
        setTabPosition(tabPositions[0]);
    }

    public void setPortfolioTabSelected() {
        setTabPosition(tabPositions[2]);
        closeDrawer();
    }
    /**
     * Uses index 0, not tabPositions[0], so it targets the first tab whatever its name.
     */
    public void setBottomTabsPositionToHome() {
        setTabPositionWithoutCallback(0);
    }

    /**
     * Closes all drawers 200 ms later on the main thread; mDrawerLayout is dereferenced when the
     * runnable runs, so setContentView must have bound it.
     */
    public void closeDrawer() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mDrawerLayout.closeDrawers();
            }
        }, 200);

    }

    /**
     * Clears extra param 1 on the start NavigationControl, the same object tab handlers later pass
     * to fragments.
     */
    public void resetExtraParam() {
        if (mNavigationControl != null)
            mNavigationControl.setExtraParam1("");
    }

    /**
     * Does not touch the fragment manager; it must be called for shouldGoBack, footer ads and the
     * action buttons to see the right fragment.
     */
    public void setCurrentFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Reads the fragment manager, so it can differ from mFragment; the cast needs content_frame to
     * hold a BaseFragment or nothing.
     */
    public BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public boolean isHomeFragment() {
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return baseFragment != null && baseFragment instanceof HomeFragmentNew;
    }


    /**
     * An empty or null title falls back to the app name; the result goes to both the title view
     * and the toolbar through setToolbarTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle = title.toString();
        } else {
            mTitle = getString(R.string.app_name);
        }
        setToolbarTitle(mTitle.toString());
    }

    public void setTitle() {
        mTitle = getString(R.string.app_name);
        setToolbarTitle(mTitle.toString());
    }


    /**
     * true shows the custom logo layout and hides the plain title, false does the reverse; the
     * action bar's custom-view flag follows the same value.
     */
    public void setToolbarLogo(boolean customLayout) {
        if (customLayout) {
            showCustomToolbar();
        } else {
            hideCustomToolbar();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(customLayout);
        }
    }

    /**
     * Pushes onto the back stack, keeps existing entries and hides the bottom bar, through the
     * null-tag, no-clear, hidden-bar overload.
     */
    public void changeFragment(Fragment fragment) {
        changeFragment(fragment, null);
    }

    /**
     * Same steps as the four-argument changeFragment, plus a fade transition and slide animations
     * for enter, exit and pop. When the bar is to be hidden the content frame's bottom margin is
     * reset to 0 first.
     */
    public void changeFragmentWithAnimation(Fragment fragment, String tag, boolean clearBackStack, boolean isBottomMenuVisible) {
        footerAdMarginDouble = false;
        if (!isBottomMenuVisible) {
            updateBottomMargin(0);
        }
        setBottomNavigationView(!isBottomMenuVisible);
        expandToolbar();
        String name = tag;
        // Back-stack entries and fragment tags fall back to the class name, so two untagged pushes
        // of the same class share one name.
        if (TextUtils.isEmpty(tag)) {
            name = fragment.getClass().getName();
        }

        try {
            if (clearBackStack) {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, so
                // the new fragment becomes the only one on the stack.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            mCurrentFra = tag;
            // commitAllowingStateLoss keeps the transaction from throwing after
            // onSaveInstanceState; any other exception is swallowed and the old screen stays,
            // while the drawer still closes.
            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right).replace(R.id.content_frame, fragment, name).addToBackStack(name).commitAllowingStateLoss();
        } catch (Exception e) {
        }
        closeDrawer();
    }

    /**
     * With true, defers to the back-stack overload; with false it replaces the content without a
     * back-stack entry, leaves the bottom bar and margin untouched and uses plain commit. If that
     * commit throws, it is retried once without custom animations, and a second failure
     * propagates.
     */
    public void changeFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            changeFragment(fragment);
            return;
        }
        try {
            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right).replace(R.id.content_frame, fragment).commit();
        } catch (Exception e) {
            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.content_frame, fragment).commit();
        }
        closeDrawer();
    }

    public void changeFragment(Fragment fragment, String tag) {
        changeFragment(fragment, tag, false);
    }

    public void changeFragment(Fragment fragment, String tag, boolean clearBackStack) {
        changeFragment(fragment, tag, clearBackStack, false);
    }

    /**
     * Core replace used by the tab bar, deep links and back handling: resets footerAdMarginDouble,
     * collapses the bar and zeroes its margin unless isBottomMenuVisible, expands the toolbar,
     * optionally clears the back stack, then pushes the fragment under its tag or class name.
     */
    public void changeFragment(Fragment fragment, String tag, boolean clearBackStack, boolean isBottomMenuVisible) {
        footerAdMarginDouble = false;
        if (!isBottomMenuVisible) {
            updateBottomMargin(0);
        }
        setBottomNavigationView(!isBottomMenuVisible);
        expandToolbar();
        String name = tag;
        if (TextUtils.isEmpty(tag)) {
            name = fragment.getClass().getName();
        }

        try {
            if (clearBackStack) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            mCurrentFra = tag;
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, name).addToBackStack(name).commitAllowingStateLoss();
        } catch (Exception e) {
        }
        closeDrawer();
    }

    /**
     * Toggles the progress view inside the layout, unlike showProgressDialog, which opens a dialog
     * window.
     */
    public void hideProgressBar() {
        findViewById(R.id.progressDialog).setVisibility(View.GONE);
    }

    public void showProgressBar() {
        findViewById(R.id.progressDialog).setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while the activity is finishing. A dialog already showing is dismissed first,
     * then a new indeterminate dialog appears with the message plus a trailing tab; exceptions are
     * swallowed, so no dialog may appear.
     */
    public void showProgressDialog(Boolean cancelable, String msg) {
        if (!isFinishing()) {
            try {
                if (null == mProgressDialog) {
                    mProgressDialog = ProgressDialog.show(this, "", msg + "\t", true, cancelable);
                } else if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = ProgressDialog.show(this, "", msg + "\t", true, cancelable);
                } else {
                    mProgressDialog = ProgressDialog.show(this, "", msg + "\t", true, cancelable);
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Needs both an active input method and a focused view, since the keyboard is hidden from the
     * focused view's window token.
     */
    public void hideSoftKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (null != getCurrentFocus()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Looks up the framework's "action_bar_title" view by name; when the id or the view is absent
     * nothing changes. setTextSize without a unit uses SP, so the title becomes 26 sp.
     */
    public void setActionbarTitleColor(final int color) {
        try {
            int actionbarTitleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
            if (actionbarTitleId > 0) {
                TextView title = (TextView) findViewById(actionbarTitleId);
                if (title != null) {
                    title.setTextColor(color);

                    title.setTextSize(26);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the action bar in drawer mode, so home opens the left drawer, tints the title and sets
     * it; an empty title falls back through setTitle to the app name.
     */
    public void setDefaultActionBar(CharSequence title) {
        getSupportActionBar().show();
        setActionBarBackButtonVisibility(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setActionbarTitleColor(getResources().getColor(R.color.actionbar_text));
        setTitle(title);
        if (TextUtils.isEmpty(title)) {
            setTitle(mTitle);
        } else {
            setTitle(title);
        }
    }

    /**
     * false shows the left-nav icon and makes home open the drawer; true shows a back arrow and
     * makes home act as back. The toggle's own drawer indicator is turned off so this icon is the
     * one drawn.
     */
    public void setActionBarBackButtonVisibility(boolean flag) {
        isNavIcon = !flag;
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        if (!flag) {
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_left_nav);
        } else {
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
        }
        mDrawerToggle.syncState();
    }

    /**
     * Runs only when a "prefernce_uuid" preference exists, sending it as the Authorization header
     * on a cached, non-refreshing request queued on FeedManager. A model with a non-empty count
     * updates the badge; errors and other responses are ignored.
     */
    public void fetchDashboardNewsCountAndUpdate() {
        if (!TextUtils.isEmpty(Util.getStringPrefrences(this, "prefernce_uuid"))) {
            FeedParams feedParams = new FeedParams("https://news-count.example/personaliseduserfiltering/getunreadcnt/", DashBoardNewsCountModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof DashBoardNewsCountModel) {
                        DashBoardNewsCountModel dashBoardNewsCountModel = (DashBoardNewsCountModel) response;
                        if (!TextUtils.isEmpty(dashBoardNewsCountModel.getCount())) {
                            String count = dashBoardNewsCountModel.getCount();
                            showNewsCountOnBottomNavigation(count);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            feedParams.setShouldCache(true);
            Map<String, String> newsCountCookieParams = feedParams.getHeaderParams();
            newsCountCookieParams.put("Authorization", Util.getStringPrefrences(this, "prefernce_uuid"));
            feedParams.setHeaderParams(newsCountCookieParams);
            feedParams.isToBeRefreshed(false);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * count must be an integer string for Integer.parseInt. A positive count logs a GA event,
     * records in "dashboard_news_new" that a badge was shown, and puts the badge on the last tab:
     * with four tabs, index 3. Zero or negative counts show nothing.
     */
    private void showNewsCountOnBottomNavigation(String count) {
        if (Integer.parseInt(count) > 0) {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Watchlist", "Get Count", "App Launch");
            Util.addBooleanToSharedPref("dashboard_news_new", true, this);

            TILNotification notification = new TILNotification.Builder().setText(count).setColor(ContextCompat.getColor(BaseActivity.this, R.color.benchmark_red_color)).setBadgeCount(ContextCompat.getColor(this, R.color.color_white)).build();
            if (bottomNavigationView != null && bottomNavigationView.getItemsCount() > 0) {
                bottomNavigationView.setNotification(notification, bottomNavigationView.getItemsCount() - 1);
            }
        }
    }

    /**
     * An empty TILNotification clears the last tab's badge; the GA reset event is sent only while
     * "dashboard_news_new" is true, and this method leaves that flag set.
     */
    public void removeNewsCountOnBottomNavigation() {
        if (bottomNavigationView != null && bottomNavigationView.getItemsCount() > 0) {
            bottomNavigationView.setNotification(new TILNotification(), bottomNavigationView.getItemsCount() - 1);
            if (Util.getBooleanDataFromSharedPref("dashboard_news_new", this, false))
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Watchlist", "Reset Count", "My News");
        }
    }

    /**
     * A String argument shows the generic error message; null or any other type shows the offline
     * message.
     */
    public void feedErrorMsg(Object typeCast) {
        if (typeCast != null && typeCast instanceof String) {
            showMessageSnackbar(getResources().getString(R.string.something_went_wrong));
        } else {
            showMessageSnackbar(getResources().getString(R.string.SeemsYouAreOffline));
        }
    }

    /**
     * Does nothing until setContentView has bound coordinatorLayout.
     */
    public void showMessageSnackbar(String message) {
        if (coordinatorLayout != null) {
            Utils.showMessageSnackbar(message, coordinatorLayout);
        }
    }

    public void showSnackBar(String message) {
        showMessageSnackbar(message);
    }

    /**
     * Both ad methods here do nothing before footerAdView is bound.
     */
    public void removeBottomAdsNew() {
        if (null != footerAdView) {
            AdManagerNew.getInstance().removeAd(footerAdView, flContainer);
        }
    }

    /**
     * Keys the ad to mFragment's hashCode, so setCurrentFragment must have run; after serving,
     * setAnchorProperties positions the slot on the next layout pass.
     */
    public void serveFooterAdNew(SectionItem sectionItem) {
        if (null != footerAdView) {
            AdManagerNew.getInstance().serveFooterAd(this, sectionItem.getFooterAd(), Utils.getAdKeyWord(sectionItem.getName()), footerAdView, mFragment.hashCode(), flContainer);
            setAnchorProperties();
        }
    }

    public void serveFooterAdNew(String footerAdKey) {
        if (null != footerAdView) {
            AdManagerNew.getInstance().serveFooterAd(this, footerAdKey, footerAdView, mFragment.hashCode(), flContainer);
            setAnchorProperties();
        }
    }

    /**
     * Registers a layout listener that removes itself on its first call, so it runs once. Without
     * a bottom bar the ad sits at the bottom of the coordinator; with one it is anchored to the
     * top edge of ll_bottom_navigation, directly above the tabs.
     */
    private void setAnchorProperties() {
        ViewTreeObserver vto = footerAdView.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    footerAdView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) footerAdView.getLayoutParams();
                    if (!isBottomBarNavigationVisible()) {
                        layoutParams.setAnchorId(-1);
                        layoutParams.gravity = Gravity.BOTTOM;
                    } else {
                        layoutParams.setAnchorId(R.id.ll_bottom_navigation);
                        layoutParams.anchorGravity = Gravity.TOP;
                        layoutParams.gravity = Gravity.TOP;
                    }
                    footerAdView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Dismisses the standard and the custom snackbar, each if it was ever created.
     */
    public void hideSnackbar() {

        if (snackbar != null) {
            snackbar.dismiss();
        }

        if (customSnackbar != null) {
            customSnackbar.dismiss();
        }
    }

    /**
     * True only when the fragment registered through setCurrentFragment is a BackFragment, which
     * onBackPressed then lets handle back.
     */
    public boolean shouldGoBack() {
        if (mFragment instanceof BackFragment) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops feed callbacks registered under this activity's hashCode, detaches the update listener
     * and stops the player. Session-wide state (rating timer, suggestion handler and the
     * watchlist-reco flag) is reset only when the application is no longer visible.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.library.managers.FeedManager.getInstance().removeCallBacks(hashCode());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (appUpdateManager != null) {
                appUpdateManager.unregisterListener(appUpdateListener);
            }
        }
        stopPlayer();
        if (!ETMarketApplication.isApplicationVisible) {
            AppRatingManager.INSTANCE.removeRatingDialogTimer();
            InAppSuggestionsManager.INSTANCE.removeInAppSuggestionHandler();
            HomeScreenPopManager.INSTANCE.setWatchlistRecoShownInSession(false);
        }
    }

    /**
     * Each call builds a new fragment and keeps only the latest one in mHomeFragmentNew.
     */
    public HomeFragmentNew getHomeFragmentNew() {
        mHomeFragmentNew = new HomeFragmentNew();
        return mHomeFragmentNew;
    }

    /**
     * The "URL" and "Sec_Upd" arguments carry the tab's default URL and its section update value.
     */
    public HomeFragmentNew getHomeFragmentNew(String tabUrl, String sec_upd) {
        mHomeFragmentNew = new HomeFragmentNew();
        Bundle args = new Bundle();
        args.putString("URL", tabUrl);
        args.putString("Sec_Upd", sec_upd);
        mHomeFragmentNew.setArguments(args);
        return mHomeFragmentNew;
    }

    /**
     * Adds on top of the current fragment instead of replacing it, so the one below stays
     * attached. The fragment itself gets no tag; the tag or class name only names the back-stack
     * entry. Unlike changeFragment it leaves footerAdMarginDouble unchanged.
     */
    public void addFragment(Fragment fragment, String tag, boolean clearBackStack, boolean isBottomMenuVisible) {
        if (!isBottomMenuVisible) {
            updateBottomMargin(0);
        }
        setBottomNavigationView(!isBottomMenuVisible);
        expandToolbar();
        String name = tag;
        if (TextUtils.isEmpty(tag)) {
            name = fragment.getClass().getName();
        }

        try {
            if (clearBackStack) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            mCurrentFra = tag;
            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).add(R.id.content_frame, fragment).addToBackStack(name).commitAllowingStateLoss();
        } catch (Exception e) {
        }
        closeDrawer();
    }

    /**
     * size is in dp; flContainer's layout params must be LinearLayout params for this cast.
     */
    private void updateBottomMargin(int size) {
        LinearLayout.LayoutParams mFrameLayoutParams = (LinearLayout.LayoutParams) flContainer.getLayoutParams();
        mFrameLayoutParams.bottomMargin = Utils.convertDpToPixelInt(size, flContainer.getContext());
        flContainer.setLayoutParams(mFrameLayoutParams);
    }

    /**
     * true collapses the container to height 0 and false restores WRAP_CONTENT; visibility is not
     * touched, so callers that show the bar also set it VISIBLE.
     */
    public void setBottomNavigationView(boolean isVisible) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomNavigationViewContainer.getLayoutParams();
        if (isVisible) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        }
        bottomNavigationViewContainer.setLayoutParams(layoutParams);
    }

    public TILBottomNavigation getBottomNavigationView() {
        return bottomNavigationView;
    }

    public LinearLayout getBottomNavigationViewContainer() {
        return bottomNavigationViewContainer;
    }

    /**
     * Animates the app bar fully open; every changeFragment and addFragment calls it so a new
     * screen starts with the toolbar in view.
     */
    public void expandToolbar() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * False when no fragment has been registered.
     */
    public boolean isBottomNavigationVisibileInFragment() {
        if (mFragment != null) {
            return mFragment.isBottomNavigationVisible();
        }
        return false;
    }

    /**
     * Feeds content-frame touches to the gesture detector once initUI has created it; before that,
     * and whenever the detector does not consume the event, false lets the view handle it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null)
            return gestureDetector.onTouchEvent(event);
        return false;
    }

    public void setFooterAdMarginDouble(boolean footerAdMarginDouble) {
        this.footerAdMarginDouble = footerAdMarginDouble;
    }

    public boolean isFooterAdMarginDouble() {
        return footerAdMarginDouble;
    }

    /**
     * The GA hooks are empty in this class; onBackPressed and onOptionsItemSelected call them, so
     * an override runs at those points.
     */
    public void updateGaAnalytics() {

    }

    public void updateGaAnalytics(String gaString) {

    }

    /**
     * Called at the start of every back press.
     */
    public void modifyGAString() {

    }

    public void modifyGAString(String modifier) {

    }

    /**
     * Joins onto the app-wide GA prefix with a slash: prefix "Markets" plus "Stocks" gives
     * "Markets/Stocks"; an empty prefix becomes just the appended text.
     */
    public void appendGAString(String toAppend) {
        String gaPrefix = ETMarketApplication.getInstance().getGaPrefix();
        String newPrefix = !TextUtils.isEmpty(gaPrefix) ? gaPrefix + "/" + toAppend : toAppend;
        ETMarketApplication.getInstance().setGaPrefix(newPrefix);
    }

    /**
     * Empty in this class; the search and eye actions call it with "search" and "RHS.visited".
     */
    public void sendLotameEvents(String lotameEvent) {

    }

    /**
     * Forwards to the SSO SDK's DMP event call; any exception is ignored.
     */
    public void sendLotameEvents(String eventType, String eventValue) {
        try {
            TILSDKSSOManager.getInstance().sendDMPEvent(eventType, eventValue);
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes login info in the left menu only when setBehindViews created one.
     */
    public void updateLoginInfo() {
        if (mLeftFragment != null) {
            mLeftFragment.updateLoginInfo(true);
        }
    }

    /**
     * Reports the resume to the application and, when enabled in the root feed, the foreground to
     * comScore. If an update manager exists and a download finished while the activity was away,
     * the restart prompt is shown again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ETMarketApplication.getInstance().ApplicationResumeCalled();

        if (RootFeedManager.getInstance().isComScoreEnabled()) {
            comScore.onEnterForeground();
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (appUpdateManager != null) {
                appUpdateManager
                        .getAppUpdateInfo()
                        .addOnSuccessListener(appUpdateInfo -> {
                            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                popupSnackBarForCompleteUpdate();
                            }
                        });
            }
        }

    }

    /**
     * Mirrors onResume for pause and background tracking.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ETMarketApplication.getInstance().ApplicationPauseCalled();


        if (RootFeedManager.getInstance().isComScoreEnabled()) {
            comScore.onExitForeground();
        }
    }

    /**
     * App indexing follows the visible lifetime: connect in onStart, disconnect in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppIndexingManager.getInstance(BaseActivity.this).connectAppIndexing();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppIndexingManager.getInstance(BaseActivity.this).disconnectAppIndexing();
    }

    /******
     * Snackabr
     *****/
    public boolean showSnackBar(String message, int length, String action, View.OnClickListener clickListener) {
        // Returns false and shows nothing while HomeScreenPopManager reports a snackbar on screen.
        // Otherwise it builds one on main_content, hides the bottom bar while shown and restores
        // it on dismiss, keeps the shared flag in step, and allows up to three lines of white
        // text.
        if (HomeScreenPopManager.INSTANCE.getShowingSnackbar()) {
            return false;
        }
        LinearLayout ll_bottom_navigation = (LinearLayout) findViewById(R.id.ll_bottom_navigation);
        snackbar = Snackbar.make(findViewById(R.id.main_content), message, length);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                HomeScreenPopManager.INSTANCE.setShowingSnackbar(false);
                // The bar is set VISIBLE on dismiss whatever its visibility was before the
                // snackbar appeared.
                ll_bottom_navigation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
                HomeScreenPopManager.INSTANCE.setShowingSnackbar(true);
                ll_bottom_navigation.setVisibility(View.GONE);
            }
        });
        View sbView = snackbar.getView();
        if (sbView != null) {
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(3);
        }
        snackbar.setAction(action, clickListener);
        snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action_text_color));
        snackbar.show();
        return true;
    }

    /**
     * Same one-at-a-time guard and bottom-bar hiding as showSnackBar, but with a custom layout and
     * fonts. The close button dismisses it; the action runs the listener and then dismisses with
     * DISMISS_EVENT_ACTION. Returns true even when main_content is absent and nothing was shown.
     */
    public boolean showCustomRecoSnackbar(String message, int length, String action, View.OnClickListener clickListener) {
        if (HomeScreenPopManager.INSTANCE.getShowingSnackbar()) {
            return false;
        }
        View snackbarLayout = LayoutInflater.from(this).inflate(R.layout.snackbar_custom_reco, null);

        TextView textView = snackbarLayout.findViewById(com.et.fonts.R.id.message);
        Utils.setFont(this, Utils.Fonts.HINDGUNTUR_MEDIUM, textView);
        textView.setText(message);

        TextView textTV = snackbarLayout.findViewById(R.id.action);
        Utils.setFont(this, Utils.Fonts.HINDGUNTUR_BOLD, textTV);
        textTV.setText(action);

        View mainContent = findViewById(R.id.main_content);
        LinearLayout ll_bottom_navigation = findViewById(R.id.ll_bottom_navigation);

        if (mainContent != null) {
            // Both content callbacks are empty, so the custom bar shows without content animation.
            customSnackbar = new CustomSnackBar((ViewGroup) mainContent, snackbarLayout, new BaseTransientBottomBar.ContentViewCallback() {
                @Override
                public void animateContentIn(int delay, int duration) {

                }

                @Override
                public void animateContentOut(int delay, int duration) {

                }
            });
            customSnackbar.addCallback(new CustomSnackBar.Callback() {
                @Override
                public void onDismissed(CustomSnackBar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                    HomeScreenPopManager.INSTANCE.setShowingSnackbar(false);
                    ll_bottom_navigation.setVisibility(View.VISIBLE);
                }

                @Override
                public void onShown(CustomSnackBar transientBottomBar) {
                    super.onShown(transientBottomBar);
                    HomeScreenPopManager.INSTANCE.setShowingSnackbar(true);
                    ll_bottom_navigation.setVisibility(View.GONE);
                }
            });

            snackbarLayout.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customSnackbar.dismiss();
                }
            });

            textTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v);
                    customSnackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                }
            });

            customSnackbar.setDuration(length);
            customSnackbar.getView().setPadding(0, 0, 0, 0);
            customSnackbar.show();
        }

        return true;
    }


    /**
     * Writes the same title to the title view, in black, and to the toolbar; setContentView must
     * have run.
     */
    public void setToolbarTitle(String toolbarTitle) {
        titleTextView.setText(toolbarTitle);
        titleTextView.setTextColor(getResources().getColor(R.color.black));
        mToolbar.setTitle(toolbarTitle);
    }

    /**
     * Minimum height is 30 dp rounded: at density 2.0 that is 30 * 2 + 0.5 = 60.5, truncated to 60
     * px.
     */
    private void showCustomToolbar() {
        int actionBarHeight = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
        mToolBarLayout.setVisibility(View.VISIBLE);
        mToolBarLayout.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.GONE);
        mToolBarLayout.setMinimumHeight(actionBarHeight);
        mToolbar.invalidate();
    }

    private void hideCustomToolbar() {
        mToolBarLayout.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        // 16 dp with the same rounding: at density 3.0, 48.5 truncates to 48 px.
        int actionBarHeight = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        mToolBarLayout.setMinimumHeight(actionBarHeight);
        mToolbar.invalidate();
    }

    /**
     * Uses the same logo rule as handleActionBarOnSignIn; the action row shows only with the
     * standard logo, and the logo gets a 14 dp top margin, which hideActionButtons resets to zero.
     */
    public void showActionButtons() {
        if (mFragment instanceof BaseFragment && mFragment.showRefinitivLogo()) {
            mLogoImageView.setImageResource(R.drawable.ic_refinitive_logo);
            if (mToolBarActionsLayout != null)
                mToolBarActionsLayout.setVisibility(View.GONE);
        } else {
            if (mToolBarActionsLayout != null)
                mToolBarActionsLayout.setVisibility(View.VISIBLE);
            mLogoImageView.setImageResource(R.drawable.ic_logo_actionbar);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLogoImageView.getLayoutParams();
        layoutParams.setMargins(0, Utils.convertDpToPixelInt(14, this), 0, 0);
        mLogoImageView.setLayoutParams(layoutParams);
    }

    public void hideActionButtons() {
        if (mToolBarActionsLayout != null)
            mToolBarActionsLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLogoImageView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mLogoImageView.setLayoutParams(layoutParams);
    }

    /**
     * Same icon mapping as setActionBarBackButtonVisibility, but it also sets the up button's
     * display and installs the toolbar again as the support action bar before syncing the toggle
     * once more.
     */
    public void setToolbarBackButtonEnabled(boolean isNav) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(isNav);
        isNavIcon = !isNav;
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        if (!isNav) {
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_left_nav);
        } else {
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
        }
        mDrawerToggle.syncState();
        setSupportActionBar(mToolbar);
        syncState();
    }
}
