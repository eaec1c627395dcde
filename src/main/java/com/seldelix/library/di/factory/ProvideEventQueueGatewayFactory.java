/*
 * Binds EventQueueGateway to whatever ProvidersModule makes from an EventQueue. get() asks the
 * EventQueue Provider for an instance and hands it to the static provideEventQueueGateway. That
 * helper throws NullPointerException if the module yields null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.EventQueue;
import sdk.core.gateway.EventQueueGateway;
import javax.inject.Provider;

public final class ProvideEventQueueGatewayFactory implements Factory<EventQueueGateway> {
  private final ProvidersModule module;

  /**
   * Not resolved when the factory is created; each get() requests a value from it.
   */
  private final Provider<EventQueue> provider;

  public ProvideEventQueueGatewayFactory(ProvidersModule module, Provider<EventQueue> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideEventQueueGatewayFactory create(ProvidersModule module, Provider<EventQueue> provider) {
    return new ProvideEventQueueGatewayFactory(module, provider);
  }

  public static EventQueueGateway provideEventQueueGateway(ProvidersModule instance, EventQueue eventQueue) {
    // Checked for null so a faulty module method fails at this binding rather than downstream.
    return Preconditions.checkNotNull(instance.provideEventQueueGateway(eventQueue), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventQueueGateway get() {
    return provideEventQueueGateway(module, provider.get());
  }
}
