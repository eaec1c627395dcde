/*
 * Builds a one-shot snapshot of app version, device, locale, time zone and SDK details, plus the
 * first Google account name, packed into one platform information model. getPlatformInformation
 * calls each private builder in turn. Each builder reads from the context or from system
 * properties and returns its own sub-model. The version and account readers catch their own
 * failures and fall back to defaults, so a failed lookup yields a placeholder value rather than an
 * exception.
 */
package com.seldelix.gatewayimpl

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.platform.model.ApplicationDetailModel
import app.platform.model.DeviceDetailModel
import app.platform.model.DeviceSettingDetailModel
import app.platform.model.PlatformInformationDetailModel
import app.platform.model.SdkDetailModel
import com.seldelix.gatewayimpl.permissions.PermissionUtils
import sdk.core.gateway.PlatformInformationGateway
import java.util.Locale
import java.util.TimeZone

class DeviceInfoProvider(private val context: Context): PlatformInformationGateway{

    override fun getPlatformInformation(): PlatformInformationDetailModel {
        return PlatformInformationDetailModel.builder()
            .setApplicationDetailModel(buildAppDetail())
            .setDeviceDetailModel(buildDeviceDetail())
            .setDeviceSettingDetailModel(buildDeviceSetting())
            .setSdkDetailModel(buildSdkDetail())
            .setPrimaryEmailId(getGoogleAccountName())
            .build()
    }

    /**
     * Returns the installed version name and code. If anything fails, the fallback keeps whatever
     * version name was read so far and uses version code 0; if getPackageInfo itself threw, the
     * name is the empty string.
     */
    private fun buildAppDetail(): ApplicationDetailModel {
        var versionName = ""
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            return ApplicationDetailModel.builder()
                .setVersionName(versionName)
                .setVersionCode(versionCode.toString())
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other failure also falls back to version code 0
        }
        return ApplicationDetailModel.builder()
            .setVersionName(versionName)
            .setVersionCode(0.toString())
            .build()
    }

    private fun buildDeviceDetail(): DeviceDetailModel {

        // Settings.Secure.getString returns null when the setting is absent; the value is passed
        // to the builder without a check.
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return DeviceDetailModel
            .builder()
            .setDeviceManufacturer(Build.MANUFACTURER)
            .setDeviceModel(Build.MODEL)
            .setOsApiLevel(Build.VERSION.SDK_INT)
            .setOsVersion(Build.VERSION.RELEASE)
            .setAndroidId(androidId)
            .build()
    }

    private fun buildDeviceSetting(): DeviceSettingDetailModel {
        return DeviceSettingDetailModel.builder()
            .setDeviceDefaultLocale(Locale.getDefault().toString())
            .setTimeZone(TimeZone.getDefault().id)
            .build()
    }

    /**
     * Returns the name of the first account of type com.google. It returns an empty string when
     * GET_ACCOUNTS is not granted, when there is no such account, or when the lookup throws. The
     * lint suppression relies on the explicit permission check inside the method.
     */
    @SuppressLint("MissingPermission")
    private fun getGoogleAccountName(): String {
        if (PermissionUtils.hasPermission(context, Manifest.permission.GET_ACCOUNTS)) {
            try {
                val manager = AccountManager.get(context)
                val accounts: Array<Account> = manager.getAccountsByType("com.google")
                if (accounts.isNotEmpty()) {
                    return accounts[0].name
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }


    /**
     * Fixed build number and version string, written into the model as literals rather than read
     * from the package.
     */
    private fun buildSdkDetail(): SdkDetailModel {
        return SdkDetailModel.builder()
            .setSdkBuild(28)
            .setSdkVersion("1.0.22")
            .build()
    }

}
