/*
 * Builds the EventSender from the EventQueueGateway, an IntegerEventSubject and the
 * ByteArrayGateway. get() resolves the providers on each call and hands them to newEventSender.
 * ClientFactory and ManagerFactory both consume EventSender. ClientFactory also takes an
 * IntegerEventSubject, so the two share one subject only if that binding returns a single
 * instance.
 */
package app.di;

import app.di.providers.IntegerEventSubject;
import sdk.core.gateway.ByteArrayGateway;
import sdk.core.gateway.EventQueueGateway;
import dagger.internal.Factory;

public final class StorageFactory implements Factory<EventSender> {
  private final javax.inject.Provider<EventQueueGateway> connectionInfo;

  private final javax.inject.Provider<IntegerEventSubject> sender;

  private final javax.inject.Provider<ByteArrayGateway> store;

  public StorageFactory(
      javax.inject.Provider<EventQueueGateway> connectionInfo,
      javax.inject.Provider<IntegerEventSubject> sender,
      javax.inject.Provider<ByteArrayGateway> store) {
    this.connectionInfo = connectionInfo;
    this.sender = sender;
    this.store = store;
  }

  @Override
  public EventSender get() {
    // The order is queue gateway, subject, then byte-array gateway, which matches the EventSender
    // constructor.
    return newEventSender(connectionInfo.get(), sender.get(), store.get());
  }

  public static StorageFactory create(
      javax.inject.Provider<EventQueueGateway> connectionInfo,
      javax.inject.Provider<IntegerEventSubject> sender,
      javax.inject.Provider<ByteArrayGateway> store) {
    return new StorageFactory(connectionInfo, sender, store);
  }

  public static EventSender newEventSender(
      EventQueueGateway connectionInfo, IntegerEventSubject sender, ByteArrayGateway store) {
    return new EventSender(connectionInfo, sender, store);
  }
}
