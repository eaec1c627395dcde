/*
 * Binds EventQueueStore, built by ProvidersModule.provideEventQueueStore from a
 * ProfileQueueBuffer. The module and the buffer Provider are stored at construction. Each get()
 * resolves the buffer and runs the static helper, which enforces a non-null store.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.ProfileQueueBuffer;
import sdk.core.gateway.EventQueueStore;
import javax.inject.Provider;

public final class ProvideEventQueueStoreFactory implements Factory<EventQueueStore> {
  private final ProvidersModule module;

  /**
   * Queried on every get(); the factory caches neither the buffer nor the store it produces.
   */
  private final Provider<ProfileQueueBuffer> provider;

  public ProvideEventQueueStoreFactory(ProvidersModule module, Provider<ProfileQueueBuffer> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideEventQueueStoreFactory create(ProvidersModule module,
      Provider<ProfileQueueBuffer> provider) {
    return new ProvideEventQueueStoreFactory(module, provider);
  }

  public static EventQueueStore provideEventQueueStore(ProvidersModule instance,
      ProfileQueueBuffer eventQueueBuffer) {
    // A null store from the module raises NullPointerException here with the message given.
    return Preconditions.checkNotNull(instance.provideEventQueueStore(eventQueueBuffer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventQueueStore get() {
    return provideEventQueueStore(module, provider.get());
  }
}
