/*
 * Sends user-profile and event data to the SeldeLix analytics SDK through a shared helper. The SDK
 * is initialised first, then a tracker is fetched for the project id and started. Profile tracking
 * installs a fresh SeldeLixUser, fills it through the SeldeLixUserProperty setters, copies it into
 * a UserProfile builder and sends it. Event tracking starts a new SeldeLixEvent builder and layers
 * onto it article, generic, user-level, subscription, GA-dimension and custom properties. It then
 * names and sends the event. Every send is skipped while mTracker is still null, so
 * initSeldeLixTracker must run before anything is recorded.
 */
package com.et.market.seldelix;

import android.content.Context;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.interfaces.OnStockCountInWatchlistListener;
import com.et.market.managers.InstallRefererManager;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.seldelix.entity.keys.Gender;
import com.seldelix.library.SeldeLixSdk;
import com.seldelix.library.notifications.entities.NotificationConfig;

import seldelix.event.SeldeLixEvent;
import seldelix.event.UserProfile;
import seldelix.core.tracker.SeldeLixTracker;

import java.util.Map;
import java.util.Set;

/**
 * The class <code>SeldeLixHelper</code> is a singleton that helps to manages SeldeLix Tracking
 *
 */
public class SeldeLixHelper {
    /**
     * Stays null until initSeldeLixTracker runs; every start, stop, uuid and track call checks it
     * and silently does nothing while it is null.
     */
    private SeldeLixTracker mTracker;
    private final String TAG = "SeldeLixTracking";
    /**
     * Current profile snapshot that getSeldeLixUserProfileDataForTrack reads;
     * setAndTrackUserProfile replaces it with a new object on each full refresh.
     */
    private SeldeLixUser seldeLixUser;
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed helper.
     */
    private static volatile SeldeLixHelper mInstance = null;

    public SeldeLixHelper() {
    }

    public UserProfile.Builder getUserProfileBuilder() {
        return UserProfile.builder();
    }

    public SeldeLixEvent.Builder getEventBuilder() {
        return SeldeLixEvent.builder();
    }

    public void setSeldeLixUser(SeldeLixUser seldeLixUser) {
        this.seldeLixUser = seldeLixUser;
    }

    public SeldeLixUser getSeldeLixUser() {
        return seldeLixUser;
    }

