package com.seldelix.library.di;

import android.content.Context;

import com.seldelix.gatewayimpl.AppInfoGatewayImpl;
import com.seldelix.gatewayimpl.AppInfoGatewayImplFactory;
import com.seldelix.gatewayimpl.AppStateGatewayImpl;
import com.seldelix.gatewayimpl.AppStateGatewayImplFactory;
import com.seldelix.gatewayimpl.ContextSchedulerFactory;
import com.seldelix.gatewayimpl.ContextSchedulerStoreFactory;
import com.seldelix.gatewayimpl.ContextServiceFactory;
import com.seldelix.gatewayimpl.ContextSourceSchedulerFactory;
import com.seldelix.gatewayimpl.EventSchedulerGatewayImpl;
import com.seldelix.gatewayimpl.EventStoreGatewayImpl;
import com.seldelix.gatewayimpl.NetworkEventGatewayImpl;
import com.seldelix.gatewayimpl.NetworkEventGatewayImplFactory;
import com.seldelix.gatewayimpl.NoArgServiceFactory;
import com.seldelix.gatewayimpl.NotificationDataGatewayImplFactory;
import com.seldelix.gatewayimpl.NotificationDisplayGatewayImpl;
import com.seldelix.gatewayimpl.NotificationProcessorGatewayImpl;
import com.seldelix.gatewayimpl.NotificationProcessorGatewayImplFactory;
import com.seldelix.gatewayimpl.NotificationSourceGatewayImpl;
import com.seldelix.gatewayimpl.NotificationSourceGatewayImplFactory;
import com.seldelix.gatewayimpl.NotificationStatusGatewayImpl;
import com.seldelix.gatewayimpl.NotificationStatusGatewayImplFactory;
import com.seldelix.gatewayimpl.PushRegistrationGatewayImpl;
import com.seldelix.gatewayimpl.installation.ConfigGatewayFactory;
import com.seldelix.gatewayimpl.installation.InstallationStatusGatewayImpl;
import com.seldelix.gatewayimpl.platform.PlatformInfoGatewayImplFactory;
import com.seldelix.gatewayimpl.platform.ResourceLoaderGatewayImplFactory;
import com.seldelix.gatewayimpl.platform.StoredPreferenceGatewayImpl;
import com.seldelix.gatewayimpl.platform.StoredPreferenceGatewayImplFactory;
import com.seldelix.gatewayimpl.preference.ContextGatewayFactory;
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl;
import com.seldelix.gatewayimpl.gateway.Gateway;
import com.seldelix.gatewayimpl.gateway.defaults.DefaultGateway;
import com.seldelix.interactor.autoEvents.AutoEventsInteractor;
import com.seldelix.interactor.autoEvents.AutoEventsInteractorFactory;
import com.seldelix.library.di.module.LibraryModule;
import com.seldelix.library.di.module.NotificationModule;
import com.seldelix.library.di.module.ProvideAppInfoGatewayFactory;
import com.seldelix.library.di.module.ProvideAppStateGatewayFactory;
import com.seldelix.library.di.module.ProvideDataAdapterFactory;
import com.seldelix.library.di.module.ProvideDeviceInfoGatewayFactory;
import com.seldelix.library.di.module.ProvideEventSchedulerGatewayFactory;
import com.seldelix.library.di.module.ProvideEventStoreGatewayFactory;
import com.seldelix.library.di.module.ProvideGatewayFactory;
import com.seldelix.library.di.module.ProvideInstallationStatusGatewayFactory;
import com.seldelix.library.di.module.ProvideMainSchedulerFactory;
import com.seldelix.library.di.module.ProvideNetworkEventGatewayFactory;
import com.seldelix.library.di.module.ProvideNotificationDataGatewayFactory;
import com.seldelix.library.di.module.ProvideNotificationDisplayGatewayFactory;
import com.seldelix.library.di.module.ProvideNotificationProcessorGatewayFactory;
import com.seldelix.library.di.module.ProvideNotificationSourceGatewayFactory;
import com.seldelix.library.di.module.ProvideNotificationStatusGatewayFactory;
import com.seldelix.library.di.module.ProvidePlatformInfoGatewayFactory;
import com.seldelix.library.di.module.ProvidePreferenceGatewayFactory;
import com.seldelix.library.di.module.ProvidePushRegistrationGatewayFactory;
import com.seldelix.library.di.module.ProvideResourceLoaderGatewayFactory;
import com.seldelix.library.di.module.ProvideSchedulerFactory;
import com.seldelix.library.di.module.ProvideStoredPreferenceGatewayFactory;
import com.seldelix.library.notifications.entities.NotificationEntity;
import com.seldelix.library.notifications.processors.NotificationHandler;
import com.seldelix.library.notifications.processors.NotificationProcessor;
import com.seldelix.library.support.NotificationEntityProcessor;
import com.seldelix.library.support.NotificationPreferences;
import com.seldelix.library.support.NotificationTransmitter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import sdk.core.bus.EventBus;
import sdk.core.bus.EventBusFactory;
import sdk.core.common.data.adapter.DataAdapter;
import sdk.core.gateway.AppInfoGateway;
import sdk.core.gateway.AppStateGateway;
import sdk.core.gateway.DeviceInfoGateway;
import sdk.core.gateway.EventSchedulerGateway;
import sdk.core.gateway.EventStoreGateway;
import sdk.core.gateway.InstallationStatusGateway;
import sdk.core.gateway.NetworkEventGateway;
import sdk.core.gateway.NotificationDataGateway;
import sdk.core.gateway.NotificationDisplayGateway;
import sdk.core.gateway.NotificationProcessorGateway;
import sdk.core.gateway.NotificationSourceGateway;
import sdk.core.gateway.NotificationStatusGateway;
import sdk.core.gateway.PlatformInfoGateway;
import sdk.core.gateway.PreferenceGateway;
import sdk.core.gateway.PushRegistrationGateway;
import sdk.core.gateway.ResourceLoaderGateway;
import sdk.core.interactor.DeviceIdInteractor;
import sdk.core.interactor.DeviceIdInteractorFactory;
import sdk.core.interactor.DeviceProfileInteractor;
import sdk.core.interactor.DeviceProfileInteractorFactory;
import sdk.core.interactor.EventBuilderInteractor;
import sdk.core.interactor.EventBuilderInteractorFactory;
import sdk.core.interactor.EventFlushInteractor;
import sdk.core.interactor.EventFlushInteractorFactory;
import sdk.core.interactor.EventRepository;
import sdk.core.interactor.EventRepositoryFactory;
import sdk.core.interactor.EventSession;
import sdk.core.interactor.EventSessionFactory;
import sdk.core.interactor.NetworkEventInteractor;
import sdk.core.interactor.NetworkEventInteractorFactory;
import sdk.core.interactor.NotificationSourceInteractor;
import sdk.core.interactor.NotificationSourceInteractorFactory;
import sdk.core.interactor.generator.EventIdGenerator;
import sdk.core.interactor.generator.EventIdGeneratorFactory;
import sdk.core.interactor.generator.ProfileIdGenerator;
import sdk.core.interactor.generator.ProfileIdGeneratorFactory;
import sdk.core.interactor.generator.PushIdGenerator;
import sdk.core.interactor.generator.PushIdGeneratorFactory;
import sdk.core.interactor.generator.RequestIdGenerator;
import sdk.core.interactor.generator.RequestIdGeneratorFactory;
import sdk.core.interactor.mapper.EventPayloadMapper;
import sdk.core.interactor.mapper.EventPayloadMapperFactory;
import sdk.core.interactor.mapper.NotificationPayloadBuilderFactory;
import sdk.core.interactor.mapper.NotificationPayloadMapper;
import sdk.core.interactor.mapper.NotificationPayloadMapperFactory;
import sdk.core.interactor.mapper.PayloadBuilderFactory;
import sdk.core.interactor.mapper.ProfilePayloadMapper;
import sdk.core.interactor.mapper.ProfilePayloadMapperFactory;
import sdk.core.interactor.notification.NotificationBuilderFactory;
import sdk.core.interactor.notification.NotificationEventInteractor;
import sdk.core.interactor.notification.NotificationEventInteractorFactory;
import sdk.core.interactor.notification.NotificationInteractor;
import sdk.core.interactor.notification.NotificationInteractorFactory;
import sdk.core.interactor.notification.NotificationPreferenceInteractor;
import sdk.core.interactor.notification.NotificationPreferenceInteractorFactory;
import sdk.core.interactor.notification.NotificationProcessingInteractor;
import sdk.core.interactor.notification.NotificationProcessingInteractorFactory;
import sdk.core.interactor.notification.NotificationPublisher;
import sdk.core.interactor.notification.NotificationPublisherFactory;
import sdk.core.interactor.preference.PreferenceInteractor;
import sdk.core.interactor.preference.PreferenceTransferInteractor;
import sdk.core.interactor.scheduling.NotificationScheduler;
import sdk.core.interactor.scheduling.NotificationSchedulerFactory;

