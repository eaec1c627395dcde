/*
 * Builds the library's object graph from one Context. The builder checks the Context, the
 * constructor stores it with a new ProvidersModule, and initialize() chains the factories so each
 * provider receives the providers it depends on. Scoped providers hand the same object to every
 * consumer within one component, so the event sender, the event builder and the preference gateway
 * are shared by the session, profile, push and auto-event interactors. The accessor methods read
 * from these fields. pushProcessor() instead assembles its parsing and notification objects fresh
 * on each call, without using the provider graph.
 */
package com.seldelix.library.di;

import android.content.Context;

import app.cache.storage.growth.GrowthPreference;
import app.di.AppLaunchInteractor;
import app.di.ClientFactory;
import app.di.ConfigManagerFactory;
import app.di.EventBuilder;
import app.di.EventDataCollector;
import app.di.EventSender;
import app.di.EventTrackerFactory;
import app.di.LoggerFactory;
import app.di.ManagerFactory;
import app.di.NetworkInteractor;
import app.di.ProcessorFactory;
import app.di.RepositoryFactory;
import app.di.SessionIdInteractor;
import app.di.SettingsValidationInteractor;
import app.di.StorageFactory;
import app.di.UserIdManager;
import app.di.models.DeviceInfoFactory;
import app.di.models.GdprEventModelFilter;
import app.di.models.GdprEventModelFilterCopy;
import app.di.models.GdprProjectEventFilter;
import app.di.models.ProfileMapperFactory;
import app.di.models.ProfileRepositoryFactory;
import app.di.models.SettingsFactory;
import app.di.models.UserIdentityFactory;
import app.di.presenters.SessionManagerFactory;
import app.di.presenters.ValidatedEventProcessor;
import app.di.providers.EventLoggerFactory;
import app.di.providers.IntegerEventSubject;
import app.di.providers.NetworkConfigFactory;
import app.di.providers.PrefsStoreFactory;
import app.di.providers.SessionProjectIdSubject;
import app.di.providers.StringEventSubject;
import app.di.providers.SyncManagerFactory;
import app.di.providers.TrackerStateSubject;
import app.di.viewmodels.ClientInfoFactory;
import app.di.viewmodels.EventQueueFactory;
import app.di.viewmodels.NotificationPresenterFactory;
import app.di.viewmodels.ProfileDiffer;
import app.di.viewmodels.ProfileEventHandler;
import app.di.viewmodels.ProfileSyncInteractor;
import app.di.viewmodels.ProfileSyncerFactory;
import app.di.viewmodels.ProfileUpdateInteractor;
import app.di.viewmodels.SavedProfileEventRestorer;
import app.di.viewmodels.TokenStoreFactory;
import app.di.viewmodels.UploadWorkerFactory;
import app.session.SessionBuilder;
import app.session.SessionBuilderFactory;
import app.tracker.migration.LegacyPreferenceHolder;
import app.tracker.migration.PreferenceMigrator;
import com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl;
import com.seldelix.gatewayimpl.ContextManagerFactory;
import com.seldelix.gatewayimpl.ContextProviderFactory;
import com.seldelix.gatewayimpl.ContextSchedulerFactory;
import com.seldelix.gatewayimpl.ContextSchedulerStoreFactory;
import com.seldelix.gatewayimpl.ContextServiceFactory;
import com.seldelix.gatewayimpl.ContextSourceSchedulerFactory;
import com.seldelix.gatewayimpl.ContextStoreFactory;
import com.seldelix.gatewayimpl.DataSourceFactory;
import com.seldelix.gatewayimpl.DeviceInfoProvider;
import com.seldelix.gatewayimpl.EventQueue;
import com.seldelix.gatewayimpl.FileUserProfileStore;
import com.seldelix.gatewayimpl.LocationProvider;
import com.seldelix.gatewayimpl.NetworkGateway;
import com.seldelix.gatewayimpl.NetworkInformationGateway;
import com.seldelix.gatewayimpl.NetworkSchedulerFactory;
import com.seldelix.gatewayimpl.NoArgGatewayFactory;
import com.seldelix.gatewayimpl.NoArgServiceFactory;
import com.seldelix.gatewayimpl.ProfileEventMapper;
import com.seldelix.gatewayimpl.ProfileQueueBuffer;
import com.seldelix.gatewayimpl.UploadUrlProvider;
import com.seldelix.gatewayimpl.flatbuffer.NoArgSessionFactory;
import com.seldelix.gatewayimpl.flatbuffer.NoArgTrackerFactory;
import com.seldelix.gatewayimpl.flatbuffer.PreferenceSettingsStore;
import com.seldelix.gatewayimpl.flatbuffer.ServiceContextFactory;
import com.seldelix.gatewayimpl.gateway.Gateway;
import com.seldelix.gatewayimpl.gateway.defaults.DefaultGateway;
import com.seldelix.gatewayimpl.installation.ConfigGatewayFactory;
import com.seldelix.gatewayimpl.installation.InstallationStatusGatewayImpl;
import com.seldelix.gatewayimpl.preference.ContextGatewayFactory;
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl;
import com.seldelix.interactor.autoEvents.AutoEventsInteractor;
import com.seldelix.interactor.autoEvents.AutoEventsInteractorFactory;
import com.seldelix.library.b.AppComponent;
import com.seldelix.library.b.PushComponent;
import com.seldelix.library.di.factory.EmptyModule;
import com.seldelix.library.di.factory.ProvideAppInfoFactory;
import com.seldelix.library.di.factory.ProvideByteArrayGatewayFactory;
import com.seldelix.library.di.factory.ProvideDefaultGatewayFactory;
import com.seldelix.library.di.factory.ProvideEventBuilderGatewayFactory;
import com.seldelix.library.di.factory.ProvideEventCodecFactory;
import com.seldelix.library.di.factory.ProvideEventPublisherGatewayFactory;
import com.seldelix.library.di.factory.ProvideEventQueueGatewayFactory;
import com.seldelix.library.di.factory.ProvideEventQueueStoreFactory;
import com.seldelix.library.di.factory.ProvideEventTrackerFactory;
import com.seldelix.library.di.factory.ProvideGatewayFactory;
import com.seldelix.library.di.factory.ProvideInstallationGatewayFactory;
import com.seldelix.library.di.factory.ProvideIoSchedulerFactory;
import com.seldelix.library.di.factory.ProvidePlatformInformationGatewayFactory;
import com.seldelix.library.di.factory.ProvidePreferenceGatewayFactory;
import com.seldelix.library.di.factory.ProvideProfileGatewayFactory;
import com.seldelix.library.di.factory.ProvideProfileStoreFactory;
import com.seldelix.library.di.factory.ProvideRandomIdGatewayFactory;
import com.seldelix.library.di.factory.ProvideSchedulerFactory;
import com.seldelix.library.di.factory.ProvideSdkInfoGatewayFactory;
import com.seldelix.library.di.factory.ProvideSessionIdGatewayFactory;
import com.seldelix.library.di.factory.ProvideSettingsPreferenceGatewayFactory;
import com.seldelix.library.di.factory.ProvidersModule;
import com.seldelix.library.notifications.entities.NotificationConfig;
import com.seldelix.library.notifications.processors.PushComponentRegistry;
import com.seldelix.library.notifications.processors.PushPayloadProcessor;
import com.seldelix.library.parsing.ContextHolder;
import com.seldelix.library.parsing.ParsingHandler;
import com.seldelix.library.parsing.ParsingProcessorHolder;
import sdk.core.gateway.AdvertisingIdGateway;
import sdk.core.gateway.AppInfo;
import sdk.core.gateway.ByteArrayGateway;
import sdk.core.gateway.EventBuilderGateway;
import sdk.core.gateway.EventCodec;
import sdk.core.gateway.EventPublisherGateway;
import sdk.core.gateway.EventQueueGateway;
import sdk.core.gateway.EventQueueStore;
import sdk.core.gateway.InstallationGateway;
import sdk.core.gateway.PlatformInformationGateway;
import sdk.core.gateway.PreferenceGateway;
import sdk.core.gateway.ProfileGateway;
import sdk.core.gateway.ProfileStore;
import sdk.core.gateway.RandomIdGateway;
import sdk.core.gateway.SdkInfoGateway;
import sdk.core.gateway.SessionIdGateway;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Hand-written Dagger-style root component. It wires all the gateways and interactors from one
 * ProvidersModule and one Context. Providers wrapped in DoubleCheck act as per-component singletons;
 * bare factories create a new object on every get().
 */
