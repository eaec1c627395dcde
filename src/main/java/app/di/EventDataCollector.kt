package app.di

import app.platform.model.LocationModel
import app.platform.model.ResponseModel
import com.seldelix.entity.keys.EventProperties
import io.reactivex.Scheduler
import sdk.core.gateway.AdvertisingIdGateway
import sdk.core.gateway.AppInfo
import sdk.core.gateway.PlatformInformationGateway
import sdk.core.gateway.SdkInfoGateway
import stub.observers.StubObserver

/**
 * [EventDataCollector] gathers the device, app, network, location and advertising-id values that
 * go with every event. Location and advertising id arrive asynchronously; the latest known values
 * are kept.
 */
class EventDataCollector(
    private val platformInformationGateway: PlatformInformationGateway,
    private val sdkInfoGateway: SdkInfoGateway,
    appInfo: AppInfo,
    advertisingIdGateway: AdvertisingIdGateway,
    scheduler: Scheduler
) {
    @Volatile
    private var location: LocationModel? = null

    @Volatile
    private var advertisingId: String? = null

    init {
        appInfo.getLocation()
            .observeOn(scheduler)
            .subscribe(object : StubObserver<ResponseModel<LocationModel>>() {
                override fun onNext(response: ResponseModel<LocationModel>) {
                    if (response.isSuccess && response.data != null) {
                        location = response.data
                    }
                }
            })
        advertisingIdGateway.getAdvertisingId()
            .observeOn(scheduler)
            .subscribe(object : StubObserver<ResponseModel<String>>() {
                override fun onNext(response: ResponseModel<String>) {
                    if (response.isSuccess && !response.data.isNullOrEmpty()) {
                        advertisingId = response.data
                    }
                }
            })
    }

    fun getCommonProperties(): HashMap<String, Any> {
        val properties = HashMap<String, Any>()
        val platform = platformInformationGateway.getPlatformInformation()
        platform.applicationDetailModel?.let {
            putIfPresent(properties, EventProperties.APP_VERSION.key, it.versionName)
            putIfPresent(properties, EventProperties.APP_VERSION_CODE.key, it.versionCode)
        }
        platform.deviceDetailModel?.let {
            putIfPresent(properties, EventProperties.DEVICE_MODEL.key, it.deviceModel)
            putIfPresent(properties, EventProperties.DEVICE_MAUFACTURER.key, it.deviceManufacturer)
            putIfPresent(properties, EventProperties.OS_VERSION.key, it.osVersion)
            properties[EventProperties.OS_API_LEVEL.key] = it.osApiLevel
            putIfPresent(properties, EventProperties.ANDROID_ID.key, it.androidId)
        }
        platform.deviceSettingDetailModel?.let {
            putIfPresent(properties, EventProperties.DEVICE_LOCALE.key, it.deviceDefaultLocale)
            putIfPresent(properties, EventProperties.DEVICE_TIMEZONE.key, it.timeZone)
        }
        putIfPresent(properties, EventProperties.NETWORK.key, sdkInfoGateway.getNetworkType())
        location?.let {
            putIfPresent(properties, EventProperties.LATITUDE.key, it.latitude?.toString())
            putIfPresent(properties, EventProperties.LONGITUDE.key, it.longitude?.toString())
        }
        putIfPresent(properties, EventProperties.ADVERTISEMENT_ID.key, advertisingId)
        return properties
    }

    private fun putIfPresent(properties: HashMap<String, Any>, key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            properties[key] = value
        }
    }
}
