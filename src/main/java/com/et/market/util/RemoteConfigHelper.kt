/*
 * Wraps Firebase Remote Config behind typed getters that accept only listed key names. The
 * instance is built lazily on first use, with a one-hour minimum fetch interval, a 60-second fetch
 * timeout and defaults from an XML resource. fetch downloads new values and activates them for
 * later reads. Each getter maps a key to one read, and a key missing from a getter's list throws
 * IllegalArgumentException, even when another getter accepts it.
 */
package com.et.market.util

import com.et.market.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfigHelper {

    private val TAG = RemoteConfigHelper::class.java.simpleName

    /**
     * Key for a boolean read only by the single-argument getBooleanValue; it sits outside Keys, so
     * callers use it without the Keys prefix.
     */
    const val IS_NEW_COMPANY_PAGE_ENABLED = "is_new_company_page_enabled"
    /*
      Inner interface for key constants
     */
    interface Keys {
        /**
         * Constants in the companion can be written as Keys.NAME, which the when branches below
         * match against the passed key string.
         */
        companion object {
            const val SUBSCRIPTION_PLAN_GROUP = "subscription_plangroup"
            const val IN_APP_RATING_ENABLED = "in_app_rating"
            const val SUBSCRIPTION_DEAL_CODE_CANCEL_BUTTON = "show_deal_code_cancel_button"
            const val SUBSCRIPTION_ACTION_BAR_CTA = "subscription_action_bar_cta"
            const val OB_PLAN_PAGE_ENABLED = "onboarding_subscription_type"
            const val PRIME_RENEW_TOP_BUTTON = "renew_prime_header"
            const val PRIME_RENEW_BOTTOM_BANNER = "renew_prime_footer"
            const val PRIME_PLAN_PAGE_VIEW_TYPE = "plan_view_type"
            const val OB_PLAN_PAGE_LOGIN_TYPE_DEPENDENCY = "onboarding_with_subscription_login_dependency"
            /**
             * The suffixes run in reverse: P2 reads days_1, P1 reads days_2 and P0 reads days_3.
             */
            const val OB_PLAN_PAGE_DIFF_DAYS_P2 = "plans_onboarding_show_days_1"
            const val OB_PLAN_PAGE_DIFF_DAYS_P1 = "plans_onboarding_show_days_2"
            const val OB_PLAN_PAGE_DIFF_DAYS_P0 = "plans_onboarding_show_days_3"
            const val SUBSCRIPTION_SINGLE_CTA_SUB_HEADING_DISCOUNT_DEAL_CODE =
                "single_button_sub_heading_dealcode_discount"
        }
    }

    /**
     * Kotlin's lazy runs this block only once, on the first access from any getter or from fetch,
     * so the settings and defaults are applied at that moment.
     */
    private val mFirebaseRemoteConfig by lazy {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Fetches made within an hour of the last successful fetch are served from the
                // cached values instead of the network.
                minimumFetchIntervalInSeconds = 3600
                fetchTimeoutInSeconds = 60
            }
        )

        // Until fetched values are activated, each getter returns the default from this XML for
        // its key.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig
    }

    /**
     * Returns the raw string for the key. For example,
     * getStringValue(Keys.OB_PLAN_PAGE_DIFF_DAYS_P0) reads "plans_onboarding_show_days_3", while
     * getStringValue("in_app_rating") throws.
     */
    fun getStringValue(key: String): String {
        return when (key) {
            Keys.SUBSCRIPTION_PLAN_GROUP -> if (mFirebaseRemoteConfig == null) "" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.SUBSCRIPTION_ACTION_BAR_CTA -> if (mFirebaseRemoteConfig == null) "" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.OB_PLAN_PAGE_ENABLED -> if (mFirebaseRemoteConfig == null) "" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.OB_PLAN_PAGE_DIFF_DAYS_P0 -> if (mFirebaseRemoteConfig == null) "3" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.OB_PLAN_PAGE_DIFF_DAYS_P1 -> if (mFirebaseRemoteConfig == null) "5" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.OB_PLAN_PAGE_DIFF_DAYS_P2 -> if (mFirebaseRemoteConfig == null) "10" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.OB_PLAN_PAGE_LOGIN_TYPE_DEPENDENCY -> if (mFirebaseRemoteConfig == null) "0" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.PRIME_PLAN_PAGE_VIEW_TYPE -> if (mFirebaseRemoteConfig == null) "0" else mFirebaseRemoteConfig.getString(
                key
            )
            Keys.SUBSCRIPTION_SINGLE_CTA_SUB_HEADING_DISCOUNT_DEAL_CODE -> if (mFirebaseRemoteConfig == null) "" else mFirebaseRemoteConfig.getString(
                key
            )

            else -> throw IllegalArgumentException("Invalid fire-base remote config string key >> $key")
        }
    }

    /**
     * Accepts only the renew-prime keys and the company-page key. Passing one of these keys to the
     * two-argument overload throws instead.
     */
    fun getBooleanValue(key: String): Boolean {
        return when (key) {
            Keys.PRIME_RENEW_TOP_BUTTON -> mFirebaseRemoteConfig.getBoolean(key)
            Keys.PRIME_RENEW_BOTTOM_BANNER -> mFirebaseRemoteConfig.getBoolean(key)
            IS_NEW_COMPANY_PAGE_ENABLED -> mFirebaseRemoteConfig.getBoolean(key)
            else -> throw IllegalArgumentException("Invalid fire-base remote config boolean key >> $key")
        }
    }

    /**
     * OB_PLAN_PAGE_ENABLED is also accepted by getStringValue, so the same remote value can be
     * read either as text or as a boolean.
     */
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return when (key) {
            Keys.OB_PLAN_PAGE_ENABLED -> if (mFirebaseRemoteConfig == null) defaultValue else mFirebaseRemoteConfig.getBoolean(
                key
            )
            Keys.SUBSCRIPTION_DEAL_CODE_CANCEL_BUTTON -> if (mFirebaseRemoteConfig == null) defaultValue else mFirebaseRemoteConfig.getBoolean(
                key
            )
            else -> throw IllegalArgumentException("Invalid fire-base remote config boolean key >> $key")
        }
    }

    /*
    Call this function to fetch remote config data to device
     */
    fun fetch() {
        // Downloads values and activates them, so the getters above return the fetched values.
        // The listener lambda just builds an unused listener object.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                OnCompleteListener<Void> { }
            }
    }

}