public final class DaggerLibraryComponent implements AppComponent {

    /**
     * Kept after construction so that createNotificationStore() can reach the module outside
     * initialize().
     */
    private final ProvidersModule module;
    /**
     * Read only by createNotificationPrferences(); the provider graph reaches the same object
     * through contextProvider.
     */
    private final Context context;
    /**
     * These provider fields are assigned only in initialize(). Java allows final fields to be
     * assigned only by constructors and initializers, not by a method, so they cannot be final.
     */
    private Provider<Scheduler> schedulerProvider;
    private Provider<Context> contextProvider;
    private Provider<PreferenceGatewayImpl> preferenceGatewayProvider;
    /**
     * A scoped PreferenceGateway over the unscoped PreferenceGatewayImpl provider. Many
     * interactors, sessionHandler() and eventHandler() all read this one instance.
     */
    private Provider<PreferenceGateway> jsonProvider;
    private Provider<SettingsValidationInteractor> eventSessionProvider;
    private Provider<EventQueue> networkEventGatewayProvider;
    private Provider<EventQueueGateway> eventNetworkGatewayProvider;
    private Provider<IntegerEventSubject> requestIdGeneratorProvider;
    private Provider<ByteArrayGateway> platformInfoGatewayProvider;
    private Provider<EventSender> networkEventInteractorProvider;
    private Provider<RandomIdGateway> deviceInfoProvider;
    private Provider<StringEventSubject> eventIdProvider;
    private Provider<UserIdManager> deviceIdInteractorProvider;
    private Provider<SessionProjectIdSubject> profileIdGeneratorProvider;
    private Provider<SessionIdInteractor> deviceProfileInteractorProvider;
    private Provider<DeviceInfoProvider> appStateGatewayImplProvider;
    private Provider<PlatformInformationGateway> appStateGatewayProvider;
    private Provider<NetworkInformationGateway> appInfoGatewayImplProvider;
    private Provider<SdkInfoGateway> appInfoGatewayProvider;
    private Provider<LocationProvider> contextSchedulerStoreProvider;
    private Provider<AppInfo> eventStoreProvider;
    private Provider<AdvertisingIdGatewayImpl> contextSchedulerProvider;
    private Provider<AdvertisingIdGateway> eventSchedulerProvider;
    private Provider<EventDataCollector> eventFlushInteractorProvider;
    private Provider<GdprEventModelFilterCopy> eventPayloadMapperProvider;
    private Provider<GdprEventModelFilter> profilePayloadMapperProvider;
    private Provider<EventBuilder> eventBuilderInteractorProvider;
    private Provider<AppLaunchInteractor> eventRepositoryProvider;
    private Provider<EventCodec> resourceLoaderGatewayProvider;
    private Provider<FileUserProfileStore> notificationDisplayGatewayImplProvider;
    private Provider<ProfileStore> notificationDisplayGatewayProvider;
    private Provider<ProfileDiffer> notificationPreferenceInteractorProvider;
    private Provider<EventBuilderGateway> notificationDataGatewayProvider;
    private Provider<ProfileUpdateInteractor> notificationPublisherProvider;
    private Provider<GdprProjectEventFilter> notificationPayloadMapperProvider;
    private Provider<ProfileEventHandler> notificationProvider;
    private Provider<ProfileQueueBuffer> notificationStatusGatewayImplProvider;
    private Provider<EventQueueStore> notificationStatusProvider;
    private Provider<ProfileEventMapper> notificationProcessorGatewayImplProvider;
    private Provider<ProfileGateway> notificationProcessorProvider;
    private Provider<SavedProfileEventRestorer> notificationProcessingInteractorProvider;
    private Provider<ProfileSyncInteractor> notificationInteractorProvider;
    private Provider<ValidatedEventProcessor> notificationSchedulerProvider;
    private Provider<UploadUrlProvider> pushRegistrationGatewayImplProvider;
    private Provider<SessionIdGateway> pushRegistrationProvider;
    /**
     * A second Scheduler, built by ProvideIoSchedulerFactory and separate from schedulerProvider.
     * Only NetworkSchedulerFactory takes it.
     */
    private Provider<Scheduler> mainSchedulerProvider;
    private Provider<NetworkGateway> notificationSourceProvider;
    private Provider<EventPublisherGateway> notificationSourceGatewayProvider;
    private Provider<TrackerStateSubject> pushIdGeneratorProvider;
    private Provider<NetworkInteractor> notificationSourceInteractorProvider;
    private Provider<InstallationStatusGatewayImpl> installationStatusGatewayImplProvider;
    private Provider<InstallationGateway> installationProvider;
    private Provider<AutoEventsInteractor> autoEventsInteractorProvider;
    private Provider<SessionBuilder> eventBusProvider;
    private Provider<GrowthPreference> dataAdapterProvider;
    private Provider<PreferenceSettingsStore> storedPreferenceGatewayImplProvider;
    /**
     * A second PreferenceGateway binding, separate from jsonProvider. Because both have the same
     * type, code must choose between them by field, as sessionHandler() does.
     */
    private Provider<PreferenceGateway> storedPreferenceGatewayProvider;

