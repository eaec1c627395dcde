/*
 * Classifies the current launch as an install, an update or neither. It compares the package's
 * first install and last update timestamps with install and update state held in
 * PreferenceGateway. If the package cannot be read, the result is the NA type or an empty version
 * name. Detecting an update writes to the preferences, so repeated calls can return different
 * results.
 */
package com.seldelix.gatewayimpl.installation

import android.content.Context
import android.content.pm.PackageInfo
import com.seldelix.entity.keys.InstallationEventType
import sdk.core.gateway.InstallationGateway as AppInstallationStatusGateway
import sdk.core.gateway.PreferenceGateway

class InstallationStatusGatewayImpl(
    private val context: Context,
    private val preferenceGateway: PreferenceGateway
) : AppInstallationStatusGateway {


    override fun fetchInstallationEventType(): InstallationEventType {
        return getInstallationEventType()
    }

    override fun getVersionName(): String {
        val packageInfo = findPackageInfo()
        if (packageInfo != null) {
            return packageInfo.versionName
        }
        return ""
    }

    fun getInstallationEventType(): InstallationEventType {
        return findPackageInfo()?.run {
            resolveInstallEvent(this)
        } ?: InstallationEventType.APP_STATUS_EVENT_NA
    }

    private fun findPackageInfo(): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    private fun resolveInstallEvent(packageInfo: PackageInfo): InstallationEventType {
        val lastUpdateTime = packageInfo.lastUpdateTime
        val firstInstallTime = packageInfo.firstInstallTime
        val userUpdateTime = preferenceGateway.getAppUpdateTime()
        // Example: equal times of 1000 with no install flag give APP_INSTALL. Once the flag is
        // set, the same times give NA, because the update branch needs the two times to differ.
        return if (lastUpdateTime == firstInstallTime && !hasInstallEventSent()) {
            InstallationEventType.APP_INSTALL
        } else if (lastUpdateTime != firstInstallTime && lastUpdateTime != userUpdateTime) {
            // After this, a second call with the same lastUpdateTime returns NA, so each update is
            // reported once.
            recordUpdate(lastUpdateTime)
            InstallationEventType.APP_UPDATE
        } else InstallationEventType.APP_STATUS_EVENT_NA
    }

    private fun hasInstallEventSent() = preferenceGateway.isAppInstallEvent()


    private fun recordUpdate(lastUpdateTime: Long) {
        preferenceGateway.setAppUpdateTime(lastUpdateTime)
        preferenceGateway.setAppUpdateEvent(false)
    }

}
