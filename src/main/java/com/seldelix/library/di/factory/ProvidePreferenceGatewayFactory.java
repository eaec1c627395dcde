/*
 * Binds PreferenceGateway through ProvidersModule.provideSharedPreferenceGateway, starting from a
 * PreferenceGatewayImpl. get() pulls the implementation from its Provider and passes it to the
 * static providePreferenceGateway, which rejects null. ProvideSettingsPreferenceGatewayFactory in
 * this package also yields PreferenceGateway, but from a PreferenceSettingsStore.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl;
import sdk.core.gateway.PreferenceGateway;
import javax.inject.Provider;

public final class ProvidePreferenceGatewayFactory implements Factory<PreferenceGateway> {
  private final ProvidersModule module;

  /**
   * Resolved only inside get(), so building the factory creates no PreferenceGatewayImpl.
   */
  private final Provider<PreferenceGatewayImpl> provider;

  public ProvidePreferenceGatewayFactory(ProvidersModule module,
      Provider<PreferenceGatewayImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PreferenceGateway providePreferenceGateway(ProvidersModule instance,
      PreferenceGatewayImpl preferenceGatewayImpl) {
    // A null from the module is thrown as NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideSharedPreferenceGateway(preferenceGatewayImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePreferenceGatewayFactory create(ProvidersModule module,
      Provider<PreferenceGatewayImpl> provider) {
    return new ProvidePreferenceGatewayFactory(module, provider);
  }

  @Override
  public PreferenceGateway get() {
    return providePreferenceGateway(module, provider.get());
  }
}