/**
 * Hand-written Dagger-style root component. It wires all the gateways and interactors from one
 * LibraryModule and one Context. Providers wrapped in DoubleCheck act as per-component singletons;
 * bare factories create a new object on every get().
 */
public final class DaggerLibraryComponent implements LibraryComponent {

    private final LibraryModule module;
    private final Context context;
    private Provider<Scheduler> schedulerProvider;
    private Provider<Context> contextProvider;
    private Provider<PreferenceGatewayImpl> preferenceGatewayProvider;
    private Provider<PreferenceGateway> jsonProvider;
    private Provider<EventSession> eventSessionProvider;
    private Provider<NetworkEventGatewayImpl> networkEventGatewayProvider;
    private Provider<NetworkEventGateway> eventNetworkGatewayProvider;
    private Provider<RequestIdGenerator> requestIdGeneratorProvider;
    private Provider<PlatformInfoGateway> platformInfoGatewayProvider;
    private Provider<NetworkEventInteractor> networkEventInteractorProvider;
    private Provider<DeviceInfoGateway> deviceInfoProvider;
    private Provider<EventIdGenerator> eventIdProvider;
    private Provider<DeviceIdInteractor> deviceIdInteractorProvider;
    private Provider<ProfileIdGenerator> profileIdGeneratorProvider;
    private Provider<DeviceProfileInteractor> deviceProfileInteractorProvider;
    private Provider<AppStateGatewayImpl> appStateGatewayImplProvider;
    private Provider<AppStateGateway> appStateGatewayProvider;
    private Provider<AppInfoGatewayImpl> appInfoGatewayImplProvider;
    private Provider<AppInfoGateway> appInfoGatewayProvider;
    private Provider<EventStoreGatewayImpl> contextSchedulerStoreProvider;
    private Provider<EventStoreGateway> eventStoreProvider;
    private Provider<EventSchedulerGatewayImpl> contextSchedulerProvider;
    private Provider<EventSchedulerGateway> eventSchedulerProvider;
    private Provider<EventFlushInteractor> eventFlushInteractorProvider;
    private Provider<EventPayloadMapper> eventPayloadMapperProvider;
    private Provider<ProfilePayloadMapper> profilePayloadMapperProvider;
    private Provider<EventBuilderInteractor> eventBuilderInteractorProvider;
    private Provider<EventRepository> eventRepositoryProvider;
    private Provider<ResourceLoaderGateway> resourceLoaderGatewayProvider;
    private Provider<NotificationDisplayGatewayImpl> notificationDisplayGatewayImplProvider;
    private Provider<NotificationDisplayGateway> notificationDisplayGatewayProvider;
    private Provider<NotificationPreferenceInteractor> notificationPreferenceInteractorProvider;
    private Provider<NotificationDataGateway> notificationDataGatewayProvider;
    private Provider<NotificationPublisher> notificationPublisherProvider;
    private Provider<NotificationPayloadMapper> notificationPayloadMapperProvider;
    private Provider<NotificationEventInteractor> notificationProvider;
    private Provider<NotificationStatusGatewayImpl> notificationStatusGatewayImplProvider;
    private Provider<NotificationStatusGateway> notificationStatusProvider;
    private Provider<NotificationProcessorGatewayImpl> notificationProcessorGatewayImplProvider;
    private Provider<NotificationProcessorGateway> notificationProcessorProvider;
    private Provider<NotificationProcessingInteractor> notificationProcessingInteractorProvider;
    private Provider<NotificationInteractor> notificationInteractorProvider;
    private Provider<NotificationScheduler> notificationSchedulerProvider;
    private Provider<PushRegistrationGatewayImpl> pushRegistrationGatewayImplProvider;
    private Provider<PushRegistrationGateway> pushRegistrationProvider;
    private Provider<Scheduler> mainSchedulerProvider;
    private Provider<NotificationSourceGatewayImpl> notificationSourceProvider;
    private Provider<NotificationSourceGateway> notificationSourceGatewayProvider;
    private Provider<PushIdGenerator> pushIdGeneratorProvider;
    private Provider<NotificationSourceInteractor> notificationSourceInteractorProvider;
    private Provider<InstallationStatusGatewayImpl> installationStatusGatewayImplProvider;
    private Provider<InstallationStatusGateway> installationProvider;
    private Provider<AutoEventsInteractor> autoEventsInteractorProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<DataAdapter> dataAdapterProvider;
    private Provider<StoredPreferenceGatewayImpl> storedPreferenceGatewayImplProvider;
    private Provider<PreferenceGateway> storedPreferenceGatewayProvider;