    /**
     * Copies every field of the current SeldeLixUser into the given builder and returns that same
     * builder. setSeldeLixUser must have run first, because rxUser is dereferenced without a null
     * check. Most values go in as custom string properties, while name, email, mobile number and
     * FCM token use the builder's dedicated setters. The uuid comes from the live tracker rather
     * than the user object, so it is an empty string when no tracker exists.
     */
    private UserProfile.Builder getSeldeLixUserProfileDataForTrack(UserProfile.Builder userProfileTrackBuilder) {
        SeldeLixUser rxUser = getSeldeLixUser();
        userProfileTrackBuilder.putStringProperty("country", rxUser.getCountry());
        userProfileTrackBuilder.putStringProperty("city", rxUser.getCity());
        userProfileTrackBuilder.putStringProperty("subscription_start_date", rxUser.getSubscriptionStartDate());
        userProfileTrackBuilder.putStringProperty("subscription_cancellation_date", rxUser.getSubscriptionCancellationDate());
        userProfileTrackBuilder.putStringProperty("subscription_end_date", rxUser.getSubscriptionEndDate());
        userProfileTrackBuilder.putStringProperty("trial_end_date", rxUser.getTrialEndDate());
        userProfileTrackBuilder.putStringProperty("past_subscription", rxUser.getPastSubscription());
        userProfileTrackBuilder.putStringProperty("current_subscriber_status", rxUser.getCurrentSubscriberStatus());
        userProfileTrackBuilder.putStringProperty("converted_article_msid", rxUser.getConvertedArticleMsid());
        userProfileTrackBuilder.putStringProperty("prime_user_acquisition_type", rxUser.getPrimeUserAcquisitionType());
        userProfileTrackBuilder.putStringProperty("logged_in", rxUser.getLoggedIn());
        userProfileTrackBuilder.putStringProperty("first_date_on_et", rxUser.getFirstDateOnET());
        userProfileTrackBuilder.putStringProperty("first_date_format_on_et", rxUser.getFirstDateOnETFormat());
        userProfileTrackBuilder.putStringProperty("subscribed_newsletters", rxUser.getSubscribedNewsletters());
        userProfileTrackBuilder.putStringProperty("last_visited_date", rxUser.getLastVisitedDate());
        userProfileTrackBuilder.putStringProperty("app_version", rxUser.getAppVersion());
        userProfileTrackBuilder.putStringProperty("uuid", getUuId());

        userProfileTrackBuilder.setFirstName(rxUser.getFirstName());
        userProfileTrackBuilder.setLastName(rxUser.getLastName());
        setGender(rxUser.getGender(), userProfileTrackBuilder);
        userProfileTrackBuilder.setEmailId(rxUser.getEmailId());
        userProfileTrackBuilder.setMobileNumber(rxUser.getMobileNo());
        userProfileTrackBuilder.putStringProperty("userId", rxUser.getUserId());
        userProfileTrackBuilder.putStringProperty("et_uuid", rxUser.getEtUUid());
        // Every profile sent carries active_day as the constant 1, whatever the user data holds.
        userProfileTrackBuilder.putIntProperty("active_day", 1);
        userProfileTrackBuilder.putStringProperty("push_status", rxUser.getPushStatus());
        userProfileTrackBuilder.setFcmId(rxUser.getFcmToken());
        userProfileTrackBuilder.putStringProperty("app_install_source", rxUser.getAppInstallSource());

        userProfileTrackBuilder.putStringProperty("subProject", rxUser.getSubProject());
        userProfileTrackBuilder.putStringProperty("traffic_source", rxUser.getTrafficSource());
        userProfileTrackBuilder.putStringProperty("watchlist_active_status", rxUser.getWatchlistActiveStatus());
        // These two counts go in as int properties, unlike the surrounding string properties.
        userProfileTrackBuilder.putIntProperty("numbers_of_stocks_in_watchlist", rxUser.getNumbersOfStocksInWatchlist());
        userProfileTrackBuilder.putStringProperty("count_company_name_session", rxUser.getCountCompanyNameSession());
        userProfileTrackBuilder.putIntProperty("number_of_stocks_added_to_watchlist", rxUser.getNumberOfStocksAddedToWatchlist());
        return userProfileTrackBuilder;
    }

    /**
     * Matches the gender text case-insensitively. "m" or "MALE" gives Gender.MALE, and "f" or
     * "Female" gives Gender.FEMALE. Any other text, including null, leaves the builder's gender
     * unset.
     */
    private void setGender(String gender, UserProfile.Builder userProfileTrackBuilder) {
        if ("M".equalsIgnoreCase(gender) || "Male".equalsIgnoreCase(gender)) {
            userProfileTrackBuilder.setGender(Gender.MALE);
        } else if ("F".equalsIgnoreCase(gender) || "Female".equalsIgnoreCase(gender)) {
            userProfileTrackBuilder.setGender(Gender.FEMALE);
        }
    }

