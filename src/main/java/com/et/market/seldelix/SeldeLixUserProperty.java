/*
 * Pulls each user attribute from its own source and writes it into the single SeldeLixUser
 * returned by SeldeLixHelper.getInstance(). The sources are SSO user details, shared preferences,
 * analytics helpers, the root feed, Firebase or the caller's argument. Every method is static and
 * independent, so callers may refresh any subset in any order, and each call looks up the helper
 * singleton again. Date setters convert yyyy-MM-dd input to dd-MM-YYYY through DateUtil before
 * storing. setFirstDateOnET also keeps its own persisted state: it records the first-open time
 * once and reads it back on later calls.
 */
package com.et.market.seldelix;

import android.content.Context;
import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.CompanyPageVisitManager;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.util.DateUtil;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Date;

/**
 * Static helpers that copy values from app state into the shared SeldeLixUser held by
 * SeldeLixHelper. Most of them skip the write when the source is empty or the user is logged out,
 * so the earlier value stays in place rather than being cleared.
 */
public class SeldeLixUserProperty {

    private static final String TAG = "SeldeLixTracking";

    /**
     * The caller's value is stored as given, including null or empty, with no guard; setAppSource
     * below behaves the same way.
     */
    public static void setAppInstallSource(String source){
        SeldeLixHelper.getInstance().getSeldeLixUser().setAppInstallSource(source);
    }

    public static void setAppSource(String source){
        SeldeLixHelper.getInstance().getSeldeLixUser().setAppSource(source);
    }

    /**
     * Stores the numeric version code as text, not the version name; for example, code 250 is
     * stored as "250".
     */
    public static void setAppVersion() {
        int appVersionCode = Utils.getVersionCode(ETMarketApplication.getInstance().getApplicationContext());
        SeldeLixHelper.getInstance().getSeldeLixUser().setAppVersion(String.valueOf(appVersionCode));
    }

    public static void setCity() {
        // Only a logged-in user's SSO city is copied. Being logged out or having an empty city
        // leaves any earlier city in place rather than clearing it.
        if (Utils.isUserLoggedIn()) {
            String cityName = TILSDKSSOManager.getInstance().getCurrentUserDetails().getCity();
            if (!TextUtils.isEmpty(cityName)) {
               SeldeLixHelper.getInstance().getSeldeLixUser().setCity(cityName);
            }
        }
    }

    public static void setCompanyPageVisitToUserLevel() {
        // Stored without an empty check, so an empty or null result replaces the earlier value.
        String visitedCompanyNameAndCount = CompanyPageVisitManager.getCompanyNameAndCounterForAnalytics();
        SeldeLixHelper.getInstance().getSeldeLixUser().setCountCompanyNameSession(visitedCompanyNameAndCount);

    }

    public static void setCountry() {
        // The country comes from RootFeedManager's API-derived value; an empty value leaves the
        // previous country untouched.
        String ipLocationBasedCountry = RootFeedManager.getInstance().getCountryFromAPI();

        if (!TextUtils.isEmpty(ipLocationBasedCountry)) {
            SeldeLixHelper.getInstance().getSeldeLixUser().setCountry(ipLocationBasedCountry);
        }
    }

    public static void setETUuidProperty() {

        // Reads the preference key prefernce_uuid exactly as spelled; any other spelling would
        // read a different key. The result is stored without an empty check.
        String etUUid = Util.getStringPrefrences(ETMarketApplication.getInstance().getApplicationContext(), "prefernce_uuid");
        SeldeLixHelper.getInstance().getSeldeLixUser().setEtUUid(etUUid);


    }

    public static void setEmailId() {
        if (Utils.isUserLoggedIn()) {
            User userDetails = TILSDKSSOManager.getInstance().getCurrentUserDetails();
            String emailId = userDetails.getEmailId();
            if (!TextUtils.isEmpty(emailId)) {
                SeldeLixHelper.getInstance().getSeldeLixUser().setEmailId(userDetails.getEmailId());
            }
        }
    }

