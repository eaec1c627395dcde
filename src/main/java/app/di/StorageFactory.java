package app.di;

import app.di.providers.IntegerEventSubject;
import app.gateway.ByteArrayGateway;
import app.gateway.EventQueueGateway;
import dagger.internal.Factory;

/**
 * Dagger factory for EventSender built from a queue gateway, an integer subject and a byte-array
 * gateway.
 */
public final class StorageFactory implements Factory<EventSender> {
  private final g.a.a_2<EventQueueGateway> connectionInfo;

  private final g.a.a_2<IntegerEventSubject> sender;

  private final g.a.a_2<ByteArrayGateway> store;

  public StorageFactory(
      g.a.a_2<EventQueueGateway> connectionInfo,
      g.a.a_2<IntegerEventSubject> sender,
      g.a.a_2<ByteArrayGateway> store) {
    this.connectionInfo = connectionInfo;
    this.sender = sender;
    this.store = store;
  }

  @Override
  public EventSender get() {
    // Returns a new EventSender each call; sharing one depends on how the providers are scoped.
    return newEventSender(connectionInfo.get(), sender.get(), store.get());
  }

  public static StorageFactory create(
      g.a.a_2<EventQueueGateway> connectionInfo,
      g.a.a_2<IntegerEventSubject> sender,
      g.a.a_2<ByteArrayGateway> store) {
    return new StorageFactory(connectionInfo, sender, store);
  }

  /**
   * Builds from resolved values without null checks.
   */
  public static EventSender newEventSender(
      EventQueueGateway connectionInfo, IntegerEventSubject sender, ByteArrayGateway store) {
    return new EventSender(connectionInfo, sender, store);
  }
}