    /**
     * Double-checked locking takes the class lock only when no instance exists yet, and the second
     * check stops two racing threads from each creating one. The constructor is public, so other
     * instances can still be built directly.
     */
    public static SeldeLixHelper getInstance() {
        if (mInstance == null) {
            synchronized (SeldeLixHelper.class) {
                if (mInstance == null) {
                    mInstance = new SeldeLixHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Initialises the SDK with the application context. This call is ordered before
     * initSeldeLixTracker and registerForPushNotification, which both use SeldeLixSdk.INSTANCE.
     */
    public void initSeldeLixSdk() {
        Context appContext = ETMarketApplication.getInstance().getApplicationContext();
        SeldeLixSdk.INSTANCE.initialize(appContext);
    }

    /**
     * Starts the tracker only when one exists and the device reports internet access; otherwise
     * the call returns without doing anything.
     */
    private void startTracker() {
        if (mTracker != null) {
            if (Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
                mTracker.start();
            }
        }
    }

    /**
     * Mirrors startTracker: the stop is skipped both when no tracker exists and when there is no
     * internet access.
     */
    public void stopTracker() {
        if (mTracker != null) {
            if (Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext())) {
                mTracker.stop();
            }
        }
    }

    private void log(String message) {
    }

    /**
     * Fetches the tracker for the project id and starts it straight away. Until this runs, every
     * track method drops its data.
     */
    public void initSeldeLixTracker() {
        mTracker = SeldeLixSdk.INSTANCE.getTracker(getProjetId());
        startTracker();
    }

    public String getProjetId() {
        return "YOUR_SELDELIX_PROJECT_ID";
    }

    /**
     * Full profile refresh. A new SeldeLixUser is installed before any setter runs, so values from
     * an earlier refresh are not carried over. trackUserProfile runs last so it sends whatever the
     * setters have filled in. The watchlist count arrives through a listener, so if that listener
     * fires later, the count is missing from this send.
     */
    public void setAndTrackUserProfile() {
        setSeldeLixUser(new SeldeLixUser());
        setGenericProfile();
        setLoginProfile();
        setSubscriptionUserProfile();
        setStockInWatchlistUserProfile();
        setNewsLetterActiveSubscriptionsUserProfile();
        setCompanyNameAndCounterSessionLevelDimension();
        setInstallRefererSessionLevelDimension();
        setTrafficSourceSessionLevelDimension();
        setNoOfStockAddedToWatchlistSessionLevelDimension();
        trackUserProfile();
    }

    /**
     * The profile is always built, which requires a SeldeLixUser to be set, but it is printed and
     * sent only when a tracker exists.
     */
    private void trackUserProfile() {
        UserProfile userProfile = getSeldeLixUserProfileDataForTrack(getUserProfileBuilder()).build();
        if (mTracker != null) {
            AnalyticsUtil.printTrackingDetails(userProfile.getProperties(), "=========   trackUserProfile  =========== ", TAG);
            mTracker.trackProfile(userProfile);
        }
    }

    /**
     * Sets device- and session-wide values such as sub-project, uuid, visit dates, push settings,
     * FCM token, traffic source, app version and location.
     */
    private void setGenericProfile() {
        SeldeLixUserProperty.setSubProjectName();
        SeldeLixUserProperty.setUUId();
        SeldeLixUserProperty.setLastVisitDate();
        SeldeLixUserProperty.setWatchlistActiveStatus();
        SeldeLixUserProperty.setETUuidProperty();
        SeldeLixUserProperty.setPushNotificationSettings();
        SeldeLixUserProperty.setFCMToken();
        SeldeLixUserProperty.setTrafficSource();
        SeldeLixUserProperty.setFirstDateOnET();
        SeldeLixUserProperty.setAppVersion();
        SeldeLixUserProperty.setCountry();
        SeldeLixUserProperty.setCity();
    }

    /**
     * Sets identity values tied to the signed-in account: login status, user id, email, names and
     * mobile number.
     */
    private void setLoginProfile() {
        SeldeLixUserProperty.setLoggedInStatus();
        SeldeLixUserProperty.setUserId();
        SeldeLixUserProperty.setEmailId();
        SeldeLixUserProperty.setFirstName();
        SeldeLixUserProperty.setLastName();
        SeldeLixUserProperty.setMobileNo();
    }

    /**
     * Reads each subscription value from AnalyticsUtil and passes it to the matching user-property
     * setter. setSubscriptionEventProfile reads the same getters for events.
     */
    private void setSubscriptionUserProfile() {
        SeldeLixUserProperty.setPrimeUserAcquisitionType(AnalyticsUtil.getSubscriptionUserAcquisitionType());
        SeldeLixUserProperty.setSubscriptionPastStatus(AnalyticsUtil.getSubscriptionPreviousPlanId());
        SeldeLixUserProperty.setSubscriptionCurrentStatus(AnalyticsUtil.getSubscriptionStatus());
        SeldeLixUserProperty.setSubscriptionStartDate(AnalyticsUtil.getSubscriptionStartDate());
        SeldeLixUserProperty.setSubscriptionCancellationDate(AnalyticsUtil.getSubscriptionCancellationDate());
        SeldeLixUserProperty.setSubscriptionEndDate(AnalyticsUtil.getSubscriptionExpiryDate());
        SeldeLixUserProperty.setSubscriptionTrialEndDate(AnalyticsUtil.getSubscriptionTrialEndDate());
    }

    /**
     * The stock count is delivered to the listener, which stores it on the user property. The
     * count is not returned from this method.
     */
    public void setStockInWatchlistUserProfile() {
        AnalyticsUtil.getNoOfStocksInWatchlist(new OnStockCountInWatchlistListener() {
            @Override
            public void onStockCountInWatchlistFetch(int noOfStock) {
                SeldeLixUserProperty.setNoOfStockInWatchList(noOfStock);

            }
        });
    }

    public void setNewsLetterActiveSubscriptionsUserProfile() {
        SeldeLixUserProperty.setNewsLetterActiveSubscriptionsToUserLevel();
    }

    public void setTrafficSourceSessionLevelDimension() {
        SeldeLixUserProperty.setTrafficSource();

    }

    public void setInstallRefererSessionLevelDimension() {
        SeldeLixUserProperty.setAppInstallSource(InstallRefererManager.getInstallReferrerUrl());
    }

    public void setNoOfStockAddedToWatchlistSessionLevelDimension() {
        SeldeLixUserProperty.setNoOfStockAddedToWatchListToUserLevel();
    }

    /**
     * Refreshes only the added-to-watchlist count and resends the profile. It reuses the existing
     * SeldeLixUser, so an earlier setAndTrackUserProfile or setSeldeLixUser call is required.
     */
    public void setAndTrackNoOfStockAddedToWatchlistSessionLevelDimension() {
        setNoOfStockAddedToWatchlistSessionLevelDimension();
        trackUserProfile();

    }

    public void setCompanyNameAndCounterSessionLevelDimension() {
        SeldeLixUserProperty.setCompanyPageVisitToUserLevel();
    }

    /**
     * Base property set for article events. The page URL is added only when wu is non-null.
     * Last-click attribution, source widget, source traffic and previous page are always written
     * as empty strings. Generic, user-level and subscription properties are added after these.
     */
    private void setArticleNoGaDimensionEvents(NewsItemNew wu, SeldeLixEvent.Builder eventBuilder) {

        if (wu != null) {
            SeldeLixEventProperty.setEventPageUrl(wu.getGa(), eventBuilder);
        }
        SeldeLixEventProperty.setEventLastClickAttribution("", eventBuilder);
        SeldeLixEventProperty.setEventSourceWidget("", eventBuilder);
        SeldeLixEventProperty.setEventSourceTraffic("", eventBuilder);
        SeldeLixEventProperty.setEventPreviousPage("", eventBuilder);

        setGenericEventProfile(eventBuilder);
        setUserLevelGaDimensionEvents(eventBuilder);
        setSubscriptionEventProfile(eventBuilder);
    }

    /**
     * Adds the same generic values that setGenericProfile stores on the profile, so each event
     * carries them too.
     */
    private void setGenericEventProfile(SeldeLixEvent.Builder eventBuilder) {
        SeldeLixEventProperty.setCountry(eventBuilder);
        SeldeLixEventProperty.setEventCity(eventBuilder);
        SeldeLixEventProperty.setFirstDateOnET(eventBuilder);
        SeldeLixEventProperty.setLastVisitedDate(eventBuilder);
        SeldeLixEventProperty.setETAppUser(eventBuilder);
        SeldeLixEventProperty.setUUId(eventBuilder);
        SeldeLixEventProperty.setAppVersion(eventBuilder);
        SeldeLixEventProperty.setPushNotificationSettings(eventBuilder);
    }

    /**
     * Adds the same subscription values used by setSubscriptionUserProfile to the event.
     */
    private void setSubscriptionEventProfile(SeldeLixEvent.Builder eventBuilder) {
        SeldeLixEventProperty.setPrimeUserAcquisitionType(AnalyticsUtil.getSubscriptionUserAcquisitionType(), eventBuilder);
        SeldeLixEventProperty.setSubscriptionPastStatus(AnalyticsUtil.getSubscriptionPreviousPlanId(), eventBuilder);
        SeldeLixEventProperty.setSubscriptionCurrentStatus(AnalyticsUtil.getSubscriptionStatus(), eventBuilder);
        SeldeLixEventProperty.setSubscriptionStartDate(AnalyticsUtil.getSubscriptionStartDate(), eventBuilder);
        SeldeLixEventProperty.setSubscriptionCancellationDate(AnalyticsUtil.getSubscriptionCancellationDate(), eventBuilder);
        SeldeLixEventProperty.setSubscriptionEndDate(AnalyticsUtil.getSubscriptionExpiryDate(), eventBuilder);
        SeldeLixEventProperty.setSubscriptionTrialEndDate(AnalyticsUtil.getSubscriptionTrialEndDate(), eventBuilder);
    }

    /**
     * Adds user-level identity and status values to the event. Several callers apply this again
     * after the GA dimensions, so these values are written last.
     */
    private void setUserLevelGaDimensionEvents(SeldeLixEvent.Builder eventBuilder) {
        SeldeLixEventProperty.setUUID(eventBuilder);
        SeldeLixEventProperty.setUserIdEventProperty(eventBuilder);
        SeldeLixEventProperty.setETUuidEventProperty(eventBuilder);
        SeldeLixEventProperty.setEmailId(eventBuilder);
        SeldeLixEventProperty.setFcmToken(eventBuilder);
        SeldeLixEventProperty.setLastVisitDate(eventBuilder);
        SeldeLixEventProperty.setWatchlistActiveStatus(eventBuilder);
        SeldeLixEventProperty.setLoggedInStatus(eventBuilder);
    }

    /**
     * Returns the tracker's uuid, or an empty string when the tracker has not been created yet.
     */
    public String getUuId() {
        if (mTracker != null) {
            return mTracker.getUuid();
        } else {
            return "";
        }
    }

    /**
     * Registers for SeldeLix push notifications under the same project id used for the tracker. It
     * passes the status-bar icon and the app icon as drawable resources to NotificationConfig.
     */
    public void registerForPushNotification() {
        NotificationConfig notificationConfig = new NotificationConfig(R.drawable.icon_statusbar, R.drawable.et_market_icon, null, null, false);
        SeldeLixSdk.INSTANCE.registerNotifications(getProjetId(), notificationConfig);
    }

    /*
        This method sets GA dimensions as event properties
    */
    public void setGaDimensionsAsSeldeLixEvents(Map<Integer, String> map, SeldeLixEvent.Builder eventBuilder) {
        // Each integer key of the caller's map is translated to a property name through
        // AnalyticsUtil.mapGaDimensions. For example, map {5 -> "x"} sends the name
        // mapDimensions.get(5) with value "x". A key absent from mapDimensions passes null as the
        // name. A null map adds nothing.
        Map<Integer, String> mapDimensions = AnalyticsUtil.mapGaDimensions;
        if (map != null) {
            for (Integer key : map.keySet()) {
                SeldeLixEventProperty.setEventNameAndValue(mapDimensions.get(key), map.get(key), eventBuilder);
            }
        }

    }

    /**
     * Page-view event for an article screen. The article properties come first, then the screen
     * name and sub-project, then the GA dimensions. User-level values are applied again, so they
     * follow the dimensions.
     */
    public void setAndTrackArticleShowEvents(String screenName, NewsItemNew wu, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        SeldeLixEventProperty.setScreenNameAsPageView(screenName, eventBuilder);
        SeldeLixEventProperty.setSubProjectName(eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);
        setUserLevelGaDimensionEvents(eventBuilder);
        trackEvents("page_view", eventBuilder);
    }

    /**
     * Read-comments event. The label comes from wu.getWu() without a null check, so wu must be
     * non-null here, even though setArticleNoGaDimensionEvents accepts null.
     */
    public void setAndTrackArticleReadCommentsEvents(NewsItemNew wu, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);

        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Read Comment", eventBuilder);
        SeldeLixEventProperty.setEventAction("Read Comments", eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * Same flow as the read-comments event, plus the comment length as an extra property; wu must
     * be non-null.
     */
    public void setAndTrackArticleWroteCommentsEvents(NewsItemNew wu, String length, Map<Integer, String> map) {

        SeldeLixEvent.Builder builder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, builder);
        setGaDimensionsAsSeldeLixEvents(map, builder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Wrote Comment", builder);
        SeldeLixEventProperty.setEventAction("Wrote Comments", builder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), builder);
        SeldeLixEventProperty.setEventCommentLength(length, builder);
        trackEvents("eventname", builder);
    }

    /*
        This Method sets any kind of event in SeldeLix
     */
    public void setAndTrackEventsWithGaDimensions(String category, String action, String label, Map<Integer, String> map, Map<String, String> mapCustom) {
        // Generic event: category, action and label come from the caller. GA dimensions are added
        // next, then user-level values, then caller-supplied custom properties. Custom properties
        // are written last, after every other property.
        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        SeldeLixEventProperty.setEventCategory(category, eventBuilder);
        SeldeLixEventProperty.setEventAction(action, eventBuilder);
        SeldeLixEventProperty.setEventLabel(label, eventBuilder);
        SeldeLixEventProperty.setSubProjectName(eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);
        setUserLevelGaDimensionEvents(eventBuilder);
        setEventProperties(eventBuilder, mapCustom);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * Share event with a fixed action text. The label again requires a non-null wu.
     */
    public void setAndTrackArticleShareEvents(NewsItemNew wu, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Article share", eventBuilder);
        SeldeLixEventProperty.setEventAction("Share Medium - ", eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * The action text is built by appending platform, so a platform of "X" gives "Article Gift -
     * Sent X".
     */
    public void setAndTrackArticleGiftArticleEvents(NewsItemNew wu, String platform, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Gift", eventBuilder);
        SeldeLixEventProperty.setEventAction("Article Gift - Sent " + platform, eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * Gift-click event; it shares its category with the gift-sent event and differs only in the
     * action text.
     */
    public void setAndTrackArticleGiftArticleClickEvents(NewsItemNew wu, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Gift", eventBuilder);
        SeldeLixEventProperty.setEventAction("Article Gift - Click", eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * Font-click event; it shares its category with setAndTrackArticleFontChangeEvents and uses a
     * fixed action.
     */
    public void setAndTrackArticleFontClickEvents(NewsItemNew wu, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Change font", eventBuilder);
        SeldeLixEventProperty.setEventAction("Change Font", eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * The action embeds the new size, so fontSize "18" gives "Font Size changed to 18".
     */
    public void setAndTrackArticleFontChangeEvents(NewsItemNew wu, String fontSize, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Change font", eventBuilder);
        SeldeLixEventProperty.setEventAction("Font Size changed to " + fontSize, eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * Bookmark event on an article; wu must be non-null for the label.
     */
    public void setAndTrackBookmarkEvents(NewsItemNew wu, Map<Integer, String> map) {

        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        setArticleNoGaDimensionEvents(wu, eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);

        SeldeLixEventProperty.setEventCategory("Articlepage - Bookmark", eventBuilder);
        SeldeLixEventProperty.setEventAction("Bookmark", eventBuilder);
        SeldeLixEventProperty.setEventLabel(wu.getWu(), eventBuilder);
        trackEvents("eventname", eventBuilder);
    }

    /**
     * Copies each custom key/value pair onto the event as its own property. A null or empty map
     * adds nothing.
     */
    private void setEventProperties(SeldeLixEvent.Builder eventBuilder, Map<String, String> map) {

        if (map != null && !map.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();

            for (Map.Entry<String, String> item : entrySet) {
                SeldeLixEventProperty.setEventProperty(eventBuilder, item.getKey(), item.getValue());
            }
        }
    }

    /**
     * Terminal step of every event path. It sets the event name, marks the event as foreground and
     * builds it. The built event is printed and sent only when a tracker exists; otherwise it is
     * discarded.
     */
    private void trackEvents(String eventName, SeldeLixEvent.Builder eventBuilder) {
        SeldeLixEvent rxEvent = eventBuilder
                .setEventName(eventName)
                .setBackgroundEvent(false)
                .build();
        if (mTracker != null) {
            AnalyticsUtil.printTrackingDetails(rxEvent.getProperties(), "=============== Track Event Profile ================ ", TAG);
            mTracker.trackEvent(rxEvent);
        }
    }

    /**
     * Page view for any screen. It follows the same order as setAndTrackEventsWithGaDimensions but
     * carries a screen name instead of category, action and label, and it is sent as "page_view".
     */
    public void setAndTrackPageViewDimension(String screenName, Map<Integer, String> map, Map<String, String> mapCustom) {
        SeldeLixEvent.Builder eventBuilder = SeldeLixEvent.builder();
        SeldeLixEventProperty.setScreenNameAsPageView(screenName, eventBuilder);
        SeldeLixEventProperty.setSubProjectName(eventBuilder);
        setGaDimensionsAsSeldeLixEvents(map, eventBuilder);
        setUserLevelGaDimensionEvents(eventBuilder);
        setEventProperties(eventBuilder, mapCustom);
        trackEvents("page_view", eventBuilder);
    }
}
