/*
 * Fills a SeldeLix event builder one property at a time: callers pass in a builder and call
 * whichever setters the event needs. Values come either from arguments or from app-wide singletons
 * and stored preferences, such as the SSO user, the SeldeLix uuid, the root feed country and the
 * push settings. Some setters have no empty check, for example setUUId, setLastVisitDate and
 * setWatchlistActiveStatus, and send whatever their source returns. setLoggedInStatus,
 * setUserIdEventProperty, setETAppUser and setAppVersion write a value on every call.
 * setFirstDateOnET is the one setter that keeps state across calls, through a preference flag.
 */
package com.et.market.seldelix;

import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.PersonalizationManager;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.util.DateUtil;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import seldelix.event.SeldeLixEvent;

import java.util.Date;

/**
 * Static helpers that add one property each to a SeldeLix event builder. A null builder is
 * ignored, and most setters skip empty values, so an unset property is left out rather than sent
 * empty.
 */
public class SeldeLixEventProperty {

    private static final String TAG = "SeldeLixTracking";

    /**
     * An empty screen name adds nothing, so a page view built only from this call carries no url
     * property.
     */
    public static void setScreenNameAsPageView(String screenName, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(screenName)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_PAGE_VIEW_SCREEN_NAME, screenName);
        }
    }

    /**
     * Requires a logged-in user. The emptiness check is on the SeldeLix uuid, not on the email, so
     * the email goes out exactly as the user object returns it.
     */
    public static void setEmailId(SeldeLixEvent.Builder builder) {
        if (builder == null || !Utils.isUserLoggedIn()) return;
        User user = TILSDKSSOManager.getInstance().getCurrentUserDetails();
        String uuid = SeldeLixHelper.getInstance().getUuId();
        if (!TextUtils.isEmpty(uuid)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_EMAIL, user.getEmailId());
        }
    }

    /**
     * Sets the builder's user id rather than a property, tying events to the SeldeLix uuid.
     * setUUId below writes the same uuid as a uuid property instead.
     */
    public static void setUUID(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        String uuid = SeldeLixHelper.getInstance().getUuId();

        if (!TextUtils.isEmpty(uuid)) {

            builder.setUserId(uuid);
        }

    }

    public static void setEventPageUrl(String pageUrl, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(pageUrl)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_PAGE_URL, pageUrl);
        }

    }

    public static void setEventPreviousPage(String previousPage, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(previousPage)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_PREVIOUS_PAGE, previousPage);
        }
    }

    public static void setEventCategory(String category, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(category)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_EVENT_CATEGORY, category);
        }
    }

    public static void setEventAction(String action, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(action)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_EVENT_ACTION, action);
        }
    }

    public static void setEventLabel(String label, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(label)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_EVENT_LABEL, label);
        }
    }

    /**
     * Writes a caller-chosen key. Both key and value must be non-empty, so a missing value drops
     * the whole pair.
     */
    public static void setEventNameAndValue(String name, String value, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            builder.putStringProperty(name, value);
        }
    }

    /**
     * Unlike setEventNameAndValue, this passes key and value straight to the builder with no
     * emptiness check.
     */
    public static void setEventProperty(SeldeLixEvent.Builder builder, String key, String value) {
        if (builder == null) return;
        builder.putStringProperty(key, value);
    }

    /**
     * Sends the newsletter subscriptions held by PersonalizationManager, and leaves the property
     * out when that string is empty.
     */
    public static void setNewsLetterActiveSubscriptionsToUserLevel(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        String activeSubscriptions = PersonalizationManager.getInstance().getNewsLetterActiveSubscriptions();
        if (!TextUtils.isEmpty(activeSubscriptions)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_NEWSLETTER_SUBSCRIPTION, activeSubscriptions);
        }
    }

    /**
     * Writes the uuid property even when the helper returns an empty or null uuid, whereas setUUID
     * skips that case.
     */
    public static void setUUId(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        builder.putStringProperty(SeldeLixConstant.PROPERTY_UUID, SeldeLixHelper.getInstance().getUuId());
    }

    /**
     * Always writes logged_in, so every event built with it records Y or N instead of leaving the
     * flag out.
     */
    public static void setLoggedInStatus(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (Utils.isUserLoggedIn()) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_LOGGED_IN, "Y");
        } else {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_LOGGED_IN, "N");
        }
    }

    public static void setEventCity(SeldeLixEvent.Builder builder) {
        if (builder == null) return;

        // Only a logged-in user with a non-empty city gets this property. The user is read through
        // the SSO manager once for the test and again for the write.
        if (Utils.isUserLoggedIn() && !TextUtils.isEmpty(TILSDKSSOManager.getInstance().getCurrentUserDetails().getCity())) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_CITY, TILSDKSSOManager.getInstance().getCurrentUserDetails().getCity());

        }
    }

    /**
     * The emptiness test uses the raw text but the length is taken after trim. Two spaces around a
     * four-letter word give 4, and an all-space comment passes the test and sends 0.
     */
    public static void setEventCommentLength(String comment, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(comment)) {
            builder.putIntProperty(SeldeLixConstant.PROPERTY_COMMENT_LENGTH, comment.trim().length());
        }
    }

    public static void setSubProjectName(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_PROJECT, SeldeLixConstant.PROPERTY_SUB_PROJECT_VALUE);
    }


    public static void setPrimeUserAcquisitionType(String type, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(type)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_PRIME_USER_ACQUISITION_TYPE, type);
        }
    }

    /**
     * Writes an empty string under et_uuid on every call, so the key is present with no value.
     */
    public static void setETUuidEventProperty(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        String et_uuid = "";
        builder.putStringProperty(SeldeLixConstant.PROPERTY_EVENT_ET_UUID, et_uuid);
    }

    /**
     * Subscription status, and the past plan id below, are sent only when non-empty.
     */
    public static void setSubscriptionCurrentStatus(String status, SeldeLixEvent.Builder builder){
        if (builder == null) return;
        if (!TextUtils.isEmpty(status)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_CURRENT_SUBSCRIBER_STATUS, status);
        }
    }

    public static void setSubscriptionPastStatus(String planId, SeldeLixEvent.Builder builder){
        if (builder == null) return;
        if (!TextUtils.isEmpty(planId)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_PAST_SUBSCRIPTION_PLAN_ID, planId);
        }
    }

    /**
     * Reformats a yyyy-MM-dd date to dd-MM-YYYY through DateUtil. Only the input is checked for
     * emptiness, so whatever the conversion returns is what gets written. The three date setters
     * below follow the same steps for their own keys.
     */
    public static void setSubscriptionStartDate(String startDate, SeldeLixEvent.Builder builder){
        if (builder == null) return;
        if (!TextUtils.isEmpty(startDate)) {
            startDate = DateUtil.convertDateToChangedFormat(startDate, "yyyy-MM-dd", "dd-MM-YYYY");
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_START_DATE, startDate);
        }
    }

    public static void setSubscriptionEndDate(String endDate, SeldeLixEvent.Builder builder){
        if (builder == null) return;
        if (!TextUtils.isEmpty(endDate)) {
            endDate = DateUtil.convertDateToChangedFormat(endDate, "yyyy-MM-dd", "dd-MM-YYYY");
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_END_DATE, endDate);
        }
    }

    public static void setSubscriptionTrialEndDate(String endDate, SeldeLixEvent.Builder builder){
        if (builder == null) return;
        if (!TextUtils.isEmpty(endDate)) {
            endDate = DateUtil.convertDateToChangedFormat(endDate, "yyyy-MM-dd", "dd-MM-YYYY");
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_TRIAL_END_DATE, endDate);
        }
    }

    public static void setSubscriptionCancellationDate(String endDate, SeldeLixEvent.Builder builder){
        if (builder == null) return;
        if (!TextUtils.isEmpty(endDate)) {
            endDate = DateUtil.convertDateToChangedFormat(endDate, "yyyy-MM-dd", "dd-MM-YYYY");
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SUB_CANCELLATION_DATE, endDate);
        }
    }

    /**
     * Records the current date formatted as dd-MM-YYYY. The positive-time check passes whenever
     * the clock is set after the epoch.
     */
    public static void setLastVisitedDate(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        long visitTime = new Date().getTime();
        if (visitTime > 0) {
            String lastVisitDate = DateUtil.convertLongDateToStringDate(visitTime, "dd-MM-YYYY");
            builder.putStringProperty(SeldeLixConstant.PROPERTY_LAST_VISITED_DATE, lastVisitDate);
        }
    }

    /**
     * Sends the last-visit date that AnalyticsUtil keeps, with no emptiness check, under the same
     * key string that setLastVisitedDate uses.
     */
    public static void setLastVisitDate(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        String lastVisitDate = AnalyticsUtil.getLastVisitedDate();
        builder.putStringProperty(SeldeLixConstant.PROPERTY_LAST_VISIT_DATE, lastVisitDate);
    }

    /**
     * Runs once per install. Until the tracked flag is set, each call stores the current time,
     * reads it back formatted as dd-MM-YYYY and sends it.
     */
    public static void setFirstDateOnET(SeldeLixEvent.Builder builder){
        if (builder == null) return;
        boolean firstTimeTracked = Util.getBooleanFromUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "PREFF_FIRST_INSTALL_OPEN_DATE_TRACKED", false);

        if (!firstTimeTracked) {
            // Written first because the date sent is read back from this same preference key, not
            // taken from the time value directly.
            Util.writeLongToUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "PREFF_FIRST_INSTALL_OPEN_DATE", System.currentTimeMillis());
            String firstDateOnEt = AnalyticsUtil.getPreferenceSavedDate("PREFF_FIRST_INSTALL_OPEN_DATE", "dd-MM-YYYY");
            if(!TextUtils.isEmpty(firstDateOnEt)){
                builder.putStringProperty(SeldeLixConstant.PROPERTY_FIRST_DATE_ON_ET, firstDateOnEt);
                // The flag is set only after a non-empty date was sent. If formatting yields an
                // empty string, later calls overwrite the stored time and try again.
                Util.writeBooleanToUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "PREFF_FIRST_INSTALL_OPEN_DATE_TRACKED", true);
            }
        }

    }

    /**
     * Writes the watchlist status from AnalyticsUtil without an emptiness check.
     */
    public static void setWatchlistActiveStatus(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        builder.putStringProperty(SeldeLixConstant.PROPERTY_WATCHLIST_ACTIVE_STATUS, AnalyticsUtil.getWatchListActiveStatus());
    }

    public static void setEventSourceWidget(String sourceWidget, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(sourceWidget)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SOURCE_WIDGET, sourceWidget);
        }
    }

    public static void setEventSourceTraffic(String sourceTraffic, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(sourceTraffic)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SOURCE_TRAFIC, sourceTraffic);
        }
    }

    /**
     * Despite the parameter name, the value goes under source_last_click_attribution, not
     * traffic_source.
     */
    public static void setEventLastClickAttribution(String sourceTraffic, SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        if (!TextUtils.isEmpty(sourceTraffic)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_SOURCE_LAST_CLICK_ATTRIBUTION, sourceTraffic);
        }
    }

    /**
     * The country comes from RootFeedManager, and an empty value is skipped.
     */
    public static void setCountry(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        String countryCode = RootFeedManager.getInstance().getCountryFromAPI();
        if (!TextUtils.isEmpty(countryCode)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_COUNTRY, countryCode);
        }
    }

    public static void setPushNotificationSettings(SeldeLixEvent.Builder builder){
        if (builder == null) return;
        String pushSettings = AnalyticsUtil.getUserPushNotificationSettings();
        if (!TextUtils.isEmpty(pushSettings)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_PUSH_STATUS, pushSettings);
        }
    }
     /**
      * Always writes userId: the logged-in user's SSO id, or an empty string when logged out, so
      * the key is present either way.
      */
     public static void setUserIdEventProperty(SeldeLixEvent.Builder builder){
        if (builder==null) return;
         if (Utils.isUserLoggedIn()) {
            String ssoID = TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid();
             builder.putStringProperty(SeldeLixConstant.PROPERTY_EVENT_USERID, ssoID);
         }else{
             builder.putStringProperty(SeldeLixConstant.PROPERTY_EVENT_USERID, "");
         }
     }

    /**
     * FirebaseInstanceId.getToken returns null until a token has been generated, so early events
     * can go out without fcm_token.
     */
    public static void setFcmToken(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(fcmToken)) {
            builder.putStringProperty(SeldeLixConstant.PROPERTY_FCM_TOKEN, fcmToken);
        }
    }

    /**
     * Writes a constant Y, so this property is the same on every event regardless of user state.
     */
    public static void setETAppUser(SeldeLixEvent.Builder builder) {
        if (builder == null) return;

        builder.putStringProperty(SeldeLixConstant.PROPERTY_ET_APP_USER, "Y");
    }

    /**
     * Sends the version code read from the application context as an int property, not as a
     * string.
     */
    public static void setAppVersion(SeldeLixEvent.Builder builder) {
        if (builder == null) return;
        int versionCode = Utils.getVersionCode(ETMarketApplication.getInstance().getApplicationContext());
        builder.putIntProperty(SeldeLixConstant.PROPERTY_ET_APP_VERSION, versionCode);
    }

}
