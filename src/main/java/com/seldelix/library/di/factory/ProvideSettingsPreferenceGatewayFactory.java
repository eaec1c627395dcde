/*
 * Binds a PreferenceGateway built by ProvidersModule.providePreferenceSettingsGateway from a
 * PreferenceSettingsStore. create and the constructor record the module and the store Provider. On
 * each get() the store is resolved and handed to the static provideSettingsPreferenceGateway,
 * which rejects null. ProvidePreferenceGatewayFactory produces the same PreferenceGateway type
 * from a PreferenceGatewayImpl.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.flatbuffer.PreferenceSettingsStore;
import sdk.core.gateway.PreferenceGateway;
import javax.inject.Provider;

public final class ProvideSettingsPreferenceGatewayFactory implements Factory<PreferenceGateway> {
  private final ProvidersModule module;

  /**
   * Source of the settings store, resolved anew on each get() call.
   */
  private final Provider<PreferenceSettingsStore> provider;

  public ProvideSettingsPreferenceGatewayFactory(ProvidersModule module,
      Provider<PreferenceSettingsStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSettingsPreferenceGatewayFactory create(ProvidersModule module,
      Provider<PreferenceSettingsStore> provider) {
    return new ProvideSettingsPreferenceGatewayFactory(module, provider);
  }

  public static PreferenceGateway provideSettingsPreferenceGateway(ProvidersModule instance,
      PreferenceSettingsStore preferenceSettingsStore) {
    // Delegates to providePreferenceSettingsGateway; a null return is thrown as
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferenceSettingsGateway(preferenceSettingsStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceGateway get() {
    return provideSettingsPreferenceGateway(module, provider.get());
  }
}