    private DaggerLibraryComponent(ProvidersModule module, Context context) {
        this.module = module;
        this.context = context;
        // Both fields are set before the graph is built, so the component is complete before any
        // accessor can run.
        initialize(module, context);

    }

    /**
     * Callers set a Context on the returned builder and then call build() to get a component.
     */
    public static AppComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Each call builds a new ParsingHandler around the Gateway returned by a fresh
     * createNotificationStore() call.
     */
    private ParsingHandler createNotificationEntityProcessor() {
        return new ParsingHandler(createNotificationStore());
    }

    private PushPayloadProcessor createNotificationProcessor() {
        return new PushPayloadProcessor(createNotificationEntityProcessor());
    }

    /**
     * Wraps the Context stored by the constructor. This is the same object contextProvider
     * returns, because InstanceFactory gives back the instance it was created with.
     */
    private ContextHolder createNotificationPrferences() {
        return new ContextHolder (context);
    }

    /**
     * Calls createNotificationStore() separately from createNotificationEntityProcessor(). Within
     * one pushProcessor() call, the handler and this holder are therefore built from two separate
     * DefaultGateway arguments.
     */
    private ParsingProcessorHolder createNotificationTransmitter() {
        return new ParsingProcessorHolder(createNotificationStore());
    }

    /**
     * Passes a new DefaultGateway to the module's provideDefaultGateway on every call; nothing in
     * this class caches the result.
     */
    private Gateway createNotificationStore() {
        return ProvideDefaultGatewayFactory.provideDefaultGateway(module, new DefaultGateway());
    }

