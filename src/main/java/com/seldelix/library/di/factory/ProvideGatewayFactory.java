/*
 * Each get() resolves an AdvertisingIdGatewayImpl from its Provider and passes it to
 * ProvidersModule.provideAdvertisingIdGateway. The static provideGateway does that call and
 * rejects a null result, and create just wraps the constructor. Nothing is built or cached until
 * get() is invoked.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sdk.core.gateway.AdvertisingIdGateway;
import javax.inject.Provider;

/**
 * Binds the AdvertisingIdGateway to what the module builds from the gatewayimpl implementation,
 * written fully qualified.
 */
public final class ProvideGatewayFactory implements Factory<AdvertisingIdGateway> {
  /**
   * The module instance whose provideAdvertisingIdGateway method does the actual binding work.
   */
  private final ProvidersModule module;

  /**
   * Source of the implementation object, consulted once per get() call.
   */
  private final Provider<com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl> provider;

  public ProvideGatewayFactory(ProvidersModule module,
      Provider<com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AdvertisingIdGateway provideGateway(ProvidersModule instance,
      com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl idSource) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAdvertisingIdGateway(idSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideGatewayFactory create(ProvidersModule module,
      Provider<com.seldelix.gatewayimpl.AdvertisingIdGatewayImpl> provider) {
    return new ProvideGatewayFactory(module, provider);
  }

  @Override
  public AdvertisingIdGateway get() {
    return provideGateway(module, provider.get());
  }
}