    public static void setFCMToken() {
        // FirebaseInstanceId.getToken() returns null until a token has been generated; the empty
        // check keeps the previous token in that case.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(fcmToken)) {
            SeldeLixHelper.getInstance().getSeldeLixUser().setFcmToken(fcmToken);
        }
    }

    public static void setFirstDateOnET() {
        Context context = ETMarketApplication.getInstance().getApplicationContext();

        // The tracked flag makes the first-open time permanent. The time is saved and announced
        // only until one call gets a non-empty formatted date back, and later calls only read it.
        boolean isTrackedAlready = Util.getBooleanFromUserSettingsPreferences(context, "PREFF_FIRST_INSTALL_OPEN_DATE_TRACKED", false);

        if (!isTrackedAlready) {
            // The current time is saved before it is read back, so the formatted string and the
            // Date below both describe this same moment.
            Util.writeLongToUserSettingsPreferences(context, "PREFF_FIRST_INSTALL_OPEN_DATE", System.currentTimeMillis());
            String firstInstallOpenDate = AnalyticsUtil.getPreferenceSavedDate("PREFF_FIRST_INSTALL_OPEN_DATE", "dd-MM-YYYY");
            Date firstInstallOpenDateTS = AnalyticsUtil.INSTANCE.getPreferenceTSSavedDate("PREFF_FIRST_INSTALL_OPEN_DATE");
            if (!TextUtils.isEmpty(firstInstallOpenDate)) {
                SeldeLixHelper.getInstance().getSeldeLixUser().setFirstDateOnET(firstInstallOpenDate);
                // Only this first-time branch fills firstDateOnETFormat; the else branch refreshes
                // firstDateOnET alone.
                SeldeLixHelper.getInstance().getSeldeLixUser().setFirstDateOnETFormat(firstInstallOpenDateTS.toString());
                // The flag is set only after both values are stored. If the formatted date came
                // back empty, the flag stays false and the next call overwrites the saved time
                // with a newer one.
                Util.writeBooleanToUserSettingsPreferences(context, "PREFF_FIRST_INSTALL_OPEN_DATE_TRACKED", true);
            }
        } else {
            // Later calls only reformat the saved first-open time into dd-MM-YYYY; nothing is
            // written to preferences here.
            String firstInstallOpenDate = AnalyticsUtil.getPreferenceSavedDate("PREFF_FIRST_INSTALL_OPEN_DATE", "dd-MM-YYYY");
            if (!TextUtils.isEmpty(firstInstallOpenDate)) {
                SeldeLixHelper.getInstance().getSeldeLixUser().setFirstDateOnET(firstInstallOpenDate);
            }
        }
    }

    public static void setFirstName() {
        if (Utils.isUserLoggedIn()) {
            String userName = TILSDKSSOManager.getInstance().getCurrentUserDetails().getFirstName();
            if (!TextUtils.isEmpty(userName)) {
                SeldeLixHelper.getInstance().getSeldeLixUser().setFirstName(userName);
            }
        }
    }

    public static void setLastName() {
        if (Utils.isUserLoggedIn()) {
            String lastName = TILSDKSSOManager.getInstance().getCurrentUserDetails().getLastName();
            if (!TextUtils.isEmpty(lastName)) {
                SeldeLixHelper.getInstance().getSeldeLixUser().setLastName(lastName);
            }
        }
    }

    public static void setLastVisitDate() {
        String lastVisitedDate = AnalyticsUtil.getLastVisitedDate();
        SeldeLixHelper.getInstance().getSeldeLixUser().setLastVisitedDate(lastVisitedDate);
    }

    public static void setLoggedInStatus() {
        // Always writes one of the two values, so unlike most setters here this one also records a
        // logout.
        if (Utils.isUserLoggedIn()) {
            SeldeLixHelper.getInstance().getSeldeLixUser().setLoggedIn("Y");
        } else {
            SeldeLixHelper.getInstance().getSeldeLixUser().setLoggedIn("N");
        }
    }

    public static void setMobileNo() {
        if (Utils.isUserLoggedIn()) {
            // The number comes from getPrimaryMobileNo on the SSO manager, not from the
            // user-details object the name and email setters use.
            String mobileNumber = TILSDKSSOManager.getInstance().getPrimaryMobileNo();
            if (!TextUtils.isEmpty(mobileNumber)) {
                SeldeLixHelper.getInstance().getSeldeLixUser().setMobileNo(mobileNumber);
            }
        }
    }

    public static void setNewsLetterActiveSubscriptionsToUserLevel() {
        // Stored without an empty check, so a null or empty status replaces the earlier one.
        String newsLetters = AnalyticsUtil.getMarketNewsletterStatus();
        SeldeLixHelper.getInstance().getSeldeLixUser().setSubscribedNewsletters(newsLetters);
    }

    public static void setNoOfStockAddedToWatchListToUserLevel() {
        int stockAddedCount = CompanyPageVisitManager.getNoOfStockAddedToWatchlist();
        // Zero or negative counts are skipped, so this method never resets a stored count back to
        // 0.
        if (stockAddedCount > 0) {
            SeldeLixHelper.getInstance().getSeldeLixUser().setNumberOfStocksAddedToWatchlist(stockAddedCount);
        }
    }

    /**
     * Accepts any int from the caller, including 0 or a negative value, and stores it unchanged.
     */
    public static void setNoOfStockInWatchList(int noOfStocksInWatchlistlist) {
        SeldeLixHelper.getInstance().getSeldeLixUser().setNumbersOfStocksInWatchlist(noOfStocksInWatchlistlist);
    }

    public static void setPrimeUserAcquisitionType(String acqType) {
        SeldeLixHelper.getInstance().getSeldeLixUser().setPrimeUserAcquisitionType(acqType);
    }

    public static void setPushNotificationSettings() {
        String pushNotificationSettings = AnalyticsUtil.getUserPushNotificationSettings();
        if (!TextUtils.isEmpty(pushNotificationSettings)) {
            SeldeLixHelper.getInstance().getSeldeLixUser().setPushStatus(AnalyticsUtil.getUserPushNotificationSettings());
        }
    }

    public static void setSubProjectName() {
        // The value is fixed and does not depend on any app state.
        SeldeLixHelper.getInstance().getSeldeLixUser().setSubProject("ETMarket");
    }

    public static void setSubscriptionCancellationDate(String subscriptionEndDate) {
        // Empty input returns early and keeps the stored date. Otherwise yyyy-MM-dd text is
        // converted by DateUtil into day-month-year order before it is stored.
        if (TextUtils.isEmpty(subscriptionEndDate)) {
            return;
        }
        String outputCancelledDate = DateUtil.convertDateToChangedFormat(subscriptionEndDate, "yyyy-MM-dd", "dd-MM-YYYY");
        SeldeLixHelper.getInstance().getSeldeLixUser().setSubscriptionCancellationDate(outputCancelledDate);
    }

    public static void setSubscriptionCurrentStatus(String subscriptionCurrentStatus) {
        SeldeLixHelper.getInstance().getSeldeLixUser().setCurrentSubscriberStatus(subscriptionCurrentStatus);
    }

    public static void setSubscriptionEndDate(String subscriptionEndDate) {
        if (TextUtils.isEmpty(subscriptionEndDate)) {
            return;
        }
        String outputSubscriptionEndDate = DateUtil.convertDateToChangedFormat(subscriptionEndDate, "yyyy-MM-dd", "dd-MM-YYYY");
        SeldeLixHelper.getInstance().getSeldeLixUser().setSubscriptionEndDate(outputSubscriptionEndDate);
    }

    public static void setSubscriptionPastStatus(String subscriptionPastStatus) {
        SeldeLixHelper.getInstance().getSeldeLixUser().setPastSubscription(subscriptionPastStatus);
    }

    public static void setSubscriptionStartDate(String subscriptionStartDate) {
        if (TextUtils.isEmpty(subscriptionStartDate)) {
            return;
        }
        String outputsubscriptionStartDate = DateUtil.convertDateToChangedFormat(subscriptionStartDate, "yyyy-MM-dd", "dd-MM-YYYY");
        SeldeLixHelper.getInstance().getSeldeLixUser().setSubscriptionStartDate(outputsubscriptionStartDate);
    }

    public static void setSubscriptionTrialEndDate(String trialEndDate) {
        // There is no empty check here. Each call stores whatever DateUtil returns for the given
        // text, replacing any earlier trial end date.
        String outputTrialEndDate = DateUtil.convertDateToChangedFormat(trialEndDate, "yyyy-MM-dd", "dd-MM-YYYY");
        SeldeLixHelper.getInstance().getSeldeLixUser().setTrialEndDate(outputTrialEndDate);
    }

    public static void setTrafficSource() {
        String trafficSource = AnalyticsUtil.getTrafficSource();
        // An empty traffic source returns early and leaves the previous one in place.
        if (TextUtils.isEmpty(trafficSource)) {
            return;
        }
        SeldeLixHelper.getInstance().getSeldeLixUser().setTrafficSource(trafficSource);
    }

    public static void setUUId() {
        // Copies the helper's own getUuId() value into its user object, with no empty check.
        SeldeLixHelper.getInstance().getSeldeLixUser().setUuid(SeldeLixHelper.getInstance().getUuId());

    }

    public static void setUserId() {
        if (Utils.isUserLoggedIn()) {
            // Unlike the name and email setters, the SSO id is stored without an empty check once
            // the user is logged in; when logged out, nothing changes.
            String ssoId = TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid();

            SeldeLixHelper.getInstance().getSeldeLixUser().setUserId(ssoId);
        }
    }

    public static void setWatchlistActiveStatus() {
        // Stored without an empty check, so a null or empty status replaces the earlier one.
        String watchListActiveStatus = AnalyticsUtil.getWatchListActiveStatus();
        SeldeLixHelper.getInstance().getSeldeLixUser().setWatchlistActiveStatus(watchListActiveStatus);
    }
}
