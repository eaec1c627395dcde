/*
 * Builds the string values attached to analytics events and screen hits. These cover login,
 * push-notification and watchlist state, article media flags, install-referrer data and a set of
 * subscription attributes. Most getters read live state on each call from shared preferences, the
 * system notification service or singletons such as PersonalizationManager and AnalyticsTracker;
 * apart from the dimension map, nothing is held between calls. Subscription data comes in through
 * persistSubscriptionAnalyticsData, which stores the feed as JSON, and goes out through
 * getSubscriptionAnalyticsDataFromPref, which the plan lookups parse again each time. Absent
 * inputs mostly give an empty string, and debuggable builds can dump an event map to the log.
 */
package com.et.market.analytics

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import com.et.market.ETMarketApplication
import com.et.market.database.DBAdapter
import com.et.market.interfaces.OnStockCountInWatchlistListener
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.managers.InstallRefererManager
import com.et.market.managers.PersonalizationManager
import com.et.market.models.NewsItemNew
import com.et.market.subscription.model.feed.MySubscriptionFeed
import com.et.market.subscription.model.pojo.SubscriptionPlan
import com.et.market.util.DateUtil
import com.et.market.util.Utils
import com.et.market.util.Utils.isUserLoggedIn
import com.ixbevan.services.Util.addBooleanToSharedPref
import com.ixbevan.services.Util.getBooleanDataFromSharedPref
import com.ixbevan.services.Util.getStringPrefrences
import com.ixbevan.services.Util.getlongFromUserSettingsPreferences
import com.ixbevan.services.Util.writeToPrefrences
import com.google.gson.GsonBuilder

import java.util.Date
import java.util.HashMap

object AnalyticsUtil {

    /**
     * Status labels are returned directly by userLoginStatus and also used as prefixes inside
     * watchListActiveStatus.
     */
    private const val LOGGED_IN_STATUS = "Logged In"
    private const val NOT_LOGGED_IN_STATUS = "Not Logged In"
    private const val NOTIFICATION_ENABLED = "Enabled"
    private const val NOTIFICATION_DISABLED_BLOCKED = "Blocked"

    @JvmField
    var mapGaDimensions: Map<Int, String> = setGaDimensionValues()

    init {
        mapGaDimensions = setGaDimensionValues()
    }

    /**
     * Builds a new HashMap of thirteen entries on every call. The keys are not contiguous, so a
     * lookup for any key not listed here returns null.
     */
    private fun setGaDimensionValues(): MutableMap<Int, String> {
        val map = HashMap<Int, String>()
        map[3] = "logged_in"
        map[58] = "push_status"
        map[74] = "last_visited_date"
        map[75] = "watchlist_active_status"
        map[76] = "markets_newsletter_status"
        map[77] = "notifications_status"
        map[78] = "referral_url"
        map[79] = "numbers_of_stocks_in_watchlist"
        map[80] = "app_install_source"
        map[81] = "scroll_depth"
        map[82] = "company_name"
        map[83] = "sector_name"
        map[84] = "industry_name"
        return map
    }

    /**
     * Returns the given category unchanged unless it is null or empty, in which case a default is
     * built from the section name. For example, null with "Markets" gives "UB - ATF - Markets
     * Click".
     */
    @JvmStatic
    fun getHomeHeaderClickGaCategory(gaCategory: String?, sectionName: String): String? {
        var gaCategory1 = gaCategory
        if (TextUtils.isEmpty(gaCategory1)) {
            gaCategory1 = "UB - ATF - $sectionName Click"
        }
        return gaCategory1
    }

    /**
     * Reads APP_OPEN_FIRST_INSTALL with a default of false, writes the opposite value back, then
     * reads the flag again and returns that value.
     */
    @JvmStatic
    fun appOpenAfterInstall(): Boolean {

        //Check whether first install of the app.
        if (!getBooleanDataFromSharedPref("APP_OPEN_FIRST_INSTALL",
                ETMarketApplication.getInstance().applicationContext, false)
        ) {
            addBooleanToSharedPref("APP_OPEN_FIRST_INSTALL", true,
                ETMarketApplication.getInstance().applicationContext)
        } else {
            addBooleanToSharedPref("APP_OPEN_FIRST_INSTALL", false,
                ETMarketApplication.getInstance().applicationContext)
        }
        return getBooleanDataFromSharedPref("APP_OPEN_FIRST_INSTALL",
            ETMarketApplication.getInstance().applicationContext)
    }