    /**
     * initialize() must run last in the constructor, after module and context are set, because the
     * create* helpers read those fields.
     */
    private DaggerLibraryComponent(LibraryModule module, Context context) {
        this.module = module;
        this.context = context;
        initialize(module, context);

    }

    public static LibraryComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Builds a new processor, and with it a new Gateway, on every call; nothing here is shared
     * across handlers.
     */
    private NotificationEntityProcessor createNotificationEntityProcessor() {
        return new NotificationEntityProcessor(createNotificationStore());
    }

    private NotificationProcessor createNotificationProcessor() {
        return new NotificationProcessor(createNotificationEntityProcessor());
    }

    private NotificationPreferences createNotificationPrferences() {
        return new NotificationPreferences (context);
    }

    private NotificationTransmitter createNotificationTransmitter() {
        return new NotificationTransmitter(createNotificationStore());
    }

    /**
     * Each call asks the module for a gateway wrapped around a new DefaultGateway. Because of
     * this, the processor and transmitter in one handler receive separate Gateway instances.
     */
    private Gateway createNotificationStore() {
        return ProvideGatewayFactory.provideGateway(module, new DefaultGateway());
    }

    // Later providers take earlier ones as dependencies, so the assignment order matters.
    private void initialize(LibraryModule module, Context context) {
        // The scheduler is wrapped in DoubleCheck, so every consumer below (the event store, the
        // scheduler gateways and the interactors) shares one instance.
        this.schedulerProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(module));
        // InstanceFactory always returns the same Context that was passed to the builder.
        this.contextProvider = InstanceFactory.create(context);
        // Left unscoped on purpose: its only consumer is the scoped jsonProvider below, so it is
        // built once in practice.
        this.preferenceGatewayProvider = ContextGatewayFactory.create(this.contextProvider);
        // This scoped PreferenceGateway is shared by the session, the device id, the profile,
        // notification and installation code, so they all read and write the same preference
        // store.
        this.jsonProvider = DoubleCheck.provider(ProvidePreferenceGatewayFactory.create(module,
                this.preferenceGatewayProvider));
        this.eventSessionProvider = DoubleCheck.provider(EventSessionFactory.create(this.jsonProvider));
        this.networkEventGatewayProvider = NetworkEventGatewayImplFactory.create(this.contextProvider);
        this.eventNetworkGatewayProvider = DoubleCheck.provider(ProvideNetworkEventGatewayFactory.create(module,
                this.networkEventGatewayProvider));
        // The request id generator is scoped, so the network interactor and the notification
        // source interactor share one generator instance.
        this.requestIdGeneratorProvider = DoubleCheck.provider(RequestIdGeneratorFactory.create());
        this.platformInfoGatewayProvider = DoubleCheck.provider(ProvidePlatformInfoGatewayFactory.create(module,
                PlatformInfoGatewayImplFactory.create()));
        this.networkEventInteractorProvider = DoubleCheck.provider(NetworkEventInteractorFactory.create(
                this.eventNetworkGatewayProvider,
                this.requestIdGeneratorProvider,
                this.platformInfoGatewayProvider));
        this.deviceInfoProvider = DoubleCheck.provider(ProvideDeviceInfoGatewayFactory.create(module,
                NoArgServiceFactory.create()));
        this.eventIdProvider = DoubleCheck.provider(EventIdGeneratorFactory.create());
        // The device id interactor and the device profile interactor below get the same scoped
        // deviceInfoProvider, so they share one DeviceInfoGateway.
        this.deviceIdInteractorProvider = DoubleCheck.provider(DeviceIdInteractorFactory.create(
                this.jsonProvider,
                this.deviceInfoProvider,
                this.eventIdProvider));
        this.profileIdGeneratorProvider = DoubleCheck.provider(ProfileIdGeneratorFactory.create());
        this.deviceProfileInteractorProvider = DoubleCheck.provider(DeviceProfileInteractorFactory.create(
                this.jsonProvider,
                this.profileIdGeneratorProvider,
                this.deviceInfoProvider));
        this.appStateGatewayImplProvider = AppStateGatewayImplFactory.create(this.contextProvider);
        this.appStateGatewayProvider = DoubleCheck.provider(ProvideAppStateGatewayFactory.create(module,
                this.appStateGatewayImplProvider));
        this.appInfoGatewayImplProvider = AppInfoGatewayImplFactory.create(this.contextProvider);
        this.appInfoGatewayProvider = DoubleCheck.provider(ProvideAppInfoGatewayFactory.create(module,
                this.appInfoGatewayImplProvider));
        // This factory and ContextSchedulerFactory both take the shared scheduler. Each one is
        // then scoped by the DoubleCheck wrapper that follows it.
        this.contextSchedulerStoreProvider = ContextSchedulerStoreFactory.create(this.contextProvider, this.schedulerProvider);
        this.eventStoreProvider = DoubleCheck.provider(ProvideEventStoreGatewayFactory.create(module,
                this.contextSchedulerStoreProvider));
        this.contextSchedulerProvider = ContextSchedulerFactory.create(this.contextProvider, this.schedulerProvider);
        this.eventSchedulerProvider = DoubleCheck.provider(ProvideEventSchedulerGatewayFactory.create(module,
                this.contextSchedulerProvider));
        this.eventFlushInteractorProvider = DoubleCheck.provider(EventFlushInteractorFactory.create(
                this.appStateGatewayProvider,
                this.appInfoGatewayProvider,
                this.eventStoreProvider,
                this.eventSchedulerProvider,
                this.schedulerProvider));
        // These mappers are not scoped. The scoped EventBuilderInteractor receives them once, so
        // each mapper instance lives for as long as that interactor does.
        this.eventPayloadMapperProvider = EventPayloadMapperFactory.create(PayloadBuilderFactory.create());
        this.profilePayloadMapperProvider = ProfilePayloadMapperFactory.create(PayloadBuilderFactory.create());
        this.eventBuilderInteractorProvider = DoubleCheck.provider(EventBuilderInteractorFactory.create(
                this.deviceIdInteractorProvider,
                this.deviceProfileInteractorProvider,
                this.appStateGatewayProvider,
                this.deviceInfoProvider,
                this.eventFlushInteractorProvider,
                this.eventPayloadMapperProvider,
                this.profilePayloadMapperProvider,
                this.jsonProvider));
        // The repository must be assigned before autoEventsInteractorProvider and
        // eventBusProvider, since both capture this field's value when they are created.
        this.eventRepositoryProvider = DoubleCheck.provider(EventRepositoryFactory.create(
                this.schedulerProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.eventBuilderInteractorProvider,
                this.profileIdGeneratorProvider));
        this.resourceLoaderGatewayProvider = DoubleCheck.provider(ProvideResourceLoaderGatewayFactory.create(module,
                ResourceLoaderGatewayImplFactory.create()));
        this.notificationDisplayGatewayImplProvider = ContextSourceSchedulerFactory.create(
                this.contextProvider,
                this.resourceLoaderGatewayProvider,
                this.schedulerProvider);
        this.notificationDisplayGatewayProvider = DoubleCheck.provider(ProvideNotificationDisplayGatewayFactory.create(module,
                this.notificationDisplayGatewayImplProvider));
        // Not scoped: the DoubleCheck around NotificationPublisher means it is created once for
        // that publisher.
        this.notificationPreferenceInteractorProvider = NotificationPreferenceInteractorFactory.create(this.jsonProvider);
        this.notificationDataGatewayProvider = DoubleCheck.provider(ProvideNotificationDataGatewayFactory.create(module,
                NotificationDataGatewayImplFactory.create()));
        this.notificationPublisherProvider = DoubleCheck.provider(NotificationPublisherFactory.create(
                this.notificationDisplayGatewayProvider,
                this.notificationPreferenceInteractorProvider,
                this.notificationDataGatewayProvider,
                NotificationBuilderFactory.create()));
        this.notificationPayloadMapperProvider = NotificationPayloadMapperFactory.create(NotificationPayloadBuilderFactory.create());
        this.notificationProvider = DoubleCheck.provider(NotificationEventInteractorFactory.create(
                this.schedulerProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.notificationPublisherProvider,
                this.jsonProvider,
                this.notificationPayloadMapperProvider,
                this.eventBuilderInteractorProvider));
        this.notificationStatusGatewayImplProvider = NotificationStatusGatewayImplFactory.create(this.contextProvider);
        this.notificationStatusProvider = DoubleCheck.provider(ProvideNotificationStatusGatewayFactory.create(module,
                this.notificationStatusGatewayImplProvider));
        // The processor gateway is built on the same scoped notification data gateway that is also
        // handed directly to the publisher and the processing interactor.
        this.notificationProcessorGatewayImplProvider = NotificationProcessorGatewayImplFactory.create(this.notificationDataGatewayProvider);
        this.notificationProcessorProvider = DoubleCheck.provider(ProvideNotificationProcessorGatewayFactory.create(module,
                this.notificationProcessorGatewayImplProvider));
        this.notificationProcessingInteractorProvider = DoubleCheck.provider(NotificationProcessingInteractorFactory.create(
                this.notificationProcessorProvider,
                this.notificationDataGatewayProvider,
                this.jsonProvider));
        this.notificationInteractorProvider = DoubleCheck.provider(NotificationInteractorFactory.create(
                this.schedulerProvider,
                this.notificationProvider,
                this.notificationStatusProvider,
                this.notificationProcessorProvider,
                this.notificationProcessingInteractorProvider,
                this.eventIdProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.eventBuilderInteractorProvider));
        this.notificationSchedulerProvider = DoubleCheck.provider(NotificationSchedulerFactory.create(
                this.schedulerProvider,
                this.eventSessionProvider,
                this.networkEventInteractorProvider,
                this.eventBuilderInteractorProvider));
        this.pushRegistrationGatewayImplProvider = ContextServiceFactory.create(this.contextProvider);
        this.pushRegistrationProvider = DoubleCheck.provider(ProvidePushRegistrationGatewayFactory.create(module,
                this.pushRegistrationGatewayImplProvider));
        // A separate scoped scheduler from schedulerProvider. Only the notification source gateway
        // uses it.
        this.mainSchedulerProvider = DoubleCheck.provider(ProvideMainSchedulerFactory.create(module));
        this.notificationSourceProvider = NotificationSourceGatewayImplFactory.create(this.pushRegistrationProvider,
                this.mainSchedulerProvider);
        this.notificationSourceGatewayProvider = DoubleCheck.provider(ProvideNotificationSourceGatewayFactory.create(module,
                this.notificationSourceProvider));
        this.pushIdGeneratorProvider = DoubleCheck.provider(PushIdGeneratorFactory.create());
        this.notificationSourceInteractorProvider = DoubleCheck.provider(NotificationSourceInteractorFactory.create(
                this.schedulerProvider,
                this.notificationSourceGatewayProvider,
                this.networkEventInteractorProvider,
                this.requestIdGeneratorProvider,
                this.pushIdGeneratorProvider,
                this.jsonProvider));
        // The installation status gateway reads the same shared preference store as the other
        // consumers of jsonProvider.
        this.installationStatusGatewayImplProvider = ConfigGatewayFactory.create(this.contextProvider, this.jsonProvider);
        this.installationProvider = DoubleCheck.provider(ProvideInstallationStatusGatewayFactory.create(module,
                this.installationStatusGatewayImplProvider));
        this.autoEventsInteractorProvider = DoubleCheck.provider(AutoEventsInteractorFactory.create(
            this.schedulerProvider,
            this.eventRepositoryProvider,
            this.eventSessionProvider,
            this.installationProvider,
            this.jsonProvider));

