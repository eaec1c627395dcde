/*
 * Binds SessionIdGateway, which ProvidersModule.provideSessionIdGateway makes from an
 * UploadUrlProvider. get() first asks the Provider for an UploadUrlProvider, then builds the
 * gateway through the static provideSessionIdGateway. A null result becomes a NullPointerException
 * there.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.UploadUrlProvider;
import sdk.core.gateway.SessionIdGateway;
import javax.inject.Provider;

public final class ProvideSessionIdGatewayFactory implements Factory<SessionIdGateway> {
  private final ProvidersModule module;

  /**
   * Each get() requests an UploadUrlProvider from it; this factory does not cache it.
   */
  private final Provider<UploadUrlProvider> provider;

  public ProvideSessionIdGatewayFactory(ProvidersModule module, Provider<UploadUrlProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSessionIdGatewayFactory create(ProvidersModule module,
      Provider<UploadUrlProvider> provider) {
    return new ProvideSessionIdGatewayFactory(module, provider);
  }

  public static SessionIdGateway provideSessionIdGateway(ProvidersModule instance,
      UploadUrlProvider uploadUrlProvider) {
    // A module that returns null fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideSessionIdGateway(uploadUrlProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionIdGateway get() {
    return provideSessionIdGateway(module, provider.get());
  }
}
