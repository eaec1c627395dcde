package com.seldelix.library.b

import android.content.Context
import app.di.AppLaunchInteractor
import app.di.EventBuilder
import app.di.EventDataCollector
import app.di.EventSender
import app.di.NetworkInteractor
import app.di.SessionIdInteractor
import app.di.SettingsValidationInteractor
import app.di.UserIdManager
import app.di.models.GdprEventModelFilter
import app.di.models.GdprEventModelFilterCopy
import app.di.models.GdprEventPropertiesFilter
import app.di.models.GdprProfilePropertiesFilter
import app.di.models.GdprProjectEventFilter
import app.di.presenters.ValidatedEventProcessor
import app.di.providers.IntegerEventSubject
import app.di.providers.SessionProjectIdSubject
import app.di.providers.StringEventSubject
import app.di.providers.TrackerStateSubject
import app.di.viewmodels.ProfileDiffer
import app.di.viewmodels.ProfileEventBuilder
import app.di.viewmodels.ProfileEventHandler
import app.di.viewmodels.ProfileSyncInteractor
import app.di.viewmodels.ProfileUpdateInteractor
import app.di.viewmodels.SavedProfileEventRestorer
import app.session.SessionBuilder
import app.tracker.migration.LegacyPreferenceHolder
import app.tracker.migration.PreferenceMigrator
import com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl
import com.seldelix.gatewayimpl.DeviceInfoProvider
import com.seldelix.gatewayimpl.EventQueue
import com.seldelix.gatewayimpl.FileUserProfileStore
import com.seldelix.gatewayimpl.LocationProvider
import com.seldelix.gatewayimpl.NetworkGateway
import com.seldelix.gatewayimpl.NetworkInformationGateway
import com.seldelix.gatewayimpl.ProfileEventMapper
import com.seldelix.gatewayimpl.ProfilePropertiesMapper
import com.seldelix.gatewayimpl.ProfileQueueBuffer
import com.seldelix.gatewayimpl.TimeAndIdProvider
import com.seldelix.gatewayimpl.UploadUrlProvider
import com.seldelix.gatewayimpl.flatbuffer.EventDetailEncoder
import com.seldelix.gatewayimpl.flatbuffer.FlatBufferUserProfileCodec
import com.seldelix.gatewayimpl.gateway.defaults.DefaultGateway
import com.seldelix.gatewayimpl.installation.InstallationStatusGatewayImpl
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl
import com.seldelix.interactor.autoEvents.AutoEventsInteractor
import com.seldelix.library.notifications.entities.NotificationConfig
import com.seldelix.library.notifications.processors.PushComponentRegistry
import com.seldelix.library.notifications.processors.PushPayloadProcessor
import com.seldelix.library.parsing.ContextHolder
import com.seldelix.library.parsing.ParsingHandler
import com.seldelix.library.parsing.ParsingProcessorHolder
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * The SDK's root component, wired by hand in the way a generated component would be: one instance
 * of each store, gateway and interactor per component, all sharing one preference store, one event
 * queue and one single-thread scheduler for the interactors (so events are handled in order).
 */
class SeldeLixComponent private constructor(context: Context) : AppComponent {

    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    private val networkScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private val preferenceGateway = PreferenceGatewayImpl(context)
    private val randomIdGateway = TimeAndIdProvider()
    private val trackerStateSubject = TrackerStateSubject()
    private val eventNetworkSubject = IntegerEventSubject()
    private val userIdSubject = StringEventSubject()
    private val sessionProjectIdSubject = SessionProjectIdSubject()

    private val eventSender = EventSender(EventQueue(context), eventNetworkSubject, EventDetailEncoder())
    private val userIdManager = UserIdManager(preferenceGateway, randomIdGateway, userIdSubject)
    private val sessionIdInteractor = SessionIdInteractor(preferenceGateway, sessionProjectIdSubject, randomIdGateway)
    private val platformInformationGateway = DeviceInfoProvider(context)
    private val eventDataCollector = EventDataCollector(
        platformInformationGateway,
        NetworkInformationGateway(context),
        LocationProvider(context, scheduler),
        AdvertisingIdGatewayImpl(context, scheduler),
        scheduler
    )
    private val eventPropertiesFilter = GdprEventPropertiesFilter()
    private val eventBuilder = EventBuilder(
        userIdManager,
        sessionIdInteractor,
        platformInformationGateway,
        randomIdGateway,
        eventDataCollector,
        GdprEventModelFilterCopy(eventPropertiesFilter),
        GdprEventModelFilter(eventPropertiesFilter),
        preferenceGateway
    )
    private val settingsValidationInteractor = SettingsValidationInteractor(preferenceGateway)

