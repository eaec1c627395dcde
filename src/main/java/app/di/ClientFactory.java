/*
 * Builds a NetworkInteractor from six dependencies, and each dependency comes from its own
 * Provider. get() resolves all six providers on every call and hands the instances to
 * newNetworkInteractor, which calls the constructor directly. create() only wraps the providers
 * and resolves nothing. The EventSender it takes is the type that StorageFactory builds.
 */
package app.di;

import app.di.providers.IntegerEventSubject;
import app.di.providers.TrackerStateSubject;
import sdk.core.gateway.EventPublisherGateway;
import sdk.core.gateway.PreferenceGateway;
import dagger.internal.Factory;

public final class ClientFactory implements Factory<NetworkInteractor> {
  /**
   * The provider fields are only stored here, and none of them is resolved until get() runs.
   */
  private final javax.inject.Provider<io.reactivex.Scheduler> scheduler;

  private final javax.inject.Provider<EventPublisherGateway> logger;

  private final javax.inject.Provider<EventSender> transport;

  private final javax.inject.Provider<IntegerEventSubject> sender;

  private final javax.inject.Provider<TrackerStateSubject> cache;

  private final javax.inject.Provider<PreferenceGateway> deviceInfo;

  public ClientFactory(
      javax.inject.Provider<io.reactivex.Scheduler> scheduler,
      javax.inject.Provider<EventPublisherGateway> logger,
      javax.inject.Provider<EventSender> transport,
      javax.inject.Provider<IntegerEventSubject> sender,
      javax.inject.Provider<TrackerStateSubject> cache,
      javax.inject.Provider<PreferenceGateway> deviceInfo) {
    this.scheduler = scheduler;
    this.logger = logger;
    this.transport = transport;
    this.sender = sender;
    this.cache = cache;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public NetworkInteractor get() {
    // Each call resolves every provider again and constructs a new NetworkInteractor. The
    // arguments follow the constructor's parameter order, so any reordering here or in
    // newNetworkInteractor must match that constructor.
    return newNetworkInteractor(
        scheduler.get(),
        logger.get(),
        transport.get(),
        sender.get(),
        cache.get(),
        deviceInfo.get());
  }

  public static ClientFactory create(
      javax.inject.Provider<io.reactivex.Scheduler> scheduler,
      javax.inject.Provider<EventPublisherGateway> logger,
      javax.inject.Provider<EventSender> transport,
      javax.inject.Provider<IntegerEventSubject> sender,
      javax.inject.Provider<TrackerStateSubject> cache,
      javax.inject.Provider<PreferenceGateway> deviceInfo) {
    return new ClientFactory(scheduler, logger, transport, sender, cache, deviceInfo);
  }

  /**
   * Static path that skips the providers, for when the six instances are already in hand.
   */
  public static NetworkInteractor newNetworkInteractor(
      io.reactivex.Scheduler scheduler,
      EventPublisherGateway logger,
      EventSender transport,
      IntegerEventSubject sender,
      TrackerStateSubject cache,
      PreferenceGateway deviceInfo) {
    return new NetworkInteractor(scheduler, logger, transport, sender, cache, deviceInfo);
  }
}