    /**
     * True only when the article body contains the literal, case-sensitive substring "<video".
     * Prime and prime-plus articles are searched in content1 and all others in story. A null item,
     * or an empty or null body, gives false.
     */
    @JvmStatic
    fun videoEmbedInArticle(newsItem: NewsItemNew?): Boolean {

        return if (newsItem != null) {
            if (newsItem.isPrimePlusArticle || newsItem.isPrimeArticle) {
                if (!TextUtils.isEmpty(newsItem.content1) && newsItem.content1?.contains(
                        "<video") == true
                ) {
                    true
                } else
                    false
            } else {
                if (!TextUtils.isEmpty(newsItem.story) && newsItem.story?.contains(
                        "<video") == true
                ) {
                    true
                } else
                    false
            }

        } else
            false

    }

    /**
     * Same branching as videoEmbedInArticle, but it looks for the substring "<audio" in content1
     * for prime articles or in story otherwise.
     */
    @JvmStatic
    fun audioEmbedInArticle(newsItem: NewsItemNew?): Boolean {

        return if (newsItem != null) {
            if (newsItem.isPrimePlusArticle || newsItem.isPrimeArticle) {
                if (!TextUtils.isEmpty(newsItem.content1) && newsItem.content1?.contains(
                        "<audio") == true
                ) {
                    true
                } else
                    false
            } else {
                if (!TextUtils.isEmpty(newsItem.story) && newsItem.story?.contains(
                        "<audio") == true
                ) {
                    true
                } else
                    false
            }

        } else
            false

    }

    /**
     * Fetched from PersonalizationManager on every read; nothing is computed or kept here.
     */
    @JvmStatic
    val marketNewsletterStatus: String?
        get() {
            return PersonalizationManager.getInstance().getNewsLetterActiveSubscriptions()
        }

    /**
     * Null tags give an empty string. Otherwise topic is returned as it stands, which may itself
     * be null.
     */
    @JvmStatic
    fun getKeywords(tags: NewsItemNew.Tags?): String? {

        val topics: String? = if (tags != null) tags.topic else ""

        return topics
    }

    /**
     * Formats the current clock time through DateUtil, not a stored visit time, so every read
     * reports the moment of the call.
     */
    @JvmStatic
    val lastVisitedDate: String
        get() {

            var lastVisitedDate = ""
            val millis = Date().time

            lastVisitedDate = if (millis > 0) {
                DateUtil.convertLongDateToStringDate(millis, "dd-MM-YYYY")
            } else {
                ""
            }

            return lastVisitedDate

        }

    /**
     * Combines login state with the PREFERENCE_TAG_FOLLOWING flag, which counts as false when
     * absent. For example, logged out with the flag set gives "Not Logged In - Yes"; the logged-in
     * form has two spaces after the dash, as in "Logged In -  No".
     */
    @JvmStatic
    val watchListActiveStatus: String
        get() {

            val watchListActiveStatus = getBooleanDataFromSharedPref(
                "PREFERENCE_TAG_FOLLOWING",
                ETMarketApplication.getInstance().applicationContext,
                false)

            val watchListActiveStatusYesNo = if (watchListActiveStatus) {
                "Yes"
            } else {
                "No"
            }

            return if (Utils.isUserLoggedIn()) {
                "$LOGGED_IN_STATUS -  $watchListActiveStatusYesNo"
            } else {
                "$NOT_LOGGED_IN_STATUS - $watchListActiveStatusYesNo"
            }


        }

    /**
     * Maps Utils.isUserLoggedIn onto the two status labels.
     */
    @JvmStatic
    val userLoginStatus: String
        get() {
            return if (Utils.isUserLoggedIn()) {
                LOGGED_IN_STATUS
            } else {
                NOT_LOGGED_IN_STATUS
            }

        }