    private val appLaunchInteractor: AppLaunchInteractor by lazy {
        AppLaunchInteractor(scheduler, settingsValidationInteractor, eventSender, eventBuilder, sessionProjectIdSubject)
    }
    private val eventProcessor: ValidatedEventProcessor by lazy {
        ValidatedEventProcessor(scheduler, settingsValidationInteractor, eventSender, eventBuilder)
    }
    private val networkInteractor: NetworkInteractor by lazy {
        NetworkInteractor(
            scheduler,
            NetworkGateway(UploadUrlProvider(context), networkScheduler),
            eventSender,
            eventNetworkSubject,
            trackerStateSubject,
            preferenceGateway
        )
    }
    private val autoEventsInteractor: AutoEventsInteractor by lazy {
        AutoEventsInteractor(
            scheduler,
            eventProcessor,
            settingsValidationInteractor,
            InstallationStatusGatewayImpl(context, preferenceGateway),
            preferenceGateway
        )
    }
    private val profileSyncInteractor: ProfileSyncInteractor by lazy {
        val profilePropertiesMapper = ProfilePropertiesMapper()
        val profileGateway = ProfileEventMapper(profilePropertiesMapper)
        val profileUpdateInteractor = ProfileUpdateInteractor(
            FileUserProfileStore(context, FlatBufferUserProfileCodec(), scheduler),
            ProfileDiffer(preferenceGateway),
            profilePropertiesMapper,
            ProfileEventBuilder()
        )
        val profileEventHandler = ProfileEventHandler(
            scheduler,
            settingsValidationInteractor,
            eventSender,
            profileUpdateInteractor,
            preferenceGateway,
            GdprProjectEventFilter(GdprProfilePropertiesFilter()),
            eventBuilder
        )
        ProfileSyncInteractor(
            scheduler,
            profileEventHandler,
            ProfileQueueBuffer(context),
            profileGateway,
            SavedProfileEventRestorer(profileGateway, profilePropertiesMapper, preferenceGateway),
            userIdSubject,
            settingsValidationInteractor,
            eventSender,
            eventBuilder
        )
    }

    private val pushComponentRegistry: PushComponentRegistry by lazy {
        PushComponentRegistry(
            PushPayloadProcessor(ParsingHandler(DefaultGateway())),
            PushComponentBuilder(),
            ContextHolder(context),
            ParsingProcessorHolder(DefaultGateway())
        )
    }

    override fun sessionHandler(): PreferenceMigrator = PreferenceMigrator(preferenceGateway, preferenceGateway)

    override fun pushProcessor(): PushComponentRegistry = pushComponentRegistry

    override fun eventHandler(): LegacyPreferenceHolder = LegacyPreferenceHolder(preferenceGateway)

    override fun appStateStore(): UserIdManager = userIdManager

    /**
     * Each tracker shares this component's interactors, so every tracker feeds the same queue and
     * uploader.
     */
    override fun trackerProvider(): Provider<SessionBuilder> = Provider {
        SessionBuilder(
            Provider { appLaunchInteractor },
            Provider { profileSyncInteractor },
            Provider { eventProcessor },
            Provider { networkInteractor },
            Provider { autoEventsInteractor },
            Provider { userIdManager },
            Provider { sessionIdInteractor },
            Provider { trackerStateSubject }
        )
    }

    private class PushComponentBuilder : PushComponent.Builder {
        private var options: NotificationConfig? = null

        override fun setPushConfigOptions(pushConfigOptions: NotificationConfig): PushComponent.Builder {
            options = pushConfigOptions
            return this
        }

        override fun build(): PushComponent {
            val builtOptions = checkNotNull(options) { "NotificationConfig must be set" }
            return object : PushComponent {
                override fun pushConfigOptions(): NotificationConfig = builtOptions
            }
        }
    }

    private class Builder : AppComponent.Builder {
        private var context: Context? = null

        override fun setContext(context: Context): AppComponent.Builder {
            this.context = context
            return this
        }

        override fun build(): AppComponent {
            return SeldeLixComponent(checkNotNull(context) { "Context must be set" })
        }
    }

    companion object {
        @JvmStatic
        fun builder(): AppComponent.Builder = Builder()
    }
}
