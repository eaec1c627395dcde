/*
 * Builds an EventBuilder from eight dependencies. Three are types built by sibling factories:
 * UserIdManager by RepositoryFactory, SessionIdInteractor by ProcessorFactory and
 * EventDataCollector by EventTrackerFactory. The rest are the platform, random-id and preference
 * gateways and two GDPR filter models. get() resolves every provider on each call and passes the
 * instances to newConfigManager, while create() only stores providers.
 */
package app.di;

import app.di.models.GdprEventModelFilter;
import app.di.models.GdprEventModelFilterCopy;
import sdk.core.gateway.PlatformInformationGateway;
import sdk.core.gateway.PreferenceGateway;
import sdk.core.gateway.RandomIdGateway;
import dagger.internal.Factory;

public final class ConfigManagerFactory implements Factory<EventBuilder> {
  private final javax.inject.Provider<UserIdManager> repository;

  private final javax.inject.Provider<SessionIdInteractor> session;

  private final javax.inject.Provider<PlatformInformationGateway> clock;

  private final javax.inject.Provider<RandomIdGateway> config;

  private final javax.inject.Provider<EventDataCollector> eventTracker;

  /**
   * retryPolicy holds the GdprEventModelFilterCopy provider and cachePolicy holds the
   * GdprEventModelFilter provider. They are distinct types and appear in that order in the
   * constructor call.
   */
  private final javax.inject.Provider<GdprEventModelFilterCopy> retryPolicy;

  private final javax.inject.Provider<GdprEventModelFilter> cachePolicy;

  private final javax.inject.Provider<PreferenceGateway> deviceInfo;

  public ConfigManagerFactory(
      javax.inject.Provider<UserIdManager> repository,
      javax.inject.Provider<SessionIdInteractor> session,
      javax.inject.Provider<PlatformInformationGateway> clock,
      javax.inject.Provider<RandomIdGateway> config,
      javax.inject.Provider<EventDataCollector> eventTracker,
      javax.inject.Provider<GdprEventModelFilterCopy> retryPolicy,
      javax.inject.Provider<GdprEventModelFilter> cachePolicy,
      javax.inject.Provider<PreferenceGateway> deviceInfo) {
    this.repository = repository;
    this.session = session;
    this.clock = clock;
    this.config = config;
    this.eventTracker = eventTracker;
    this.retryPolicy = retryPolicy;
    this.cachePolicy = cachePolicy;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public EventBuilder get() {
    // Resolves all eight providers in declaration order on every call, so each call yields a new
    // EventBuilder.
    return newConfigManager(
        repository.get(),
        session.get(),
        clock.get(),
        config.get(),
        eventTracker.get(),
        retryPolicy.get(),
        cachePolicy.get(),
        deviceInfo.get());
  }

  public static ConfigManagerFactory create(
      javax.inject.Provider<UserIdManager> repository,
      javax.inject.Provider<SessionIdInteractor> session,
      javax.inject.Provider<PlatformInformationGateway> clock,
      javax.inject.Provider<RandomIdGateway> config,
      javax.inject.Provider<EventDataCollector> eventTracker,
      javax.inject.Provider<GdprEventModelFilterCopy> retryPolicy,
      javax.inject.Provider<GdprEventModelFilter> cachePolicy,
      javax.inject.Provider<PreferenceGateway> deviceInfo) {
    return new ConfigManagerFactory(
        repository, session, clock, config, eventTracker, retryPolicy, cachePolicy, deviceInfo);
  }

  /**
   * Returns an EventBuilder, constructed directly from instances that are already resolved.
   */
  public static EventBuilder newConfigManager(
      UserIdManager repository,
      SessionIdInteractor session,
      PlatformInformationGateway clock,
      RandomIdGateway config,
      EventDataCollector eventTracker,
      GdprEventModelFilterCopy retryPolicy,
      GdprEventModelFilter cachePolicy,
      PreferenceGateway deviceInfo) {
    return new EventBuilder(
        repository, session, clock, config, eventTracker, retryPolicy, cachePolicy, deviceInfo);
  }
}
