/*
 * Supplies AppInfo to the Dagger graph by handing a LocationProvider to
 * ProvidersModule.provideAppInfo. Each get() call pulls a LocationProvider from the injected
 * Provider and routes it through the static provideAppInfo, so this factory keeps no AppInfo
 * between calls.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.LocationProvider;
import sdk.core.gateway.AppInfo;
import javax.inject.Provider;

public final class ProvideAppInfoFactory implements Factory<AppInfo> {
  private final ProvidersModule module;

  private final Provider<LocationProvider> provider;

  public ProvideAppInfoFactory(ProvidersModule module, Provider<LocationProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideAppInfoFactory create(ProvidersModule module,
      Provider<LocationProvider> provider) {
    return new ProvideAppInfoFactory(module, provider);
  }

  public static AppInfo provideAppInfo(ProvidersModule instance, LocationProvider locationProvider) {
    // A null from the module is thrown here as NullPointerException with this message, not passed
    // on to whoever asked for AppInfo.
    return Preconditions.checkNotNull(instance.provideAppInfo(locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(module, provider.get());
  }
}
