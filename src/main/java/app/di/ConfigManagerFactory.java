package app.di;

import app.di.models.GdprEventModelFilter;
import app.di.models.GdprEventModelFilterCopy;
import app.gateway.PlatformInformationGateway;
import app.gateway.PreferenceGateway;
import app.gateway.RandomIdGateway;
import dagger.internal.Factory;

/**
 * Dagger factory producing an EventBuilder; all eight dependencies come from providers at get
 * time.
 */
public final class ConfigManagerFactory implements Factory<EventBuilder> {
  private final g.a.a_2<UserIdManager> repository;

  private final g.a.a_2<SessionIdInteractor> session;

  private final g.a.a_2<PlatformInformationGateway> clock;

  private final g.a.a_2<RandomIdGateway> config;

  private final g.a.a_2<EventDataCollector> eventTracker;

  private final g.a.a_2<GdprEventModelFilterCopy> retryPolicy;

  private final g.a.a_2<GdprEventModelFilter> cachePolicy;

  private final g.a.a_2<PreferenceGateway> deviceInfo;

  public ConfigManagerFactory(
      g.a.a_2<UserIdManager> repository,
      g.a.a_2<SessionIdInteractor> session,
      g.a.a_2<PlatformInformationGateway> clock,
      g.a.a_2<RandomIdGateway> config,
      g.a.a_2<EventDataCollector> eventTracker,
      g.a.a_2<GdprEventModelFilterCopy> retryPolicy,
      g.a.a_2<GdprEventModelFilter> cachePolicy,
      g.a.a_2<PreferenceGateway> deviceInfo) {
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
    // Resolves every provider eagerly, in argument order, and applies no null checks before
    // constructing.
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

  /**
   * Same as calling the constructor.
   */
  public static ConfigManagerFactory create(
      g.a.a_2<UserIdManager> repository,
      g.a.a_2<SessionIdInteractor> session,
      g.a.a_2<PlatformInformationGateway> clock,
      g.a.a_2<RandomIdGateway> config,
      g.a.a_2<EventDataCollector> eventTracker,
      g.a.a_2<GdprEventModelFilterCopy> retryPolicy,
      g.a.a_2<GdprEventModelFilter> cachePolicy,
      g.a.a_2<PreferenceGateway> deviceInfo) {
    return new ConfigManagerFactory(
        repository, session, clock, config, eventTracker, retryPolicy, cachePolicy, deviceInfo);
  }

  /**
   * The eight parameter types are all distinct, so passing them in the wrong order fails to
   * compile instead of miswiring.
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
