/*
 * Coroutine base for repositories whose subclasses supply fetchApi and isTokenReqd, with callers
 * going through fetch. When no session token is stored, the subclass needs one and the user is
 * logged in, fetch asks for a refresh token via fetchToken and records it for analytics. It then
 * writes the returned token and permissions into the PrimeHelper instance, or clears them, and
 * calls fetchApi. Otherwise fetchApi runs only while the network is connected, and a
 * RuntimeException is thrown when it is not.
 */
package com.et.market.subscription.model.repo

import android.text.TextUtils
import com.et.market.ETMarketApplication
import com.et.market.helper.PrimeHelper
import com.et.market.subscription.common.SubscriptionManager
import com.et.market.subscription.common.SubscriptionUrlConstant
import com.et.market.subscription.common.SubscriptionUtil
import com.et.market.subscription.model.feed.TokenFeed
import com.et.market.subscription.model.network.SubscriptionApiWebService
import com.google.android.gms.common.util.CollectionUtils

abstract class KotlinBaseRepository<T, Q> {

    /**
     * Any exception from the token call is printed and turned into a null result.
     */
    private suspend fun fetchToken(): TokenFeed? {
        try {
            return SubscriptionApiWebService.getSubscriptionApiService().getSubscriptionTokeninKotlin(SubscriptionManager.getHeaderMapForTokenAPI(), "refresh_token", getOauthUrl())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getOauthUrl(): String {
        return SubscriptionUrlConstant.getOauthApi()
    }

    /**
     * True only for code 410 (case-insensitive) when a session token or a non-empty permission
     * list is stored.
     */
    private fun checkOldSessionPermissionAndCurrentStatusCode(statusCode: String): Boolean {
        // Checks for a 410 status code and a session token or permissions saved earlier
        return "410".equals(statusCode, true) && (!TextUtils.isEmpty(PrimeHelper.getInstance().sessionToken) || !CollectionUtils.isEmpty(SubscriptionManager.getPermissions()))
    }

    abstract fun isTokenReqd(): Boolean
    protected abstract suspend fun fetchApi(
            apiUrl: Q
    ):T

    suspend fun fetch(apiUrl: Q):T {
        // Checking token existing and loged in scenario
        if (TextUtils.isEmpty(PrimeHelper.getInstance().sessionToken) && isTokenReqd() && SubscriptionManager.isUserLoggedIn()) {
            val result = fetchToken()
            if (result?.data != null) {
                // Analytics usage
                val tokenData = result.data
                // Analytics is recorded before the status checks, so 400 and 410 responses are
                // recorded too.
                SubscriptionManager.setOauthForAnalytics(result, "refresh_token")

                // Fails on a 400 status code
                if ("400".equals(result.code, true)) {
                    throw Throwable(result.message)
                }

                // User loged in scenario check
                if (SubscriptionManager.isUserLoggedIn()) {
                    if ("410".equals(result.code, true)) {
                        // Example: code 410 with saved permissions clears the token and
                        // permissions and still goes on to fetchApi, while with neither stored a
                        // bare Throwable is thrown.
                        if (checkOldSessionPermissionAndCurrentStatusCode(result.code)) {
                            // Clearing session token and permissions
                            PrimeHelper.getInstance().permissions = null
                            PrimeHelper.getInstance().sessionToken = ""
                        } else {
                            throw Throwable()
                        }
                    } else {
                        PrimeHelper.getInstance().permissions = tokenData.permissions as ArrayList<String>?
                        PrimeHelper.getInstance().sessionToken = tokenData.token
                    }
                } else {
                    // Updating session token and permissions
                    PrimeHelper.getInstance().permissions = tokenData.permissions as ArrayList<String>?
                    PrimeHelper.getInstance().sessionToken = tokenData.token
                }

            } else {
                throw Throwable(result!!.message)
            }
            // The token path goes straight to fetchApi and skips the connectivity check below.
            return fetchApi(apiUrl)
        }

        if(SubscriptionUtil.isNetworkConnected(ETMarketApplication.getAppContext())) {
            return fetchApi(apiUrl)
        }else{
            throw RuntimeException("No Internet Connection")
        }
    }
}
