/*
 * Singleton that keeps a consent value in step between a user-settings preference and two server
 * endpoints after login. consentUpdateAfterLogin picks the direction: a stored "1" is uploaded to
 * the save URL; any other value is replaced by the server's value. Each request runs in its own
 * new IO coroutine scope with the same headers and a body holding the current SSO user's id.
 * Exceptions are only logged, and URLs are read from RootFeedManager on every access.
 */
package com.et.market.helper

import android.util.Log
import com.et.market.ETMarketApplication
import com.et.market.feed.RootFeedManager
import com.et.market.models.CcpaConsent
import com.et.market.models.requestbody.DnsmiCcpaConsentBody
import com.et.market.retrofit.ApiClient
import com.et.market.retrofit.ApiInteface
import com.et.market.sso.TILSDKSSOManager
import com.ixbevan.services.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response

class DnsmiHelper private constructor() {
    companion object {
        private var dnsmiHelperInstance: DnsmiHelper? = null

        /**
         * Synchronized so that concurrent first calls share one instance.
         */
        @JvmStatic @Synchronized fun getInstance(): DnsmiHelper {
            if (dnsmiHelperInstance == null) {
                dnsmiHelperInstance = DnsmiHelper()
            }
            return dnsmiHelperInstance!!
        }
    }

    /**
     * The API client is built on first use, not when the singleton is created.
     */
    private val retrofitApiInterface: ApiInteface by lazy {
        ApiClient.create()
    }

    /**
     * The request body carries an empty consent. A non-200 or empty response maps to "", which is
     * then written over the stored preference.
     */
    private fun getDnsmiCCPAConsentValueFromServerAndSaveToPref() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                val responseObj = retrofitApiInterface.getDnsmiCCPAConsentData(getConsentUrl, getRequestBody(""), headerMap)
                setDnsmiCcpaValueToPref(getDnsmiConsentValue(responseObj))
            } catch (exp: Exception) {
                Log.d("ccpa", "getDnsmiCCPAConsentValueFromServerAndSaveToPref: Exception :: ${exp.message}")
            }
        }
    }

    /**
     * Sends the stored value, or "" if the preference is null; the response is not read.
     */
    private fun saveDnsmiCCPAConsentValueFromServer() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                retrofitApiInterface.saveDnsmiCCPAConsentData(saveConsentUrl, getRequestBody(dnsmiCcpaValueFromPref ?: ""), headerMap)
            } catch (exp: Exception) {
                Log.d("ccpa", "saveDnsmiCCPAConsentValueFromServer: Exception :: ${exp.message}")
            }
        }
    }

    fun consentUpdateAfterLogin() {
        // Only the exact string "1" uploads; null, "" or any other value triggers a download.
        if ("1" == dnsmiCcpaValueFromPref) {
            saveDnsmiCCPAConsentValueFromServer()
        } else {
            getDnsmiCCPAConsentValueFromServerAndSaveToPref()
        }
    }

    val dnsmiCcpaValueFromPref: String?
        get() {
            return Util.getUserSettingsPreferences(ETMarketApplication.getInstance().applicationContext, "preferences_dnsmi_ccpa_consent_value")
        }

    /**
     * If body() is present but doNotSaleConsent is null, the !! throws; the caller's catch logs it
     * and the preference stays unchanged.
     */
    fun getDnsmiConsentValue(responseObj: Response<CcpaConsent>): String {
        return if (responseObj.isSuccessful && responseObj.body() != null && responseObj.code() == 200) {
            responseObj.body()?.doNotSaleConsent!!
        } else {
            ""
        }
    }

    val getConsentUrl: String
        get() {
            return RootFeedManager.getInstance().dnsmiGetCcpConsentUrl
        }

    /**
     * A fresh map is built on each access, so callers cannot alter shared headers.
     */
    val headerMap: HashMap<String, String>
        get() {
            val headerMap = HashMap<String, String>()
            headerMap["Authorization"] = "YOUR_AUTHORIZATION_KEY"
            headerMap["Content-Type"] = "application/json"
            headerMap["referer"] = "https://www.newsportal.example"
            return headerMap
        }

    fun getRequestBody(consent: String): DnsmiCcpaConsentBody {
        // Reads the ssoid of the SSO manager's current user at call time.
        return DnsmiCcpaConsentBody(TILSDKSSOManager.getInstance().getCurrentUserDetails().ssoid, consent)
    }

    val saveConsentUrl: String
        get() {
            return RootFeedManager.getInstance().dnsmiSaveCcpaConsentUrl
        }

    fun setDnsmiCcpaValueToPref(ccpaValue: String) {
        Util.writeToUserSettingsPreferences(ETMarketApplication.getInstance().applicationContext, "preferences_dnsmi_ccpa_consent_value", ccpaValue)
    }
}
