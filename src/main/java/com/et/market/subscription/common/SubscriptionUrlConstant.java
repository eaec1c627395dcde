/*
 * Builds the request paths and URLs for the subscription backend by joining fixed path segments
 * with merchant, product and country codes read from SubscriptionManager on every call, so each
 * result reflects the manager's current state. Most methods return a path with no host.
 * getMessageConfigApi, getOauthApi and getSubscriptionAnalyticsApi put a domain from
 * SubscriptionManager in front, and the analytics one has a built-in host to fall back on.
 * Arguments such as deal codes, plan ids and query strings are put into the text as given.
 */
package com.et.market.subscription.common;

import android.text.TextUtils;

public class SubscriptionUrlConstant {


    /**
     * The merchant code travels as a query parameter here, while most other paths carry it as a
     * path segment.
     */
    public static String getMySubscriptionInvoicesDetailAPI() {
        return "subscription/allUserSubscriptions" + "?merchantCode=" + SubscriptionManager.getMerchantCode();
    }

    public static String getSubscriptionCancelReasonAPI() {
        return "api/cancelReason/merchant/" + SubscriptionManager.getMerchantCode() + "/products/"
                + SubscriptionManager.getProductCode();
    }

    public static String getSubscriptionCancelAPI() {
        return "v2/api/subscription/cancel/merchant/" + SubscriptionManager.getMerchantCode() + "/products/"
                + SubscriptionManager.getProductCode();
    }

    /**
     * Plan list under the v2 prefix. The region segment comes from the manager's country code, not
     * from a separate region value.
     */
    public static String getSubscriptionPlanListAPI() {
        return "subscription/v2/merchant/" + SubscriptionManager.getMerchantCode()
                + "/product/" + SubscriptionManager.getProductCode()
                + "/geoRegion/" + SubscriptionManager.getCountryCode()
                + "/plans";
    }

    // subscription/merchant/{merchantCode}/product/{productCode}/geoRegion/{geoRegionCode}/dealCode/{dealCode}/planDealInfo
    public static String getSubscriptionPlanListAPIWithDealCode(String dealCode) {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode()
                + "/product/" + SubscriptionManager.getProductCode()
                + "/geoRegion/" + SubscriptionManager.getCountryCode()
                + "/dealCode/" + dealCode + "/planDealInfo";
    }

    /**
     * Same path as getSubscriptionPlanListAPIWithDealCode with planGroupCode added as the only
     * query parameter. It stays on the non-v2 planDealInfo route, unlike the plan-group variant
     * below.
     */
    public static String getSubsPlanAPIWithDealCodeAndPlanGroup(String dealCode, String planGroupCode) {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode()
                + "/product/" + SubscriptionManager.getProductCode()
                + "/geoRegion/" + SubscriptionManager.getCountryCode()
                + "/dealCode/" + dealCode + "/planDealInfo?planGroupCode=" + planGroupCode;
    }

    public static String getSubscriptionPlanListAPIWithPlanGroup(String planGrpCode) {
        return "subscription/v2/merchant/" + SubscriptionManager.getMerchantCode()
                + "/product/" + SubscriptionManager.getProductCode()
                + "/geoRegion/" + SubscriptionManager.getCountryCode()
                + "/plans?planGroupCode=" + planGrpCode;
    }

    /**
     * The plan id sits between the product and geoRegion segments, so the segment order differs
     * from the plan list paths.
     */
    public static String getSubscriptionInitApi(String planId) {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/" + SubscriptionManager.getProductCode() + "/plan/" + planId + "/geoRegion/" + SubscriptionManager.getCountryCode() + "/initiateTransaction";
    }

    /**
     * The id argument becomes the initTrans segment, which ties the lookup to the transaction
     * started by getSubscriptionInitApi.
     */
    public static String getSubscriptionSuccessApi(String id) {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/" + SubscriptionManager.getProductCode() + "/initTrans/" + id + "/findSubscription";
    }

    public static String getMessageConfigApi() {
        // The domain value is joined directly to the path, so it needs a trailing slash. The same
        // holds for getOauthApi.
        return SubscriptionManager.getDomainApi() + "api/app/default/messageConfig/";
    }

    public static String getOauthApi() {
        return SubscriptionManager.getDomainAuth() + "api/token/generate";
    }

    public static String getVerifyReceiptAPI() {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/" + SubscriptionManager.getProductCode() + "/verifyReceipt";
    }

    /**
     * uCategory is added as the only query parameter after verifyDealCode.
     */
    public static String verifyDealCodeUrl(String dealCode, String uCategory) {
        return "subscription/api/deal/merchant/" + SubscriptionManager.getMerchantCode()
                + "/product/" + SubscriptionManager.getProductCode() + "/dealCode/" + dealCode + "/geoRegion/" + SubscriptionManager.getCountryCode() + "/verifyDealCode?uCategory=" + uCategory;
    }

    /**
     * The query string already starts with requestType=UPGRADE, so anything added later has to
     * begin with an ampersand.
     */
    public static String getPlanUpgradesAPI() {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/" + SubscriptionManager.getProductCode() + "/geoRegion/" + SubscriptionManager.getCountryCode() + "/planChangeOffers?requestType=UPGRADE";
    }

    //here we append queryParams to the upgrade offers url, which already carries requestType=UPGRADE
    public static String getPlanUpgradesAPIWithQueryParams(String queryParams) {
        // Both forms give the same URL: "a=1" and "&a=1" each become "...requestType=UPGRADE&a=1".
        // A separator is added only when the caller leaves it out.
        if (queryParams.startsWith("&"))
            return getPlanUpgradesAPI() + queryParams;
        else
            return getPlanUpgradesAPI() + "&" + queryParams;
    }

    public static String postPlanUpgradesAPI() {
        return "subscription/planChangePurchase";
    }

    public static String getPlanExtensionAPI() {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/" + SubscriptionManager.getProductCode() + "/subscriptionExtendOffer";
    }

    public static String getApplyPlanExtensionAPI() {
        return "subscription/applysubscriptionExtension";
    }

    /**
     * The merchant and product segments are fixed literals here and are not read from
     * SubscriptionManager.
     */
    public static String getSubscriptionStatusAPI() {
        return "api/merchant/ET/product/ETPR/findLastSubscription";
    }

    public static String getMapSubscriptionAPI() {
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/" + SubscriptionManager.getProductCode() + "/mapSubscription";
    }

    private static String getSubscriptionAnalyticsAPiDomain() {

        // TextUtils.isEmpty treats null and "" alike, so the fallback host is used when the
        // manager has no analytics domain set.
        if (!TextUtils.isEmpty(SubscriptionManager.getDomainSubsAnalytics())) {
            return SubscriptionManager.getDomainSubsAnalytics();
        }
        return "https://analytics-host.example/";
    }

    public static String getSubscriptionAnalyticsApi() {
        // The merchant code is the only query parameter on the analytics path.
        return getSubscriptionAnalyticsAPiDomain() + "subscription/growthAnalyitcs?merchantCode=" + SubscriptionManager.getMerchantCode();
    }

    public static String getUnifiedReceiptMappingApi() {
        return "subscription/unifiedReceiptMapping";
    }

}
