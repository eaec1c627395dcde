/*
 * Binds PlatformInformationGateway to the object ProvidersModule builds from a DeviceInfoProvider.
 * The factory stores the module and a Provider of DeviceInfoProvider. Each get() resolves the
 * device info source and runs the static providePlatformInformationGateway, which throws
 * NullPointerException on a null result.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.DeviceInfoProvider;
import sdk.core.gateway.PlatformInformationGateway;
import javax.inject.Provider;

public final class ProvidePlatformInformationGatewayFactory implements Factory<PlatformInformationGateway> {
  private final ProvidersModule module;

  /**
   * Queried fresh on every get(); whether the same DeviceInfoProvider comes back depends on this
   * Provider's scope.
   */
  private final Provider<DeviceInfoProvider> provider;

  public ProvidePlatformInformationGatewayFactory(ProvidersModule module,
      Provider<DeviceInfoProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidePlatformInformationGatewayFactory create(ProvidersModule module,
      Provider<DeviceInfoProvider> provider) {
    return new ProvidePlatformInformationGatewayFactory(module, provider);
  }

  public static PlatformInformationGateway providePlatformInformationGateway(ProvidersModule instance,
      DeviceInfoProvider deviceInfoProvider) {
    // Non-null check so a bad module result fails here with this message rather than at its first
    // use.
    return Preconditions.checkNotNull(instance.providePlatformInformationGateway(deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlatformInformationGateway get() {
    return providePlatformInformationGateway(module, provider.get());
  }
}
