/*
 * Supplies EventPublisherGateway from a NetworkGateway by delegating to
 * ProvidersModule.provideEventPublisherGateway. The factory holds the module and a Provider of
 * NetworkGateway. On each get() it resolves a NetworkGateway first, then builds the publisher
 * through the static helper, which rejects null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.NetworkGateway;
import sdk.core.gateway.EventPublisherGateway;
import javax.inject.Provider;

public final class ProvideEventPublisherGatewayFactory implements Factory<EventPublisherGateway> {
  private final ProvidersModule module;

  /**
   * Read once per get() call; the order is NetworkGateway first, then the module call that wraps
   * it.
   */
  private final Provider<NetworkGateway> provider;

  public ProvideEventPublisherGatewayFactory(ProvidersModule module, Provider<NetworkGateway> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideEventPublisherGatewayFactory create(ProvidersModule module,
      Provider<NetworkGateway> provider) {
    return new ProvideEventPublisherGatewayFactory(module, provider);
  }

  public static EventPublisherGateway provideEventPublisherGateway(ProvidersModule instance,
      NetworkGateway networkGateway) {
    // Any null the module returns is thrown here as NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideEventPublisherGateway(networkGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventPublisherGateway get() {
    return provideEventPublisherGateway(module, provider.get());
  }
}
