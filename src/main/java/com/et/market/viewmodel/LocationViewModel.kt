/*
 * Fetches the user's geolocation from a URL supplied by RootFeedManager and classifies it as EU
 * and CCPA through that manager. It then saves both flags and a timestamp to shared preferences
 * and reports the outcome to an optional listener on the main thread. The network and preference
 * work runs on an IO context inside a launch on the ViewModel's scope. If anything throws, both
 * flags are reset to false and the failure callback fires.
 */
package com.et.market.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.et.market.ETMarketApplication
import com.et.market.feed.RootFeedManager
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.managers.Interfaces
import com.et.market.retrofit.ApiClient
import com.et.market.retrofit.ApiInteface
import com.ixbevan.services.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationViewModel : ViewModel() {

    /**
     * Built lazily, so the client is first created when loadLocation runs.
     */
    private val retrofitApiInterface: ApiInteface by lazy {
        ApiClient.getClient()
    }

    fun loadLocation(onLocationResponseListener: Interfaces.OnLocationResponseListener?) {
        // This local scope shadows the property of the same name; only its IO plus SupervisorJob
        // context is used, by withContext, while launch uses the ViewModel's own scope through
        // this.
        val viewModelScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        this.viewModelScope.launch {
            withContext(viewModelScope.coroutineContext) {
                try {
                    val locationResponseUrl =
                        RootFeedManager.getInstance().getLocationUrl()
                    val locationResponse = retrofitApiInterface?.getLocationData(locationResponseUrl)
                    RootFeedManager.getInstance().setLocationResponse(locationResponse)
                    val geolocation = locationResponse?.geolocation
                    // A missing response or empty geolocation is treated as EU and logged with the
                    // label Fail.
                    if (TextUtils.isEmpty(geolocation)) {
                        RootFeedManager.getInstance().setLocationFromEU(true)
                        GoogleAnalyticsManager.getInstance()
                            .setGoogleAnalyticsEvent("EuApi", "EU", "Fail")
                    } else {
                        if (RootFeedManager.getInstance().checkLocationIfEUEnabled(
                                geolocation
                            )
                        ) {
                            RootFeedManager.getInstance().setLocationFromEU(true)
                            // Unlike the empty case, this event's label is the geolocation string
                            // itself.
                            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                                "EuApi",
                                "EU",
                                geolocation
                            )
                        } else {
                            RootFeedManager.getInstance().setLocationFromEU(false)
                        }
                    }
                    // The CCPA decision is taken from the whole response and does not depend on
                    // the EU result.
                    RootFeedManager.getInstance()
                        .setCcpaLocation(RootFeedManager.getInstance().checkCCPALocation(locationResponse))
                    // The flags are read back from RootFeedManager, so these writes must follow
                    // the setters above.
                    Util.addBooleanToSharedPref(
                        "is_location_eu",
                        RootFeedManager.getInstance().isLocationFromEU,
                        ETMarketApplication.getInstance().applicationContext
                    )
                    Util.addBooleanToSharedPref(
                        "is_location_ccpa",
                        RootFeedManager.getInstance().isCcpaLocation,
                        ETMarketApplication.getInstance().applicationContext
                    )
                    Util.writeLongToPrefrences(
                        ETMarketApplication.getInstance().applicationContext,
                        "location_ccpa_saved_time",
                        System.currentTimeMillis()
                    )
                    withContext(Dispatchers.Main)
                    {
                        // Exactly one of the two success callbacks fires, and CCPA takes
                        // precedence.
                        if (RootFeedManager.getInstance().isCcpaLocation) {
                            Log.d("ccpa", "isCcpaLocation :: true")
                            onLocationResponseListener?.onLocationCcpa()
                        } else {
                            Log.d("ccpa", "isCcpaLocation :: false")
                            onLocationResponseListener?.onLocationResponseSuccess()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("location", "exception :: ", e)
                    // This also runs if a preference write or a listener callback throws,
                    // replacing flags already set with false.
                    RootFeedManager.getInstance().setLocationFromEU(false)
                    RootFeedManager.getInstance().setCcpaLocation(false)
                    GoogleAnalyticsManager.getInstance()
                        .setGoogleAnalyticsEvent("EuApi", "EU", "Fail")
                    withContext(Dispatchers.Main) {
                        onLocationResponseListener?.onLocationResponseFail()
                    }
                }
            }
        }
    }
}
