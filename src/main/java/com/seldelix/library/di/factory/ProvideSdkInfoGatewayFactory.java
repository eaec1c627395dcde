/*
 * Binds SdkInfoGateway to what ProvidersModule.provideSdkInfoGateway builds from a
 * NetworkInformationGateway. The constructor and create only store the module and the Provider.
 * Each get() resolves a NetworkInformationGateway, then delegates to the static helper, which
 * throws NullPointerException if the module returns null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.NetworkInformationGateway;
import sdk.core.gateway.SdkInfoGateway;
import javax.inject.Provider;

public final class ProvideSdkInfoGatewayFactory implements Factory<SdkInfoGateway> {
  private final ProvidersModule module;

  /**
   * Consulted only in get(), so no NetworkInformationGateway is made while the factory is built.
   */
  private final Provider<NetworkInformationGateway> provider;

  public ProvideSdkInfoGatewayFactory(ProvidersModule module,
      Provider<NetworkInformationGateway> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSdkInfoGatewayFactory create(ProvidersModule module,
      Provider<NetworkInformationGateway> provider) {
    return new ProvideSdkInfoGatewayFactory(module, provider);
  }

  public static SdkInfoGateway provideSdkInfoGateway(ProvidersModule instance,
      NetworkInformationGateway networkInformationGateway) {
    // checkNotNull reports a null from the module with this message instead of returning it.
    return Preconditions.checkNotNull(instance.provideSdkInfoGateway(networkInformationGateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SdkInfoGateway get() {
    return provideSdkInfoGateway(module, provider.get());
  }
}
