/*
 * Returns the signed-in user's active newsletter subscriptions as a string, cached in shared
 * preferences for up to two days. The public getter blocks its calling thread, returns empty for
 * logged-out users, and otherwise asks the expiry check. That check stamps the current time
 * whenever it reports expiry, and only then is the network fetch run on the IO scope. The fetch
 * writes its result to the same preference key that the cached path reads.
 */
package com.et.market.managers

import android.text.TextUtils
import android.util.Log
import com.et.market.ETMarketApplication
import com.et.market.feed.RootFeedManager
import com.et.market.retrofit.ApiClient
import com.et.market.retrofit.ApiInteface
import com.et.market.sso.TILSDKSSOManager
import com.et.market.util.Utils
import com.et.reader.models.NewsLetterCheckStatusRequest
import com.ixbevan.services.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.math.abs

class PersonalizationManager private constructor() {
    private val TAG = PersonalizationManager::class.java.simpleName
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later fetches still run.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val retrofitApiService: ApiInteface by lazy {
        ApiClient.create()
    }

    private val checkStatusUrl by lazy { RootFeedManager.getInstance().getNewsLetterCheckStatusUrl() }
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms.
     */
    val ONE_DAY = 1000 * 60 * 60 * 24L


    /**
     * Runs the request on the IO scope and awaits it, so the caller resumes only after the result
     * is known.
     */
    private suspend fun getActiveNewsLetterSubscriptions(): String {
        var activeSubs = ""
        ioScope.async {
            try {
                val emailId = TILSDKSSOManager.getInstance().getCurrentUserDetails().emailId
                val newsLetterCheckStatusRequest = NewsLetterCheckStatusRequest("", emailId)
                val response =
                    retrofitApiService.newsletterCheckStatus(
                        checkStatusUrl, newsLetterCheckStatusRequest
                    )
                // The result is empty when the response is null, the status is not 200, or the
                // list is empty. That empty result is still written to preferences.
                activeSubs = response?.run {
                    if (status == 200 && !TextUtils.isEmpty(subscriptionStatus.activeSubscriptions)) subscriptionStatus.activeSubscriptions
                    else ""
                } ?: ""
                Util.writeToPrefrences(ETMarketApplication.getInstance().applicationContext, "PREFERENCE_KEY_ACTIVE_NEWSLETTER_SUBS", activeSubs)
            } catch (e: Exception) {
                // If the call throws, the empty default is returned and the stored preference is
                // left unchanged.
                Log.e(TAG, "getNewsLetterActiveSubscriptions: ", e)
            }
        }.await()
        return activeSubs
    }

    /**
     * This check has a side effect: returning true also saves the current time, so calls within
     * the next two days read the cache.
     */
    private fun isActiveSubsExpired(): Boolean =  run {
        val twoDays = 2 * ONE_DAY
        val lastCheckedTime = Util.getlongPrefrences(ETMarketApplication.getInstance().applicationContext, "PREFERENCE_KEY_ACTIVE_NEWSLETTER_SUBS_TIME", -1)
        // For example, a check three days ago gives 259,200,000 ms, which exceeds 172,800,000, so
        // the result is true. Because of abs, a stored time in the future is judged by its
        // distance too.
        if (lastCheckedTime == -1L || (abs(System.currentTimeMillis()  - lastCheckedTime) > twoDays) ) {
            Util.writeLongToPrefrences(
                ETMarketApplication.getInstance().applicationContext,
                "PREFERENCE_KEY_ACTIVE_NEWSLETTER_SUBS_TIME",
                System.currentTimeMillis()
            )
            true
        } else {
            false
        }
    }



    /**
     * runBlocking lets non-coroutine callers use the suspend fetch, but it blocks the calling
     * thread until the fetch finishes.
     */
    fun getNewsLetterActiveSubscriptions(): String = runBlocking{
        if (!Utils.isUserLoggedIn())
            ""
        else if (!isActiveSubsExpired()) {
            Util.getStringPrefrences(ETMarketApplication.getInstance().applicationContext, "PREFERENCE_KEY_ACTIVE_NEWSLETTER_SUBS")
        } else {
            getActiveNewsLetterSubscriptions()
        }

    }

    companion object {
        private var mPersonalizationManager: PersonalizationManager? = null
        @JvmStatic
        @Synchronized
        fun getInstance(): PersonalizationManager {
            if (mPersonalizationManager == null)
                mPersonalizationManager = PersonalizationManager()
            return mPersonalizationManager!!
        }

    }

}
