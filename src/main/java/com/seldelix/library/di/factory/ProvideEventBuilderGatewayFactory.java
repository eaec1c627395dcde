/*
 * Binds EventBuilderGateway, which ProvidersModule builds from a ProfilePropertiesMapper. create
 * stores the module and the mapper Provider. get() resolves the mapper and passes it through the
 * static provideEventBuilderGateway, which code already holding a mapper can call directly without
 * a factory instance.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.ProfilePropertiesMapper;
import sdk.core.gateway.EventBuilderGateway;
import javax.inject.Provider;

public final class ProvideEventBuilderGatewayFactory implements Factory<EventBuilderGateway> {
  private final ProvidersModule module;

  private final Provider<ProfilePropertiesMapper> provider;

  public ProvideEventBuilderGatewayFactory(ProvidersModule module, Provider<ProfilePropertiesMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideEventBuilderGatewayFactory create(ProvidersModule module,
      Provider<ProfilePropertiesMapper> provider) {
    return new ProvideEventBuilderGatewayFactory(module, provider);
  }

  public static EventBuilderGateway provideEventBuilderGateway(ProvidersModule instance,
      ProfilePropertiesMapper profileGateway) {
    // Enforces the non-null contract: a module returning null fails here with
    // NullPointerException, not later at the consumer.
    return Preconditions.checkNotNull(instance.provideEventBuilderGateway(profileGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventBuilderGateway get() {
    return provideEventBuilderGateway(module, provider.get());
  }
}
