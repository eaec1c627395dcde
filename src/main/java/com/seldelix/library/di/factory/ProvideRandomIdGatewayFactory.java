/*
 * Binds RandomIdGateway by passing a TimeAndIdProvider to ProvidersModule.provideRandomIdGateway.
 * get() resolves the TimeAndIdProvider and calls the static provideRandomIdGateway, which checks
 * the result for null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.TimeAndIdProvider;
import sdk.core.gateway.RandomIdGateway;
import javax.inject.Provider;

public final class ProvideRandomIdGatewayFactory implements Factory<RandomIdGateway> {
  private final ProvidersModule module;

  /**
   * Resolved once per get(); the factory keeps no id source of its own.
   */
  private final Provider<TimeAndIdProvider> provider;

  public ProvideRandomIdGatewayFactory(ProvidersModule module, Provider<TimeAndIdProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideRandomIdGatewayFactory create(ProvidersModule module,
      Provider<TimeAndIdProvider> provider) {
    return new ProvideRandomIdGatewayFactory(module, provider);
  }

  public static RandomIdGateway provideRandomIdGateway(ProvidersModule instance, TimeAndIdProvider provider) {
    // Static, so provider here is the resolved TimeAndIdProvider argument, not the field; a null
    // module result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRandomIdGateway(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RandomIdGateway get() {
    return provideRandomIdGateway(module, provider.get());
  }
}
