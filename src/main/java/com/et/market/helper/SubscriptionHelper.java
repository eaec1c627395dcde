/*
 * Static helpers that load subscription settings into the shared SubscriptionManager singleton and
 * open the subscription screens. The settings come from RootFeedManager's URL feed (prime deal
 * banners, dynamic discount URL, caching time, country) and from RemoteConfigHelper (plan group,
 * plan view type, deal-code cancel button, discount sub-heading). launchSubscription sends ETPR
 * purchases to the ET Pay flow only when the payment mode is not GOOGLEPLAY and both the API
 * country and SubscriptionManager's country code are IN; otherwise they go to the Google Play
 * flow. Both flows first make sure the message and error config maps are loaded, fetching them
 * asynchronously when they are absent. Several methods cast the given Context to BaseActivity or
 * Activity, so callers must pass an activity of that kind.
 */
package com.et.market.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.analytics.GADimensions;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.ConfigListener;
import com.et.market.models.MessageConfigFeed;
import com.et.market.models.UrlsFeed;
import com.et.market.models.prime.PrimeBannerDetails;
import com.et.market.models.prime.PrimeBanners;
import com.et.market.models.prime.PrimeBenefitData;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.pojo.PrimeSubscriptionBannerDetails;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.activity.SubscriptionActivity;
import com.et.market.util.RemoteConfigHelper;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionHelper {

    /**
     * Returns true only for a non-empty label containing Cmp_, which marks an in-app message
     * campaign; for example "Home_Cmp_Sale" gives true, while null, "" or "Home_Sale" give false.
     */
    public static boolean checkInAppMessageCampaignGaLabel(String gaLabel) {
        if (!TextUtils.isEmpty(gaLabel) && gaLabel.contains("Cmp_"))
            return true;

        return false;
    }


    /**
     * setting subscription config
     */
    public static void initSubscriptionConfig() {
        // Banner details and the GA dimension map are pushed first, then the remote-config plan
        // group and display options, so a later launch finds both already set on
        // SubscriptionManager.
        setConfigurations();
        setSubscriptionPlanGroup();
    }

    /**
     * fetch subscription dynamic dealcode for users who are not subscribed.
     */
    public static void fetchSubsDynamicOffersAndDiscount() {
        // Only users who are not subscribed get the config push and the dynamic offer fetch.
        // Subscribed users leave SubscriptionManager untouched here. The fetch gets its URL and
        // cache duration from RootFeedManager.
        if (!PrimeHelper.getInstance().isUserSubscribed()) {
            initSubscriptionConfig();
            SubscriptionManager.fetchSubscriptionDynamicOffers(RootFeedManager.getInstance().getDynamicDiscountsUrl(), RootFeedManager.getInstance().getDealCodeCachingTime());
        }
    }


    /**
     * Returns null when prime deals are disabled. When the feed, its prime deal or its banner list
     * is missing, it returns an empty PrimeBannerDetails rather than null. Each banner is matched
     * on its type, ignoring case, and null entries or unknown types are skipped. If two banners
     * share a type, the later one overwrites the earlier values.
     */
    private static PrimeBannerDetails getPrimeBannerDetails() {
        if (!RootFeedManager.getInstance().isPrimeDealsEnabled())
            return null;
        PrimeBannerDetails primeBannerDetails = new PrimeBannerDetails();
        if (RootFeedManager.getInstance().getURLFeedItems() != null &&
                RootFeedManager.getInstance().getURLFeedItems().getPrimeDeal() != null) {
            UrlsFeed.PrimeDealItem primeDealItem = RootFeedManager.getInstance().getURLFeedItems().getPrimeDeal();
            if (null != primeDealItem.getBanners()) {
                for (PrimeBanners banners : primeDealItem.getBanners()) {
                    // The four recognised types each fill their own group of fields: home, story
                    // detail (with header, sub-header and T&C), plan, and native plan.
                    if (null != banners && "ETPrimeHome".equalsIgnoreCase(banners.getBannerType())) {
                        primeBannerDetails.setHomeBannerDimension(banners.getDimensions());
                        primeBannerDetails.setHomeBannerUrl(banners.getBannerUrl());
                    } else if (null != banners && "ETPrimeDetail".equalsIgnoreCase(banners.getBannerType())) {
                        primeBannerDetails.setStoryDetailBannerUrl(banners.getBannerUrl());
                        primeBannerDetails.setStoryDetailBannerHeader(banners.getBannerHeader());
                        primeBannerDetails.setStoryDetailBannerSubHeader(banners.getBannerSubHeader());
                        primeBannerDetails.setTncUrl(banners.getTnCUrl());
                    } else if (null != banners && "ETPrimePlan".equalsIgnoreCase(banners.getBannerType())) {
                        primeBannerDetails.setPrimePlanBanner(banners.getBannerUrl());
                        primeBannerDetails.setPrimePlanBannerDimension(banners.getDimensions());
                        primeBannerDetails.setPrimePlanBannerTnC(banners.getTnCUrl());
                    } else if (null != banners && "ETPrimeNativePlan".equalsIgnoreCase(banners.getBannerType())) {
                        primeBannerDetails.setNativePlanBanner(banners.getBannerUrl());
                        primeBannerDetails.setNativePlanBannerDimension(banners.getDimensions());
                        primeBannerDetails.setNativePlanBannerTnC(banners.getTnCUrl());
                    }
                }
            }
        }
        return primeBannerDetails;
    }

    /**
     * Copies only the plan and native-plan banner fields, and only those that are non-empty, into
     * a new object; home and story-detail values are not carried over. A null input yields an
     * empty object, never null.
     */
    public static PrimeSubscriptionBannerDetails getSubsPrimeBannerDetails(PrimeBannerDetails primeBannerDetails) {

        PrimeSubscriptionBannerDetails primeSubscriptionBannerDetails = new PrimeSubscriptionBannerDetails();
        if (null != primeBannerDetails) {
            if (!TextUtils.isEmpty(primeBannerDetails.getPrimePlanBanner()))
                primeSubscriptionBannerDetails.setPrimePlanBanner(primeBannerDetails.getPrimePlanBanner());
            if (!TextUtils.isEmpty(primeBannerDetails.getPrimePlanBannerDimension()))
                primeSubscriptionBannerDetails.setPrimePlanBannerDimension(primeBannerDetails.getPrimePlanBannerDimension());
            if (!TextUtils.isEmpty(primeBannerDetails.getPrimePlanBannerTnC()))
                primeSubscriptionBannerDetails.setPrimePlanBannerTnC(primeBannerDetails.getPrimePlanBannerTnC());
            if (!TextUtils.isEmpty(primeBannerDetails.getNativePlanBanner()))
                primeSubscriptionBannerDetails.setNativePlanBanner(primeBannerDetails.getNativePlanBanner());
            if (!TextUtils.isEmpty(primeBannerDetails.getNativePlanBannerDimension()))
                primeSubscriptionBannerDetails.setNativePlanBannerDimension(primeBannerDetails.getNativePlanBannerDimension());
            if (!TextUtils.isEmpty(primeBannerDetails.getNativePlanBannerTnC()))
                primeSubscriptionBannerDetails.setNativePlanBannerTnC(primeBannerDetails.getNativePlanBannerTnC());
        }
        return primeSubscriptionBannerDetails;
    }

    public static Map<Integer, String> getSubscriptionGaDimension(String gaLabelReference, String ticker) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        // Dimensions already stored on SubscriptionManager win. Only when none are stored are the
        // prime subscription flow dimensions built, with the source fixed to "deeplink".
        gaDimensions = SubscriptionManager.getInstance().getGaDimensions();
        if (null == gaDimensions)
            gaDimensions = GADimensions.getPrimeSubscriptionFlowGaDimensions(gaLabelReference, "deeplink", ticker);
        return gaDimensions;
    }

    public static void launchMySubscriptionDetailsPage(Context context) {
        // When offline, shows the no-internet snackbar anchored to main_content, which needs a
        // BaseActivity context. When online, sets an empty payment mode before opening the
        // my-subscription page.
        if (Utils.isConnected(context)) {
            setProductCodeAndPaymentMode("ET", "");
            SubscriptionManager.launchMySubscriptionPage(context);
        } else {
            if (context != null) {
                Utils.showMessageSnackbar(context.getString(R.string.no_internet_connection), ((BaseActivity) context).findViewById(R.id.main_content));
            }
        }
    }

    /**
     * Opens SubscriptionActivity in plan-extension mode with request code 3001, so the calling
     * activity receives the outcome in onActivityResult. The GA label travels under the
     * isFromDeepLinkIAM key, and the context must be an Activity.
     */
    public static void launchPrimeSubscriptionExtensionPage(final Context context, boolean isFromDeepLinking, String getGaLabel) {
        Intent it = new Intent(context, SubscriptionActivity.class);
        it.putExtra("isFromDeepLink", isFromDeepLinking);
        it.putExtra("isFromDeepLinkIAM", getGaLabel);
        it.putExtra("enum_type", SubscriptionActivity.PageType.PLAN_EXTENSION);
        ((Activity) context).startActivityForResult(it, 3001);
    }

    /**
     * Same launch as the extension page, but in plan-upgrade mode, and it also forwards the
     * deep-link query string under PARAM_QUERY_PARAMETERS.
     */
    public static void launchPrimeSubscriptionUpgradePage(final Context context, boolean isFromDeepLinking, String getGaLabel, String queryParams) {
        Intent it = new Intent(context, SubscriptionActivity.class);

        it.putExtra("isFromDeepLinkIAM", getGaLabel);
        it.putExtra("isFromDeepLink", isFromDeepLinking);
        it.putExtra("PARAM_QUERY_PARAMETERS", queryParams);
        it.putExtra("enum_type", SubscriptionActivity.PageType.PLAN_UPGRADE);
        ((Activity) context).startActivityForResult(it, 3001);
    }

    /**
     * Public purchase entry point. When online, only product code ETPR starts a flow, and other
     * codes do nothing. An empty API country stops it with an error snackbar before any flow is
     * chosen.
     */
    public static void launchSubscription(final Context context, String productCode, String paymentMode, String gaReference, Map<Integer, String> eventMap) {

        if (Utils.isConnected(context)) {

            if (TextUtils.isEmpty(RootFeedManager.getInstance().getCountryFromAPI())) {
                ((BaseActivity) context).showSnackBar("Something went wrong.Try after sometime.");
                return;
            }

            if ("ETPR".equalsIgnoreCase(productCode)) {
                if ("GOOGLEPLAY".equalsIgnoreCase(paymentMode)) {
                    launchSubscriptionWithGooglePlayFlow(context, productCode, gaReference, eventMap);
                } else {
                    // Example: with paymentMode "ETPAY", API country IN and manager country IN,
                    // the ET Pay flow is used. With API country US, or with manager country US,
                    // the same call falls through to Google Play.
                    if ("IN".equalsIgnoreCase(RootFeedManager.getInstance().getCountryFromAPI()) && "IN".equalsIgnoreCase(SubscriptionManager.getCountryCode())) {
                        // Remote-config plan values are refreshed right before the ET Pay flow, so
                        // recent remote changes apply to this launch.
                        setSubscriptionPlanGroup();
                        launchSubscriptionWithETPayFlow(context, gaReference, productCode, eventMap);

                    } else {
                        launchSubscriptionWithGooglePlayFlow(context, productCode, gaReference, eventMap);
                    }

                }
            }
        } else {
            if (context != null)
                Utils.showMessageSnackbar(context.getString(R.string.no_internet_connection), ((BaseActivity) context).findViewById(R.id.main_content));
        }
    }

    /**
     * Launches ET Pay only once the message and error config maps both exist and are non-empty. If
     * either map is null, it fetches message config and launches from the success callback, so the
     * launch happens later, asynchronously; a failed fetch shows an error snackbar. Maps that
     * exist but are empty also show the snackbar, without a new fetch.
     */
    private static void launchSubscriptionWithETPayFlow(Context context, String gaLabelReference, final String productCode, final Map<Integer, String> eventMap) {
        //check for error and message config api
        if (null == SubscriptionManager.getInstance().getMessageConnfigMap() ||
                null == SubscriptionManager.getInstance().getErrorConnfigMap()) {

            RootFeedManager.getInstance().fetchMessageConfigData(new ConfigListener.OnMessageConfigListener() {
                @Override
                public void onSuccess(MessageConfigFeed messageConfigFeed) {
                    Log.d("messageconfig", " launchSubscriptionWithETPayFlow :: onSuccess " );

                    launchETPayFlow(context,gaLabelReference,productCode,eventMap);
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.d("messageconfig", " launchSubscriptionWithETPayFlow :: onFailure " );
                    ((BaseActivity) context).showSnackBar("Something went wrong.Try after sometime.");
                }
            });
        } else if (!SubscriptionManager.getInstance().getMessageConnfigMap().isEmpty() &&
                !SubscriptionManager.getInstance().getErrorConnfigMap().isEmpty()) {
            launchETPayFlow(context,gaLabelReference,productCode,eventMap);
        } else {
            ((BaseActivity) context).showSnackBar("Something went wrong.Try after sometime.");
        }
    }

    private static void launchETPayFlow(Context context, String gaLabelReference, final String productCode,
                                        final Map<Integer, String> eventMap) {
        // A non-empty country code is required; without one, only a toast is shown and nothing is
        // launched.
        if (!TextUtils.isEmpty(SubscriptionManager.getCountryCode())) {
            setProductCodeAndPaymentMode(productCode, "ETPAY");
            if (productCode.equalsIgnoreCase("ETPR")) {
                // The first-click flag defaults to true. The first ETPR launch therefore copies
                // the current article read count into preferences_syft_first_read_count and sets
                // the flag to false, and later launches skip this block.
                if (Util.getBooleanFromUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "preferences_syft_first_click", true)) {
                    Util.writeBooleanToUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "preferences_syft_first_click", false);
                    int articleCount = Util.getIntPrefrences(ETMarketApplication.getInstance().getApplicationContext(), "preferences_prime_article_read_count", 0);
                    Util.writeToPrefrences(ETMarketApplication.getInstance().getApplicationContext(), "preferences_syft_first_read_count", articleCount);
                }
                String articlesReadCount = String.valueOf(Util.getIntPrefrences(ETMarketApplication.getInstance().getApplicationContext(), "preferences_prime_article_read_count", 0));
                SubscriptionManager.getInstance().setGaLabelReference(gaLabelReference);
                SubscriptionManager.getInstance().setArticlesReadCount(articlesReadCount);
                // Banner details are replaced only when prime deals are enabled. Otherwise
                // getPrimeBannerDetails returns null and the previously stored details stay.
                if (null != getPrimeBannerDetails())
                    SubscriptionManager.getInstance().setBannerDetails(SubscriptionHelper.getSubsPrimeBannerDetails(getPrimeBannerDetails()));

                // These steps run after the payment mode is set and before the launch, so the
                // subscription screen sees the deal code, plan view type and campaign dimension.
                setIfDynamicDealCodeAvailable(context);
                setPlanViewTypeFromFirebase();
                // Dimension 106 is added to eventMap before that same map is stored, so the stored
                // dimensions include the campaign label.
                setInAppMessageCampaignGaDimension(eventMap, gaLabelReference);
                SubscriptionManager.getInstance().setGaDimensions(eventMap);
            }
            SubscriptionManager.launchSubscription(context);
        } else {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    private static void launchGooglePlayFlow(Context context, String productCode) {
        // Marks the payment mode as GOOGLEPLAY, so the subscription screen opens in the Play
        // billing path.
        setProductCodeAndPaymentMode(productCode, "GOOGLEPLAY");
        SubscriptionManager.launchSubscription(context);
    }

    private static void launchSubscriptionWithGooglePlayFlow(Context context, String productCode, String gaReference, Map<Integer, String> eventMap) {

        // Unlike the ET Pay path, the GA label and dimensions are stored before the config check,
        // so they are set even when the config fetch later fails.
        SubscriptionManager.getInstance().setGaLabelReference(gaReference);
        SubscriptionManager.getInstance().setGaDimensions(eventMap);

        //check for error and message config api
        if (null == SubscriptionManager.getInstance().getMessageConnfigMap() ||
                null == SubscriptionManager.getInstance().getErrorConnfigMap()) {

            // A null map triggers a fetch, and the launch happens only in the success callback.
            // Empty but present maps go straight to the error snackbar below.
            RootFeedManager.getInstance().fetchMessageConfigData(new ConfigListener.OnMessageConfigListener() {
                @Override
                public void onSuccess(MessageConfigFeed messageConfigFeed) {
                    Log.d("messageconfig", " launchSubscriptionWithGooglePlayFlow :: onSuccess " );

                    launchGooglePlayFlow(context,productCode);
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.d("messageconfig", " launchSubscriptionWithGooglePlayFlow :: onFailure " );
                    ((BaseActivity) context).showSnackBar("Something went wrong.Try after sometime.");
                }
            });
        } else if (!SubscriptionManager.getInstance().getMessageConnfigMap().isEmpty() &&
                !SubscriptionManager.getInstance().getErrorConnfigMap().isEmpty()) {
            launchGooglePlayFlow(context,productCode);
        } else {
            ((BaseActivity) context).showSnackBar("Something went wrong.Try after sometime.");
        }
    }

    public static void launchSubscriptionWebView(Context context, SubscriptionPlan defaultSubscriptionPlan, boolean isSubscriptionWizard, Map<Integer, String> eventMap, String dynamicGaReferece) {

        // Stores the GA dimensions and label before opening the web view with the plan's code,
        // price and short name. defaultSubscriptionPlan must be non-null, because its getters are
        // called directly.
        SubscriptionManager.getInstance().setGaDimensions(eventMap);
        SubscriptionManager.getInstance().setGaLabelReference(dynamicGaReferece);
        SubscriptionManager.launchSubscriptionWebView(context, defaultSubscriptionPlan.getPlanCode(), isSubscriptionWizard,
                defaultSubscriptionPlan.getPrice(), defaultSubscriptionPlan.getShortName());
    }

    private static void setConfigurations() {
        // getSubsPrimeBannerDetails never returns null, so this always stores a details object,
        // which is empty when prime deals are disabled.
        SubscriptionManager.getInstance().setBannerDetails(SubscriptionHelper.getSubsPrimeBannerDetails(getPrimeBannerDetails()));
        SubscriptionManager.getInstance().setSeldeLixEventsGaDimensionMap(AnalyticsUtil.mapGaDimensions);
    }

    public static void setPrimeBenefitsData(ArrayList<PrimeBenefitData> primeBenefitDataList) {
        SubscriptionManager.getInstance().setPrimeBenefitDataArrayList(primeBenefitDataList);
    }

    private static void setIfDynamicDealCodeAvailable(Context context) {
        // The deal code is filled from the saved dynamic offer only when none is already set, so a
        // deal code set earlier, for example by setOtherConfigs from a deep link, takes
        // precedence.
        if (TextUtils.isEmpty(SubscriptionManager.getInstance().getDealCode())) {
            String dynamicOfferDealCode = SubscriptionManager.getDynamicOfferDealCodeFromPref(context);
            if (!TextUtils.isEmpty(dynamicOfferDealCode))
                SubscriptionManager.getInstance().setDealCode(dynamicOfferDealCode);
        }
    }

    private static void setPlanViewTypeFromFirebase() {

        // The remote plan_view_type string is passed to SubscriptionManager as it is, even when
        // empty.
        String planViewType = RemoteConfigHelper.INSTANCE.getStringValue("plan_view_type");
        SubscriptionManager.getInstance().setPlanViewType(planViewType);
    }

    public static void setInAppMessageCampaignGaDimension(Map<Integer, String> eventMap, String gaLabelReference) {
        // Changes the caller's map: when the map is non-null and the label contains Cmp_,
        // dimension 106 is set to the label, replacing any value already there. The test is the
        // same as in checkInAppMessageCampaignGaLabel.
        if (null != eventMap && !TextUtils.isEmpty(gaLabelReference) && gaLabelReference.contains("Cmp_"))
            eventMap.put(106, gaLabelReference);
    }

    private static void setSubscriptionPlanGroup() {
        // The plan group is overwritten only by a non-empty remote value, so an unset key keeps
        // the previous group.
        String subscriptionGroup = RemoteConfigHelper.INSTANCE.getStringValue("subscription_plangroup");
        if (!TextUtils.isEmpty(subscriptionGroup)) {
            SubscriptionManager.getInstance().setSubscriptionPlanGroup(subscriptionGroup);
        }
        // true is passed as the default for the cancel-button flag. The discount sub-heading is
        // stored even when empty.
        boolean showDealCodeCancelBtn = RemoteConfigHelper.INSTANCE.getBooleanValue("show_deal_code_cancel_button", true);
        String singleCTASubHeadingDiscount = RemoteConfigHelper.INSTANCE.getStringValue("single_button_sub_heading_dealcode_discount");

        SubscriptionManager.getInstance().setShowDealCodeCancel(showDealCodeCancelBtn);
        SubscriptionManager.getInstance().setSingleCTASubHeadingForDiscount(singleCTASubHeadingDiscount);

    }

    public static void setProductCodeAndPaymentMode(String productCode, String paymentMode) {
        // Stores the payment mode on SubscriptionManager. The flows above set ETPAY or GOOGLEPLAY,
        // and the my-subscription page sets an empty string.
        SubscriptionManager.getInstance().setPaymentMode(paymentMode);
    }

    public static void setMessageConfig(){
        Log.d("message_config","setMessageConfig");
        // Starts a message config fetch without launching anything. Both callbacks only log, and
        // any exception thrown while starting the fetch is caught and ignored.
        try {
            RootFeedManager.getInstance().fetchMessageConfigData(new ConfigListener.OnMessageConfigListener() {
                @Override
                public void onSuccess(MessageConfigFeed messageConfigFeed) {
                    Log.d("message_config","setMessageConfig ==== success");
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.d("message_config","setMessageConfig ==== onFail");

                }
            });
        }catch (Exception e){

        }
    }

    public static void setOtherConfigs(String url, String gaReferece) {
        // The deal code comes from the dc parameter, falling back to dealCode when dc is empty.
        // For example, "...?dealCode=ABC&utm_source=push" sets deal code ABC and utm source push.
        String dealCode = Utils.parseUrl(url, "dc");
        if (TextUtils.isEmpty(dealCode)) {
            dealCode = Utils.parseUrl(url, "dealCode");
        }
        String utmSource = Utils.parseUrl(url, "utm_source");
        String utmMedium = Utils.parseUrl(url, "utm_medium");
        String utmCampaign = Utils.parseUrl(url, "utm_campaign");
        // Every field is overwritten, so a parameter missing from the URL replaces the earlier
        // value with whatever parseUrl returned for it.
        SubscriptionManager.getInstance().setGaLabelReference(gaReferece);
        SubscriptionManager.getInstance().setDealCode(dealCode);
        SubscriptionManager.getInstance().setUtmSource(utmSource);
        SubscriptionManager.getInstance().setUtmMedium(utmMedium);
        SubscriptionManager.getInstance().setUtmCampaign(utmCampaign);
    }

}
