/*
 * Binds InstallationGateway by having ProvidersModule wrap an InstallationStatusGatewayImpl.
 * create and the constructor only record the module and the Provider. get() first resolves the
 * implementation, then calls the static provideInstallationGateway, which throws
 * NullPointerException if the module produces null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.installation.InstallationStatusGatewayImpl;
import sdk.core.gateway.InstallationGateway;
import javax.inject.Provider;

public final class ProvideInstallationGatewayFactory implements Factory<InstallationGateway> {
  private final ProvidersModule module;

  /**
   * Lazily resolved: no InstallationStatusGatewayImpl exists until get() asks for one.
   */
  private final Provider<InstallationStatusGatewayImpl> provider;

  public ProvideInstallationGatewayFactory(ProvidersModule module,
      Provider<InstallationStatusGatewayImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InstallationGateway provideInstallationGateway(ProvidersModule instance,
      InstallationStatusGatewayImpl installationStatusGateway) {
    // The null check turns a module returning null into an immediate NullPointerException carrying
    // the message shown.
    return Preconditions.checkNotNull(instance.provideInstallationGateway(installationStatusGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInstallationGatewayFactory create(ProvidersModule module,
      Provider<InstallationStatusGatewayImpl> provider) {
    return new ProvideInstallationGatewayFactory(module, provider);
  }

  @Override
  public InstallationGateway get() {
    return provideInstallationGateway(module, provider.get());
  }
}
