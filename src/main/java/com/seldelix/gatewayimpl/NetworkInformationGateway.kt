package com.seldelix.gatewayimpl

import android.content.Context
import android.net.ConnectivityManager
import sdk.core.gateway.SdkInfoGateway

/**
 * Reads the active network's type ("wifi", "mobile", ...) from the ConnectivityManager; "none" when
 * there is no active network.
 */
class NetworkInformationGateway(private val context: Context) : SdkInfoGateway {

    @Suppress("DEPRECATION")
    override fun getNetworkType(): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A SecurityException, as when the network-state permission is missing, is treated as no
        // network.
        val networkInfo = try {
            connectivityManager?.activeNetworkInfo
        } catch (e: SecurityException) {
            null
        }
        // A network that exists but is not connected also gives "none". Type names are lowercased,
        // so WIFI becomes "wifi".
        val typeName = if (networkInfo != null && networkInfo.isConnected) networkInfo.typeName else null
        return typeName?.lowercase() ?: "none"
    }
}