    /**
     * Reports Enabled only when the app's IsPushNotificationVisible preference is true and the
     * system also allows notifications. Because && short-circuits, the notification service is not
     * queried when the preference is false.
     */
    @JvmStatic
    val userPushNotificationSettings: String
        get() {

            return if (getBooleanDataFromSharedPref("IsPushNotificationVisible",
                    ETMarketApplication.getInstance().applicationContext) && areNotificationsEnabled()
            ) {
                NOTIFICATION_ENABLED
            } else {
                NOTIFICATION_DISABLED_BLOCKED
            }

        }

    /**
     * On Android O and above, notifications count as enabled only if the app-level switch is on
     * and no channel has importance NONE. An app with no channels passes the loop and gets true.
     * Older versions have no channels, so NotificationManagerCompat alone decides.
     */
    private fun areNotificationsEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                ETMarketApplication.getInstance().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.areNotificationsEnabled()) {
                false
            } else {
                // Only the app's own channels are listed; one blocked channel turns the whole
                // result false even when the others are on.
                val notificationChannels = notificationManager.notificationChannels
                for (channel: NotificationChannel in notificationChannels) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        return false
                    }
                }
                true
            }
        } else {
            val notificationManager =
                NotificationManagerCompat.from(ETMarketApplication.getInstance().applicationContext)
            notificationManager.areNotificationsEnabled()
        }
    }

    /**
     * Reads a millisecond timestamp from user settings, taking 0 when it is missing, and formats
     * it with dateFormat. Zero or a negative value yields an empty string rather than a formatted
     * epoch date.
     */
    @JvmStatic
    fun getPreferenceSavedDate(key: String?, dateFormat: String?): String? {

        var dateSavedString: String? = ""
        val dateSavedMillis = getlongFromUserSettingsPreferences(
            ETMarketApplication.getInstance().applicationContext,
            key,
            0L)

        if (dateSavedMillis > 0) {
            dateSavedString = DateUtil.convertLongDateToStringDate(dateSavedMillis, dateFormat)
        }

        return dateSavedString
    }

    /**
     * Nothing is returned here. The count from DBAdapter.getStocksAddedToWatchlist is passed on to
     * the listener from inside its callback, so callers must handle the value in
     * onStockCountInWatchlistFetch.
     */
    @JvmStatic
    fun getNoOfStocksInWatchlist(onStockCountInWatchlistListener: OnStockCountInWatchlistListener) {
        val dbAdapter = DBAdapter.getInstance()
        dbAdapter.getStocksAddedToWatchlist(
            ETMarketApplication.getInstance().applicationContext) { noOfStocks ->
            onStockCountInWatchlistListener.onStockCountInWatchlistFetch(noOfStocks)
        }
    }

    /**
     * A case-insensitive match on "etprime" selects the prime home-page dimension set. Any other
     * name gets the ET set, including null, since Kotlin's nullable equals is false for a null
     * receiver against a non-null string.
     */
    @JvmStatic
    fun getMapGaDimensions(accountName: String?): Map<Int, String> {
        return if (accountName.equals("etprime", true)) {
            GADimensions.getPrimeHomePageGADimension()
        } else {
            GADimensions.getETHomePageGADimension()
        }
    }

    /**
     * Read from InstallRefererManager on every access.
     */
    @JvmStatic
    val trafficSource: String?
        get() {
            return InstallRefererManager.getAppOpenTrafficSource()
        }

    /**
     * Returns "" for logged-out users, and "Free" when there is no plan or its status is empty. An
     * "active" status, matched in any case, with trial "true" gives "Paid -  In Trial", and with
     * trial "false" gives "Paid - Active". Any other pair falls through: status "expired" gives
     * "Free - expired", and "active" with an empty trial gives "Free - active".
     */
    @JvmStatic
    fun getSubscriptionStatus(): String? {

        if (!isUserLoggedIn()) {
            return ""
        }

        val currentPurchasedETPrimeSubscriptionPlan =
            AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan()

        return if (currentPurchasedETPrimeSubscriptionPlan != null && !TextUtils.isEmpty(
                currentPurchasedETPrimeSubscriptionPlan.subscriptionStatus)
        ) {
            if ("active".equals(currentPurchasedETPrimeSubscriptionPlan.subscriptionStatus,
                    true) && "true".equals(currentPurchasedETPrimeSubscriptionPlan.trial,
                    true)
            ) {
                "Paid -  In Trial"
            } else if ("active".equals(
                    currentPurchasedETPrimeSubscriptionPlan.subscriptionStatus,
                    true) && "false".equals(currentPurchasedETPrimeSubscriptionPlan.trial,
                    true)
            ) {
                "Paid - Active"
            } else {
                "Free - ${currentPurchasedETPrimeSubscriptionPlan.subscriptionStatus}"
            }

        } else
            "Free"


    }

    /**
     * Checks in order: a non-empty groupName wins, then a non-empty discount other than "0.0",
     * else a regular subscription. For example, no group with discount "15.0" gives "Discounts",
     * while "0.0" gives "Regular Subscription". No plan gives "", and login state is not checked
     * here.
     */
    @JvmStatic
    fun getSubscriptionMethod(): String? {

        val currentPurchasedETPrimeSubscriptionPlan =
            AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan()

        return if (currentPurchasedETPrimeSubscriptionPlan != null) {
            if (!TextUtils.isEmpty(
                    currentPurchasedETPrimeSubscriptionPlan.groupName)) {
                "Group Subscription"
            } else if (!TextUtils.isEmpty(
                    currentPurchasedETPrimeSubscriptionPlan.discount) && !"0.0".equals(
                    currentPurchasedETPrimeSubscriptionPlan.discount, true)) {
                "Discounts"
            } else {
                "Regular Subscription"
            }


        } else
            ""

    }

    /**
     * Parses the stored feed again on each call. The loop never breaks, so it returns the last
     * plan in list order whose product code is ETPR (any case) and whose trialEndDate is
     * non-empty. It returns null when logged out or when nothing matches.
     */
    private fun getFirstPurchasedSubscriptionPlan(): SubscriptionPlan? {

        var subscriptionPlan: SubscriptionPlan? = null

        if (isUserLoggedIn()) {

            val mySubscriptionFeed = getSubscriptionAnalyticsDataFromPref()

            if (mySubscriptionFeed == null || mySubscriptionFeed.data.isEmpty()) {
                return null
            }

            val dataList = mySubscriptionFeed.data
            if (dataList == null || dataList.isEmpty()) {
                return null
            }

            for (et: SubscriptionPlan in dataList) {
                if ("ETPR".equals(et.productCode, true) && !TextUtils.isEmpty(et.trialEndDate)) {
                    subscriptionPlan = et
                }

            }

        }
        return subscriptionPlan

    }

    /**
     * Only for a plan whose status is "active": DateUtil measures days from purchaseDate, parsed
     * with the given pattern, and the number is returned as text. Every other case gives "".
     */
    fun getExhaustedDayAfterPurchase(): String? {
        val currentPurchasedETPrimeSubscriptionPlan =
            AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan()
        var exhaustedDays = ""

        if (currentPurchasedETPrimeSubscriptionPlan != null && "active".equals(
                currentPurchasedETPrimeSubscriptionPlan.subscriptionStatus, true)) {
            exhaustedDays = DateUtil.getDateDifferenceInDays(
                currentPurchasedETPrimeSubscriptionPlan.purchaseDate,
                "yyyy-MM-dd HH:mm:ss").toString()
        }

        return exhaustedDays
    }

    /**
     * Looks up the current plan up to three times. This and the field getters below share one
     * rule: a null plan or an empty field gives "".
     */
    @JvmStatic
    fun getCurrentSubscriptionPlanName(): String? {

        var currentPlanName = ""

        if (AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan() != null
            && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().name)) {
            currentPlanName = getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().name)
        }


        return currentPlanName
    }

    /**
     * Same pattern as the plan-name getter, applied to planId.
     */
    fun getCurrentSubscriptionPlanCode(): String? {

        var currentPlanCode = ""

        if (AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan() != null
            && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().planId)) {
            currentPlanCode = getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().planId)
        }


        return currentPlanCode
    }

    /**
     * Returns the first plan in the stored feed whose productCode equals ETPR, ignoring case.
     * Unlike the private trial helper, it does not require a trial end date. It returns null when
     * logged out, when the feed is absent or empty, or when no plan matches.
     */
    @JvmStatic
    fun getCurrentPurchasedETPrimeSubscriptionPlan(): SubscriptionPlan? {

        var subscriptionPlan: SubscriptionPlan? = null

        if (isUserLoggedIn()) {

            val mySubscriptionFeed = getSubscriptionAnalyticsDataFromPref()

            if (mySubscriptionFeed == null || mySubscriptionFeed.data.isEmpty()) {
                return subscriptionPlan
            }

            val dataList = mySubscriptionFeed.data
            if (dataList == null || dataList.isEmpty()) {
                return subscriptionPlan
            }

            subscriptionPlan = dataList.firstOrNull { et ->
                "ETPR".equals(et.productCode, true)
            }

        }
        return subscriptionPlan

    }

    private fun getValue(value: String): String {
        return if (TextUtils.isEmpty(value)) {
            ""
        } else {
            value
        }

    }

    /**
     * Returns purchaseDate exactly as stored, with no reformatting.
     */
    @JvmStatic
    fun getSubscriptionStartDate(): String {

        return if (AnalyticsTracker.getInstance()
                .getCurrentETPrimeSubscriptionPlan() != null && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().purchaseDate)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().purchaseDate)
        } else
            ""

    }

    /**
     * Takes the plan chosen by getFirstPurchasedSubscriptionPlan, and calls it twice, so the
     * stored feed is read and parsed twice per call.
     */
    @JvmStatic
    fun getSubscriptionTrialEndDate(): String {

        return if (getFirstPurchasedSubscriptionPlan() != null) {
            getValue(getFirstPurchasedSubscriptionPlan()!!.trialEndDate)
        } else
            ""

    }

    /**
     * Expiry date as stored on the current plan, or "" when absent.
     */
    @JvmStatic
    fun getSubscriptionExpiryDate(): String {

        return if (AnalyticsTracker.getInstance()
                .getCurrentETPrimeSubscriptionPlan() != null && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().expiryDate)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().expiryDate)
        } else
            ""

    }

    /**
     * Cancellation date as stored on the current plan, or "" when absent.
     */
    @JvmStatic
    fun getSubscriptionCancellationDate(): String {

        return if (AnalyticsTracker.getInstance()
                .getCurrentETPrimeSubscriptionPlan() != null && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().cancelledOn)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().cancelledOn)
        } else
            ""

    }

    /**
     * Previous plan id as stored on the current plan, or "" when absent.
     */
    @JvmStatic
    fun getSubscriptionPreviousPlanId(): String {

        return if (AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan() != null
            && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().previousPlanId)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().previousPlanId)
        } else
            ""

    }

    /**
     * Payment mode as stored on the current plan, or "" when absent.
     */
    @JvmStatic
    fun getSubscriptionPaymentMode(): String {

        return if (AnalyticsTracker.getInstance()
                .getCurrentETPrimeSubscriptionPlan() != null && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().paymentMode)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().paymentMode)
        } else
            ""
    }

    /**
     * Joins name, planId, deal code and purchase date with " | ". getDealCode adds the separator
     * after the deal, giving "Annual | 12 | D10 | P", or "Annual | 12 |   | P" when there is no
     * deal code. The result is "" when there is no plan.
     */
    fun getSubscriptionDetails(): String {

        var subscriptionDetails = ""

        val subscriptionPlan =
            AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan()
        if (subscriptionPlan != null) {
            subscriptionDetails = (subscriptionPlan.name + " | " + subscriptionPlan.planId.toString()
                    + " | " + getDealCode(subscriptionPlan.dealCode)
                    + subscriptionPlan.purchaseDate)
        }

        return subscriptionDetails
    }

    /**
     * Always ends in " | ", so the purchase date that follows stays separated whether or not a
     * deal code is present.
     */
    private fun getDealCode(dealCode: String): String {
        return if (!TextUtils.isEmpty(dealCode)) {
            "$dealCode | "
        } else {
            "  | "
        }
    }

    /**
     * Recurring flag text as stored on the current plan, or "" when absent.
     */
    @JvmStatic
    fun getSubscriptionRecurringStatus(): String {
        return if (AnalyticsTracker.getInstance()
                .getCurrentETPrimeSubscriptionPlan() != null && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().recurring)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().recurring)
        } else
            ""
    }

    /**
     * Acquisition type as stored on the current plan, or "" when absent.
     */
    @JvmStatic
    fun getSubscriptionUserAcquisitionType(): String {
        return if (AnalyticsTracker.getInstance()
                .getCurrentETPrimeSubscriptionPlan() != null && !TextUtils.isEmpty(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().userAcquisitionType)
        ) {
            getValue(
                AnalyticsTracker.getInstance().getCurrentETPrimeSubscriptionPlan().userAcquisitionType)
        } else
            ""
    }

    /**
     * Unlike getPreferenceSavedDate, a missing or zero timestamp falls back to the current time
     * instead of an empty value.
     */
    fun getPreferenceTSSavedDate(key: String?): Date {
        val dateSavedMillis = getlongFromUserSettingsPreferences(
            ETMarketApplication.getInstance().applicationContext,
            key,
            0L)
        return if (dateSavedMillis > 0) {
            DateUtil.convertTimeMillisToDate(dateSavedMillis)
        } else {
            Date()
        }
    }

    /**
     * Serializes the feed with Gson under MY_SUBS_FEED_ITEMS, replacing any earlier value. A null
     * feed is written as the JSON text "null", which reads back as null.
     */
    @JvmStatic
    fun persistSubscriptionAnalyticsData(mySubscriptionFeed: MySubscriptionFeed?) {

        Log.d("subs_analytics",
            "persistSubscriptionAnalyticsData :: mySubscriptionFeed :: ${mySubscriptionFeed?.toString()}")
        val gson = GsonBuilder().create()
        val feedItemJson = gson.toJson(mySubscriptionFeed)
        writeToPrefrences(ETMarketApplication.getInstance().applicationContext,
            "MY_SUBS_FEED_ITEMS",
            feedItemJson)
    }

    /**
     * Reads back what persistSubscriptionAnalyticsData wrote. An empty stored string gives null,
     * and each call builds a new Gson and parses again, with no caching.
     */
    @JvmStatic
    fun getSubscriptionAnalyticsDataFromPref(): MySubscriptionFeed? {

        val feedItemJson: String = getStringPrefrences(ETMarketApplication.getInstance().applicationContext,
            "MY_SUBS_FEED_ITEMS")
        var mySubscriptionFeed: MySubscriptionFeed? = null
        val gson = GsonBuilder().create()

        if (!TextUtils.isEmpty(feedItemJson)) {
            Log.d("subs_analytics", "getSubscriptionAnalyticsDataFromPref :: ")
            mySubscriptionFeed = gson.fromJson(feedItemJson, MySubscriptionFeed::class.java)
        } else {
            Log.d("subs_analytics", "getSubscriptionAnalyticsDataFromPref :: null")
        }
        return mySubscriptionFeed
    }

    /**
     * Copies every entry into a new HashMap typed with Any? values, so the result can be changed
     * without touching the input; iteration order is not kept.
     */
    @JvmStatic
    fun covertToAnalyticsVerificationMap(mapValues: Map<String, String>): Map<String, Any?> {
        val mapValidate = HashMap<String, Any?>()
        val mapKeys: Set<String> = mapValues.keys
        for (key in mapKeys) {
            mapValidate[key] = mapValues[key]
        }
        return mapValidate
    }

    /**
     * The referrer URL is requested twice, once for the first log line and once for the value
     * returned.
     */
    @JvmStatic
    fun getAppInstallSource(): String? {

        Log.d("InstallRefererManager",
            "appOpenAfterInstall :: ${InstallRefererManager.getInstallReferrerUrl()}")

        val installSource = InstallRefererManager.getInstallReferrerUrl()
        Log.d("InstallRefererManager", "installSource :: $installSource")

        return installSource
    }

    /**
     * The first non-empty value wins, in order: newsGALabel, then ga, then wu. A null item, or all
     * three empty, gives "".
     */
    @JvmStatic
    fun getGaFromNewsItem(nin: NewsItemNew?): String? {

        var ga = ""
        if (nin == null) {
            return ga
        } else if (!TextUtils.isEmpty(nin.newsGALabel)) {
            ga = nin.newsGALabel
        } else if (!TextUtils.isEmpty(nin.ga)) {
            ga = nin.ga
        } else if (!TextUtils.isEmpty(nin.wu)) {
            ga = nin.wu
        }

        return ga
    }

    /**
     * Decodes percent-escapes and splits on "utm_source=". For example,
     * "utm_source%3Dabc%26utm_medium%3Dcpc" decodes to "utm_source=abc&utm_medium=cpc" and splits
     * into "" and "abc&utm_medium=cpc". The label is therefore everything after the marker. An
     * empty referrer sends nothing, and any exception is caught and discarded without an event.
     */
    @JvmStatic
    fun trackInstallRefererGA(referrer: String) {
        try {
            if (!TextUtils.isEmpty(referrer)) {
                val decodeString = Uri.decode(referrer)
                Log.d("InstallRefererManager", "onReceive :: decodeString :: $decodeString")
                val referrer1 = decodeString.split("utm_source=".toRegex()).toTypedArray()
                val trackTag = "install_referrer"
                var trackText = ""
                // A utm_source value is present only when the split yields a second part
                if (referrer1.size > 1) {
                    trackText = "Event:- $trackTag Action:- utm_source"
                    Log.d("InstallRefererManager",
                        "with utm_source :: $trackText Label:- ${referrer1[1]}")
                    // The label keeps any trailing parameters, since only the text before the
                    // marker is removed.
                    GoogleAnalyticsManager.getInstance()
                        .setGoogleAnalyticsEvent("install_referrer",
                            "utm_source",
                            referrer1[1])
                } else {
                    // Without the marker, the whole decoded string becomes the label under the
                    // action "referrer".
                    trackText = "Event:- $trackTag Action:- referrer"
                    Log.d("InstallRefererManager", "with referer :: $trackText Label:- $decodeString")
                    GoogleAnalyticsManager.getInstance()
                        .setGoogleAnalyticsEvent("install_referrer",
                            "referrer",
                            decodeString)
                }

            }


        } catch (e: Exception) {
        }
    }

    /**
     * Runs only when Utils.prodDebuggableBuild is true. Known event keys are grouped so they print
     * first, each as "key :: value". The final order is the screen name, "&t", category keys,
     * action keys, label keys, "&ni", then all other keys in map order. Null values print as empty
     * text.
     */
    @JvmStatic
    fun printTrackingDetails(
        map: Map<String, Any?>,
        screenName: String?,
        trackTag: String?,
    ) {

        if (Utils.prodDebuggableBuild) {
            val stringBuilder = StringBuilder()
            val eventCategoryBuilder = StringBuilder()
            val eventActionBuilder = StringBuilder()
            val eventLabelBuilder = StringBuilder()
            val notificationBuilder = StringBuilder()
            val timeBuilder = StringBuilder()

            if (!map.isEmpty()) {
                // Matching is on the exact key, so each recognised key has two accepted spellings
                // where listed, and anything else falls into the general block.
                map.forEach { (key: String?, valueRaw: Any?) ->
                    val value = valueRaw?.toString() ?: ""
                    when (key) {
                        "&ea",
                        "event_action",
                        -> {
                            eventActionBuilder.append(key).append(" :: ").append(value).append("\n")
                        }

                        "&ni",
                        -> {
                            notificationBuilder.append(key).append(" :: ").append(value).append("\n")
                        }

                        "&ec",
                        "event_category",
                        -> {
                            eventCategoryBuilder.append(key).append(" :: ").append(value).append("\n")
                        }

                        "&t",
                        -> {
                            timeBuilder.append(key).append(" :: ").append(value).append("\n")
                        }

                        "&el",
                        "event_label",
                        -> {
                            eventLabelBuilder.append(key).append(" :: ").append(value).append("\n")
                        }
                        else -> {
                            stringBuilder.append(key).append(" :: ").append(value).append("\n")
                        }
                    }
                }

            }

            // Each insert at position 0 pushes the earlier blocks down, so these lines run from
            // the block printed last to the one printed first; reordering them changes the layout
            // of the log.
            stringBuilder.insert(0, notificationBuilder)
            stringBuilder.insert(0, eventLabelBuilder)
            stringBuilder.insert(0, eventActionBuilder)
            stringBuilder.insert(0, eventCategoryBuilder)
            stringBuilder.insert(0, timeBuilder)
            stringBuilder.insert(0, "$screenName\n")
            // trimIndent removes common leading whitespace and blank first and last lines;
            // trackTag becomes the log tag.
            Log.d(trackTag, stringBuilder.toString().trimIndent())

        }


    }


}
