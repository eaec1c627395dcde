/*
 * Binds the SDK's gateway and store interfaces to concrete implementations for Dagger. Most
 * methods take an implementation that Dagger builds from its constructor or another binding, then
 * return it unchanged, typed as the interface. Code that asks for the interface therefore gets
 * that class. Three methods build their objects themselves: the GrowthPreference method and the
 * two Scheduler methods. No method has a scope annotation, so Dagger calls a method each time its
 * binding is requested.
 */
package com.seldelix.library.di.factory

import com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl
import com.seldelix.gatewayimpl.ProfilePropertiesMapper
import com.seldelix.gatewayimpl.LocationProvider
import com.seldelix.gatewayimpl.NetworkInformationGateway
import com.seldelix.gatewayimpl.NetworkGateway
import com.seldelix.gatewayimpl.DeviceInfoProvider
import com.seldelix.gatewayimpl.ProfileEventMapper
import com.seldelix.gatewayimpl.UploadUrlProvider
import com.seldelix.gatewayimpl.EventQueue
import com.seldelix.gatewayimpl.ProfileQueueBuffer
import com.seldelix.gatewayimpl.FileUserProfileStore
import com.seldelix.gatewayimpl.TimeAndIdProvider
import com.seldelix.gatewayimpl.flatbuffer.EventDetailEncoder
import com.seldelix.gatewayimpl.flatbuffer.FlatBufferUserProfileCodec
import com.seldelix.gatewayimpl.flatbuffer.PreferenceSettingsStore
import com.seldelix.gatewayimpl.gateway.Gateway
import com.seldelix.gatewayimpl.gateway.defaults.DefaultGateway
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl
import com.seldelix.gatewayimpl.installation.InstallationStatusGatewayImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import app.cache.storage.growth.GrowthPreference
import sdk.core.gateway.AdvertisingIdGateway
import sdk.core.gateway.AppInfo
import sdk.core.gateway.ByteArrayGateway
import sdk.core.gateway.EventBuilderGateway
import sdk.core.gateway.EventCodec
import sdk.core.gateway.EventPublisherGateway
import sdk.core.gateway.EventQueueGateway
import sdk.core.gateway.EventQueueStore
import sdk.core.gateway.InstallationGateway
import sdk.core.gateway.PlatformInformationGateway
import sdk.core.gateway.PreferenceGateway
import sdk.core.gateway.ProfileGateway
import sdk.core.gateway.ProfileStore
import sdk.core.gateway.RandomIdGateway
import sdk.core.gateway.SdkInfoGateway
import sdk.core.gateway.SessionIdGateway
import java.util.concurrent.Executors
import javax.inject.Named

@Module
class ProvidersModule {

    @Provides
    @Named("storedPreferences")
    fun providePreferenceSettingsGateway(preferenceGatewayImpl: PreferenceSettingsStore): PreferenceGateway {
        return preferenceGatewayImpl
    }

    /**
     * Any Gateway request gets the DefaultGateway instance, including the ones from ParsingHandler
     * and ParsingProcessorHolder.
     */
    @Provides
    fun provideer(moshiProcessor: DefaultGateway): Gateway {
        return moshiProcessor
    }

    /**
     * Calls the no-argument constructor on every request, so each consumer gets its own
     * GrowthPreference.
     */
    @Provides
    fun provideRequestFactory(): GrowthPreference {
        return GrowthPreference()
    }

    @Provides
    fun provideProfileGateway(profileToByteArrayGatewayImpl: ProfileEventMapper): ProfileGateway {
        return profileToByteArrayGatewayImpl
    }

    @Provides
    fun provideSharedPreferenceGateway(sharePreferenceGatewayImpl: PreferenceGatewayImpl): PreferenceGateway {
        return sharePreferenceGatewayImpl
    }

    @Provides
    fun provideRandomIdGateway(randomUniqueIDGatewayImpl: TimeAndIdProvider): RandomIdGateway {
        return randomUniqueIDGatewayImpl
    }


    /**
     * EventQueueGateway and EventQueueStore are backed by different classes, EventQueue here and
     * ProfileQueueBuffer below. They do not share one instance.
     */
    @Provides
    fun provideEventQueueGateway(saveEventInQueueGatewayImpl: EventQueue): EventQueueGateway {
        return saveEventInQueueGatewayImpl
    }


    @Provides
    fun provideEventQueueStore(profileInQueueGatewayImpl: ProfileQueueBuffer): EventQueueStore {
        return profileInQueueGatewayImpl
    }

    /**
     * Any ProfileStore consumer gets FileUserProfileStore.
     */
    @Provides
    fun provideProfileStore(trackerProfileStorageImpl: FileUserProfileStore): ProfileStore {
        return trackerProfileStorageImpl
    }

    /**
     * Each call makes a new single-thread executor. Work posted to the returned Scheduler runs one
     * task at a time, in the order it was submitted.
     */
    @Provides
    fun provideNetworkScheduler(): Scheduler {
        return Schedulers.from(Executors.newSingleThreadExecutor())
    }

    /**
     * Built the same way as the scheduler above, but on a separate executor. Tasks here and tasks
     * there do not queue behind each other.
     */
    @Provides
    fun provideIoScheduler(): Scheduler {
        return Schedulers.from(Executors.newSingleThreadExecutor())

    }

    /**
     * Anything that publishes events through EventPublisherGateway uses NetworkGateway.
     */
    @Provides
    fun provideEventPublisherGateway(networkGatewayImpl: NetworkGateway): EventPublisherGateway {
        return networkGatewayImpl
    }

    @Provides
    fun providePlatformInformationGateway(platformInformationGatewayImpl: DeviceInfoProvider): PlatformInformationGateway {
        return platformInformationGatewayImpl
    }

    /**
     * EventCodec and ByteArrayGateway are separate bindings, served by FlatBufferUserProfileCodec
     * and EventDetailEncoder respectively.
     */
    @Provides
    fun provideEventCodec(userProfileBufferGatewayImpl: FlatBufferUserProfileCodec): EventCodec {
        return userProfileBufferGatewayImpl
    }

    @Provides
    fun provideAdvertisingIdGateway(advertisingIdGatewayImpl: AdvertisingIdGatewayImpl): AdvertisingIdGateway {
        return advertisingIdGatewayImpl
    }

    @Provides
    fun provideByteArrayGateway(flatBufferGatewayImpl: EventDetailEncoder): ByteArrayGateway {
        return flatBufferGatewayImpl
    }

    /**
     * AppInfo requests get LocationProvider.
     */
    @Provides
    fun provideAppInfo(locationGatewayImpl: LocationProvider): AppInfo {
        return locationGatewayImpl
    }

    @Provides
    fun provideInstallationGateway(appInstallationStatusGatewayImpl: InstallationStatusGatewayImpl): InstallationGateway {
        return appInstallationStatusGatewayImpl
    }

    @Provides
    fun provideEventBuilderGateway(createProfileFromMapGatewayImpl: ProfilePropertiesMapper): EventBuilderGateway {
        return createProfileFromMapGatewayImpl
    }

    /**
     * SessionIdGateway is served by UploadUrlProvider, and SdkInfoGateway below by
     * NetworkInformationGateway.
     */
    @Provides
    fun provideSessionIdGateway(resourceGatewayImpl: UploadUrlProvider): SessionIdGateway {
        return resourceGatewayImpl
    }

    @Provides
    fun provideSdkInfoGateway(networkInformationGateway: NetworkInformationGateway): SdkInfoGateway {
        return networkInformationGateway
    }

}
