package app.di;

import app.di.providers.IntegerEventSubject;
import app.di.providers.TrackerStateSubject;
import app.gateway.EventPublisherGateway;
import app.gateway.PreferenceGateway;
import dagger.internal.Factory;

/**
 * Dagger factory for NetworkInteractor, which takes the scheduler, the EventSender and the two
 * subjects.
 */
public final class ClientFactory implements Factory<NetworkInteractor> {
  private final g.a.a_2<io.reactivex.p> scheduler;

  private final g.a.a_2<EventPublisherGateway> logger;

  private final g.a.a_2<EventSender> transport;

  private final g.a.a_2<IntegerEventSubject> sender;

  private final g.a.a_2<TrackerStateSubject> cache;

  private final g.a.a_2<PreferenceGateway> deviceInfo;

  public ClientFactory(
      g.a.a_2<io.reactivex.p> scheduler,
      g.a.a_2<EventPublisherGateway> logger,
      g.a.a_2<EventSender> transport,
      g.a.a_2<IntegerEventSubject> sender,
      g.a.a_2<TrackerStateSubject> cache,
      g.a.a_2<PreferenceGateway> deviceInfo) {
    this.scheduler = scheduler;
    this.logger = logger;
    this.transport = transport;
    this.sender = sender;
    this.cache = cache;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public NetworkInteractor get() {
    // All six providers are resolved in argument order on every call; nothing here caches the
    // result.
    return newNetworkInteractor(
        scheduler.get(),
        logger.get(),
        transport.get(),
        sender.get(),
        cache.get(),
        deviceInfo.get());
  }

  public static ClientFactory create(
      g.a.a_2<io.reactivex.p> scheduler,
      g.a.a_2<EventPublisherGateway> logger,
      g.a.a_2<EventSender> transport,
      g.a.a_2<IntegerEventSubject> sender,
      g.a.a_2<TrackerStateSubject> cache,
      g.a.a_2<PreferenceGateway> deviceInfo) {
    return new ClientFactory(scheduler, logger, transport, sender, cache, deviceInfo);
  }

  /**
   * Builds from resolved values; no null checks are applied here.
   */
  public static NetworkInteractor newNetworkInteractor(
      io.reactivex.p scheduler,
      EventPublisherGateway logger,
      EventSender transport,
      IntegerEventSubject sender,
      TrackerStateSubject cache,
      PreferenceGateway deviceInfo) {
    return new NetworkInteractor(scheduler, logger, transport, sender, cache, deviceInfo);
  }
}