        // EventBus is not scoped, so every eventBusProvider.get() builds a new bus. The
        // interactors it receives are all scoped, though, so each bus shares the same ones.
        this.eventBusProvider = EventBusFactory.create(this.eventRepositoryProvider,
            this.notificationInteractorProvider,
            this.notificationSchedulerProvider,
            this.notificationSourceInteractorProvider, this.autoEventsInteractorProvider,
            this.deviceIdInteractorProvider,
            this.deviceProfileInteractorProvider,
            this.pushIdGeneratorProvider);

        this.dataAdapterProvider =
                DoubleCheck.provider(ProvideDataAdapterFactory.create(module));

        // Stored preferences form a second PreferenceGateway, separate from jsonProvider. They are
        // built from the data adapter and the Context.
        this.storedPreferenceGatewayImplProvider =
                StoredPreferenceGatewayImplFactory.create(this.dataAdapterProvider, this.contextProvider);

        this.storedPreferenceGatewayProvider =
                DoubleCheck.provider(ProvideStoredPreferenceGatewayFactory.create(module, this.storedPreferenceGatewayImplProvider));

    }

    @Override
    public PreferenceTransferInteractor preferenceTransferInteractor() {

        // Passes the shared preference gateway first and the stored preference gateway second, so
        // their positions must match the PreferenceTransferInteractor constructor.
        return new PreferenceTransferInteractor(jsonProvider.get(), storedPreferenceGatewayProvider.get());
    }

    @Override
    public NotificationHandler notificationHandler() {
        // Each call returns a new handler built from new processors, preferences, transmitter and
        // entity builder.
        return new NotificationHandler(createNotificationProcessor(), new NotificationEntityBuilder(), createNotificationPrferences(), createNotificationTransmitter());
    }

    @Override
    public PreferenceInteractor preferenceInteractor() {
        // A new PreferenceInteractor is created on each call, but every one wraps the same scoped
        // preference gateway.
        return new PreferenceInteractor(jsonProvider.get());
    }

    @Override
    public DeviceIdInteractor deviceIdInteractor() {
        return deviceIdInteractorProvider.get();
    }

    @Override
    public Provider<EventBus> eventBus() {
        // Returns the provider, not a bus, so callers decide when to build one and how many.
        return eventBusProvider;
    }

    /**
     * Builder for a per-notification component. build() fails if notificationEntity() has not been
     * called, and a null entity is rejected at the moment it is set.
     */
    private final class NotificationEntityBuilder implements NotificationComponent.Builder {
        private NotificationEntity entity;

        private NotificationEntityBuilder() {
        }

        @Override
        public NotificationEntityBuilder notificationEntity(NotificationEntity entity) {
            this.entity = Preconditions.checkNotNull(entity);
            return this;
        }

        @Override
        public NotificationComponent build() {
            Preconditions.checkBuilderRequirement(this.entity, NotificationEntity.class);
            // A new NotificationModule is created for each built component. The holder keeps it
            // but never reads it.
            return new NotificationEntityHolder(new NotificationModule(), this.entity);
        }
    }

    /**
     * Only returns the entity it was built with.
     */
    private final class NotificationEntityHolder implements NotificationComponent {
        private final NotificationModule entityModule;
        private final NotificationEntity entity;

        private NotificationEntityHolder(NotificationModule entityModule, NotificationEntity entity) {
            this.entityModule = entityModule;
            this.entity = entity;
        }

        @Override
        public NotificationEntity notificationEntity() {
            return this.entity;
        }
    }

    /**
     * Root builder. context() must be called with a non-null Context before build(); otherwise
     * build() throws. Each build() creates a new LibraryModule and therefore an entirely separate
     * set of scoped instances.
     */
    private static final class ComponentBuilder implements LibraryComponent.Builder {
        private Context context;

        private ComponentBuilder() {
        }

        @Override
        public ComponentBuilder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public LibraryComponent build() {
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            return new DaggerLibraryComponent(new LibraryModule(), this.context);
        }
    }
}