    // Later providers take earlier ones as dependencies, so the assignment order matters.
    private void initialize(ProvidersModule module, Context context) {
        // A scoped Scheduler, created once and handed to many factories below so that they share
        // one instance. It must be assigned first because later lines pass it along.
        this.schedulerProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(module));
        // InstanceFactory returns the builder's Context on every get(). No scoping is needed
        // because the object already exists.
        this.contextProvider = InstanceFactory.create(context);
        // Unscoped, but read only by the DoubleCheck provider on the next line. Within a
        // component, the impl is therefore reached only through that one scoped PreferenceGateway.
        this.preferenceGatewayProvider = ContextGatewayFactory.create(this.contextProvider);
        this.jsonProvider = DoubleCheck.provider(ProvidePreferenceGatewayFactory.create(module,
                this.preferenceGatewayProvider));
        // Depends only on the scoped preference gateway, so it must come after jsonProvider.
        this.eventSessionProvider = DoubleCheck.provider(LoggerFactory.create(this.jsonProvider));
        // Follows the same pattern as the preference gateway: an unscoped impl built from the
        // Context, exposed only through a scoped module binding.
        this.networkEventGatewayProvider = ContextManagerFactory.create(this.contextProvider);
        this.eventNetworkGatewayProvider = DoubleCheck.provider(ProvideEventQueueGatewayFactory.create(module,
                this.networkEventGatewayProvider));
        // Wraps the factory's shared getInstance() in DoubleCheck, giving one IntegerEventSubject
        // per component. Both the event sender and the ClientFactory interactor receive it.
        this.requestIdGeneratorProvider = DoubleCheck.provider(NetworkConfigFactory.getInstance());
        // The NoArgSessionFactory is created inline and stored in no field, so this scoped
        // ByteArrayGateway is the only route to what it builds.
        this.platformInfoGatewayProvider = DoubleCheck.provider(ProvideByteArrayGatewayFactory.create(module,
                NoArgSessionFactory.create()));
        // The scoped event sender; its three inputs must already be assigned. The ManagerFactory,
        // ProfileSyncer, presenter, session manager and client interactors below all receive this
        // same instance.
        this.networkEventInteractorProvider = DoubleCheck.provider(StorageFactory.create(
                this.eventNetworkGatewayProvider,
                this.requestIdGeneratorProvider,
                this.platformInfoGatewayProvider));
        // A scoped RandomIdGateway. The device id, device profile and event builder interactors
        // each get this one, so they share a single gateway.
        this.deviceInfoProvider = DoubleCheck.provider(ProvideRandomIdGatewayFactory.create(module,
                NoArgServiceFactory.create()));
        // Another shared getInstance() factory made scoped. The device id interactor and the
        // notification presenter both receive this StringEventSubject.
        this.eventIdProvider = DoubleCheck.provider(SyncManagerFactory.getInstance());
        // The device id interactor and the device profile interactor below get the same scoped
        // deviceInfoProvider, so they share one RandomIdGateway.
        this.deviceIdInteractorProvider = DoubleCheck.provider(RepositoryFactory.create(
                this.jsonProvider,
                this.deviceInfoProvider,
                this.eventIdProvider));
        // A scoped SessionProjectIdSubject passed to both the device profile interactor and the
        // ManagerFactory repository, which therefore share one object.
        this.profileIdGeneratorProvider = DoubleCheck.provider(EventLoggerFactory.getInstance());
        this.deviceProfileInteractorProvider = DoubleCheck.provider(ProcessorFactory.create(
                this.jsonProvider,
                this.profileIdGeneratorProvider,
                this.deviceInfoProvider));
        // Each of the following pairs builds an unscoped impl, then a scoped module binding over
        // it. The impl must be assigned first, because create() receives the field's value at the
        // moment it is called, and a null field there would be captured as null.
        this.appStateGatewayImplProvider = ContextProviderFactory.create(this.contextProvider);
        this.appStateGatewayProvider = DoubleCheck.provider(ProvidePlatformInformationGatewayFactory.create(module,
                this.appStateGatewayImplProvider));
        // Fully qualified because the preference package's ContextGatewayFactory is already
        // imported under the same simple name.
        this.appInfoGatewayImplProvider = com.seldelix.gatewayimpl.ContextGatewayFactory.create(this.contextProvider);
        this.appInfoGatewayProvider = DoubleCheck.provider(ProvideSdkInfoGatewayFactory.create(module,
                this.appInfoGatewayImplProvider));
        // Takes the shared scheduler as well as the Context, so schedulerProvider has to be set
        // earlier, as it is.
        this.contextSchedulerStoreProvider = ContextSchedulerStoreFactory.create(this.contextProvider, this.schedulerProvider);
        this.eventStoreProvider = DoubleCheck.provider(ProvideAppInfoFactory.create(module,
                this.contextSchedulerStoreProvider));
        this.contextSchedulerProvider = ContextSchedulerFactory.create(this.contextProvider, this.schedulerProvider);
        this.eventSchedulerProvider = DoubleCheck.provider(ProvideGatewayFactory.create(module,
                this.contextSchedulerProvider));
        // Gathers the platform, SDK, app-info and advertising-id gateways, plus the scheduler,
        // into one scoped EventDataCollector that the event builder takes as an input.
        this.eventFlushInteractorProvider = DoubleCheck.provider(EventTrackerFactory.create(
                this.appStateGatewayProvider,
                this.appInfoGatewayProvider,
                this.eventStoreProvider,
                this.eventSchedulerProvider,
                this.schedulerProvider));
        // These mappers are not scoped. The scoped EventBuilder receives them once, so
        // each mapper instance lives for as long as that interactor does.
        this.eventPayloadMapperProvider = ProfileMapperFactory.create(UserIdentityFactory.getInstance());
        // Both mappers receive the same UserIdentityFactory.getInstance() object, but each mapper
        // comes from its own factory and class.
        this.profilePayloadMapperProvider = ProfileRepositoryFactory.create(UserIdentityFactory.getInstance());
        // A scoped EventBuilder combining ids, platform info, the collector, both mappers and
        // preferences. It must exist before the repository, syncer, presenter and session manager,
        // which all take it.
        this.eventBuilderInteractorProvider = DoubleCheck.provider(ConfigManagerFactory.create(
                this.deviceIdInteractorProvider,
                this.deviceProfileInteractorProvider,
                this.appStateGatewayProvider,
                this.deviceInfoProvider,
                this.eventFlushInteractorProvider,
                this.eventPayloadMapperProvider,
                this.profilePayloadMapperProvider,
                this.jsonProvider));
        // The repository must be assigned before eventBusProvider, since it captures this field's
        // value when it is created.
        this.eventRepositoryProvider = DoubleCheck.provider(ManagerFactory.create(
                this.schedulerProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.eventBuilderInteractorProvider,
                this.profileIdGeneratorProvider));
        // A scoped EventCodec. The FileUserProfileStore impl below takes it along with the Context
        // and the scheduler.
        this.resourceLoaderGatewayProvider = DoubleCheck.provider(ProvideEventCodecFactory.create(module,
                NoArgTrackerFactory.create()));
        this.notificationDisplayGatewayImplProvider = ContextSourceSchedulerFactory.create(
                this.contextProvider,
                this.resourceLoaderGatewayProvider,
                this.schedulerProvider);
        // A scoped ProfileStore over the unscoped file store, so the upload worker receives a
        // single store.
        this.notificationDisplayGatewayProvider = DoubleCheck.provider(ProvideProfileStoreFactory.create(module,
                this.notificationDisplayGatewayImplProvider));
        // Not scoped: the DoubleCheck around ProfileUpdateInteractor means it is created once for
        // that publisher.
        this.notificationPreferenceInteractorProvider = TokenStoreFactory.create(this.jsonProvider);
        // A scoped EventBuilderGateway shared by three consumers: the upload worker, the
        // DataSourceFactory impl and the EventQueueFactory restorer.
        this.notificationDataGatewayProvider = DoubleCheck.provider(ProvideEventBuilderGatewayFactory.create(module,
                NoArgGatewayFactory.create()));
        // ClientInfoFactory.getInstance() is passed straight in rather than through a field, so no
        // other consumer in this component receives it.
        this.notificationPublisherProvider = DoubleCheck.provider(UploadWorkerFactory.create(
                this.notificationDisplayGatewayProvider,
                this.notificationPreferenceInteractorProvider,
                this.notificationDataGatewayProvider,
                ClientInfoFactory.getInstance()));
        // An unscoped mapper, read only by the scoped provider on the next line, which builds its
        // ProfileEventHandler once.
        this.notificationPayloadMapperProvider = DeviceInfoFactory.create(SettingsFactory.getInstance());
        // A scoped ProfileEventHandler. NotificationPresenterFactory takes it, so it must be
        // assigned before notificationInteractorProvider.
        this.notificationProvider = DoubleCheck.provider(ProfileSyncerFactory.create(
                this.schedulerProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.notificationPublisherProvider,
                this.jsonProvider,
                this.notificationPayloadMapperProvider,
                this.eventBuilderInteractorProvider));
        this.notificationStatusGatewayImplProvider = ContextStoreFactory.create(this.contextProvider);
        this.notificationStatusProvider = DoubleCheck.provider(ProvideEventQueueStoreFactory.create(module,
                this.notificationStatusGatewayImplProvider));
        // This impl is built from the shared EventBuilderGateway rather than the Context, so
        // notificationDataGatewayProvider must be assigned earlier.
        this.notificationProcessorGatewayImplProvider = DataSourceFactory.create(this.notificationDataGatewayProvider);
        this.notificationProcessorProvider = DoubleCheck.provider(ProvideProfileGatewayFactory.create(module,
                this.notificationProcessorGatewayImplProvider));
        // The restorer reads through the same ProfileGateway and EventBuilderGateway instances
        // that the presenter below receives.
        this.notificationProcessingInteractorProvider = DoubleCheck.provider(EventQueueFactory.create(
                this.notificationProcessorProvider,
                this.notificationDataGatewayProvider,
                this.jsonProvider));
        // Every input here is scoped. The ProfileSyncInteractor therefore shares its syncer,
        // stores, ids, sender and builder with the other interactors in this component.
        this.notificationInteractorProvider = DoubleCheck.provider(NotificationPresenterFactory.create(
                this.schedulerProvider,
                this.notificationProvider,
                this.notificationStatusProvider,
                this.notificationProcessorProvider,
                this.notificationProcessingInteractorProvider,
                this.eventIdProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.eventBuilderInteractorProvider));
        // A scoped ValidatedEventProcessor. AutoEventsInteractorFactory and SessionBuilderFactory
        // below both receive this same instance.
        this.notificationSchedulerProvider = DoubleCheck.provider(SessionManagerFactory.create(
                this.schedulerProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.eventBuilderInteractorProvider));
        // A Context-based SessionIdGateway impl. Its scoped binding feeds the NetworkGateway
        // below, together with the second scheduler.
        this.pushRegistrationGatewayImplProvider = ContextServiceFactory.create(this.contextProvider);
        this.pushRegistrationProvider = DoubleCheck.provider(ProvideSessionIdGatewayFactory.create(module,
                this.pushRegistrationGatewayImplProvider));
        this.mainSchedulerProvider = DoubleCheck.provider(ProvideIoSchedulerFactory.create(module));
        this.notificationSourceProvider = NetworkSchedulerFactory.create(this.pushRegistrationProvider,
                this.mainSchedulerProvider);
        this.notificationSourceGatewayProvider = DoubleCheck.provider(ProvideEventPublisherGatewayFactory.create(module,
                this.notificationSourceProvider));
        // A scoped TrackerStateSubject shared by the ClientFactory interactor and every
        // SessionBuilder.
        this.pushIdGeneratorProvider = DoubleCheck.provider(PrefsStoreFactory.getInstance());
        // It takes the same IntegerEventSubject as the event sender, along with the publisher
        // gateway built over the second scheduler.
        this.notificationSourceInteractorProvider = DoubleCheck.provider(ClientFactory.create(
                this.schedulerProvider,
                this.notificationSourceGatewayProvider,
                this.networkEventInteractorProvider,
                this.requestIdGeneratorProvider,
                this.pushIdGeneratorProvider,
                this.jsonProvider));
        // The installation impl needs the shared preference gateway as well as the Context, so
        // jsonProvider must be assigned before this line.
        this.installationStatusGatewayImplProvider = ConfigGatewayFactory.create(this.contextProvider, this.jsonProvider);
        this.installationProvider = DoubleCheck.provider(ProvideInstallationGatewayFactory.create(module,
                this.installationStatusGatewayImplProvider));
        // Every input is scoped, and the ValidatedEventProcessor slot receives the session manager
        // built above.
        this.autoEventsInteractorProvider = DoubleCheck.provider(AutoEventsInteractorFactory.create(
            this.schedulerProvider,
            this.notificationSchedulerProvider,
            this.eventSessionProvider,
            this.installationProvider,
            this.jsonProvider));

