/*
 * Runs the app side of the subscription flow. Static helpers read the user's permission list from
 * PrimeHelper, build request bodies and headers for the subscription APIs, and start
 * SubscriptionActivity or push fragments into its R.id.fragment_container for the plan, payment,
 * cancellation and result screens. A lazily created singleton holds shared flow state, such as the
 * deal code, payment mode, GA dimensions and label reference, which the launch and payment helpers
 * read when they log analytics events. Payment starts in initPaymentFlow, whose init response
 * opens the payment web view; the result page follows, and finishSubscriptionActivity hands a
 * result back and clears the per-flow state. Dynamic offers are cached as JSON in preferences, and
 * a stored fetch time decides when they are fetched again.
 */
package com.et.market.subscription.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.SkuDetails;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.SurvicateHelper;
import com.et.market.feed.RootFeedManager;
import com.et.market.seldelix.SeldeLixHelper;
import com.et.market.helper.PrimeHelper;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.models.prime.PrimeBenefitData;
import com.et.market.models.prime.Token;
import com.et.market.repository.BaseRepository;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.subscription.model.feed.InitPaymentFeed;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.model.feed.SubscriptionDiscounts;
import com.et.market.subscription.model.feed.SubscriptionOffersFeed;
import com.et.market.subscription.model.feed.SubscriptionStatusFeed;
import com.et.market.subscription.model.feed.TokenFeed;
import com.et.market.subscription.model.pojo.PrimeSubscriptionBannerDetails;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.repo.InitPaymentRepository;
import com.et.market.subscription.model.repo.MySubscriptionDetailRepository;
import com.et.market.subscription.model.repo.SubscriptionDynamicOffersRepository;
import com.et.market.subscription.model.repo.SubscriptionStatusRepository;
import com.et.market.subscription.view.activity.SubscriptionActivity;
import com.et.market.subscription.view.fragment.ETPaySuccessFragment;
import com.et.market.subscription.view.fragment.FreeTrialExhaustFragment;
import com.et.market.subscription.view.fragment.PlanUpgradeSuccessFragment;
import com.et.market.subscription.view.fragment.PrimePlanExtensionFragment;
import com.et.market.subscription.view.fragment.PrimePlanSubscriptionCancellationFragment;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortazo.et.view.fragment.PrimePlanUpgradeFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SubscriptionManager {

    /**
     * Log tag used by the payment web view helper, so its messages can be filtered apart from the
     * "ETPAY" and "payu_webview" tags used elsewhere.
     */
    private final static String TAG = "subscription_flow";
    /**
     * Created on the first getInstance call and then reused, so every setter below writes to state
     * that all later callers of getInstance see.
     */
    private static SubscriptionManager mInstance = null;
    private boolean isRefreshToken;
    /**
     * Cleared to "" in finishSubscriptionActivity, so a deal code set during one flow does not
     * carry into the next launch.
     */
    private String dealCode;
    private String transactionId;
    /**
     * Read by launchSubscription: "GOOGLEPLAY" (any case) selects the native checkout GA category,
     * and any other value, including null, selects a PayU category.
     */
    private String paymentMode;
    /**
     * When true, finishSubscriptionActivity sets RESULT_OK even if no story refresh was asked for,
     * and then resets the flag to false.
     */
    private boolean isPermissionChanged;
    private Map<Integer, String> seldeLixEventsGaDimensionMap;
    /**
     * Passed as the custom dimension map to every trackEventsForGaAndSeldeLix call in this class;
     * it may be null if nothing set it.
     */
    private Map<Integer, String> gaDimensions;
    /**
     * Used as the GA label when launchSubscription logs "Flow Started"; if empty, that event is
     * skipped but the plan page still opens.
     */
    private String gaLabelReference;
    private HashMap<String, String> errorConnfigMap;
    private HashMap<String, String> messageConnfigMap;
    private boolean showDealCodeCancel;
    private ArrayList<PrimeBenefitData> primeBenefitDataArrayList;
    private String planViewType;
    private String subscriptionPlanGroup;
    /**
     * Backs isPrimeDealsActive, which needs this object and a non-empty prime plan banner.
     */
    private PrimeSubscriptionBannerDetails bannerDetails;
    private String grantType;
    private String utmCampaign, utmSource, utmMedium;
    private String singleCTASubHeadingForDiscount;
    private String articlesReadCount;

    /**
     * The permission checks below each call getPermissions up to several times and return false
     * for a null or empty list. Unlike the login, subscribed, author and contributor checks, this
     * ad-free check is not satisfied by "super".
     */
    public static boolean isUserAdFree() {
        return getPermissions() != null && !getPermissions().isEmpty() && getPermissions().contains("etadfree_subscribed");
    }

    public static boolean isUserExpired() {
        return getPermissions() != null && !getPermissions().isEmpty() && getPermissions().contains("expired_subscription");
    }

    public static boolean isAdFreeUserExpired() {
        return getPermissions() != null && !getPermissions().isEmpty() && getPermissions().contains("etadfree_expired_subscription");
    }

    public static boolean canRenewSubscription() {
        return getPermissions() != null && !getPermissions().isEmpty() && getPermissions().contains("can_renew_subscription");
    }

    /**
     * True when either the "expired_subscription" or the "can_renew_subscription" permission is
     * present.
     */
    public static boolean userExpiredOrCanRenewSubscription() {
        return isUserExpired() || canRenewSubscription();
    }

    /**
     * "super" also satisfies this check, the author, login and subscribed checks, and isSuperUser
     * itself.
     */
    public static boolean isUserContributor() {
        return getPermissions() != null && !getPermissions().isEmpty() && (getPermissions().contains("contributor") || getPermissions().contains("super"));
    }

    public static boolean isUserAuthor() {
        return getPermissions() != null && !getPermissions().isEmpty() && (getPermissions().contains("author") || getPermissions().contains("super"));
    }

    /**
     * Different from isUserLoggedIn further down: this one reads the permission list, which
     * "super" alone also satisfies, while that one checks for a non-empty SSO id and ticket.
     */
    public static boolean isUserLoggedin() {
        return getPermissions() != null && !getPermissions().isEmpty() && (getPermissions().contains("loggedin") || getPermissions().contains("super"));
    }

    public static boolean isSuperUser() {
        return getPermissions() != null && !getPermissions().isEmpty() && getPermissions().contains("super");
    }

    public static boolean isUserSubscribed() {
        return getPermissions() != null && !getPermissions().isEmpty() && (getPermissions().contains("subscribed") || getPermissions().contains("super"));
    }

    /**
     * Needs both "group_subscription" and "active_subscription"; "super" does not satisfy it.
     */
    public static boolean isGroupSubscriptionUser() {
        return getPermissions() != null && !getPermissions().isEmpty() && getPermissions().contains("group_subscription") && getPermissions().contains("active_subscription");
    }

    /**
     * A raw ArrayList from PrimeHelper; the checks above call contains on it with strings.
     */
    public static ArrayList getPermissions() {
        return PrimeHelper.getInstance().getPermissions();
    }

    /**
     * SubscriptionActivity receives the fragment name as "f_name" and its arguments as "f_bundle";
     * the context only needs to be able to start an activity.
     */
    public static void changeScreen(Context context, String fragmentName, Bundle bundle) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("f_name", fragmentName);
        intent.putExtra("f_bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * The caller's context must be an AppCompatActivity, because a successful init call leads to
     * openETPAyWebViewFragment, which casts it to get the fragment manager.
     */
    public static void initPaymentFlow(final Context context, final String etPayGaEventCategory, final View v, final boolean isRecurringMode, final SubscriptionPlan subscriptionPlan) {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        // The init body always carries "autoRenew" as the string "1" for recurring plans or "0"
        // otherwise.
        if (isRecurringMode)
            requestBodyMap.put("autoRenew", "1");
        else
            requestBodyMap.put("autoRenew", "0");

        if (subscriptionPlan != null && !TextUtils.isEmpty(subscriptionPlan.getDealAmount())) {
            requestBodyMap.put("dealCode", subscriptionPlan.getDealCode());
        }

        // With a null plan or an empty plan code, no request is made and neither the web view nor
        // the error toast appears.
        if (subscriptionPlan != null && !TextUtils.isEmpty(subscriptionPlan.getPlanCode())) {
            new InitPaymentRepository().postAPI(SubscriptionUrlConstant.getSubscriptionInitApi(subscriptionPlan.getPlanCode()), true,
                    requestBodyMap, new BaseRepository.Callback<InitPaymentFeed>() {
                        @Override
                        public void onSuccess(InitPaymentFeed initPaymentFeed) {
                            // The response goes straight to openETPAyWebViewFragment, which shows
                            // the same error toast itself when the feed or its URL is missing.
                            openETPAyWebViewFragment(initPaymentFeed, context, etPayGaEventCategory, isRecurringMode, subscriptionPlan);
                        }

                        @Override
                        public void onFail(Throwable error) {
                            Log.d("ETPAY", "inside initPaymentFlow  for ::  init api failure ");
                            Toast.makeText(context, "Oops! Something went wrong.Please try again?", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }


    private static String getSubscriptionDetailApi() {
        return SubscriptionUrlConstant.getSubscriptionAnalyticsApi();
    }

    /**
     * When isEnabled is false, nothing is fetched and the listener is never called, so callers
     * must not wait on it in that case.
     */
    public static void fetchMySubscriptionDetails(boolean isEnabled, final SubscriptionInterfaces.OnMySubscriptionDetail mySubscriptionDetail) {
        if (isEnabled) {
            String api = getSubscriptionDetailApi();
            new MySubscriptionDetailRepository().fetch(api, new BaseRepository.Callback<MySubscriptionFeed>() {
                @Override
                public void onSuccess(MySubscriptionFeed apiFeed) {
                    mySubscriptionDetail.onDetail(apiFeed);
                }

                @Override
                public void onFail(Throwable error) {
                    mySubscriptionDetail.onDetailFailed();
                }
            });
        }
    }


    public static String getClientId() {
        return PrimeHelper.getClientId();
    }

    public static String getDomainApi() {
        return PrimeHelper.getPrimeApiDomain();
    }

    public static String getDomainAuth() {
        return PrimeHelper.getDomainAuth();
    }

    public static String getDomainSubs() {
        return PrimeHelper.getSubscriptionDomain();
    }

    public static String getDomainSubsAnalytics() {
        return PrimeHelper.getSubsAnalyticsDomain();
    }

    public static String getMerchantCode() {
        return "ET";
    }

    public static String getProductCode() {
        return "ETPR";
    }

    /**
     * Builds the body for the extension call: just the fixed merchant and product codes.
     */
    public static HashMap<String, String> getPostBodyForExtensionAPI() {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("merchantCode", getMerchantCode());
        requestBodyMap.put("productCode", getProductCode());
        return requestBodyMap;
    }

    /**
     * The upgrade body sends an empty deal code on every call, and the region from the root feed's
     * country code. Example: newPlanCode "P2" gives planChangeRequestType "UPGRADE" and
     * newPlanCode "P2" beside the merchant and product codes.
     */
    public static HashMap<String, String> getPostBodyPlanUpgradesAPI(String newPlanCode) {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("merchantCode", getMerchantCode());
        requestBodyMap.put("productCode", getProductCode());
        requestBodyMap.put("geoRegionCode", getCountryCode());
        requestBodyMap.put("dealCode", "");
        requestBodyMap.put("planChangeRequestType", "UPGRADE");
        requestBodyMap.put("newPlanCode", newPlanCode);
        return requestBodyMap;
    }

    public static HashMap<String, String> getPostBodySubsDynamicOffersAPI() {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("platform", "android");
        requestBodyMap.put("trafficSource", "dynamicdiscountv2");
        // The empty-string concatenation turns the app version code into a string, because the
        // body map holds only strings.
        requestBodyMap.put("articleLastClickSource", "" + SubscriptionUtil.getVersionCode(ETMarketApplication.getAppContext()));
        return requestBodyMap;
    }

    public static String getCountryCode() {
        return RootFeedManager.getInstance().getCountryFromAPI();
    }

    public static String getLocation() {
        return RootFeedManager.getInstance().getLocationFromAPI();
    }

    /*
        X-TICKET-ID  -> SSO TICKET ID
         */
    public static String getTicketId() {
        // Uses the shared Utils login check, not isUserLoggedIn below, which calls this method;
        // using that one here would recurse.
        if (Utils.isUserLoggedIn()) {
            return TILSDKSSOManager.getInstance().getCurrentUserDetails().getUserSession().getSessionTickedId();
        } else {
            return "";
        }
    }

    /**
     * Forces a fresh Prime token through PrimeHelper. The token object is not passed on; the
     * callback only learns success or failure.
     */
    public static void getOAuthToken(Context context, String fromWhereScreenName, final SubscriptionInterfaces.OnTokenFetched onTokenFetchedCallBack) {
        PrimeHelper.getInstance().forceFetchPrimeToken(new OnTokenFetchListener() {
            @Override
            public void onTokenFetchSuccess(Token token) {
                onTokenFetchedCallBack.onSuccess();
            }

            @Override
            public void onTokenFetchFailure(Throwable error) {
                onTokenFetchedCallBack.onFailure();
            }
        });

    }

    public static String getDeviceId() {
        return Util.getDeviceId(ETMarketApplication.getInstance().getApplicationContext());
    }

    public static String getEtUUId() {
        return Util.getStringPrefrences(ETMarketApplication.getInstance().getApplicationContext(),
                "prefernce_uuid");
    }

    public static HashMap<String, String> getHeaderMapForTokenAPI() {
        return PrimeHelper.getInstance().getHeaderMapForTokenAPI();

    }

    public static HashMap<String, String> getHeaderMapForOtherAPIs() {
        return PrimeHelper.getInstance().getHeaderMapForOtherAPIs();

    }

    /**
     * Example: a logged-out user with no session token gets X-CLIENT-ID, X-DEVICE-ID, an empty
     * X-OAUTH-ID and X-SITE-APP-CODE. X-TICKET-ID and X-TOKEN are added only when non-empty, and
     * X-PAY-KEY only when isPayKey is true.
     */
    public static HashMap<String, String> getHeaderMapWithXPayKey(boolean isPayKey) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("X-CLIENT-ID", getClientId());
        if (!TextUtils.isEmpty(getTicketId()))
            headerMap.put("X-TICKET-ID", getTicketId());
        headerMap.put("X-DEVICE-ID", getDeviceId());
        headerMap.put("X-OAUTH-ID", "");
        if (!TextUtils.isEmpty(PrimeHelper.getInstance().sessionToken))
            headerMap.put("X-TOKEN", PrimeHelper.getInstance().sessionToken);
        if (isPayKey) {
            headerMap.put("X-PAY-KEY", "YOUR_X_PAY_KEY");
        }
        headerMap.put("X-SITE-APP-CODE", PrimeHelper.getSiteAppCode());
        return headerMap;

    }

    public static String getUserAgent() {
        return Utils.getUserAgent();
    }

    /**
     * Both values come from the SSO manager only when Utils reports a login, so this is true only
     * when that check passes and both the SSO id and the ticket are non-empty.
     */
    public static boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(getSsoId()) && !TextUtils.isEmpty(getTicketId());
    }

    public static String getUserLoggedInStatus() {
        if (!TextUtils.isEmpty(getSsoId()) && !TextUtils.isEmpty(getTicketId())) {
            return "loggedin";
        } else {
            return "Non Loggedin";
        }
    }

    /**
     * Examples: logged out gives ""; logged in with an empty status gives "Free"; "ACTIVE" with
     * isTrial gives "Paid -  In Trial"; "active" without a trial gives "Paid - Active"; "expired"
     * gives "Free - expired".
     */
    public static String getSubscriptionStatus(String pStatus, boolean isTrial) {
        if (isUserLoggedIn()) {
            if (!TextUtils.isEmpty(pStatus)) {
                if ("active".equalsIgnoreCase(pStatus) && isTrial)
                    return "Paid -  In Trial";
                else if ("active".equalsIgnoreCase(pStatus) && !isTrial)
                    return "Paid - Active";
                else
                    return "Free - " + pStatus;
            } else {
                return "Free";
            }
        } else {
            return "";
        }
    }

    /**
     * Each SSO getter below returns "" when Utils reports no login, so callers never reach
     * getCurrentUserDetails while logged out.
     */
    public static String getSsoLoginType() {
        if (Utils.isUserLoggedIn()) {
            return TILSDKSSOManager.getInstance().getCurrentUserDetails().getLastLoginType();
        } else {
            return "";
        }
    }

    public static String getSsoEmailId() {
        if (Utils.isUserLoggedIn()) {
            return TILSDKSSOManager.getInstance().getCurrentUserDetails().getEmailId();
        } else {
            return "";
        }
    }

    public static String getSsoMobileNumber() {
        if (Utils.isUserLoggedIn()) {
            return TILSDKSSOManager.getInstance().getCurrentUserDetails().getMobileNo();
        } else {
            return "";
        }
    }

    public static String getSsoId() {
        if (Utils.isUserLoggedIn()) {
            return TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid();
        } else {
            return "";
        }
    }

    public static String getSsoFirstName() {
        if (Utils.isUserLoggedIn()) {
            return TILSDKSSOManager.getInstance().getCurrentUserDetails().getFirstName();
        } else {
            return "";
        }
    }

    public boolean isShowDealCodeCancel() {
        return showDealCodeCancel;
    }

    public void setShowDealCodeCancel(boolean showDealCodeCancel) {
        this.showDealCodeCancel = showDealCodeCancel;
    }

    public static void openChromeTab(Context context, String url) {
        Utils.openChromeCustomTabs(context, url);

    }

    public String getDealCode() {
        return dealCode;
    }

    public void setDealCode(String dealCode) {
        this.dealCode = dealCode;
    }

    public boolean isRefreshToken() {
        return isRefreshToken;
    }

    public void setRefreshToken(boolean refreshToken) {
        isRefreshToken = refreshToken;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public boolean isPermissionChanged() {
        return isPermissionChanged;
    }

    public void setPermissionChanged(boolean permissionChanged) {
        isPermissionChanged = permissionChanged;
    }

    public Map<Integer, String> getSeldeLixEventsGaDimensionMap() {
        return seldeLixEventsGaDimensionMap;
    }

    public void setSeldeLixEventsGaDimensionMap(Map<Integer, String> seldeLixEventsGaDimensionMap) {
        this.seldeLixEventsGaDimensionMap = seldeLixEventsGaDimensionMap;
    }

    public void setGaDimensions(Map<Integer, String> gaDimensions) {
        this.gaDimensions = gaDimensions;
    }

    public Map<Integer, String> getGaDimensions() {
        return gaDimensions;
    }

    public void setGaLabelReference(String gaLabelReference) {
        this.gaLabelReference = gaLabelReference;
    }

    public String getGaLabelReference() {
        return gaLabelReference;
    }

    public void setErrorConnfigMap(HashMap<String, String> androidToPrimeErrorConnfigMap) {
        this.errorConnfigMap = androidToPrimeErrorConnfigMap;
    }

    public HashMap<String, String> getErrorConnfigMap() {
        return errorConnfigMap;
    }

    public void setMessageConnfigMap(HashMap<String, String> androidToPrimeMessageConnfigMap) {
        this.messageConnfigMap = androidToPrimeMessageConnfigMap;
    }


    public HashMap<String, String> getMessageConnfigMap() {
        return messageConnfigMap;
    }

    public ArrayList<PrimeBenefitData> getPrimeBenefitDataArrayList() {
        return primeBenefitDataArrayList;
    }

    public void setPrimeBenefitDataArrayList(
            ArrayList<PrimeBenefitData> primeBenefitDataArrayList) {
        this.primeBenefitDataArrayList = primeBenefitDataArrayList;
    }

    public static String getPrimeBenefitsUrl(Context context) {
        return RootFeedManager.getInstance().getPrimeBenefitsApiUrl(context);
    }

    public void setPlanViewType(String planViewType){
        this.planViewType=planViewType;
    }

    public String getPlanViewType(){
        return this.planViewType;
    }

    public String getSubscriptionPlanGroup() {
        return subscriptionPlanGroup;
    }

    public void setSubscriptionPlanGroup(String subscriptionPlanGroup) {
        this.subscriptionPlanGroup = subscriptionPlanGroup;
    }

    /**
     * Gates the deals UI on a banner that was set and carries a non-empty prime plan banner
     * string; both null and empty mean inactive.
     */
    public boolean isPrimeDealsActive() {
        return bannerDetails != null && !TextUtils.isEmpty(bannerDetails.getPrimePlanBanner());
    }

    public void setBannerDetails(PrimeSubscriptionBannerDetails bannerDetail) {
        this.bannerDetails = bannerDetail;
    }

    public PrimeSubscriptionBannerDetails getBannerDetails() {
        return this.bannerDetails;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getSingleCTASubHeadingForDiscount() {
        return singleCTASubHeadingForDiscount;
    }

    public void setSingleCTASubHeadingForDiscount(String singleCTASubHeadingForDiscount) {
        this.singleCTASubHeadingForDiscount = singleCTASubHeadingForDiscount;
    }

    public String getArticlesReadCount() {
        return articlesReadCount;
    }

    public void setArticlesReadCount(String articlesReadCount) {
        this.articlesReadCount = articlesReadCount;
    }

    /**
     * Checks run in order: a plan eligible for both upgrade and extension gets the upgrade screen,
     * and only a plan eligible for neither gets the plain cancellation screen. The plan must not
     * be null.
     */
    public static Fragment getCancellationFlowFragment(SubscriptionPlan subscriptionPlan) {
        if (subscriptionPlan.isEligibleForUpgrade())
            return new PrimePlanUpgradeFragment();
        else if (subscriptionPlan.isEligibleForExtension())
            return new PrimePlanExtensionFragment();
        else
            return new PrimePlanSubscriptionCancellationFragment();
    }

    /**
     * Same as the method above without the upgrade branch, for the second-level cancellation page
     * reached after the first offer.
     */
    public static Fragment getExtensionOrCancellationFragment(SubscriptionPlan subscriptionPlan) {
        if (subscriptionPlan.isEligibleForExtension())
            return new PrimePlanExtensionFragment();
        else
            return new PrimePlanSubscriptionCancellationFragment();
    }

    /**
     * Example: payment mode "GOOGLEPLAY", recurring "1", 12 days to expiry, name "Yearly" and
     * trial "false" give "GOOGLEPLAY | Rec_1 | ExpDays_12 | Yearly | Trial_false". With pageName
     * "Story" and valueLabel "x" that becomes "Story | ... | Ref_x"; a pageName without a
     * valueLabel is dropped.
     */
    public static String getLabelForCancellationFlow(SubscriptionPlan subscriptionPlan, String valueLabel, String pageName) {
        StringBuilder gaLabel = new StringBuilder();
        // The expiry date string is parsed with the "yyyy-MM-dd HH:mm:ss" pattern, so the plan's
        // expiry must use that format for the day count to mean anything.
        long inAppPlanExpiryDays = SubscriptionUtil.getDateDifferenceInDays(subscriptionPlan.getExpiryDate(), "yyyy-MM-dd HH:mm:ss");

        gaLabel.append(subscriptionPlan.getPaymentMode());
        gaLabel.append(" | ");
        gaLabel.append("Rec_").append(subscriptionPlan.getRecurring());
        gaLabel.append(" | ");
        gaLabel.append("ExpDays_").append(inAppPlanExpiryDays);
        gaLabel.append(" | ");
        gaLabel.append(subscriptionPlan.getName());
        gaLabel.append(" | ");
        gaLabel.append("Trial_").append(subscriptionPlan.getTrial());

        if (!TextUtils.isEmpty(valueLabel) && !TextUtils.isEmpty(pageName)) {
            return pageName + " | " + gaLabel.toString() + " | " + "Ref_" + valueLabel;
        } else if (!TextUtils.isEmpty(valueLabel)) {
            return gaLabel.toString() + " | " + "Ref_" + valueLabel;
        } else {
            return gaLabel.toString();
        }


    }

    /**
     * Starts the page with request code 3003, so the calling activity can tell its result apart
     * from the plan and payment pages, which use 3001. The context must be an Activity.
     */
    public static void launchMySubscriptionPage(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("enum_type", SubscriptionActivity.PageType.MY_SUBSCRIPTION_PAGE);
        ((Activity) context).startActivityForResult(intent, 3003);
    }

    public static void launchSubscription(Context context) {
        String pageName = SubscriptionManager.getInstance().getGaLabelReference();
        Map<Integer, String> hashMap = SubscriptionManager.getInstance().getGaDimensions();
        // The "Flow Started" event is logged only when a label reference was set; the category
        // depends on the login state and the payment mode held by the singleton.
        if (!TextUtils.isEmpty(pageName)) {
            if (isUserLoggedin()) {
                String subsGaEventCategory = "";

                if ("GOOGLEPLAY".equalsIgnoreCase(SubscriptionManager.getInstance().getPaymentMode()))
                    subsGaEventCategory = "Prime - Checkout Native";
                else
                    subsGaEventCategory = "Prime - Checkout PayU - Loggedin";

                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(subsGaEventCategory, "Flow Started", pageName, true, hashMap);
            } else {
                String subsGaEventCategory = "";
                if ("GOOGLEPLAY".equalsIgnoreCase(SubscriptionManager.getInstance().getPaymentMode()))
                    subsGaEventCategory = "Prime - Checkout Native";
                else
                    subsGaEventCategory = "Prime - Checkout PayU - Non Loggedin";
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(subsGaEventCategory, "Flow Started", pageName, true, hashMap);
            }
        }

        // Runs whether or not the analytics event was logged.
        lauchSubscriptionPlanPage(context);
    }

    private static void lauchSubscriptionPlanPage(Context context) {

        Activity activity = (Activity) context;

        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("enum_type", SubscriptionActivity.PageType.PLAN_PAGE);
        activity.startActivityForResult(intent, 3001);

    }

    /**
     * Opens the payment page type with the plan details as extras; like the plan page it uses
     * request code 3001, so both return to the same result handler.
     */
    public static void launchSubscriptionWebView(Context context, String planName, boolean
            pREcurring, String planPrice, String planShortName) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("PLAN_NAME", planName);
        intent.putExtra("PLAN_PRICE", planPrice);
        intent.putExtra("PLAN_SHORT_NAME", planShortName);
        intent.putExtra("IS_RECURRING", pREcurring);
        intent.putExtra("enum_type", SubscriptionActivity.PageType.PAYMENT_PAGE);
        ((Activity) context).startActivityForResult(intent, 3001);
    }


    /**
     * The context must be a SubscriptionActivity, since it is cast to reach the support fragment
     * manager.
     */
    public static void launchSecondLevelSubscriptionCancellationPage(Context context,
                                                                     SubscriptionPlan subscriptionPlan, String surveyID, String gaValueLabel) {
        Activity activity = (Activity) context;

        FragmentTransaction subscriptionCancellationFragmentTransaction = ((SubscriptionActivity) activity)
                .getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();

        String subscriptionID = subscriptionPlan.getUserSubscriptionId();
        String subscriptionPlanType = subscriptionPlan.getName();
        String trialExpiryDate = subscriptionPlan.getTrialExpiryDate();
        // The trial flag is true only for "true" in any case; recurring is true only for exactly
        // "1", so null or other values give false.
        boolean isTrial = "true".equalsIgnoreCase(subscriptionPlan.getTrial()) ? true : false;
        boolean isRecurring = "1".equals(subscriptionPlan.getRecurring()) ? true : false;
        String subscriptionExpiryDate = subscriptionPlan.getExpiryDate();
        String planPrice = subscriptionPlan.getPrice();

        String warehousePrice = subscriptionPlan.getFinalBillingAmount();
        // The final billing amount is passed through the rounding helper before it goes into the
        // bundle under "FINAL_BILLING_AMOUNT".
        warehousePrice = SubscriptionUtil.getRoundedAmountFromDoubleString(warehousePrice);

        bundle.putString(SubscriptionConstant.SUBSCRIPTION_ID, subscriptionID);
        bundle.putString(SubscriptionConstant.SUBSCRIPTION_PLAN_TYPE, subscriptionPlanType);
        bundle.putString("TRIAL_EXPIRY_DATE", trialExpiryDate);
        bundle.putString("SUBSCRIPTION_EXPIRY_DATE", subscriptionExpiryDate);
        bundle.putBoolean("TRIAL", isTrial);
        bundle.putBoolean("IS_RECURRING", isRecurring);
        bundle.putString("PLAN_PRICE", planPrice);
        bundle.putString("FINAL_BILLING_AMOUNT", warehousePrice);
        bundle.putString("SURVEY_ID", surveyID);
        bundle.putString("CANCELLATION_GA_LABEL", gaValueLabel);

        // This second-level page never offers an upgrade: it shows extension when the plan is
        // eligible, else cancellation.
        Fragment fragment = getExtensionOrCancellationFragment(subscriptionPlan);

        fragment.setArguments(bundle);

        // The fragment is added over the current one and put on the back stack, so back returns to
        // the previous screen.
        subscriptionCancellationFragmentTransaction.add(R.id.fragment_container, fragment);
        subscriptionCancellationFragmentTransaction.addToBackStack(null);

        subscriptionCancellationFragmentTransaction.commit();
    }

    /**
     * Builds the same argument bundle as the second-level method, but picks the screen with
     * getCancellationFlowFragment, so an upgrade offer comes first when eligible.
     */
    public static void launchSubscriptionCancellationPage(Context context,
                                                          SubscriptionPlan subscriptionPlan, String surveyID, String gaValueLabel) {
        Activity activity = (Activity) context;

        FragmentTransaction subscriptionCancellationFragmentTransaction = ((SubscriptionActivity) activity)
                .getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();

        String subscriptionID = subscriptionPlan.getUserSubscriptionId();
        String subscriptionPlanType = subscriptionPlan.getName();
        String trialExpiryDate = subscriptionPlan.getTrialExpiryDate();
        boolean isTrial = "true".equalsIgnoreCase(subscriptionPlan.getTrial()) ? true : false;
        boolean isRecurring = "1".equals(subscriptionPlan.getRecurring()) ? true : false;
        String subscriptionExpiryDate = subscriptionPlan.getExpiryDate();
        String planPrice = subscriptionPlan.getPrice();

        String warehousePrice = subscriptionPlan.getFinalBillingAmount();
        warehousePrice = SubscriptionUtil.getRoundedAmountFromDoubleString(warehousePrice);

        bundle.putString(SubscriptionConstant.SUBSCRIPTION_ID, subscriptionID);
        bundle.putString(SubscriptionConstant.SUBSCRIPTION_PLAN_TYPE, subscriptionPlanType);
        bundle.putString("TRIAL_EXPIRY_DATE", trialExpiryDate);
        bundle.putString("SUBSCRIPTION_EXPIRY_DATE", subscriptionExpiryDate);
        bundle.putBoolean("TRIAL", isTrial);
        bundle.putBoolean("IS_RECURRING", isRecurring);
        bundle.putString("PLAN_PRICE", planPrice);
        bundle.putString("FINAL_BILLING_AMOUNT", warehousePrice);
        bundle.putString("SURVEY_ID", surveyID);
        bundle.putString("CANCELLATION_GA_LABEL", gaValueLabel);

        Fragment fragment = getCancellationFlowFragment(subscriptionPlan);

        fragment.setArguments(bundle);

        subscriptionCancellationFragmentTransaction.add(R.id.fragment_container, fragment);
        subscriptionCancellationFragmentTransaction.addToBackStack(null);

        subscriptionCancellationFragmentTransaction.commit();
    }

    /**
     * Builds the same bundle, but always opens the plain cancellation screen, skipping both the
     * upgrade and extension offers.
     */
    public static void launchSubscriptionCancellationPageFromExtension(Context
                                                                               context, SubscriptionPlan subscriptionPlan, String surveyID, String gaValueLabel) {
        Activity activity = (Activity) context;

        FragmentTransaction subscriptionCancellationFragmentTransaction = ((SubscriptionActivity) activity)
                .getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();

        String subscriptionID = subscriptionPlan.getUserSubscriptionId();
        String subscriptionPlanType = subscriptionPlan.getName();
        String trialExpiryDate = subscriptionPlan.getTrialExpiryDate();
        boolean isTrial = "true".equalsIgnoreCase(subscriptionPlan.getTrial()) ? true : false;
        boolean isRecurring = "1".equals(subscriptionPlan.getRecurring()) ? true : false;
        String subscriptionExpiryDate = subscriptionPlan.getExpiryDate();
        String planPrice = subscriptionPlan.getPrice();

        String warehousePrice = subscriptionPlan.getFinalBillingAmount();
        warehousePrice = SubscriptionUtil.getRoundedAmountFromDoubleString(warehousePrice);

        bundle.putString(SubscriptionConstant.SUBSCRIPTION_ID, subscriptionID);
        bundle.putString(SubscriptionConstant.SUBSCRIPTION_PLAN_TYPE, subscriptionPlanType);
        bundle.putString("TRIAL_EXPIRY_DATE", trialExpiryDate);
        bundle.putString("SUBSCRIPTION_EXPIRY_DATE", subscriptionExpiryDate);
        bundle.putBoolean("TRIAL", isTrial);
        bundle.putBoolean("IS_RECURRING", isRecurring);
        bundle.putString("PLAN_PRICE", planPrice);
        bundle.putString("FINAL_BILLING_AMOUNT", warehousePrice);
        bundle.putString("SURVEY_ID", surveyID);
        bundle.putString("CANCELLATION_GA_LABEL", gaValueLabel);

        Fragment fragment = new PrimePlanSubscriptionCancellationFragment();

        fragment.setArguments(bundle);

        subscriptionCancellationFragmentTransaction.add(R.id.fragment_container, fragment);
        subscriptionCancellationFragmentTransaction.addToBackStack(null);

        subscriptionCancellationFragmentTransaction.commit();
    }


    /**
     * A null listener is allowed and both outcomes are then ignored; a null feed on success is
     * passed on as onSuccess(null), not as a failure.
     */
    public static void fetchSubscriptionStatus(final SubscriptionInterfaces.OnSubscriptionStatusDataFetched subscriptionStatusListener) {
        String api = SubscriptionUrlConstant.getSubscriptionStatusAPI();
        new SubscriptionStatusRepository().fetch(api, new BaseRepository.Callback<SubscriptionStatusFeed>() {
            @Override
            public void onFail(Throwable error) {
                if (subscriptionStatusListener != null) {
                    subscriptionStatusListener.onFail();
                }
            }

            @Override
            public void onSuccess(SubscriptionStatusFeed feed) {
                if (subscriptionStatusListener != null) {
                    if (feed!=null){
                        subscriptionStatusListener.onSuccess(feed.getData());
                    }else {
                        subscriptionStatusListener.onSuccess(null);
                    }

                }
            }
        });
    }


    /**
     * True when the cached offers hold at least one discount with a non-empty deal code in the
     * first position.
     */
    public static boolean isDynamicOfferDealCodeFromPrefAvailable(Context context) {
        return !TextUtils.isEmpty(getDynamicOfferDealCodeFromPref(context));
    }

    /**
     * Looks at the "more offers" list of the cached feed, not the discounts list that
     * getDynamicOfferDealCodeFromPref reads.
     */
    public static boolean checkMoreOffersDealCodeFromPref(Context context) {
        SubscriptionOffersFeed feed = getSubscriptionOffersDataFromPref(context);

        if (feed != null && feed.getUserProfileDto() != null) {
            ArrayList<SubscriptionDiscounts> discountDtoList = feed.getUserProfileDto().getMoreOffers();
            if (discountDtoList != null && discountDtoList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the deal code of the first discount only; with no cache, no profile or an empty list
     * it returns "".
     */
    public static String getDynamicOfferDealCodeFromPref(Context context) {
        String dealCode = "";
        SubscriptionOffersFeed subscriptionOffersFeed = getSubscriptionOffersDataFromPref(context);

        if (subscriptionOffersFeed != null && subscriptionOffersFeed.getUserProfileDto() != null) {
            ArrayList<SubscriptionDiscounts> discountDtoList = subscriptionOffersFeed.getUserProfileDto().getDiscounts();
            if (discountDtoList != null && discountDtoList.size() > 0) {
                dealCode = discountDtoList.get(0).getDealCode();
            }
        }
        return dealCode;
    }

    /**
     * Returns true to fetch when the stored time is older than cacheTime hours, or when no feed is
     * cached. Example: cacheTime 6 is 21,600,000 ms, so a fetch 7 hours ago triggers one. The time
     * is saved at this decision, not on a successful response.
     */
    private static boolean checkDealCodeCachingTimeExpiry(int cacheTime) {
        boolean isFetch = false;
        Date date = new Date();
        long currTime = date.getTime();

        long prevTime = SubscriptionUtil.getlongFromUserSettingsPreferences(ETMarketApplication.getAppContext(), "subscription_offers_fetch_time", 0L);
        long timeDiff = currTime - prevTime;
        long cacheTimeMill = TimeUnit.HOURS.toMillis(cacheTime);

        if (timeDiff > cacheTimeMill) {
            isFetch = true;
            SubscriptionUtil.writeLongToUserSettingsPreferences(ETMarketApplication.getAppContext(), "subscription_offers_fetch_time", currTime);
        } else {
            if (getSubscriptionOffersDataFromPref(ETMarketApplication.getAppContext()) == null) {
                isFetch = true;
                SubscriptionUtil.writeLongToUserSettingsPreferences(ETMarketApplication.getAppContext(), "subscription_offers_fetch_time", currTime);
            }
        }
        return isFetch;
    }


    /**
     * Reads and writes the cache through the application context. On success the whole feed
     * replaces the cached JSON; on failure nothing is stored and no error is reported.
     */
    public static void fetchSubscriptionDynamicOffers(String offersApiUrl, int caching) {
        if (checkDealCodeCachingTimeExpiry(caching)) {
            new SubscriptionDynamicOffersRepository().fetch(offersApiUrl, new BaseRepository.Callback<SubscriptionOffersFeed>() {
                @Override
                public void onSuccess(SubscriptionOffersFeed dynamicOffer) {
                    persistSubscriptionOffersData(ETMarketApplication.getAppContext(), dynamicOffer);
                }

                @Override
                public void onFail(Throwable error) {

                }
            });
        }
    }

    // true when no offers are cached or the last fetch is more than 24 hours old
    public static boolean forceFetchIn24Hours() {
        // On first use the stored time is 0, so the difference is the whole current epoch time,
        // far above 86,400,000 ms, and this returns true.
        SubscriptionOffersFeed feed = getSubscriptionOffersDataFromPref(ETMarketApplication.getAppContext());
        Date date = new Date();
        long currTime = date.getTime();
        long prevTime = SubscriptionUtil.getlongFromUserSettingsPreferences(ETMarketApplication.getAppContext(), "subscription_offers_fetch_time", 0L);
        long HOURS24 = 24 * 60 * 60 * 1000;
        // Seeds the stored time on first use, but the check below still uses the old value 0 read
        // above.
        if (prevTime <= 0) {
            SubscriptionUtil.writeLongToUserSettingsPreferences(ETMarketApplication.getAppContext(), "subscription_offers_fetch_time", currTime);
        }

        if ((currTime - prevTime) > HOURS24 || feed == null) {
            return true;
        }

        return false;
    }


    /**
     * Stores the whole feed as one JSON string under "subs_dynamic_offer_items", overwriting any
     * earlier cache; getSubscriptionOffersDataFromPref reads it back with the same Gson settings.
     */
    public static void persistSubscriptionOffersData(Context context, SubscriptionOffersFeed subscriptionOffersFeed) {
        Gson gson = new GsonBuilder().create();
        SubscriptionUtil.writeToPreferences(context, "subs_dynamic_offer_items", gson.toJson(subscriptionOffersFeed));
    }

    public static SubscriptionOffersFeed getSubscriptionOffersDataFromPref(Context context) {
        SubscriptionOffersFeed feed = null;
        String subscriptionOffers = SubscriptionUtil.getStringPreferences(context, "subs_dynamic_offer_items");
        Gson gson = new GsonBuilder().create();
        // An empty or missing preference gives null, which the offer helpers treat as "no cache"
        // and which forces a refetch in both timing checks.
        if (!TextUtils.isEmpty(subscriptionOffers)) {
            feed = gson.fromJson(subscriptionOffers, SubscriptionOffersFeed.class);
        }
        return feed;
    }


    /**
     * Returns an empty map when there is no SeldeLix UUID; otherwise the UUID itself is sent as
     * the Authorization value with a JSON content type.
     */
    public static HashMap<String, String> getHeaderMapForOffersAPI() {
        HashMap<String, String> headerMap = new HashMap<>();
        if (!TextUtils.isEmpty(SeldeLixHelper.getInstance().getUuId())) {

            headerMap.put("Authorization", SeldeLixHelper.getInstance().getUuId());
            headerMap.put("Content-Type", "application/json");

        }

        return headerMap;
    }

    public static boolean isSurvicateEnabled() {
        return RootFeedManager.getInstance().isSurvicateEnabled();
    }

    public static String getOauthJsonResponse() {
        return PrimeHelper.getInstance().oAuthJsonResponse;
    }

    /**
     * Lazily creates the single instance on first call; all flow state above lives on this one
     * object for the rest of the process.
     */
    public static SubscriptionManager getInstance() {
        if (mInstance == null) {
            mInstance = new SubscriptionManager();
        }

        return mInstance;
    }

    /**
     * The "Initiated" analytics and the Survicate event are sent before the URL check, so they are
     * logged even when an empty URL ends in the error toast.
     */
    public static void openETPayWebViewFragmentWithTranscode(Context context, String etPayGaEventCategory, String url, String transcode) {

        Map<Integer, String> hashMap = SubscriptionManager.getInstance().getGaDimensions();
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(etPayGaEventCategory, "PayGateway", "Initiated", true, hashMap);
        SurvicateHelper.INSTANCE.sendEvent("Payment Initiated");

        if (!TextUtils.isEmpty(url)) {
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new ETPayWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ETPAY_WEB_PAGE_URL", url);
            bundle.putString("ETPAY_SUBS_TRANSACTION_CODE", transcode);
            bundle.putString("GA_EVENT_CATEGORY", etPayGaEventCategory);
            fragment.setArguments(bundle);

            // If the container already shows a fragment, the new one is stacked with a back stack
            // entry so back returns to it. On an empty container it is added with no back stack
            // entry, so back leaves the container as it is.
            Fragment container = fragmentManager.findFragmentById(R.id.fragment_container);
            if (container != null) {
                fragmentTransaction.add(R.id.fragment_container, fragment);
                fragmentTransaction.addToBackStack(null);
            } else {
                fragmentTransaction.add(R.id.fragment_container, fragment);
            }

            fragmentTransaction.commit();
        } else {
            Toast.makeText(context, "Oops! Something went wrong.Please try again?", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the trial exhaust screen with the recurring flag and plan as arguments, stacking it
     * the same way as the web view; it logs no analytics. The context must be an
     * AppCompatActivity.
     */
    public static void openTrialExhaustPage(Context context, boolean isRecurring, SubscriptionPlan subscriptionPlan) {


        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new FreeTrialExhaustFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PRIME_SUBS_ETPAY_RECURRING", isRecurring);
        bundle.putParcelable("ETPAY_SUBS_SELECTED_PLAN_OBJ", subscriptionPlan);
        fragment.setArguments(bundle);

        Fragment container = fragmentManager.findFragmentById(R.id.fragment_container);
        if (container != null) {
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.addToBackStack(null);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment);
        }

        fragmentTransaction.commit();
    }


    /**
     * Unlike the transcode variant, analytics are sent only for a non-null feed, and the bundle
     * also carries the recurring flag and the chosen plan so later screens can retry or show plan
     * details.
     */
    private static void openETPAyWebViewFragment(InitPaymentFeed initPaymentFeed, Context context, String etPayGaEventCategory, boolean isRecurringMode, SubscriptionPlan subscriptionPlan) {
        if (initPaymentFeed != null) {

            Map<Integer, String> hashMap = SubscriptionManager.getInstance().getGaDimensions();
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(etPayGaEventCategory, "PayGateway", "Initiated", true, hashMap);
            SurvicateHelper.INSTANCE.sendEvent("Payment Initiated");

            Log.d(TAG, "SubscriptionManager :: ETPAY_WEB_PAGE_URL in openETPAyWebViewFragment --->" + initPaymentFeed.getSubscriptionUrl() + "transcode ---> " + initPaymentFeed.getInitTransactionId());
            Log.d(TAG, "SubscriptionManager :: user status openETPAyWebViewFragment --: logged in ");
            if (!TextUtils.isEmpty(initPaymentFeed.getSubscriptionUrl())) {

                Log.d(TAG, "SubscriptionManager :: opening etpay web page after get token onSuccess");
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new ETPayWebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ETPAY_WEB_PAGE_URL", initPaymentFeed.getSubscriptionUrl());
                bundle.putString("ETPAY_SUBS_TRANSACTION_CODE", initPaymentFeed.getInitTransactionId());
                bundle.putString("GA_EVENT_CATEGORY", etPayGaEventCategory);
                bundle.putBoolean("PRIME_SUBS_ETPAY_RECURRING", isRecurringMode);
                bundle.putParcelable("ETPAY_SUBS_SELECTED_PLAN_OBJ", subscriptionPlan);
                fragment.setArguments(bundle);

                Fragment container = fragmentManager.findFragmentById(R.id.fragment_container);
                if (container != null) {
                    fragmentTransaction.add(R.id.fragment_container, fragment);
                    fragmentTransaction.addToBackStack(null);
                } else {
                    fragmentTransaction.add(R.id.fragment_container, fragment);
                }

                fragmentTransaction.commit();
            } else {
                Toast.makeText(context, "Oops! Something went wrong.Please try again?", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "Oops! Something went wrong.Please try again?", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Replaces whatever is in the container rather than stacking it, but still adds a back stack
     * entry, so back restores the previous fragment.
     */
    public static void openUpgradeSuccessFailPage(Context context,
                                                  String subsGAEventCategory, String transcodeId, String statusCode, String upgradeExpiry) {
        Map<Integer, String> hashMap = SubscriptionManager.getInstance().getGaDimensions();
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(subsGAEventCategory, "PayGateway", "Completed", true, hashMap);


        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        Fragment successFailFragment = new PlanUpgradeSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ETPAY_SUBS_STATUSCODE", statusCode);
        bundle.putString("ETPAY_SUBS_UPGRADE_EXPIRY", upgradeExpiry);
        bundle.putString("GA_EVENT_CATEGORY", subsGAEventCategory);
        successFailFragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.fragment_container, successFailFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    public static void openSuccessOrFailurePage(Context context, String etPayGaEventCategory, String transcodeId, String statusCode, boolean isRecurringMode, SubscriptionPlan subscriptionPlan) {
        Log.d("payu_webview", "openSuccessOrFailurePage: statusCode :: " + statusCode + " transcode :: " + transcodeId + " isRecurringMode :: " + isRecurringMode);
        Map<Integer, String> hashMap = SubscriptionManager.getInstance().getGaDimensions();
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(etPayGaEventCategory, "PayGateway", "Completed", true, hashMap);

        // Only status "S100" (any case) logs a "Success" event; every other value, null included,
        // logs "Failure". Both use the plan price as the label, so the plan must not be null here.
        if ("S100".equalsIgnoreCase(statusCode)) {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(etPayGaEventCategory, "Success", subscriptionPlan.getPrice(), true, hashMap);
        } else {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(etPayGaEventCategory, "Failure", subscriptionPlan.getPrice(), true, hashMap);
        }

        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        Fragment successFailFragment = new ETPaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ETPAY_SUBS_STATUSCODE", statusCode);
        bundle.putString("ETPAY_SUBS_TRANSACTION_CODE", transcodeId);
        bundle.putString("GA_EVENT_CATEGORY", etPayGaEventCategory);
        bundle.putBoolean("PRIME_SUBS_ETPAY_RECURRING", isRecurringMode);
        bundle.putParcelable("ETPAY_SUBS_SELECTED_PLAN_OBJ", subscriptionPlan);
        successFailFragment.setArguments(bundle);

        // Replace with a back stack entry: the payment web view is removed from view, and back
        // brings it back.
        fragmentTransaction.replace(R.id.fragment_container, successFailFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Both short overloads pass isRefreshCTN as true, so the result intent always asks for the
     * onboarding flow.
     */
    public static void finishSubscriptionActivity(Activity activity, boolean isRefreshStoryPage) {
        finishSubscriptionActivity(activity, isRefreshStoryPage, true, "");
    }

    public static void finishSubscriptionActivity(Activity activity, boolean isRefreshStoryPage, String toastMsg) {
        finishSubscriptionActivity(activity, isRefreshStoryPage, true, toastMsg);
    }

    /**
     * Stores a debug string made of "subscription", the current date, the caller name and, when
     * present, the token as JSON; getOauthJsonResponse reads it back from the same PrimeHelper
     * field.
     */
    public static void setOauthForAnalytics(TokenFeed token, String callingFrom) {
        Gson gson = new GsonBuilder().create();
        String text = "subscription :: " + new Date().toString() + " :: " + callingFrom + " :: ";
        if (token != null) {
            text += gson.toJson(token, TokenFeed.class);
        }
        PrimeHelper.getInstance().oAuthJsonResponse = text;
    }

    public static void finishSubscriptionActivity(Activity activity, boolean isRefreshStoryPage, boolean isRefreshCTN, String toastMsg) {
        Intent mResultIntent = new Intent();
        mResultIntent.putExtra("isStoryPageRefresh", isRefreshStoryPage);
        mResultIntent.putExtra("showOnBoardingFlow", isRefreshCTN);
        mResultIntent.putExtra("TOAST_MSG", toastMsg);

        // The result is set only when a story refresh was asked for or permissions changed;
        // otherwise the activity finishes without setting a result, and the toast message is never
        // delivered.
        if (isRefreshStoryPage || SubscriptionManager.getInstance().isPermissionChanged())
            activity.setResult(Activity.RESULT_OK, mResultIntent);

        // Resetting after the result is set keeps the permission check above intact, while making
        // sure the next flow starts without a stale deal code or change flag.
        SubscriptionManager.getInstance().setDealCode("");
        SubscriptionManager.getInstance().setPermissionChanged(false);
        activity.finish();
    }

    /**
     * Request code used by requestLogin, so the caller's onActivityResult can tell the login
     * result apart from the subscription page codes 3001 and 3003.
     */
    public static int getLoginRequestCode() {
        return 9001;
    }

    public static void requestLogin(Context context, String planCode, boolean isAutoRenew, boolean isGooglePlayFlow, boolean isRestorePurchaseFlow, boolean isRestoreMappingApiFlow, String errorCode) {
        requestLogin(context, planCode, isAutoRenew, isGooglePlayFlow, isRestorePurchaseFlow, isRestoreMappingApiFlow, errorCode, null);
    }

    /**
     * The context must be an Activity. The SKU JSON is added only when details are given, and the
     * GA category is fixed to the non-logged-in PayU checkout since the user is not yet logged in.
     */
    public static void requestLogin(Context context, String planCode, boolean isAutoRenew, boolean isGooglePlayFlow, boolean isRestorePurchaseFlow, boolean isRestoreMappingApiFlow, String errorCode, SkuDetails skuDetails) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("IS_LOGIN_CALL_FROM_ET_PRIME", true);
        intent.putExtra("login_page_click_source", "FROM_PRIME");
        intent.putExtra("PRIME_SUBS_PLAN_CODE", planCode);
        if (skuDetails != null) {
            intent.putExtra("PRIME_SUBS_SKU_DETAILS", skuDetails.getOriginalJson());
        }
        intent.putExtra("SUBS_ISAUTO_RENEW", isAutoRenew);
        intent.putExtra("SUBS_IS_GOOGLEPLAY_FLOW", isGooglePlayFlow);
        intent.putExtra("SUBS_IS_RESTORE_FLOW", isRestorePurchaseFlow);
        intent.putExtra("SUBS_IS_RESTORE_MAPPING_FLOW", isRestoreMappingApiFlow);
        intent.putExtra("error_code_login", errorCode);
        intent.putExtra("GA_EVENT_CATEGORY", "Prime - Checkout PayU - Non Loggedin");
        activity.startActivityForResult(intent, getLoginRequestCode());
    }

}
