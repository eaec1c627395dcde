/*
 * Binds ProfileGateway, which ProvidersModule.provideProfileGateway makes from a
 * ProfileEventMapper. create stores the module and the mapper Provider. get() fetches a mapper and
 * passes it through the static provideProfileGateway, which throws NullPointerException if the
 * module gives back null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.ProfileEventMapper;
import sdk.core.gateway.ProfileGateway;
import javax.inject.Provider;

public final class ProvideProfileGatewayFactory implements Factory<ProfileGateway> {
  private final ProvidersModule module;

  /**
   * Asked for a ProfileEventMapper on each get(); nothing is cached by the factory.
   */
  private final Provider<ProfileEventMapper> provider;

  public ProvideProfileGatewayFactory(ProvidersModule module, Provider<ProfileEventMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideProfileGatewayFactory create(ProvidersModule module,
      Provider<ProfileEventMapper> provider) {
    return new ProvideProfileGatewayFactory(module, provider);
  }

  public static ProfileGateway provideProfileGateway(ProvidersModule instance,
      ProfileEventMapper profileGateway) {
    // Fails fast with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProfileGateway(profileGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileGateway get() {
    return provideProfileGateway(module, provider.get());
  }
}