        // SessionBuilder is not scoped, so every eventBusProvider.get() builds a new bus. The
        // interactors it receives are all scoped, though, so each bus shares the same ones.
        this.eventBusProvider = SessionBuilderFactory.create(this.eventRepositoryProvider,
            this.notificationInteractorProvider,
            this.notificationSchedulerProvider,
            this.notificationSourceInteractorProvider, this.autoEventsInteractorProvider,
            this.deviceIdInteractorProvider,
            this.deviceProfileInteractorProvider,
            this.pushIdGeneratorProvider);

        // Built from the module alone. It is used only by the stored preference impl below and by
        // nothing in the event graph above.
        this.dataAdapterProvider =
                DoubleCheck.provider(ProvideEventTrackerFactory.create(module));

        // An unscoped impl reading the GrowthPreference and the Context, reached only through the
        // scoped binding on the next line.
        this.storedPreferenceGatewayImplProvider =
                ServiceContextFactory.create(this.dataAdapterProvider, this.contextProvider);

        // Nothing else in initialize() takes this provider, so placing it at the end is free;
        // sessionHandler() is its only reader.
        this.storedPreferenceGatewayProvider =
                DoubleCheck.provider(ProvideSettingsPreferenceGatewayFactory.create(module, this.storedPreferenceGatewayImplProvider));

    }

    /**
     * Builds a new PreferenceMigrator on each call. Because both gateways are scoped, repeated
     * calls pass the same two gateway objects.
     */
    @Override
    public PreferenceMigrator sessionHandler() {

        // Passes the shared preference gateway first and the stored preference gateway second, so
        // their positions must match the PreferenceMigrator constructor.
        return new PreferenceMigrator(jsonProvider.get(), storedPreferenceGatewayProvider.get());
    }

    @Override
    public PushComponentRegistry pushProcessor() {
        // None of these objects is scoped. Each call builds a processor and a transmitter over two
        // separate store calls, plus a Context holder and a new builder. NotificationEntityBuilder
        // is an inner class, so every builder keeps a reference to this component.
        return new PushComponentRegistry(createNotificationProcessor(), new NotificationEntityBuilder(), createNotificationPrferences(), createNotificationTransmitter());
    }

    @Override
    public LegacyPreferenceHolder eventHandler() {
        // A new LegacyPreferenceHolder is created on each call, but every one wraps the same scoped
        // preference gateway.
        return new LegacyPreferenceHolder(jsonProvider.get());
    }

    @Override
    public UserIdManager appStateStore() {
        // Returns the scoped device id interactor, the same object given to the event builder and
        // to every SessionBuilder.
        return deviceIdInteractorProvider.get();
    }

    @Override
    public Provider<SessionBuilder> trackerProvider() {
        // Hands out the provider rather than a built SessionBuilder, leaving the caller to decide
        // when and how often one is built.
        return eventBusProvider;
    }

    /**
     * Builder for a per-notification component. build() fails if setPushConfigOptions() has not been
     * called, and a null entity is rejected at the moment it is set.
     */
    private final class NotificationEntityBuilder implements PushComponent.Builder {
        /**
         * Null until setPushConfigOptions() succeeds. build() reads it and leaves it in place, so
         * building twice gives two holders with the same config.
         */
        private NotificationConfig entity;

        private NotificationEntityBuilder() {
        }

        @Override
        public NotificationEntityBuilder setPushConfigOptions(NotificationConfig entity) {
            // checkNotNull throws NullPointerException before the assignment runs, so a null
            // argument leaves any earlier config unchanged.
            this.entity = Preconditions.checkNotNull(entity);
            return this;
        }

        @Override
        public PushComponent build() {
            // Throws IllegalStateException naming NotificationConfig when no config was ever set.
            Preconditions.checkBuilderRequirement(this.entity, NotificationConfig.class);
            // A new EmptyModule is created for each built component. The holder keeps it
            // but never reads it.
            return new NotificationEntityHolder(new EmptyModule(), this.entity);
        }
    }

    /**
     * Holds one NotificationConfig in final fields, so pushConfigOptions() returns the object
     * given at build time on every call.
     */
    private final class NotificationEntityHolder implements PushComponent {
        private final EmptyModule entityModule;
        private final NotificationConfig entity;

        private NotificationEntityHolder(EmptyModule entityModule, NotificationConfig entity) {
            this.entityModule = entityModule;
            this.entity = entity;
        }

        @Override
        public NotificationConfig pushConfigOptions() {
            return this.entity;
        }
    }

    /**
     * Root builder. setContext() must be called with a non-null Context before build(); otherwise
     * build() throws. Each build() creates a new ProvidersModule and therefore an entirely separate
     * set of scoped instances.
     */
    private static final class ComponentBuilder implements AppComponent.Builder {
        private Context context;

        private ComponentBuilder() {
        }

        @Override
        public ComponentBuilder setContext(Context context) {
            // A null argument throws NullPointerException before the field changes, so a valid
            // setContext() call is still needed afterwards.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            // The Context is passed as given, and the new component keeps that reference for as
            // long as the component itself lives.
            return new DaggerLibraryComponent(new ProvidersModule(), this.context);
        }
    }
}
