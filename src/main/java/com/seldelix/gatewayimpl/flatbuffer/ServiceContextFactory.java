package com.seldelix.gatewayimpl.flatbuffer;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.cache.storage.growth.GrowthPreference;

/**
 * GrowthPreference and Context are read from their providers at the moment get() is called.
 */
public final class ServiceContextFactory implements Factory<PreferenceSettingsStore> {
  private final Provider<GrowthPreference> serviceProvider;

  private final Provider<Context> contextProvider;

  public ServiceContextFactory(Provider<GrowthPreference> serviceProvider, Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceSettingsStore get() {
    // Builds a new PreferenceSettingsStore on every call, with the service passed first and the context
    // second.
    return newServiceContext(serviceProvider.get(), contextProvider.get());
  }

  public static ServiceContextFactory create(
      Provider<GrowthPreference> serviceProvider, Provider<Context> contextProvider) {
    return new ServiceContextFactory(serviceProvider, contextProvider);
  }

  /** Proxies {@link PreferenceSettingsStore#PreferenceSettingsStore(GrowthPreference, Context)}. */
  public static PreferenceSettingsStore newServiceContext(GrowthPreference service, Context context) {
    return new PreferenceSettingsStore(service, context);
  }
}
