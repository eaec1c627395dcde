/*
 * Dagger factory that builds a new NetworkInformationGateway from a Context on each get(). create
 * wraps a Context provider, and the static newContextGateway builds a gateway directly from a
 * Context the caller already has.
 */
package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextGatewayFactory implements Factory<NetworkInformationGateway> {
  private final Provider<Context> contextProvider;

  public ContextGatewayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInformationGateway get() {
    // The Context is read from the provider anew on each call and is never cached.
    return newContextGateway(contextProvider.get());
  }

  public static ContextGatewayFactory create(Provider<Context> contextProvider) {
    return new ContextGatewayFactory(contextProvider);
  }

  /** Proxies {@link NetworkInformationGateway#NetworkInformationGateway(Context)}. */
  public static NetworkInformationGateway newContextGateway(Context context) {
    return new NetworkInformationGateway(context);
  }
}
